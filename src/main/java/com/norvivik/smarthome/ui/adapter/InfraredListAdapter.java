/*
 * Backs a ListView of infrared entries. getView inflates item_infrared_list only for a new row,
 * caches its child views in a ViewHolder tag, then fills in the icon, name and command count for
 * the entry at that position. Taps on the row's controls go to the listener from setListener
 * together with an action code. setDatas swaps in a new list and refreshes, and getCount treats a
 * null list as empty.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.util.MatchUtil;
import com.norvivik.smarthome.model.bean.InfraredGetBean;

import java.util.List;

public class InfraredListAdapter extends BaseAdapter {
    public OnClickListener onBinClickListener;
    public List<InfraredGetBean.InfraredListBean> mRecordInfos;
    public LayoutInflater mLayoutInflater;
    public Context mContext;
    public String udpGwon;


    public InfraredListAdapter(Context context, List<InfraredGetBean.InfraredListBean> list) {
        this.mContext = context;
        this.mRecordInfos = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (mRecordInfos != null) {
            return mRecordInfos.size();
        } else {
            return 0;
        }

    }

    @Override
    public InfraredGetBean.InfraredListBean getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // convertView is a row recycled by the ListView, and its tag is always a ViewHolder
        // because every row this adapter inflates is tagged here.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_infrared_list, null);
            viewHolder = new ViewHolder();
            viewHolder.iv_infrared_left = convertView.findViewById(R.id.iv_infrared_left);
            viewHolder.iv_infrared_right = convertView.findViewById(R.id.iv_infrared_right);
            viewHolder.iv_infrared_right_1 = convertView.findViewById(R.id.iv_infrared_right_1);
            viewHolder.tv_infrared_name = convertView.findViewById(R.id.tv_infrared_name);
            viewHolder.tv_infrared_num = convertView.findViewById(R.id.tv_infrared_num);
            viewHolder.rl_infrared_1 = convertView.findViewById(R.id.rl_infrared_1);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final InfraredGetBean.InfraredListBean recodeInfo = mRecordInfos.get(position);

        // The infrared id is offset by 500 before the lookup, so id 2 asks MatchUtil for the icon
        // of 502.
        viewHolder.iv_infrared_left.setImageResource(MatchUtil.getTypeResourceAll(recodeInfo.getInfrared_id()+500));
        // Listeners are set again on every call, because otherwise recycled views would still
        // point at the entry they showed before.
        viewHolder.iv_infrared_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right icon reports action 0, and setListener must have been called before
                // any tap, since the listener is used directly.
                onBinClickListener.onClick(recodeInfo, 0);

            }
        });
        viewHolder.iv_infrared_right_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second right icon and the rl_infrared_1 row both report action 1, so the
                // receiver cannot tell them apart.
                onBinClickListener.onClick(recodeInfo, 1);

            }
        });
        viewHolder.rl_infrared_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBinClickListener.onClick(recodeInfo, 1);

            }
        });
        String name = recodeInfo.getName();
        // Unnamed entries fall back to a default name for their infrared type
        if (recodeInfo.getName() == null || recodeInfo.getName().equals("")) {
            // Ids 0 through 6 each map to a fixed string, with 5 taking _11 and 6 taking _10. Any
            // other id keeps the null or empty name.
            switch (recodeInfo.getInfrared_id()) {
                case 0:
                    name = mContext.getResources().getString(R.string.lan_infrared_repeater_5);
                    break;
                case 1:
                    name = mContext.getResources().getString(R.string.lan_infrared_repeater_6);
                    break;
                case 2:
                    name = mContext.getResources().getString(R.string.lan_infrared_repeater_7);
                    break;
                case 3:
                    name = mContext.getResources().getString(R.string.lan_infrared_repeater_8);
                    break;
                case 4:
                    name = mContext.getResources().getString(R.string.lan_infrared_repeater_9);
                    break;
                case 5:
                    name = mContext.getResources().getString(R.string.lan_infrared_repeater_11);
                    break;
                case 6:
                    name = mContext.getResources().getString(R.string.lan_infrared_repeater_10);
                    break;
                default:
                    break;
            }
        }
        viewHolder.tv_infrared_name.setText(name);
        // Shows the size of key_list followed by a text suffix, so three keys give 3个指令. A null
        // list shows 0.
        viewHolder.tv_infrared_num.setText( recodeInfo.getKey_list() == null ? "0个指令" :  recodeInfo.getKey_list().size()+"个指令");



        return convertView;
    }


    /**
     * Holds the cached child views of one row, stored as the row's tag so findViewById runs only
     * when the row is first inflated.
     */
    public class ViewHolder {
        public ImageView iv_infrared_left;
        public ImageView iv_infrared_right;
        public ImageView iv_infrared_right_1;
        public RelativeLayout rl_infrared_1;
        public TextView tv_infrared_name;
        public TextView tv_infrared_num;
    }


    /**
     * Keeps the given list by reference and redraws, so every visible row is rebound from the new
     * entries.
     */
    public void setDatas(List<InfraredGetBean.InfraredListBean> list) {
        this.mRecordInfos = list;
        notifyDataSetChanged();
    }

    public void setListener(OnClickListener onClickListener) {
        this.onBinClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(InfraredGetBean.InfraredListBean infoBean, int i);
    }
}
