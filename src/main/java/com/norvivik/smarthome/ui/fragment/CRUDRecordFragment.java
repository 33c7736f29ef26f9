/*
 * Builds one list of device event records for the current home by merging live event reports,
 * per-gateway record replies and gateway login log rows. initData reads the home id and token from
 * shared preferences and, after a 500 ms pause on a background thread, asks the presenter for the
 * home's gateways and the first 20 login log rows. When the gateway reply arrives (status 18),
 * each gateway is sent an "event/recoder_get" request over TCP, and also over MQTT when Config
 * reports it in wifi mode. The replies come back through the EventBus handler and are merged into
 * the shared `list`, which is sorted and passed to listCallback. `list` is written by both the
 * EventBus handler and onHttpSuccess, and getData clears it before each reload.
 */
package com.norvivik.smarthome.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.AbsBaseFragment;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.helper.GridSpacingItemDecoration;
import com.norvivik.smarthome.listbean.CRUDRecordBean;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.BindWanBean;
import com.norvivik.smarthome.model.bean.DeviceAlarmRecoderBean;
import com.norvivik.smarthome.model.bean.LogResultBean;
import com.norvivik.smarthome.model.bean.QuryWanofHomeBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.presenter.MessageInfoPresenter;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CRUDRecordFragment extends AbsBaseFragment<CRUDRecordBean> {

    /**
     * Gateways of the current home, cleared and rebuilt on every successful status-18 reply; each
     * entry gets one record request.
     */
    public List<QuryWanofHomeBean.DatasBean> mCompanylist = new ArrayList<>();

    public static Fragment getInstance() {
        Fragment baseFragment = new CRUDRecordFragment();
        Bundle bundle = new Bundle();
        baseFragment.setArguments(bundle);
        return baseFragment;
    }

    public String home_id;
    public String tocken;
    public MessageInfoPresenter presenter;
    /**
     * Shared record list that every handler in this class appends to. Live reports are inserted at
     * the head, while replies and login rows are appended and then sorted.
     */
    public List<CRUDRecordBean> list = new LinkedList<>();
    /**
     * Dispatches on the event's cmd string. A live "device/event_report" adds a single record at
     * the top of the list. An "event/recoder_get_reply" adds a whole batch, sorts the list and
     * hands it to listCallback. Any other cmd is ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(final AnyEventType anyEventType) {
        CRUDRecordBean bean;
        switch (anyEventType.getCmd()) {
            case "device/event_report":
                ReportBean reportBean = (ReportBean) anyEventType.getObj();
                String gjson = reportBean.getGjson();
                Gson gson = new Gson();
                DeviceAlarmRecoderBean.DevicelistBean reportedBean = gson.fromJson(gjson, DeviceAlarmRecoderBean.DevicelistBean.class);
                // Gson's fromJson returns null for null or empty input, so an empty report is
                // dropped here instead of failing later.
                if (reportedBean == null) {
                    return;
                }
                // Only event types 0x80 through 0x88 inclusive become records; reports with any
                // other type are ignored.
                if (reportedBean.getEvent_type() == 0x80 ||
                        reportedBean.getEvent_type() == 0x81 ||
                        reportedBean.getEvent_type() == 0x82 ||
                        reportedBean.getEvent_type() == 0x83 ||
                        reportedBean.getEvent_type() == 0x84 ||
                        reportedBean.getEvent_type() == 0x85 ||
                        reportedBean.getEvent_type() == 0x86 ||
                        reportedBean.getEvent_type() == 0x87 ||
                        reportedBean.getEvent_type() == 0x88 ) {
                    bean = new CRUDRecordBean();
                    bean.setAlarmid(reportedBean.getAlarmid());
                    bean.setAlarmtime(reportedBean.getAlarmtime());
                    bean.setAlarmtype(reportedBean.getAlarmtype());
                    bean.setDev_type(reportedBean.getDev_type());
                    bean.setEvent_type(reportedBean.getEvent_type());
                    bean.setIndex(reportedBean.getIndex());
                    bean.setMac(reportedBean.getMac());
                    bean.setName(reportedBean.getName());
                    bean.setGwno(reportedBean.getGwno());
                    bean.setGwtype(reportedBean.getGwtype());
                    bean.setValue(reportedBean.getValue());
                    bean.setTime(reportedBean.getTime());
                    if (list.size() > 0) {
                        // Only the current head is checked for duplicates: a report with the same
                        // time, mac and event type as list.get(0) is skipped. A repeat of an
                        // older, non-head record is still added.
                        if (!list.get(0).getTime().equals(bean.getTime()) || !list.get(0).getMac().equals(bean.getMac()) || list.get(0).getEvent_type() != bean.getEvent_type()) {
                            // Inserted at index 0 without sorting, so the newest live report shows
                            // first until the next sort.
                            list.add(0, bean);
                            baseAdapter.refreshData(list);
                        }
                    } else {
                        list.add(0, bean);
                        baseAdapter.refreshData(list);
                    }

                }
                break;
            case "event/recoder_get_reply":
                ReportBean recoderReply = (ReportBean) anyEventType.getObj();
                String recoderGjson = recoderReply.getGjson();
                DeviceAlarmRecoderBean deviceAlarmRecoderBean = new Gson().fromJson(recoderGjson, DeviceAlarmRecoderBean.class);
                // A reply with no record list leaves the list and adapter unchanged.
                if (deviceAlarmRecoderBean == null || deviceAlarmRecoderBean.getRecoderlist() == null) {
                    return;
                }
                int len = deviceAlarmRecoderBean.getRecoderlist().size();
                for (int i = 0; i < len; i++) {
                    bean = new CRUDRecordBean();
                    bean.setAlarmid(deviceAlarmRecoderBean.getRecoderlist().get(i).getAlarmid());
                    bean.setAlarmtime(deviceAlarmRecoderBean.getRecoderlist().get(i).getAlarmtime());
                    bean.setAlarmtype(deviceAlarmRecoderBean.getRecoderlist().get(i).getAlarmtype());
                    bean.setDev_type(deviceAlarmRecoderBean.getRecoderlist().get(i).getDev_type());
                    bean.setEvent_type(deviceAlarmRecoderBean.getRecoderlist().get(i).getEvent_type());
                    bean.setIndex(deviceAlarmRecoderBean.getRecoderlist().get(i).getIndex());
                    bean.setMac(deviceAlarmRecoderBean.getRecoderlist().get(i).getMac());
                    bean.setName(deviceAlarmRecoderBean.getRecoderlist().get(i).getName());
                    bean.setGwno(deviceAlarmRecoderBean.getRecoderlist().get(i).getGwno());
                    bean.setGwtype(deviceAlarmRecoderBean.getRecoderlist().get(i).getGwtype());
                    bean.setValue(deviceAlarmRecoderBean.getRecoderlist().get(i).getValue());
                    bean.setTime(deviceAlarmRecoderBean.getRecoderlist().get(i).getTime());
                    // Batch rows are appended without the head duplicate check used for live
                    // reports, so a reply that repeats existing records adds them again.
                    list.add(bean);
                }
                // Ordering comes from CRUDRecordBean's own compareTo; live reports, replies and
                // login rows are all sorted together here.
                Collections.sort(list);
                listCallback(list);
                break;
        }
    }

    /**
     * Page 1 clears both the list and the adapter, then starts the full reload: the gateway query
     * (which leads to record requests) plus the first 20 login rows. Later pages clear only `list`
     * and fetch login rows for that page, passing totalCount where page 1 passes 20.
     */
    @Override
    public void getData(int page, int totalCount) {
        if (page == 1) {
            list.clear();
            baseAdapter.clear();
            presenter.quryWanofHomeId(tocken, home_id);
            presenter.gatewayLoginLog(tocken, 1, 20);
        } else {
            list.clear();
            presenter.gatewayLoginLog(tocken, page, totalCount);
        }
    }

    @Override
    public void initData() {
        // Must follow super.initData; `presenter` is only assigned in initView2, so that method
        // has to have run before the thread below uses it.
        super.initData();
        home_id = SharedPreUtil.getString(mActivity, "home_id", "");
        tocken = SharedPreUtil.getString(mActivity, "tocket", "");
        list.clear();
        baseAdapter.clear();
        // The requests run on a new background thread after a 500 ms sleep. If the sleep is
        // interrupted, the trace is printed and the requests are still sent.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                presenter.quryWanofHomeId(tocken, home_id);
                presenter.gatewayLoginLog(tocken, 1, 20);
            }
        }).start();
    }

    @Override
    public View initEmptyLayout() {
        return LayoutInflater.from(getContext()).inflate(R.layout.include_empty, null);
    }

    @Override
    public void initView2() {
        // recylerview的分割线
        baseRv.addItemDecoration(new GridSpacingItemDecoration(1, 15, false));
        // EventBus throws if the same subscriber is registered twice, so registration is guarded
        // for the case where the view is rebuilt.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        presenter = new MessageInfoPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy stops events from reaching a destroyed fragment; the guard
        // avoids unregistering one that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onHttpError(int status, String error) {
        super.onHttpError(status, error);
        // Both the refresh and the load-more indicators are stopped, because a failure can come
        // from either kind of request.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }


    @Override
    public void onHttpSuccess(int status, Message message) {
        super.onHttpSuccess(status, message);
        switch (status) {
            // Status 18 carries the home's gateway list. Only code 200 triggers record requests,
            // but the refresh indicators are stopped for every status-18 reply.
            case 18:
                QuryWanofHomeBean quryWanofHomeBean = (QuryWanofHomeBean) message.obj;
                if (quryWanofHomeBean != null) {
                    if (quryWanofHomeBean.getCode() == 200) {
                        List<QuryWanofHomeBean.DatasBean> datas = quryWanofHomeBean.getDatas();
                        mCompanylist.clear();
                        // When the server returns no gateway data, the gateways stored locally for
                        // home_id are used instead. Entries whose gwno is "72" or "73" are
                        // skipped.
                        if (datas != null) {
                            mCompanylist.addAll(datas);
                        } else {
                            ArrayList<BindWanBean> gatewayBeanList = MyDbHelper.qureyGatewayByid(home_id);
                            if (gatewayBeanList != null) {
                                for (int j = 0; j < gatewayBeanList.size(); j++) {
                                    if (gatewayBeanList.get(j).getGwno().equals("72") || gatewayBeanList.get(j).getGwno().equals("73")) {
                                        continue;
                                    }
                                    QuryWanofHomeBean.DatasBean datasBean = new QuryWanofHomeBean.DatasBean();
                                    datasBean.setGwno(gatewayBeanList.get(j).getGwno());
                                    // Integer.parseInt throws NumberFormatException if a stored
                                    // gwtype is not numeric.
                                    datasBean.setGwtype(Integer.parseInt(gatewayBeanList.get(j).getGwtype()));
                                    datasBean.setGwname(gatewayBeanList.get(j).getGwname());
                                    datasBean.setIpwlan0(gatewayBeanList.get(j).getBssid());
                                    mCompanylist.add(datasBean);
                                }
                            }
                        }
                        for (int i = 0; i < mCompanylist.size(); i++) {
                            // The key is gwno followed by gwtype as text; for example, gwno
                            // "ABCDEFGH" and gwtype 3 give "ABCDEFGH3". It addresses both the TCP
                            // send and the MQTT topic.
                            String gatewayKey = mCompanylist.get(i).getGwno() + mCompanylist.get(i).getGwtype();
                            // A fresh req number for each gateway is shared by the TCP payload and
                            // the MQTT message, so either reply path carries the same id.
                            int req = Utils.getReq();
                            JSONObject jsonObject = ActionUtil.alarmRecoderGet(req, "event/recoder_get", 20);
                            byte[] send = SocketSendMessageUtils.setConversion(jsonObject.toString(), gatewayKey, "event/recoder_get");
                            // The TCP send happens for every gateway, whatever its wifi state;
                            // MQTT below is an additional path.
                            TaskCenter.sharedCenter().send(send, gatewayKey);
                            // The first eight characters of gwno+gwtype become the last path part.
                            // For example, "ABCDEFGH"+3 gives "ABCDEFGH3" and the topic
                            // "/cloud/3/ABCDEFGH/". gatewayKey must be at least eight characters long, or
                            // substring throws.
                            String topic = "/cloud/" + gatewayKey.substring(8) + "/" + gatewayKey.substring(0, 8) + "/";
                            String json = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, topic);
                            // Saved under "mqttmsg" on every pass of the loop, so only the last
                            // gateway's message remains stored.
                            SharedPreUtil.saveString(mActivity, "mqttmsg", json);
                            //判断网关是否在wifi模式
                            if (Config.isWifiConnected(mActivity, gatewayKey)) {
                                //网关是wifi模式
                                MqttUtil.getInstance().publish(json, true, 0);
                            }
                        }
                    }
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                break;
            // Status 111 carries login log rows. Each row becomes a record with event type 0x82,
            // with gwno used as the mac, logintype as the value and createDate as the time. The
            // rows are then appended, sorted together with existing events and passed to
            // listCallback.
            case 111:
                LogResultBean logResultBean = (LogResultBean) message.obj;
                if (logResultBean != null && logResultBean.getDatas() != null && logResultBean.getDatas().getResultList() != null) {
                    int len = logResultBean.getDatas().getResultList().size();
                    for (int i = 0; i < len; i++) {
                        CRUDRecordBean bean = new CRUDRecordBean();
                        bean.setEvent_type(0x82);
                        bean.setMac(logResultBean.getDatas().getResultList().get(i).getGwno());
                        bean.setName(logResultBean.getDatas().getResultList().get(i).getGwname());
                        bean.setGwno(logResultBean.getDatas().getResultList().get(i).getGwno());
                        bean.setGwtype(logResultBean.getDatas().getResultList().get(i).getGwtype());
                        bean.setValue(logResultBean.getDatas().getResultList().get(i).getLogintype());
                        bean.setTime(logResultBean.getDatas().getResultList().get(i).getCreateDate());
                        list.add(bean);
                    }
                    Collections.sort(list);
                    listCallback(list);
                }
                break;
        }
    }


}
