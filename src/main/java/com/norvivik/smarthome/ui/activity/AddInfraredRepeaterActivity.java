/*
 * Shows the infrared virtual machines held by one repeater device and lets the user rename or
 * delete the repeater, add, rename or delete virtual machines, and open a screen for one machine.
 * initData parses the "Bean" intent extra into mDeviceBean and asks the gateway for the list with
 * "infrared/get_dev". The answer comes back through EventBus as "infrared/get_dev_reply", which
 * fills infraredGetBean, the list and the grid adapter. Every command is sent the same way:
 * ActionUtil builds the JSON, TaskCenter sends it over the socket, the MQTT form is saved under
 * "mqttmsg", and it is published only when Config.isWifiConnected returns true for the gateway. A
 * successful reply to any change command calls initData again, so the grid is always rebuilt from
 * the gateway's answer.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.ui.VerticalSwipeRefreshLayout;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.InfraredGetBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.adapter.InfraredListAdapter;
import com.norvivik.smarthome.ui.dialog.TipDialog;
import com.norvivik.smarthome.ui.dialog.TipEditDialog;
import com.norvivik.smarthome.ui.dialog.TipInfraredVmDialog;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AddInfraredRepeaterActivity extends BaseActivity {
    /**
     * Grid adapter created empty in initView; initListener and EventBus use it, so initView must
     * have run before either.
     */
    public InfraredListAdapter infraredListAdapter;
    public RelativeLayout title_left_bg, title_right_bg;
    public TextView title_tv_right,add_infrared_no_data_tip;
    public ImageView title_img_right;
    public RelativeLayout rl_add_infrared_1;
    public GridView add_infrared_list;
    public VerticalSwipeRefreshLayout swipeRefreshLayout;
    /**
     * List from the most recent get_dev reply, or null before the first non-empty reply.
     */
    public List<InfraredGetBean.InfraredListBean> infraredListBeanList;
    /**
     * Last parsed get_dev reply, stamped in EventBus with the device's mac and dev_type and the
     * reply's gateway fields. It is null until a reply arrives. It is used for the four-machine
     * limit, for renaming a machine and for key deletes.
     */
    public InfraredGetBean infraredGetBean;
    /**
     * Repeater device parsed from the "Bean" extra; it is parsed again on every initData call,
     * including refreshes.
     */
    public DevicePropertyBean.DevicelistBean mDeviceBean;
    public LinearLayout ll_infrared_gw;


    /**
     * Runs on the main thread, so views can be changed directly; only the four command groups
     * below are handled and other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void EventBus(AnyEventType anyEventType) {
        switch (anyEventType.getCmd()) {
            // A code of 0 means the gateway removed this repeater, so the screen has nothing left
            // to show and closes.
            case "device/delete_reply":
                if (anyEventType.getCode() == 0) {
                    finish();
                }
                break;
            case "infrared/get_dev_reply":
                ReportBean reportBean = (ReportBean) anyEventType.getObj();
                // The list arrives as a JSON string inside the report; Gson maps it onto
                // InfraredGetBean.
                infraredGetBean = new Gson().fromJson(reportBean.getGjson(), InfraredGetBean.class);

                // The previous reply's list is cleared before the new one is taken, so an empty
                // reply leaves no old entries behind.
                if (infraredListBeanList != null) {
                    infraredListBeanList.clear();
                }
                // Example: a reply with 2 machines hides the "no data" tip, shows the grid and
                // hands the 2 entries to the adapter. A null bean, a null list or 0 entries takes
                // the else branch instead.
                if (infraredGetBean != null && infraredGetBean.getInfrared_list() != null && infraredGetBean.getInfrared_list().size() != 0) {
                    infraredListBeanList = infraredGetBean.getInfrared_list();
                    add_infrared_no_data_tip.setVisibility(View.GONE);
                    ll_infrared_gw.setVisibility(View.VISIBLE);
                    infraredListAdapter.setDatas(infraredListBeanList);
                } else {
                    add_infrared_no_data_tip.setVisibility(View.VISIBLE);
                    ll_infrared_gw.setVisibility(View.GONE);
                    infraredListAdapter.notifyDataSetChanged();
                }
                // Stamping is needed because later commands address the gateway through
                // infraredGetBean, so gtype and gwno come from the reply rather than from
                // mDeviceBean.
                if (infraredGetBean != null) {
                    infraredGetBean.setDev_type(mDeviceBean.getDev_type());
                    infraredGetBean.setMac(mDeviceBean.getMac());
                    infraredGetBean.setGtype(reportBean.getGtype());
                    infraredGetBean.setGwno(reportBean.getGwno());
                }
                // The pull-to-refresh spinner stops on every reply, whether or not it held data.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;

            // Set, add, delete and key-delete replies all lead to the same full re-fetch; a
            // non-zero code changes nothing on screen.
            case "infrared/key_set_reply":
            case "infrared/add_dev_reply":
            case "infrared/del_dev_reply":
            case "infrared/key_del_reply":

                if (anyEventType.getCode() == 0) {
                    initData();
                }
                break;
        }

    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_infrared_repeater;
    }


    @Override
    public void initData() {
        // The extra is required, since trim() is called on it with no null check.
        String stringExtra = getIntent().getStringExtra("Bean");
        mDeviceBean = new Gson().fromJson(stringExtra.trim(), DevicePropertyBean.DevicelistBean.class);

        if (mDeviceBean != null) {
            //获取
            int req = Utils.getReq();
            JSONObject ctlDeviceJO = ActionUtil.devTypeListGet(req, "infrared/get_dev", mDeviceBean.getDev_type(), mDeviceBean.getMac());
            // The gateway key is gwno followed by gwtype, joined with no separator; the same key
            // is used to send and to check the connection.
            byte[] demo = SocketSendMessageUtils.setConversion(ctlDeviceJO.toString(), mDeviceBean.getGwno() + mDeviceBean.getGwtype(), "infrared/get_dev");
            TaskCenter.sharedCenter().send(demo,mDeviceBean.getGwno() + mDeviceBean.getGwtype());


            //网络发送
            String mqttmsg2 = SocketSendMessageUtils.setConversionMqtt(ctlDeviceJO, req, "/cloud/" + mDeviceBean.getGwtype() + "/" + mDeviceBean.getGwno() + "/");
            // Saved before the connection check, so the last command is stored even when it is not
            // published; each command overwrites this key.
            SharedPreUtil.saveString(this, "mqttmsg", mqttmsg2);
            if (Config.isWifiConnected(this, mDeviceBean.getGwno() + mDeviceBean.getGwtype())) {
                MqttUtil.getInstance().publish(mqttmsg2, true, 0);
            }

        }
    }

    @Override
    public void onClick(View v, int id) {

    }

    /**
     * Sets up the back button, the settings menu, the add tile, grid item clicks and the scroll
     * guard for pull-to-refresh.
     */
    @Override
    public void initListener() {
        //退出页面
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //设置按钮
        title_right_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipDialog tipDialog = new TipDialog(AddInfraredRepeaterActivity.this,mDeviceBean.getDev_type());
                tipDialog.show();
                Objects.requireNonNull(tipDialog.getWindow()).setGravity(Gravity.BOTTOM);
                tipDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                tipDialog.setListener(new TipDialog.ITipDialogListener() {
                    @Override
                    public void clickLeft() {
                        // This inner dialog shadows the outer tipDialog; it collects the new name
                        // as text.
                        TipEditDialog tipDialog = new TipEditDialog(AddInfraredRepeaterActivity.this);
                        tipDialog.show();

                        tipDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                        //允许弹出输入法
                        tipDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

                        Objects.requireNonNull(tipDialog.getWindow()).setGravity(Gravity.BOTTOM);
                        tipDialog.setListener(new TipEditDialog.ITipEditDialogListener() {

                            @Override
                            public void clickLeft() {

                            }

                            @Override
                            public void clickRight(String text) {
                                int req = Utils.getReq();
                                String gwMsg = mDeviceBean.getGwno() + mDeviceBean.getGwtype();
                                // The name is written into mDeviceBean first, because
                                // roomConfigAction builds "device/simplecfg" from that bean,
                                // passed as a one-item list.
                                mDeviceBean.setName(text);
                                JSONObject ctlDeviceJO = ActionUtil.roomConfigAction(req, Collections.singletonList(mDeviceBean), "device/simplecfg");
                                byte[] demo = SocketSendMessageUtils.setConversion(ctlDeviceJO.toString(), gwMsg, "device/simplecfg");
                                TaskCenter.sharedCenter().send(demo,gwMsg);
                                String mqttmsg2 = SocketSendMessageUtils.setConversionMqtt(ctlDeviceJO, req, "/cloud/" + mDeviceBean.getGwtype() + "/" + mDeviceBean.getGwno() + "/");
                                SharedPreUtil.saveString(AddInfraredRepeaterActivity.this, "mqttmsg", mqttmsg2);
                                if (Config.isWifiConnected(AddInfraredRepeaterActivity.this, gwMsg)) {
                                    MqttUtil.getInstance().publish(mqttmsg2, true, 0);
                                }
                            }
                        });
                    }

                    @Override
                    public void clickRight() {
                        int req = Utils.getReq();
                        // No local change happens here; the screen only closes when
                        // "device/delete_reply" comes back with code 0.
                        JSONObject ctlDeviceJO = ActionUtil.deleteDevice(mDeviceBean.getMac(), mDeviceBean.getDev_type(), req, "device/delete");
                        byte[] demo = SocketSendMessageUtils.setConversion(ctlDeviceJO.toString(), mDeviceBean.getGwno() + mDeviceBean.getGwtype(), "device/delete");
                        TaskCenter.sharedCenter().send(demo,mDeviceBean.getGwno() + mDeviceBean.getGwtype());
                        //网络发送
                        String mqttmsg1 = SocketSendMessageUtils.setConversionMqtt(ctlDeviceJO, req, "/cloud/" + mDeviceBean.getGwtype() + "/" + mDeviceBean.getGwno() + "/");
                        SharedPreUtil.saveString(AddInfraredRepeaterActivity.this, "mqttmsg", mqttmsg1);
                        if (Config.isWifiConnected(AddInfraredRepeaterActivity.this, mDeviceBean.getGwno() + mDeviceBean.getGwtype())) {
                            MqttUtil.getInstance().publish(mqttmsg1, true, 0);
                        }

                    }

                    @Override
                    public void clickMin() {

                    }

                    @Override
                    public void clickDeviceInfo() {
                        DeviceInfoActivity.start(getContext(), mDeviceBean);
                    }
                });
            }
        });

        // The add tile allows at most four machines. Example: 4 entries show a toast and stop
        // there, while 3 entries open AddInfraredVmActivity with the reply bean as JSON. Before
        // any reply, infraredGetBean is null, so the check passes and Gson writes "null" as the
        // extra.
        rl_add_infrared_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infraredGetBean != null && infraredGetBean.getInfrared_list() != null && infraredGetBean.getInfrared_list().size() >= 4) {
                    ToaskUtil.show(AddInfraredRepeaterActivity.this, "最多只能添加4个虚拟机");
                } else {
                    Intent intent = new Intent(AddInfraredRepeaterActivity.this, AddInfraredVmActivity.class);
                    intent.putExtra("Bean", new Gson().toJson(infraredGetBean));
                    startActivity(intent);
                }
            }
        });
        // The adapter reports which machine was tapped and a type. Type 0 opens an action menu;
        // any other type opens the machine's screen directly with infraredType 1.
        infraredListAdapter.setListener(new InfraredListAdapter.OnClickListener() {
            @Override
            public void onClick(InfraredGetBean.InfraredListBean infraredListBean, int type) {

                // The item is stamped with the repeater's identity and gateway before any branch,
                // so the screens it opens receive complete addressing.
                infraredListBean.setDev_type(mDeviceBean.getDev_type());
                infraredListBean.setMac(mDeviceBean.getMac());
                infraredListBean.setGtype(mDeviceBean.getGwtype());
                infraredListBean.setGwno(mDeviceBean.getGwno());
                if (type == 0) {
                    TipInfraredVmDialog tipDialog = new TipInfraredVmDialog(AddInfraredRepeaterActivity.this);
                    tipDialog.show();
                    Objects.requireNonNull(tipDialog.getWindow()).setGravity(Gravity.BOTTOM);
                    tipDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    tipDialog.setListener(new TipInfraredVmDialog.ITipDialogListener() {

                        @Override
                        public void clickRight(int type) {
                            // The menu returns 1 to open the machine with infraredType 0, 2 to
                            // rename it, and any other value to delete it.
                            if (type == 1) {
                                startInfraredActivity(infraredListBean, 0);
                            } else if (type == 2) {
                                TipEditDialog tipDialog = new TipEditDialog(AddInfraredRepeaterActivity.this);
                                tipDialog.show();

                                tipDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                                //允许弹出输入法
                                tipDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

                                Objects.requireNonNull(tipDialog.getWindow()).setGravity(Gravity.BOTTOM);
                                tipDialog.setListener(new TipEditDialog.ITipEditDialogListener() {
                                    @Override
                                    public void clickLeft() {

                                    }

                                    @Override
                                    public void clickRight(String text) {

                                        int req = Utils.getReq();
                                        // A rename is sent as "infrared/add_dev" carrying the
                                        // existing infrared_id and the new text. It is addressed
                                        // through infraredGetBean, so a get_dev reply must already
                                        // have arrived.
                                        JSONObject ctlDeviceJO = ActionUtil.infraredAdd(infraredGetBean.getMac(), infraredGetBean.getDev_type(), req, "infrared/add_dev", infraredListBean.getInfrared_id(), text);
                                        byte[] demo = SocketSendMessageUtils.setConversion(ctlDeviceJO.toString(), infraredGetBean.getGwno() + infraredGetBean.getGtype(), "infrared/add_dev");
                                        TaskCenter.sharedCenter().send(demo,infraredGetBean.getGwno() + infraredGetBean.getGtype());
                                        //网络发送
                                        String mqttmsg2 = SocketSendMessageUtils.setConversionMqtt(ctlDeviceJO, req, "/cloud/" + infraredGetBean.getGtype() + "/" + infraredGetBean.getGwno() + "/");
                                        SharedPreUtil.saveString(AddInfraredRepeaterActivity.this, "mqttmsg", mqttmsg2);
                                        if (Config.isWifiConnected(AddInfraredRepeaterActivity.this, infraredGetBean.getGwno() + infraredGetBean.getGtype())) {
                                            MqttUtil.getInstance().publish(mqttmsg2, true, 0);
                                        }
                                    }
                                });

                            } else {
                                int req = Utils.getReq();
                                // A delete passes null as the last argument and uses mDeviceBean
                                // for addressing; success triggers a re-fetch through EventBus.
                                JSONObject ctlDeviceJO = ActionUtil.infraredDelete(req, "infrared/del_dev", mDeviceBean.getMac(), mDeviceBean.getDev_type(), infraredListBean.getInfrared_id(), null);
                                byte[] demo = SocketSendMessageUtils.setConversion(ctlDeviceJO.toString(), mDeviceBean.getGwno() + mDeviceBean.getGwtype(), "infrared/del_dev");
                                TaskCenter.sharedCenter().send(demo,mDeviceBean.getGwno() + mDeviceBean.getGwtype());
                                //网络发送
                                String mqttmsg2 = SocketSendMessageUtils.setConversionMqtt(ctlDeviceJO, req, "/cloud/" + mDeviceBean.getGwtype() + "/" + mDeviceBean.getGwno() + "/");
                                SharedPreUtil.saveString(AddInfraredRepeaterActivity.this, "mqttmsg", mqttmsg2);
                                if (Config.isWifiConnected(AddInfraredRepeaterActivity.this, mDeviceBean.getGwno() + mDeviceBean.getGwtype())) {
                                    MqttUtil.getInstance().publish(mqttmsg2, true, 0);
                                }
                            }
                        }
                    });
                } else {
                    startInfraredActivity(infraredListBean, 1);
                }


            }
        });

        // Pull-to-refresh is only enabled while the grid is scrolled to its very top, so that
        // swiping down inside the grid scrolls it instead of refreshing.
        add_infrared_list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstItem, int visibleItem, int totalItem) {
                // An empty grid has no visible items, so refreshing is always allowed.
                if (visibleItem == 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    int itemPosition = absListView.getCheckedItemPosition();
                    if (itemPosition != 0) {
                        swipeRefreshLayout.setEnabled(false);
                    }
                    // Example: firstItem 0 with the first child's top at 0 enables refresh. A
                    // first child partly scrolled off, or firstItem 1 or more, disables it.
                    if (firstItem == 0) {
                        View firstVisibleItemView = add_infrared_list.getChildAt(0);
                        if (firstVisibleItemView != null && firstVisibleItemView.getTop() == 0) {
                            swipeRefreshLayout.setEnabled(true);
                        } else {
                            swipeRefreshLayout.setEnabled(false);
                        }
                    } else {
                        swipeRefreshLayout.setEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * Finds the views, turns the title's right text into a settings icon, attaches an empty
     * adapter and sets up pull-to-refresh.
     */
    @Override
    public void initView() {
        title_left_bg = findView(R.id.title_left_bg);
        title_tv_right = findView(R.id.title_tv_right);
        title_img_right = findView(R.id.title_img_right);

        TextView title_tv = findView(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.lan_infrared_repeater_1));

        title_right_bg = findView(R.id.title_right_bg);

        title_tv_right.setVisibility(View.GONE);
        title_img_right.setImageDrawable(getResources().getDrawable(R.mipmap.setting));
        title_img_right.setVisibility(View.VISIBLE);
        title_right_bg.setVisibility(View.VISIBLE);

        ll_infrared_gw = findView(R.id.ll_infrared_gw);
        add_infrared_list = findView(R.id.add_infrared_list);
        add_infrared_no_data_tip = findView(R.id.add_infrared_no_data_tip);
        rl_add_infrared_1 = findView(R.id.rl_add_infrared_1);
        // The adapter starts with null data and gets its entries from EventBus through setDatas.
        infraredListAdapter = new InfraredListAdapter(getActivity(), null);
        add_infrared_list.setAdapter(infraredListAdapter);

        swipeRefreshLayout = findView(R.id.sr_fresh);
        swipeRefreshLayout.canScrollVertically(300);
        swipeRefreshLayout.setColorSchemeResources(R.color.red, R.color.scene_orange_tint, R.color.scene_green_tint);
        // Pulling down re-runs initData; the spinner stops when the get_dev reply reaches
        // EventBus.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                AddInfraredRepeaterActivity.this.initData();
            }
        });
    }

    @Override
    public void onHttpSuccess(int requestType, Message msg) {
        super.onHttpSuccess(requestType, msg);

    }

    @Override
    public void onHttpError(int error, String msg) {
        super.onHttpError(error, msg);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Sends "infrared/key_del" for the given machine, with an empty string as the last argument.
     * The machine's own mac and dev_type are used, while the gateway comes from infraredGetBean,
     * so a reply must have arrived first. A successful reply leads to a re-fetch.
     */
    public void delInfrared(InfraredGetBean.InfraredListBean infraredListBean) {

        int req = Utils.getReq();
        JSONObject ctlDeviceJO = ActionUtil.infraredDelete(req, "infrared/key_del",
                infraredListBean.getMac(), infraredListBean.getDev_type(), infraredListBean.getInfrared_id(), "");
        byte[] demo = SocketSendMessageUtils.setConversion(ctlDeviceJO.toString(), infraredGetBean.getGwno() + infraredGetBean.getGtype(), "infrared/key_del");
        TaskCenter.sharedCenter().send(demo,infraredGetBean.getGwno() + infraredGetBean.getGtype());
        String mqttmsg2 = SocketSendMessageUtils.setConversionMqtt(ctlDeviceJO, req, "/cloud/" + infraredGetBean.getGtype() + "/" + infraredGetBean.getGwno() + "/");
        SharedPreUtil.saveString(this, "mqttmsg", mqttmsg2);
        if (Config.isWifiConnected(this, infraredGetBean.getGwno() + infraredGetBean.getGtype())) {
            MqttUtil.getInstance().publish(mqttmsg2, true, 0);
        }
    }


    /**
     * Picks the screen from infrared_id: 0 TV, 1 STB, 2 net box, 4 projector, 5 amplifier and 6
     * DVD. Any other id, for example 3, opens AddInfraredAirConditionActivity. The machine is
     * passed as JSON under "Bean" and the caller's type under "infraredType".
     */
    public void startInfraredActivity(InfraredGetBean.InfraredListBean infraredListBean, int type) {

        Intent intent;
        if (infraredListBean.getInfrared_id() == 0) {
            intent = new Intent(AddInfraredRepeaterActivity.this, AddInfraredTvActivity.class);
        } else if (infraredListBean.getInfrared_id() == 1) {
            intent = new Intent(AddInfraredRepeaterActivity.this, AddInfraredStbActivity.class);
        } else if (infraredListBean.getInfrared_id() == 2) {
            intent = new Intent(AddInfraredRepeaterActivity.this, AddInfraredNetboxActivity.class);
        } else if (infraredListBean.getInfrared_id() == 4) {
            intent = new Intent(AddInfraredRepeaterActivity.this, AddInfraredProjectorActivity.class);
        } else if (infraredListBean.getInfrared_id() == 5) {
            intent = new Intent(AddInfraredRepeaterActivity.this, AddInfraredAmplifierActivity.class);
        } else if (infraredListBean.getInfrared_id() == 6) {
            intent = new Intent(AddInfraredRepeaterActivity.this, AddInfraredDvdActivity.class);
        } else {
            intent = new Intent(AddInfraredRepeaterActivity.this, AddInfraredAirConditionActivity.class);
        }
        intent.putExtra("Bean", new Gson().toJson(infraredListBean));
        intent.putExtra("infraredType", type);
        startActivity(intent);
    }
}
