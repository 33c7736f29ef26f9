/*
 * Stand-in for ZXingLite 1.x's com.king.zxing.CaptureActivity (library not served): a screen that
 * shows the layout getLayoutId() names and owns a CaptureHelper; a decoded text is returned as the
 * result extra KEY_RESULT unless onResultCallback takes it. No camera preview here.
 */
package com.king.zxing;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class CaptureActivity extends AppCompatActivity {
    public static final String KEY_RESULT = "SCAN_RESULT";
    private CaptureHelper captureHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        captureHelper = new CaptureHelper(this);
    }

    /** The screen's layout; 0 for none. */
    public int getLayoutId() {
        return 0;
    }

    public CaptureHelper getCaptureHelper() {
        return captureHelper;
    }

    /** A decoded text; return true when the screen handles it itself. */
    public boolean onResultCallback(String result) {
        return false;
    }

    void returnResult(String text) {
        setResult(RESULT_OK, new Intent().putExtra(KEY_RESULT, text));
        finish();
    }
}
