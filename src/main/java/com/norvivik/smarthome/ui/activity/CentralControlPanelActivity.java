/*
 * Lets the user rename a central control panel, move it to another room or delete it, and sends
 * the result to the panel's gateway. start packs the device bean, panel id, name and room into the
 * Intent. initData reads them back into fields and fills the views that initView binds, so
 * initView must run before initData. Save and delete both go through initCfg, which sends one
 * ac_panel/cfg request over the TCP task center and, when Config.isWifiConnected holds for the
 * gateway, also over MQTT. The screen stays open until an ac_panel/cfg_reply event with code 0
 * arrives.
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
import com.norvivik.smarthome.ui.util.TextUtil;
import com.norvivik.smarthome.ui.widgets.CommonTitleView;

import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 中控面板Activity
 */
public class CentralControlPanelActivity extends BaseActivity {

    public CommonTitleView commonBar;
    public TextView name;
    public LinearLayout nameLayout;
    public TextView room;
    public LinearLayout roomLayout;
    public TextView deletePanel;

    /**
     * Working copies of the panel's identity. roomName and roomid change as soon as a room row is
     * tapped and are restored if the room dialog is cancelled. panel_name keeps the name passed in
     * and feeds the delete prompt.
     */
    public String roomName;
    public String panel_name;
    public int panel_id;
    public String roomid;
    /**
     * Device the panel belongs to. initCfg reads its MAC, gateway number and gateway type, so
     * initData must have set it before save or delete.
     */
    public DevicePropertyBean.DevicelistBean devicelistBean;

    /**
     * @param context        上下文
     * @param bean           东西对象
     * @param panel_id       面板ID
     * @param roomName       房间名
     * @param roomid         房间id
     * @param panel_neme     面板名称
     */
    public static void start(Context context,
                             DevicePropertyBean.DevicelistBean bean,
                             String panel_neme,
                             int panel_id,
                             String roomName,
                             String roomid) {
        // The extra keys must match the ones read in initData; the bean is read back there with
        // getSerializableExtra.
        Intent intent = new Intent(context, CentralControlPanelActivity.class);
        intent.putExtra("panel_name",panel_neme);
        intent.putExtra("panel_id", panel_id);
        intent.putExtra("roomName", roomName);
        intent.putExtra("roomid", roomid);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutRes() {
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

        // Save shows a toast and sends nothing while the name or room text is empty; otherwise it
        // sends with way 1, while the delete dialog uses way 0.
        commonBar.leftImg().rightText("保存", Color.parseColor("#268CFF"), view -> {
            if(StringUtils.isEmpty(name.getText().toString())){
                ToaskUtil.show(CentralControlPanelActivity.this, "请输入名称");
                return;
            }
            if(StringUtils.isEmpty(room.getText().toString())){
                ToaskUtil.show(CentralControlPanelActivity.this, "请选择房间");
                return;
            }
            initCfg(1);
        });

    }

    /**
     * 设置中控面板信息
     */
    private void initCfg(int way) {
        // One request number goes both into the JSON body and into the MQTT envelope, so both
        // copies carry the same req.
        int req = Utils.getReq();
        // The request takes the current text of the name and room views, not the values given to
        // start, so a rename or room change reaches the gateway only here.
        JSONObject jsonObject = ActionUtil.acPanelsCfg(req, "ac_panel/cfg", devicelistBean.getMac(), way,
                name.getText().toString(), panel_id, room.getText().toString(), roomid);
        // The gateway key is gwno followed by gwtype, e.g. gwno "12" and gwtype "3" give "123";
        // the same key picks the TCP connection and the Wi-Fi check below.
        byte[] frame = SocketSendMessageUtils.setConversion(jsonObject.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "ac_panels/get");
        TaskCenter.sharedCenter().send(frame, devicelistBean.getGwno() + devicelistBean.getGwtype());
        // The MQTT topic puts the type before the number, /cloud/<gwtype>/<gwno>/, the reverse of
        // the TCP key order.
        String sendMsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
        // The message is stored under mqttmsg before the Wi-Fi check, so it is saved even when
        // nothing is published.
        SharedPreUtil.saveString(this, "mqttmsg", sendMsg);
        if (Config.isWifiConnected(this, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
            MqttUtil.getInstance().publish(sendMsg, true, 0);
        }
    }

    @Override
    public void initListener() {
        // Opens the shared edit screen with request code 0; onActivityResult writes its returned
        // result into the name view.
        nameLayout.setOnClickListener(view -> CommonModifyPropertiesActivity.start(getActivity(), "名称", name.getText().toString(), 0));
        roomLayout.setOnClickListener(view -> selectedRoomWindow(view));
        deletePanel.setOnClickListener(view -> {
            //展示弹窗
            showDeleteWindow("确定要删除面板“"+panel_name+"”？");

        });
    }

    /**
     * 删除面板
     */
    private void showDeleteWindow(String deleteRoom) {
        // Bottom-anchored dialog; its window is styled with a transparent background after show().
        CommonDialog commonDialog = new CommonDialog(this, R.layout.dialog_air_conditioner_delete_layout);
        commonDialog.show();
        commonDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        commonDialog.getWindow().setGravity(Gravity.BOTTOM);

        TextUtil.setText((TextView) commonDialog.findViewById(R.id.content), deleteRoom);
        commonDialog.findViewById(R.id.cancel).setOnClickListener(view -> commonDialog.dismiss());
        // Delete sends initCfg(0) with whatever name and room text are on screen, then closes only
        // the dialog; the activity closes when the reply event reports code 0.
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

        // Snapshot taken before any row tap, because taps write roomName and roomid straight away.
        final String oldRoomName = roomName;
        final String oldRoomid = roomid;
        // Any cancel of the dialog puts the snapshot back; confirm dismisses instead, so it keeps
        // the tapped room.
        commonDialog.setOnCancelListener(d -> {
            roomName = oldRoomName;
            roomid = oldRoomid;
        });
        // cancel() rather than dismiss(), since only cancel runs the OnCancelListener that
        // restores the snapshot.
        commonDialog.findViewById(R.id.cancel).setOnClickListener(v -> commonDialog.cancel());

        commonDialog.findViewById(R.id.confirm).setOnClickListener(v -> {
            // Copies roomName into the room view; if no row was tapped this writes back the room
            // already held.
            TextUtil.setText(room, roomName);
            commonDialog.dismiss();
        });

        RVBaseAdapter<RoomBean> roomBeanRVBaseAdapter = new RVBaseAdapter<>();
        RecyclerView room_recyclerView = commonDialog.findViewById(R.id.recyclerView);
        room_recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        // Adds the spacing decoration only when none is attached, so the spacing is not applied
        // twice.
        if (room_recyclerView.getItemDecorationCount() == 0) {
            room_recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, ScreeUtils.dpToPx(0), false));
        }
        room_recyclerView.setAdapter(roomBeanRVBaseAdapter);

        List<RoomBean> lists = new LinkedList<>();
        // Rooms come from the local database for Config.getRealHomeId(); a missing home or room
        // list leaves the dialog empty. Every row starts unselected, including the current room.
        HomeResultBean.DatasBean.ResultListBean bean = MyDbHelper.getHomeByHomeid(Config.getRealHomeId());
        if (bean != null && bean.getRooms() != null) {
            for (int i = 0; i < bean.getRooms().size(); i++) {
                lists.add(new RoomBean(bean.getRooms().get(i).getRoomname(), bean.getRooms().get(i).getId()));
            }
        }
        roomBeanRVBaseAdapter.refreshData(lists);
        roomBeanRVBaseAdapter.setListener(new RVBaseAdapter.OnItemClickListener<RoomBean>() {
            @Override
            public void onItemClick(RoomBean data, RVBaseViewHolder holder, int position) {
                // Only one row is selected at a time. roomName and roomid change on tap, not on
                // confirm. Cancel restores them, and the room view keeps its old text.
                for (RoomBean bean : roomBeanRVBaseAdapter.getData()) {
                    bean.selected = false;
                }
                data.selected = true;
                roomName = data.name;
                roomid = data.roomid;
                // Full rebind so every row's selectedImg matches its flag after the clear-then-set
                // above.
                roomBeanRVBaseAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        panel_id = getIntent().getIntExtra("panel_id", 0);
        panel_name = getIntent().getStringExtra("panel_name");
        roomName = getIntent().getStringExtra("roomName");
        roomid = getIntent().getStringExtra("roomid");//房间id
        devicelistBean = (DevicePropertyBean.DevicelistBean) getIntent().getSerializableExtra("bean");

        commonBar.title("控制面板");
        name.setText(panel_name);
        room.setText(roomName);
    }


    /**
     * Row model for the room dialog, with one view type; the selected flag drives the selected
     * state of selectedImg when the row is bound.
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
     * With RESULT_OK, request code 0 fills the name view and code 2 the room view from the result
     * extra; other codes and results change nothing.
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
     * Runs on the main thread and drops events whose obj is null before looking at the command.
     * ac_panel/cfg_reply answers both save and delete: code 0 closes the screen, 30 shows a
     * gateway-offline toast, and any other code shows a failure toast and leaves the screen open.
     * Other commands are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {
        if (event.getObj() == null)
            return;
        switch (event.getCmd()) {
            case "ac_panel/cfg_reply":
                if (event.getCode() == 0) {
                    CentralControlPanelActivity.this.finish();
                } else if (event.getCode() == 30) {
                    ToaskUtil.show(CentralControlPanelActivity.this, "网关不在线");
                } else {
                    ToaskUtil.show(CentralControlPanelActivity.this, "操作失败");
                }
                return;
        }
    }
}
