package com.welbefen.ajjyplussecurity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welbefen.ajjyplusaarmain.R;
import com.an.common.bean.PlusDeviceOnlineDoorBean;

import java.util.List;

/**
 * 可呼叫电梯的主机列表，每行显示主机位置，点击后选中该主机呼叫电梯
 */
public class PlusEleDeviceListAdapter extends RecyclerView.Adapter<PlusEleDeviceListAdapter.PlusEleDeviceViewHolder> {

    public Context context;
    public List<PlusDeviceOnlineDoorBean> devices;
    public OnItemClickListener listener;

    public PlusEleDeviceListAdapter(Context context, List<PlusDeviceOnlineDoorBean> devices) {
        this.context = context;
        this.devices = devices;
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final PlusEleDeviceViewHolder holder, final int position) {
        PlusDeviceOnlineDoorBean bean = devices.get(position);
        holder.nameText.setText(bean.getPosition());
        if (listener != null) {
            holder.deviceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @NonNull
    @Override
    public PlusEleDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_plus_ele_device_list, parent, false);
        return new PlusEleDeviceViewHolder(view);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class PlusEleDeviceViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout deviceLayout;
        public TextView nameText;

        public PlusEleDeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            deviceLayout = itemView.findViewById(R.id.plus_ele_device_rel);
            nameText = itemView.findViewById(R.id.plus_device_door_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
