/*
 * Sends text or an image to a WeChat chat through the WeChat SDK. Construction registers the app
 * id once. Each share method checks that WeChat is installed and that there is content, builds a
 * WXMediaMessage, and hands it to send. For images it also attaches a thumbnail scaled down to at
 * most THUMB_SIZE on the long side. send targets the single-chat scene and logs only whether the
 * request was dispatched.
 */
package com.an.common.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享（发送给微信好友）。
 * 分享结果回到 wxapi.WXEntryActivity，所以 APP_ID 与它注册的一致。
 */
public class PlusWXShareUtils {

    /**
     * The same id is passed to createWXAPI and registerApp, so shares fail unless it matches the
     * id registered for this app package.
     */
    public static final String APP_ID = "YOUR_WX_APP_ID";
    /**
     * 缩略图边长上限（微信要求缩略图数据不超过 32K）
     */
    public static final int THUMB_SIZE = 150;

    public Context context;
    public IWXAPI wxApi;

    public PlusWXShareUtils(Context context) {
        // The application context is kept so this helper does not hold on to an Activity.
        this.context = context.getApplicationContext();
        // The final true asks the SDK to verify the app signature.
        wxApi = WXAPIFactory.createWXAPI(this.context, APP_ID, true);
        wxApi.registerApp(APP_ID);
    }

    /**
     * 分享文字给微信好友
     */
    public void wxShareTextDemo(String text) {
        if (!checkWeChat()) {
            return;
        }
        if (text == null || text.length() == 0) {
            PlusMyLogUtils.ToastMsg(context, "分享内容为空");
            return;
        }
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;
        // The description repeats the text as the summary WeChat shows for the message.
        msg.description = text;

        send(msg, "text");
    }

    /**
     * 分享图片给微信好友
     */
    public void wxShareImageDemo(Bitmap bitmap) {
        if (!checkWeChat()) {
            return;
        }
        if (bitmap == null) {
            PlusMyLogUtils.ToastMsg(context, "分享图片生成失败");
            return;
        }
        WXImageObject imageObject = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        // 按比例缩放出缩略图，长边为 THUMB_SIZE
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width > 0 && height > 0) {
            // Example: 1200×800 gives scale 150/1200 = 0.125, so the thumbnail is 150×100. A
            // 100×60 image gives min(1, 1.5) = 1 and keeps its size.
            float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(width, height));
            int thumbWidth = Math.max(1, Math.round(width * scale));
            int thumbHeight = Math.max(1, Math.round(height * scale));
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, thumbWidth, thumbHeight, true);
            msg.setThumbImage(thumb);
            // When no scaling is needed, createScaledBitmap can return the source itself.
            // Recycling then would destroy the image being shared, so only a separate thumbnail is
            // recycled.
            if (thumb != bitmap) {
                thumb.recycle();
            }
        }

        send(msg, "img");
    }

    private boolean checkWeChat() {
        if (!wxApi.isWXAppInstalled()) {
            PlusMyLogUtils.ToastMsg(context, "您还未安装微信客户端");
            return false;
        }
        return true;
    }

    private void send(WXMediaMessage msg, String type) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Prefix plus millisecond time gives each request its own transaction id.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // WXSceneSession sends to a single chat, not to Moments.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // true only means WeChat accepted the request, not that the user completed the share.
        boolean result = wxApi.sendReq(req);
        PlusMyLogUtils.ShowMsg("微信分享请求发送:" + result);
    }
}
