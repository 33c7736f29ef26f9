/*
 * Shows arm and disarm records, one per row, with a type label, room name, armed or disarmed
 * status and time. The static typeName maps the type code to its label, and bind uses it together
 * with a separate status rule that checks only for "4".
 */
package com.welbefen.ajjyplussecurity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welbefen.ajjyplusaarmain.R;
import com.an.common.bean.PlusDeployBean;

import java.util.List;

/**
 * 布防撤防记录：类型（1 在家布防，2 休息布防，3 外出布防，4 撤防）、房间和时间，点击查看详情
 */
public class PlusDeployListAdapter extends PlusSecurityListAdapter<PlusDeployBean, PlusDeployListAdapter.PlusDeployViewHolder> {

    /**
     * The base keeps the given list itself, so later edits to it change what the rows show once
     * they are bound again.
     */
    public PlusDeployListAdapter(Context context, List<PlusDeployBean> deploys) {
        super(context, deploys, R.layout.adapter_plus_deploy_list);
    }

    /**
     * 布防类型名称
     */
    public static String typeName(String type) {
        // Each check puts the constant first, so a null type never throws and falls through to the
        // default label. For example, "3" gives 外出布防 and "7" gives 状态.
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
    protected void bind(@NonNull PlusDeployViewHolder holder, PlusDeployBean bean) {
        holder.typeText.setText(typeName(bean.getType()));
        holder.positionText.setText(bean.getRoomName());
        // Only type "4" shows as disarmed; any other value, null or unknown included, shows as
        // armed even when typeName gives the generic label.
        holder.statusText.setText("4".equals(bean.getType()) ? "已撤防" : "已布防");
        holder.timeText.setText(bean.getDateTime());
    }

    @Override
    protected PlusDeployViewHolder newViewHolder(@NonNull View view) {
        return new PlusDeployViewHolder(view);
    }

    public static class PlusDeployViewHolder extends ItemViewHolder {
        public TextView typeText;
        public TextView positionText;
        public TextView statusText;
        public TextView timeText;

        public PlusDeployViewHolder(@NonNull View itemView) {
            // This id is the row area that the base adapter makes clickable.
            super(itemView, R.id.adapter_plus_deploy_list_rel);
            typeText = itemView.findViewById(R.id.adapter_plus_deploy_type);
            positionText = itemView.findViewById(R.id.adapter_plus_deploy_position);
            statusText = itemView.findViewById(R.id.adapter_plus_deploy_status);
            timeText = itemView.findViewById(R.id.adapter_plus_deploy_time);
        }
    }
}
