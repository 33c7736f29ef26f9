/*
 * Lists visitor car entries in a RecyclerView, showing the guest name, action time and a validity
 * label. Validity is not stored on the bean. Each bind calls DateUtils.timeStatus with the entry's
 * start and end times and shows a blue valid or red invalid label based on the boolean result. A
 * listener set through setListener receives taps on the row layout.
 */
package com.welbefen.ajjyplusbluetooth.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welbefen.ajjyplusaarmain.R;
import com.an.common.bean.PlusVisitorCarListBean;
import com.an.common.utils.DateUtils;

import java.util.List;

public class PlusVisitorCarListAdapter extends RecyclerView.Adapter<PlusVisitorCarListAdapter.PlusVisitorListAdapterViewHolder> {

    public Context context;
    public List<PlusVisitorCarListBean> cars;
    public PlusVisitorCarItemListener listener;

    public PlusVisitorCarListAdapter(Context context, List<PlusVisitorCarListBean> cars) {
        this.cars = cars;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull PlusVisitorListAdapterViewHolder holder, final int position) {

        // RecyclerView supplies a position within 0..getItemCount()-1, so this lookup stays in
        // range while the list is changed only with a matching notify call.
        PlusVisitorCarListBean bean = cars.get(position);

        holder.nameView.setText(bean.getGuestName());

        // The time shown is the action time, while the validity check below uses the separate
        // start and end times.
        holder.timeView.setText(bean.getActionTime());

        // Recomputed on every bind, so the label reflects whatever timeStatus returns for these
        // two times at the moment the row is bound.
        if (DateUtils.timeStatus(bean.getStartTime(), bean.getEndTime())) {
            holder.statusView.setText("有效");
            holder.statusView.setTextColor(Color.parseColor("#FF268CFF"));
        } else{
            holder.statusView.setText("无效");
            holder.statusView.setTextColor(Color.parseColor("#FFFF3B30"));
        }

        // Without a listener at bind time, the row gets no click handler.
        if (listener != null) {
            holder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the holder's item view and the position captured at bind time, which
                    // indexes into cars.
                    listener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @NonNull
    @Override
    public PlusVisitorListAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row gets the parent's layout
        // params and RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ajjy_plus_visitor_car_list, parent, false);
        return new PlusVisitorListAdapterViewHolder(view);
    }

    /**
     * Must be called before binding for rows to get a click handler; rows that were already bound
     * pick it up on their next bind.
     */
    public void setListener(PlusVisitorCarItemListener listener) {
        this.listener = listener;
    }

    public static class PlusVisitorListAdapterViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rootLayout;
        public ImageView typeImage;
        public TextView nameView;
        public TextView statusView;
        public TextView timeView;

        public PlusVisitorListAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.plus_adapter_visitor_list_rel);
            typeImage = itemView.findViewById(R.id.plus_adapter_visitor_list_type_img);
            nameView = itemView.findViewById(R.id.plus_adapter_visitor_list_name);
            timeView = itemView.findViewById(R.id.plus_adapter_visitor_list_time);
            statusView = itemView.findViewById(R.id.plus_adapter_visitor_list_status);
        }
    }

    /**
     * Callback for row taps; the position passed indexes into cars.
     */
    public interface PlusVisitorCarItemListener {
        void onItemClick(View view, int postion);

        void onItemLongClick(View view, int position);
    }

}
