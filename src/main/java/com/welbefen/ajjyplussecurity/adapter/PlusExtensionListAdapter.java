/*
 * Feeds a list of PlusExtensionBean records into a RecyclerView, one row per bean. Each row shows
 * the bean's type, position and date-time text in the three text views of the
 * adapter_plus_extension_list layout. onCreateViewHolder inflates a row, and the holder looks up
 * its views once; onBindViewHolder then fills them from the bean at the given index. If a listener
 * was set through setItemClickListener before a row is bound, tapping that row passes the row's
 * root view and its index to the listener.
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
import com.an.common.bean.PlusExtensionBean;

import java.util.List;

public class PlusExtensionListAdapter extends RecyclerView.Adapter<PlusExtensionListAdapter.PlusExtensionListAdapterViewHolder> {

    /**
     * The caller's list is held by reference and used as the data source, so getItemCount and
     * onBindViewHolder read it directly; a null list throws on the first size() call.
     */
    public List<PlusExtensionBean>beans;
    public Context context;
    public ItemClickListener itemClickListener;

    public PlusExtensionListAdapter(Context context, List<PlusExtensionBean>beans) {
        this.beans = beans;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final @NonNull PlusExtensionListAdapterViewHolder holder, final int position) {

        PlusExtensionBean bean = beans.get(position);
        holder.typeText.setText(bean.getType());
        holder.positionText.setText(bean.getPosition());
        holder.timeText.setText(bean.getDateTime());

        // The listener is read at bind time, so a listener set after rows are shown only reaches
        // rows bound afterwards.
        if (itemClickListener != null) {
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports holder.itemView rather than the tapped itemLayout, together with the
                    // position this row was last bound at.
                    itemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

    }

    @NonNull
    @Override
    public PlusExtensionListAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing the parent lets the row's layout parameters resolve against it, while false
        // leaves attaching to the RecyclerView itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_plus_extension_list, parent, false);
        return new PlusExtensionListAdapterViewHolder(view);
    }

    public static class PlusExtensionListAdapterViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout itemLayout;
        public TextView typeText;
        public TextView positionText;
        public TextView timeText;

        public PlusExtensionListAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            // Lookups happen once per holder, so binding a recycled row only sets text and does
            // not search the view tree again.
            itemLayout = itemView.findViewById(R.id.adapter_plus_extension_list_rel);
            typeText = itemView.findViewById(R.id.adapter_plus_extension_type);
            positionText = itemView.findViewById(R.id.adapter_plus_extension_position);
            timeText = itemView.findViewById(R.id.adapter_plus_extension_time);
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
