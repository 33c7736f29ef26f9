// Stand-in for ZXingLite 1.x (com.king.zxing, not served): the scanning screen that apps extend.
// There is no camera here: the screen's CaptureHelper receives decoded texts (see CaptureHelper.onDecoded).
package com.king.zxing;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class CaptureActivity extends AppCompatActivity {
    /** The extra under which the default handling returns the scanned text. */
    public static final String KEY_RESULT = "SCAN_RESULT";

    private CaptureHelper captureHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        captureHelper = new CaptureHelper(this);
    }

    /** The screen's layout. */
    public int getLayoutId() {
        throw new IllegalStateException("a capture screen names its layout");
    }

    public CaptureHelper getCaptureHelper() {
        return captureHelper;
    }

    /**
     * A code was scanned. Returning true means the screen handled it; false (the default) hands it
     * back to the caller under {@link #KEY_RESULT} and closes the screen.
     */
    public boolean onResultCallback(String result) {
        return false;
    }

    void deliver(String result) {
        if (!onResultCallback(result)) {
            setResult(RESULT_OK, new Intent().putExtra(KEY_RESULT, result));
            finish();
        }
    }
}
