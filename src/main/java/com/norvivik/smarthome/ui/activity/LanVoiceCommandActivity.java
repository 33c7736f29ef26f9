/*
 * Shows the voice phrases a gateway understands on ten swipeable tabs, one tab per device group,
 * and shows which device each phrase is bound to. initView builds the tabs and their empty
 * adapters. initData reads the gateway from the launch Intent, fills every tab with its fixed
 * phrase list, and sends a "voice/get" query. The "voice/get_reply" event then attaches the bound
 * devices to the matching phrases and refreshes the tabs. Tapping a phrase opens
 * VoiceDeviceListActivity, and a RESULT_OK return from it sends the query again so the bindings
 * are reloaded.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.Const;
import com.norvivik.smarthome.common.ui.CommonTagPagerAdapter;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.LanVoiceCommandBean;
import com.norvivik.smarthome.model.bean.QuryWanofHomeBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.adapter.LanVoiceCurtainAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LanVoiceCommandActivity extends BaseActivity implements View.OnClickListener {
    public ViewPager mViewPager;
    public RelativeLayout title_left_bg;
    public TabLayout tabL;
    public CommonTagPagerAdapter mMyPageAdapter;
    /**
     * Pages in tab order, paired by index with strTittle. Position 0 is the first title, position
     * 9 the last.
     */
    public List<View> mViews;
    public String[] strTittle;
    public ListView mLightingView;
    public ListView mCurtainView;
    public ListView mSocketView;
    public ListView mAirView;
    public ListView mNewTrendView;
    public ListView mFloorView;
    public ListView mTvView;
    public ListView mElectricView;
    public ListView mFangView;
    public ListView mVoiceView;
    /**
     * The one model for all phrases: one DevicelistBean per tab, holding that tab's VoiceBeans.
     * The reply handler edits the beans held here and only notifies the adapters; it never calls
     * setDatas again.
     */
    public LanVoiceCommandBean lanVoiceCommandBean;
    /**
     * Read from the Intent (-1 when the extra is absent). It is sent unchanged in every voice/get
     * request and passed on to the phrase editor.
     */
    public int dev_type;
    public String device_id;
    /**
     * Gateway parsed from the JSON extra. Its gwno+gwtype string is the key for TCP sends, the
     * wifi check and the MQTT topic.
     */
    public QuryWanofHomeBean.DatasBean datasBean;
    /**
     * Each of the ten tabs uses its own LanVoiceCurtainAdapter instance, whatever the field name
     * says. They start with null data and get their lists in initData.
     */
    public LanVoiceCurtainAdapter lanVoiceLightingAdapter;
    public LanVoiceCurtainAdapter lanVoiceCurtainAdapter;
    public LanVoiceCurtainAdapter lanVoiceSocketAdapter;
    public LanVoiceCurtainAdapter lanVoiceAirAdapter;
    public LanVoiceCurtainAdapter lanVoiceNewTrendAdapter;
    public LanVoiceCurtainAdapter lanVoiceFloorAdapter;
    public LanVoiceCurtainAdapter lanVoiceTvAdapter;
    public LanVoiceCurtainAdapter lanVoiceElectricAdapter;
    public LanVoiceCurtainAdapter lanVoiceFangAdapter;
    public LanVoiceCurtainAdapter lanVoiceVoiceAdapter;

    /**
     * Each of the ten ListViews is built the same way: no divider, a transparent cache colour, and
     * its own adapter. initData later calls these adapters by field name, so this must run before
     * initData.
     */
    private void initPager() {
        mViews = new ArrayList<>();
        mLightingView = new ListView(this);
        mLightingView.setDivider(null);
        mLightingView.setCacheColorHint(getResources().getColor(R.color.transparent));//滚动时ListView背色为透视色
        lanVoiceLightingAdapter = new LanVoiceCurtainAdapter(this,null);
        mLightingView.setAdapter(lanVoiceLightingAdapter);

        mCurtainView = new ListView(this);
        mCurtainView.setDivider(null);
        mCurtainView.setCacheColorHint(getResources().getColor(R.color.transparent));//滚动时ListView背色为透视色
        lanVoiceCurtainAdapter = new LanVoiceCurtainAdapter(this,null);
        mCurtainView.setAdapter(lanVoiceCurtainAdapter);

        mSocketView = new ListView(this);
        mSocketView.setDivider(null);
        mSocketView.setCacheColorHint(getResources().getColor(R.color.transparent));//滚动时ListView背色为透视色
        lanVoiceSocketAdapter = new LanVoiceCurtainAdapter(this,null);
        mSocketView.setAdapter(lanVoiceSocketAdapter);

        mAirView = new ListView(this);
        mAirView.setDivider(null);
        mAirView.setCacheColorHint(getResources().getColor(R.color.transparent));//滚动时ListView背色为透视色
        lanVoiceAirAdapter = new LanVoiceCurtainAdapter(this,null);
        mAirView.setAdapter(lanVoiceAirAdapter);

        mNewTrendView = new ListView(this);
        mNewTrendView.setDivider(null);
        mNewTrendView.setCacheColorHint(getResources().getColor(R.color.transparent));//滚动时ListView背色为透视色
        lanVoiceNewTrendAdapter = new LanVoiceCurtainAdapter(this,null);
        mNewTrendView.setAdapter(lanVoiceNewTrendAdapter);

        mFloorView = new ListView(this);
        mFloorView.setDivider(null);
        mFloorView.setCacheColorHint(getResources().getColor(R.color.transparent));//滚动时ListView背色为透视色
        lanVoiceFloorAdapter = new LanVoiceCurtainAdapter(this,null);
        mFloorView.setAdapter(lanVoiceFloorAdapter);

        mTvView = new ListView(this);
        mTvView.setDivider(null);
        mTvView.setCacheColorHint(getResources().getColor(R.color.transparent));//滚动时ListView背色为透视色
        lanVoiceTvAdapter = new LanVoiceCurtainAdapter(this,null);
        mTvView.setAdapter(lanVoiceTvAdapter);

        mElectricView = new ListView(this);
        mElectricView.setDivider(null);
        mElectricView.setCacheColorHint(getResources().getColor(R.color.transparent));//滚动时ListView背色为透视色
        lanVoiceElectricAdapter = new LanVoiceCurtainAdapter(this,null);
        mElectricView.setAdapter(lanVoiceElectricAdapter);

        mFangView = new ListView(this);
        mFangView.setDivider(null);
        mFangView.setCacheColorHint(getResources().getColor(R.color.transparent));//滚动时ListView背色为透视色
        lanVoiceFangAdapter = new LanVoiceCurtainAdapter(this,null);
        mFangView.setAdapter(lanVoiceFangAdapter);

        mVoiceView = new ListView(this);
        mVoiceView.setDivider(null);
        mVoiceView.setCacheColorHint(getResources().getColor(R.color.transparent));//滚动时ListView背色为透视色
        lanVoiceVoiceAdapter = new LanVoiceCurtainAdapter(this,null);
        mVoiceView.setAdapter(lanVoiceVoiceAdapter);

        // The add order sets the page order. It must match strTittle and the voiceType numbers
        // "1".."10" in initListener.
        mViews.add(mLightingView);
        mViews.add(mCurtainView);
        mViews.add(mSocketView);
        mViews.add(mAirView);
        mViews.add(mNewTrendView);
        mViews.add(mFloorView);
        mViews.add(mTvView);
        mViews.add(mElectricView);
        mViews.add(mFangView);
        mViews.add(mVoiceView);

        // These titles appear on the tabs and are also the keys initData matches to choose each
        // page's phrase list and adapter. Renaming one here without renaming it there leaves that
        // tab empty.
        strTittle = new String[]{"灯光","窗帘", "插座", "空调", "新风","地暖","电视","风扇","报警","语音"};
        mMyPageAdapter = new CommonTagPagerAdapter(mViews, strTittle);
        mViewPager.setAdapter(mMyPageAdapter);
        mViewPager.setCurrentItem(0);

        tabL.setTabTextColors(getResources().getColor(R.color.tab_unselect), getResources().getColor(R.color.tab_select));//设置tab的未选中字体颜色和选中字体颜色
        tabL.setSelectedTabIndicatorColor(getResources().getColor(R.color.tab_line));//设置tab指示器颜色
        tabL.setTabMode(TabLayout.MODE_SCROLLABLE);//设置tab可滚动
        // Linking the TabLayout to the pager builds one tab per page, using the pager adapter's
        // titles.
        tabL.setupWithViewPager(mViewPager);//使TabLayout和ViewPager关联起来
        TextView title_tv = findView(R.id.title_tv);
        // Keeps only the first four characters of the string resource. A translation shorter than
        // four characters would throw StringIndexOutOfBoundsException.
        title_tv.setText(getResources().getString(R.string.lan_set_detail_config).substring(0,4));
    }


    /**
     * voiceType is the tab's 1-based position as a string, set in initListener. For example, a
     * phrase on the curtain tab arrives here with "2".
     */
    private void initVoice(LanVoiceCommandBean.VoiceBean voiceBean,String voiceType){
        // VOICE_CFG is the request code that onActivityResult checks to fetch the bindings again after
        // the list screen returns RESULT_OK.
        VoiceDeviceListActivity.start(getActivity(), voiceBean,voiceType,Const.VOICE_CFG,dev_type,device_id);
    }
    /**
     * One request number and one JSON body are sent on two channels: always as a TCP frame through
     * TaskCenter to the gateway keyed by gwno+gwtype, and as an MQTT message on the
     * "/cloud/<gwtype>/<gwno>/" topic. Any reply comes back through EventBus as "voice/get_reply".
     */
    private void initVoiceGet() {
        String method = "voice/get";
        int req = Utils.getReq();
        JSONObject jsonObject = ActionUtil.lanVoiceGet(req,method,dev_type,device_id);
        // The frame is built for the same gateway key that TaskCenter sends to on the next line.
        byte[] bytes = SocketSendMessageUtils.setConversion(jsonObject.toString(), datasBean.getGwno() + datasBean.getGwtype(), method);
        TaskCenter.sharedCenter().send(bytes, datasBean.getGwno() + datasBean.getGwtype());
        //mqtt
        String mqttmsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/"+datasBean.getGwtype()+"/" + datasBean.getGwno() + "/");
        // MQTT publish happens only when Config.isWifiConnected returns true for this gateway key.
        // Otherwise only the TCP frame goes out.
        if (Config.isWifiConnected(getApplicationContext(), datasBean.getGwno() + datasBean.getGwtype())) {
            MqttUtil.getInstance().publish(mqttmsg, true, 0);
        }
        // The MQTT text is stored under "mqttmsg" even when it was not published.
        SharedPreUtil.saveString(getApplicationContext(), "mqttmsg", mqttmsg);
    }

    /**
     * The extra keys must match the ones initData reads. qurywanofhomebean must be a JSON string
     * that Gson can map to QuryWanofHomeBean.DatasBean.
     */
    public static void start(Context from, String qurywanofhomebean,int dev_type, String device_id) {
        Intent intent = new Intent(from, LanVoiceCommandActivity.class);
        intent.putExtra("qurywanofhomebean", qurywanofhomebean);
        intent.putExtra("dev_type",dev_type);
        intent.putExtra("device_id",device_id);
        from.startActivity(intent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_lan_voice_command;
    }

    @Override
    public void initData() {
        // Gson returns null for a null string, so a missing "qurywanofhomebean" extra leaves
        // datasBean null. The first getGwno() call in the loop below would then throw.
        String stringExtra = getIntent().getStringExtra("qurywanofhomebean");
        dev_type = getIntent().getIntExtra("dev_type",-1);
        device_id = getIntent().getStringExtra("device_id");
        datasBean = new Gson().fromJson(stringExtra, QuryWanofHomeBean.DatasBean.class);
        Logger.d("Logger", "LanVoiceCommandActivity_log:initData:" + new Gson().toJson(datasBean));
        // Fixed phrase lists, one per tab. A phrase's text is also its key when a gateway reply is
        // matched to it, so each entry must be spelled exactly as the reply sends it.
        String[] light = {"打开台灯","关闭台灯", "打开吊灯", "关闭吊灯", "打开射灯", "关闭射灯", "打开背景灯", "关闭背景灯","打开灯带","关闭灯带","打开筒灯","关闭筒灯","打开壁灯","关闭壁灯","调到最亮","调到最暗","灯有点暗","灯有点亮","打开主卧灯","关闭主卧灯","打开花园灯","关闭花园灯",
                "打开客房灯","关闭客房灯","打开餐厅灯","关闭餐厅灯","打开厕所灯","关闭厕所灯","打开客厅灯","关闭客厅灯","打开阳台灯","关闭阳台灯","打开书房灯","关闭书房灯"};
        String[] curtainVoices = {"打开窗帘","关闭窗帘","窗帘停止","打开窗纱","关闭窗纱","窗纱停止"};
        String[] socketVoices = {"打开插座","关闭插座"};
        String[] airCondVoices = {"打开空调","关闭空调","风大一点","风小一点","空调有点冷","空调有点热","制热模式","制冷模式","除湿模式","左右摆动","上下摆动","停止摆动"};
        String[] freshAirVoices = {"打开新风","关闭新风","最小风","中等风","高速风","最大风","强劲风"};
        String[] groundHotVoices = {"打开地暖","关闭地暖","地暖有点冷","地暖有点热"};
        String[] tvVoices = {"打开电视","关闭电视"};
        String[] fansVoices = {"打开风扇","关闭风扇"};
        String[] warningVoices = {"帮我看家","我到家了"};
        String[] voiceVoices = {"增大音量","减小音量","打开播报音","关闭播报音"};

        String[] voices  = new String[0];
        lanVoiceCommandBean = new LanVoiceCommandBean();
        List<LanVoiceCommandBean.DevicelistBean> list = new ArrayList<>();
        // Builds one DevicelistBean per title, in strTittle order. The title picks the phrase
        // array. For example, the second title gives the six curtain phrases, so the second bean
        // holds six VoiceBeans.
        for (int j = 0; j < strTittle.length; j++) {
            if (strTittle[j].equals("灯光")) {
                voices = light;
            } else if (strTittle[j].equals("窗帘")) {
                voices = curtainVoices;
            } else if (strTittle[j].equals("插座")) {
                voices = socketVoices;
            } else if (strTittle[j].equals("空调")) {
                voices = airCondVoices;
            } else if (strTittle[j].equals("新风")) {
                voices = freshAirVoices;
            } else if (strTittle[j].equals("地暖")) {
                voices = groundHotVoices;
            } else if (strTittle[j].equals("电视")) {
                voices = tvVoices;
            } else if (strTittle[j].equals("风扇")) {
                voices = fansVoices;
            } else if (strTittle[j].equals("报警")) {
                voices = warningVoices;
            } else if (strTittle[j].equals("语音")) {
                voices = voiceVoices;
            }
            LanVoiceCommandBean.DevicelistBean devicelistBean = new LanVoiceCommandBean.DevicelistBean();
            List<LanVoiceCommandBean.VoiceBean> voiceList = new ArrayList<>();
            for (int i = 0; i < voices.length; i++) {
                LanVoiceCommandBean.VoiceBean voiceBean = new LanVoiceCommandBean.VoiceBean();
                voiceBean.setVoice_name(voices[i]);
                // Every phrase carries the gateway number and type, so the screen opened from it
                // knows which gateway to configure.
                voiceBean.setGwno(datasBean.getGwno());
                voiceBean.setGwtype(datasBean.getGwtype());
                voiceList.add(voiceBean);
            }
            devicelistBean.setVoice(voiceList);
            devicelistBean.setName(strTittle[j]);
            list.add(devicelistBean);
        }
        lanVoiceCommandBean.setDevices(list);
        // Gives each adapter the VoiceBean list built above for its title. The adapter chosen
        // depends on the name, not on the loop index.
        for (int i = 0; i < lanVoiceCommandBean.getDevices().size(); i++) {
            LanVoiceCommandBean.DevicelistBean devicelistBean = lanVoiceCommandBean.getDevices().get(i);

            if (devicelistBean.getName().equals("灯光")) {
                lanVoiceLightingAdapter.setDatas(devicelistBean.getVoice());
            }
            if (devicelistBean.getName().equals("窗帘")) {
                lanVoiceCurtainAdapter.setDatas(devicelistBean.getVoice());
            }
            if (devicelistBean.getName().equals("插座")) {
                lanVoiceSocketAdapter.setDatas(devicelistBean.getVoice());
            }
            if (devicelistBean.getName().equals("空调")) {
                lanVoiceAirAdapter.setDatas(devicelistBean.getVoice());
            }
            if (devicelistBean.getName().equals("新风")) {
                lanVoiceNewTrendAdapter.setDatas(devicelistBean.getVoice());
            }
            if (devicelistBean.getName().equals("地暖")) {
                lanVoiceFloorAdapter.setDatas(devicelistBean.getVoice());
            }
            if (devicelistBean.getName().equals("电视")) {
                lanVoiceTvAdapter.setDatas(devicelistBean.getVoice());
            }
            if (devicelistBean.getName().equals("风扇")) {
                lanVoiceElectricAdapter.setDatas(devicelistBean.getVoice());
            }
            if (devicelistBean.getName().equals("报警")) {
                lanVoiceFangAdapter.setDatas(devicelistBean.getVoice());
            }
            if (devicelistBean.getName().equals("语音")) {
                lanVoiceVoiceAdapter.setDatas(devicelistBean.getVoice());
            }
        }
        // Query after the phrase model exists, because the reply handler looks up names in
        // lanVoiceCommandBean.
        initVoiceGet();
    }

    @Override
    public void initListener() {
        // Back button on the title bar closes the screen.
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // All three callbacks are empty. Tab and page syncing comes from setupWithViewPager in
        // initPager.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Each of the ten listeners passes the tapped VoiceBean and a fixed voiceType equal to its
        // tab's 1-based position. The position argument is not used.
        lanVoiceLightingAdapter.setListener(new LanVoiceCurtainAdapter.OnClickListener() {
            @Override
            public void onClick(LanVoiceCommandBean.VoiceBean appliance, int position) {
                initVoice(appliance,"1");
            }
        });

        lanVoiceCurtainAdapter.setListener(new LanVoiceCurtainAdapter.OnClickListener() {
            @Override
            public void onClick(LanVoiceCommandBean.VoiceBean appliance, int position) {
                initVoice(appliance,"2");
            }
        });

        lanVoiceSocketAdapter.setListener(new LanVoiceCurtainAdapter.OnClickListener() {
            @Override
            public void onClick(LanVoiceCommandBean.VoiceBean appliance, int position) {
                initVoice(appliance,"3");
            }
        });

        lanVoiceAirAdapter.setListener(new LanVoiceCurtainAdapter.OnClickListener() {
            @Override
            public void onClick(LanVoiceCommandBean.VoiceBean appliance, int position) {
                initVoice(appliance,"4");
            }
        });

        lanVoiceNewTrendAdapter.setListener(new LanVoiceCurtainAdapter.OnClickListener() {
            @Override
            public void onClick(LanVoiceCommandBean.VoiceBean appliance, int position) {
                initVoice(appliance,"5");
            }
        });

        lanVoiceFloorAdapter.setListener(new LanVoiceCurtainAdapter.OnClickListener() {
            @Override
            public void onClick(LanVoiceCommandBean.VoiceBean appliance, int position) {
                initVoice(appliance,"6");
            }
        });

        lanVoiceTvAdapter.setListener(new LanVoiceCurtainAdapter.OnClickListener() {
            @Override
            public void onClick(LanVoiceCommandBean.VoiceBean appliance, int position) {
                initVoice(appliance,"7");
            }
        });

        lanVoiceElectricAdapter.setListener(new LanVoiceCurtainAdapter.OnClickListener() {
            @Override
            public void onClick(LanVoiceCommandBean.VoiceBean appliance, int position) {
                initVoice(appliance,"8");
            }
        });

        lanVoiceFangAdapter.setListener(new LanVoiceCurtainAdapter.OnClickListener() {
            @Override
            public void onClick(LanVoiceCommandBean.VoiceBean appliance, int position) {
                initVoice(appliance,"9");
            }
        });

        lanVoiceVoiceAdapter.setListener(new LanVoiceCurtainAdapter.OnClickListener() {
            @Override
            public void onClick(LanVoiceCommandBean.VoiceBean appliance, int position) {
                initVoice(appliance,"10");
            }
        });

    }

    @Override
    public void initView() {
        mViewPager = findViewById(R.id.activity_video_play_view_pager);
        title_left_bg = findViewById(R.id.title_left_bg);
        tabL = findViewById(R.id.tabL);
        // initPager uses mViewPager and tabL, so it must run after these lookups.
        initPager();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClick(View v, int tag) {

    }

    /**
     * Sticky subscription on the main thread, so the last posted event of this type is delivered
     * on registration as well. Adapter updates here therefore run on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @Override
    public void EventBus(AnyEventType anyEventType) {
        switch (anyEventType.getCmd()) {
            case "voice/get_reply":
                if (anyEventType.getCode() == 0){
                    // Assumes the event object is a ReportBean whose gjson has the shape of one
                    // DevicelistBean with a "voice" array.
                    String gjson = ((ReportBean)anyEventType.getObj()).getGjson();
                    LanVoiceCommandBean.DevicelistBean bean = new Gson().fromJson(gjson, LanVoiceCommandBean.DevicelistBean.class);
                    // A reply with no "voice" field changes nothing. One with a voice field, even
                    // an empty one, replaces every binding shown.
                    if (bean.getVoice() != null){

                        // First clears the devices of every phrase on every tab. A binding missing
                        // from the reply then disappears instead of staying from an earlier reply.
                        for (int i = 0; i < lanVoiceCommandBean.getDevices().size(); i++) {
                            for (LanVoiceCommandBean.VoiceBean voiceBean : lanVoiceCommandBean.getDevices().get(i).getVoice()) {
                                voiceBean.setDevices(null);
                            }
                        }
                        // An empty voice list means nothing is bound. All ten tabs are redrawn
                        // with their cleared rows, and the mapping below is skipped.
                        if(bean.getVoice().size() == 0){
                            lanVoiceAirAdapter.notifyDataSetChanged();
                            lanVoiceCurtainAdapter.notifyDataSetChanged();
                            lanVoiceFangAdapter.notifyDataSetChanged();
                            lanVoiceFloorAdapter.notifyDataSetChanged();
                            lanVoiceLightingAdapter.notifyDataSetChanged();
                            lanVoiceNewTrendAdapter.notifyDataSetChanged();
                            lanVoiceSocketAdapter.notifyDataSetChanged();
                            lanVoiceTvAdapter.notifyDataSetChanged();
                            lanVoiceElectricAdapter.notifyDataSetChanged();
                            lanVoiceVoiceAdapter.notifyDataSetChanged();
                            return;
                        }

                        // Matches reply phrases to local phrases by exact voice_name across all
                        // tabs. Each local bean with that name gets the reply's device list. For
                        // example, a reply entry for the first curtain phrase fills that row on
                        // the curtain tab.
                        for (LanVoiceCommandBean.VoiceBean replyVoice : bean.getVoice()) {
                            for (int i = 0; i < lanVoiceCommandBean.getDevices().size(); i++) {
                                for (LanVoiceCommandBean.VoiceBean voiceBean : lanVoiceCommandBean.getDevices().get(i).getVoice()) {
                                    if (voiceBean.getVoice_name().equals(replyVoice.getVoice_name())){
                                        // Reads the first bound device's MAC, so each matched
                                        // reply phrase must carry a non-null, non-empty device
                                        // list. The name comes from the local database, or is ""
                                        // when no device has that MAC.
                                        DevicePropertyBean.DevicelistBean deviceBymac = MyDbHelper.qureyDeviceNamebymac(replyVoice.getDevices().get(0).getMac());
                                        replyVoice.getDevices().get(0).setName(deviceBymac == null?"":deviceBymac.getName());
                                        // The local bean now holds the reply's list itself,
                                        // including the name just set on its first entry.
                                        voiceBean.setDevices(replyVoice.getDevices());
                                    }
                                }
                            }
                        }
                        // Redraws only the tabs whose device types appear in the reply, using the
                        // dev_type-to-adapter table below. For example, a bound device with
                        // dev_type 10 redraws the curtain tab. A type not listed falls to default
                        // and redraws nothing.
                        for (LanVoiceCommandBean.VoiceBean replyVoice : bean.getVoice()) {
                            for (LanVoiceCommandBean.DevicelistBean devicelistBean : replyVoice.getDevices()) {
                                switch (devicelistBean.getDev_type()){
                                    case 3:
                                        lanVoiceFangAdapter.notifyDataSetChanged();
                                        break;
                                    case 7:
                                    case 11:
                                    case 15:
                                    case 34:
                                    case 48:
                                    case 93:
                                        lanVoiceLightingAdapter.notifyDataSetChanged();
                                        break;
                                    case 10:
                                    case 31:
                                    case 51:
                                        lanVoiceCurtainAdapter.notifyDataSetChanged();
                                        break;
                                    case 16:
                                    case 20:
                                    case 39:
                                        lanVoiceSocketAdapter.notifyDataSetChanged();
                                        break;
                                    case 21:
                                    case 44:
                                    case 102:
                                        lanVoiceAirAdapter.notifyDataSetChanged();
                                        break;
                                    case 37:
                                        lanVoiceNewTrendAdapter.notifyDataSetChanged();
                                        break;
                                    case 55:
                                        lanVoiceFloorAdapter.notifyDataSetChanged();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        // These three tabs have no case in the switch above, so they are redrawn
                        // after every non-empty reply.
                        lanVoiceTvAdapter.notifyDataSetChanged();
                        lanVoiceElectricAdapter.notifyDataSetChanged();
                        lanVoiceVoiceAdapter.notifyDataSetChanged();
                    }
                }
                break;
            // A successful firmware-upgrade reply only shows a toast. Other codes are ignored.
            case "device/firmware/upgrade_reply":
                if (anyEventType.getCode() == 0) {
                    Toast.makeText(this, "升级成功", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from request VOICE_CFG triggers a new query. Cancelling keeps the
        // current bindings on screen.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Const.VOICE_CFG:
                    initVoiceGet();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Only delegates to BaseActivity. Nothing here undoes the listeners or adapters set up in
        // initListener.
        super.onDestroy();
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        // HTTP results are left to BaseActivity. This screen talks to the gateway through TCP and
        // MQTT instead.
        super.onHttpSuccess(what, msg);
    }

}
