/*
 * Binds PlusProtectionItemBean records to rows inflated from adapter_ajjy_plus_protection_list,
 * showing type description, title and creation time. The row views are found with the
 * adapter_ajjy_plus_alarm_* ids, so that layout must carry those ids. The list is held by
 * reference, and row taps go to ProtectionItemClickListener with the row view and its bound
 * position.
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
import com.an.common.bean.PlusProtectionItemBean;

import java.util.List;

/**
 * 防护列表适配器
 */
public class PlusProtectionListAdapter extends RecyclerView.Adapter<PlusProtectionListAdapter.PlusProtectionListViewHolder> {

    /**
     * Not copied. getItemCount and onBindViewHolder read it directly, so it must be non-null, and
     * the caller must notify the adapter after changing it.
     */
    public List<PlusProtectionItemBean> items;
    public Context context;

    public ProtectionItemClickListener itemClickListener;     // 用来处理点击的回调

    // 构造函数，传入Context和数据列表
    public PlusProtectionListAdapter(Context context, List<PlusProtectionItemBean> items) {
        this.items = items;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull PlusProtectionListViewHolder holder, int position) {

        PlusProtectionItemBean item = items.get(position);
        // The description fills the message view and the title fills the view found by the type
        // id.
        holder.messageText.setText(item.getTypeDescription());
        holder.titleText.setText(item.getTitle());
        holder.timeText.setText(item.getCreateTime());


        // 点击事件
        if (itemClickListener != null) {
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the index captured when this row was bound.
                    itemClickListener.onItemClick(holder.itemView, position); // 点击事件触发
                }
            });
        }
    }

    @NonNull
    @Override
    public PlusProtectionListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // 每个条目的布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ajjy_plus_protection_list, parent, false);
        return new PlusProtectionListViewHolder(view);

    }

    // 定义ViewHolder
    public static class PlusProtectionListViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public ImageView redDot;
        public TextView messageText;
        public TextView titleText;
        public TextView timeText;


        // 构造函数，初始化控件
        public PlusProtectionListViewHolder(@NonNull View itemView) {
            super(itemView);

            // These ids are shared with the alarm list row, so the protection layout must define
            // the same ids or findViewById returns null.
            itemLayout = itemView.findViewById(R.id.adapter_ajjy_plus_alarm_rel);
            redDot = itemView.findViewById(R.id.red_tig_bg);
            messageText = itemView.findViewById(R.id.adapter_ajjy_plus_alarm_msg);
            titleText = itemView.findViewById(R.id.adapter_ajjy_plus_alarm_type);
            timeText = itemView.findViewById(R.id.adapter_ajjy_plus_alarm_time);

        }
    }

    // 自定义接口用于点击事件处理
    public interface ProtectionItemClickListener {
        void onItemClick(View view, int position);
    }

    // 设置点击监听器
    public void setItemClickListener(ProtectionItemClickListener listener) {
        // Set this before the list is displayed so that every bound row gets the tap handler.
        this.itemClickListener = listener;
    }
}
