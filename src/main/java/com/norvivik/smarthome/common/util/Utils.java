/*
 * Static helpers whose only shared state is the request counter. They make ids for messages and
 * links, map scene codes to icons, colors and backgrounds, convert between HSV and RGB through
 * android.graphics.Color, and walk a view tree to attach one click listener to every button-like
 * view.
 */
package com.norvivik.smarthome.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.norvivik.smarthome.R;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 杂项工具：请求序号、场景图标与颜色、颜色空间换算、按钮点击注册。
 */
public class Utils {
    /**
     * Seeded from the clock modulo 100000, so each process starts its sequence somewhere in
     * 1..100000 after the first increment.
     */
    private static final AtomicInteger REQ = new AtomicInteger((int) (System.currentTimeMillis() % 100000));

    /** 下一个请求序号（msg_id），递增，始终为正 */
    public static int getReq() {
        int r = REQ.incrementAndGet();
        // Wraps to 1 well before Integer.MAX_VALUE, so the value never turns negative.
        if (r >= 2000000000) {
            REQ.set(1);
            r = 1;
        }
        return r;
    }

    /** 32 位无横线的随机串 */
    public static String getUUid() {
        // A random UUID with its four hyphens removed.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** 联动 id 的主体部分（调用方加前缀 "a"）：当前秒数加三位随机数 */
    public static String getLinkid() {
        // Zero padding keeps the suffix at three digits, e.g. a random 7 becomes "007", so the id
        // is the seconds value followed by exactly three digits.
        return (System.currentTimeMillis() / 1000) + String.format("%03d", (int) (Math.random() * 1000));
    }

    /** 场景图片编号 "0".."9" 对应的图标，其余用灯光图标 */
    public static Drawable getDrawable(Context context, String picture) {
        int res;
        // null is mapped to "" because switching on a null String throws. Codes outside "0".."8",
        // including "9", get the light icon.
        switch (picture == null ? "" : picture) {
            case "0": res = R.mipmap.home_back; break;
            case "1": res = R.mipmap.home_out; break;
            case "2": res = R.mipmap.home_read; break;
            case "3": res = R.mipmap.home_dinner; break;
            case "4": res = R.mipmap.home_game; break;
            case "5": res = R.mipmap.home_visit; break;
            case "6": res = R.mipmap.home_sleep; break;
            case "7": res = R.mipmap.home_up; break;
            case "8": res = R.mipmap.home_tv; break;
            default: res = R.mipmap.home_light; break;
        }
        return context.getResources().getDrawable(res);
    }

    /** 场景颜色编号 "0".."4"：蓝、咖啡、绿、橘、红 */
    public static int getSceneColor(Context context, String colour) {
        Resources r = context.getResources();
        // Same null guard. "0" and any unknown code fall to blue.
        switch (colour == null ? "" : colour) {
            case "1": return r.getColor(R.color.scene_coffee_tint);
            case "2": return r.getColor(R.color.scene_green_tint);
            case "3": return r.getColor(R.color.scene_orange_tint);
            case "4": return r.getColor(R.color.scene_red_tint);
            default: return r.getColor(R.color.blue_0);
        }
    }

    public static Drawable getBgDrawable(Context context, String colour) {
        Resources r = context.getResources();
        // Uses the same codes as getSceneColor, so a scene's tint and background match.
        switch (colour == null ? "" : colour) {
            case "1": return r.getDrawable(R.drawable.bg_scene_coffee);
            case "2": return r.getDrawable(R.drawable.bg_scene_green);
            case "3": return r.getDrawable(R.drawable.bg_scene_orange);
            case "4": return r.getDrawable(R.drawable.bg_scene_red);
            default: return r.getDrawable(R.drawable.bg_scene_blue);
        }
    }

    /** h 0-360，s、b 0-1，返回 {r,g,b} 0-255 */
    public static int[] hsb2rgb(float h, float s, float b) {
        // Hue wraps at 360, e.g. 400 becomes 40, and s and b are clamped to 0..1. For example, h
        // 0, s 1, b 1 gives {255, 0, 0}.
        int c = Color.HSVToColor(new float[]{h % 360f, Math.max(0f, Math.min(1f, s)), Math.max(0f, Math.min(1f, b))});
        return new int[]{Color.red(c), Color.green(c), Color.blue(c)};
    }

    /** 返回 {h 0-360, s 0-1, b 0-1} */
    public static float[] rgb2hsb(int r, int g, int b) {
        float[] hsv = new float[3];
        // Fills hsv in place with hue in degrees and saturation and value in 0..1.
        Color.RGBToHSV(r, g, b, hsv);
        return hsv;
    }

    /**
     * 给 root 下的所有按钮（Button、ImageButton 和 id 以 btn_ 开头的控件）设置点击监听。
     */
    public static void findButtonAndSetOnClickListener(View root, View.OnClickListener listener) {
        if (root == null) {
            return;
        }
        // A ViewGroup that is itself a button gets the listener and still has its children walked,
        // depth first.
        if (root instanceof Button || root instanceof ImageButton || isBtnId(root)) {
            root.setOnClickListener(listener);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                findButtonAndSetOnClickListener(group.getChildAt(i), listener);
            }
        }
    }

    private static boolean isBtnId(View v) {
        if (v.getId() == View.NO_ID) {
            return false;
        }
        try {
            // Ids generated at runtime have no resource entry and throw NotFoundException, which
            // counts as not a button.
            return v.getResources().getResourceEntryName(v.getId()).startsWith("btn_");
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }
}
