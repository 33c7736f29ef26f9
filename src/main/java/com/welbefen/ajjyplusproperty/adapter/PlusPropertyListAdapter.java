/*
 * Lists complaint entries from PlusPropertyItemBean objects, each row showing the complaint time,
 * its text, up to two photos loaded with Glide, and the admin replies joined into one text block.
 * Each bind first resets the recycled row's images and click handlers, then shows only what the
 * bean provides. A tap on either photo goes to the ComplaintClickListener with the row's view and
 * position. The list and the Glide context come from the constructor and are kept as given.
 */
package com.welbefen.ajjyplusproperty.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welbefen.ajjyplusaarmain.R;
import com.an.common.bean.PlusPropertyItemAdminBean;
import com.an.common.bean.PlusPropertyItemBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class PlusPropertyListAdapter extends RecyclerView.Adapter<PlusPropertyListAdapter.PlusPropertyListAdapterViewHolder> {
    /**
     * Kept by reference; it must be non-null because getItemCount reads its size.
     */
    public List<PlusPropertyItemBean> complaintList;
    public Context context;

    public PlusPropertyListAdapter(Context context, List<PlusPropertyItemBean> complaintList) {
        this.complaintList = complaintList;
        this.context = context;
    }


    //define interface
    public static interface ComplaintClickListener {
        void onComplaintClick(View view, int position);
    }

    /**
     * Read at bind time, so photos in rows bound before it is set get no click handler.
     */
    public ComplaintClickListener complaintClickListener;


    @Override
    public int getItemCount() {
        return complaintList.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull PlusPropertyListAdapterViewHolder holder, int position) {

        PlusPropertyItemBean bean = complaintList.get(position);
        holder.time.setText(bean.getComplainTime());
        holder.msg.setText(bean.getComplainContent());

        // A recycled holder may still show images, pending loads or handlers from another row.
        // Clearing the Glide requests, hiding both images and removing the listeners keeps that
        // from showing through when this bean has fewer photos.
        Glide.with(context).clear(holder.img1);
        Glide.with(context).clear(holder.img2);
        holder.img1.setVisibility(View.GONE);
        holder.img2.setVisibility(View.GONE);
        holder.img1.setOnClickListener(null);
        holder.img2.setOnClickListener(null);

        // Photos are chosen by the length of the URL array. With length 0 both stay hidden. With
        // length 1, img1 shows only a non-null first entry. With length 2, each non-null entry
        // fills its own slot, so {null, "b"} shows only img2. With 3 or more entries neither image
        // is shown, because no branch matches.
        if (null != bean.getComplainUrl()) {
            if (0 == bean.getComplainUrl().length) {
                holder.img1.setVisibility(View.GONE);
                holder.img2.setVisibility(View.GONE);
            }

            if (1 == bean.getComplainUrl().length && null != bean.getComplainUrl()[0]) {
                holder.img1.setVisibility(View.VISIBLE);
                // If a load fails, Glide shows plus_ic_img_error in place of the photo.
                Glide.with(context).load(bean.getComplainUrl()[0]).apply(RequestOptions.errorOf(R.drawable.plus_ic_img_error)).into(holder.img1);
                if (complaintClickListener != null) {
                    holder.img1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Both photos report the same row position, so the listener cannot
                            // tell which image was tapped.
                            complaintClickListener.onComplaintClick(holder.itemView, position);
                        }
                    });
                }
            }

            if (2 == bean.getComplainUrl().length) {
                if (null != bean.getComplainUrl()[0]) {
                    holder.img1.setVisibility(View.VISIBLE);
                    Glide.with(context).load(bean.getComplainUrl()[0]).apply(RequestOptions.errorOf(R.drawable.plus_ic_img_error)).into(holder.img1);
                    if (complaintClickListener != null) {
                        holder.img1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                complaintClickListener.onComplaintClick(holder.itemView, position);
                            }
                        });
                    }
                }

                if (null != bean.getComplainUrl()[1]) {
                    holder.img2.setVisibility(View.VISIBLE);
                    Glide.with(context).load(bean.getComplainUrl()[1]).apply(RequestOptions.errorOf(R.drawable.plus_ic_img_error)).into(holder.img2);
                    if (complaintClickListener != null) {
                        holder.img2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                complaintClickListener.onComplaintClick(holder.itemView, position);
                            }
                        });
                    }
                }
            }
        } else {
            holder.img1.setVisibility(View.GONE);
            holder.img2.setVisibility(View.GONE);
        }

        // Each reply adds three lines: a header, the time and the content. Two replies give six
        // lines. An empty list still shows the block with empty text, and only a null list hides
        // it.
        List<PlusPropertyItemAdminBean> texts = bean.getReplyList();

        if (null != texts) {
            // StringBuffer is synchronized, but here it is used on only one thread.
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < texts.size(); i++) {
                stringBuffer.append("管理员回复:\n");
                stringBuffer.append("时间:" + texts.get(i).getReplyTime() + "\n");
                stringBuffer.append("内容:" + texts.get(i).getReplyContent() + "\n");
            }

            holder.textList.setText(stringBuffer.toString());
            holder.textList.setVisibility(View.VISIBLE);
        } else {
            holder.textList.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public PlusPropertyListAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_plus_property_list, parent, false);
        return new PlusPropertyListAdapterViewHolder(item);
    }

    public static class PlusPropertyListAdapterViewHolder extends RecyclerView.ViewHolder {
        public ImageView img1;
        public ImageView img2;
        public TextView time;
        public TextView msg;
        public TextView textList;
        public LinearLayout layout;


        /**
         * Views are found once when the row is inflated and reused for every later bind.
         */
        public PlusPropertyListAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.adapter_ajjy_plus_property_lay);
            img1 = itemView.findViewById(R.id.adapter_ajjy_plus_property_img1);
            img2 = itemView.findViewById(R.id.adapter_ajjy_plus_property_img2);
            time = itemView.findViewById(R.id.adapter_ajjy_plus_property_time);
            msg = itemView.findViewById(R.id.adapter_ajjy_plus_property_msg);
            textList = itemView.findViewById(R.id.adapter_ajjy_plus_property_text_list);

        }

    }

    public void setComplaintClickListener(ComplaintClickListener complaintClickListener) {
        this.complaintClickListener = complaintClickListener;
    }

}
