/*
 * Binds a list of voice-command entries to list rows, each showing the entry's voice name and the
 * name of its first linked device. mRecordInfos holds the data, and setDatas replaces it and
 * redraws. Rows are recycled through a ViewHolder stored in each view's tag. Tapping a row's
 * clickable area passes the entry and its position to the listener from setListener; that call has
 * no null check, so setListener must run before rows can be tapped.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.model.bean.LanVoiceCommandBean;

import java.util.List;

public class LanVoiceCurtainAdapter extends BaseAdapter {
    public List<LanVoiceCommandBean.VoiceBean> mRecordInfos;
    public Context mContext;
    public LayoutInflater mLayoutInflater;
    public OnClickListener onBinClickListener;

    public LanVoiceCurtainAdapter(Context mContext, List<LanVoiceCommandBean.VoiceBean> recordInfos) {
        this.mContext = mContext;
        this.mRecordInfos = recordInfos;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of throwing.
        if (mRecordInfos != null) {
            return mRecordInfos.size();
        }
        return 0;
    }

    @Override
    public LanVoiceCommandBean.VoiceBean getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Inflate and look up the child views only when no recycled row is offered; later calls
        // reuse the holder from the tag and skip the lookups.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.item_lan_voice_curtain, null);
            holder = new ViewHolder();
            holder.tv_set_lan_curtain = view.findViewById(R.id.tv_set_lan_curtain);
            holder.tv_set_lan_tittle = view.findViewById(R.id.tv_set_lan_tittle);
            holder.rl_set_lan_curtain = view.findViewById(R.id.rl_set_lan_curtain);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();

        }
        final LanVoiceCommandBean.VoiceBean recodeInfo = mRecordInfos.get(i);
        holder.tv_set_lan_tittle.setText(recodeInfo.getVoice_name());
        // Starts empty so a recycled row never keeps an earlier entry's device name when this
        // entry has a null or empty device list.
        String devicesName = "";
        if (recodeInfo.getDevices() != null && !recodeInfo.getDevices().isEmpty()) {
            // Only the first device is shown; an entry linked to devices A and B displays A.
            LanVoiceCommandBean.DevicelistBean deviceslistBean = recodeInfo.getDevices().get(0);
            devicesName= deviceslistBean.getName();
        }
        holder.tv_set_lan_curtain.setText(devicesName);
        // The listener is replaced on every bind, so a recycled row always reports the entry it
        // currently shows, together with this index.
        final int position =i;
        holder.rl_set_lan_curtain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBinClickListener.onClick(recodeInfo,position);
            }
        });
        return view;
    }


    public class ViewHolder {//显示item
        public TextView tv_set_lan_curtain;
        public TextView tv_set_lan_tittle;
        public RelativeLayout rl_set_lan_curtain;

    }

    public void setDatas(List<LanVoiceCommandBean.VoiceBean> mRecordInfo) {
        this.mRecordInfos = mRecordInfo;
        notifyDataSetChanged();
    }

    public void setListener(OnClickListener onBinClickListener) {
        this.onBinClickListener = onBinClickListener;
    }
    public interface OnClickListener {
        public void onClick(LanVoiceCommandBean.VoiceBean deviceBean, int postion);
    }
}
