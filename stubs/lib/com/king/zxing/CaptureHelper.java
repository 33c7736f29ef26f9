/*
 * Stand-in for ZXingLite 1.x's com.king.zxing.CaptureHelper (library not served): the scan settings
 * the app chains, and the hand-over of a decoded text to the capture screen. There is no camera
 * here; whatever decodes a frame calls onDecoded(text).
 */
package com.king.zxing;

import com.google.zxing.BarcodeFormat;

import java.util.Collection;

public class CaptureHelper {
    private final CaptureActivity activity;
    private boolean playBeep = true;
    private boolean vibrate;
    private boolean supportVerticalCode;
    private boolean fullScreenScan;
    private boolean continuousScan;
    private boolean supportLuminanceInvert;
    private boolean supportAutoZoom = true;
    private Collection<BarcodeFormat> decodeFormats = DecodeFormatManager.QR_CODE_FORMATS;

    public CaptureHelper(CaptureActivity activity) {
        this.activity = activity;
    }

    public CaptureHelper playBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    public CaptureHelper supportVerticalCode(boolean support) {
        this.supportVerticalCode = support;
        return this;
    }

    public CaptureHelper fullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
        return this;
    }

    public CaptureHelper continuousScan(boolean continuousScan) {
        this.continuousScan = continuousScan;
        return this;
    }

    public CaptureHelper decodeFormats(Collection<BarcodeFormat> formats) {
        this.decodeFormats = formats;
        return this;
    }

    public CaptureHelper supportLuminanceInvert(boolean support) {
        this.supportLuminanceInvert = support;
        return this;
    }

    public CaptureHelper supportAutoZoom(boolean support) {
        this.supportAutoZoom = support;
        return this;
    }

    public Collection<BarcodeFormat> getDecodeFormats() {
        return decodeFormats;
    }

    public boolean isContinuousScan() {
        return continuousScan;
    }

    /**
     * A frame was decoded: the screen's onResultCallback sees it first; unless it takes it (true),
     * the screen returns the text as its result ({@link CaptureActivity#KEY_RESULT}) and closes.
     */
    public void onDecoded(String text) {
        if (!activity.onResultCallback(text)) {
            activity.returnResult(text);
        }
    }
}
