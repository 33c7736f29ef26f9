/*
 * Shows a two-way linkage panel's endpoints in a two-column grid and lets the user rename them.
 * start passes the device bean in the intent. initView builds the views and adapter, then initData
 * reads the bean, picks the title and image by dev_type and fills one cell per endpoint. Tapping a
 * cell records its position and opens a naming screen; the returned name goes out as a device/cfg
 * request over the gateway socket, and over MQTT when Config.isWifiConnected returns true, and a
 * device/cfg_reply event then commits the name and redraws that cell. MyHandler runs a
 * once-per-second countdown that clears isLoading and reports a timeout.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.ViewUtils;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.Const;
import com.norvivik.smarthome.common.base.Cell;
import com.norvivik.smarthome.common.base.RVBaseAdapter;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.ScreeUtils;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.helper.FullyGridLayoutManager;
import com.norvivik.smarthome.helper.GridSpacingItemDecoration;
import com.norvivik.smarthome.listbean.BothwayLinkageBean;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.dialog.BothwayLinkageDialog;
import com.norvivik.smarthome.ui.dialog.TipEditDialog;
import com.norvivik.smarthome.ui.widgets.CommonTitleView;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class BothwayLinkageYActivity extends BaseActivity {
    public CommonTitleView commonBar;
    public RecyclerView recyclerView;
    public ImageView scene_image;
    public RVBaseAdapter<BothwayLinkageBean> mAdapter;
    /**
     * Message codes for MyHandler: REQUEST_TIMEOUT drives one countdown tick and
     * REQUEST_TIMEOUT_CLOSE cancels the countdown; REQUEST_TIMEOUT_COUNT is the number of
     * one-second ticks allowed before the timeout fires.
     */
    public static final int REQUEST_TIMEOUT = 0;
    public static final int REQUEST_TIMEOUT_CLOSE = 1;
    public static final int REQUEST_TIMEOUT_COUNT = 15;
    /**
     * The handler keeps only a weak reference to this activity, so queued ticks do not keep a
     * destroyed activity alive.
     */
    public MyHandler mH = new MyHandler(this);

    public DevicePropertyBean.DevicelistBean devicelistBean;

    /**
     * Only the timeout branch of MyHandler sets this back to false.
     */
    public boolean isLoading = false;

    public String homeId;

    /**
     * Grid position of the last tapped cell; changeName and the device/cfg_reply handler both
     * index the endpoint list with it.
     */
    public int prePosition;

    /**
     * Name returned by the naming screen, kept so the reply handler can apply it after the request
     * succeeds.
     */
    public String nickname;

    /**
     * The bean travels as a Serializable extra under the key "bean", which initData reads back.
     */
    public static void start(Context context, DevicePropertyBean.DevicelistBean devicelistBean) {
        Intent intent = new Intent(context, BothwayLinkageYActivity.class);
        intent.putExtra("bean", devicelistBean);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_bothway_linkage_y;
    }

    @Override
    public void initData() {
        // With no bean the activity finishes and returns at once, because every later step
        // dereferences devicelistBean.
        devicelistBean = (DevicePropertyBean.DevicelistBean) getIntent().getSerializableExtra("bean");
        if (devicelistBean == null) {
            finish();
            return;
        }
        homeId = SharedPreUtil.getString(getActivity(), "home_id", "");
        commonBar.leftImg().title(getTitleName());
        // These dev_type values are the same as the hex cases in getTitleName (88 is 0x58, 91 is
        // 0x5b); types 88 and 89 share one image, and any other type leaves scene_image unchanged.
        if (devicelistBean.getDev_type() == 88) {
            scene_image.setImageResource(R.mipmap.ic_bothway_linkage2);
        } else if (devicelistBean.getDev_type() == 89) {
            scene_image.setImageResource(R.mipmap.ic_bothway_linkage2);
        } else if (devicelistBean.getDev_type() == 90) {
            scene_image.setImageResource(R.mipmap.ic_bothway_linkage3);
        } else if (devicelistBean.getDev_type() == 91) {
            scene_image.setImageResource(R.mipmap.ic_bothway_linkage4);
        }
        setData();
    }

    @Override
    public void initListener() {
        mAdapter.setListener(new RVBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Cell cell, RVBaseViewHolder holder, int position) {
                BothwayLinkageBean bean = (BothwayLinkageBean) cell;
                // Saved before leaving so that, when the naming screen returns, changeName knows
                // which endpoint to rename.
                prePosition = position;
                SetSceneNameActivity.start(getActivity(), bean.getData().getDevname(), Const.SCENE_DATA_CHANGE_NAME);
            }

            @Override
            public void onItemLongClick(Cell cell, RVBaseViewHolder holder, int position) {
                RVBaseAdapter.OnItemClickListener.super.onItemLongClick(cell, holder, position);
            }
        });
    }

    @Override
    public void onClick(View v, int id) {

    }

    @Override
    public void initView() {
        // initData and initListener use commonBar, scene_image and mAdapter, so these views and
        // the adapter must exist before those methods run.
        commonBar = ViewUtils.findRequiredViewAsType(this, R.id.commonBar, "field 'commonBar'", CommonTitleView.class);
        recyclerView = ViewUtils.findRequiredViewAsType(this, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        scene_image = ViewUtils.findRequiredViewAsType(this, R.id.scene_image, "field 'scene_image'", ImageView.class);
        mAdapter = new RVBaseAdapter<BothwayLinkageBean>() {
            @Override
            public void onViewHolderBound(BothwayLinkageBean cell, RVBaseViewHolder holder, int position) {

            }
        };
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The decoration is added only when none is present, so running this again does not stack
        // a second 10dp spacing on the grid.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreeUtils.dpToPx(10), false));
        }
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Maps the four panel types 0x58 to 0x5b to fixed titles; any other type gets an empty title.
     */
    private String getTitleName() {
        String name = "";
        switch (devicelistBean.getDev_type()) {
            case 0x58:
                name = "一位双联面板";
                break;
            case 0x59:
                name = "二位双联面板";
                break;
            case 0x5a:
                name = "三位双联面板";
                break;
            case 0x5b:
                name = "四位双联面板";
                break;
        }
        return name;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The request code matches the one passed to SetSceneNameActivity on item click.
            if (requestCode == Const.SCENE_DATA_CHANGE_NAME) {
                // The new name is kept in a field as well as sent, because the device/cfg_reply
                // handler applies it later.
                nickname = data.getStringExtra("nickname");
                changeName(nickname);
            }
        }
    }


    private void changeName(String scene_name) {
        int req = Utils.getReq();
        // The gateway key is gwno followed by gwtype; the same key selects the socket connection
        // and is passed to the Wi-Fi check.
        String gatewayKey = devicelistBean.getGwno() + devicelistBean.getGwtype();
        // The endpoint is renamed on the bean first, because deviceConfigAction builds the
        // device/cfg payload from the bean's current state.
        devicelistBean.getEndpoints().get(prePosition).setDevname(scene_name);
        JSONObject jo = ActionUtil.deviceConfigAction(req, devicelistBean, "device/cfg");
        byte[] bytes = SocketSendMessageUtils.setConversion(jo.toString(), gatewayKey, "device/cfg");
        TaskCenter.sharedCenter().send(bytes, gatewayKey);
        // The MQTT topic has the form /cloud/<gwtype>/<gwno>/; the message is stored under
        // "mqttmsg" in preferences on every call, but published only when the Wi-Fi check passes.
        String mqttMsg = SocketSendMessageUtils.setConversionMqtt(jo, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
        SharedPreUtil.saveString(getContext(), "mqttmsg", mqttMsg);
        if (Config.isWifiConnected(getContext(), gatewayKey)) {
            MqttUtil.getInstance().publish(mqttMsg, true, 0);
        }
    }

    private void setData() {
        List<BothwayLinkageBean> newDatas = new LinkedList<>();
        // Builds one cell per endpoint in endpoint order, so a grid position is also the index
        // into getEndpoints().
        for (DevicePropertyBean.EndpointsBean endpoint : devicelistBean.getEndpoints()) {
            newDatas.add(new BothwayLinkageBean(endpoint));
        }
        mAdapter.refreshData(newDatas);
    }

    private void showMoreWindow() {
        BothwayLinkageDialog dialog = new BothwayLinkageDialog(BothwayLinkageYActivity.this, devicelistBean.getDev_type());
        dialog.show();
        // Gravity and background are set after show(), once the dialog has a window;
        // requireNonNull throws if there is none.
        Objects.requireNonNull(dialog.getWindow()).setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The first item closes the sheet and then opens the rename prompt; the second opens
        // device selection and then closes the sheet.
        dialog.findViewById(R.id.item1).setOnClickListener(v -> {
            dialog.dismiss();
            rechristen();
        });
        dialog.findViewById(R.id.item2).setOnClickListener(v -> {
            LinkageDeviceSelectedActivity.start(getContext());
            dialog.dismiss();
        });
    }


    private void rechristen() {
        TipEditDialog tipEditDialog = new TipEditDialog(getContext());
        tipEditDialog.show();
        tipEditDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Clearing this flag lets the dialog's text field bring up the soft keyboard.
        tipEditDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Objects.requireNonNull(tipEditDialog.getWindow()).setGravity(Gravity.BOTTOM);
        tipEditDialog.setListener(new TipEditDialog.ITipEditDialogListener() {
            @Override
            public void clickLeft() {

            }

            @Override
            public void clickRight(String editStr) {
                int req = Utils.getReq();
                String gatewayKey = devicelistBean.getGwno() + devicelistBean.getGwtype();
                devicelistBean.setName(editStr);
                JSONObject jo = ActionUtil.roomConfigAction(req, Collections.singletonList(devicelistBean), "device/simplecfg");
                byte[] bytes = SocketSendMessageUtils.setConversion(jo.toString(), gatewayKey, "device/simplecfg");
                TaskCenter.sharedCenter().send(bytes, gatewayKey);
                String mqttMsg = SocketSendMessageUtils.setConversionMqtt(jo, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
                SharedPreUtil.saveString(getContext(), "mqttmsg", mqttMsg);
                if (Config.isWifiConnected(getContext(), gatewayKey)) {
                    MqttUtil.getInstance().publish(mqttMsg, true, 0);
                }
            }
        });
    }

    /**
     * Runs on the main thread, so the adapter and toasts can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void EventBus(AnyEventType event) {
        switch (event.getCmd()) {
            case "device/cfg_reply":
                // A code of 0 means success; any other code only shows the failure toast.
                if (event.getCode() == 0) {
                    // The item click stores the position and onActivityResult stores the
                    // new name, and this reply uses both. Grid positions equal endpoint indexes
                    // only because setData builds exactly one cell per endpoint, in endpoint
                    // order.
                    devicelistBean.getEndpoints().get(prePosition).setDevname(nickname);
                    mAdapter.notifyItemChanged(prePosition);
                    ToaskUtil.show(getContext(), "修改成功");
                    // Posts the updated bean as a scene_change_new event for other subscribers.
                    EventBus.getDefault().post(new AnyEventType("scene_change_new", 0, devicelistBean));
                } else {
                    ToaskUtil.show(getContext(), "修改失败");
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending countdown ticks so none fire after the activity is gone.
        mH.removeCallbacksAndMessages(null);
    }

    // Counts down a request timeout, one tick per second
    public static class MyHandler extends Handler {
        public WeakReference<BothwayLinkageYActivity> weakReference;
        /**
         * Starts at 15 and is shared by every tick and by the cancel message; both the timeout and
         * the cancel reset it to 15.
         */
        public int count = REQUEST_TIMEOUT_COUNT;

        public MyHandler(BothwayLinkageYActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            BothwayLinkageYActivity activity = weakReference.get();
            // The activity may already be collected, in which case the message is dropped.
            if (activity == null) return;

            switch (msg.what) {
                case REQUEST_TIMEOUT:
                    // Once count reaches 0 the tick stops re-posting: starting from 15, the ticks
                    // repost with counts 15 down to 1, and the sixteenth tick, about 15 seconds
                    // after the first, shows the timeout.
                    if (count <= 0) {
                        count = REQUEST_TIMEOUT_COUNT;
                        activity.isLoading = false;
                        ToaskUtil.show(activity, "请求超时");
                        return;
                    }
                    Logger.d("Logger", "MyHandler_log:handleMessage: " + count);
                    count--;
                    // This re-posts the same countdown tick.
                    sendEmptyMessageDelayed(REQUEST_TIMEOUT, 1000);
                    break;
                case REQUEST_TIMEOUT_CLOSE:
                    count = REQUEST_TIMEOUT_COUNT;
                    // Removing the pending tick stops the countdown; the count was reset just
                    // above, so the next countdown starts from 15 again.
                    if (hasMessages(REQUEST_TIMEOUT)) {
                        removeMessages(REQUEST_TIMEOUT);
                    }
                    break;
            }
        }
    }
}
