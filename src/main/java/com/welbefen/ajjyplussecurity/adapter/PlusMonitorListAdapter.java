/*
 * Shows a list of PlusMonitorResultBean records in a RecyclerView, one row per bean. Each row
 * shows only the bean's device name, in the title text of the adapter_plus_monitor_list layout.
 * Rows are inflated and their two views looked up once in onCreateViewHolder, then filled by index
 * in onBindViewHolder. A listener set via setItemClickListener is called with the row's root view
 * and index when the row layout is tapped.
 */
package com.welbefen.ajjyplussecurity.adapter;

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
import com.an.common.bean.PlusMonitorResultBean;

import java.util.List;

public class PlusMonitorListAdapter extends RecyclerView.Adapter<PlusMonitorListAdapter.PlusMonitorListAdapterViewHolder> {

    /**
     * The caller's list is used in place, so changes to it appear only after the adapter is
     * notified; a null list fails in getItemCount.
     */
    public List<PlusMonitorResultBean> monitorResults;
    public Context context;
    public ItemClickListener itemClickListener;

    public PlusMonitorListAdapter(Context context, List<PlusMonitorResultBean> monitorResults) {
        this.monitorResults = monitorResults;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return monitorResults.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final @NonNull PlusMonitorListAdapterViewHolder holder, final int position) {

        PlusMonitorResultBean bean = monitorResults.get(position);

        holder.titleText.setText(bean.getDeviceName());

        // Checked on each bind, so a listener set later reaches only rows bound after it.
        if (itemClickListener != null) {
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The index passed is the one this holder was bound with, not a lookup made at
                    // tap time.
                    itemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

    }

    @NonNull
    @Override
    public PlusMonitorListAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToParent is false because the RecyclerView adds the row itself; the parent is
        // still given so that the row's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_plus_monitor_list, parent, false);
        return new PlusMonitorListAdapterViewHolder(view);
    }

    public static class PlusMonitorListAdapterViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout itemLayout;
        public TextView titleText;

        public PlusMonitorListAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.plus_monitor_main_rel);
            titleText = itemView.findViewById(R.id.plus_monitor_title);
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
