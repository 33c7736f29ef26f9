/*
 * Shows one row per parked-car record in a RecyclerView. onCreateViewHolder inflates the row
 * layout, and the holder looks up its views once. onBindViewHolder then fills those views from the
 * bean at the given position: it loads the car photo through Glide from the image base path joined
 * with the bean's file path, showing a loading placeholder meanwhile, and turns the status code
 * into a label. The bean list and Context are shared fields read on every bind. The click listener
 * is attached only to rows bound after setOnItemClickListener was called, so it should be set
 * before the adapter is attached.
 */
package com.welbefen.ajjyplusproperty.adapter;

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
import com.an.common.bean.PlusCarParkBean;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 停车场列表
 */
public class PlusCarParkListAdapter extends RecyclerView.Adapter<PlusCarParkListAdapter.PlusCarParkListAdapterViewHolder> {
    /**
     * The list is held by reference, not copied. getItemCount and onBindViewHolder read it live,
     * so after changing it the caller must notify the adapter. A null list fails on the first
     * size() call.
     */
    public List<PlusCarParkBean> beans;

    public Context context;

    public PlusCarParkListAdapter(Context context, List<PlusCarParkBean> beans) {
        super();
        this.beans = beans;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull PlusCarParkListAdapterViewHolder holder, int position) {
        PlusCarParkBean bean = beans.get(position);
        // 设置车牌号
        holder.carNo.setText(bean.getCarNo());
        // 图片
        Glide.with(context)
                .load(RetrofitFactory.getCarImgPath() + bean.getFilePath())
                .apply(RequestOptions.placeholderOf(R.drawable.plus_car_park_loading))
                .into(holder.image);
        // 停车位置
        holder.position.setText(bean.getParkName());
        // 停车状态
        String type = "";
        // Codes "1" to "4" map to labels, and any other code leaves the label empty, which also
        // clears text left over from a recycled row. A null status throws NullPointerException,
        // because a switch on a String calls hashCode on it.
        switch (bean.getStatus()) {
            case "1":
                type = "已进场";
                break;
            case "2":
                type = "已出场";
                break;
            case "3":
                type = "已缴费未离场";
                break;
            case "4":
                type = "人工离场";
                break;
        }
        holder.status.setText(type);

        if (listener != null) {
            // The anonymous listener captures the position passed to this bind, so a click reports
            // the index the row had when it was last bound.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    @NonNull
    public PlusCarParkListAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_plus_car_park_list, parent, false);
        return new PlusCarParkListAdapterViewHolder(v);
    }

    public static class PlusCarParkListAdapterViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout layout;
        public ImageView image;
        public TextView carNo;
        public TextView status;
        public TextView position;

        public PlusCarParkListAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each id must exist in adapter_plus_car_park_list. findViewById returns null for a
            // missing id, and the first call on that view then fails.
            layout = itemView.findViewById(R.id.plus_car_park_lay);
            image = itemView.findViewById(R.id.plus_car_park_img);
            carNo = itemView.findViewById(R.id.plus_car_park_no);
            status = itemView.findViewById(R.id.plus_car_park_status);
            position = itemView.findViewById(R.id.plus_car_park_position);
        }
    }

    public OnItemClickListener listener;

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
