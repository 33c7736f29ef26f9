/*
 * Renders a list of door-opening records in a RecyclerView. onCreateViewHolder inflates one row
 * layout, and the holder looks up its four text views once. onBindViewHolder then fills those
 * views from the bean at the given position. The adapter keeps a reference to the caller's list
 * rather than a copy, so changes to that list show only after the caller notifies the adapter.
 * Rows have no click handling.
 */
package com.welbefen.ajjyplusbluetooth.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welbefen.ajjyplusaarmain.R;
import com.an.common.bean.PlusDeviceDoorHistoryBean;

import java.util.List;

public class PlusDeviceDoorHistoryListAdapter extends RecyclerView.Adapter<PlusDeviceDoorHistoryListAdapter.PlusVisitorListAdapterViewHolder> {

    public Context context;
    /**
     * Backing list shared with the caller; its size is the row count and its order is the row
     * order.
     */
    public List<PlusDeviceDoorHistoryBean> beans;

    public PlusDeviceDoorHistoryListAdapter(Context context, List<PlusDeviceDoorHistoryBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull PlusVisitorListAdapterViewHolder holder, int position) {

        // RecyclerView passes a position in 0..getItemCount()-1, so this lookup stays in range as
        // long as the list is not changed without a notify call.
        PlusDeviceDoorHistoryBean bean = beans.get(position);

        holder.statusView.setText(bean.isStatus() ? "已开门" : "未开门");

        // Text and colour are set together in both branches because holders are reused: a row that
        // last showed an opened record (green) must turn red when it is rebound to an unopened
        // one.
        if (bean.isStatus()){
            holder.statusView.setText("已开门");
            holder.statusView.setTextColor(Color.parseColor("#77cc30"));
        }else{
            holder.statusView.setText("未开门");
            holder.statusView.setTextColor(Color.parseColor("#ff0000"));
        }

        // Phone, position and time are shown exactly as the bean returns them, with no formatting.
        holder.phoneView.setText(bean.getPhone());

        holder.positionView.setText(bean.getPosition());

        holder.timeView.setText(bean.getTime());
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @NonNull
    @Override
    public PlusVisitorListAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params, while RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_plus_device_open_history_list, parent, false);
        return new PlusVisitorListAdapterViewHolder(view);
    }

    /**
     * Caches the four text views of one row so that each bind avoids repeated findViewById
     * lookups.
     */
    public static class PlusVisitorListAdapterViewHolder extends RecyclerView.ViewHolder{
        public TextView statusView;
        public TextView phoneView;
        public TextView positionView;
        public TextView timeView;
        public PlusVisitorListAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            statusView = itemView.findViewById(R.id.plus_device_status);
            phoneView = itemView.findViewById(R.id.plus_device_phone);
            positionView = itemView.findViewById(R.id.plus_device_position);
            timeView = itemView.findViewById(R.id.plus_device_time);
        }
    }

}
