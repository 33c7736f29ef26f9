/*
 * Loads an image URL into an ImageView with Glide. It shows the loading resource until the image
 * arrives and the error resource if the load fails, and it caches both original and transformed
 * data on disk.
 */
package com.norvivik.smarthome.ui.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class GlideUtils {


    public static void loadImage(ImageView imageView,String url,int loading,int error) {
            Glide.with(imageView.getContext()).load(url)
                    .placeholder(loading)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(error)
                    .into(imageView);
    }




}
