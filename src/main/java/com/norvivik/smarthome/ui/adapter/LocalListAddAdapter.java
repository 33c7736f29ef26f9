/*
 * Shows local switch entries as selectable rows, each with a label and an image for its selected
 * state. The data lives in mRecordInfos and is replaced by setDatas, which triggers a redraw. Rows
 * are recycled through a ViewHolder kept in the view's tag. A tap passes only the entry to the
 * listener from setListener; the adapter never changes the selection itself.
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
import com.norvivik.smarthome.model.bean.LocalListGetBean;
import com.norvivik.smarthome.model.bean.SceneListGetBean;

import java.util.List;

public class LocalListAddAdapter extends BaseAdapter {
    public List<LocalListGetBean.LocalListBean> mRecordInfos;
    public Context mContext;
    public LayoutInflater mLayoutInflater;
    public OnClickListener onBinClickListener;

    public LocalListAddAdapter(Context mContext, List<LocalListGetBean.LocalListBean> recordInfos) {
        this.mContext = mContext;
        this.mRecordInfos = recordInfos;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so no rows are drawn.
        if (mRecordInfos != null) {
            return mRecordInfos.size();
        }
        return 0;
    }

    @Override
    public SceneListGetBean.ScenelistBean getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // New rows are inflated and their views found once; recycled rows take the holder from
        // their tag instead.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.item_local_set_add, null);
            holder = new ViewHolder();
            holder.tv_duplex_led_name = view.findViewById(R.id.tv_duplex_led_name);
            holder.iv_duplex_led = view.findViewById(R.id.iv_duplex_led);
            holder.rl_select_all = view.findViewById(R.id.rl_select_all);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();

        }
        final LocalListGetBean.LocalListBean recodeInfo = mRecordInfos.get(i);
        // The label is a fixed text prefix followed by the entry's index, so index 3 shows the
        // prefix plus "3".
        String label ="本地开关"+recodeInfo.getIndex();
        holder.tv_duplex_led_name.setText(label);
        // Both branches set an image, so a recycled row never keeps the previous entry's selection
        // state.
        if (recodeInfo.isSelect()) {
            holder.iv_duplex_led.setImageResource(R.mipmap.select_bt);
        } else {
            holder.iv_duplex_led.setImageResource(R.mipmap.select_bt_none);
        }
        holder.rl_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the entry is passed on. A changed isSelect appears only after
                // notifyDataSetChanged runs, for example through setDatas.
                onBinClickListener.onClick(recodeInfo);
            }
        });


        return view;
    }


    public class ViewHolder {//显示item
        public TextView tv_duplex_led_name;
        public ImageView iv_scene_show;
        public ImageView iv_duplex_led;
        public RelativeLayout rl_select_all;

    }

    public void setDatas(List<LocalListGetBean.LocalListBean> mRecordInfo) {
        this.mRecordInfos = mRecordInfo;
        notifyDataSetChanged();
    }

    public void setListener(OnClickListener onBinClickListener) {
        this.onBinClickListener = onBinClickListener;
    }
    public interface OnClickListener {
        public void onClick(LocalListGetBean.LocalListBean deviceBean);
    }
}
