/*
 * Runs a four-page message center for the home stored in shared preferences: alarm records, device
 * records, a gateway list and event records. initView builds the views, the presenter and the
 * pager; initData then asks the presenter for the home's gateways. The reply arrives in
 * onHttpSuccess as request type 18 and fills mCompanylist, falling back to the local database,
 * then posts "data_change" on EventBus. That event makes this class send "alarm/recoder_get" to
 * every gateway over TCP and MQTT. Replies come back as EventBus commands and are appended to the
 * lists behind the adapters, while indexVideoAndPic tracks the visible page and decides what
 * pull-to-refresh reloads.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.ui.CommonPagerAdapter;
import com.norvivik.smarthome.common.ui.VerticalSwipeRefreshLayout;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.ScreenUtil;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.BindWanBean;
import com.norvivik.smarthome.model.bean.DeviceAlarmRecoderBean;
import com.norvivik.smarthome.model.bean.DeviceListGetWnoBean;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.HomeResultBean;
import com.norvivik.smarthome.model.bean.QuryWanofHomeBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.presenter.BindWanPresenter;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.adapter.MessageAllWanAdapter;
import com.norvivik.smarthome.ui.adapter.MessageDeviceCallAdapter;
import com.norvivik.smarthome.ui.adapter.MessageDeviceRecordAdapter;
import com.norvivik.smarthome.ui.adapter.MessageEventUpdateAdapter;
import com.norvivik.smarthome.ui.adapter.StickLayoutManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MineMessageCenterActivity2 extends BaseActivity implements View.OnClickListener {

    /**
     * Wraps the pager; onRefresh picks its action from indexVideoAndPic, and the two ListView
     * scroll listeners enable it only while their list sits at the top.
     */
    public VerticalSwipeRefreshLayout swipeRefreshLayout;

    /**
     * The four tab labels; initListener maps a click on each to ViewPager pages 0 to 3 in this
     * order.
     */
    public TextView activity_mine_message_call;
    public TextView activity_mine_message_record;
    public TextView activity_mine_message_new;
    public TextView activity_mine_message_other;

    /**
     * mNewView is page 2; mCallView, mRecordView and mOtherView are pages 0, 1 and 3, all created
     * in initPager.
     */
    public RecyclerView mNewView;
    public ListView mCallView, mRecordView,mOtherView;

    /**
     * mViewIndicator is the underline moved under the selected tab by onPageSelected.
     */
    public View mViewIndicator;
    public ViewPager mViewPager;
    public CommonPagerAdapter mMyPageAdapter;
    public List<View> mViews;

    //当前导航偏移
    public int indexVideoAndPic = 0;

    //指示器宽度
    public int mTabWidth;
    /**
     * One fifth of the screen width, set in initIndicator; mTabWidth holds the X offset where the
     * last indicator animation ended, so the next one starts from there.
     */
    public int mIndicatorWidth;
    /**
     * Replaced on every page change; it is not reused between pages.
     */
    public TranslateAnimation mAnimation;
    public RelativeLayout mRelativeLayout;
    public RelativeLayout title_left_bg;
    public RelativeLayout reDelete, reLeftBg;
    public RelativeLayout rl_home_alarm;
    public TextView tv_home_alarm_name, tv_home_alarm_num;
    /**
     * Backs messageDeviceRecordAdapter on page 1.
     */
    public List<DevicePropertyBean.DevicelistBean> messageDeviceUpdateList;
    public MessageDeviceRecordAdapter messageDeviceRecordAdapter;
    /**
     * Alarm records from every gateway, shown on page 0; live "device/event_report" entries are
     * inserted at the front.
     */
    public List<DeviceAlarmRecoderBean.DevicelistBean> messageDeviceAlarmList;
    public MessageDeviceCallAdapter messageDeviceCallAdapter;//报警记录

    /**
     * Event records from every gateway, shown on page 3 and refilled by initEventData.
     */
    public List<DeviceAlarmRecoderBean.DevicelistBean> messageDeviceEventList;
    public MessageEventUpdateAdapter messageEventUpdateAdapter;//事件记录

    /**
     * Page 2 adapter; it starts with null data and receives mCompanylist on each "data_change".
     */
    public MessageAllWanAdapter messageAllWanAdapter;

    public BindWanPresenter bindWanPresenter;
    /**
     * Read in initData under the key "home_id"; it selects both the server gateway query and the
     * local database fallback.
     */
    public String home_id;
    /**
     * Read under the key "tocket" and passed with home_id to the gateway query.
     */
    public String tocken;
    /**
     * Gateways of the current home; each gateway address used for requests is getGwno()
     * concatenated with getGwtype().
     */
    public ArrayList<QuryWanofHomeBean.DatasBean> mCompanylist;

    public int screenWidth;
    /**
     * When 0, the next alarm reply of a round clears messageDeviceAlarmList before appending; it
     * is set to 1 after that, and reset to 0 when a new gateway list arrives.
     */
    public int addType = 0;
    /**
     * Same rule as addType for event replies; initEventData resets it to 0 before sending.
     */
    public int addEvent = 0;

    /**
     * Launches this activity from any Context without extra data.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MineMessageCenterActivity2.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_mine_message_center2;
    }

    /**
     * Reloads the gateway list; the result comes asynchronously in onHttpSuccess, which clears the
     * refresh spinner. It uses bindWanPresenter and tv_home_alarm_name, so initView must have run
     * first. Pull-to-refresh calls it again on pages 0, 1 and 2.
     */
    @Override
    public void initData() {
        home_id = SharedPreUtil.getString(this, "home_id", "");
        tocken = SharedPreUtil.getString(this, "tocket", "");
        // The answer drives the whole chain: onHttpSuccess, then "data_change", then the alarm
        // requests.
        bindWanPresenter.quryWanofHomeId(tocken, home_id);

        // The home name comes from the local database; without a matching row or a name, the label
        // keeps its layout text.
        HomeResultBean.DatasBean.ResultListBean homeByHomeid = MyDbHelper.getHomeByHomeid(home_id);
        if (homeByHomeid!=null){
            if (homeByHomeid.getHomename()!=null) {
                tv_home_alarm_name.setText(homeByHomeid.getHomename());
            }
        }
    }

    /**
     * Needs messageDeviceCallAdapter and the tab views, which initView and initPager create, so
     * initView must run before this.
     */
    @Override
    public void initListener() {

        // Row clicks on the alarm list are accepted but do nothing.
        messageDeviceCallAdapter.setListener(new MessageDeviceCallAdapter.OnClickListener() {
            @Override
            public void onClick(DeviceAlarmRecoderBean.DevicelistBean bean, int position) {

            }
        });

        // setCurrentItem fires onPageSelected, which does the indicator animation and recolouring;
        // the click only picks the page.
        activity_mine_message_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(0);
            }
        });

        activity_mine_message_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(1);
            }
        });


        activity_mine_message_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(2);
            }
        });

        activity_mine_message_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(3);
            }
        });

        // Adds the back button, page-change and list-scroll listeners, which also depend on views
        // built by initPager.
        setLinstener();
    }

    /**
     * Creates the lists before initPager hands them to the adapters, wires refresh, creates the
     * presenter, then builds the indicator and pages.
     */
    @Override
    public void initView() {

        messageDeviceUpdateList = new ArrayList<>();
        messageDeviceAlarmList = new ArrayList<>();
        messageDeviceEventList = new ArrayList<>();

        mCompanylist = new ArrayList<>();

        //报警类别
        activity_mine_message_call = (TextView) findViewById(R.id.activity_mine_message_call);
        activity_mine_message_record = (TextView) findViewById(R.id.activity_mine_message_record);
        activity_mine_message_new = (TextView) findViewById(R.id.activity_mine_message_new);
        //其他类别
        activity_mine_message_other = (TextView) findViewById(R.id.activity_mine_message_other);

        mViewIndicator = findViewById(R.id.activity_video_play_tab_indicator);
        mViewPager = (ViewPager) findViewById(R.id.activity_video_play_view_pager);
        mRelativeLayout = (RelativeLayout) findViewById(R.id.no_data);
        title_left_bg = (RelativeLayout) findViewById(R.id.title_left_bg);

        rl_home_alarm = (RelativeLayout) findViewById(R.id.rl_home_alarm);
        tv_home_alarm_name = (TextView) findViewById(R.id.tv_home_alarm_name);
        tv_home_alarm_num = (TextView) findViewById(R.id.tv_home_alarm_num);

        //下拉刷新
        swipeRefreshLayout = (VerticalSwipeRefreshLayout) findView(R.id.sr_fresh);
        swipeRefreshLayout.canScrollVertically(300);
        swipeRefreshLayout.setColorSchemeResources(R.color.red, R.color.scene_orange_tint, R.color.scene_green_tint);
        // On page 3 it resends the event requests and hides the spinner at once, because the
        // replies arrive later as EventBus events. On every other page it reloads the gateway
        // list, and onHttpSuccess or onHttpError hides the spinner.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (1 == indexVideoAndPic) {
                    initData();
                } else if (3 == indexVideoAndPic) {
                    //事件记录
                    initEventData();
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    initData();
                }
            }
        });

        // Created here because initData calls it immediately afterwards.
        bindWanPresenter = new BindWanPresenter(this);
        rl_home_alarm.setVisibility(View.VISIBLE);

        showProgressDialog("");

        // initIndicator must size the indicator before pages exist, because onPageSelected
        // animates in multiples of mIndicatorWidth.
        initIndicator();
        initPager();

    }

    /**
     * For each gateway in mCompanylist it builds an "event/recoder_get" request and sends it
     * through TaskCenter over TCP, plus over MQTT when Wi-Fi is connected. If the list is empty,
     * nothing is sent and the event list keeps its old contents. addEvent is reset first so that
     * the first reply of this round replaces the old entries.
     */
    private void initEventData() {
        addEvent=0;
        //请求事件
        for (int i = 0; i < mCompanylist.size(); i++) {
            // Example: gwno "AB12CD34" with gwtype 5 gives "AB12CD345".
            String gatewayno = mCompanylist.get(i).getGwno() + mCompanylist.get(i).getGwtype();
            int req = Utils.getReq();
            JSONObject object = ActionUtil.alarmRecoderGet(req, "event/recoder_get", 20);
            byte[] bytes = SocketSendMessageUtils.setConversion(object.toString(), gatewayno, "event/recoder_get");
            TaskCenter.sharedCenter().send(bytes, gatewayno);

            // The topic swaps the two parts of the address: text from index 8 onward, then the
            // first 8 characters. "AB12CD345" becomes "/cloud/5/AB12CD34/". Addresses shorter than
            // 8 characters would make substring throw.
            String mqttmsg = SocketSendMessageUtils.setConversionMqtt(object
                    , req
                    , "/cloud/" + gatewayno.substring(8) + "/" + gatewayno.substring(0, 8) + "/");


            // Each pass overwrites this key, so after the loop it holds the message for the last
            // gateway.
            SharedPreUtil.saveString(this, "mqttmsg", mqttmsg);
            // TCP sending is unconditional; MQTT publishing happens only on Wi-Fi.
            if (Config.isWifiConnected(this)) {
                MqttUtil.getInstance().publish(mqttmsg, true, 0);
            }
        }
    }

    /**
     * 设置点击监听
     */
    private void setLinstener() {
        // The title back area closes the activity.
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //ViewPager注册监听器
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            // Each case animates the indicator from mTabWidth to page × mIndicatorWidth, stores
            // that target as the new mTabWidth, greys all tabs through initTab, records the page
            // in indexVideoAndPic and highlights the chosen tab. Example: on a 1080-pixel screen
            // the indicator is 216 wide, and going from page 0 to page 3 animates from 0 to 648.
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        // setFillAfter keeps the indicator at the end position; updating mTabWidth
                        // right after lets the next animation start there and not at the view's
                        // real X of 0.
                        mAnimation = new TranslateAnimation(mTabWidth, 0, 0, 0);//平移动画
                        mAnimation.setFillAfter(true);//动画终止时停留在最后一帧，不然会回滚
                        mAnimation.setDuration(250);//动画持续时间250毫秒
                        mViewIndicator.startAnimation(mAnimation);
                        mTabWidth = 0;

                        // initTab hides rl_home_alarm, so only page 0 shows it again, on the next
                        // line but one.
                        initTab();
                        indexVideoAndPic = 0;
                        rl_home_alarm.setVisibility(View.VISIBLE);
                        activity_mine_message_call.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_main));
                        break;
                    case 1:
                        mAnimation = new TranslateAnimation(mTabWidth, mIndicatorWidth, 0, 0);//平移动画
                        mAnimation.setFillAfter(true);//动画终止时停留在最后一帧，不然会回滚
                        mAnimation.setDuration(250);//动画持续时间250毫秒
                        mViewIndicator.startAnimation(mAnimation);
                        mTabWidth = mIndicatorWidth;

                        initTab();
                        indexVideoAndPic = 1;
                        activity_mine_message_record.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_main));
                        break;
                    case 2:
                        mAnimation = new TranslateAnimation(mTabWidth, mIndicatorWidth * 2, 0, 0);//平移动画
                        mAnimation.setFillAfter(true);//动画终止时停留在最后一帧，不然会回滚
                        mAnimation.setDuration(250);//动画持续时间250毫秒
                        mViewIndicator.startAnimation(mAnimation);
                        mTabWidth = mIndicatorWidth * 2;
                        initTab();
                        indexVideoAndPic = 2;
                        activity_mine_message_new.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_main));


                        break;
                    case 3:
                        mAnimation = new TranslateAnimation(mTabWidth, mIndicatorWidth * 3, 0, 0);//平移动画
                        mAnimation.setFillAfter(true);//动画终止时停留在最后一帧，不然会回滚
                        mAnimation.setDuration(250);//动画持续时间250毫秒
                        mViewIndicator.startAnimation(mAnimation);
                        mTabWidth = mIndicatorWidth * 3;
                        initTab();
                        indexVideoAndPic = 3;
                        activity_mine_message_other.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_main));
                        // Selecting page 3 always reloads the event records from every gateway and
                        // shows a progress dialog.
                        showProgressDialog("");
                        initEventData();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // Lets a downward drag scroll the alarm list until its first row is fully at the top; only
        // then does it start a refresh.
        mCallView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            /**
             * firstVisibleItem 当前能看见的第一个列表项ID（从0开始）
             * visibleItemCount 当前能看见的列表项个数（小半个也算）
             * totalItemCount 列表项共数
             */
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // An empty list has nothing to scroll, so refresh stays available.
                if (visibleItemCount == 0) {//无数据时允许下拉刷新
                    swipeRefreshLayout.setEnabled(true);
                    return;
                }

                // The checks below set the final enabled state for any non-empty list, whatever
                // this line does.
                if (view.getCheckedItemPosition() != 0) {
                    swipeRefreshLayout.setEnabled(false);
                }

                // The first row must be visible and its top flush with the list's top edge
                // (getTop() == 0); a partly scrolled first row still disables refresh.
                if (firstVisibleItem == 0) {
                    View firstListViewItem = mCallView.getChildAt(0);
                    if (firstListViewItem != null && firstListViewItem.getTop() == 0) {
                        swipeRefreshLayout.setEnabled(true);
                    } else {
                        swipeRefreshLayout.setEnabled(false);
                    }
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });

        // Same top-of-list rule as mCallView, applied to the event list on page 3.
        mOtherView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            /**
             * firstVisibleItem 当前能看见的第一个列表项ID（从0开始）
             * visibleItemCount 当前能看见的列表项个数（小半个也算）
             * totalItemCount 列表项共数
             */
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (visibleItemCount == 0) {//无数据时允许下拉刷新
                    swipeRefreshLayout.setEnabled(true);
                    return;
                }

                if (view.getCheckedItemPosition() != 0) {
                    swipeRefreshLayout.setEnabled(false);
                }

                if (firstVisibleItem == 0) {
                    View firstListViewItem = mOtherView.getChildAt(0);
                    if (firstListViewItem != null && firstListViewItem.getTop() == 0) {
                        swipeRefreshLayout.setEnabled(true);
                    } else {
                        swipeRefreshLayout.setEnabled(false);
                    }
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });
    }

    /**
     * 初始化指示器和游标大小
     */
    private void initIndicator() {
        // Integer division: a 1080-pixel screen gives a 216-pixel indicator, with any remainder
        // dropped.
        screenWidth = ScreenUtil.getScreenWidth(this);
        mIndicatorWidth = screenWidth / 5;

        mTabWidth = 0;
        ViewGroup.LayoutParams layoutParams = mViewIndicator.getLayoutParams();
        layoutParams.width = mIndicatorWidth;
        // Layout params are in pixels, so the indicator is 4 pixels high on every density.
        layoutParams.height = 4;

        // Starts at X 0, matching mTabWidth = 0 and page 0.
        mViewIndicator.setX(0);
        mViewIndicator.setLayoutParams(layoutParams);
    }

    /**
     * Builds the four pages in the order that tab clicks and onPageSelected assume (0 alarms, 1
     * records, 2 gateways, 3 events), so adding them in any other order would mismatch tabs and
     * pages.
     */
    private void initPager() {
        mViews = new ArrayList<>();

        mCallView = new ListView(this);
        mCallView.setDivider(null);
        mCallView.setCacheColorHint(getResources().getColor(R.color.transparent));
        messageDeviceCallAdapter = new MessageDeviceCallAdapter(this, messageDeviceAlarmList);
        mCallView.setAdapter(messageDeviceCallAdapter);

        mRecordView = new ListView(this);
        mRecordView.setDivider(null);
        mRecordView.setCacheColorHint(getResources().getColor(R.color.transparent));
        messageDeviceRecordAdapter = new MessageDeviceRecordAdapter(this, messageDeviceUpdateList);
        mRecordView.setAdapter(messageDeviceRecordAdapter);

        mNewView = new RecyclerView(this);
        // Starts without data; the "data_change" case supplies mCompanylist through setDatas.
        messageAllWanAdapter = new MessageAllWanAdapter(this, null);
        StickLayoutManager linearLayoutManager = new StickLayoutManager(this);
        linearLayoutManager.setStickPosition(5);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mNewView.setLayoutManager(linearLayoutManager);
        mNewView.setAdapter(messageAllWanAdapter);

        mOtherView = new ListView(this);
        mOtherView.setDivider(null);
        mOtherView.setCacheColorHint(getResources().getColor(R.color.transparent));
        messageEventUpdateAdapter = new MessageEventUpdateAdapter(this, messageDeviceEventList);
        mOtherView.setAdapter(messageEventUpdateAdapter);

        mViews.add(mCallView);
        mViews.add(mRecordView);
        mViews.add(mNewView);
        mViews.add(mOtherView);

        mMyPageAdapter = new CommonPagerAdapter(mViews);
        mViewPager.setAdapter(mMyPageAdapter);
        // Page 0 is set when the adapter is attached; the indicator and tab state for page 0 come
        // from initIndicator and initView.
        mViewPager.setCurrentItem(0);

        TextView mTVTitle = (TextView) findView(R.id.title_tv);
        mTVTitle.setText(getResources().getString(R.string.mine_message_center));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化Tab
     */
    private void initTab() {
        rl_home_alarm.setVisibility(View.GONE);
        activity_mine_message_call.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_second));
        activity_mine_message_record.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_second));
        activity_mine_message_new.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_second));
        activity_mine_message_other.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_second));
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void onClick(View v, int position) {
    }

    /**
     * Stops the spinner after a failed request; the null check covers a callback arriving when
     * swipeRefreshLayout has not been assigned.
     */
    @Override
    public void onHttpError(int requestType, String response) {
        super.onHttpError(requestType, response);
        if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Only request type 18 is handled; its message carries a QuryWanofHomeBean. On code 200 the
     * gateway list is rebuilt and "data_change" is posted. The spinner stops for any type-18
     * reply, even a failed code or a null bean.
     */
    @Override
    public void onHttpSuccess(int requestType, Message msg) {
        super.onHttpSuccess(requestType, msg);
        switch (requestType) {
            case 18:
                QuryWanofHomeBean quryWanofHomeBean = (QuryWanofHomeBean) msg.obj;
                if (quryWanofHomeBean != null) {
                    if (quryWanofHomeBean.getCode() == 200) {

                        List<QuryWanofHomeBean.DatasBean> datas = quryWanofHomeBean.getDatas();
                        Log.e("datas", new Gson().toJson(datas));

                        // Cleared first, so the new list replaces the old one and does not merge
                        // with it.
                        mCompanylist.clear();
                        if (datas != null) {
                            mCompanylist.addAll(datas);
                        } else {
                            //接口无数据时从本地数据库读取网关
                            ArrayList<BindWanBean> bindWanBeans = MyDbHelper.qureyGatewayByid(home_id);

                            if (bindWanBeans != null) {
                                for (int i = 0; i < bindWanBeans.size(); i++) {
                                    QuryWanofHomeBean.DatasBean datasBean1 = new QuryWanofHomeBean.DatasBean();
                                    datasBean1.setGwno(bindWanBeans.get(i).getGwno());
                                    datasBean1.setGwtype(Integer.parseInt(bindWanBeans.get(i).getGwtype()));
                                    datasBean1.setGwname(bindWanBeans.get(i).getGwname());
                                    // The stored BSSID fills the ipwlan0 field of the converted
                                    // bean.
                                    datasBean1.setIpwlan0(bindWanBeans.get(i).getBssid());
                                    mCompanylist.add(datasBean1);
                                }
                            }
                        }

                        // Reset before posting so the first alarm reply of the new round clears
                        // the old alarm records.
                        addType=0;
                        // Handled by the "data_change" case in EventBus below, which sends the
                        // alarm requests.
                        AnyEventType anyEventType = new AnyEventType("data_change", 0, mCompanylist);
                        EventBus.getDefault().post(anyEventType);
                    }
                }
                swipeRefreshLayout.setRefreshing(false);
                break;
        }

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {
        String gson;
        switch (event.getCmd()) {
            case "devicelist/get_reply":
                ((DeviceListGetWnoBean) event.getObj()).getDeviceListGetBean().getDevlist();
                break;
            case "data_change":
                //网关列表已更新，请求各网关的报警记录
                messageAllWanAdapter.setDatas(mCompanylist);
                for (int i = 0; i < mCompanylist.size(); i++) {
                    String gatewayno = mCompanylist.get(i).getGwno() + mCompanylist.get(i).getGwtype();
                    int req = Utils.getReq();
                    // Same TCP-plus-MQTT sending as initEventData, but for "alarm/recoder_get" and
                    // with no reset of addType here, which onHttpSuccess has already done.
                    JSONObject object = ActionUtil.alarmRecoderGet(req, "alarm/recoder_get", 20);
                    byte[] bytes = SocketSendMessageUtils.setConversion(object.toString(), gatewayno, "alarm/recoder_get");
                    TaskCenter.sharedCenter().send(bytes, gatewayno);
                    Log.e("scenelistBean", gatewayno);

                    String mqttmsg = SocketSendMessageUtils.setConversionMqtt(object
                            , req
                            , "/cloud/" + gatewayno.substring(8) + "/" + gatewayno.substring(0, 8) + "/");


                    SharedPreUtil.saveString(this, "mqttmsg", mqttmsg);
                    if (Config.isWifiConnected(this)) {
                        MqttUtil.getInstance().publish(mqttmsg, true, 0);
                    }
                }
                break;

            // Replies from several gateways build one list. Example: with gateways A and B, A's
            // reply clears the list and sets addType to 1, and B's reply is appended after it. A
            // reply with no record list leaves both the list and the flag unchanged.
            case "alarm/recoder_get_reply":
                ReportBean taskStatus = (ReportBean) event.getObj();
                gson = taskStatus.getGjson();
                DeviceAlarmRecoderBean deviceAlarmRecoderBean = new Gson().fromJson(gson, DeviceAlarmRecoderBean.class);
                if (deviceAlarmRecoderBean != null) {
                    if (deviceAlarmRecoderBean.getRecoderlist() != null) {
                        if (addType == 0) {
                            messageDeviceAlarmList.clear();
                            addType = 1;
                        }
                        messageDeviceAlarmList.addAll(deviceAlarmRecoderBean.getRecoderlist());
                        messageDeviceCallAdapter.setDatas(messageDeviceAlarmList);
                    }
                }
                break;

            // The spinner stops on the first event reply, even if more gateways have yet to
            // answer.
            case "event/recoder_get_reply":
                swipeRefreshLayout.setRefreshing(false);
                ReportBean taskStatus1 = (ReportBean) event.getObj();
                gson = taskStatus1.getGjson();
                DeviceAlarmRecoderBean deviceAlarmRecoderBean1 = new Gson().fromJson(gson, DeviceAlarmRecoderBean.class);
                if (deviceAlarmRecoderBean1 != null) {
                    if (deviceAlarmRecoderBean1.getRecoderlist() != null) {
                        // Same clear-once rule as the alarm replies, driven by addEvent, which
                        // initEventData resets.
                        if (addEvent == 0) {
                            messageDeviceEventList.clear();
                            addEvent = 1;
                        }
                        messageDeviceEventList.addAll(deviceAlarmRecoderBean1.getRecoderlist());
                        messageEventUpdateAdapter.setDatas(messageDeviceEventList);
                    }
                }
                break;
            // A live report is parsed as a single record and put at index 0, so the newest alarm
            // shows first on page 0 without a new request.
            case "device/event_report":
                ReportBean taskStatus2 = (ReportBean) event.getObj();

                gson = taskStatus2.getGjson();
                DeviceAlarmRecoderBean.DevicelistBean iter = new Gson().fromJson(gson, DeviceAlarmRecoderBean.DevicelistBean.class);
                if (iter != null) {
                    messageDeviceAlarmList.add(0, iter);
                    messageDeviceCallAdapter.setDatas(messageDeviceAlarmList);
                    break;
                }
                break;
        }

    }

}
