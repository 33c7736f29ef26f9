/*
 * Lists payment records, one row per bean. onCreateViewHolder inflates the payment row layout, the
 * holder caches its seven views, and onBindViewHolder writes the parking time, plate, car park,
 * charge time and amount as labelled strings and loads the exit photo with Glide. Both timestamps
 * pass through DateUtils.timeToDayStr before display. The beans list and context are read at bind
 * time, and the click listener is attached only if it was set before the row was bound.
 */
package com.welbefen.ajjyplusproperty.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welbefen.ajjyplusaarmain.R;
import com.an.common.bean.PlusCarPayBean;
import com.an.common.utils.DateUtils;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 缴费列表
 */
public class PlusCarPayListAdapter extends RecyclerView.Adapter<PlusCarPayListAdapter.PlusCarParkListAdapterViewHolder> {
    /**
     * The list is held by reference. Size and items are read on each layout pass, so the caller
     * must notify the adapter after changing it, and a null list fails in getItemCount.
     */
    public List<PlusCarPayBean> beans;

    public Context context;

    public PlusCarPayListAdapter(Context context, List<PlusCarPayBean> beans) {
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
        PlusCarPayBean bean = beans.get(position);

        // The parking time here and the charge time below both go through DateUtils.timeToDayStr,
        // and a fixed Chinese label is prepended to the result.
        holder.stopTime.setText("停车时间:" + DateUtils.timeToDayStr(bean.getParkTime()));
        // 设置车牌号
        holder.carNo.setText(bean.getCarNo());
        // 停车场
        holder.position.setText("车场:" + bean.getParkName());
        holder.feeTime.setText("收费时间:" + DateUtils.timeToDayStr(bean.getPfeeTime()));
        // The amount sits between a label prefix and a currency suffix. For example, an editfee of
        // 12.5 yields 实收金额:12.5元.
        holder.feeTotal.setText("实收金额:" + bean.getEditfee() + "元");

        // 图片
        Glide.with(context)
                .load(RetrofitFactory.getCarImgPath() + bean.getOutImgPath())
                .apply(RequestOptions.placeholderOf(R.drawable.plus_car_park_loading))
                .into(holder.image);

        // A listener set after this row was bound has no effect on it until the row is bound
        // again, and the captured position is the one from this bind.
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
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_plus_car_pay_list, parent, false);
        return new PlusCarParkListAdapterViewHolder(v);
    }

    /**
     * Despite its name, this is a separate nested type from the car-park adapter's holder, and it
     * is wired to the payment row ids.
     */
    public static class PlusCarParkListAdapterViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout layout;
        public ImageView image;
        public TextView stopTime;
        public TextView carNo;
        public TextView position;
        public TextView feeTime;
        public TextView feeTotal;

        public PlusCarParkListAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            // A missing id makes findViewById return null, and binding then fails on that view.
            layout = itemView.findViewById(R.id.plus_car_pay_list_rel);
            image = itemView.findViewById(R.id.plus_car_pay_leave_img);
            stopTime = itemView.findViewById(R.id.plus_car_pay_stop_time);
            carNo = itemView.findViewById(R.id.plus_car_pay_car_no);
            position = itemView.findViewById(R.id.plus_car_pay_position);
            feeTime = itemView.findViewById(R.id.plus_car_pay_fee_time);
            feeTotal = itemView.findViewById(R.id.plus_car_pay_fee_total);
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
