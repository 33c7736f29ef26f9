/*
 * Lets the user pick one of seven infrared virtual-device kinds for a gateway's infrared device,
 * name it, and register it with the gateway. initData parses the "Bean" JSON extra and collects
 * the infrared ids the device already has. Each tile in initListener calls initVm, which records
 * the chosen kind in vmSel and fills in a default name. The next button checks for duplicates and
 * a cap of four, then sends an "infrared/add_dev" request over TCP and, when
 * Config.isWifiConnected returns true, over MQTT. The EventBus reply handler opens a kind-specific
 * setup screen with request code 160, and a RESULT_OK from it closes this screen.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.Const;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.InfraredGetBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AddInfraredVmActivity extends BaseActivity {
    public RelativeLayout title_left_bg, title_right_bg;
    public TextView title_tv_right, tv_infrared_add_1;
    /**
     * Seven tiles, each a container, icon and label; tiles 1 to 5 select positions 0 to 4, while
     * tiles 6 and 7 select positions 6 and 5 respectively.
     */
    public RelativeLayout rl_select_infrared_1, rl_select_infrared_2, rl_select_infrared_3, rl_select_infrared_4;
    public RelativeLayout rl_select_infrared_5, rl_select_infrared_6, rl_select_infrared_7;
    public ImageView iv_select_infrared_1, iv_select_infrared_2, iv_select_infrared_3, iv_select_infrared_4;
    public ImageView iv_select_infrared_5, iv_select_infrared_6, iv_select_infrared_7;
    public TextView tv_select_infrared_1, tv_select_infrared_2, tv_select_infrared_3, tv_select_infrared_4;
    public TextView tv_select_infrared_5, tv_select_infrared_6, tv_select_infrared_7;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_infrared_vm;
    }

    /**
     * Chosen kind, written only by initVm; it is 0 until a tile is tapped, and it is both the
     * infrared id sent to the gateway and the key for picking the follow-up screen.
     */
    public int vmSel;
    /**
     * Gateway and device fields parsed from the "Bean" extra; when it is null, the next button
     * sends nothing and shows no message.
     */
    public InfraredGetBean infraredGetBean;
    /**
     * Infrared ids already on the device plus any added in this session; it holds Integers despite
     * its name, and its size drives the limit of four.
     */
    public List<Integer> stringList = new ArrayList<>();

    @Override
    public void initData() {
        // The caller must supply the "Bean" extra as JSON text, because it is trimmed before
        // parsing.
        String dataStr = getIntent().getStringExtra("Bean");
        Gson gson = new Gson();
        infraredGetBean = gson.fromJson(dataStr.trim(), InfraredGetBean.class);
        // Copies each existing id, so a list with ids 0 and 5 gives stringList [0, 5]; clearing
        // first keeps a repeated initData from doubling entries.
        if (infraredGetBean != null && infraredGetBean.getInfrared_list() != null) {
            stringList.clear();
            for (int i = 0; i < infraredGetBean.getInfrared_list().size(); i++) {
                stringList.add(infraredGetBean.getInfrared_list().get(i).getInfrared_id());
            }
        }
    }

    /**
     * Clicks are handled by the per-view listeners set in initListener, so this override does
     * nothing.
     */
    @Override
    public void onClick(View v, int s) {

    }

    /**
     * Resets all seven tiles to grey with no background or tint, stores position in vmSel, then
     * highlights the matching tile in white on the blue shape and writes that kind's default name
     * into tv_infrared_add_1. A position outside 0 to 6 leaves every tile unselected but still
     * updates vmSel.
     */
    private void initVm(int position) {
        rl_select_infrared_1.setBackground(null);
        iv_select_infrared_1.clearColorFilter();
        tv_select_infrared_1.setTextColor(getResources().getColor(R.color.darker_gray));
        rl_select_infrared_2.setBackground(null);
        iv_select_infrared_2.clearColorFilter();
        tv_select_infrared_2.setTextColor(getResources().getColor(R.color.darker_gray));
        rl_select_infrared_3.setBackground(null);
        iv_select_infrared_3.clearColorFilter();
        tv_select_infrared_3.setTextColor(getResources().getColor(R.color.darker_gray));
        rl_select_infrared_4.setBackground(null);
        iv_select_infrared_4.clearColorFilter();
        tv_select_infrared_4.setTextColor(getResources().getColor(R.color.darker_gray));
        rl_select_infrared_5.setBackground(null);
        iv_select_infrared_5.clearColorFilter();
        tv_select_infrared_5.setTextColor(getResources().getColor(R.color.darker_gray));
        rl_select_infrared_6.setBackground(null);
        iv_select_infrared_6.clearColorFilter();
        tv_select_infrared_6.setTextColor(getResources().getColor(R.color.darker_gray));
        rl_select_infrared_7.setBackground(null);
        iv_select_infrared_7.clearColorFilter();
        tv_select_infrared_7.setTextColor(getResources().getColor(R.color.darker_gray));
        // vmSel is set before the branch, so it always reflects the last tap even when no branch
        // matches.
        vmSel = position;
        if (position == 0) {
            rl_select_infrared_1.setBackground(getResources().getDrawable(R.drawable.btn_blue_round_shape));
            iv_select_infrared_1.setColorFilter(getResources().getColor(R.color.white));
            tv_select_infrared_1.setTextColor(getResources().getColor(R.color.white));
            // Setting the default name here overwrites any name the user entered, so switching
            // tiles after renaming discards the custom name.
            tv_infrared_add_1.setText(getResources().getString(R.string.lan_infrared_repeater_5));
        } else if (position == 1) {
            rl_select_infrared_2.setBackground(getResources().getDrawable(R.drawable.btn_blue_round_shape));
            iv_select_infrared_2.setColorFilter(getResources().getColor(R.color.white));
            tv_select_infrared_2.setTextColor(getResources().getColor(R.color.white));
            tv_infrared_add_1.setText(getResources().getString(R.string.lan_infrared_repeater_6));
        } else if (position == 2) {
            rl_select_infrared_3.setBackground(getResources().getDrawable(R.drawable.btn_blue_round_shape));
            iv_select_infrared_3.setColorFilter(getResources().getColor(R.color.white));
            tv_select_infrared_3.setTextColor(getResources().getColor(R.color.white));
            tv_infrared_add_1.setText(getResources().getString(R.string.lan_infrared_repeater_7));
        } else if (position == 3) {
            rl_select_infrared_4.setBackground(getResources().getDrawable(R.drawable.btn_blue_round_shape));
            iv_select_infrared_4.setColorFilter(getResources().getColor(R.color.white));
            tv_select_infrared_4.setTextColor(getResources().getColor(R.color.white));
            tv_infrared_add_1.setText(getResources().getString(R.string.lan_infrared_repeater_8));
        } else if (position == 4) {
            rl_select_infrared_5.setBackground(getResources().getDrawable(R.drawable.btn_blue_round_shape));
            iv_select_infrared_5.setColorFilter(getResources().getColor(R.color.white));
            tv_select_infrared_5.setTextColor(getResources().getColor(R.color.white));
            tv_infrared_add_1.setText(getResources().getString(R.string.lan_infrared_repeater_9));
        } else if (position == 6) {
            rl_select_infrared_6.setBackground(getResources().getDrawable(R.drawable.btn_blue_round_shape));
            iv_select_infrared_6.setColorFilter(getResources().getColor(R.color.white));
            tv_select_infrared_6.setTextColor(getResources().getColor(R.color.white));
            tv_infrared_add_1.setText(getResources().getString(R.string.lan_infrared_repeater_10));
        } else if (position == 5) {
            rl_select_infrared_7.setBackground(getResources().getDrawable(R.drawable.btn_blue_round_shape));
            iv_select_infrared_7.setColorFilter(getResources().getColor(R.color.white));
            tv_select_infrared_7.setTextColor(getResources().getColor(R.color.white));
            tv_infrared_add_1.setText(getResources().getString(R.string.lan_infrared_repeater_11));
        }
    }

    /**
     * Binds every view field by id; initListener dereferences these fields, so they must be bound
     * before it runs.
     */
    @Override
    public void initView() {
        title_left_bg = findView(R.id.title_left_bg);
        title_tv_right = findView(R.id.title_tv_right);
        TextView tv_title = findView(R.id.title_tv);
        tv_title.setText(getResources().getString(R.string.lan_infrared_repeater_2));
        title_tv_right.setText(getResources().getString(R.string.next));
        title_right_bg = findView(R.id.title_right_bg);
        // The right title area is shown with the "next" label and acts as the submit button.
        title_right_bg.setVisibility(View.VISIBLE);
        tv_infrared_add_1 = findView(R.id.tv_infrared_add_1);

        rl_select_infrared_1 = findView(R.id.rl_select_infrared_1);
        rl_select_infrared_2 = findView(R.id.rl_select_infrared_2);
        rl_select_infrared_3 = findView(R.id.rl_select_infrared_3);
        rl_select_infrared_4 = findView(R.id.rl_select_infrared_4);
        rl_select_infrared_5 = findView(R.id.rl_select_infrared_5);
        rl_select_infrared_6 = findView(R.id.rl_select_infrared_6);
        rl_select_infrared_7 = findView(R.id.rl_select_infrared_7);
        iv_select_infrared_1 = findView(R.id.iv_select_infrared_1);
        iv_select_infrared_2 = findView(R.id.iv_select_infrared_2);
        iv_select_infrared_3 = findView(R.id.iv_select_infrared_3);
        iv_select_infrared_4 = findView(R.id.iv_select_infrared_4);
        iv_select_infrared_5 = findView(R.id.iv_select_infrared_5);
        iv_select_infrared_6 = findView(R.id.iv_select_infrared_6);
        iv_select_infrared_7 = findView(R.id.iv_select_infrared_7);
        tv_select_infrared_1 = findView(R.id.tv_select_infrared_1);
        tv_select_infrared_2 = findView(R.id.tv_select_infrared_2);
        tv_select_infrared_3 = findView(R.id.tv_select_infrared_3);
        tv_select_infrared_4 = findView(R.id.tv_select_infrared_4);
        tv_select_infrared_5 = findView(R.id.tv_select_infrared_5);
        tv_select_infrared_6 = findView(R.id.tv_select_infrared_6);
        tv_select_infrared_7 = findView(R.id.tv_select_infrared_7);
    }

    @Override
    public void initListener() {
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        title_right_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加设备
                if (stringList.contains(vmSel)) {
                    Toast.makeText(AddInfraredVmActivity.this, "不能添加已有类型虚拟机", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Caps the device at four kinds; with ids [0, 1, 2, 5] any further add is refused
                // before anything is sent.
                if (stringList.size() >= 4) {
                    Toast.makeText(AddInfraredVmActivity.this, "最多只能添加4个虚拟机", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The request goes out only when a name is present and Config.notDoubleChick()
                // returns true; in every other case the select prompt is shown instead.
                if (!tv_infrared_add_1.getText().toString().isEmpty() && Config.notDoubleChick()) {
                    if (infraredGetBean != null) {
                        //添加红外虚拟机
                        int req = Utils.getReq();
                        JSONObject jsonObject = ActionUtil.infraredAdd(infraredGetBean.getMac(), infraredGetBean.getDev_type(), req, "infrared/add_dev", vmSel, tv_infrared_add_1.getText().toString());

                        // The gateway key is gwno followed by gtype, so gwno "A1" and gtype "3"
                        // give "A13"; the same key addresses the TCP send and the Wi-Fi check.
                        byte[] bytes = SocketSendMessageUtils.setConversion(jsonObject.toString(),
                                infraredGetBean.getGwno() + infraredGetBean.getGtype(), "infrared/add_dev");
                        TaskCenter.sharedCenter().send(bytes, infraredGetBean.getGwno() + infraredGetBean.getGtype());

                        // For gtype "3" and gwno "A1" the topic is "/cloud/3/A1/".
                        String topic = "/cloud/" + infraredGetBean.getGtype() + "/" + infraredGetBean.getGwno() + "/";
                        String mqttmsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, topic);
                        // The MQTT message is stored under "mqttmsg" whether or not it is
                        // published.
                        SharedPreUtil.saveString(AddInfraredVmActivity.this, "mqttmsg", mqttmsg);
                        boolean isNetConnect = Config.isWifiConnected(AddInfraredVmActivity.this, infraredGetBean.getGwno() + infraredGetBean.getGtype());
                        // Only the MQTT publish depends on this check; the TCP send above has
                        // already happened either way.
                        if (isNetConnect) {
                            //发送mqtt消息
                            MqttUtil.getInstance().publish(mqttmsg, true, 0);
                        }
                    }

                } else {
                    Toast.makeText(AddInfraredVmActivity.this, "请选择添加设备", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Opens the rename screen seeded with the current name; onActivityResult writes the
        // returned name back into this label, and the next button later sends that text.
        tv_infrared_add_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tv_infrared_add_1.getText().toString().isEmpty() && Config.notDoubleChick()) {
                    Intent intent = new Intent(AddInfraredVmActivity.this, SetSceneNameActivity.class);
                    intent.putExtra("nickname", tv_infrared_add_1.getText().toString());
                    // This request returns the edited name through the "nickname" extra.
                    startActivityForResult(intent, Const.SCENE_DATA_CHANGE_NAME);
                } else {
                    Toast.makeText(AddInfraredVmActivity.this, "请选择添加设备", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Each tile listener only calls initVm with its position; nothing is sent until the next
        // button is pressed.
        rl_select_infrared_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(0);
            }
        });

        rl_select_infrared_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(1);
            }
        });

        rl_select_infrared_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(2);
            }
        });

        rl_select_infrared_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(3);
            }
        });

        rl_select_infrared_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(4);
            }
        });

        // Tile 6 passes 6 and tile 7 passes 5; EventBus maps 5 to the amplifier screen and 6 to
        // the DVD screen, so these values must stay in step with initVm and that handler.
        rl_select_infrared_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(6);
            }
        });

        rl_select_infrared_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initVm(5);
            }
        });
    }

    /**
     * Only RESULT_OK results are handled: the rename request replaces the name label, and request
     * 160, used for the setup screen opened from EventBus, closes this screen too.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == Const.SCENE_DATA_CHANGE_NAME) {
                // A RESULT_OK from the rename screen is expected to carry an Intent with the
                // "nickname" extra.
                String nick = data.getStringExtra("nickname");
                tv_infrared_add_1.setText(nick);
            } else if (requestCode == 160) {
                finish();
            }
        }
    }

    /**
     * Receives events on the main thread; because the subscription is sticky, the most recent
     * matching event already posted is also delivered when the subscriber registers. Only
     * "infrared/add_dev_reply" is handled, and code 0 means success.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void EventBus(AnyEventType anyEventType) {
        switch (anyEventType.getCmd()) {
            case "infrared/add_dev_reply":
                //成功
                if (anyEventType.getCode() == 0) {
                    Intent intent = null;

                    // Maps vmSel to a setup screen: 0 TV, 1 set-top box, 2 network box, 4
                    // projector, 5 amplifier, 6 DVD; 3 and any other value fall through to the
                    // air-conditioner screen.
                    if (vmSel == 0) {
                        intent = new Intent(AddInfraredVmActivity.this, AddInfraredTvActivity.class);
                    } else if (vmSel == 1) {
                        intent = new Intent(AddInfraredVmActivity.this, AddInfraredStbActivity.class);
                    } else if (vmSel == 2) {
                        intent = new Intent(AddInfraredVmActivity.this, AddInfraredNetboxActivity.class);
                    } else if (vmSel == 4) {
                        intent = new Intent(AddInfraredVmActivity.this, AddInfraredProjectorActivity.class);
                    } else if (vmSel == 5) {
                        intent = new Intent(AddInfraredVmActivity.this, AddInfraredAmplifierActivity.class);
                    } else if (vmSel == 6) {
                        intent = new Intent(AddInfraredVmActivity.this, AddInfraredDvdActivity.class);
                    } else {
                        intent = new Intent(AddInfraredVmActivity.this, AddInfraredAirConditionActivity.class);
                    }
                    // Recording the id locally makes a second add of the same kind fail the
                    // duplicate check without reloading, and counts toward the limit of four.
                    stringList.add(vmSel);
                    // The new list entry copies the gateway fields from infraredGetBean, takes
                    // vmSel as its infrared id, a fixed property_type of 19, and the current name
                    // label as its name.
                    InfraredGetBean.InfraredListBean infraredListBean = new InfraredGetBean.InfraredListBean();
                    infraredListBean.setDev_type(infraredGetBean.getDev_type());
                    infraredListBean.setGtype(infraredGetBean.getGtype());
                    infraredListBean.setGwno(infraredGetBean.getGwno());
                    infraredListBean.setInfrared_id(vmSel);
                    infraredListBean.setMac(infraredGetBean.getMac());
                    infraredListBean.setProperty_type(19);
                    infraredListBean.setName(tv_infrared_add_1.getText().toString());
                    Gson gson = new Gson();
                    intent.putExtra("Bean", gson.toJson(infraredListBean));
                    // Request code 160 is the one onActivityResult treats as a finished setup,
                    // which then closes this screen as well.
                    startActivityForResult(intent, 160);

                } else {
                    // On any non-zero code only a failure message is shown; vmSel and stringList
                    // are left unchanged, so the same add can be retried.
                    Toast.makeText(AddInfraredVmActivity.this, "添加设备失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
