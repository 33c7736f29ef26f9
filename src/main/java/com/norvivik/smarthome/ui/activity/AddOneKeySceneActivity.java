/*
 * Builds and saves a one-key scene: a scene name, an icon, a home-display flag and a list of
 * devices with their endpoint settings, sent to the gateway named by udpGwon. initView reads the
 * scene, gateway and position from the Intent. It then fills the working device list
 * scenelistBeans and draws the icon. initListener wires the editing screens and the save button.
 * Save sends a "scene/cfg" JSON over TCP and, if connected, over MQTT. The gateway's
 * "scene/cfg_reply" arrives through EventBus, and only then is the scene saved to the server and
 * the local database and the screen closed.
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
import com.norvivik.smarthome.common.base.Const;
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

/**
 * initListener uses the adapter, the views and scenelistBean that initView creates, so initView
 * has to run before it.
 */
public class AddOneKeySceneActivity extends BaseActivity {

    public ImageView title_img_left;
    public RelativeLayout title_right_bg;
    public TextView title_tv_right;
    public RelativeLayout title_left_bg;
    public LinearLayout ll_add_linkage_device;
    public LinearLayout ll_add_scene_name;
    public LinearLayout ll_add_scene_pic;
    public LinearLayout scene_model_layout;

    public SwitchCompat s_switch;

    public MyListview scene_device_list;
    public TextView scene_one_key_name;
    public TextView tv_scene_pic_none;
    public ImageView iv_scene_pic;

    /**
     * Passed on only when opening the linkage device list.
     */
    public String gwonName;

    public SceneOnekeyListAdapter sceneOnekeyListAdapter;
    /**
     * The working device list. Taps, deletes and results from the child screens edit it in place,
     * and it is handed to the adapter and to ActionUtil.addScene on save.
     */
    public List<SceneListGetBean.ScenelistBean.DevicelistBean> scenelistBeans;
    /**
     * The scene being edited. When no "sceneListGetBean" extra arrives, initView replaces it with
     * a new bean of type 9.
     */
    public SceneListGetBean.ScenelistBean scenelistBean;

    /**
     * A gateway key whose first 8 characters are the gateway number and whose remaining characters
     * parse as an int gateway type. For example "ABCDEFGH12" gives gwno "ABCDEFGH" and gwtype 12,
     * and substring(8) throws if the key is shorter than 8 characters.
     */
    public String udpGwon;
    /**
     * Taken from the "position" extra, default 0. Here 0 picks the "added" toast after a
     * successful save and any other value picks the "modified" toast.
     */
    public int position;

    public SenceManagePresenter senceManagePresenter;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_addscene_onekey;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void EventBus(AnyEventType msg) {
        switch (msg.getCmd()) {
            case "scene/cfg_reply":
                dismissProgressDialog();
                int code = msg.getCode();
                // Code 0 means the gateway accepted the config. The scene is then mirrored into an
                // HTTP bean whose id, scene_uuid and presetsenceid all carry the same scene uuid.
                if (code == 0) {
                    SceneHttpGetBean sceneHttpGetBean = new SceneHttpGetBean();
                    sceneHttpGetBean.setId(scenelistBean.getScene_uuid());
                    sceneHttpGetBean.setScene_uuid(scenelistBean.getScene_uuid());
                    sceneHttpGetBean.setPresetsenceid(scenelistBean.getScene_uuid());
                    sceneHttpGetBean.setSencename(scenelistBean.getScene_name());
                    sceneHttpGetBean.setSencetype(scenelistBean.getScene_type());
                    sceneHttpGetBean.setGwno(scenelistBean.getGwno());
                    sceneHttpGetBean.setGwtype(scenelistBean.getGwtype());
                    sceneHttpGetBean.setIshomedisplay(scenelistBean.getIshomedisplay());
                    sceneHttpGetBean.setScene_picture(scenelistBean.getScene_picture());
                    sceneHttpGetBean.setScene_colour(scenelistBean.getScene_colour());
                    // The server token is read from preferences under the key "tocket", with an
                    // empty string as default.
                    String token = SharedPreUtil.getString(getContext(), "tocket", "");
                    senceManagePresenter.saveOrUpdate(token, sceneHttpGetBean);
                    MyDbHelper.insertOrUpdateScene(scenelistBean);
                    // The result is set before finish so the calling screen receives RESULT_OK.
                    setResult(RESULT_OK, new Intent());
                    finish();
                    if (position == 0) {
                        Toast.makeText(this,"添加成功",Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this,"修改成功",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Error code 5004 gets its own message, and every other non-zero code gets the
                    // generic failure toast.
                    if (msg.getCode() == 5004) {
                        Toast.makeText(this, "情景配置数量超出限制", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "添加失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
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
                // Saving is refused while the name text is empty.
                if (scene_one_key_name.getText().toString().equals("")) {
                    Toast.makeText(getContext(), "请输入名称", Toast.LENGTH_LONG).show();
                    return;
                }
                // The save runs only when Config.notDoubleChick() allows it, which keeps quick
                // repeated taps from sending several configs.
                if (Config.notDoubleChick()) {
                    showProgressDialog("");
                    int reqn = Utils.getReq();
                    // A new scene gets a fresh id made of Utils.getUUid() followed by the gateway
                    // key, and type 9. An existing scene keeps its own uuid and type, as the next
                    // branch sets.
                    String sceneUuid = Utils.getUUid() + udpGwon;
                    String scene_type = "9";
                    if (scenelistBean.getScene_uuid() != null) {
                        sceneUuid = scenelistBean.getScene_uuid();
                        scene_type = scenelistBean.getScene_type() + "";
                    }
                    // The type goes through a String and back to an int, so for a new scene it
                    // ends up as 9.
                    scenelistBean.setScene_type(Integer.parseInt(scene_type));
                    scenelistBean.setScene_uuid(sceneUuid);
                    scenelistBean.setScene_name(scene_one_key_name.getText().toString());
                    // The gateway type and number are split from udpGwon as described on the field
                    // and stored on the scene before the JSON is built.
                    scenelistBean.setGwtype(Integer.parseInt(udpGwon.substring(8)));
                    scenelistBean.setGwno(udpGwon.substring(0, 8));
                    JSONObject json = ActionUtil.addScene(reqn, scenelistBean, scenelistBeans, "scene/cfg");

                    Logger.d("Logger", "AddOneKeySceneActivity_log:onClick: " + json.toString());
                    // The same JSON goes to the gateway over TCP through TaskCenter. The MQTT copy
                    // below is published only when Config.isWifiConnected returns true for this
                    // gateway.
                    byte[] datas = SocketSendMessageUtils.setConversion(json.toString(), udpGwon, "scene/cfg");
                    TaskCenter.sharedCenter().send(datas, udpGwon);
                    // The topic puts the type before the number. For "ABCDEFGH12" it is
                    // "/cloud/12/ABCDEFGH/".
                    String topic = "/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0, 8) + "/";
                    String mqttMsg = SocketSendMessageUtils.setConversionMqtt(json, reqn, topic);
                    if (Config.isWifiConnected(getContext(), udpGwon)) {
                        MqttUtil.getInstance().publish(mqttMsg, true, 0);
                    }

                    // The built MQTT message is stored under "mqttmsg" whether or not it was
                    // published.
                    SharedPreUtil.saveString(getContext(), "mqttmsg", mqttMsg);
                }
            }
        });
        ll_add_linkage_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加联动设备
                scenelistBean.setDevices(scenelistBeans);
                LinkageDeviceListActivity.start(getActivity(), udpGwon, scenelistBean, gwonName, 150);
            }
        });
        ll_add_scene_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only type-9 scenes can be renamed, and every other type shows a toast that
                // default scenes cannot be renamed.
                if (scenelistBean.getScene_type() == 9) {
                    Intent intent = new Intent(getContext(), SetSceneNameActivity.class);
                    intent.putExtra("nickname", scene_one_key_name.getText().toString());
                    startActivityForResult(intent, Const.SCENE_DATA_CHANGE_NAME);
                } else {
                    ToaskUtil.show(getContext(), "默认情景不能修改名称");
                }

            }
        });
        ll_add_scene_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker starts from the scene's stored colour and picture, falling back to
                // "1" and "9" when either is null.
                TipSceneAddPicDialog dialog = new TipSceneAddPicDialog(getContext(), scenelistBean.getScene_colour() == null ? "1" : scenelistBean.getScene_colour(),
                        scenelistBean.getScene_picture() == null ? "9" : scenelistBean.getScene_picture());
                dialog.show();
                dialog.getWindow()
                        .setBackgroundDrawableResource(
                                android.R.color.transparent);
                dialog.getWindow()
                        .setGravity(Gravity.CENTER);
                dialog.setListener(new TipSceneAddPicDialog.ITipDialogListener() {
                    @Override
                    public void clickRight(String colour, String type) {
                        // Choosing an icon hides the "no picture" label, shows the image view and
                        // stores the choice through initPic.
                        tv_scene_pic_none.setVisibility(View.GONE);
                        iv_scene_pic.setVisibility(View.VISIBLE);
                        initPic(colour, type);
                    }

                    @Override
                    public void clickLeft() {
                    }
                });
            }
        });

        scene_model_layout.setOnClickListener(view -> showOneKeyModelDialog());

        s_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The switch writes "1" or "0" into the scene's home-display flag, which the
                // success reply later copies into the HTTP bean.
                if (b) {
                    scenelistBean.setIshomedisplay("1");
                } else {
                    scenelistBean.setIshomedisplay("0");
                }
            }
        });

        sceneOnekeyListAdapter.setListener(new SceneOnekeyListAdapter.OnClickListener() {
            @Override
            public void onClick(SceneListGetBean.ScenelistBean.DevicelistBean devicelistBean, int position) {
                // Device types 44 and 102 open one config screen and 106, 109 and 110 open
                // another. Both set the change flag first, so the result replaces the matching
                // list entry instead of appending.
                if (devicelistBean.getDev_type() == 44 || devicelistBean.getDev_type() == 102) {
                    devicelistBean.setChange(true);
                    AddCenterAirCfgActivityOneKey.start(getActivity(), udpGwon, devicelistBean, 150);
                    return;
                }

                if (devicelistBean.getDev_type() == 106 || devicelistBean.getDev_type() == 109 || devicelistBean.getDev_type() == 110) {
                    // 添加中央温控
                    devicelistBean.setChange(true);
                    AddTempearatureCfgActivityOneKey.start(getActivity(), udpGwon, devicelistBean, 150);
                    return;
                }

                Logger.e("Logger","AddOneKeySceneActivity_log:onClick:"+new Gson().toJson(devicelistBean));

                // The dialog edits a clone whose endpoints are deep-copied, so the list entry
                // changes only when clickRight copies the endpoints back.
                SceneListGetBean.ScenelistBean.DevicelistBean deviceCopy = null;
                try {
                    deviceCopy = devicelistBean.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }

                deviceCopy.setEndpoints(ObjCopyUtil.depCopy(devicelistBean.getEndpoints()));

                // The copy is tagged with this gateway's number and type, split from udpGwon as on
                // the field.
                deviceCopy.setGwno(udpGwon.substring(0, 8));
                deviceCopy.setGwtype(Integer.parseInt(udpGwon.substring(8)));
                TipSceneAddDialog dialog = new TipSceneAddDialog(getContext(), deviceCopy);
                dialog.show();
                dialog.getWindow()
                        .setBackgroundDrawableResource(
                                android.R.color.transparent);
                dialog.getWindow()
                        .setGravity(Gravity.BOTTOM);
                dialog.setListener(new TipSceneAddDialog.ITipDialogListener() {
                    @Override
                    public void clickRight(SceneListGetBean.ScenelistBean.DevicelistBean bean, boolean isHave) {
                        // isHave true keeps the device and takes the edited endpoints, while false
                        // drops the device from the list. Either way the adapter is refreshed.
                        if (isHave) {
                            scenelistBeans.get(position).setEndpoints(bean.getEndpoints());
                        } else {
                            scenelistBeans.remove(position);
                        }
                        sceneOnekeyListAdapter.setDatas(scenelistBeans);
                    }

                    @Override
                    public void clickLeft() {

                    }
                });
            }

            @Override
            public void onDelClick(SceneListGetBean.ScenelistBean.DevicelistBean devicelistBean, int position) {
                //部分移除
                scenelistBeans.remove(position);
                sceneOnekeyListAdapter.setDatas(scenelistBeans);
            }

            @Override
            public void onLongClick() {
                //开启可编辑模式
                sceneOnekeyListAdapter.setSceneType(1);
                sceneOnekeyListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Opens the model picker with its four buttons wired to selectModel and option 1 preselected.
     * The choice only changes which views look selected.
     */
    private void showOneKeyModelDialog() {
        OneKeyModelDialog dialog = new OneKeyModelDialog(getContext());
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.findViewById(R.id.modelBtn1).setOnClickListener(view -> selectModel(1, dialog));
        dialog.findViewById(R.id.modelBtn2).setOnClickListener(view -> selectModel(2, dialog));
        dialog.findViewById(R.id.modelBtn3).setOnClickListener(view -> selectModel(3, dialog));
        dialog.findViewById(R.id.modelBtn4).setOnClickListener(view -> selectModel(4, dialog));
        selectModel(1, dialog);
    }

    /**
     * Marks the image, text and button of the chosen option as selected and clears the other
     * three, so any index outside 1–4 clears all twelve.
     */
    private void selectModel(int index, OneKeyModelDialog dialog) {
        dialog.findViewById(R.id.modelImage1).setSelected(index == 1);
        dialog.findViewById(R.id.modelImage2).setSelected(index == 2);
        dialog.findViewById(R.id.modelImage3).setSelected(index == 3);
        dialog.findViewById(R.id.modelImage4).setSelected(index == 4);
        dialog.findViewById(R.id.modelText1).setSelected(index == 1);
        dialog.findViewById(R.id.modelText2).setSelected(index == 2);
        dialog.findViewById(R.id.modelText3).setSelected(index == 3);
        dialog.findViewById(R.id.modelText4).setSelected(index == 4);
        dialog.findViewById(R.id.modelBtn1).setSelected(index == 1);
        dialog.findViewById(R.id.modelBtn2).setSelected(index == 2);
        dialog.findViewById(R.id.modelBtn3).setSelected(index == 3);
        dialog.findViewById(R.id.modelBtn4).setSelected(index == 4);
    }

    /**
     * Stores colour and picture codes on the scene, then maps each code to a tint and an icon. An
     * unmatched colour keeps blue_0 and an unmatched picture keeps home_light, so picture "9"
     * shows home_light.
     */
    public void initPic(String scene_colour, String scene_picture) {
        scenelistBean.setScene_colour(scene_colour);
        scenelistBean.setScene_picture(scene_picture);
        int color = getResources().getColor(R.color.blue_0);
        Drawable drawableP = getResources().getDrawable(R.mipmap.home_light);
        if (scene_colour.equals("1")) {
            color = getResources().getColor(R.color.scene_coffee_tint);
        } else if (scene_colour.equals("2")) {
            color = getResources().getColor(R.color.scene_green_tint);
        } else if (scene_colour.equals("3")) {
            color = getResources().getColor(R.color.scene_orange_tint);
        } else if (scene_colour.equals("4")) {
            color = getResources().getColor(R.color.room_light_pag);
        }

        if (scene_picture.equals("0")) {
            drawableP = getResources().getDrawable(R.mipmap.home_back);
        } else if (scene_picture.equals("1")) {
            drawableP = getResources().getDrawable(R.mipmap.home_out);
        } else if (scene_picture.equals("5")) {
            drawableP = getResources().getDrawable(R.mipmap.home_visit);
        } else if (scene_picture.equals("7")) {
            drawableP = getResources().getDrawable(R.mipmap.home_up);
        } else if (scene_picture.equals("6")) {
            drawableP = getResources().getDrawable(R.mipmap.home_sleep);
        } else if (scene_picture.equals("8")) {
            drawableP = getResources().getDrawable(R.mipmap.home_tv);
        } else if (scene_picture.equals("4")) {
            drawableP = getResources().getDrawable(R.mipmap.home_game);
        } else if (scene_picture.equals("2")) {
            drawableP = getResources().getDrawable(R.mipmap.home_read);
        } else if (scene_picture.equals("3")) {
            drawableP = getResources().getDrawable(R.mipmap.home_dinner);
        }
        iv_scene_pic.setImageDrawable(drawableP);
        // The colour is applied as a tint over the chosen icon.
        iv_scene_pic.setColorFilter(color);
    }

    @Override
    public void initData() {
        // Hands the list filled in initView to the adapter, which was created with null data.
        sceneOnekeyListAdapter.setDatas(scenelistBeans);
    }

    @Override
    public void initView() {
        // All four extras may be absent. In that case scenelistBean becomes a new scene below and
        // position falls back to 0.
        scenelistBean = (SceneListGetBean.ScenelistBean) getIntent().getSerializableExtra("sceneListGetBean");
        udpGwon = getIntent().getStringExtra("udpGwon");
        position = getIntent().getIntExtra("position", 0);
        gwonName = getIntent().getStringExtra("gwonName");

        senceManagePresenter = new SenceManagePresenter(this);

        title_left_bg = findView(R.id.title_left_bg);
        title_tv_right = findView(R.id.title_tv_right);
        ((TextView) findView(R.id.title_tv)).setText("添加一键情景");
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
        sceneOnekeyListAdapter = new SceneOnekeyListAdapter(this, null);
        scene_device_list.setAdapter(sceneOnekeyListAdapter);

        // For a new scene, initPic("0", "9") matches no colour and no picture branch, so it shows
        // home_light tinted blue_0.
        if (scenelistBean == null) {
            scenelistBean = new SceneListGetBean.ScenelistBean();
            scenelistBean.setScene_type(9);
            initPic("0", "9");
        } else {
            scene_one_key_name.setText(scenelistBean.getScene_name());
            if (scenelistBean.getDevices() != null) {
                scenelistBeans.addAll(scenelistBean.getDevices());
            }
            // The home-display state comes from the local database for this gateway number, type
            // and scene uuid, not from the bean. The bean flag is then set to match the switch.
            if ("1".equals(MyDbHelper.qureyDisplayById(scenelistBean.getGwno(), String.valueOf(scenelistBean.getGwtype()),scenelistBean.getScene_uuid()))) {
                s_switch.setChecked(true);
                scenelistBean.setIshomedisplay("1");
            } else {
                s_switch.setChecked(false);
                scenelistBean.setIshomedisplay("0");
            }

            // With no stored colour, the colour follows the scene type and the picture code is the
            // type itself. For example, type 6 gives colour "3" (orange tint) and picture "6"
            // (home_sleep), while type 9 gives "0" and "9", the blue light icon.
            if (scenelistBean.getScene_colour() == null) {
                String colour = "0";
                if (scenelistBean.getScene_type() == 0 || scenelistBean.getScene_type() == 2) {
                    colour = "4";
                } else if (scenelistBean.getScene_type() == 1 || scenelistBean.getScene_type() == 5) {
                    colour = "0";
                } else if (scenelistBean.getScene_type() == 3 || scenelistBean.getScene_type() == 6) {
                    colour = "3";
                } else if (scenelistBean.getScene_type() == 4 || scenelistBean.getScene_type() == 7) {
                    colour = "2";
                } else if (scenelistBean.getScene_type() == 8) {
                    colour = "1";
                }
                initPic(colour, scenelistBean.getScene_type() + "");
            } else {
                initPic(scenelistBean.getScene_colour(), scenelistBean.getScene_picture());
            }
        }

        Logger.d("Logger","AddOneKeySceneActivity_log:initView:"+new Gson().toJson(scenelistBean));
    }

    @Override
    public void onClick(View v, int position) {

    }

    @Override
    public void onHttpSuccess(int requestType, Message msg) {
        super.onHttpSuccess(requestType, msg);
    }

    @Override
    public void onHttpError(int requestType, String msg) {
        super.onHttpError(requestType, msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only for RESULT_OK. Code 150 returns a device from the linkage or
        // config screens, and SCENE_DATA_CHANGE_NAME returns a new name.
        if (resultCode == RESULT_OK) {
            if (requestCode == 150) {
                SceneListGetBean.ScenelistBean.DevicelistBean devicelistBean = (SceneListGetBean.ScenelistBean.DevicelistBean) data.getSerializableExtra("devicelistBean");

                // A device flagged as changed replaces list entries with the same mac and
                // dev_type. An unflagged result is appended as a new entry.
                if (devicelistBean != null && devicelistBean.isChange()) {
                    if (devicelistBean.getDev_type() == 106 || devicelistBean.getDev_type() == 109 || devicelistBean.getDev_type() == 110) {
                        // Keep the device only if at least one endpoint is checked
                        boolean isUseful = false;
                        // For temperature types, the device stays in the scene only if at least
                        // one endpoint is checked. Otherwise every matching entry is removed.
                        for (int ll = 0; ll < devicelistBean.getEndpoints().size(); ll++) {
                            if (devicelistBean.getEndpoints().get(ll).isCheck()) {
                                isUseful = true;
                                break;
                            }
                        }
                        for (int m = 0; m < scenelistBeans.size(); m++) {
                            SceneListGetBean.ScenelistBean.DevicelistBean scendevicelistBean = scenelistBeans.get(m);
                            if (scendevicelistBean.getMac().equals(devicelistBean.getMac()) && scendevicelistBean.getDev_type() == devicelistBean.getDev_type()) {
                                if (isUseful) {
                                    scenelistBeans.set(m, devicelistBean);
                                } else {
                                    scenelistBeans.remove(m);
                                    // Stepping m back after a removal keeps the loop from skipping
                                    // the element that shifted into slot m.
                                    m--;
                                }
                            }
                        }
                    } else {
                        // Other changed types replace each matching entry and never remove one.
                        for (int j = 0; j < scenelistBeans.size(); j++) {
                            SceneListGetBean.ScenelistBean.DevicelistBean scendevicelistBean = scenelistBeans.get(j);
                            if (scendevicelistBean.getMac().equals(devicelistBean.getMac()) && scendevicelistBean.getDev_type() == devicelistBean.getDev_type()) {
                                scenelistBeans.set(j, devicelistBean);
                            }
                        }
                    }
                } else {
                    scenelistBeans.add(devicelistBean);
                }
                // The scene and the adapter both get the updated list, so the next linkage screen
                // and the next save see the same devices.
                scenelistBean.setDevices(scenelistBeans);
                sceneOnekeyListAdapter.setDatas(scenelistBeans);
            } else if (requestCode == Const.SCENE_DATA_CHANGE_NAME) {
                // This request code returns the new scene name from SetSceneNameActivity.
                String nickname = data.getStringExtra("nickname");
                scene_one_key_name.setText(nickname);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
