/*
 * QR scanning screen built on the zxing CaptureActivity. onCreate sets the camera helper to QR
 * formats only, with vibration and no beep, full-screen, single rather than continuous scanning.
 * Besides the camera, rl_1 lets the user pick a gallery image, which is decoded with QRCodeReader,
 * and rl_2 opens SetCommonActivity to type a serial number. Both of these routes return to the
 * caller with RESULT_OK and the text under "qr_scan_result", then finish. Camera results are left
 * to the base class through onResultCallback.
 */
package com.norvivik.smarthome.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.myzxing.BitmapUtil;
import com.norvivik.smarthome.common.myzxing.RGBLuminanceSource;
import com.norvivik.smarthome.common.util.DateUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.king.zxing.CaptureActivity;

import com.king.zxing.DecodeFormatManager;

import java.util.Hashtable;

public class CustomCaptureActivity extends CaptureActivity {

    public ImageView back;
    public RelativeLayout rl_1, rl_2;
    /**
     * Request code for the gallery pick; the serial entry screen uses 101.
     */
    public static final int REQUEST_CODE_SCAN_GALLERY = 100;

    /**
     * Holds the last gallery image, decoded by BitmapUtil.decodeUri with 1000 by 1000 size
     * arguments.
     */
    public Bitmap scanBitmap;

    public ProgressDialog mProgress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_capture;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are routed here; a cancelled pick or entry goes straight to the
        // base class.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SCAN_GALLERY:
                    handleAlbumPic(data);
                    break;
                case 101:
                    // The typed serial comes back under "change" and is returned under the same
                    // "qr_scan_result" key as a scan, so the caller receives it the same way.
                    String serial = data.getStringExtra("change");
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("qr_scan_result", serial);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        }
        // The base class sees every result, after this class's own routing.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void handleAlbumPic(Intent data) {
            final Uri uri = data.getData();
            mProgress = new ProgressDialog(CustomCaptureActivity.this);
            mProgress.setMessage("正在扫描...");
            // Not cancellable, so the dialog stays up until scanningImage returns and it is
            // dismissed.
            mProgress.setCancelable(false);
            mProgress.show();

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Result result = scanningImage(uri);
                    mProgress.dismiss();

                    // A null result covers both a null uri and every caught decode failure, all
                    // shown with the same toast, and the screen stays open for another try.
                    if (result != null) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("qr_scan_result", result.getText());
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Toast.makeText(CustomCaptureActivity.this, "识别失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
    }

    /**
     * 扫描二维码图片的方法
     */
    public Result scanningImage(Uri uri) {
        if (uri == null) {
            return null;
        }
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        // Asks the reader to read the QR payload bytes as UTF-8 text.
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8");

        scanBitmap = BitmapUtil.decodeUri(CustomCaptureActivity.this, uri, 1000, 1000);
        // The pixels pass through the project's RGBLuminanceSource and a HybridBinarizer before QR
        // decoding.
        RGBLuminanceSource source = new RGBLuminanceSource(scanBitmap);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {
            // Not-found, checksum and format failures are each printed and turned into null; other
            // exceptions are not caught here.
            return reader.decode(binaryBitmap, hints);

        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCaptureHelper().playBeep(false).vibrate(true).supportVerticalCode(true).fullScreenScan(true).continuousScan(false)
                .decodeFormats(DecodeFormatManager.QR_CODE_FORMATS).supportLuminanceInvert(false).supportAutoZoom(true);
        back = findViewById(R.id.btn_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rl_1 = findViewById(R.id.rl_1);
        rl_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                innerIntent.setType("image/*");
                startActivityForResult(innerIntent, REQUEST_CODE_SCAN_GALLERY);
            }
        });
        rl_2 = findViewById(R.id.rl_2);
        rl_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DateUtil.doubleCheck filters rapid repeat taps. The entry screen is opened with
                // remark "序列号" and type "serial", and its reply returns under request code 101.
                if (DateUtil.doubleCheck()) {
                    Intent intent = new Intent(CustomCaptureActivity.this, SetCommonActivity.class);
                    intent.putExtra("remark", "序列号");
                    intent.putExtra("type", "serial");
                    startActivityForResult(intent, 101);
                }
            }
        });
    }

    @Override
    public boolean onResultCallback(String result) {
        return super.onResultCallback(result);
    }

}
