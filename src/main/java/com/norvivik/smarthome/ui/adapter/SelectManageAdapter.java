/*
 * Binds DeviceNewSelectBean rows into a RecyclerView and lets a tap toggle a bean's check flag.
 * Each row shows the name, the MAC and a type icon that MatchUtil picks from dev_type. Holders
 * come from SelectManageHolder through the BaseAdapterRV base. Each toggle hands the whole list to
 * the registered OnSelectClickListener, so the caller can read every current check flag at once.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;
import com.norvivik.smarthome.common.util.MatchUtil;
import com.norvivik.smarthome.model.bean.DeviceNewSelectBean;
import com.norvivik.smarthome.ui.holder.SelectManageHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectManageAdapter extends BaseAdapterRV {
    
    public List<Boolean> booleanlist = new ArrayList<>();
    
    /**
     * Maps position to flag. initCheck fills it with one entry for each index of booleanlist, so
     * with an empty booleanlist it stays empty.
     */
    public Map<Integer, Boolean> checkStatus = new HashMap<>();
    
    public OnSelectClickListener listener;
    
    public void setListener(OnSelectClickListener listener){
        this.listener = listener;
    }
    
    public SelectManageAdapter(Context ctx, List listData) {
        super(ctx, listData);
    }
    
    /**
     * Sets every key from 0 to booleanlist.size()-1 to the same flag and overwrites any earlier
     * values for those keys.
     */
    public void initCheck(boolean isFaild) {
        
        for (int i = 0; i < booleanlist.size(); i++) {
            checkStatus.put(i, isFaild);
        }
    }
    
    @Override
    public BaseHolderRV createViewHolder(Context ctx, ViewGroup parent, int viewType) {
        return new SelectManageHolder(ctx, parent, this, viewType);
    }
    
    
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        ImageView cb_item = holder.itemView.findViewById(R.id.cb_item);
        TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
        TextView tv_num = holder.itemView.findViewById(R.id.tv_num);
        ImageView iv_type = holder.itemView.findViewById(R.id.iv_type);
        DeviceNewSelectBean item = (DeviceNewSelectBean) listData.get(position);
        tv_name.setText(item.getName());
        tv_num.setText(item.getMac());
        // The listener captures the bound position, so a click toggles the bean at that index.
        // When no listener is set, a click changes nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null ) {
                    DeviceNewSelectBean  deviceBean = (DeviceNewSelectBean) listData.get(position);
                    
                    // The view takes the negated old flag before the bean flips, so both end up
                    // with the same value; for example, false becomes selected and checked.
                    cb_item.setSelected(!deviceBean.getCheck());
                    deviceBean.setCheck(!deviceBean.getCheck());
                    listData.set(position,deviceBean);
                    String me = "SelectManageHolder::" + new Gson().toJson(listData);
                    listener.onSelectClick(listData);
                }
            }
        });
        iv_type.setImageResource(MatchUtil.getTypeResourceAll(item.getDev_type()));
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    /**
     * Returning the position gives every row its own view type, so createViewHolder receives the
     * position as viewType and holders are never reused across positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    public interface OnSelectClickListener {
        
        void onSelectClick(List<DeviceNewSelectBean> list); //容许点击回调事件
    }
}
