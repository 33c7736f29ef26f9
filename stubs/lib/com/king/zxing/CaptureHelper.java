// Stand-in for ZXingLite 1.x (com.king.zxing, not served): the scanner's settings and its result path.
package com.king.zxing;

import com.google.zxing.BarcodeFormat;

import java.util.Collection;

public class CaptureHelper {
    private final CaptureActivity activity;
    boolean playBeep;
    boolean vibrate;
    boolean supportVerticalCode;
    boolean fullScreenScan;
    boolean continuousScan;
    boolean supportLuminanceInvert;
    boolean supportAutoZoom;
    Collection<BarcodeFormat> decodeFormats;

    CaptureHelper(CaptureActivity activity) {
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

    public CaptureHelper supportVerticalCode(boolean supportVerticalCode) {
        this.supportVerticalCode = supportVerticalCode;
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

    public CaptureHelper decodeFormats(Collection<BarcodeFormat> decodeFormats) {
        this.decodeFormats = decodeFormats;
        return this;
    }

    public CaptureHelper supportLuminanceInvert(boolean supportLuminanceInvert) {
        this.supportLuminanceInvert = supportLuminanceInvert;
        return this;
    }

    public CaptureHelper supportAutoZoom(boolean supportAutoZoom) {
        this.supportAutoZoom = supportAutoZoom;
        return this;
    }

    /**
     * The camera's decoder found a code of the given format. Codes of formats the screen did not ask
     * for are ignored.
     */
    public void onDecoded(String text, BarcodeFormat format) {
        if (decodeFormats != null && !decodeFormats.contains(format)) {
            return;
        }
        activity.deliver(text);
    }
}
