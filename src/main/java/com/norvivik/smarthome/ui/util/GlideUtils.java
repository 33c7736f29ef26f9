package com.norvivik.smarthome.ui.util;

import android.widget.ImageView;

import f.e.a.d_2;
import f.e.a.o.k.h_2;

public class GlideUtils {


    /**
     * The url is passed as given, and loading and error are passed on unchanged.
     */
    public static void loadImage(ImageView imageView,String url,int loading,int error) {
            d_2.f(imageView.getContext())
                    .a(url)
                    .e(loading)
                    .a(h_2.a)
                    .b(error)
                    .a(imageView);
    }




}
