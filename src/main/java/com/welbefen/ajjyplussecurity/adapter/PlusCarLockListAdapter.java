/*
 * Fills each row of a vehicle list with a fixed plate label, the plate number and a lock status
 * text. The shared base inflates the car-lock row layout, builds a holder through newViewHolder
 * and calls bind for each row it shows.
 */
package com.welbefen.ajjyplussecurity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welbefen.ajjyplusaarmain.R;
import com.an.common.bean.PlusUserCarBean;

import java.util.List;

/**
 * 用户车辆列表：车牌号和锁车状态（state 0 未锁，其他 已锁），点击切换锁车状态
 */
public class PlusCarLockListAdapter extends PlusSecurityListAdapter<PlusUserCarBean, PlusCarLockListAdapter.PlusCarLockViewHolder> {

    public PlusCarLockListAdapter(Context context, List<PlusUserCarBean> cars) {
        super(context, cars, R.layout.adapter_plus_car_lock_list);
    }

    /**
     * Called by the base for every row it binds, so all three texts of a recycled row are
     * overwritten.
     */
    @Override
    protected void bind(@NonNull PlusCarLockViewHolder holder, PlusUserCarBean bean) {
        holder.titleText.setText("车牌号");
        holder.numberText.setText(bean.getCarNumber());
        // State 0 reads as unlocked; every other value, unknown codes included, reads as locked.
        holder.statusText.setText(bean.getState() == 0 ? "未锁车" : "已锁车");
    }

    @Override
    protected PlusCarLockViewHolder newViewHolder(@NonNull View view) {
        return new PlusCarLockViewHolder(view);
    }

    public static class PlusCarLockViewHolder extends ItemViewHolder {
        public TextView titleText;
        public TextView numberText;
        public TextView statusText;

        public PlusCarLockViewHolder(@NonNull View itemView) {
            // This id marks the area that gets the click handler when a listener is set, so the
            // row layout must contain it.
            super(itemView, R.id.plus_car_close_main_rel);
            titleText = itemView.findViewById(R.id.plus_car_close_left_title);
            numberText = itemView.findViewById(R.id.plus_car_close_left_number);
            statusText = itemView.findViewById(R.id.plus_car_close_left_status);
        }
    }
}
