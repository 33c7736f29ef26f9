/*
 * Supplies four fixed guide pages for a ViewPager, each a stretched ImageView showing one of the
 * plus_loading drawables. Each page view is made fresh in instantiateItem, added to the container
 * and returned as its own key. isViewFromObject matches that key by identity, and destroyItem
 * removes the view. A click on a page reports its position to PageClickListener if one is set.
 */
package com.welbefen.ajjyplusproject.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.welbefen.ajjyplusproject.R;

public class PlusFirstImageAdapter extends PagerAdapter {

    public Context context;


    public PlusFirstImageAdapter(Context context) {
        this.context = context;
    }

    public interface PageClickListener {
        void onPageClick(int position);
    }


    public void setOnPageClickListener(PageClickListener listener) {
        this.listener = listener;
    }

    /**
     * Read when a click happens, so a listener set after the pages exist still receives clicks.
     */
    public PageClickListener listener;



    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }


    @Override
    public void destroyItem(ViewGroup container, int position,  Object object) {
        container.removeView((View) object);
    }

    //给引导图片页面赋值，每一项都是固定的图片
    @Override
    public Object instantiateItem(ViewGroup container,  int position) {

        //定义一个ImageView对象，每次需要的时候，new个新的出来
        ImageView view = new ImageView(context);


        // Positions 0–3 map to plus_loading_1 through plus_loading_4; a getCount of 4 keeps
        // position within that range.
        if (position == 0) {
            view.setImageResource(R.drawable.plus_loading_1);
        }

        else if (position == 1) {
            view.setImageResource(R.drawable.plus_loading_2);
        }
        else if (position == 2) {
            view.setImageResource(R.drawable.plus_loading_3);
        }
        else if (position == 3) {
            view.setImageResource(R.drawable.plus_loading_4);
        }

        // FIT_XY stretches the image to the page size without keeping its aspect ratio.
        view.setScaleType(ImageView.ScaleType.FIT_XY);

        container.addView(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPageClick(position);
                }
            }
        });
        return view;
    }
}
