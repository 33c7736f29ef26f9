/*
 * Lists devices in a ListView. Each row shows the device name, a state icon and a TagFlowLayout of
 * its endpoints, which is visible only while the device's show flag is set. Taps go back through
 * one OnClickListener: a row tap sends the device with index 1111, and an endpoint tap sends the
 * device with that endpoint's own index. A fresh TagAdapter is built on every getView, so the
 * endpoint tiles reflect the bean's endpoints at each bind.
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
import com.norvivik.smarthome.common.base.Global;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class VoiceDeviceListAdapter extends BaseAdapter {
    public Context mContext;
    public List<DevicePropertyBean.DevicelistBean> mRecordInfos ;
    public LayoutInflater mLayoutInflater;
    public OnClickListener onBinClickListener;

    public VoiceDeviceListAdapter(Context context, List<DevicePropertyBean.DevicelistBean> devices) {
        mContext = context;
        mRecordInfos = devices;
        mLayoutInflater = LayoutInflater.from(mContext);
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
    public DevicePropertyBean.DevicelistBean getItem(int position) {
        return null;
    }
    
    @Override
    public long getItemId(int position) {
        return 0;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Row views are cached in the tag on first inflation; everything below is reset on every
        // bind because rows are recycled.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_voice_device_list, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_one_key_name = convertView.findViewById(R.id.tv_one_key_name);
            viewHolder.iv_scene_show_right = convertView.findViewById(R.id.iv_scene_show_right);
            viewHolder.ll_add_scene = convertView.findViewById(R.id.ll_add_scene);
            viewHolder.rl_select_all = convertView.findViewById(R.id.rl_select_all);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final DevicePropertyBean.DevicelistBean recodeInfo = mRecordInfos.get(position);
        viewHolder.tv_one_key_name.setText(recodeInfo.getName());
        //点击整个设备时以 1111 作为下标回调
        viewHolder.rl_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setListener must have been called before taps, since neither this handler nor
                // the endpoint tiles check for null.
                onBinClickListener.onClick(recodeInfo,1111);
            }
        });
        // Devices with more than one endpoint get an icon driven by isShow, matching the panel
        // visibility below. Devices with zero or one endpoint get a selected or unselected icon
        // driven by isCheck.
        if(recodeInfo.getEndpoints().size() > 1){
            if(recodeInfo.isShow()){
                viewHolder.iv_scene_show_right.setBackground(mContext.getResources().getDrawable(R.mipmap.arrow1));
            }else {
                viewHolder.iv_scene_show_right.setBackground(mContext.getResources().getDrawable(R.mipmap.arrow3));
            }
        }else{
            if(recodeInfo.isCheck()){
                viewHolder.iv_scene_show_right.setBackground(mContext.getResources().getDrawable(R.mipmap.select_bt));
            }else {
                viewHolder.iv_scene_show_right.setBackground(mContext.getResources().getDrawable(R.mipmap.select_bt_none));
            }
        }
        // GONE rather than INVISIBLE, so a hidden endpoint panel takes no space in the row.
        if(recodeInfo.isShow()){
            viewHolder.ll_add_scene.setVisibility(View.VISIBLE);
        }else {
            viewHolder.ll_add_scene.setVisibility(View.GONE);
        }
        // Built over recodeInfo.endpoints. Inside getView, the position parameter is the tile
        // index and shadows the row position.
        TagAdapter<DevicePropertyBean.EndpointsBean> endpointAdapter = new TagAdapter<DevicePropertyBean.EndpointsBean>(recodeInfo.endpoints) {
            @Override
            public View getView(FlowLayout parent, int position, final DevicePropertyBean.EndpointsBean epointBean) {
                View view = Global.inflate(R.layout.item_voice_device_child, parent);
                TextView tv_one_key_name = view.findViewById(R.id.tv_one_key_name);
                ImageView iv_scene_show_right = view.findViewById(R.id.iv_scene_show_right);

                tv_one_key_name.setText(epointBean.getDevname());
                view.findViewById(R.id.rl_select_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reports the parent device with the endpoint's own index, not the tile
                        // position, so callers can tell which endpoint of the device was tapped.
                        onBinClickListener.onClick(recodeInfo,epointBean.getIndex());
                    }
                });
                // Each tile's icon comes from that endpoint's isCheck, separate from the
                // device-level isCheck used for single-endpoint rows.
                if(epointBean.isCheck()){
                    iv_scene_show_right.setBackground(mContext.getResources().getDrawable(R.mipmap.select_bt));
                }else {
                    iv_scene_show_right.setBackground(mContext.getResources().getDrawable(R.mipmap.select_bt_none));
                }
                return view;
            }
        };
        viewHolder.ll_add_scene.setAdapter(endpointAdapter);
        
        return convertView;
    }
    
    /**
     * 更新数据
     * @param infos
     */
    public void setDatas(List<DevicePropertyBean.DevicelistBean> infos) {
        // Replaces the list reference and redraws, which also rebuilds the endpoint adapter of
        // every visible row.
        mRecordInfos = infos;
        notifyDataSetChanged();//更新数据
    }
    
    public void setListener(OnClickListener listener){
        this.onBinClickListener = listener;
    }
    public interface OnClickListener{
        void onClick(DevicePropertyBean.DevicelistBean recodeInfo, int index);
    }
    public class ViewHolder {
        public TextView tv_one_key_name;
        public ImageView iv_scene_show_right;
        public TagFlowLayout ll_add_scene;
        public RelativeLayout rl_select_all;
    }
}
