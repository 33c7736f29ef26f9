/*
 * Edits a one-key scene: its device actions, name, icon colour and picture, and whether it shows
 * on the home screen. initView loads an existing scene from the intent or starts a new custom one,
 * and works out the set of gateway keys its devices belong to. Child screens, dialogs and the
 * adapter then edit the shared device list and scene bean. Saving sends one scene/cfg command per
 * gateway key on a background thread, and the scene/cfg_reply event stores the result and closes
 * the screen.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.ui.MyListview;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.helper.ObjCopyUtil;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.SceneHttpGetBean;
import com.norvivik.smarthome.model.bean.SceneListGetBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.presenter.SenceManagePresenter;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.thread_m.ExecutorManager;
import com.norvivik.smarthome.ui.adapter.SceneOnekeyListAdapter;
import com.norvivik.smarthome.ui.dialog.OneKeyModelDialog;
import com.norvivik.smarthome.ui.dialog.TipSceneAddDialog;
import com.norvivik.smarthome.ui.dialog.TipSceneAddPicDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AddOneKeySceneActivity2 extends BaseActivity {
    /**
     * Working copy of the scene's device actions that the adapter shows; it is only written back
     * into scenelistBean when the linkage screen opens or a 150 result arrives, and the save loop
     * reads it directly.
     */
    public List<SceneListGetBean.ScenelistBean.DevicelistBean>  scenelistBeans;
    public SceneOnekeyListAdapter sceneOnekeyListAdapter;
    /**
     * The scene being edited; it stays non-null after initView, and name, type, uuid, colour,
     * picture and home-display flag are all set on it before saving.
     */
    public SceneListGetBean.ScenelistBean scenelistBean;
    /**
     * Gateway key for this screen: an 8-character gateway number followed by the gateway type,
     * which is why code below splits it with substring(0, 8) and substring(8).
     */
    public String udpGwon;
    public String gwonName;
    public RelativeLayout title_left_bg;
    public TextView title_tv_right;
    public ImageView title_img_left;
    public RelativeLayout title_right_bg;
    public LinearLayout ll_add_linkage_device,ll_add_scene_name,ll_add_scene_pic, scene_model_layout;
    public SwitchCompat s_switch;
    public MyListview scene_device_list;
    public TextView scene_one_key_name, tv_scene_pic_none;
    public ImageView iv_scene_pic;
    public SenceManagePresenter senceManagePresenter;
    /**
     * Intent extra that defaults to 0; 0 picks the "added" toast on success and any other value
     * picks the "modified" one.
     */
    public int position;
    /**
     * Distinct gateway keys (gwno + gwtype) the scene must be sent to; one scene/cfg command goes
     * out per entry.
     */
    public List<String> udpGwonList = new ArrayList<>();

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @Override
    public void EventBus(AnyEventType any) {
        // Only the scene/cfg_reply command is handled; the progress dialog opened on save is
        // dismissed whatever the result code.
        switch (any.getCmd()) {
            case "scene/cfg_reply":
                dismissProgressDialog();
                // Code 0 is success; 5004 has its own limit message and every other code gets the
                // generic failure toast.
                if (any.getCode() == 0) {
                    // The scene uuid fills id, scene_uuid and presetsenceid alike, so the stored
                    // record is keyed by the uuid chosen on save.
                    SceneHttpGetBean sceneHttpGetBean = new SceneHttpGetBean();
                    sceneHttpGetBean.setId(scenelistBean.getScene_uuid());
                    sceneHttpGetBean.setScene_uuid(scenelistBean.getScene_uuid());
                    sceneHttpGetBean.setPresetsenceid(scenelistBean.getScene_uuid());
                    sceneHttpGetBean.setSencename(scenelistBean.getScene_name());
                    sceneHttpGetBean.setSencetype(scenelistBean.getScene_type());
                    // After the save loop, gwno and gwtype on the bean hold the last gateway key
                    // it sent to, so that gateway is what gets stored here.
                    sceneHttpGetBean.setGwno(scenelistBean.getGwno());
                    sceneHttpGetBean.setGwtype(scenelistBean.getGwtype());
                    sceneHttpGetBean.setIshomedisplay(scenelistBean.getIshomedisplay());
                    sceneHttpGetBean.setScene_picture(scenelistBean.getScene_picture());
                    sceneHttpGetBean.setScene_colour(scenelistBean.getScene_colour());
                    // The token is read from shared preferences under "tocket" and falls back to
                    // an empty string when absent.
                    String tocket = SharedPreUtil.getString(getContext(), "tocket", "");
                    senceManagePresenter.saveOrUpdate(tocket, sceneHttpGetBean);
                    MyDbHelper.insertOrUpdateScene(scenelistBean);
                    // RESULT_OK lets the calling screen know a scene was saved; the toast is still
                    // shown after finish() because the activity context stays usable until it is
                    // destroyed.
                    setResult(RESULT_OK, new Intent());
                    finish();
                    if (position == 0) {
                        Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
                    }
                } else if (any.getCode() == 5004) {
                    Toast.makeText(this, "情景配置数量超出限制", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "添加失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_addscene_onekey;
    }

    @Override
    public void initView() {
        // All four extras are optional: a missing scene bean means a new scene, and a missing
        // position means 0.
        scenelistBean = (SceneListGetBean.ScenelistBean) getIntent().getSerializableExtra("sceneListGetBean");
        udpGwon = getIntent().getStringExtra("udpGwon");
        position = getIntent().getIntExtra("position", 0);
        gwonName = getIntent().getStringExtra("gwonName");
        senceManagePresenter = new SenceManagePresenter(this);
        title_left_bg = findView(R.id.title_left_bg);
        title_tv_right = findView(R.id.title_tv_right);
        TextView title_tv = findView(R.id.title_tv);
        title_tv.setText("添加一键情景");
        title_img_left = findView(R.id.title_img_left);
        title_right_bg = findView(R.id.title_right_bg);
        title_tv_right.setText(getResources().getString(R.string.save));
        title_right_bg.setVisibility(View.VISIBLE);
        ll_add_linkage_device = findView(R.id.ll_add_linkage_device);
        ll_add_scene_name = findView(R.id.ll_add_scene_name);
        ll_add_scene_pic = findView(R.id.ll_add_scene_pic);
        scene_model_layout = findView(R.id.scene_model_layout);
        s_switch = findView(R.id.s_switch);
        scene_device_list = findView(R.id.scene_device_list);
        scene_one_key_name = findView(R.id.scene_one_key_name);
        tv_scene_pic_none = findView(R.id.tv_scene_pic_none);
        iv_scene_pic = findView(R.id.iv_scene_pic);
        scenelistBeans = new ArrayList<>();
        // The adapter starts empty; initData hands it scenelistBeans once initView has filled
        // them.
        sceneOnekeyListAdapter = new SceneOnekeyListAdapter(this, null);
        scene_device_list.setAdapter(sceneOnekeyListAdapter);
        // A new scene gets type 9, the custom type whose name can be changed, and initPic("0",
        // "9") gives it the default blue tint and home_light icon, because "9" matches no picture
        // branch.
        if (scenelistBean == null) {
            scenelistBean = new SceneListGetBean.ScenelistBean();
            scenelistBean.setScene_type(9);
            initPic("0", "9");
        } else {
            scene_one_key_name.setText(scenelistBean.getScene_name());
            if (scenelistBean.getDevices() != null) {
                scenelistBeans.addAll(scenelistBean.getDevices());
            }
            udpGwonList.clear();
            // Each device's gateway key is added once. For example, two devices on gateway
            // "AB12CD34" type 3 give the single key "AB12CD343".
            if (scenelistBeans.size() > 0) {
                for (int i = 0; i < scenelistBeans.size(); i++) {
                    if (!udpGwonList.contains(scenelistBeans.get(i).getGwno() + scenelistBeans.get(i).getGwtype())) {
                        udpGwonList.add(scenelistBeans.get(i).getGwno() + scenelistBeans.get(i).getGwtype());
                    }
                }
            } else {
                // A scene with no devices still has to reach its own gateway, so its gwno + gwtype
                // becomes the only key.
                udpGwonList.add(scenelistBean.getGwno() + scenelistBean.getGwtype());
            }
            // Home-screen display comes from the local database, not the bean; only the exact
            // string "1" turns the switch on.
            String isdisplay = MyDbHelper.qureyDisplayById(scenelistBean.getGwno(), String.valueOf(scenelistBean.getGwtype()), scenelistBean.getScene_uuid());
            if ("1".equals(isdisplay)) {
                s_switch.setChecked(true);
            } else {
                s_switch.setChecked(false);
            }
            // Scenes without a stored colour get one derived from their type, and the type also
            // serves as the picture code. For example, type 6 gives colour "3" (orange tint) and
            // picture "6" (home_sleep).
            if (scenelistBean.getScene_colour() == null) {
                String colour = "0";
                //获取到图片颜色
                if (scenelistBean.getScene_type() == 0 || scenelistBean.getScene_type() == 2) {
                    colour = "4";
                } else if (scenelistBean.getScene_type() == 1 || scenelistBean.getScene_type() == 5) {
                    colour = "0";
                } else if (scenelistBean.getScene_type() == 3 || scenelistBean.getScene_type() == 6) {
                    colour = "3";//橙色
                } else if (scenelistBean.getScene_type() == 4 || scenelistBean.getScene_type() == 7) {
                    colour = "2";//绿色
                } else if (scenelistBean.getScene_type() == 8) {
                    colour = "1";//咖啡色
                }
                initPic(colour, String.valueOf(scenelistBean.getScene_type()));
            } else {
                initPic(scenelistBean.getScene_colour(), scenelistBean.getScene_picture());
            }
        }
        // The full scene bean is logged as JSON to help trace what was loaded.
        Logger.d("Logger", "AddOneKeySceneActivity_log:initView:" + new Gson().toJson(scenelistBean));
    }

    @Override
    public void initData() {
        // The adapter receives the same list instance that later clicks and results edit, and
        // setDatas is called again after each change.
        sceneOnekeyListAdapter.setDatas(scenelistBeans);
    }

    @Override
    public void initListener() {
        title_img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        title_right_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving needs a non-empty name. Config.notDoubleChick() then blocks repeated
                // taps, so a quick double tap does not send the scene twice.
                if (scene_one_key_name.getText().toString().equals("")) {
                    Toast.makeText(getContext(), "请输入名称", Toast.LENGTH_LONG).show();
                } else {
                    if (Config.notDoubleChick()) {
                        showProgressDialog("");
                        // A new scene's uuid is Utils.getUUid() followed by this screen's gateway
                        // key; the variable name gwno is misleading, as it holds the scene uuid.
                        String gwno = Utils.getUUid() + udpGwon;
                        String scenetype = "9";
                        //已有情景沿用原标识和类型
                        if (scenelistBean.getScene_uuid() != null) {
                            gwno = scenelistBean.getScene_uuid();
                            scenetype = scenelistBean.getScene_type() + "";
                        }
                        // Type is round-tripped through a string, so a new scene always ends as
                        // type 9 and an existing one keeps its own type.
                        scenelistBean.setScene_type(Integer.parseInt(scenetype));
                        scenelistBean.setScene_uuid(gwno);
                        scenelistBean.setScene_name(scene_one_key_name.getText().toString());

                        // Devices added since initView may sit on other gateways; their keys are
                        // added here, skipping devices whose gwno is null.
                        for (int i = 0; i < scenelistBeans.size(); i++) {
                            if (!udpGwonList.contains(scenelistBeans.get(i).getGwno() + scenelistBeans.get(i).getGwtype()) && scenelistBeans.get(i).getGwno() != null) {
                                udpGwonList.add(scenelistBeans.get(i).getGwno() + scenelistBeans.get(i).getGwtype());
                            }
                        }
                        // When no key was found, fall back to this screen's own gateway so at
                        // least one command is sent.
                        if (udpGwonList.isEmpty()) {
                            udpGwonList.add(udpGwon);
                        }
                        // One list is reused for every gateway and cleared before each pass, so
                        // each command carries only the devices whose key matches that gateway.
                        List<SceneListGetBean.ScenelistBean.DevicelistBean> devicelistBeanList = new ArrayList<>();
                        // The sending runs off the main thread because it sleeps 500 ms before
                        // each gateway, spacing the commands out.
                        ExecutorManager.getInstance().request(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < udpGwonList.size(); i++) {
                                    try {
                                        Thread.sleep(500);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    devicelistBeanList.clear();
                                    for (int j = 0; j < scenelistBeans.size(); j++) {
                                        if (udpGwonList.get(i).equals(scenelistBeans.get(j).getGwno() + scenelistBeans.get(j).getGwtype())) {
                                            devicelistBeanList.add(scenelistBeans.get(j));
                                        }
                                    }
                                    // Each gateway gets a fresh request number, used in both the
                                    // JSON body and the MQTT wrapper.
                                    int req = Utils.getReq();
                                    // The scene bean is pointed at the current gateway before
                                    // building the JSON, splitting the key as in the example:
                                    // "AB12CD343" gives type 3 and gwno "AB12CD34".
                                    scenelistBean.setGwtype(Integer.parseInt(udpGwonList.get(i).substring(8)));
                                    scenelistBean.setGwno(udpGwonList.get(i).substring(0, 8));
                                    JSONObject addsceneJson = ActionUtil.addScene(req, scenelistBean, devicelistBeanList, "scene/cfg");
                                    Logger.d("Logger", "AddOneKeySceneActivity_log:onClick: " + addsceneJson.toString());
                                    // The same JSON goes out by socket through TaskCenter,
                                    // addressed by the gateway key, and is also wrapped for the
                                    // MQTT topic /cloud/<gwtype>/<gwno>/.
                                    byte[] addScene = SocketSendMessageUtils.setConversion(addsceneJson.toString(), udpGwonList.get(i), "scene/cfg");
                                    TaskCenter.sharedCenter().send(addScene, udpGwonList.get(i));
                                    String s = SocketSendMessageUtils.setConversionMqtt(addsceneJson, req, "/cloud/" + udpGwonList.get(i).substring(8) + "/" + udpGwonList.get(i).substring(0, 8) + "/");
                                    // MQTT is published only when Config.isWifiConnected returns
                                    // true for this gateway key.
                                    if (Config.isWifiConnected(getContext(), udpGwonList.get(i))) {
                                        MqttUtil.getInstance().publish(s, true, 0);
                                    }
                                    // The last MQTT payload built is saved under "mqttmsg",
                                    // overwriting any earlier one.
                                    SharedPreUtil.saveString(getContext(), "mqttmsg", s);
                                }
                            }
                        });
                    }
                }
            }
        });
        ll_add_linkage_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current list is copied into the bean so the linkage screen sees what is
                // already chosen; its result comes back as request 150.
                scenelistBean.setDevices(scenelistBeans);
                LinkageDeviceListActivity2.start(getActivity(), udpGwon, scenelistBean, gwonName, 150);
            }
        });
        ll_add_scene_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only custom scenes (type 9) can be renamed; the rename screen returns the new
                // name as request 151.
                if (scenelistBean.getScene_type() == 9) {
                    Intent intent = new Intent(getContext(), SetSceneNameActivity.class);
                    intent.putExtra("nickname", scene_one_key_name.getText().toString());
                    startActivityForResult(intent, 151);
                } else {
                    ToaskUtil.show(getContext(), "默认情景不能修改名称");
                }
            }
        });
        ll_add_scene_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picture dialog opens on the scene's current colour and picture, with "1" and
                // "9" used when either is null.
                TipSceneAddPicDialog dialog = new TipSceneAddPicDialog(getContext(), scenelistBean.getScene_colour() == null ? "1" : scenelistBean.getScene_colour(),
                        scenelistBean.getScene_picture() == null ? "9" : scenelistBean.getScene_picture());
                dialog.show();
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);// 设置dialog背景透明
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.setListener(new TipSceneAddPicDialog.ITipDialogListener() {
                    @Override
                    public void clickLeft() {
                    }
                    @Override
                    public void clickRight(String colour, String picture) {
                        tv_scene_pic_none.setVisibility(View.GONE);
                        iv_scene_pic.setVisibility(View.VISIBLE);
                        // initPic both stores the chosen colour and picture on the bean and
                        // redraws the icon, so the next save sends them.
                        initPic(colour, picture);
                    }
                });
            }
        });
        // The model dialog only updates its own selection highlight; nothing is written to the
        // scene bean.
        scene_model_layout.setOnClickListener(v -> showOneKeyModelDialog());
        s_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The switch sets the bean's ishomedisplay to "1" or "0", and the reply handler
                // copies it into the saved record.
                if (isChecked) {
                    scenelistBean.setIshomedisplay("1");
                } else {
                    scenelistBean.setIshomedisplay("0");
                }
            }
        });
        sceneOnekeyListAdapter.setListener(new SceneOnekeyListAdapter.OnClickListener() {
            @Override
            public void onClick(SceneListGetBean.ScenelistBean.DevicelistBean devicelistBean, int position) {
                // Both device groups flagged by the existing comments get their own configuration
                // screen. setChange(true) marks the device as an edit, so the 150 result replaces
                // the entry instead of appending it.
                if (devicelistBean.getDev_type() == 44 || devicelistBean.getDev_type() == 102) {//中央空调
                    devicelistBean.setChange(true);
                    AddCenterAirCfgActivityOneKey.start(getActivity(), udpGwon, devicelistBean, 150);
                } else if (devicelistBean.getDev_type() == 106 || devicelistBean.getDev_type() == 109 || devicelistBean.getDev_type() == 110) {//温控器
                    devicelistBean.setChange(true);
                    AddTempearatureCfgActivityOneKey.start(getActivity(), udpGwon, devicelistBean, 150);
                } else {
                    Logger.e("Logger", "AddOneKeySceneActivity_log:onClick:" + new Gson().toJson(devicelistBean));
                    // Other devices are edited on a copy: clone() gives a new bean and
                    // ObjCopyUtil.depCopy gives a separate endpoint list. Cancelling the dialog
                    // therefore leaves the listed entry unchanged.
                    SceneListGetBean.ScenelistBean.DevicelistBean devicelistBean1 = null;
                    try {
                        devicelistBean1 = (SceneListGetBean.ScenelistBean.DevicelistBean) devicelistBean.clone();
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                    devicelistBean1.setEndpoints(ObjCopyUtil.depCopy(devicelistBean.getEndpoints()));
                    // The copy is tied to this screen's gateway key, split into 8-character gwno
                    // and numeric gwtype.
                    devicelistBean1.setGwno(udpGwon.substring(0, 8));
                    devicelistBean1.setGwtype(Integer.parseInt(udpGwon.substring(8)));
                    TipSceneAddDialog dialog = new TipSceneAddDialog(getContext(), devicelistBean1);
                    dialog.show();
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                    dialog.setListener(new TipSceneAddDialog.ITipDialogListener() {
                        @Override
                        public void clickLeft() {
                        }

                        @Override
                        public void clickRight(SceneListGetBean.ScenelistBean.DevicelistBean devicelistBean1, boolean isset) {
                            // isset keeps the device and copies the edited endpoints into the
                            // entry at the clicked position; otherwise the entry is removed from
                            // the scene.
                            if (isset) {
                                scenelistBeans.get(position).setEndpoints(devicelistBean1.getEndpoints());
                            } else {
                                scenelistBeans.remove(position);
                            }
                            sceneOnekeyListAdapter.setDatas(scenelistBeans);
                        }
                    });
                }
            }

            @Override
            public void onLongClick() {
                // A long press switches the adapter into scene type 1 and redraws every row.
                sceneOnekeyListAdapter.setSceneType(1);
                sceneOnekeyListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDelClick(SceneListGetBean.ScenelistBean.DevicelistBean devicelistBean, int position) {
                // Removal by index relies on the adapter reporting positions that match
                // scenelistBeans, which holds because the adapter was given this same list.
                scenelistBeans.remove(position);
                sceneOnekeyListAdapter.setDatas(scenelistBeans);
            }
        });
    }

    private void showOneKeyModelDialog() {
        OneKeyModelDialog dialog = new OneKeyModelDialog(getContext());
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Each of the four buttons selects its model, and model 1 is selected as soon as the
        // dialog opens.
        dialog.findViewById(R.id.modelBtn1).setOnClickListener(v -> selectModel(1, dialog));
        dialog.findViewById(R.id.modelBtn2).setOnClickListener(v -> selectModel(2, dialog));
        dialog.findViewById(R.id.modelBtn3).setOnClickListener(v -> selectModel(3, dialog));
        dialog.findViewById(R.id.modelBtn4).setOnClickListener(v -> selectModel(4, dialog));
        selectModel(1, dialog);
    }

    private void selectModel(int i, OneKeyModelDialog dialog) {
        // Exactly one model's image, text and button are marked selected: the one whose number
        // equals i. Any value other than 1 to 4 clears all twelve views.
        dialog.findViewById(R.id.modelImage1).setSelected(i == 1);
        dialog.findViewById(R.id.modelImage2).setSelected(i == 2);
        dialog.findViewById(R.id.modelImage3).setSelected(i == 3);
        dialog.findViewById(R.id.modelImage4).setSelected(i == 4);
        dialog.findViewById(R.id.modelText1).setSelected(i == 1);
        dialog.findViewById(R.id.modelText2).setSelected(i == 2);
        dialog.findViewById(R.id.modelText3).setSelected(i == 3);
        dialog.findViewById(R.id.modelText4).setSelected(i == 4);
        dialog.findViewById(R.id.modelBtn1).setSelected(i == 1);
        dialog.findViewById(R.id.modelBtn2).setSelected(i == 2);
        dialog.findViewById(R.id.modelBtn3).setSelected(i == 3);
        dialog.findViewById(R.id.modelBtn4).setSelected(i == 4);
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        // Both HTTP callbacks only defer to BaseActivity; saveOrUpdate results get no extra
        // handling here.
        super.onHttpSuccess(what, msg);
    }

    @Override
    public void onHttpError(int what, String message) {
        super.onHttpError(what, message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so data is only read once resultCode is RESULT_OK.
        if (resultCode == RESULT_OK) {
            if (requestCode == 150) {
                boolean isin = false;
                SceneListGetBean.ScenelistBean.DevicelistBean o = (SceneListGetBean.ScenelistBean.DevicelistBean) data.getSerializableExtra("devicelistBean");
                //先添加到临时表，在配置一键情景界面点击保存后再真正添加到真正的情景表
                if (o != null && o.isChange()) {//修改
                    if (o.getDev_type() == 106 || o.getDev_type() == 109 || o.getDev_type() == 110) {//温控器
                        // A thermostat is kept only if at least one of its endpoints is checked;
                        // with none checked it is removed from the scene.
                        for (int k = 0; k < o.getEndpoints().size(); k++) {
                            if (o.getEndpoints().get(k).isCheck()) {
                                isin = true;
                                break;
                            }
                        }
                        // Entries match on both mac and dev_type. After a removal, i-- makes the
                        // loop re-check the index now held by the next entry: removing index 0 of
                        // [A, B] moves B to 0, and without i-- B would be skipped.
                        for (int i = 0; i < scenelistBeans.size(); i++) {
                            if (scenelistBeans.get(i).getMac().equals(o.getMac()) && scenelistBeans.get(i).getDev_type() == o.getDev_type()) {
                                if (isin) {
                                    scenelistBeans.set(i, o);
                                } else {
                                    scenelistBeans.remove(i);
                                    i--;
                                }
                            }
                        }
                    } else {
                        // Other changed devices replace every entry with the same mac and
                        // dev_type; with no match the returned device is dropped rather than
                        // added.
                        for (int i = 0; i < scenelistBeans.size(); i++) {
                            if (scenelistBeans.get(i).getMac().equals(o.getMac()) && scenelistBeans.get(i).getDev_type() == o.getDev_type()) {
                                scenelistBeans.set(i, o);
                            }
                        }
                    }
                } else {
                    scenelistBeans.add(o);
                }
                // The bean and the adapter are both refreshed with the same list, so the next save
                // and the next linkage screen see the change.
                scenelistBean.setDevices(scenelistBeans);
                sceneOnekeyListAdapter.setDatas(scenelistBeans);
            } else if (requestCode == 151) {//修改情景名称
                String nickname = data.getStringExtra("nickname");
                scene_one_key_name.setText(nickname);
            }
        }
    }

    public void initPic(String colour, String pic) {
        // The codes are stored on the bean first, so the picture dialog and the save reply reuse
        // them even when they match no branch below.
        scenelistBean.setScene_colour(colour);
        scenelistBean.setScene_picture(pic);
        // Defaults are the blue_0 tint and the home_light icon. Colour "0" and any unknown code
        // keep blue, and picture "9" or any unknown code keeps home_light.
        int colour1 = getResources().getColor(R.color.blue_0);
        Drawable drawable = getResources().getDrawable(R.mipmap.home_light);
        if (colour.equals("1")) {//咖啡色
            colour1 = getResources().getColor(R.color.scene_coffee_tint);
        } else if (colour.equals("2")) {//绿色
            colour1 = getResources().getColor(R.color.scene_green_tint);
        } else if (colour.equals("3")) {//橙色
            colour1 = getResources().getColor(R.color.scene_orange_tint);
        } else if (colour.equals("4")) {
            colour1 = getResources().getColor(R.color.room_light_pag);
        }
        // Each picture code maps to one icon: 0 back, 1 out, 2 read, 3 dinner, 4 game, 5 visit, 6
        // sleep, 7 up, 8 tv.
        if (pic.equals("0")) {
            drawable = getResources().getDrawable(R.mipmap.home_back);
        } else if (pic.equals("1")) {
            drawable = getResources().getDrawable(R.mipmap.home_out);
        } else if (pic.equals("5")) {
            drawable = getResources().getDrawable(R.mipmap.home_visit);
        } else if (pic.equals("7")) {
            drawable = getResources().getDrawable(R.mipmap.home_up);
        } else if (pic.equals("6")) {
            drawable = getResources().getDrawable(R.mipmap.home_sleep);
        } else if (pic.equals("8")) {
            drawable = getResources().getDrawable(R.mipmap.home_tv);
        } else if (pic.equals("4")) {
            drawable = getResources().getDrawable(R.mipmap.home_game);
        } else if (pic.equals("2")) {
            drawable = getResources().getDrawable(R.mipmap.home_read);
        } else if (pic.equals("3")) {
            drawable = getResources().getDrawable(R.mipmap.home_dinner);
        }
        // The icon is drawn first and then tinted with the chosen colour through a colour filter.
        iv_scene_pic.setImageDrawable(drawable);
        iv_scene_pic.setColorFilter(colour1);
    }

    @Override
    public void onDestroy() {
        // Nothing beyond BaseActivity's teardown happens here.
        super.onDestroy();
    }

    /**
     * This callback does nothing; device rows are handled by the adapter listener set in
     * initListener.
     */
    @Override
    public void onClick(View view, int pos) {
    }
}
