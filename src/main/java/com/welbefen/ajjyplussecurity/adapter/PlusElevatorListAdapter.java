/*
 * Shows elevator-call records as a direction, a floor with a caller identity, and a time. The type
 * given at construction decides which identity appears. Because bind reads the public type field
 * on every row, changing it affects only the rows bound after the change.
 */
package com.welbefen.ajjyplussecurity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welbefen.ajjyplusaarmain.R;
import com.an.common.bean.PlusElevatorResultBean;

import java.util.List;

/**
 * 呼叫电梯记录：呼叫方向、楼层、呼叫人（按手机号查询显示房号，按房号查询显示手机号）和时间
 */
public class PlusElevatorListAdapter extends PlusSecurityListAdapter<PlusElevatorResultBean, PlusElevatorListAdapter.PlusElevatorViewHolder> {

    /** 查询类型 phone：手机号，其他：房号 */
    public String type;

    /**
     * A null type, or any value other than "phone", makes rows show the phone number.
     */
    public PlusElevatorListAdapter(Context context, List<PlusElevatorResultBean> records, String type) {
        super(context, records, R.layout.adapter_plus_elevator_list);
        this.type = type;
    }

    @Override
    protected void bind(@NonNull PlusElevatorViewHolder holder, PlusElevatorResultBean bean) {
        // Option "1" is an upward call; every other value, null included, is shown as downward.
        holder.typeText.setText("1".equals(bean.getOption()) ? "上行呼梯" : "下行呼梯");
        // The column shows whichever identity was not the query key: a "phone" query shows the
        // room name, and any other type shows the phone.
        String who = "phone".equals(type) ? bean.getRoomName() : bean.getPhone();
        // A null identity becomes empty text, so floor 12 with no room reads "12层  ", keeping its
        // two trailing spaces.
        holder.positionText.setText(bean.getFloor() + "层  " + (who == null ? "" : who));
        holder.timeText.setText(bean.getDateTime());
    }

    @Override
    protected PlusElevatorViewHolder newViewHolder(@NonNull View view) {
        return new PlusElevatorViewHolder(view);
    }

    public static class PlusElevatorViewHolder extends ItemViewHolder {
        public TextView typeText;
        public TextView positionText;
        public TextView timeText;

        public PlusElevatorViewHolder(@NonNull View itemView) {
            super(itemView, R.id.adapter_plus_elevator_list_rel);
            typeText = itemView.findViewById(R.id.adapter_plus_elevator_type);
            positionText = itemView.findViewById(R.id.adapter_plus_elevator_position);
            timeText = itemView.findViewById(R.id.adapter_plus_elevator_time);
        }
    }
}
