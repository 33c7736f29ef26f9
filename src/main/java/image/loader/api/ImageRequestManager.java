package image.loader.api;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * 图片加载入口：with(页面).load(文件或网址).into(ImageView)，由Glide完成加载
 */
public final class ImageRequestManager {

    private ImageRequestManager() {
    }

    /**
     * 绑定页面生命周期的图片请求，页面销毁时请求随之取消
     */
    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }
}
