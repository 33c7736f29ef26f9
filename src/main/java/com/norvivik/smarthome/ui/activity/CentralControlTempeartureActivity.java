/*
 * Renames one endpoint of the device behind an indoor environment panel and sends the changed
 * device record to its gateway. start and initData carry the device bean, panel id, name and room
 * through the Intent under the same keys as the central panel screen. initView hides the room row
 * and the delete button, so on screen the name is the only thing that can be edited. initCfg maps
 * panel_id to an endpoint index, writes the new name into the matching endpoints of the bean, and
 * sends the whole bean as a device/cfg request over TCP and, when Config.isWifiConnected holds,
 * over MQTT. A device/cfg_reply with code 0 closes the screen.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.Cell;
import com.norvivik.smarthome.common.base.RVBaseAdapter;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.ScreeUtils;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.helper.FullyGridLayoutManager;
import com.norvivik.smarthome.helper.GridSpacingItemDecoration;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.HomeResultBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.dialog.CommonDialog;
import com.norvivik.smarthome.ui.fragment.HomePageFragment;
import com.norvivik.smarthome.ui.util.TextUtil;
import com.norvivik.smarthome.ui.widgets.CommonTitleView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 室内环境控制面板
 */
public class CentralControlTempeartureActivity extends BaseActivity {

    public CommonTitleView commonBar;
    public TextView name;
    public LinearLayout nameLayout;
    public TextView room;
    public LinearLayout roomLayout;
    public TextView deletePanel;

    /**
     * Working copies read from the Intent in initData; room taps in the room dialog overwrite
     * roomName and roomid.
     */
    public String roomName;
    public String panel_name;
    public int panel_id;
    public String roomid;
    /**
     * Device whose endpoints initCfg renames in place before sending; initData must set it first.
     */
    public DevicePropertyBean.DevicelistBean devicelistBean;

    /**
     * @param context    上下文
     * @param bean       设备对象
     * @param panel_name 面板名称
     * @param panel_id   面板id
     * @param roomName   房间名称
     * @param roomid     房间id
     */
    public static void start(Context context,
                             DevicePropertyBean.DevicelistBean bean,
                             String panel_name, int panel_id, String roomName, String roomid) {
        Intent intent = new Intent(context, CentralControlTempeartureActivity.class);
        intent.putExtra("panel_name", panel_name);
        intent.putExtra("panel_id", panel_id);
        intent.putExtra("roomName", roomName);
        intent.putExtra("roomid", roomid);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutRes() {
        // Reuses the central control panel layout; initView hides the parts this screen does not
        // show.
        return R.layout.activity_central_control_panel;
    }

    @Override
    public void initView() {
        commonBar = findViewById(R.id.commonBar);
        name = findViewById(R.id.name);
        nameLayout = findViewById(R.id.nameLayout);
        room = findViewById(R.id.room);
        roomLayout = findViewById(R.id.roomLayout);
        deletePanel = findViewById(R.id.deletePanel);
        // With both set to GONE, the room picker and the delete dialog cannot be opened by a tap.
        roomLayout.setVisibility(View.GONE);
        deletePanel.setVisibility(View.GONE);

        // Only the name is checked before sending; the room field is not.
        commonBar.leftImg().rightText("保存", Color.parseColor("#268CFF"), view -> {
            if (StringUtils.isEmpty(name.getText().toString())) {
                ToaskUtil.show(CentralControlTempeartureActivity.this, "请输入名称");
                return;
            }
            initCfg(1);
        });

    }

    private void initCfg(int way) {
        int req = Utils.getReq();
        // Endpoint index chosen from panel_id: 37 gives 2, 45 or 107 gives 3, any other id gives
        // 1. For panel_id 107, only endpoints whose getIndex() is 3 get the new name.
        int index = 1;
        if (panel_id == 37)
            index = 2;
        else if (panel_id == 45 || panel_id == 107) {
            index = 3;
        }
        // Every endpoint with the matching index is renamed in place on devicelistBean; if none
        // matches, the bean is sent with its names unchanged.
        for (int i = 0; i < devicelistBean.getEndpoints().size(); i++) {
            if (devicelistBean.getEndpoints().get(i).getIndex() ==index) {// 获取对应路信息  设置面板
                devicelistBean.getEndpoints().get(i).setDevname(name.getText().toString());
            }
        }
        // The whole device goes out as a one-item list under device/cfg, so its other endpoints
        // are sent with their current names as well.
        JSONObject jsonObject = ActionUtil.deviceConfigRoom(req, Collections.singletonList(devicelistBean), "device/cfg");
        // The gateway key is gwno followed by gwtype, the same key used for the TCP send and the
        // Wi-Fi check.
        byte[] frame = SocketSendMessageUtils.setConversion(jsonObject.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "ac_panels/get");
        TaskCenter.sharedCenter().send(frame, devicelistBean.getGwno() + devicelistBean.getGwtype());
        // MQTT topic /cloud/<gwtype>/<gwno>/; the message is stored under mqttmsg even when the
        // Wi-Fi check skips the publish.
        String sendMsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
        SharedPreUtil.saveString(this, "mqttmsg", sendMsg);
        if (Config.isWifiConnected(this, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
            MqttUtil.getInstance().publish(sendMsg, true, 0);
        }
    }

    @Override
    public void initListener() {
        // Request code 0 sends the edited name back through onActivityResult into the name view.
        nameLayout.setOnClickListener(view -> CommonModifyPropertiesActivity.start(getActivity(), "名称", name.getText().toString(), 0));
        roomLayout.setOnClickListener(view -> selectedRoomWindow(view));
        deletePanel.setOnClickListener(view -> {
            //展示弹窗
            showDeleteWindow("确定要删除面板“卧室空调”？");

        });
    }

    /**
     * 删除面板
     */
    private void showDeleteWindow(String deleteRoom) {
        // Bottom-anchored dialog whose window gets a transparent background after show().
        CommonDialog commonDialog = new CommonDialog(this, R.layout.dialog_air_conditioner_delete_layout);
        commonDialog.show();
        commonDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        commonDialog.getWindow().setGravity(Gravity.BOTTOM);

        TextUtil.setText((TextView) commonDialog.findViewById(R.id.content), deleteRoom);
        commonDialog.findViewById(R.id.cancel).setOnClickListener(view -> commonDialog.dismiss());
        commonDialog.findViewById(R.id.deleteBtn).setOnClickListener(view -> {
            initCfg(0);
            commonDialog.dismiss();
        });
    }


    /**
     * 点击房间选中窗口
     */
    private void selectedRoomWindow(View view) {
        CommonDialog commonDialog = new CommonDialog(this, R.layout.dialog_air_conditioner_slected_room_layout);
        commonDialog.show();
        commonDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        commonDialog.getWindow().setGravity(Gravity.BOTTOM);

        // Cancel only dismisses, so roomName and roomid keep any row tapped before it while the
        // room view keeps its old text.
        commonDialog.findViewById(R.id.cancel).setOnClickListener(v -> commonDialog.dismiss());

        commonDialog.findViewById(R.id.confirm).setOnClickListener(v -> {
            // Copies the last tapped roomName into the room view; with no tap it writes back the
            // room passed in.
            TextUtil.setText(room, roomName);
            commonDialog.dismiss();
        });

        RVBaseAdapter<RoomBean> roomBeanRVBaseAdapter = new RVBaseAdapter<>();
        RecyclerView room_recyclerView = commonDialog.findViewById(R.id.recyclerView);
        room_recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        // Attaches the spacing decoration only when none is present, so spacing is not doubled.
        if (room_recyclerView.getItemDecorationCount() == 0) {
            room_recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, ScreeUtils.dpToPx(0), false));
        }
        room_recyclerView.setAdapter(roomBeanRVBaseAdapter);

        List<RoomBean> lists = new LinkedList<>();
        // The home id comes from HomePageFragment (the multi-gateway HomePageFragment2 variant is
        // left out of the build). A missing home or room list leaves the dialog empty.
        HomeResultBean.DatasBean.ResultListBean bean = MyDbHelper.getHomeByHomeid(HomePageFragment.getHomeId());
        // A missing home or room list leaves the dialog empty; each row starts unselected.
        if (bean != null && bean.getRooms() != null) {
            for (int i = 0; i < bean.getRooms().size(); i++) {
                lists.add(new RoomBean(bean.getRooms().get(i).getRoomname(), bean.getRooms().get(i).getId()));
            }
        }
        roomBeanRVBaseAdapter.refreshData(lists);
        roomBeanRVBaseAdapter.setListener(new RVBaseAdapter.OnItemClickListener<RoomBean>() {
            @Override
            public void onItemClick(RoomBean data, RVBaseViewHolder holder, int position) {
                // Single selection: all flags are cleared, the tapped row is set, and roomName and
                // roomid change at once.
                for (RoomBean bean : roomBeanRVBaseAdapter.getData()) {
                    bean.selected = false;
                }
                data.selected = true;
                roomName = data.name;
                roomid = data.roomid;
                // Full rebind so each row's selectedImg shows its new flag.
                roomBeanRVBaseAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {

        // panel_id defaults to 0 when the extra is absent, which initCfg maps to endpoint index 1.
        panel_id = getIntent().getIntExtra("panel_id", 0);
        panel_name = getIntent().getStringExtra("panel_name");
        roomName = getIntent().getStringExtra("roomName");
        roomid = getIntent().getStringExtra("roomid");//房间id
        devicelistBean = (DevicePropertyBean.DevicelistBean) getIntent().getSerializableExtra("bean");

        // The views used here are the ones bound in initView, so initView must have run first.
        commonBar.title("控制面板");
        name.setText(panel_name);
        room.setText(roomName);
    }


    /**
     * Room row for the selection dialog, with one view type; selected drives the selected state of
     * selectedImg on bind.
     */
    public static class RoomBean extends Cell {

        public String name;
        public String roomid;
        public boolean selected;

        public RoomBean(String name, String roomid) {
            this.name = name;
            this.roomid = roomid;
        }

        @Override
        public int getItemType() {
            return 0;
        }

        @Override
        public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RVBaseViewHolder(R.layout.item_air_conditioning_inner_room_layout, parent);
        }

        @Override
        public void onBindViewHolder(RVBaseViewHolder holder, int position) {
            holder.setText(R.id.name, name);
            holder.getImageView(R.id.selectedImg).setSelected(selected);
        }
    }

    @Override
    public void onClick(View view, int position) {

    }

    /**
     * With RESULT_OK, request code 0 fills the name view and 2 the room view from the result
     * extra; anything else is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String result = data.getStringExtra("result");
            switch (requestCode) {
                case 0:
                    TextUtil.setText(name, result);
                    break;
                case 2:
                    TextUtil.setText(room, result);
                    break;
            }
        }
    }

    /**
     * Main-thread handler that drops events with a null obj. device/cfg_reply with code 0 closes
     * the screen, 30 shows a gateway-offline toast, and any other code shows a failure toast and
     * keeps the screen open.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {
        if (event.getObj() == null)
            return;
        switch (event.getCmd()) {
            case "device/cfg_reply":
                if (event.getCode() == 0) {
                    CentralControlTempeartureActivity.this.finish();
                } else if (event.getCode() == 30) {
                    ToaskUtil.show(CentralControlTempeartureActivity.this, "网关不在线");
                } else {
                    ToaskUtil.show(CentralControlTempeartureActivity.this, "操作失败");
                }
                return;
        }
    }
}
