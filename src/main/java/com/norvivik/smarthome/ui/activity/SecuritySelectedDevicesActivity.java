/*
 * Lets the user choose which security devices belong to one defence mode, then saves that choice
 * to the gateway. initData reads the gateway bean, the current defence reply JSON and the mode
 * type from the intent. setListData then builds a selectable row for each device of type 5, 4 or
 * 33, selecting rows whose mac is enabled for that mode. Tapping a row toggles it; the save button
 * rebuilds cfg_list from all rows, keeps each device's other mode flags from the stored reply, and
 * sends defence/config over socket and MQTT. On success it posts
 * SecuritySelectedDevicesActivity_save so the pattern screen refetches, then finishes.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.Cell;
import com.norvivik.smarthome.common.base.RVBaseAdapter;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.ListUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.ScreeUtils;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.helper.FullyGridLayoutManager;
import com.norvivik.smarthome.helper.GridSpacingItemDecoration;
import com.norvivik.smarthome.listbean.SecurityDevicesBean;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.DefenceGetReply;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.QuryWanofHomeBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.widgets.CommonTitleView;
import com.google.gson.Gson;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SecuritySelectedDevicesActivity extends BaseActivity {

    public CommonTitleView commonBar;
    public RecyclerView recyclerView;
    public RVBaseAdapter<SecurityDevicesBean> mAdapter;
    public String dataJson;
    public String listJson;
    public QuryWanofHomeBean.DatasBean datasBean;
    public DefenceGetReply defenceGetReply;
    /**
     * Mode being edited: 1 out, 2 home, 3 rest. Any other value, such as 0 or the default -1,
     * selects no row in setListData and changes no flag in save.
     */
    public int type = -1;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_security_selected_devices;
    }

    @Override
    public void initData() {
        dataJson = getIntent().getStringExtra("qurywanofhomebean");
        listJson = getIntent().getStringExtra("listJson");
        type = getIntent().getIntExtra("type", -1);
        datasBean = new Gson().fromJson(dataJson, QuryWanofHomeBean.DatasBean.class);
        // With no listJson extra this is null, and every row starts unselected.
        defenceGetReply = new Gson().fromJson(listJson, DefenceGetReply.class);
        Logger.d("Logger", "SecuritySelectedDevicesActivity_log:initData: " + dataJson);
        if (datasBean == null) {
            finish();
            return;
        }
        setListData();
    }

    @Override
    public void initListener() {
        mAdapter.setListener(new RVBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Cell item, RVBaseViewHolder holder, int position) {
                SecurityDevicesBean cell = (SecurityDevicesBean) item;
                // Only the in-memory flag changes; nothing is sent until save.
                cell.isSelected = !cell.isSelected;
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void initView() {
        commonBar = findViewById(R.id.commonBar);
        recyclerView = findViewById(R.id.recyclerView);
        // The blue right-hand title text is the save action.
        commonBar.leftImg().title("选择安防设备")
                .rightText("保存", Color.parseColor("#268CFF"), v -> save());
        mAdapter = new RVBaseAdapter<>();
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 1, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The count check makes sure the 10dp spacing decoration is only added when the
        // RecyclerView has none.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, ScreeUtils.dpToPx(10), false));
        }
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v, int viewId) {

    }

    public static void start(Context context, String dataJson, String listJson, int type) {
        Intent starter = new Intent(context, SecuritySelectedDevicesActivity.class);
        starter.putExtra("qurywanofhomebean", dataJson);
        starter.putExtra("listJson", listJson);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void EventBus(AnyEventType event) {
        switch (event.getCmd()) {
            case "defence/config_reply":
                // Any config reply clears the in-flight flag, so save can be tapped again after a
                // failure.
                isNeting = false;
                if (event.getCode() == 0) {
                    ToaskUtil.show(getContext(), "修改成功");
                    // The pattern screen listens for this command and sends a new defence/get.
                    EventBus.getDefault().post(new AnyEventType("SecuritySelectedDevicesActivity_save", 0, 0));
                    finish();
                } else {
                    ToaskUtil.show(getContext(), "修改失败");
                }

                break;
        }
    }

    /**
     * Set by save and cleared only by a config reply; while it is true, further save taps are
     * ignored.
     */
    public boolean isNeting = false;

    private void save() {
        if (isNeting) {
            return;
        }
        isNeting = true;
        List<SecurityDevicesBean> data = mAdapter.getData();
        List<DefenceGetReply.CfgListBean> cfgListBeans = new LinkedList<>();
        // Every row is sent whether selected or not, so an unselected row gets 0 for the current
        // mode's flag.
        for (SecurityDevicesBean cell : data) {
            DevicePropertyBean.DevicelistBean deviceBean = cell.getDeviceBean();
            DefenceGetReply.CfgListBean cfgListBean = new DefenceGetReply.CfgListBean();

            cfgListBean.setDev_type(deviceBean.getDev_type());
            cfgListBean.setMac(deviceBean.getMac());
            cfgListBean.setName(deviceBean.getName());
            // The other modes' flags are copied from the first stored entry with the same mac; for
            // example, stored out 1, home 0, rest 1 with type 2 and the row selected gives out 1,
            // home 1, rest 1.
            if (defenceGetReply != null && !ListUtil.isEmpty(defenceGetReply.getCfg_list())) {
                for (DefenceGetReply.CfgListBean storedCfg : defenceGetReply.getCfg_list()) {
                    if (storedCfg.getMac().equals(deviceBean.getMac())) {
                        cfgListBean.setOut(storedCfg.getOut());
                        cfgListBean.setHome(storedCfg.getHome());
                        cfgListBean.setRest(storedCfg.getRest());
                        break;
                    }
                }
            }
            // Only the flag for the edited mode is overwritten; the other two keep the copied
            // values.
            if (type == 1) {
                cfgListBean.setOut(cell.isSelected ? 1 : 0);
            } else if (type == 2) {
                cfgListBean.setHome(cell.isSelected ? 1 : 0);
            } else if (type == 3) {
                cfgListBean.setRest(cell.isSelected ? 1 : 0);
            }
            cfgListBeans.add(cfgListBean);
        }
        // The stored reply is changed in place, and its cfg_list now holds only the devices listed
        // on this screen.
        defenceGetReply.setCfg_list(cfgListBeans);
        update(defenceGetReply, type);
    }

    private void setListData() {
        List<DevicePropertyBean.DevicelistBean> equitList;
        // When the bean has no device list, this falls back to the local database by gwno; a null
        // result finishes the activity.
        if (ListUtil.isEmpty(datasBean.getAllEquitList())) {
            equitList = MyDbHelper.qureyALLEquitbyGwno(datasBean.getGwno());
        } else {
            equitList = datasBean.getAllEquitList();
        }
        if (equitList == null) {
            finish();
            return;
        }
        List<SecurityDevicesBean> list = new LinkedList<>();
        for (DevicePropertyBean.DevicelistBean devicelistBean : equitList) {
            // Only types 5, 4 and 33 become rows, so other devices also drop out of the cfg_list
            // that save builds.
            switch (devicelistBean.getDev_type()) {
                case 5:
                case 4:
                case 33:
                    SecurityDevicesBean bean = new SecurityDevicesBean(devicelistBean);
                    if (defenceGetReply != null && !ListUtil.isEmpty(defenceGetReply.getCfg_list())) {
                        for (DefenceGetReply.CfgListBean cfgListBean : defenceGetReply.getCfg_list()) {
                            // The first entry with a matching mac decides the row's initial
                            // selection, and the loop stops there.
                            if (cfgListBean.getMac().equals(devicelistBean.getMac())) {
                                if (type == 1 && cfgListBean.getOut() == 1) {
                                    bean.isSelected = true;
                                }
                                if (type == 2 && cfgListBean.getHome() == 1) {
                                    bean.isSelected = true;
                                }
                                if (type == 3 && cfgListBean.getRest() == 1) {
                                    bean.isSelected = true;
                                }
                                break;
                            }
                        }
                    }
                    list.add(bean);
                    break;
            }
        }
        Logger.d("Logger", "SecuritySelectedDevicesActivity_log:setListData:" + Logger.gson.toJson(list));
        mAdapter.refreshData(list);
    }

    private void update(DefenceGetReply pendingReply, int type) {
        if (pendingReply == null) {
            return;
        }
        int req = Utils.getReq();
        // The edited mode type is sent as the last argument along with the rebuilt reply.
        JSONObject object = ActionUtil.defenceConfigAction(req, "defence/config", pendingReply, type);
        Logger.d("Logger", "SecurityPatternActivity_log:update: " + object.toString());
        byte[] bytes = SocketSendMessageUtils.setConversion(object.toString(), datasBean.getGwno() + datasBean.getGwtype(), "defence/config");

        // As on the pattern screen, the socket send always happens, while MQTT is published only
        // when the Wi-Fi check passes for gwno plus gwtype.
        TaskCenter.sharedCenter().send(bytes, datasBean.getGwno() + datasBean.getGwtype());

        String message = SocketSendMessageUtils.setConversionMqtt(object, req, "/cloud/" + datasBean.getGwtype() + "/" + datasBean.getGwno() + "/");
        if (Config.isWifiConnected(getApplicationContext(), datasBean.getGwno() + datasBean.getGwtype())) {
            MqttUtil.getInstance().publish(message, true, 0);
        }
    }
}
