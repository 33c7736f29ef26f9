/*
 * Binds community notice beans to rows that show the title, content, community name and publish
 * time. Rows are inflated from plus_home_community_adapter, and their views are looked up once in
 * the ViewHolder. A click on a row's layout reports that row's itemView and position to the
 * listener, but the handler is attached only if a listener is already set when the row is bound.
 */
package com.welbefen.ajjyplusproject.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welbefen.ajjyplusproject.R;
import com.an.common.bean.CommunityBean;

import java.util.List;

public class PlusCommunityAdapter extends RecyclerView.Adapter<PlusCommunityAdapter.CommunityAdapterViewHolder> {

    /**
     * Kept by reference; its size is the row count, and each index maps directly to a row.
     */
    public List<CommunityBean> communities;
    public Context context;

    public PlusCommunityAdapter(Context context, List<CommunityBean> communities) {
        this.communities = communities;
        this.context = context;
    }


    /**
     * Read during onBindViewHolder, so rows bound before setClickListener is called get no click
     * handler until they are bound again.
     */
    public CommunityItemClickListener clickListener;


    public interface CommunityItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * 社区公告条目的ViewHolder
     */
    public static class CommunityAdapterViewHolder extends RecyclerView.ViewHolder {

        //整个item的布局
        public ConstraintLayout layout;

        //公告标题
        public TextView noticeTitleView;
        //公告内容
        public TextView noticeContentView;
        //小区名
        public TextView communityNameView;
        //公告日期
        public TextView publishTimeView;



        public CommunityAdapterViewHolder(@NonNull View itemView) {
            super(itemView);

            // The clickable ConstraintLayout area, as opposed to itemView, which is the view
            // passed to the listener.
            layout = itemView.findViewById(R.id.plus_home_community_lay);

            noticeTitleView = itemView.findViewById(R.id.plus_home_community_noticeTitle);
            noticeContentView = itemView.findViewById(R.id.plus_home_community_noticeContent);
            communityNameView = itemView.findViewById(R.id.plus_home_community_communityName);
            publishTimeView = itemView.findViewById(R.id.plus_home_community_publishTime);


        }
    }

    @Override
    public int getItemCount() {
        return communities.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CommunityAdapterViewHolder holder, int position) {

        // Each text view shows the bean's getter value as it is, with no formatting.
        final CommunityBean bean = communities.get(position);
        //更新title和内容
        holder.noticeTitleView.setText(bean.getNoticeTitle());
        holder.noticeContentView.setText(bean.getNoticeContent());
        holder.communityNameView.setText(bean.getCommunityName());
        holder.publishTimeView.setText(bean.getPublishTime());

        if (clickListener != null) {
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured when the row was bound, so the reported index
                    // is the one the row had at its last bind.
                    getClickListener().onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @NonNull
    @Override
    public CommunityAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plus_home_community_adapter, parent, false);
        return new CommunityAdapterViewHolder(view);
    }

    public void setClickListener(CommunityItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Private accessor, used by the row click handler.
     */
    private CommunityItemClickListener getClickListener() {
        return this.clickListener;
    }
}
