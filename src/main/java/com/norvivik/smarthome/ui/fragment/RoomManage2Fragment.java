/*
 * Shows a home's rooms in a vertical list where a room can be reordered by dragging its handle or
 * removed, and keeps the local database, the hosting RoomManageActivity and the server in step.
 * The room list arrives as a sticky EventBus event into roomsBean, which the adapter, the drag
 * callback and the activity all work on. Each drag step writes the reordered list as JSON into the
 * home_message row for homeId and sends every room's new index through AddRoomPresenter. A delete
 * also goes through the presenter; when its reply of type 16 succeeds, the devices of that room
 * are reassigned and their new configuration is pushed to each gateway over TCP and MQTT. onAttach
 * supplies homeId for every write, and initListener needs the adapter built in initView.
 */
package com.norvivik.smarthome.ui.fragment;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseFragment;
import com.norvivik.smarthome.common.base.MyApp;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AddRoomBean;
import com.norvivik.smarthome.model.bean.AnyEventTypeSecond;
import com.norvivik.smarthome.model.bean.CodeBean;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.GetRoomBean;
import com.norvivik.smarthome.model.bean.SyncRoomBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.presenter.AddRoomPresenter;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.activity.RoomManageActivity;
import com.norvivik.smarthome.ui.adapter.RoomManage2Adapter;
import com.norvivik.smarthome.ui.listeners.Listener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Desp: 房间管理
 */

public class RoomManage2Fragment extends BaseFragment {
    /**
     * Created in initView with no data; it receives roomsBean there and again on each sticky
     * room-list event.
     */
    public RoomManage2Adapter roomManageAdapter;
    /**
     * The sticky subscriber replaces this reference, so onMove swaps entries in whichever list was
     * delivered last.
     */
    public List<GetRoomBean.DatasBean.ResultListBean> roomsBean = new ArrayList<GetRoomBean.DatasBean.ResultListBean>();
    /**
     * Key of the home_message row that reorders and deletes update; filled from the activity in
     * onAttach and empty until then.
     */
    public String homeId = "";
    /**
     * Created in initData with this fragment as its view; its replies come back through
     * onHttpSuccess.
     */
    public AddRoomPresenter addRoomPresenter;
    /**
     * Read from shared preferences under "tocket" in initView; an empty value skips the server
     * delete but not the local write.
     */
    public String tocken;
    /**
     * Attached to the list in initView; the drag-handle listener starts drags through it.
     */
    public ItemTouchHelper itemTouchHelper;

    //拖动排序  条目触摸帮助类
    public ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
        /**
         * 影响拖动的方向
         */
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            //上下拖动
            int dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            // Zero swipe flags mean rows can't be swiped away, which is why onSwiped is left
            // empty.
            int swipeFlag = 0;
            return makeMovementFlags(dragFlag, swipeFlag);
        }

        /**
         * 拖动的的时候回调
         *
         * @param recyclerView
         * @param viewHolder   拖动的viewHolder
         * @param target       目标位置的viewHolder
         * @return
         */
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // ItemTouchHelper calls this as the dragged row passes each neighbour. A drag from
            // position 0 to 2 usually arrives as two calls (0→1, then 1→2), and each call does the
            // full database write and server sync below.
            roomManageAdapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            Collections.swap(roomsBean, viewHolder.getAdapterPosition(), target.getAdapterPosition());
            ((RoomManageActivity) getActivity()).setListRoomNameList2(roomsBean);
            // The whole reordered list is stored as one JSON string in the rooms column, replacing
            // the previous order for this home.
            Gson gson = new Gson();
            String romsSting = gson.toJson(roomsBean);
            ContentValues values = new ContentValues();
            values.put("rooms", romsSting);
            SQLiteDatabase db = MyApp.getDbs();
            db.update("home_message", values, "id=?", new String[]{homeId});

            // Each room is sent with its list position as nindex, operation "M" and the current
            // time. After a move from 1 to 0, the two swapped rooms get nindex "0" and "1", and
            // the other rooms are re-sent with their unchanged positions.
            List<AddRoomBean> syncRoomBeans = new ArrayList<>();
            for (int i = 0; i < roomsBean.size(); i++) {
                GetRoomBean.DatasBean.ResultListBean listBean = roomsBean.get(i);
                AddRoomBean roombean = new AddRoomBean();
                roombean.setHomeid(listBean.getHomeid());
                roombean.setId(listBean.getId());
                roombean.setRoomname(listBean.getRoomname());
                roombean.setRoomtype(listBean.getRoomtype() + "");
                roombean.setNindex(i + "");
                roombean.setOperation("M");
                roombean.setOperationdate(System.currentTimeMillis() + "");
                syncRoomBeans.add(roombean);
            }
            SyncRoomBean syn = new SyncRoomBean();
            syn.setHomeroomArray(syncRoomBeans);
            // Sent with the token that initView read; no empty-token check is made here, unlike
            // the delete path.
            addRoomPresenter.syncRoom(tocken, syn);

            // Event 10104 is posted from a background thread after a one-second sleep, so
            // subscribers get it after the sync request has been started. An interrupt only prints
            // the trace, and the event is still posted.
            new Thread() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    EventBus.getDefault().post(new AnyEventTypeSecond(10104, null));
                }
            }.start();

            // Returning true tells ItemTouchHelper the move was accepted, so the row stays at the
            // target position.
            return true;
        }

        /**
         * 滑动的的时候调用
         *
         * @param viewHolder
         * @param i
         */
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

        }

        @Override
        public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
            // Every row may be a drop target; no position is excluded.
            return true;
        }

        /**
         * 关闭长按拖拽，由拖拽按钮触发
         *
         * @return
         */
        @Override
        public boolean isLongPressDragEnabled() {
            // A long press doesn't start a drag; drags begin only from the handle click wired in
            // initListener.
            return false;
        }
    };

    /**
     * Because the subscription is sticky, a room list posted before this fragment registered is
     * delivered on the main thread as soon as onCreate registers it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void EventBus(List<GetRoomBean.DatasBean.ResultListBean> roomsBeen) {
        this.roomsBean = roomsBeen;
        String log = "RoomManageActivity1rr::" + new Gson().toJson(roomsBeen);
        // If the event arrives before initView has built the adapter, the list is only kept in
        // roomsBean, and initView passes it on later.
        if (roomManageAdapter != null) {
            roomManageAdapter.setDatas(roomsBeen);
        }
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment2_roommanage;
    }

    @Override
    public void initData() {
        addRoomPresenter = new AddRoomPresenter(this);
    }

    @Override
    public void initView() {
        RecyclerView rv_roommang2 = findView(R.id.rv_roommang2);
        rv_roommang2.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Built with null data and filled a few lines below from roomsBean, which may already hold
        // a sticky list.
        roomManageAdapter = new RoomManage2Adapter(getActivity(), null);
        rv_roommang2.setAdapter(roomManageAdapter);

        // Attaching the helper with the callback above is what lets startDrag in initListener act
        // on this list.
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(rv_roommang2);
        tocken = SharedPreUtil.getString(getActivity(), "tocket", "");

        if (roomsBean != null) {
            roomManageAdapter.setDatas(roomsBean);
        }

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host is RoomManageActivity; any other host throws
        // ClassCastException here.
        RoomManageActivity activity = (RoomManageActivity) context;
        homeId = activity.getHomeId();
        // The activity calls this back to redraw the rows; it uses the adapter, so initView must
        // have run first.
        activity.setLinstenr(new Listener() {
            @Override
            public void listener() {
                roomManageAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard matters because EventBus throws when the same subscriber registers twice;
        // onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initListener() {
        // Tapping a row's drag handle hands its holder to the touch helper, which is how every
        // drag starts.
        roomManageAdapter.setListener(new RoomManage2Adapter.OnRoomDragFlagClickListener() {
            @Override
            public void onRoomDragFlagClick(RecyclerView.ViewHolder holder) {
                itemTouchHelper.startDrag(holder);
            }
        });

        roomManageAdapter.setListener(new RoomManage2Adapter.OnRoomDelteClickListener() {
            @Override
            public void onRoomDelteClick(RecyclerView.ViewHolder holder, String id, List<GetRoomBean.DatasBean.ResultListBean> roomBeen) {
                ((RoomManageActivity) getActivity()).setListRoomNameList2(roomsBean);
                if (!"".equals(tocken)) {
                    addRoomPresenter.deleRoom(tocken, id);
                    // The id is remembered only when a request goes out, so onHttpSuccess knows
                    // which room's devices to move.
                    roomId = id;
                }
                Gson gson = new Gson();
                String romsSting = gson.toJson(roomBeen);
                ContentValues values = new ContentValues();
                values.put("rooms", romsSting);
                SQLiteDatabase db = MyApp.getDbs();
                // This runs whether or not a token was present, so the local copy changes even
                // when no server delete is sent.
                db.update("home_message", values, "id=?", new String[]{homeId});
            }
        });
    }

    public String roomId = "";

    @Override
    public void onHttpSuccess(int type, Message msg) {
        super.onHttpSuccess(type, msg);
        // Only type 16 is handled here; other reply types are seen only by the base class.
        switch (type) {
            case 16:
                CodeBean cb = (CodeBean) msg.obj;
                // Any code other than 200 leaves devices and gateways untouched.
                if (cb.getCode() == 200) {
                    Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new AnyEventTypeSecond(10104, null));
                    //修改数据库房间，本地重写
                    List<DevicePropertyBean.DevicelistBean> listDeviceBean = MyDbHelper.qureyAllDevicebyRooid(roomId, homeId);
                    if (listDeviceBean != null && listDeviceBean.size() != 0) {
                        for (int i = 0; i < listDeviceBean.size(); i++) {
                            // Each device gets room id "000000" and an empty room name; these
                            // changed objects are what the gateways receive.
                            listDeviceBean.get(i).setRoomid("000000");
                            listDeviceBean.get(i).setRoomname("");
                        }
                        //本地重发
                        int reqfirst = Utils.getReq();
                        //重发tcp
                        List<String> sentGw = new ArrayList<>();
                        // Exactly one message goes to each gateway. The first device seen for a
                        // key sends on behalf of every device sharing that key, and sentGw makes
                        // later devices with the same key skip. For devices on gateways A, A, B,
                        // two messages go out: one with two devices and one with one.
                        for (DevicePropertyBean.DevicelistBean first : listDeviceBean) {
                        int gwtype = first.getGwtype();
                        // The key is the gateway number with its type appended as text; it
                        // addresses the TCP send and is split below for the MQTT topic.
                        String gatewayKey = first.getGwno() + gwtype;
                        if (sentGw.contains(gatewayKey)) {
                            continue;
                        }
                        sentGw.add(gatewayKey);
                        List<DevicePropertyBean.DevicelistBean> gwDevices = new ArrayList<>();
                        for (DevicePropertyBean.DevicelistBean d : listDeviceBean) {
                            if (gatewayKey.equals(d.getGwno() + d.getGwtype())) {
                                gwDevices.add(d);
                            }
                        }
                        // Every gateway's message carries the same request number, reqfirst.
                        JSONObject jsonObject = ActionUtil.roomConfigAction(reqfirst, gwDevices, "device/simplecfg");
                        byte[] sendByte = SocketSendMessageUtils.setConversion(jsonObject.toString(), gatewayKey, "device/simplecfg");
                        TaskCenter.sharedCenter().send(sendByte, gatewayKey);
                        // The first eight characters become macid and the rest macSnid, so the key
                        // "ABCDEF123" gives the topic "/cloud/3/ABCDEF12/". A key shorter than
                        // eight characters throws here.
                        String macSnid = gatewayKey.substring(8);
                        String macid = gatewayKey.substring(0, 8);
                        String topic = "/cloud/" + macSnid + "/" + macid + "/";
                        String mqttMsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, reqfirst, topic);
                        // The message is stored under "mqttmsg" for each gateway, so only the last
                        // gateway's message remains there.
                        SharedPreUtil.saveString(getActivity(), "mqttmsg", mqttMsg);
                        // The MQTT copy is published only when Config.isWifiConnected returns true
                        // for this gateway; the TCP copy above is sent in every case.
                        if (Config.isWifiConnected(getActivity(), gatewayKey)) {
                            MqttUtil.getInstance().publish(mqttMsg, true, 0);
                        }
                        }

                    }
                }
                break;
        }

    }


    @Override
    public void onClick(View v, int viewTag) {

    }
}
