/*
 * Shows and edits a gateway's defence settings: the arming delay for the current mode, the alarm
 * delay, and how many devices are in each mode. initData parses the gateway bean from the intent,
 * and requestData sends a defence/get request over the TCP task center, plus MQTT when the
 * gateway's Wi-Fi check passes. The reply comes back through EventBus on the main thread, is
 * stored in defenceGetReply and drawn by setUI. The device rows open
 * SecuritySelectedDevicesActivity with that reply as JSON. The delay rows open a pop-up whose
 * confirmed value is sent as defence/config on a copy of the reply, and each config reply or
 * picker save triggers a fresh request.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.CustomPopWindow;
import com.norvivik.smarthome.common.util.ListUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.helper.ObjCopyUtil;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.DefenceGetReply;
import com.norvivik.smarthome.model.bean.QuryWanofHomeBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.util.TextUtil;
import com.norvivik.smarthome.ui.widgets.CommonTitleView;
import com.norvivik.smarthome.ui.widgets.PayKeyboardView;
import com.norvivik.smarthome.ui.widgets.SettingItemView;
import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SecurityPatternActivity extends BaseActivity {

    public CommonTitleView commonBar;
    public SettingItemView item1;
    /**
     * item1 edits the arming delay and item11 the alarm delay; item2 to item4 open the device
     * picker for out, home and rest, and item5 is hidden in initView.
     */
    public SettingItemView item11;

    public SettingItemView item2;
    public SettingItemView item3;
    public SettingItemView item4;
    public SettingItemView item5;
    /**
     * Raw gateway JSON, kept so it can be handed unchanged to the device picker.
     */
    public String dataJson;
    public QuryWanofHomeBean.DatasBean datasBean;
    /**
     * Mode from the intent (0 when absent): 1 selects the leave-home delay, 2 the go-home delay,
     * and any other value the rest delay; update also sends it with each config.
     */
    public int defence;
    /**
     * Latest defence/get reply; it stays null until the first reply arrives, and every row click
     * and the dialog return early while it is null.
     */
    public DefenceGetReply defenceGetReply;
    public Gson gson = new Gson();

    @Override
    public int getLayoutRes() {
        return R.layout.activity_security_pattern;
    }

    /**
     * Builds one defence/get action and sends it over two transports to the gateway keyed by gwno
     * followed by gwtype.
     */
    private void requestData() {
        // The same req value is used for the socket payload and the MQTT message.
        int req = Utils.getReq();

        JSONObject jsonObject = ActionUtil.normalAction(req, "defence/get");
        byte[] bytes = SocketSendMessageUtils.setConversion(jsonObject.toString(), datasBean.getGwno() + datasBean.getGwtype(), "defence/get");
        TaskCenter.sharedCenter().send(bytes, datasBean.getGwno() + datasBean.getGwtype());

        String message = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + datasBean.getGwtype() + "/" + datasBean.getGwno() + "/");
        // The socket send above always happens; the MQTT publish happens only when
        // Config.isWifiConnected passes for this gateway key.
        if (Config.isWifiConnected(getApplicationContext(), datasBean.getGwno() + datasBean.getGwtype())) {
            MqttUtil.getInstance().publish(message, true, 0);
        }
    }

    @Override
    public void initData() {
        dataJson = getIntent().getStringExtra("qurywanofhomebean");
        defence = getIntent().getIntExtra("defence", 0);
        // A missing extra makes Gson return null, and the activity then finishes before
        // requestData, which dereferences datasBean.
        datasBean = new Gson().fromJson(dataJson, QuryWanofHomeBean.DatasBean.class);
        if (datasBean == null) {
            finish();
            return;
        }
        requestData();
    }

    @Override
    public void initListener() {
        // Type 0 makes the dialog edit the arming delay; item11 passes type 1 for the alarm delay.
        item1.setOnItemClick(v -> {
            showDelayDialog(v, 0);
        });
        item11.setOnItemClick(v -> {
            showDelayDialog(v, 1);
        });
        item2.setOnItemClick(v -> {
            if (defenceGetReply == null) {
                return;
            }
            // The last argument tells the picker which mode flag to edit: 1 out, 2 home, 3 rest,
            // and 0 from the hidden item5 row.
            SecuritySelectedDevicesActivity.start(getContext(), dataJson, gson.toJson(defenceGetReply), 1);
        });
        item3.setOnItemClick(v -> {
            if (defenceGetReply == null) {
                return;
            }
            SecuritySelectedDevicesActivity.start(getContext(), dataJson, gson.toJson(defenceGetReply), 2);
        });
        item4.setOnItemClick(v -> {
            if (defenceGetReply == null) {
                return;
            }
            SecuritySelectedDevicesActivity.start(getContext(), dataJson, gson.toJson(defenceGetReply), 3);
        });
        item5.setOnItemClick(v -> {
            if (defenceGetReply == null) {
                return;
            }
            SecuritySelectedDevicesActivity.start(getContext(), dataJson, gson.toJson(defenceGetReply), 0);
        });
    }

    @Override
    public void initView() {
        commonBar = findViewById(R.id.commonBar);
        item1 = findViewById(R.id.item1);
        item11 = findViewById(R.id.item11);
        item2 = findViewById(R.id.item2);
        item3 = findViewById(R.id.item3);
        item4 = findViewById(R.id.item4);
        item5 = findViewById(R.id.item5);
        commonBar.leftImg().title("安防模式设置");
        // item5 holds the count of devices in no mode; it is hidden here, but setUI still fills
        // it.
        item5.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v, int viewId) {

    }

    /**
     * dataJson is the serialized gateway bean; defence chooses which mode's arming delay is shown
     * and sent.
     */
    public static void start(Context context, String dataJson, int defence) {
        Intent starter = new Intent(context, SecurityPatternActivity.class);
        starter.putExtra("qurywanofhomebean", dataJson);
        starter.putExtra("defence", defence);
        context.startActivity(starter);
    }

    /**
     * The delay shown follows defence: 1 uses leavehome, 2 uses gohome, any other value uses rest.
     * A device can count toward several modes, and none counts devices in no mode. For example, entries
     * {out 1, home 1, rest 0} and {0, 0, 0} give out 1, home 1, rest 0, none 1. An empty list
     * returns early and leaves the earlier counts on screen.
     */
    private void setUI(DefenceGetReply reply) {
        int delay = 0;
        if (defence == 1) {
            delay = reply.getLeavehome_defence_time();

        } else if (defence == 2) {
            delay = reply.getGohome_defence_time();
        } else {
            delay = reply.getRest_defence_time();
        }
        // Both delay subheads are set before the list check, so they update even when cfg_list is
        // empty.
        item1.setSubhead(delay + "秒");
        item11.setSubhead(reply.getAlarm_time() + "秒");

        List<DefenceGetReply.CfgListBean> cfg_list = reply.getCfg_list();
        if (ListUtil.isEmpty(cfg_list)) {
            return;
        }
        int out = 0;
        int home = 0;
        int rest = 0;
        int none = 0;
        // Each entry is tested against each flag separately, so one device can raise several
        // counters in one pass.
        for (DefenceGetReply.CfgListBean cfgListBean : cfg_list) {
            if (cfgListBean.getHome() == 1) {
                home++;
            }
            if (cfgListBean.getOut() == 1) {
                out++;
            }
            if (cfgListBean.getRest() == 1) {
                rest++;
            }
            if (cfgListBean.getHome() == 0 && cfgListBean.getOut() == 0 && cfgListBean.getRest() == 0) {
                none++;
            }
        }
        item2.setSubhead(out + "个设备");
        item3.setSubhead(home + "个设备");
        item4.setSubhead(rest + "个设备");
        item5.setSubhead(none + "个设备");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void EventBus(AnyEventType event) {
        // Only these three commands are handled; any other command is ignored.
        switch (event.getCmd()) {
            case "defence/get_reply":
                // The cast expects the object of a defence/get_reply event to be a
                // DefenceGetReply; setUI then redraws from it.
                defenceGetReply = (DefenceGetReply) event.getObj();
                Logger.d("Logger", "SecurityPatternActivity_log:EventBus:" + Logger.gson.toJson(defenceGetReply));
                setUI(defenceGetReply);
                break;
            case "defence/config_reply":

                // Code 0 means the gateway accepted the config; any other code shows the failure
                // toast and keeps the previous reply.
                if (event.getCode() == 0) {
                    // the sent configuration was accepted, keep it as the current one
                    defenceGetReply = clongObj;
                    ToaskUtil.show(getContext(), "修改成功");
                } else {
                    ToaskUtil.show(getContext(), "修改失败");
                }
                // initData re-reads the intent and sends a new defence/get in both cases, so the
                // screen redraws from what the gateway reports.
                initData();
                break;
            case "SecuritySelectedDevicesActivity_save":
                // Posted by the device picker after its save succeeds; refetching updates the
                // per-mode device counts.
                requestData();
                break;
        }

    }

    /**
     * Opens a bottom pop-up to edit one delay: type 0 edits the arming delay and type 1 the alarm
     * delay, starting from the stored reply.
     */
    private void showDelayDialog(View v, int type) {
        if (defenceGetReply == null) {
            return;
        }
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_security_delay_time_layout, null);
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(dialogView)
                .setFocusable(true)
                .setOutsideTouchable(false)
                .enableBackgroundDark(true)
                .size(1, 1)
                .setAnimationStyle(R.style.CustomPopWindowStyle)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAtLocation(v, Gravity.BOTTOM, 0, 0);
        // AtomicInteger serves as a mutable holder shared by the keypad and button lambdas, which
        // can only capture effectively final locals.
        AtomicInteger num = new AtomicInteger();
        // Starting value follows the same rule as setUI; for example, defence 2 with type 0 starts
        // from the go-home delay.
        if (type == 0) {
            if (defence == 1) {
                num.set(defenceGetReply.getLeavehome_defence_time());
            } else if (defence == 2) {
                num.set(defenceGetReply.getGohome_defence_time());
            } else {
                num.set(defenceGetReply.getRest_defence_time());
            }
        } else {
            num.set(defenceGetReply.getAlarm_time());
        }

        TextView delayTimeText = popWindow.findViewById(R.id.delayTimeText);
        TextView titleName = popWindow.findViewById(R.id.titleName);
        PayKeyboardView inputKey = popWindow.findViewById(R.id.inputKey);
        delayTimeText.setText("" + num);
        titleName.setText(type == 0 ? "延迟布防时间" : "延迟报警时间");
        // The keypad allows up to 3 digits, so typed values can exceed 600; the plus button stops
        // at 600 and confirm rejects anything above it.
        inputKey.setMaxLength(3);
        inputKey.setOnItemClickListener(new PayKeyboardView.OnItemClickListener() {
            @Override
            public void onComplete(String input) {
                try {
                    // Any parse failure resets both the held value and the shown text to 0.
                    num.set(Integer.parseInt(input));
                    TextUtil.setText(delayTimeText, input);
                } catch (Exception e) {
                    num.set(0);
                    TextUtil.setText(delayTimeText, "0");
                }
            }
        });
        popWindow.findViewById(R.id.subBtn).setOnClickListener(v1 -> {
            // The minus button never takes the value below 0.
            if (num.get() <= 0) {
                return;
            }
            num.getAndDecrement();
            delayTimeText.setText("" + num.get());
        });
        popWindow.findViewById(R.id.addBtn).setOnClickListener(v1 -> {
            if (num.get() >= 600) {
                return;
            }
            num.getAndIncrement();
            delayTimeText.setText("" + num.get());
        });
        popWindow.findViewById(R.id.cancel).setOnClickListener(v1 -> popWindow.dismiss());
        popWindow.findViewById(R.id.confirm).setOnClickListener(v1 -> {
            if (defenceGetReply == null) {
                return;
            }
            // For example, a typed 750 shows the 600-second limit toast and leaves the dialog
            // open, while exactly 600 passes.
            if (num.get() > 600) {
                ToaskUtil.show(getContext(), "延迟时间最大为600秒");
                return;
            }
            popWindow.dismiss();
            try {
                // The edit goes on a clone whose cfg_list is deep-copied, so defenceGetReply and
                // the screen keep the old values until a code 0 config reply swaps in the copy.
                DefenceGetReply clone = defenceGetReply.clone();
                clone.setCfg_list(ObjCopyUtil.depCopy(defenceGetReply.getCfg_list()));
                if (clone == null) {
                    return;
                }
                // An arming delay edit writes the same value into all three mode delays, not only
                // the one for the current defence value.
                if (type == 0) {
                    clone.setLeavehome_defence_time(num.get());
                    clone.setGohome_defence_time(num.get());
                    clone.setRest_defence_time(num.get());
                } else {
                    clone.setAlarm_time(num.get());
                }
                update(clone);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Last configuration passed to update; the config reply handler copies it into defenceGetReply
     * when the code is 0.
     */
    public DefenceGetReply clongObj;

    private void update(DefenceGetReply reply) {
        if (reply == null) {
            return;
        }
        // Stored before sending, so the reply handler can find what was sent.
        clongObj = reply;
        int req = Utils.getReq();
        // The current defence value is sent as the last argument together with the edited reply.
        JSONObject object = ActionUtil.defenceConfigAction(req, "defence/config", reply, defence);
        Logger.d("Logger", "SecurityPatternActivity_log:update: " + object.toString());
        byte[] bytes = SocketSendMessageUtils.setConversion(object.toString(), datasBean.getGwno() + datasBean.getGwtype(), "defence/config");

        TaskCenter.sharedCenter().send(bytes, datasBean.getGwno() + datasBean.getGwtype());


        String message = SocketSendMessageUtils.setConversionMqtt(object, req, "/cloud/" + datasBean.getGwtype() + "/" + datasBean.getGwno() + "/");
        if (Config.isWifiConnected(getApplicationContext(), datasBean.getGwno() + datasBean.getGwtype())) {
            MqttUtil.getInstance().publish(message, true, 0);
        }
    }
}
