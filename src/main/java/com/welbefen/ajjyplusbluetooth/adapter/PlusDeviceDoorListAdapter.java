/*
 * Lists doors by name in a RecyclerView and reports which row was tapped. A caller registers a
 * PlusDeviceItemListener through setListener. Each later bind attaches a click handler to the
 * row's layout, and that handler passes the row view and its bound position to the listener. Only
 * binds made while the listener is non-null attach a handler, so it should be set before the list
 * is shown.
 */
package com.welbefen.ajjyplusbluetooth.adapter;

import android.annotation.SuppressLint;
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

public class PlusDeviceDoorListAdapter extends RecyclerView.Adapter<PlusDeviceDoorListAdapter.PlusVisitorListAdapterViewHolder> {

    public Context context;
    public List<PlusDeviceOnlineDoorBean> doors;
    /**
     * Optional tap callback; it is checked when a row is bound, not when the row is clicked.
     */
    public PlusDeviceItemListener listener;

    public PlusDeviceDoorListAdapter(Context context, List<PlusDeviceOnlineDoorBean> doors) {
        this.context = context;
        this.doors = doors;
    }

    @Override
    public int getItemCount() {
        return doors.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull PlusVisitorListAdapterViewHolder holder, final int position) {

        PlusDeviceOnlineDoorBean bean = doors.get(position);

        // The name shown for a door is the bean's position string.
        holder.doorNameView.setText(bean.getPosition());

        // When no listener is set, this bind attaches no click handler.
        if (listener != null) {
            holder.doorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the holder's item view rather than the clicked layout v, together
                    // with the position captured when this row was bound.
                    listener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @NonNull
    @Override
    public PlusVisitorListAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_plus_device_door_list, parent, false);
        return new PlusVisitorListAdapterViewHolder(view);
    }

    /**
     * Rows that were bound before this call keep whatever handler they had until they are bound
     * again.
     */
    public void setListener(PlusDeviceItemListener listener) {
        this.listener = listener;
    }

    public static class PlusVisitorListAdapterViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout doorLayout;
        public TextView doorNameView;

        public PlusVisitorListAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            doorLayout = itemView.findViewById(R.id.plus_device_door_rel);
            doorNameView = itemView.findViewById(R.id.plus_device_door_name);
        }
    }

    /**
     * Tap callback; the position it receives indexes into doors.
     */
    public interface PlusDeviceItemListener {
        void onItemClick(View view, int postion);
    }

}
