/*
 * Binds call history records to rows that show call length in seconds, start time, connected or
 * missed status, and a delete control. One CallItemListener receives taps, long presses and delete
 * requests. A delete comes either from the row's delete text or from a leftward drag of more than
 * 30 pixels that ends in a cancel event. Drag tracking uses adapter-wide coordinate fields shared
 * by all rows, and handlers are attached only when a listener is set at bind time.
 */
package com.welbefen.ajjyplusnotice.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welbefen.ajjyplusaarmain.R;
import com.an.common.bean.PlusCallHistoryBean;

import java.util.List;

/**
 * 呼叫列表适配器
 */
public class PlusCallListAdapter extends RecyclerView.Adapter<PlusCallListAdapter.PlusCallListAdapterViewHolder> {

    public List<PlusCallHistoryBean> calls;
    public Context context;

    /**
     * Touch coordinates of the current gesture, in pixels relative to the row. They are shared by
     * every row, so they only hold values from the most recent gesture.
     */
    public float downX = 0f;
    public float downY = 0f;
    public float moveX = 0f;
    public float moveY = 0f;
    public CallItemListener itemListener;     // 用来处理点击的回调

    // 构造函数，传入Context和数据列表
    public PlusCallListAdapter(Context context, List<PlusCallHistoryBean> calls) {
        this.context = context;
        this.calls = calls;
    }


    @NonNull
    @Override
    public PlusCallListAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 每个条目的布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ajjy_plus_call_list, parent, false);
        return new PlusCallListAdapterViewHolder(view);

    }

    /**
     * 绑定数据
     * @param holder The ViewHolder which should be updated to represent the contents of the
     *        item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    public void onBindViewHolder(@NonNull PlusCallListAdapterViewHolder holder, int position) {

        PlusCallHistoryBean call = calls.get(position);

        // Length is shown as 呼叫 plus the seconds plus 秒; for example, a length of 12 gives 呼叫12秒.
        holder.messageText.setText("呼叫" + call.getCallTimeLength() + "秒");
        holder.timeText.setText(call.getStartTime());

        // 设置状态文本的颜色
        if (call.getAnswerState().equals("001")) {  // 已接通

            holder.statusText.setText("已接通");
            holder.statusText.setTextColor(Color.parseColor("#FF268CFF"));  // 蓝色

        } else { // 未接听

            holder.statusText.setText("未接通");
            holder.statusText.setTextColor(Color.parseColor("#FFFF3B30"));  // 红色

        }

        // 点击事件
        if (itemListener != null) {

            // 点击
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemListener.onItemClick(holder.itemView, position); // 点击事件触发
                }
            });

            // 长按事件
            holder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    itemListener.onItemLongClick(holder.itemView, position); // 长按事件触发
                    // Returning true consumes the long press, so a click is not also delivered
                    // when the finger lifts.
                    return true;
                }
            });

            // 拖动事件
            holder.itemLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent e) {

                    // Every case returns false, leaving the events to the row's own click and
                    // long-click handling, so touch tracking runs alongside them.
                    switch (e.getAction()) {
                        case MotionEvent.ACTION_DOWN:

                            downX = e.getX();
                            downY = e.getY();
                            // moveX starts at downX, so a gesture with no move events measures
                            // zero distance and cannot trigger a delete.
                            moveX = downX;
                            break;
                        case MotionEvent.ACTION_MOVE:

                            moveX = e.getX();
                            moveY = e.getY();
                            break;
                        case MotionEvent.ACTION_CANCEL:

                            // The drag is judged only on ACTION_CANCEL. For example, down at x=200
                            // and a last move at x=150 gives 50 > 30, so onDelete fires. A
                            // rightward or shorter drag, or a gesture ending in ACTION_UP, does
                            // nothing.
                            if (downX - moveX > 30)// 向左滑超过阈值
                            {
                                itemListener.onDelete(holder.itemView, position); // 删除事件触发

                            }
                            break;
                    }
                    return false;
                }
            });

            // 点击删除
            holder.deleteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Tapping the delete text sends the same onDelete call as a drag, so the
                    // listener handles both the same way.
                    itemListener.onDelete(holder.itemView, position); // 删除事件触发
                }
            });


        }

    }

    @Override
    public int getItemCount() {
        return calls.size();
    }

    // 定义ViewHolder
    public static class PlusCallListAdapterViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public TextView messageText;
        public TextView timeText;
        public TextView statusText;
        public TextView deleteText;

        // 构造函数，初始化控件
        public PlusCallListAdapterViewHolder(@NonNull View itemView) {
            super(itemView);

            // itemLayout receives the click, long-click and touch handlers; deleteText is a
            // separate tap target.
            itemLayout = itemView.findViewById(R.id.adapter_ajjy_plus_call_rel);
            messageText = itemView.findViewById(R.id.adapter_ajjy_plus_call_msg);
            timeText = itemView.findViewById(R.id.adapter_ajjy_plus_call_time);
            statusText = itemView.findViewById(R.id.adapter_ajjy_plus_call_status);
            deleteText = itemView.findViewById(R.id.plus_call_delete_text);

        }

    }

    // 自定义接口用于点击事件、长按事件、删除事件处理
    public interface CallItemListener {

        // 点击
        void onItemClick(View view, int position);

        // 删除
        void onDelete(View view, int position);

        // 长按
        void onItemLongClick(View view, int position);
    }

    // 设置点击监听器
    public void setItemListener(CallItemListener itemListener) {
        // Set this before rows are bound, as onBindViewHolder only attaches handlers when it is
        // non-null.
        this.itemListener = itemListener;
    }
}
