/*
 * Shows one row per HouseInfoBean from the caller's list, using the adapter_plus_pay_house_list
 * layout, with the room code, community, room name and holder name from the bean. The same phone
 * string is shown on every row. Each row's house layout is wired to forward taps to the listener
 * set through setHouseClickListener, passing the row's item view and its position. The adapter
 * keeps the list object it was given, so the caller must notify the adapter after changing that
 * list.
 */
package com.welbefen.ajjyplusproperty.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welbefen.ajjyplusaarmain.R;
import com.an.common.bean.HouseInfoBean;

import java.util.List;

public class PlusPayHouseListAdapter extends RecyclerView.Adapter<PlusPayHouseListAdapter.PlusPayListListAdapterViewHolder> {

    public List<HouseInfoBean> houseList;
    public Context context;
    /**
     * Shared by all rows; no bean supplies a phone value.
     */
    public String phone;

    public PlusPayHouseListAdapter(Context context, List<HouseInfoBean> houseList, String phone) {
        this.houseList = houseList;
        this.context = context;
        this.phone = phone;
    }


    //define interface
    public static interface HouseClickListener {
        void onHouseClick(View view, int position);
    }

    /**
     * A row gets a click handler only if this listener is non-null when that row is bound, so set
     * it before the list is first shown.
     */
    public HouseClickListener houseClickListener;


    @Override
    public int getItemCount() {
        // houseList must be non-null, or the count and every bind fail.
        return houseList.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull PlusPayListListAdapterViewHolder holder, int position) {

        HouseInfoBean houseInfoBean = houseList.get(position);
        holder.houseNumber.setText(houseInfoBean.getRoomCode());
        holder.communityName.setText(houseInfoBean.getCommunityName());
        holder.houseName.setText(houseInfoBean.getRoomName());
        holder.liveManName.setText(houseInfoBean.getHolderName());
        // Every row shows the same phone value given to the constructor.
        holder.phoneText.setText(phone);

        if (houseClickListener != null) {
            holder.houseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the index from bind time, so it can be stale after items move
                    // unless the adapter is told and rebinds.
                    houseClickListener.onHouseClick(holder.itemView, position);
                }
            });
        }

    }

    @NonNull
    @Override
    public PlusPayListListAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_plus_pay_house_list, parent, false);
        return new PlusPayListListAdapterViewHolder(item);
    }

    public static class PlusPayListListAdapterViewHolder extends RecyclerView.ViewHolder {
        public TextView houseNumber;
        public TextView houseName;
        public TextView liveManName;
        public TextView communityName;
        public TextView phoneText;
        public LinearLayout houseLayout;


        public PlusPayListListAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each view is looked up once per inflated row and reused when RecyclerView recycles
            // the holder.
            houseLayout = itemView.findViewById(R.id.plus_pay_house_lay);
            houseNumber = itemView.findViewById(R.id.plus_pay_house_number);
            communityName = itemView.findViewById(R.id.plus_pay_house_community);
            houseName = itemView.findViewById(R.id.plus_pay_house_house_name);
            liveManName = itemView.findViewById(R.id.plus_pay_house_live_man);
            phoneText = itemView.findViewById(R.id.plus_pay_house_phone);


        }


    }

    public void setHouseClickListener(HouseClickListener houseClickListener) {
        this.houseClickListener = houseClickListener;
    }

}
