/*
 * Loads a remote image into an ImageView through Glide, joining picture_prefix with the model
 * string and picking fixed drawables for the placeholder shown while loading and the error image
 * shown on failure. The overloads differ only in the Glide scope they pass (Context, Activity,
 * FragmentActivity or framework Fragment) and in the drawables they choose, and every withB
 * overload uses error_small for both slots. Passing an Activity or Fragment lets Glide tie the
 * request to that component's lifecycle.
 */
package com.norvivik.smarthome.common.util;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.norvivik.smarthome.R;

import com.bumptech.glide.Glide;

public class ImageUtil {
	public static final String picture_prefix = "";

	public static void with(@NonNull Context context, String model, ImageView view) {
		// A null model is replaced by an empty string, so the concatenation never puts the literal
		// text "null" after the prefix.
		String url = picture_prefix + (model == null ? "" : model);
		Glide.with(context).load(url).error(R.mipmap.ic_video_custom).placeholder(R.mipmap.ic_video_custom).into(view);
	}
	public static void withB(@NonNull Context context, String model, ImageView view) {
		String url = picture_prefix + (model == null ? "" : model);
		Glide.with(context).load(url).placeholder(R.drawable.error_small).error(R.drawable.error_small).into(view);
	}

	/**
	 * Only defaultImage varies. It goes to placeholder, while error stays ic_video_custom.
	 */
	public static void with(@NonNull Context context, String model, ImageView view, int defaultImage) {
		String url = picture_prefix + (model == null ? "" : model);
		Glide.with(context).load(url).error(R.mipmap.ic_video_custom).placeholder(defaultImage).into(view);
	}

	public static void withB(@NonNull Activity activity, String model, ImageView view) {
		String url = picture_prefix + (model == null ? "" : model);
		Glide.with(activity).load(url).placeholder(R.drawable.error_small).error(R.drawable.error_small).into(view);
	}

	/**
	 * Shows ic_video_custom_off, rather than ic_video_custom, as both placeholder and error
	 * drawable.
	 */
	public static void with(@NonNull Context context, String model, ImageView view, String isOnLine) {
		String url = picture_prefix + (model == null ? "" : model);

			Glide.with(context).load(url).error(R.mipmap.ic_video_custom_off).placeholder(R.mipmap.ic_video_custom_off).into(view);

	}

	//fragment activity中
	public static void withB(@NonNull FragmentActivity activity, String model, ImageView view) {
		String url = picture_prefix + (model == null ? "" : model);
		Glide.with(activity).load(url).error(R.drawable.error_small).placeholder(R.drawable.error_small).into(view);
	}


	//fragment activity中
	public static void with(@NonNull FragmentActivity activity, String model, ImageView view) {
		String url = picture_prefix + (model == null ? "" : model);
		Glide.with(activity).load(url).error(R.mipmap.head).placeholder(R.mipmap.head).into(view);
	}

	//fragment 中
	public static void withB(@NonNull Fragment fragment, String model, ImageView view) {
		String url = picture_prefix + (model == null ? "" : model);
		Glide.with(fragment).load(url).error(R.drawable.error_small).placeholder(R.drawable.error_small).into(view);
	}

	/**
	 * Takes the framework android.app.Fragment imported above, not the androidx one, and unlike
	 * the other with overloads shows error_small in both slots.
	 */
	public static void with(@NonNull Fragment fragment, String model, ImageView view) {
		String url = picture_prefix + (model == null ? "" : model);
		Glide.with(fragment).load(url).error(R.drawable.error_small).placeholder(R.drawable.error_small).into(view);
	}


	/**
	 * failImage goes to error and defaultImage to placeholder, the reverse of their order in the
	 * parameter list.
	 */
	public static void with(@NonNull Context context, String model, ImageView view, int defaultImage, int failImage) {
		String url = picture_prefix + (model == null ? "" : model);
		Glide.with(context).load(url).error(failImage).placeholder(defaultImage).into(view);
	}


}
