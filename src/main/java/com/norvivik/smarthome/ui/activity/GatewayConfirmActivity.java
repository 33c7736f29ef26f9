/*
 * Confirms a gateway found by UDP discovery and records it as bound to a home. start() passes the
 * home id and the discovery bean as extras; initData reads them back and fills in the gateway
 * number, label and icon. An optional name comes back from EditGatewayNameActivity into mName.
 * Tapping the right title text runs binWan: a gateway whose own home id is empty or "000000" gets
 * a TCP bind request through TaskCenter under the key gwid+type, and a gateway that already
 * reports a home id is checked against the local gateway table instead. The outcome arrives as a
 * "bind_reply" event; its code-0 path builds a BindWanBean, announces it as "mqtt_add_wan", stores
 * it and closes the screen.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.BindWanBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.model.bean.UdpReceiveBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.presenter.BindWanPresenter;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.thread_m.ExecutorManager;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GatewayConfirmActivity extends BaseActivity {

    public BindWanPresenter bindWanPresenter;
    public TextView mTvRight;
    public TextView mTvLeft;
    public TextView mTvName;
    public String homeId;
    public TextView tv_num;
    /**
     * Discovery data for the gateway, read from the "bean" extra; binWan and the event handler
     * both dereference it, so they rely on initData having found it.
     */
    public UdpReceiveBean udpReceiveBean;
    /**
     * Stays null until EditGatewayNameActivity returns a name; while it is null, the bind request
     * and the stored record use gwid, "&" and type instead, e.g. gwid "A1B2" with type 72 gives
     * "A1B2&72".
     */
    public String mName;
    public ImageView iv_type;



    /**
     * The extra keys "homeid" and "bean" must match the ones initData reads; the bean travels as a
     * Serializable extra.
     */
    public static void start(Context context, String home_id, UdpReceiveBean udpReceiveBean) {
        Intent intent = new Intent(context, GatewayConfirmActivity.class);
        intent.putExtra("homeid",home_id);
        intent.putExtra("bean",udpReceiveBean);

        context.startActivity(intent);

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_gateway_confirm;
    }

    @Override
    public void initData() {
        bindWanPresenter = new BindWanPresenter(this);
        Intent intent = getIntent();
        if (intent!=null){
            homeId = intent.getStringExtra("homeid");
            udpReceiveBean = (UdpReceiveBean) intent.getSerializableExtra("bean");
        }
        // Without a bean the number field is cleared rather than left with the layout text.
        tv_num.setText(udpReceiveBean==null?
                "":udpReceiveBean.getGwid());
        if (udpReceiveBean!=null){
            // Only types 72 and 73 change the label and icon; both get the same icon and differ
            // only in the label string, and any other type keeps what the layout defines.
            if (udpReceiveBean.getType()==72) {
                mTvName.setText(getResources().getString(R.string. ipc_detail_video));
                iv_type.setImageDrawable( getResources().getDrawable(R.mipmap.ic_ipc_icon));
            } else if (udpReceiveBean.getType()==73 ){
                mTvName.setText(getResources().getString(R.string.ipc_detail_video_yun));
                iv_type.setImageDrawable( getResources().getDrawable(R.mipmap.ic_ipc_icon));
            }
        }

    }

    @Override
    public void initView() {
        TextView mTitleTv = findView(R.id.title_tv);
        mTitleTv.setText("全部设备");
        RelativeLayout mTitlebg  = findView(R.id.title_right_bg);
        mTitlebg.setVisibility(View.VISIBLE);
        mTvRight  = findView(R.id.title_tv_right);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("完成");
        mTvRight.setOnClickListener(this);

        ImageView mLeftImg = findView(R.id.title_img_left);
        mLeftImg.setVisibility(View.GONE);
        mTvLeft = findView(R.id.title_tv_left);
        mTvLeft.setVisibility(View.VISIBLE);
        mTvLeft.setText("取消");
        mTvLeft.setOnClickListener(this);
        ImageView iv_edit = findView(R.id.iv_edit);
       iv_edit.setOnClickListener(this);
       mTvName  = findView(R.id.tv_name);
       tv_num = findView(R.id.tv_num);
       iv_type  = findView(R.id.iv_type);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClick(View v, int id) {
        int viewId = v.getId();
        // Cancel reopens LanAddSettingActivity, passing the home id under "home_id" (not the
        // "homeid" key this screen reads), and closes this screen.
        if (viewId == R.id.title_tv_left) {
                Intent intent = new Intent(getContext(), LanAddSettingActivity.class);
                intent.putExtra("home_id", homeId);
                startActivity(intent);
                finish();
        } else if (viewId == R.id.title_tv_right) {
                // The bind starts only when Config.notDoubleChick() returns true; a tap it rejects
                // does nothing.
                if (Config.notDoubleChick()) {
                    binWan();
                }
        } else if (viewId == R.id.iv_edit) {
                // Request code 101 is the one onActivityResult checks to pick up the new name.
                startActivityForResult(new Intent(getContext(),EditGatewayNameActivity.class),101);
        }
    }

    /**
     * Chooses between a network bind and a local check, based on the home id the gateway reported.
     * An empty or "000000" home id means the gateway is treated as unbound and a bind request is
     * sent. Otherwise no request is sent, and the result is decided from homeId and the local
     * gateway table.
     */
    private void binWan() {

        if (TextUtils.isEmpty( udpReceiveBean.getHome_id())||udpReceiveBean.getHome_id().equals("000000")){
            // The socket work runs as a task on ExecutorManager instead of on the calling thread.
            ExecutorManager.getInstance().request(new Runnable() {
                @Override
                public void run() {
                    // Any existing connection under the same key (gwid followed by type, e.g.
                    // "A1B2" and 72 give "A1B272") is removed first, so the new connect replaces
                    // it.
                    if ( TaskCenter.sharedCenter().isConnected(udpReceiveBean.getGwid()+udpReceiveBean.getType()))
                        TaskCenter.sharedCenter().removeconnect(udpReceiveBean.getGwid()+udpReceiveBean.getType());
                    // The wlan0 address is used unless StringUtils.isEmpty holds for it, in which case eth0 is
                    // used. Port 0 is treated as 8000. The bind request is sent from the connect
                    // callback, and status is not checked.
                    TaskCenter.sharedCenter().connect( StringUtils.isEmpty(udpReceiveBean.getIp_wlan0())?udpReceiveBean.getIp_eth0():udpReceiveBean.getIp_wlan0(),udpReceiveBean.getPort()==0? 8000:udpReceiveBean.getPort(), udpReceiveBean.getGwid() + udpReceiveBean.getType(), new TaskCenter.OnServerConnectedCallbackBlock() {
                        @Override
                        public void callback(String status) {
                            // The bind action carries a fresh request id from Utils.getReq(), the
                            // home id, the name (mName or the gwid&type default) and the verb
                            // "bind". It is converted for the connection key with
                            // "receive_message" and then sent on that same key.
                            byte[] bodyBin = SocketSendMessageUtils.setConversion(ActionUtil.bindAction(Utils.getReq(), homeId,mName==null?udpReceiveBean.getGwid()+"&"+udpReceiveBean.getType():mName,"bind"), udpReceiveBean.getGwid()+udpReceiveBean.getType(), "receive_message");
                            TaskCenter.sharedCenter().send(bodyBin, udpReceiveBean.getGwid() + udpReceiveBean.getType());
                        }
                    });

                    // When wlan0 was used and an eth0 address is also present, a second connect is
                    // made to eth0 under the same key and sends the same bind request.
                    if (!StringUtils.isEmpty(udpReceiveBean.getIp_wlan0()) && !StringUtils.isEmpty(udpReceiveBean.getIp_eth0())){
                        TaskCenter.sharedCenter().connect( udpReceiveBean.getIp_eth0(),udpReceiveBean.getPort()==0? 8000:udpReceiveBean.getPort(), udpReceiveBean.getGwid() + udpReceiveBean.getType(), new TaskCenter.OnServerConnectedCallbackBlock() {
                            @Override
                            public void callback(String status) {
                                byte[] bodyBin = SocketSendMessageUtils.setConversion(ActionUtil.bindAction(Utils.getReq(), homeId,mName==null?udpReceiveBean.getGwid()+"&"+udpReceiveBean.getType():mName,"bind"), udpReceiveBean.getGwid()+udpReceiveBean.getType(), "receive_message");
                                TaskCenter.sharedCenter().send(bodyBin, udpReceiveBean.getGwid() + udpReceiveBean.getType());
                            }
                        });
                    }
                }
            });
        }else {

                boolean isBind = false;
                 // Only a gateway that reports this screen's own non-empty homeId is looked up in
                 // the table. A gateway reporting any other home id, or any id while homeId is
                 // empty, falls to the else branch and counts as bound.
                 if (!TextUtils.isEmpty(homeId)&&udpReceiveBean.getHome_id().equals(homeId)) {
                     ArrayList<BindWanBean> bindWanBeans = MyDbHelper.qureyGatewayByid(homeId);
                    if (bindWanBeans != null) {
                          isBind = false;
                        // The loop does not stop at a match; isBind ends true if any row matches
                        // both number and type. The type is compared as text, so type 72 must
                        // match a stored gwtype of "72".
                        for (int i = 0; i < bindWanBeans.size(); i++) {
                            if (bindWanBeans.get(i).getGwno().equals(udpReceiveBean.getGwid())&&
                                    bindWanBeans.get(i).getGwtype().equals(udpReceiveBean.getType()+"")
                            ) {
                                isBind = true;
                            }
                        }
                    }else {
                         isBind = false;
                     }
                } else {
                      // 网关属于其他家庭时视为已绑定
                      isBind = true;
                }
                // When the gateway reports this home but is missing from the table, a code-0
                // "bind_reply" is posted locally. The event handler below then records it exactly
                // as after a successful network bind; the ReportBean set here is not read by that
                // handler.
                if (!isBind) {
                    ReportBean reportBean = new ReportBean();
                    reportBean.setGtype(udpReceiveBean.getType());
                    reportBean.setGwno(udpReceiveBean.getGwid());
                    EventBus.getDefault().post(new AnyEventType("bind_reply", 0, 0, reportBean));
                } else {
                    // Reached when the gateway is already in the table for this home or reports
                    // another home.
                    ToaskUtil.show(getContext(), "设备已被绑定");
                }
            }

     }



    /**
     * Runs on the main thread, so the toasts and finish() here happen on the UI thread. Only
     * "bind_reply" is acted on; every other command falls through the switch. A code of 0 means
     * success, whether it came from the gateway or from the local post in binWan.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void EventBus(AnyEventType event) {
        String cmd = event.getCmd();
        switch (cmd) {
            case "bind_reply":
                if (event.getCode() == 0) {
                    Toast.makeText(getContext(), "绑定网关成功", Toast.LENGTH_SHORT).show();
                    // The record is filled from udpReceiveBean and mName; encrypt type, password,
                    // zone name and SSID are fixed values rather than data from the gateway.
                    BindWanBean bindWanBean = new BindWanBean();
                    // Uses the same address choice as the connect in binWan: wlan0 unless
                    // StringUtils.isEmpty holds for it, then eth0. The result is stored as both
                    // bssid and ipwlan0.
                    bindWanBean.setBssid(StringUtils.isEmpty(udpReceiveBean.getIp_wlan0())? udpReceiveBean.getIp_eth0():udpReceiveBean.getIp_wlan0());
                    bindWanBean.setEncrypttype(2);
                    bindWanBean.setGwname(mName==null?udpReceiveBean.getGwid()+"&"+udpReceiveBean.getType():mName);
                    bindWanBean.setHomeId(homeId);
                    bindWanBean.setGwno(udpReceiveBean.getGwid());
                    bindWanBean.setPassword("123456789");
                    bindWanBean.setZonename("GMT+8:00");
                    bindWanBean.setSsid("NETGEAR61");
                    bindWanBean.setGwtype(udpReceiveBean.getType()+"");
                    // Model, manufacturer and version are copied only when non-null, so a missing
                    // one leaves whatever BindWanBean holds by default.
                    if (udpReceiveBean.getModel()!=null)
                    bindWanBean.setGwmodule(udpReceiveBean.getModel());
                    if (udpReceiveBean.getManufacturers()!=null)
                    bindWanBean.setGwfactory(udpReceiveBean.getManufacturers());
                    if (udpReceiveBean.getVersion()!=null)
                    bindWanBean.setIversion(udpReceiveBean.getVersion());
                    bindWanBean.setIpwlan0(StringUtils.isEmpty(udpReceiveBean.getIp_wlan0())? udpReceiveBean.getIp_eth0():udpReceiveBean.getIp_wlan0());
                    // Coordinator details are nested only when discovery reported a coordinator;
                    // its coorversion becomes the stored version.
                    if (udpReceiveBean.getCoordinator()!=null){
                        BindWanBean.CoordinatorBean coordinatorBean = new BindWanBean.CoordinatorBean();
                        coordinatorBean.setFactory(udpReceiveBean.getCoordinator().getManufacturers());
                        coordinatorBean.setMac(udpReceiveBean.getCoordinator().getMac());
                        coordinatorBean.setModule(udpReceiveBean.getCoordinator().getModel());
                        coordinatorBean.setType(udpReceiveBean.getCoordinator().getType());
                        coordinatorBean.setVersion(udpReceiveBean.getCoordinator().getCoorversion());
                        bindWanBean.setCoordinator(coordinatorBean);
                    }



                   // The add is announced before the row is written, and only then does the screen
                   // close.
                   EventBus.getDefault().post(new AnyEventType("mqtt_add_wan", 0, bindWanBean));
                    MyDbHelper.insertOrUpdateGateway(bindWanBean);

                    finish();
                } else {
                    // Codes 27 and 50009 both show the already-bound message; any other non-zero
                    // code shows the generic failure toast, and the screen stays open.
                    if (event.getCode()==27||event.getCode()==50009) {
                        Toast.makeText(getContext(), "该设备已被绑定！", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "绑定失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the name editor's result (request 101 with RESULT_OK) is handled, and data is
        // expected to be non-null for that result.
        if (resultCode == RESULT_OK && requestCode == 101) {
            if (data.hasExtra("name")) {
                mName = data.getStringExtra("name");
                // An empty name is still stored in mName, so it replaces the gwid&type default in
                // later binds, while the label keeps its previous text.
                if(mName !=null && !"".equals(mName))
                mTvName.setText(mName);
            }
        }
    }
    /**
     * Shows the error text after the base class has handled it.
     */
    @Override
    public void onHttpError(final int requestCode,  String error){
        super.onHttpError(requestCode, error);
        ToaskUtil.show(getContext(), error);
    }

    @Override
    public void onHttpSuccess(final int requestCode, Message msg) {
        super.onHttpSuccess(requestCode, msg);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



}
