/*
 * A full-screen camera QR scanner, launched for a result, that decodes one code with
 * ZXingScannerView. It returns the code's text under EXTRA_SCAN_RESULT with RESULT_OK and closes.
 * The camera starts in onCreate when the permission is already held, or after the permission is
 * granted. onResume restarts it and onPause stops it, so it follows the screen's visibility. A
 * refused permission shows a toast and finishes without setting a result, so the caller receives
 * RESULT_CANCELED.
 */
package com.welbefen.ajjyplusbluetooth.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.welbefen.ajjyplusaarmain.R;
import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class PlusScanActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {
    public ZXingScannerView scannerView;

    public static final int REQUEST_CAMERA_PERMISSION = 1001;
    /**
     * The caller reads this key by its literal value "scan_result", so the two must stay equal.
     */
    public static final String EXTRA_SCAN_RESULT = "scan_result";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plus_scanner);

        scannerView = findViewById(R.id.scanner_view);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // 如果没有相机权限，请求权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        } else {
            startScanning();
        }
    }

    private void startScanning() {
        // The handler is registered before the camera starts, so the first decoded frame reaches
        // handleResult.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (scannerView != null) {
            scannerView.stopCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScanning();
            } else {
                // 权限被拒绝，提示用户无法扫描二维码
                Toast.makeText(this, "相机权限被拒绝，无法扫描", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the camera start is issued here on every
        // return to the screen, pairing with stopCamera in onPause.
        if (scannerView != null) {
            scannerView.setResultHandler(this); // 确保结果处理器被正确设置
            scannerView.startCamera(); // 重启扫描
        }
    }

    @Override
    public void handleResult(Result result) {
        String scanResult = result.getText(); // 获取扫描结果

        // 返回扫描结果
        Intent resultIntent = new Intent();
        resultIntent.putExtra(EXTRA_SCAN_RESULT, scanResult);
        // The result is set before finish so the launching activity receives it in
        // onActivityResult.
        setResult(RESULT_OK, resultIntent);
        finish(); // 关闭扫描界面
    }
}
