/*
 * Lists past bills by period, one row per PlusPayBillYearBean. Each row shows the bill time and
 * the amount paid. onCreateViewHolder inflates the history row, the holder caches the container
 * and two text views, and onBindViewHolder fills them from the bean at the given position. The
 * click listener is attached to a row only if it was set before that row was bound.
 */
package com.welbefen.ajjyplusproperty.adapter;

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
import com.an.common.bean.PlusPayBillYearBean;

import java.util.List;

/**
 * 历史账单
 */
public class PlusPayBillHistoryAdapter extends RecyclerView.Adapter<PlusPayBillHistoryAdapter.PlusPayBillHistoryAdapterViewHolder> {
    /**
     * The list is held by reference and read on every bind. Callers must notify the adapter after
     * changing it, and a null list fails in getItemCount.
     */
    public List<PlusPayBillYearBean> beans;

    public Context context;

    public PlusPayBillHistoryAdapter(Context context, List<PlusPayBillYearBean> beans) {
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
    public void onBindViewHolder(@NonNull PlusPayBillHistoryAdapterViewHolder holder, int position) {
        PlusPayBillYearBean bean = beans.get(position);
        holder.time.setText(bean.getBillTime());
        // Appending an empty string turns the amount into a String, so the CharSequence overload
        // of setText is used. A null value shows as null.
        holder.money.setText(bean.getAccountPay()+"");

        // Rows bound before a listener is set stay unclickable until rebound, and a click reports
        // the position captured here.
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
    public PlusPayBillHistoryAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_plus_pay_bill_history, parent, false);
        return new PlusPayBillHistoryAdapterViewHolder(v);
    }

    public static class PlusPayBillHistoryAdapterViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout layout;
        public TextView time;
        public TextView money;

        public PlusPayBillHistoryAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            // These ids are the same ones the bill list adapter's holder uses, so each adapter's
            // row layout must define all three.
            layout = itemView.findViewById(R.id.plus_pay_bill_lay);
            time = itemView.findViewById(R.id.plus_pay_bill_time);
            money = itemView.findViewById(R.id.plus_pay_bill_money);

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
