/*
 * ViewHolder that finds child views by id on first request and keeps them in a per-holder cache,
 * so repeat binds skip findViewById. The setters go through that cache and do nothing when the id
 * is not in the item layout.
 */
package com.norvivik.smarthome.common.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Cell 列表通用 ViewHolder：按 id 缓存子 View。
 */
public class RVBaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public RVBaseViewHolder(View itemView) {
        super(itemView);
    }

    public RVBaseViewHolder(int layoutId, ViewGroup parent) {
        // RecyclerView adds the item view itself, so the view is not attached here; the parent
        // only supplies layout params.
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public Context getContext() {
        return itemView.getContext();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View v = views.get(id);
        if (v == null) {
            v = itemView.findViewById(id);
            // A missing id is cached as null, so a later call searches again; the cast to T is
            // unchecked, and a wrong type fails where the caller uses the result.
            views.put(id, v);
        }
        return (T) v;
    }

    public TextView getTextView(int id) {
        return getView(id);
    }

    public ImageView getImageView(int id) {
        return getView(id);
    }

    public ProgressBar getProgressBar(int id) {
        return getView(id);
    }

    public void setText(int id, CharSequence text) {
        TextView tv = getTextView(id);
        if (tv != null) {
            tv.setText(text);
        }
    }

    public void setText(int id, CharSequence text, int color) {
        TextView tv = getTextView(id);
        if (tv != null) {
            tv.setText(text);
            tv.setTextColor(color);
        }
    }

    public void setImage(int id, int resId) {
        ImageView iv = getImageView(id);
        if (iv != null) {
            iv.setImageResource(resId);
        }
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        View v = getView(id);
        if (v != null) {
            v.setOnClickListener(listener);
        }
    }
}
