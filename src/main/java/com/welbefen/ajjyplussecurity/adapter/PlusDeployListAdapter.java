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
import com.an.common.bean.PlusDeployBean;

import java.util.List;

/**
 * 布防撤防记录：类型（1 在家布防，2 休息布防，3 外出布防，4 撤防）、房间和时间，点击查看详情
 */
public class PlusDeployListAdapter extends RecyclerView.Adapter<PlusDeployListAdapter.PlusDeployViewHolder> {

    public Context context;
    public List<PlusDeployBean> deploys;
    public OnItemClickListener listener;

    public PlusDeployListAdapter(Context context, List<PlusDeployBean> deploys) {
        this.context = context;
        this.deploys = deploys;
    }

    @Override
    public int getItemCount() {
        return deploys.size();
    }

    /**
     * 布防类型名称
     */
    public static String typeName(String type) {
        if ("1".equals(type)) {
            return "在家布防";
        } else if ("2".equals(type)) {
            return "休息布防";
        } else if ("3".equals(type)) {
            return "外出布防";
        } else if ("4".equals(type)) {
            return "撤防";
        }
        return "状态";
    }

    @Override
    public void onBindViewHolder(@NonNull final PlusDeployViewHolder holder, final int position) {
        PlusDeployBean bean = deploys.get(position);
        holder.typeText.setText(typeName(bean.getType()));
        holder.positionText.setText(bean.getRoomName());
        holder.statusText.setText("4".equals(bean.getType()) ? "已撤防" : "已布防");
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
    public PlusDeployViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_plus_deploy_list, parent, false);
        return new PlusDeployViewHolder(view);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class PlusDeployViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public TextView typeText;
        public TextView positionText;
        public TextView statusText;
        public TextView timeText;

        public PlusDeployViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.adapter_plus_deploy_list_rel);
            typeText = itemView.findViewById(R.id.adapter_plus_deploy_type);
            positionText = itemView.findViewById(R.id.adapter_plus_deploy_position);
            statusText = itemView.findViewById(R.id.adapter_plus_deploy_status);
            timeText = itemView.findViewById(R.id.adapter_plus_deploy_time);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
