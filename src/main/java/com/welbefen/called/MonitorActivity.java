/*
 * Monitor screen that plays a live stream for the address and house number passed in the starting
 * intent, through a MonitorClient that draws into getVideoLayout. Every exit path stops the video:
 * the header back button, the hang-up button, system back, remote cancel and onPause. onStop
 * finishes the activity, so leaving the screen ends the session, and StopVideo can run more than
 * once on a single exit.
 */
package com.welbefen.called;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.welbefen.call.api.IMonitorView;
import com.welbefen.call.api.MonitorClient;
import com.welbefen.call.utlis.CommonUtils;
import com.welbefen.called.databinding.ActivityMonitorBinding;

public class MonitorActivity extends AppCompatActivity implements IMonitorView {
    public final static String logTag = "MonitorActivity";
    public ActivityMonitorBinding binding;
    public MonitorClient monitorClient = null;
    public String houseNo;
    public String address;
    public String title;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMonitorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        addWindowFlags();

        houseNo = getIntent().getStringExtra("houseNo");
        address = getIntent().getStringExtra("address");
        // An empty address is replaced by the debug server from CommonUtils; a null address is
        // passed on unchanged.
        if (address != null && address.equals("")) {
            address = CommonUtils.getDebugServer(this);
        }
        title = getIntent().getStringExtra("title");

        binding.plusSecurityHead.headTopCenterText.setText(title);

        monitorClient = new MonitorClient(this, this);

        binding.plusSecurityHead.headTopLeftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monitorClient.StopVideo();
                MonitorActivity.this.finish();
            }
        });

        binding.btnHangOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monitorClient.StopVideo();
                MonitorActivity.this.finish();
            }
        });

        // Streaming starts only after the click handlers are set, using the address and houseNo
        // read above.
        monitorClient.startMedia(address, houseNo);

    }

    @Override
    public void onRemoteCancel() {
        monitorClient.StopVideo();
        this.finish();
    }

    @Override
    public RelativeLayout getVideoLayout() {
        return binding.rlytVideoArea;
    }

    @Override
    public void onBackPressed() {
        monitorClient.StopVideo();
        super.onBackPressed();
    }

    public void addWindowFlags() {
        // translucent navigation bar (and status bar on KitKat)
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    @Override
    public void onStop() {
        // Finishing in onStop means the monitor is never resumed after it goes to the background;
        // watching again needs a fresh start.
        this.finish();
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        monitorClient.StopVideo();
    }
}
