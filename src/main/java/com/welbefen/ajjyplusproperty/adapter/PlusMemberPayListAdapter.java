/*
 * Shows household bills, one row per PlusMemberBillResultBean. The bind step puts the bill title
 * in the first text view, expands the eight-character room code into a building, unit, floor and
 * room address, and maps the payment state to a label with its own text colour. onCreateViewHolder
 * inflates the row and the holder caches four views. The shared bean list sets the item count, and
 * the click listener reaches only rows bound after it was set.
 */
package com.welbefen.ajjyplusproperty.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welbefen.ajjyplusaarmain.R;
import com.an.common.bean.PlusMemberBillResultBean;

import java.util.List;

/**
 * 账单缴费列表
 */
public class PlusMemberPayListAdapter extends RecyclerView.Adapter<PlusMemberPayListAdapter.PlusCarParkListAdapterViewHolder> {
    /**
     * The list is held by reference, so callers must notify the adapter after editing it, and a
     * null list fails in getItemCount.
     */
    public List<PlusMemberBillResultBean> beans;

    public Context context;

    public PlusMemberPayListAdapter(Context context, List<PlusMemberBillResultBean> beans) {
        super();
        this.beans = beans;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull PlusCarParkListAdapterViewHolder holder, int position) {
        PlusMemberBillResultBean bean = beans.get(position);

        // The bill title goes into the view named time.
        holder.time.setText(bean.getBillTitle());

        StringBuffer buffer = new StringBuffer();
        // The room code is cut into four two-character parts with unit words between them. For
        // example, 01020305 becomes 01栋02单元03层05房. Characters after the eighth are ignored, and a
        // code shorter than eight characters throws StringIndexOutOfBoundsException.
        buffer.append(bean.getRoomCode().substring(0, 2))
                .append("栋")
                .append(bean.getRoomCode().substring(2, 4))
                .append("单元")
                .append(bean.getRoomCode().substring(4, 6))
                .append("层")
                .append(bean.getRoomCode().substring(6, 8))
                .append("房");

        holder.position.setText(buffer.toString());

        String status = "";
        // "0" and "1" each set a label and a colour. Any other state leaves the label empty and
        // keeps whatever colour the recycled view already had. A null state throws in the String
        // switch.
        switch (bean.getPayState()) {
            case "0":
                status = "去缴费";
                holder.status.setTextColor(Color.parseColor("#268CFF"));
                break;
            case "1":
                status = "已缴费";
                holder.status.setTextColor(Color.parseColor("#1EB25B"));
                break;
        }
        holder.status.setText(status);

        // The handler is attached only if the listener already exists at bind time, and it reports
        // the position captured in this bind.
        if (listener != null) {
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    @NonNull
    public PlusCarParkListAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_plus_member_pay_list, parent, false);
        return new PlusCarParkListAdapterViewHolder(v);
    }

    public static class PlusCarParkListAdapterViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout layout;
        public TextView time;
        public TextView position;
        public TextView status;

        public PlusCarParkListAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            // These ids must exist in adapter_plus_member_pay_list, or findViewById returns null
            // and binding fails.
            layout = itemView.findViewById(R.id.plus_member_pay_lay);
            time = itemView.findViewById(R.id.plus_member_pay_time);
            position = itemView.findViewById(R.id.plus_member_pay_position);
            status = itemView.findViewById(R.id.plus_member_pay_status);
        }
    }

    public OnItemClickListener listener;

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
