/*
 * Lists member names one per row: each row is inflated from plus_app_member_list_adapter, and its
 * plus_app_member_list_item TextView shows the string at that position. The list is kept by
 * reference, so callers that change memberNames must notify the adapter themselves.
 */
package com.welbefen.ajjyplusproject.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welbefen.ajjyplusproject.R;

import java.util.List;

public class PlusAppMemberListAdapter extends RecyclerView.Adapter<PlusAppMemberListAdapter.MemberListViewHolder> {

    //成员名字列表
    public List<String> memberNames;


    public PlusAppMemberListAdapter(List<String> memberNames) {
        this.memberNames = memberNames;
    }


    public static class MemberListViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public MemberListViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.plus_app_member_list_item);
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MemberListViewHolder holder, int position) {
        // The position is used directly as the list index; there is no header or offset.
        String name = memberNames.get(position);
        holder.nameText.setText(name);
    }

    @Override
    public int getItemCount() {
        return memberNames.size();
    }

    @NonNull
    @Override
    public MemberListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // applies its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plus_app_member_list_adapter, parent,false);
        return new MemberListViewHolder(view);
    }

}
