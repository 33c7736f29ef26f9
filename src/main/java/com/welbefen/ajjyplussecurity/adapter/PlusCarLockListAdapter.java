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
import com.an.common.bean.PlusUserCarBean;

import java.util.List;

/**
 * 用户车辆列表：车牌号和锁车状态（state 0 未锁，其他 已锁），点击切换锁车状态
 */
public class PlusCarLockListAdapter extends RecyclerView.Adapter<PlusCarLockListAdapter.PlusCarLockViewHolder> {

    public Context context;
    public List<PlusUserCarBean> cars;
    public OnItemClickListener listener;

    public PlusCarLockListAdapter(Context context, List<PlusUserCarBean> cars) {
        this.context = context;
        this.cars = cars;
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final PlusCarLockViewHolder holder, final int position) {
        PlusUserCarBean bean = cars.get(position);
        holder.titleText.setText("车牌号");
        holder.numberText.setText(bean.getCarNumber());
        holder.statusText.setText(bean.getState() == 0 ? "未锁车" : "已锁车");
        if (listener != null) {
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @NonNull
    @Override
    public PlusCarLockViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_plus_car_lock_list, parent, false);
        return new PlusCarLockViewHolder(view);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class PlusCarLockViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public TextView titleText;
        public TextView numberText;
        public TextView statusText;

        public PlusCarLockViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.plus_car_close_main_rel);
            titleText = itemView.findViewById(R.id.plus_car_close_left_title);
            numberText = itemView.findViewById(R.id.plus_car_close_left_number);
            statusText = itemView.findViewById(R.id.plus_car_close_left_status);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
