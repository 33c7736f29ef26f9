/*
 * Lists bills, one row per PlusPayBillBean, showing the bill time and the amount paid.
 * onCreateViewHolder inflates adapter_plus_pay_bill_list, the holder finds the row container and
 * two text views by id, and onBindViewHolder copies the bean's values into them. The shared bean
 * list sets the item count, and the optional click listener is attached at bind time only when it
 * has been set.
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
import com.an.common.bean.PlusPayBillBean;

import java.util.List;

/**
 * 账单列表
 */
public class PlusPayBillListAdapter extends RecyclerView.Adapter<PlusPayBillListAdapter.PlusPayBillListAdapterViewHolder> {
    /**
     * The list is held by reference. Edits need an adapter notify to appear, and a null list fails
     * in getItemCount.
     */
    public List<PlusPayBillBean> beans;

    public Context context;

    public PlusPayBillListAdapter(Context context, List<PlusPayBillBean> beans) {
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
    public void onBindViewHolder(@NonNull PlusPayBillListAdapterViewHolder holder, int position) {
        PlusPayBillBean bean = beans.get(position);
        holder.time.setText(bean.getBillTime());
        // The empty-string append makes the amount a String before setText, so a number is shown
        // as text rather than used as an id. A null value shows as null.
        holder.money.setText(bean.getAccountPay() + "");

        // If no listener exists at bind time, the row gets no click handler. When one does, it
        // reports the position captured in this bind.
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
    public PlusPayBillListAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_plus_pay_bill_list, parent, false);
        return new PlusPayBillListAdapterViewHolder(v);
    }

    public static class PlusPayBillListAdapterViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout layout;
        public TextView time;
        public TextView money;

        public PlusPayBillListAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            // These ids must exist in adapter_plus_pay_bill_list, or findViewById returns null and
            // binding fails.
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
