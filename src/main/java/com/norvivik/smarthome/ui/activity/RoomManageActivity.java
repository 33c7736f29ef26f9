/*
 * Manages a home's rooms on a two-page pager. It loads the room list for the home id passed in the
 * intent, and falls back to the rooms JSON cached in the local home_message table when the server
 * can't be reached. It then counts each room's devices from the local device table and posts the
 * list as a sticky EventBus event for subscribers. The title bar switches between the two pages,
 * and both back controls return the room count to the caller. Results from child screens either
 * reload the list or rename a room and push the change, with its device relations, to the server.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.Const;
import com.norvivik.smarthome.common.base.MyApp;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.model.bean.AddRoomBean;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.AnyEventTypeSecond;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.DevicelistGwnoBean;
import com.norvivik.smarthome.model.bean.GetRoomBean;
import com.norvivik.smarthome.model.bean.SyncRoomBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.presenter.AddRoomPresenter;
import com.norvivik.smarthome.ui.NoScrollViewPager;
import com.norvivik.smarthome.ui.adapter.MyFragmentAdapter;
import com.norvivik.smarthome.ui.fragment.RoomManage1Fragment;
import com.norvivik.smarthome.ui.fragment.RoomManage2Fragment;
import com.norvivik.smarthome.ui.listeners.Listener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomManageActivity extends BaseActivity {
    /**
     * Page toggle state: 0 means the next onTabSelected call shows page 1, and 1 means it shows
     * page 0. It holds the value from the intent until initViewPager's first toggle flips it.
     */
    public int position = 0;
    public TextView title_tv_right;
    public RelativeLayout title_left_bg;
    public RelativeLayout title_right_bg;
    public ImageView title_img_right;
    public MyFragmentAdapter myFragmentAdapter;
    public List listRoomName = new ArrayList();
    public List newListRoomName = new ArrayList();
    public NoScrollViewPager viewPager;
    public Listener linstenr;
    public String homeid="";
    /**
     * Rooms of the current home, replaced on each successful load or cache read.
     * setRoomDeviceCount fills their device counts and the back controls report its size. It
     * becomes null when a successful response carries no result list.
     */
    public List<GetRoomBean.DatasBean.ResultListBean> roomsBean = new ArrayList<GetRoomBean.DatasBean.ResultListBean>();
    public AddRoomPresenter mRoomPresenter;
    /**
     * Holds either device-list JSON or the marker "102", taken from the result for request code
     * 102 and read later by syncRoomData.
     */
    public String size;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_roommanage;
    }

    @Override
    public void initView() {
        homeid = getIntent().getStringExtra("homeid");
        position = getIntent().getIntExtra("position", 0);
        title_right_bg = findView(R.id.title_right_bg);
        TextView title = findView(R.id.title_tv);
        title.setText("房间管理");

        title_left_bg = findView(R.id.title_left_bg);

        title_right_bg.setVisibility(View.VISIBLE);
        title_img_right = findView(R.id.title_img_right);
        title_tv_right = findView(R.id.title_tv_right);
        title_tv_right.setText("完成");
        initViewPager();
    }

    @Override
    public void initData() {
        mRoomPresenter = new AddRoomPresenter(this);
        // The token is stored under the key "tocket"; without it no request is sent and the
        // current list stays as it is. The request asks for page 1 with up to 30 rooms.
        String token = SharedPreUtil.getString(RoomManageActivity.this, "tocket", "");
        if (!"".equals(token)) {
            mRoomPresenter.getRoomList(token, homeid, 1, 30);
        }
    }

    @Override
    public void onClick(View v, int id) {

    }

    @Override
    public void initListener() {
        title_right_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabSelected();
            }
        });

        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != roomsBean) {
                    Intent intent = new Intent();
                    // Returns the number of loaded rooms to the caller. When roomsBean is null no
                    // result is set here, whereas the back key reports 0.
                    intent.putExtra("family_room_mesage_return", roomsBean.size());
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });

        // The listener is attached only if the text is visible at this point; after initViewPager
        // has toggled from a starting position of 0, it is.
        if (title_tv_right.getVisibility() == View.VISIBLE) {
            title_tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adopts the edited list before switching back to page 0. Both fields then
                    // refer to the same list object, so later changes through either field are
                    // seen by both.
                    listRoomName = newListRoomName;
                    onTabSelected();
                }
            });
        }
    }

    private void initViewPager() {
        viewPager = findView(R.id.vp);
        viewPager.setOffscreenPageLimit(2);
        RoomManage1Fragment roommanage1Fragment = new RoomManage1Fragment();
        RoomManage2Fragment roommanage2Fragment = new RoomManage2Fragment();
        List<Fragment> mViews = new ArrayList<Fragment>();
        mViews.add(roommanage1Fragment);
        mViews.add(roommanage2Fragment);
        myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), mViews);
        viewPager.setAdapter(myFragmentAdapter);
        // The first toggle takes a starting position of 0 to page 1 and sets position to 1; a
        // starting position of 1 opens page 0 instead.
        onTabSelected();
    }

    /**
     * Switches pages without animation and flips position. Page 1 shows the done text and hides
     * the back button, so the user must use the right title controls to leave it. Page 0 shows the
     * right image and the back button.
     */
    private void onTabSelected() {
        if (position == 0) {
            viewPager.setCurrentItem(1, false);
            title_img_right.setVisibility(View.INVISIBLE);
            title_tv_right.setVisibility(View.VISIBLE);
            title_left_bg.setVisibility(View.INVISIBLE);
            position = 1;
        } else {
            viewPager.setCurrentItem(0, false);
            title_img_right.setVisibility(View.VISIBLE);
            title_tv_right.setVisibility(View.INVISIBLE);
            title_left_bg.setVisibility(View.VISIBLE);
            position = 0;
        }

    }

    public String getHomeId() {
        return homeid == null ? getIntent().getStringExtra("homeid") : homeid;
    }

    /**
     * Stores the list, refreshes the pager adapter and then calls the registered listener, if one
     * is set.
     */
    public void setListRoomNameList1(List<String> listRoomNameList) {
        this.listRoomName = listRoomNameList;
        myFragmentAdapter.notifyDataSetChanged();
        if (linstenr != null) {
            linstenr.listener();
        }
    }

    public void setListRoomNameList2(List<GetRoomBean.DatasBean.ResultListBean> listRoomNameList) {
        this.newListRoomName = listRoomNameList;
        myFragmentAdapter.notifyDataSetChanged();
        if (linstenr != null) {
            linstenr.listener();
        }
    }

    /**
     * Returns roomsBean, the loaded room beans, not listRoomName.
     */
    public List getListRoomNameList() {
        return roomsBean;
    }

    public MyFragmentAdapter getmMyFragmentAdapter() {
        return myFragmentAdapter;
    }

    public void setLinstenr(Listener listener) {
        this.linstenr = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 拦截手机返回键点击
     */
    @Override
    public boolean onKeyDown(int KeyCode, KeyEvent event) {
        // A back press reports the room count with RESULT_OK (0 when no list is loaded) before
        // finishing; other keys go straight to the default handling.
        if (KeyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            if (null != roomsBean) {
                intent.putExtra("family_room_mesage_return", roomsBean.size());
            } else {
                intent.putExtra("family_room_mesage_return", 0);
            }
            setResult(RESULT_OK, intent);
            finish();
        }
        return super.onKeyDown(KeyCode, event);

    }

    /**
     * 实现某个类继承EventBus后接收方法
     *
     * @param event AnyEventType
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {
        switch (event.getCmd()) {
            case "devices/update":

                break;
            default:
                break;
        }
    }

    @Override
    public void onHttpSuccess(int requestID, Message msg) {
        super.onHttpSuccess(requestID, msg);
        // Request 15 carries the room list. A code other than 200 leaves roomsBean and the
        // progress dialog unchanged. Request 19 only posts an event with command 10104 and no
        // payload.
        if (requestID == 15) {
            GetRoomBean getRoomBean = (GetRoomBean) msg.obj;
            if (getRoomBean.getCode() == 200) {
                // With a null result list, roomsBean becomes null and no counts or event are
                // produced.
                roomsBean = getRoomBean.getDatas().getResultList();
                if (roomsBean!=null){
                    setRoomDeviceCount();
                }
                dismissProgressDialog();
            }
        } else if (requestID == 19) {
            EventBus.getDefault().post(new AnyEventTypeSecond(10104, null));
        }
    }

    @Override
    public void onHttpError(int requestId, String error) {
        super.onHttpError(requestId, error);
        if (requestId == 15) {
            if (StringUtils.isNotEmpty(error)) {
                // Only a connection failure falls back to the cache; any other error keeps the
                // current list.
                if (error.contains("Failed to connect")) {
                    String where = "id=?";
                    SQLiteDatabase sqLiteDatabase = MyApp.getDbs();
                    String[] COLUMNS = new String[]{"masterid", "homename", "rooms"};
                    String[] selectionArgs = null;
                    selectionArgs = new String[]{homeid};
                    // Reads the home_message row whose id equals homeid; its third selected
                    // column, rooms, holds the room list as JSON. Each matching row replaces
                    // roomsBean, so with several rows the last one wins.
                    Cursor cursor = sqLiteDatabase.query("home_message", COLUMNS, where, selectionArgs, null, null, null, null);
                    while (cursor.moveToNext()) {
                        String rooms = cursor.getString(2);
                        roomsBean = new Gson().fromJson(rooms, new TypeToken<List<GetRoomBean.DatasBean.ResultListBean>>() {
                        }.getType());
                        // An empty or "null" rooms column parses to null; it counts as no rooms.
                        if (roomsBean == null) {
                            roomsBean = new ArrayList<>();
                        }
                        setRoomDeviceCount();
                    }

                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 获取每个房间设备的数量
     */
    private void setRoomDeviceCount() {
        // Counts by comparing each room's id with every device's roomid. For example, rooms A and
        // B with devices in A, A and B get counts 2 and 1. If the device query returns null, the
        // counts stay as they were and nothing is posted.
        ArrayList<DevicePropertyBean.DevicelistBean> devicelistBeans = MyDbHelper.qureyAllDevice();
        if (devicelistBeans != null) {
            for (GetRoomBean.DatasBean.ResultListBean roomBean : roomsBean) {
                String roomid = roomBean.getId();
                int count = 0;
                for (DevicePropertyBean.DevicelistBean devicelistBean : devicelistBeans) {
                    if (roomid.equals(devicelistBean.getRoomid())) {
                        count++;
                    }
                }
                roomBean.setCountDevice(count);
            }
            // Posted as sticky, so subscribers that register later still receive the latest list.
            EventBus.getDefault().postSticky(roomsBean);
        }
    }

    /**
     * 房间重命名并同步房间信息
     *
     * @param roomBean
     */
    private void syncRoomData(GetRoomBean.DatasBean.ResultListBean roomBean) {
        String token = SharedPreUtil.getString(RoomManageActivity.this, "tocket", "");
        if (!"".equals(token)) {
            // The first sync call sends one room entry with operation "M" and the current time in
            // milliseconds as a string.
            AddRoomBean addRoomBean = new AddRoomBean();
            addRoomBean.setHomeid(roomBean.getHomeid());
            addRoomBean.setId(roomBean.getId());
            addRoomBean.setRoomname(roomBean.getRoomname());
            addRoomBean.setRoomtype(roomBean.getRoomtype() + "");
            addRoomBean.setNindex(roomBean.getNindex());
            addRoomBean.setOperation("M");
            addRoomBean.setOperationdate(System.currentTimeMillis() + "");
            List<AddRoomBean> homeroomArrays = new ArrayList<>(1);
            homeroomArrays.add(addRoomBean);
            SyncRoomBean syncRoomBean = new SyncRoomBean();
            syncRoomBean.setHomeroomArray(homeroomArrays);
            mRoomPresenter.syncRoom(token, syncRoomBean);

            List<AddRoomBean> roomdeviceRels = null;
            // Here size holds device-list JSON from the result intent of request 102, or the marker
            // "102" when the room setting screen sent no device list.
            DevicelistGwnoBean devicelistGwnoBean = "102".equals(size) ? null : new Gson().fromJson(size, DevicelistGwnoBean.class);
            // Builds one relation per device, each repeating the room's fields plus that device's
            // mac and type. For example, three devices give three entries with the same room id.
            if (devicelistGwnoBean != null && (devicelistGwnoBean.getDevicelistBeanList() != null)) {
                roomdeviceRels = new ArrayList<>(devicelistGwnoBean.getDevicelistBeanList().size());
                for (int i = 0; i < devicelistGwnoBean.getDevicelistBeanList().size(); i++) {
                    // one relation entry per device
                    AddRoomBean roomdeviceRel = new AddRoomBean();
                    roomdeviceRel.setHomeid(addRoomBean.getHomeid());
                    roomdeviceRel.setId(addRoomBean.getId());
                    roomdeviceRel.setRoomname(addRoomBean.getRoomname());
                    roomdeviceRel.setRoomtype(addRoomBean.getRoomtype());
                    roomdeviceRel.setNindex(addRoomBean.getNindex());
                    roomdeviceRel.setOperation(addRoomBean.getOperation());
                    roomdeviceRel.setOperationdate(addRoomBean.getOperationdate());
                    roomdeviceRel.setMac(devicelistGwnoBean.getDevicelistBeanList().get(i).getMac());
                    roomdeviceRel.setType(devicelistGwnoBean.getDevicelistBeanList().get(i).getDev_type()+"");
                    roomdeviceRels.add(roomdeviceRel);
                }
            }

            // The batch call is made even when roomdeviceRels is still null, which happens for the
            // "102" marker or for JSON without a device list.
            SyncRoomBean syncRoomBeans = new SyncRoomBean();
            syncRoomBeans.setRoomdeviceRel(roomdeviceRels);
            mRoomPresenter.batchSyncRoomDeviceRel(token, syncRoomBeans);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled.
        if (resultCode == RESULT_CANCELED || resultCode != RESULT_OK) {
            return;
        } else if (requestCode == Const.ADD_ROOM_DATA) {
            showProgressDialog("");
            // Waits one second off the main thread before reloading. It then calls initData from
            // that background thread, which creates a new presenter and fetches the list again.
            new Thread() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    initData();
                }
            }.start();
        } else if (requestCode == Const.ROOM_NAME_DATA) {

        } else if (102 == requestCode) {
            //房间重命名接口
            String roomId = data.getStringExtra("roomId");
            String newRoomName = data.getStringExtra("name");
            size = data.getStringExtra("size");
            int countDevice = data.getIntExtra("selSize", 0);
            // Both the new name and size are required; if either is missing, the result is
            // ignored.
            if (newRoomName == null || size == null) {
                return;
            }
            // Only the room whose id equals roomId is changed. An unchanged name together with the
            // "102" marker leaves nothing to sync, so the loop stops. Otherwise the room is
            // renamed, synced with its device list, and given the selected device count.
            for (GetRoomBean.DatasBean.ResultListBean roomBean : roomsBean) {
                if (!roomBean.getId().equals(roomId)) {
                    continue;
                }
                if (newRoomName.equals(roomBean.getRoomname()) && size.equals("102")) {
                    break;
                }
                roomBean.setRoomname(newRoomName);
                syncRoomData(roomBean);
                roomBean.setCountDevice(countDevice);
            }
            // Reposts the list even when no room was changed.
            EventBus.getDefault().postSticky(roomsBean);
        }
    }
}
