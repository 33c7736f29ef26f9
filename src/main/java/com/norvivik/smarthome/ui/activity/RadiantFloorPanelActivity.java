/*
 * Edits one gateway sub-device: it shows the name and room passed in through start, lets the user
 * rename it through CommonModifyPropertiesActivity or pick a room from a bottom sheet, and then
 * saves or deletes it. Save and delete both go through initCfg. initCfg builds one edit_subset_dev
 * JSON, sends it over TCP to the gateway, and also publishes it over MQTT when
 * Config.isWifiConnected holds. The gateway's edit_subset_dev_reply arrives on the main thread
 * through EventBus, and a code of 0 closes the screen. initData writes to views that initView
 * looks up, so it relies on running after initView.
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

public class RadiantFloorPanelActivity extends BaseActivity {
    public int panel_id;
    public String panel_name;
    public String roomName;
    public String roomid;
    public DevicePropertyBean.DevicelistBean devicelistBean;

    /**
     * Writes the extras under the same keys that initData reads back; the bean travels as a
     * Serializable extra and panelId as an int.
     */
    public static void start(Context context, DevicePropertyBean.DevicelistBean devicelistBean, String panel_name, int panelId, String roomName, String roomid) {
        Intent intent = new Intent(context, RadiantFloorPanelActivity.class);
        intent.putExtra("panel_name", panel_name);
        intent.putExtra("panel_id", panelId);
        intent.putExtra("roomName", roomName);
        intent.putExtra("roomid", roomid);
        intent.putExtra("bean", devicelistBean);
        context.startActivity(intent);
    }

    /**
     * Handles only edit_subset_dev_reply, which answers both save and delete, so a code of 0 from
     * either one finishes the activity. Events with no obj are dropped before the command is
     * checked. Code 30 shows a gateway-offline toast and any other code shows a generic failure
     * toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void EventBus(AnyEventType event) {

        if (event.getObj() == null) {
            return;
        }

        String cmd = event.getCmd();
        switch (cmd) {
            case "edit_subset_dev_reply":
                if (event.getCode() == 0) {
                    finish();
                } else if (event.getCode() == 30) {
                    ToaskUtil.show(RadiantFloorPanelActivity.this, "网关不在线");
                } else {
                    ToaskUtil.show(RadiantFloorPanelActivity.this, "操作失败");
                }
                break;
        }
    }

    public CommonTitleView commonBar;
    public TextView name;
    public LinearLayout nameLayout;
    public TextView room;
    public LinearLayout roomLayout;
    public TextView deletePanel;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_central_control_panel;
    }

    @Override
    public void initData() {
        // A missing panel_id extra reads as 0.
        panel_id = getIntent().getIntExtra("panel_id", 0);
        panel_name = getIntent().getStringExtra("panel_name");
        roomName = getIntent().getStringExtra("roomName");
        roomid = getIntent().getStringExtra("roomid");
        devicelistBean = (DevicePropertyBean.DevicelistBean) getIntent().getSerializableExtra("bean");
        // Fills the labels from the extras. Later save and delete requests read the name and room
        // name from this label text, not from the fields.
        commonBar.title("控制面板");
        name.setText(panel_name);
        room.setText(roomName);

    }

    @Override
    public void initListener() {
        // Request code 0 here is the one that onActivityResult maps to the name label.
        nameLayout.setOnClickListener(v -> {
            CommonModifyPropertiesActivity.start(getActivity(), "名称", name.getText().toString(), 0);
        });
        roomLayout.setOnClickListener(v -> {
            selectedRoomWindow(v);
        });
        deletePanel.setOnClickListener(v -> {
            showDeleteWindow("确定要删除面板“地暖”？");
        });

    }

    /**
     * method is 2 for save (title bar) and 1 for delete (dialog confirm). The same JSON goes to
     * both transports, and the request number from Utils.getReq is passed to both the JSON builder
     * and the MQTT wrapper.
     */
    private void initCfg(int method) {
        int req = Utils.getReq();
        // Name and room name come from the current label text, while roomid comes from the field
        // that the room sheet's confirm sets.
        JSONObject jsonObject = ActionUtil.editSubsetDev(req, "edit_subset_dev", devicelistBean.getMac(), method, devicelistBean.getDev_type(), panel_id, name.getText().toString(), roomid, room.getText().toString());

        // The gateway key is gwno followed by gwtype: gwno "123" and gwtype "ab" give "123ab". The
        // same key picks the TCP connection and is passed to Config.isWifiConnected.
        byte[] msg = SocketSendMessageUtils.setConversion(jsonObject.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "edit_subset_dev");
        TaskCenter.sharedCenter().send(msg, devicelistBean.getGwno() + devicelistBean.getGwtype());

        // The topic puts gwtype before gwno, so the same example gives "/cloud/ab/123/".
        String cmd_topic = "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/";
        String mqttmsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, cmd_topic);
        // The wrapped message is stored under the "mqttmsg" key whether or not it is published
        // below.
        SharedPreUtil.saveString(RadiantFloorPanelActivity.this, "mqttmsg", mqttmsg);

        // MQTT publishing happens only when Config.isWifiConnected returns true for this gateway
        // key; the TCP send above runs in every case.
        if (Config.isWifiConnected(RadiantFloorPanelActivity.this, devicelistBean.getGwno() + devicelistBean.getGwtype()))
            MqttUtil.getInstance().publish(mqttmsg, true, 0);
    }

    @Override
    public void initView() {
        commonBar = findViewById(R.id.commonBar);
        name = findViewById(R.id.name);
        nameLayout = findViewById(R.id.nameLayout);
        room = findViewById(R.id.room);
        roomLayout = findViewById(R.id.roomLayout);
        deletePanel = findViewById(R.id.deletePanel);


        // The name is checked before the room, and only one toast is shown per tap. The save is
        // sent only when StringUtils.isEmpty holds for neither text.
        commonBar.leftImg().rightText("保存", Color.parseColor("#268CFF"), (clickView) -> {
            if (StringUtils.isEmpty(name.getText().toString())) {
                ToaskUtil.show(RadiantFloorPanelActivity.this, "请输入名称");
            } else if (StringUtils.isEmpty(room.getText().toString())) {
                ToaskUtil.show(RadiantFloorPanelActivity.this, "请选择房间");
            } else {
                initCfg(2);
            }
        });

    }

    @Override
    public void onClick(View v, int id) {

    }

    /**
     * Only RESULT_OK results change anything. The result string fills the name label for request 0
     * or the room label for request 2; the roomName and roomid fields are not touched here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String values = data.getStringExtra("result");
            if (requestCode == 0) {
                TextUtil.setText(name, values);
            } else if (requestCode == 2) {
                TextUtil.setText(room, values);
            }
        }
    }

    /**
     * Bottom dialog showing the given text. Confirm sends a delete (method 1) and dismisses right
     * after sending, without waiting for the reply that EventBus handles.
     */
    private void showDeleteWindow(String msg) {
        CommonDialog commonDialog = new CommonDialog(this, R.layout.dialog_air_conditioner_delete_layout);
        commonDialog.show();
        // Clears the window's default background and docks the dialog at the bottom of the screen.
        commonDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        commonDialog.getWindow().setGravity(Gravity.BOTTOM);
        TextView content = commonDialog.findViewById(R.id.content);
        TextUtil.setText(content, msg);
        commonDialog.findViewById(R.id.cancel).setOnClickListener(v -> commonDialog.dismiss());
        commonDialog.findViewById(R.id.deleteBtn).setOnClickListener(v -> {
            initCfg(1);
            commonDialog.dismiss();
        });
    }

    /**
     * Bottom sheet listing the rooms of the current home. Tapping a row only marks it, and only
     * confirm writes roomName and roomid and copies roomName into the room label.
     */
    private void selectedRoomWindow(View view) {

        CommonDialog commonDialog = new CommonDialog(this, R.layout.dialog_air_conditioner_slected_room_layout);
        commonDialog.show();
        commonDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        commonDialog.getWindow().setGravity(Gravity.BOTTOM);

        // One-slot array so the item-click and confirm lambdas can share the choice; it stays null
        // until a row is tapped.
        final RoomBean[] picked = new RoomBean[1];
        commonDialog.findViewById(R.id.cancel).setOnClickListener(v -> commonDialog.dismiss());
        commonDialog.findViewById(R.id.confirm).setOnClickListener(v -> {
            // If no row was tapped, confirm keeps the previous roomName and roomid and just
            // rewrites the label with them.
            if (picked[0] != null) {
                roomName = picked[0].name;
                roomid = picked[0].roomid;
            }
            TextUtil.setText(room, roomName);
            commonDialog.dismiss();
        });

        RVBaseAdapter<RoomBean> adapter = new RVBaseAdapter<>();
        RecyclerView recyclerView = commonDialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        // Adds the zero-spacing decoration only if the list has none yet, so decorations don't
        // stack.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, ScreeUtils.dpToPx(0), false));
        recyclerView.setAdapter(adapter);

        List<RoomBean> rooms = new LinkedList<>();
        // Rooms come from the local database entry for Config.getRealHomeId; a missing home or
        // room list leaves the sheet empty.
        HomeResultBean.DatasBean.ResultListBean homeByHomeid = MyDbHelper.getHomeByHomeid(Config.getRealHomeId());
        if (homeByHomeid != null && homeByHomeid.getRooms() != null) {
            for (int i = 0; i < homeByHomeid.getRooms().size(); i++) {
                rooms.add(new RoomBean(homeByHomeid.getRooms().get(i).getRoomname(), homeByHomeid.getRooms().get(i).getId()));
            }
        }
        adapter.refreshData(rooms);
        // Clears every row's flag before marking the tapped one, so at most one row is selected.
        // It then rebinds all rows so that each selectedImg reflects its flag.
        adapter.setListener(new RVBaseAdapter.OnItemClickListener<RoomBean>() {
            @Override
            public void onItemClick(RoomBean item, RVBaseViewHolder holder, int position) {

                List<RoomBean> list = adapter.getData();
                for (RoomBean roomBean : list) {
                    roomBean.selected = false;
                }
                item.selected = true;
                picked[0] = item;
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Row model for the room sheet: holds the display name, the room id that confirm copies into
     * roomid, and a selected flag that onBindViewHolder maps onto selectedImg's selected state.
     */
    public static class RoomBean extends Cell {
        public boolean selected;
        public String name, roomid;

        public RoomBean(String name, String roomid) {
            this.name = name;
            this.roomid = roomid;
        }

        @Override
        public int getItemType() {
            // A single view type, so every row is built from the same layout.
            return 0;
        }

        @Override
        public void onBindViewHolder(RVBaseViewHolder holder, int pos) {
            holder.setText(R.id.name, name);
            holder.getImageView(R.id.selectedImg).setSelected(selected);
        }

        @Override
        public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RVBaseViewHolder(R.layout.item_air_conditioning_inner_room_layout, parent);
        }
    }

}
