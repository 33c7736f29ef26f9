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
import com.an.common.bean.PlusElevatorResultBean;

import java.util.List;

/**
 * 呼叫电梯记录：呼叫方向、楼层、呼叫人（按手机号查询显示房号，按房号查询显示手机号）和时间
 */
public class PlusElevatorListAdapter extends RecyclerView.Adapter<PlusElevatorListAdapter.PlusElevatorViewHolder> {

    public Context context;
    public List<PlusElevatorResultBean> records;
    /** 查询类型 phone：手机号，其他：房号 */
    public String type;
    public OnItemClickListener listener;

    public PlusElevatorListAdapter(Context context, List<PlusElevatorResultBean> records, String type) {
        this.context = context;
        this.records = records;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final PlusElevatorViewHolder holder, final int position) {
        PlusElevatorResultBean bean = records.get(position);
        holder.typeText.setText("1".equals(bean.getOption()) ? "上行呼梯" : "下行呼梯");
        String who = "phone".equals(type) ? bean.getRoomName() : bean.getPhone();
        holder.positionText.setText(bean.getFloor() + "层  " + (who == null ? "" : who));
        holder.timeText.setText(bean.getDateTime());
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
    public PlusElevatorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_plus_elevator_list, parent, false);
        return new PlusElevatorViewHolder(view);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class PlusElevatorViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public TextView typeText;
        public TextView positionText;
        public TextView timeText;

        public PlusElevatorViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.adapter_plus_elevator_list_rel);
            typeText = itemView.findViewById(R.id.adapter_plus_elevator_type);
            positionText = itemView.findViewById(R.id.adapter_plus_elevator_position);
            timeText = itemView.findViewById(R.id.adapter_plus_elevator_time);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
