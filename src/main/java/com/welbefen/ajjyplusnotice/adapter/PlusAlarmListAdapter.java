/*
 * Binds a list of PlusAlarmOneBean records to rows built from adapter_ajjy_plus_alarm_list, each
 * showing type description, title and creation time. The list is held by reference, so after
 * changing it the caller must notify the adapter itself. Row taps are reported through
 * AlarmItemClickListener with the row view and its position.
 */
package com.welbefen.ajjyplusnotice.adapter;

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
import com.an.common.bean.PlusAlarmOneBean;

import java.util.List;

/**
 *    报警列表适配器
 */
public class PlusAlarmListAdapter extends RecyclerView.Adapter<PlusAlarmListAdapter.PlusAlarmListAdapterViewHolder> {

    /**
     * Kept by reference, not copied. getItemCount and onBindViewHolder read it directly, so it
     * must not be null.
     */
    public List<PlusAlarmOneBean> alarms;
    public Context context;

    public AlarmItemClickListener itemClickListener;     // 用来处理点击的回调


    // 构造函数，传入Context和数据列表
    public PlusAlarmListAdapter(Context context, List<PlusAlarmOneBean> alarms) {
        this.alarms = alarms;
        this.context = context;
    }


    @NonNull
    @Override
    public PlusAlarmListAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 每个条目的布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ajjy_plus_alarm_list, parent, false);
        return new PlusAlarmListAdapterViewHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull PlusAlarmListAdapterViewHolder holder, int position) {

        PlusAlarmOneBean alarm = alarms.get(position);
        // The type description goes into the message view and the title into the view found by the
        // type id, following the ViewHolder's id mapping.
        holder.messageText.setText(alarm.getTypeDescription());
        holder.titleText.setText(alarm.getTitle());
        holder.timeText.setText(alarm.getCreateTime());


        // 点击事件
        if (itemClickListener != null) {
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the index this row had when it was bound, captured by the inner
                    // class.
                    itemClickListener.onItemClick(holder.itemView, position); // 点击事件触发
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return alarms.size();
    }

    // 定义ViewHolder
    public static class PlusAlarmListAdapterViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public ImageView redDot;
        public TextView messageText;
        public TextView titleText;
        public TextView timeText;


        // 构造函数，初始化控件
        public PlusAlarmListAdapterViewHolder(@NonNull View itemView) {
            super(itemView);

            // itemLayout is the row container that onBindViewHolder attaches the tap handler to.
            itemLayout = itemView.findViewById(R.id.adapter_ajjy_plus_alarm_rel);
            redDot = itemView.findViewById(R.id.red_tig_bg);
            messageText = itemView.findViewById(R.id.adapter_ajjy_plus_alarm_msg);
            titleText = itemView.findViewById(R.id.adapter_ajjy_plus_alarm_type);
            timeText = itemView.findViewById(R.id.adapter_ajjy_plus_alarm_time);

        }
    }

    // 自定义接口用于点击事件处理
    public interface AlarmItemClickListener {
        void onItemClick(View view, int position);
    }

    // 设置点击监听器
    public void setItemClickListener(PlusAlarmListAdapter.AlarmItemClickListener listener) {
        // Set this before the list is shown so that every bound row gets the handler.
        this.itemClickListener = listener;
    }
}
