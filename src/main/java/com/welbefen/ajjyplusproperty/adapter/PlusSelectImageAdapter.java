/*
 * Shows a grid or list of image slots from PlusImageSelectBean items. Each slot loads the bean's
 * bitmap through Glide, and the delete icon shows only when the bean has data. Taps on the image
 * and on the delete icon go to the two methods of the ImageSelectListener set through
 * setImageSelectListener, each given the row's item view and position. Changing the list and
 * notifying the adapter is left to that listener's owner.
 */
package com.welbefen.ajjyplusproperty.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welbefen.ajjyplusaarmain.R;
import com.an.common.bean.PlusImageSelectBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class PlusSelectImageAdapter extends RecyclerView.Adapter<PlusSelectImageAdapter.PlusSelectImageAdapterViewHolder> {
    public List<PlusImageSelectBean> imageList;
    public Context context;

    public PlusSelectImageAdapter(Context context, List<PlusImageSelectBean> imageList) {
        this.imageList = imageList;
        this.context = context;
    }


    //define interface
    public static interface ImageSelectListener {
        /**
         * Called from the delete icon. The caller is expected to update imageList and notify the
         * adapter.
         */
        void onDeleteClick(View view, int position);

        void onImageClick(View view, int position);
    }

    public ImageSelectListener imageSelectListener;


    @Override
    public int getItemCount() {
        return imageList.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull PlusSelectImageAdapterViewHolder holder, int position) {
        PlusImageSelectBean bean = imageList.get(position);
        // The image always loads, so a slot without data still shows whatever bitmap its bean
        // holds.
        Glide.with(context).load(bean.getBitmap()).into(holder.addImage);
        // The delete icon is hidden for a slot without data, so only filled slots can be deleted.
        if (false == bean.isHasData()) {
            holder.deleteImage.setVisibility(View.GONE);
        } else {
            holder.deleteImage.setVisibility(View.VISIBLE);
        }

        // The handlers call the listener without a null check, so setImageSelectListener must be
        // called before any tap.
        holder.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageSelectListener.onDeleteClick(holder.itemView, position);
            }
        });

        holder.addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is fixed at bind time and can be stale after items move until the row
                // is rebound.
                imageSelectListener.onImageClick(holder.itemView, position);
            }
        });

    }

    @NonNull
    @Override
    public PlusSelectImageAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_plus_select_image, parent, false);
        return new PlusSelectImageAdapterViewHolder(item);
    }

    public static class PlusSelectImageAdapterViewHolder extends RecyclerView.ViewHolder {
        public ImageView addImage;
        public ImageView deleteImage;
        public FrameLayout addImageLayout;


        public PlusSelectImageAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            addImageLayout = itemView.findViewById(R.id.adapter_plus_add_img_lay);
            addImage = itemView.findViewById(R.id.plus_add_img);
            deleteImage = itemView.findViewById(R.id.plus_add_img_delete);
        }


    }

    public void setImageSelectListener(ImageSelectListener imageSelectListener) {
        this.imageSelectListener = imageSelectListener;
    }

}
