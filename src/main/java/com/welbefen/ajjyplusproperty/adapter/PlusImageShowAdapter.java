/*
 * Feeds a ViewPager with one ImageView per URL. instantiateItem creates the view, starts the Glide
 * load, adds the view to the container and returns the view itself as the page key.
 * isViewFromObject matches by identity, and destroyItem removes that same view.
 */
package com.welbefen.ajjyplusproperty.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.welbefen.ajjyplusaarmain.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class PlusImageShowAdapter extends PagerAdapter {
    public Context context;
    public String[] imageUrls;
    /**
     * The count is fixed at construction from the array length, so later changes to imageUrls do
     * not change the page count. A null array throws in the constructor.
     */
    public int count;

    public PlusImageShowAdapter(Context context, String[] imageUrls) {
        super();
        this.count = imageUrls.length;
        this.context = context;
        this.imageUrls = imageUrls;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);

    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(context);

        if (imageUrls != null) {
            // Empty strings are skipped and leave a blank page, and a failed load shows the error
            // drawable. A null element throws on equals.
            if (!imageUrls[position].equals("")) {
                Glide.with(context).load(imageUrls[position])
                        .apply(RequestOptions.errorOf(R.drawable.plus_ic_img_error))
                        .into(view);
            }
        }

        // FIT_XY stretches the image to fill the page without keeping its aspect ratio.
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
        return arg0 == arg1;
    }

}
