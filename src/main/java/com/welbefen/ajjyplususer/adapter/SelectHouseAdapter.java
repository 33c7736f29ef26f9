/*
 * RecyclerView adapter that lists the houses in a caller-supplied list, one row per entry, each
 * showing the community name and a room line. Rows are inflated from
 * adapter_ajjy_plus_house_select, and the holder looks up their views once. A click on a row
 * reports the row view and its bound position to the ItemClickListener set through
 * setOnItemClickListener.
 */
package com.welbefen.ajjyplususer.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welbefen.ajjyplusaarmain.R;
import com.an.common.bean.HouseInfoBean;

import java.util.List;

public class SelectHouseAdapter extends RecyclerView.Adapter<SelectHouseAdapter.SelectHouseAdapterViewHolder> {
    public static class SelectHouseAdapterViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView roomText;
        public RelativeLayout itemLayout;

        public SelectHouseAdapterViewHolder(@NonNull View view) {
            super(view);
            this.itemLayout = view.findViewById(R.id.plus_user_adapter_house_select_rel);
            this.nameText = view.findViewById(R.id.plus_user_adapter_house_select_name);
            this.roomText = view.findViewById(R.id.plus_user_adapter_house_select_room);
        }
    }

    /**
     * Must be non-null, because getItemCount calls size on it.
     */
    public List<HouseInfoBean> houses;
    public Context context;
    public ItemClickListener itemClickListener;

    public SelectHouseAdapter(Context context, List<HouseInfoBean> houses) {
        this.houses = houses;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.houses.size();
    }

    @Override
    @SuppressLint(value={"SetTextI18n"})
    public void onBindViewHolder(@NonNull final SelectHouseAdapterViewHolder holder, final int position) {
        final HouseInfoBean houseInfoBean = this.houses.get(position);
        holder.nameText.setText(houseInfoBean.getCommunityName());
        // Joins community code, room code and a fixed suffix with no separator, so codes A and 101
        // give A101 followed by the suffix.
        holder.roomText.setText(houseInfoBean.getCommunityCode() + houseInfoBean.getRoomCode() + "\u53f7\u623f");
        // The listener is attached only at bind time, so a listener set after rows are bound
        // reaches only rows bound later. The reported position is also the one captured at bind
        // time.
        if (this.itemClickListener != null) {
            holder.itemLayout.setOnClickListener(new View.OnClickListener(){

                public void onClick(View view) {
                    itemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    @NonNull
    public SelectHouseAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false, so the parent's layout params apply while RecyclerView does the
        // attaching itself.
        return new SelectHouseAdapterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_ajjy_plus_house_select, viewGroup, false));
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static interface ItemClickListener {
        public void onItemClick(View view, int position);
    }
}
