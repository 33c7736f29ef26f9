/*
 * Runs the device-search screen for one gateway. It sends a "permitjoin" command to the gateway
 * over TCP, and also over MQTT when Config.isWifiConnected reports true for the gateway key. It
 * then collects "device_new" reports from that gateway into a list with no repeated MAC address,
 * and hands the list to SelectManageActivity. Results come back through EventBus: a successful
 * "permitjoin_reply" starts a countdown, and the countdown reopens the window or asks the user
 * what to do near its end. A password-gated popup lets the user reopen the window on a chosen
 * channel.
 */
package com.norvivik.smarthome.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.CountDownTimerUtils;
import com.norvivik.smarthome.common.util.CustomPopWindow;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.DeviceNewBean;
import com.norvivik.smarthome.model.bean.QuryWanofHomeBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.presenter.BindWanPresenter;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.thread_m.ExecutorManager;
import com.norvivik.smarthome.ui.WaveView;
import com.norvivik.smarthome.ui.adapter.ZigBeeAdapter;
import com.norvivik.smarthome.ui.dialog.TipLanScanDialog;
import com.norvivik.smarthome.ui.widgets.PayKeyboardView;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

import java.io.Serializable;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Must be started through start() so that the intent carries the gateway bean. Every command and
 * event filter reads gwno and gwtype from that bean.
 */
public class OpenWindowActivity extends BaseActivity {
    public View mViewBack;
    public RecyclerView rv_lan;
    public ZigBeeAdapter zigBeeAdapter;
    /**
     * The same list instance is handed to the adapter, so adding to it and calling setDatas
     * refreshes what is shown.
     */
    public List<DeviceNewBean> udpReceiveBeanList;
    public Button bt_ok;
    public QuryWanofHomeBean.DatasBean datasBean;
    public BindWanPresenter bindWanPresenter;
    public int mtime = 0;//控制打开多少秒
    public RelativeLayout title_right_bg;
    public TextView title_tv_right;
    public String homeId;
    /**
     * MAC addresses already seen, checked before a reported device is added to udpReceiveBeanList.
     */
    public List<String> udpIdentification;
    public CountDownTimerUtils mCountDownTimerUtils;
    public TextView count_down_text;
    public TipLanScanDialog lanScanDialog;
    /**
     * Remaining milliseconds from the last countdown tick. It stays 0 until a successful reply has
     * started a timer and it has ticked, and the "lan_open_window" handler relies on that.
     */
    public long millisUntilTime = 0;
    public DatagramPacket packet;
    public DatagramSocket socket;

    /**
     * Uses request code 160, the same code onActivityResult checks when passing success back up
     * the chain.
     */
    public static void start(Activity context, QuryWanofHomeBean.DatasBean datasBean) {
        Intent intent = new Intent(context, OpenWindowActivity.class);
        intent.putExtra("qurywanofhomebean", datasBean);
        context.startActivityForResult(intent, 160);
    }


    /**
     * Default variant, which passes channel 255 to the command builder.
     */
    private void controlWindow(int time) {
        controlWindow(time, 255);
    }

    private void controlWindow(int time, int channel) {
        // Any running countdown is cancelled first, so a new command never overlaps an old timer.
        if (mCountDownTimerUtils != null) mCountDownTimerUtils.cancel();
        // Remembered so the "permitjoin_reply" handler knows how long a countdown to start; 0
        // means the window was closed and no timer starts.
        mtime = time;
        int req = Utils.getReq();
        JSONObject jsonObject = ActionUtil.controlWindow(time, req, channel, "permitjoin");
        byte[] bytes = SocketSendMessageUtils.setConversion(jsonObject.toString(), datasBean.getGwno() + datasBean.getGwtype(), "permitjoin");
        String mqttMsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + datasBean.getGwtype() + "/" + datasBean.getGwno() + "/");
        // The built MQTT message is also stored under "mqttmsg" in shared preferences before
        // sending.
        SharedPreUtil.saveString(getApplicationContext(), "mqttmsg", mqttMsg);
        TaskCenter.sharedCenter().send(bytes, datasBean.getGwno() + datasBean.getGwtype());
        // TCP is always attempted; the MQTT publish only happens when this check passes for the
        // gateway key.
        if (Config.isWifiConnected(this, datasBean.getGwno() + datasBean.getGwtype())) {
            MqttUtil.getInstance().publish(mqttMsg, true, 0);
        }
        // Two seconds later a "lan_open_window" event is posted. The handler reads the seconds
        // from getObj and the channel from getMsg_id, and may resend the command if no reply has
        // arrived yet.
        ExecutorManager.getInstance().request(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                EventBus.getDefault().post(new AnyEventType("lan_open_window", channel, 1102, time));
            }
        });
    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_openwindow;
    }

    @Override
    public void initView() {
        // If the extra is missing, initPermitjoin is skipped and no command is sent.
        datasBean = (QuryWanofHomeBean.DatasBean) getIntent().getSerializableExtra("qurywanofhomebean");
        Logger.d("Logger", "OpenWindowActivity_log:initView:" + new Gson().toJson(datasBean));
        udpReceiveBeanList = new ArrayList<>();
        udpIdentification = new ArrayList<>();
        TextView title_tv = ((TextView) findView(R.id.title_tv));
        title_tv.setText("设备搜索");//设置标题

        WaveView waveView = findViewById(R.id.wv);
        waveView.setDuration(5000);
        waveView.setStyle(Paint.Style.FILL);
        waveView.setColor(Color.WHITE);
        waveView.setInterpolator(new LinearOutSlowInInterpolator());
        waveView.start();
        waveView.setKeepScreenOn(true);


        rv_lan = findView(R.id.rv_lan);
        bt_ok = findView(R.id.bt_ok);
        rv_lan.setLayoutManager(new LinearLayoutManager(this));
        zigBeeAdapter = new ZigBeeAdapter(this, null);
        rv_lan.setAdapter(zigBeeAdapter);
        // Binds the shared, still empty list; later additions reuse this reference.
        zigBeeAdapter.setDatas(udpReceiveBeanList);


        mViewBack = findView(R.id.title_left_bg);
        mViewBack.setOnClickListener(this);
        title_right_bg = findView(R.id.title_right_bg);
        title_tv_right = findView(R.id.title_tv_right);
        title_tv_right.setText("信道");
        count_down_text = findView(R.id.count_down_text);
        title_right_bg.setVisibility(View.VISIBLE);
        if (datasBean != null) {
            initPermitjoin(datasBean);
        } else {
            Logger.d("Logger", "OpenWindowActivity_log:initView: datasBean==null");
        }


    }

    @Override
    public void initListener() {
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list only shows a toast. Otherwise the found devices and the gateway
                // bean are forwarded with request code 160.
                if (udpReceiveBeanList.size() == 0) {
                    Toast.makeText(getContext(), "没有搜索到设备", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getContext(), SelectManageActivity.class);
                    intent.putExtra("udpReceiveBeanList", (Serializable) udpReceiveBeanList);
                    intent.putExtra("qurywanofhomebean", datasBean);
                    getActivity().startActivityForResult(intent, 160);
                }
            }
        });
        // The channel popup opens only when a gateway bean is present.
        title_tv_right.setOnClickListener((v) -> {
            if (datasBean == null) return;
            showWindow(v);
        });
    }


    /**
     * Clears earlier results and opens the window for 180 seconds. The parameter is not read; the
     * field bean is used instead.
     */
    public void initPermitjoin(QuryWanofHomeBean.DatasBean datasBean) {

        udpReceiveBeanList.clear();
        Logger.d("Logger", "OpenWindowActivity_log:initPermitjoin: ----------------");
        controlWindow(180);


    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view, int position) {
        int viewId = view.getId();
        if (viewId == R.id.title_left_bg) {
                finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sends duration 0 when the screen is destroyed. Its delayed event carries 0 seconds, so
        // the resend check in the event handler does not fire for it.
        controlWindow(0);

    }

    /**
     * Runs on the main thread, so the adapter and views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void EventBus(AnyEventType event) {
        switch (event.getCmd()) {
            case "device_new":
                String fromJson = "";
                ReportBean bean = (ReportBean) event.getObj();
                // Only reports from this screen's gateway number are accepted.
                if (bean.getGwno().equals(datasBean.getGwno())) {
                    fromJson = bean.getGjson();
                    DeviceNewBean deviceNewBean = new Gson().fromJson(fromJson, DeviceNewBean.class);
                    // Duplicates are dropped by MAC, so a device that reports twice appears once.
                    if (!udpIdentification.contains(deviceNewBean.getMac())) {
                        udpIdentification.add(deviceNewBean.getMac());
                        udpReceiveBeanList.add(deviceNewBean);
                        zigBeeAdapter.setDatas(udpReceiveBeanList);
                    }
                }
                break;
            case "permitjoin_reply":
                bean = (ReportBean) event.getObj();
                Logger.d("Logger", "OpenWindowActivity_log:EventBus:" + new Gson().toJson(bean));
                // Matches both the gateway number and the gateway type before acting.
                if (bean != null && bean.getGwno().equals(datasBean.getGwno())
                        && bean.getGtype() == datasBean.getGwtype()) {
                    // A matching reply always cancels the old timer, even when its code signals
                    // failure.
                    if (mCountDownTimerUtils != null) mCountDownTimerUtils.cancel();
                    int code = event.getCode();
                    if (code == 0) {
                        // Timer length is mtime seconds ticking every second; for 180 this gives
                        // 180000 ms and about 180 ticks.
                        if (mtime != 0) {
                            mCountDownTimerUtils = new CountDownTimerUtils(count_down_text, mtime * 1000, 1000, "") {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    super.onTick(millisUntilFinished);
                                    millisUntilTime = millisUntilFinished;
                                    // With under 3000 ms left and nothing found, a retry/exit
                                    // dialog is shown, reusing it while it is still showing. If
                                    // devices were found, the window is simply reopened for 180
                                    // seconds, and controlWindow cancels this timer.
                                    if (millisUntilFinished < 3000 && udpReceiveBeanList.size() == 0) {
                                        if (lanScanDialog == null || !lanScanDialog.isShowing()) {
                                            lanScanDialog = new TipLanScanDialog(getContext(), 0);
                                            lanScanDialog.show();
                                            lanScanDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                            lanScanDialog.getWindow().setGravity(Gravity.BOTTOM);
                                            lanScanDialog.setListener(new TipLanScanDialog.ITipDialogListener() {
                                                @Override
                                                public void clickLeft() {
                                                    // Retry reopens the window for 180 seconds, which
                                                    // also cancels the current timer, then closes the
                                                    // dialog.
                                                    controlWindow(180);
                                                    lanScanDialog.dismiss();
                                                }

                                                @Override
                                                public void clickRight() {
                                                    finish();
                                                }
                                            });
                                        }
                                    } else if (millisUntilFinished < 3000) {
                                        //搜索到设备直接打开窗口
                                        controlWindow(180);
                                    }
                                }
                            };
                            mCountDownTimerUtils.start();
                        }
                    } else {
                        Toast.makeText(getContext(), "搜索失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // Follow-up to controlWindow's delayed post. Seconds is the duration that was sent.
            case "lan_open_window":
                int seconds = (int) event.getObj();
                // Resends only when the sent duration was 180 with code 1102 and no countdown has
                // ticked yet, meaning no successful reply. The retry uses 175, so its own
                // follow-up event fails this test and the resend happens at most once per 180
                // request.
                if (event.getCode() == 1102 && seconds == 180 && millisUntilTime == 0) {
                    controlWindow(175, event.getMsg_id());
                }
                break;
        }


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result from SelectManageActivity (request 160) is passed back as RESULT_OK,
        // and this screen closes.
        if (resultCode == RESULT_OK) {
            if (requestCode == 160) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }

    /**
     * Wires the channel-password popup that showWindow created.
     */
    private void handlerView(View view, CustomPopWindow build) {
        PayKeyboardView payKeyboardView = view.findViewById(R.id.inputKey);
        EditText showEdit = view.findViewById(R.id.showEdit);
        // Tapping outView or cancel dismisses the popup.
        view.findViewById(R.id.outView).setOnClickListener(listener -> {
            build.dissmiss();
        });
        view.findViewById(R.id.cancel).setOnClickListener(listener -> {
            build.dissmiss();
        });
        // Empty listeners make these views clickable, so taps on them are consumed by those views
        // and not handled elsewhere.
        view.findViewById(R.id.inputlayout).setOnClickListener(listener -> {
        });
        view.findViewById(R.id.inputKey).setOnClickListener(listener -> {
        });
        // Input must be exactly six digits and equal the fixed code. Only then is the popup closed
        // and the channel picker opened; otherwise a toast explains the error.
        view.findViewById(R.id.confirm).setOnClickListener(listener -> {

            String inputNumber = payKeyboardView.getInputNumber();

            if (!TextUtils.isEmpty(inputNumber) && inputNumber.length() == 6) {
                if (inputNumber.equals("300155")) {
                    build.dissmiss();
                    initShowDialog();
                } else {
                    ToaskUtil.show(getContext(), "密码错误");
                }
            } else {
                ToaskUtil.show(getContext(), "请输入正确信道密码");
            }

        });

        // Mirrors each keypad update into the visible edit field.
        payKeyboardView.setOnItemClickListener((integer) -> {
            showEdit.setText(integer);
        });
    }

    /**
     * Bottom dialog with a wheel of channels; confirming reopens the window for 180 seconds on the
     * chosen channel.
     */
    private void initShowDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_add_channel_select, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(inflate);
        AlertDialog dialog = builder.create();
        dialog.show();

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        inflate.findViewById(R.id.tv_item_left).setOnClickListener(listener -> {
            dialog.dismiss();
        });

        WheelView wheelView = inflate.findViewById(R.id.wheelview);
        wheelView.setCyclic(false);
        wheelView.setTextColorOut(Color.parseColor("#D4D4D4"));
        wheelView.setTextColorCenter(Color.parseColor("#268CFF"));
        wheelView.setTextSize(24.0f);
        wheelView.setDividerType(WheelView.DividerType.WRAP);
        wheelView.setDividerColor(Color.TRANSPARENT);
        // The list holds "信道0" and then "信道11" through "信道26", 17 entries in all.
        List<String> list = new LinkedList<>();
        list.add("信道0");
        for (int i = 11; i < 26 + 1; i++) {
            list.add("信道" + i);

        }

        wheelView.setAdapter(new ArrayWheelAdapter<String>(list));
        // A one-element array so the anonymous listener can update it. It defaults to "0", which
        // is also what confirming without scrolling sends.
        String[] channel = new String[]{"0"};
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Removes the prefix to leave the number: index 0 gives "0", index 1 gives "11",
                // index 16 gives "26".
                channel[0] = list.get(index).replace("信道", "");
            }
        });
        inflate.findViewById(R.id.tv_item_right).setOnClickListener((listener) -> {

            // Parsing cannot fail, because every entry is "信道" followed by digits.
            controlWindow(180, Integer.parseInt(channel[0]));
            dialog.dismiss();
        });
    }

    /**
     * Full-screen popup anchored at the bottom with a background dimmed to 0.7.
     */
    private void showWindow(View view) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.popup_channel_window_layout, null);

        CustomPopWindow build = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(inflate)
                .setFocusable(true)
                .setOutsideTouchable(false)
                .enableBackgroundDark(true)
                .size(1.0f, 1.0f)
                .setAnimationStyle(R.style.CustomPopWindowStyle)
                .setBgDarkAlpha(0.7f)
                .create().showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Listeners are attached after showing, through the same inflated view.
        handlerView(inflate, build);

    }

}
