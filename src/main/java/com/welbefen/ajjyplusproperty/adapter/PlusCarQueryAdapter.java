/*
 * Builds the list of results for a licence-plate lookup. Each PlusCarInfoBean becomes a row
 * showing the plate, the car park, a text label for the parking status code, the card type and the
 * balance with a currency suffix. onCreateViewHolder inflates the query row, the holder caches its
 * six views, and onBindViewHolder fills them on each bind. The shared bean list drives the item
 * count, and the optional click listener is wired into a row only when that row is bound.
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
import com.an.common.bean.PlusCarInfoBean;

import java.util.List;

/**
 * 车牌号查询列表
 */
public class PlusCarQueryAdapter extends RecyclerView.Adapter<PlusCarQueryAdapter.PlusCarQueryAdapterViewHolder> {
    /**
     * The list is held by reference and read on each bind. Changes need an adapter notify, and a
     * null list fails in getItemCount.
     */
    public List<PlusCarInfoBean> beans;

    public Context context;

    public PlusCarQueryAdapter(Context context, List<PlusCarInfoBean> beans) {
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
    public void onBindViewHolder(@NonNull PlusCarQueryAdapterViewHolder holder, int position) {
        PlusCarInfoBean bean = beans.get(position);

        holder.carNo.setText(bean.getCarNo());
        holder.position.setText(bean.getParkName());

        String type = "";
        // The status comes from getPstatus and uses the codes "1" to "4". Any other code shows an
        // empty label, and a null code throws NullPointerException in the String switch.
        switch (bean.getPstatus()){
            case "1":
                type = "已进场";
                break;
            case "2":
                type = "已出场";
                break;
            case "3":
                type = "已缴费未离场";
                break;
            case "4":
                type = "人工离场";
                break;
        }
        holder.status.setText(type);
        // The card type is shown exactly as the bean returns it, with no mapping.
        holder.type.setText(bean.getCardType());
        // The balance is concatenated with 元, so for example 30 shows as 30元 and a null balance
        // shows as null元.
        holder.money.setText(bean.getBalance() + "元");

        // If no listener was set before this bind, the row gets no click handler. Once attached, a
        // click reports the position captured at bind time.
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
    public PlusCarQueryAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_plus_car_query, parent, false);
        return new PlusCarQueryAdapterViewHolder(v);
    }

    public static class PlusCarQueryAdapterViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout layout;
        public TextView carNo;
        public TextView position;
        public TextView status;
        public TextView type;
        public TextView money;

        public PlusCarQueryAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            // Every id must be present in adapter_plus_car_query, or findViewById returns null and
            // binding fails.
            layout = itemView.findViewById(R.id.plus_car_query_lay);
            carNo = itemView.findViewById(R.id.plus_car_query_no);
            position = itemView.findViewById(R.id.plus_car_query_position);
            status = itemView.findViewById(R.id.plus_car_query_status);
            type = itemView.findViewById(R.id.plus_car_query_type);
            money = itemView.findViewById(R.id.plus_car_query_money);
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
