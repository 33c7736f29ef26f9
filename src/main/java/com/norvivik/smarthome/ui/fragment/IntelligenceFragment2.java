/*
 * Shows a home's one-key scenes in a two-column grid and its smart-link rules in a one-column
 * list, as the two pages of a ViewPager under an animated tab indicator. initScene and
 * initIntelData read the home's gateways from the database and drop types 72 and 73. They send a
 * sync request to each gateway over TCP and, when Config.isWifiConnected allows, over MQTT.
 * Replies arrive through EventBus, and initRecycleData2 and initRecycleData complete them from the
 * database and merge them across gateways. The adapter is refreshed once the shared mDataSize
 * count equals the gateway count, and results of the add and manage screens come back as EventBus
 * reloads.
 */
package com.norvivik.smarthome.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseFragment;
import com.norvivik.smarthome.common.ui.CommonPagerAdapter;
import com.norvivik.smarthome.common.ui.VerticalSwipeRefreshLayout;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.ScreenUtil;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AcPanelBean;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.AnyEventTypeSecond;
import com.norvivik.smarthome.model.bean.BindWanBean;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.SceneListGetBean;
import com.norvivik.smarthome.model.bean.SceneSmartListGetBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.presenter.SenceManagePresenter;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.thread_m.ExecutorManager;
import com.norvivik.smarthome.ui.activity.AddIntelSceneActivity2;
import com.norvivik.smarthome.ui.activity.AddOneKeySceneActivity2;
import com.norvivik.smarthome.ui.activity.SceneIntelManageActivity2;
import com.norvivik.smarthome.ui.activity.SceneManageActivity2;
import com.norvivik.smarthome.ui.adapter.SceneGridAdapter;
import com.norvivik.smarthome.ui.adapter.SceneListAdapter2;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class IntelligenceFragment2 extends BaseFragment {

    public List<View> mViews;
    public ViewPager mViewPager;
    public TextView fragment_intelligence_one, fragment_intelligence_two, fragment_intelligence_no_data_tip;
    public View mLayoutTab, fragment_intelligence_tab_indicator;
    public int mIndicatorWidth;
    public TranslateAnimation mAnimation;
    public CommonPagerAdapter mMyPageAdapter;
    public GridView mGridVideo, mGridPic, mGridLight;
    /**
     * Merged one-key scene list across all gateways of the current sync round. It is null until
     * the first reply, then becomes that reply's own list object, and later replies are merged
     * into it. initScene caches it as JSON and clears it in place before each new round.
     */
    public List<SceneListGetBean.ScenelistBean> scenelistBeans;
    public SceneGridAdapter sceneGridAdapter;
    public int screenWidth;
    public SenceManagePresenter senceManagePresenter;
    /**
     * Backing list given to SceneGridAdapter when it is built. onPageSelected clears it when the
     * scene page is selected; the data shown later is passed in through sceneGridAdapter.setDatas
     * instead.
     */
    public List<SceneListGetBean.ScenelistBean> mLocalVideos;
    /**
     * Backing list given to SceneListAdapter2 when it is built; smart-link data reaches the
     * adapter later through sceneListAdapter.setDatas.
     */
    public List<SceneSmartListGetBean.SceneLinkListBean> mLocalPics;
    public RelativeLayout title_right_bg;
    public ImageView title_img_right_list, title_img_right_add, iv_showLan;
    public TextView tv_duplex_show, tv_showLan;
    /**
     * Current page: 0 for one-key scenes and 1 for smart links, matching the page order set in
     * initPager. Only onPageSelected changes it. The title buttons, the pull-to-refresh handler,
     * onResume and event 1110 read it to choose which list to load or open.
     */
    public int indexSceneAndIntel = 0;
    /**
     * Latest smart-link reply bean. After each reply its linklist is replaced by the merged list,
     * and the list button passes it to SceneIntelManageActivity2.
     */
    public SceneSmartListGetBean sceneSmartListGetBean;
    /**
     * First scene reply bean received since the fragment was created. Later replies never replace
     * it; only its scene list is pointed at the merged list after every reply, so the manage
     * screen and the message_fail cache see merged data.
     */
    public SceneListGetBean sceneListGetBean;
    /**
     * Merged smart-link list across gateways: the first reply's linklist object, extended in place
     * by later replies and cleared by initIntelData.
     */
    public List<SceneSmartListGetBean.SceneLinkListBean> sceneLinkListBeans;
    public SceneListAdapter2 sceneListAdapter;
    public LinearLayout ll_showLan;
    public String token, homeid;
    /**
     * Gateways of the current home. Each load call reloads them from the database and removes
     * types 72 and 73. Its size is the number of replies awaited before an adapter is refreshed.
     */
    public ArrayList<BindWanBean> bindWanBeans;
    public String gwonName;
    /**
     * Key of one gateway, written as gwno followed by gwtype. An empty key means no usable
     * gateway, which makes the list and add buttons return at once. After a load it holds the key
     * of the last gateway in bindWanBeans.
     */
    public String udpGwon = "";
    /**
     * Gateway keys and scene uuids already present in the merged scene list. initScene clears
     * them; initRecycleData2 adds to them on every later reply of the round without clearing, so
     * they grow across the round.
     */
    public List<String> gwList = new ArrayList<>();
    public List<String> uList = new ArrayList<>();
    /**
     * Same role as gwList and uList for smart links, with link_event_id in place of the scene
     * uuid; initIntelData clears them.
     */
    public List<String> gwList2 = new ArrayList<>();
    public List<String> uList2 = new ArrayList<>();
    /**
     * Gateways a tapped scene is sent to, rebuilt from scratch on every grid item click.
     */
    public List<String> udpGwonList = new ArrayList<>();
    public VerticalSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Number of sync replies handled since the last load call. Both pages share this counter, and
     * initScene and initIntelData each reset it to 0.
     */
    public int mDataSize = 0;

    /**
     * 注册 EventBus
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registers only when not already registered, because EventBus throws when the same
        // subscriber registers twice; onDestroy unregisters under the matching check.
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters so the bus no longer holds this fragment, and its main-thread handlers stop
     * acting on views of a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_intelligence2;
    }


    @Override
    public void initData() {
        // Shows the progress dialog, then on an ExecutorManager worker waits two seconds and posts
        // AnyEventTypeSecond 1110. EventBus(AnyEventTypeSecond) receives it on the main thread and
        // loads the current page.
        showProgressDialog("");
        ExecutorManager.getInstance().request(() -> {
            try {
                // The sleep only delays the post; if interrupted, the stack trace is printed and
                // the event is posted at once.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();

            }
            // Posting from the worker thread is allowed because the subscriber method declares
            // ThreadMode.MAIN, so the load runs on the UI thread.
            EventBus.getDefault().post(new AnyEventTypeSecond(1110, null));
        });


    }

    @Override
    public void initListener() {
        // The tab labels only switch pages; moving the indicator, changing colours and loading
        // data all follow from onPageSelected.
        fragment_intelligence_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(0);
            }
        });
        fragment_intelligence_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(1);
            }
        });
        title_img_right_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty key means the last load found no gateway, so there is nothing to manage
                // and the tap does nothing.
                if (udpGwon.equals("")) {
                    return;
                }
                if (Config.notDoubleChick()) {
                    // Request code 152 marks the scene screen and 158 the smart-link screen.
                    // onActivityResult forwards the code as msg_id, so the matching list is
                    // reloaded.
                    if (indexSceneAndIntel == 0) {
                        Intent intent = new Intent(getActivity(), SceneManageActivity2.class);
                        intent.putExtra("udpGwon", udpGwon);
                        intent.putExtra("sceneListGetBean", sceneListGetBean);
                        // The scene manage screen gets the retained first reply bean, whose list
                        // has been replaced by the merged scenes of all gateways.
                        startActivityForResult(intent, 152);


                    } else if (indexSceneAndIntel == 1) {
                        Intent intent = new Intent(getActivity(), SceneIntelManageActivity2.class);
                        intent.putExtra("udpGwon", udpGwon);
                        intent.putExtra("sceneListGetBean", sceneSmartListGetBean);
                        // The smart-link manage screen gets the latest reply bean under the same
                        // extra name used for scenes, sceneListGetBean.
                        startActivityForResult(intent, 158);


                    }
                }

            }
        });
        title_img_right_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each page allows at most 32 entries, counted on the merged list of all gateways.
                // Toast duration 1 is Toast.LENGTH_LONG.
                if (indexSceneAndIntel == 0 && scenelistBeans != null && scenelistBeans.size() >= 32) {
                    Toast.makeText(getActivity(), "一键情景最多添加32个", 1).show();
                    return;
                }
                if (indexSceneAndIntel == 1 && sceneLinkListBeans != null && sceneLinkListBeans.size() >= 32) {
                    Toast.makeText(getActivity(), "智能情景最多添加32个", 1).show();
                    return;
                }

                // The limit check runs before the gateway check, so a full list is reported even
                // before the key is tested.
                if (udpGwon.equals("")) {
                    return;
                }
                if (Config.notDoubleChick()) {
                    if (indexSceneAndIntel == 0) {
                        // Opens the one-key add screen. The extra position is 0 here and 1 from
                        // the grid adapter's edit callback, so the two ways in differ by that
                        // value.
                        Intent intentAddSceneActivity = new Intent(getActivity(), AddOneKeySceneActivity2.class);
                        intentAddSceneActivity.putExtra("udpGwon", udpGwon);
                        // gwonName is read from the label text, which initScene sets to the first
                        // gateway's name, or its key when the name is null.
                        intentAddSceneActivity.putExtra("gwonName", tv_showLan.getText().toString());
                        intentAddSceneActivity.putExtra("position", 0);
                        startActivityForResult(intentAddSceneActivity, 152);

                    } else if (indexSceneAndIntel == 1) {
                        // Smart links are added through AddIntelSceneActivity2.start, given
                        // request code 158, the same code as the smart-link manage screen.
                        AddIntelSceneActivity2.start(getActivity(), udpGwon, 158);

                    }
                }
            }
        });


        // Only onPageSelected has a body. It moves the indicator, resets the title area, shows the
        // dialog, reloads the selected page and swaps the label colours.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        indexSceneAndIntel = 0;
                        // The indicator slides from the end point of its previous animation, kept
                        // in fromXLocal, to 0. The new end point is then stored so the next slide
                        // starts where this one stopped. setFillAfter keeps the indicator drawn at
                        // its end point.
                        mAnimation = new TranslateAnimation(fromXLocal,
                                0, 0, 0);
                        mAnimation.setFillAfter(true);
                        mAnimation.setDuration(250);
                        fromXLocal = 0;
                        fragment_intelligence_tab_indicator.startAnimation(mAnimation);

                        // Empties the adapter's initial backing list; the grid's data is set later
                        // through setDatas in initRecycleData2.
                        if (mLocalVideos != null) {
                            mLocalVideos.clear();
                        }
                        title_right_bg.setVisibility(View.VISIBLE);
                        tv_duplex_show.setVisibility(View.GONE);
                        // The dialog shown here is closed by the first reply, the no-gateway
                        // branch, or the scene fallback event.
                        showProgressDialog("");
                        initScene();
                        fragment_intelligence_one.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_main));
                        fragment_intelligence_two.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_second));
                        break;
                    case 1:
                        indexSceneAndIntel = 1;
                        // Page 1's indicator position is a third of the tab bar width. With a tab
                        // bar 900 pixels wide it slides to 300, and fromXLocal becomes 300 for the
                        // trip back.
                        mAnimation = new TranslateAnimation(fromXLocal,
                                mLayoutTab.getWidth() / 3, 0, 0);
                        mAnimation.setFillAfter(true);
                        mAnimation.setDuration(250);
                        fromXLocal = mLayoutTab.getWidth() / 3;
                        fragment_intelligence_tab_indicator.startAnimation(mAnimation);

                        title_right_bg.setVisibility(View.VISIBLE);
                        tv_duplex_show.setVisibility(View.GONE);
                        showProgressDialog("");

                        // Selecting the smart-link page always starts a new smartlink/sync round,
                        // resetting mDataSize and the merged link list.
                        initIntelData();
                        fragment_intelligence_one.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_second));
                        fragment_intelligence_two.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_main));
                        break;
                    default:
                        break;
                }
            }
        });

        mGridVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Runs the tapped scene on the current udpGwon and on every gateway that one of
                // its devices belongs to.
                if (Config.notDoubleChick("")) {
                    // Ignores a tap whose position is past the end of the list, as can happen
                    // while a reload has emptied it.
                    if (position >= scenelistBeans.size() || scenelistBeans.size() <= 0) {
                        return;
                    }
                    showProgressDialog("");
                    udpGwonList.clear();
                    udpGwonList.add(udpGwon);
                    for (int i = 0; i < scenelistBeans.get(position).getDevices().size(); i++) {
                        // Keys are gwno plus gwtype, the same form as udpGwon, and contains keeps
                        // each gateway once. With udpGwon A and devices on A, A and B, the list is
                        // A, B and two requests go out.
                        if (!udpGwonList.contains(scenelistBeans.get(position).getDevices().get(i).getGwno() + scenelistBeans.get(position).getDevices().get(i).getGwtype())) {
                            udpGwonList.add(scenelistBeans.get(position).getDevices().get(i).getGwno() + scenelistBeans.get(position).getDevices().get(i).getGwtype());
                        }

                    }
                    for (int i = 0; i < udpGwonList.size(); i++) {
                        // Each target gateway gets its own request number from Utils.getReq, used
                        // both in the TCP frame and in the MQTT message.
                        int Req = Utils.getReq();
                        // 执行一键情景
                        JSONObject object = ActionUtil.intoScene(scenelistBeans.get(position).getScene_uuid(), Req, "scene/set");
                        // The same scene/set JSON is framed for TCP with the gateway key and sent
                        // through TaskCenter to that gateway.
                        byte[] sendInto = SocketSendMessageUtils.setConversion(object.toString(), udpGwonList.get(i), "scene/set");
                        TaskCenter.sharedCenter().send(sendInto, udpGwonList.get(i));
                        // The MQTT topic splits the key after its eighth character: /cloud/, the
                        // remainder, /, the first eight characters, /. A key shorter than eight
                        // characters makes substring throw StringIndexOutOfBoundsException.
                        String mqttIntoScene = SocketSendMessageUtils.setConversionMqtt(object, Req, "/cloud/" + udpGwonList.get(i).substring(8) + "/" + udpGwonList.get(i).substring(0, 8) + "/");
                        // The MQTT text is also saved under mqttmsg in shared preferences; each
                        // target overwrites the one before, so the last gateway's message remains.
                        SharedPreUtil.saveString(getActivity(), "mqttmsg", mqttIntoScene);
                        // The TCP send above runs for every target, while the MQTT publish happens
                        // only when Config.isWifiConnected returns true for that gateway.
                        if (Config.isWifiConnected(getActivity(), udpGwonList.get(i))) {
                            MqttUtil.getInstance().publish(mqttIntoScene, true, 0);
                        }
                    }
                }
            }
        });
        // Swipe-to-refresh is enabled only while the list sits at its very top. A downward drag
        // inside a scrolled list then scrolls it instead of starting a refresh.
        mGridPic.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // With no visible child the list is empty and a pull should refresh. With item 0
                // visible, its view must start exactly at 0, so a partly scrolled first row still
                // counts as scrolled.
                if (visibleItemCount == 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else if (firstVisibleItem == 0) {
                    // getChildAt(0) is the first visible child view, which is item 0 here because
                    // firstVisibleItem is 0.
                    View firstItemView = mGridPic.getChildAt(0);
                    if (firstItemView != null && firstItemView.getTop() == 0) {
                        swipeRefreshLayout.setEnabled(true);
                    } else {
                        swipeRefreshLayout.setEnabled(false);

                    }
                } else {
                    swipeRefreshLayout.setEnabled(false);

                }
            }
        });
        // Same top-of-list rule as for mGridPic, applied to the scene grid.
        mGridVideo.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (visibleItemCount == 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else if (firstVisibleItem == 0) {
                    View firstItemView = mGridVideo.getChildAt(0);
                    if (firstItemView != null && firstItemView.getTop() == 0) {
                        swipeRefreshLayout.setEnabled(true);
                    } else {
                        swipeRefreshLayout.setEnabled(false);

                    }
                } else {
                    swipeRefreshLayout.setEnabled(false);

                }
            }

        });
        // Tapping a smart link opens it for editing in AddIntelSceneActivity2 with request code
        // 158.
        sceneListAdapter.setListener(new SceneListAdapter2.OnClickListener() {
            @Override
            public void onClick(SceneSmartListGetBean.SceneLinkListBean sceneSmartListGetBean) {
                if (Config.notDoubleChick()) {
                    AddIntelSceneActivity2.start(getActivity(), udpGwon, sceneSmartListGetBean, 158);

                }
            }
        });
        sceneGridAdapter.setListener(new SceneGridAdapter.OnClickListener() {
            @Override
            public void onClick(SceneListGetBean.ScenelistBean scenelistBean, int position) {
                if (Config.notDoubleChick()) {
                    // Same bounds check as the item click, since a reload may have shortened or
                    // emptied the list.
                    if (position >= scenelistBeans.size() || scenelistBeans.size() <= 0) {
                        return;
                    }
                    // Opens the one-key screen with the tapped scene as a Serializable extra and
                    // position 1, under request code 152.
                    Intent intentAddSceneActivity = new Intent(getActivity(), AddOneKeySceneActivity2.class);
                    intentAddSceneActivity.putExtra("udpGwon", udpGwon);
                    intentAddSceneActivity.putExtra("sceneListGetBean", (Serializable) scenelistBeans.get(position));
                    intentAddSceneActivity.putExtra("position", 1);
                    intentAddSceneActivity.putExtra("gwonName", tv_showLan.getText().toString());
                    startActivityForResult(intentAddSceneActivity, 152);
                }
            }
        });
    }

    @Override
    public void initView() {
        // Views are looked up first. initTab and initPager run last because they size the
        // indicator and create the grids and adapters that the listeners in initListener are set
        // on.
        mLayoutTab = (View) findView(R.id.ll_tab);
        senceManagePresenter = new SenceManagePresenter(this);
        fragment_intelligence_one = (TextView) findView(R.id.fragment_intelligence_one);
        fragment_intelligence_two = (TextView) findView(R.id.fragment_intelligence_two);
        fragment_intelligence_no_data_tip = (TextView) findView(R.id.fragment_intelligence_no_data_tip);
        fragment_intelligence_tab_indicator = (View) findView(R.id.fragment_intelligence_tab_indicator);
        mViewPager = (ViewPager) findView(R.id.fragment_intelligence_view_pager);
        title_right_bg = (RelativeLayout) findView(R.id.title_right_bg);
        title_img_right_list = (ImageView) findView(R.id.title_img_right_list);
        title_img_right_add = (ImageView) findView(R.id.title_img_right_add);
        tv_duplex_show = (TextView) findView(R.id.tv_duplex_show);
        ll_showLan = (LinearLayout) findView(R.id.ll_showLan);
        iv_showLan = (ImageView) findView(R.id.iv_showLan);
        tv_showLan = (TextView) findView(R.id.tv_showLan);
        // The refresh layout wraps the pager. Its enabled state is switched by the grids' scroll
        // listeners, and its spinner is stopped by event 10105.
        swipeRefreshLayout = (VerticalSwipeRefreshLayout) findView(R.id.sr_fresh);
        swipeRefreshLayout.canScrollVertically(300);
        // The three colours cycle in the refresh spinner.
        swipeRefreshLayout.setColorSchemeResources(R.color.red, R.color.scene_orange_tint, R.color.scene_green_tint);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A pull reloads only the current page. The spinner is not tied to the replies; it
                // is stopped by event 10105, posted two seconds later from a plain thread.
                if (indexSceneAndIntel == 0) {
                    initScene();

                } else {
                    initIntelData();

                }
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // Handled by EventBus(AnyEventTypeSecond) on the main thread, where
                        // calling setRefreshing(false) on the view is allowed.
                        EventBus.getDefault().post(new AnyEventTypeSecond(10105, null));
                    }
                }).start();
            }
        });
        initTab();
        initPager();

    }

    /**
     * Sizes the indicator to a fifth of the screen width and 4 pixels high, then offsets it. With
     * a screen 1080 pixels wide the width is 216, and setX gets 216 / 3 * 2 / 4 = 36 under integer
     * division.
     */
    private void initTab() {
        screenWidth = ScreenUtil.getScreenWidth(getActivity());
        mIndicatorWidth = screenWidth / 5;

        // The tab bar's own layout params are set back unchanged, which only asks the view for a
        // new layout pass.
        ViewGroup.LayoutParams cursor_Params = mLayoutTab.getLayoutParams();

        mLayoutTab.setLayoutParams(cursor_Params);

        ViewGroup.LayoutParams indicatorParams = fragment_intelligence_tab_indicator.getLayoutParams();
        indicatorParams.width = mIndicatorWidth;
        indicatorParams.height = 4;
        // The offset is worked out before setLayoutParams applies the new width, from
        // mIndicatorWidth rather than from the view.
        fragment_intelligence_tab_indicator.setX(mIndicatorWidth / 3 * 2 / 4);
        fragment_intelligence_tab_indicator.setLayoutParams(indicatorParams);
        // The animation start point begins at 0 to match page 0, which is shown first.
        fromXLocal = 0;
    }

    /**
     * 初始化一键情景和智能情景两个页面
     */
    private void initPager() {
        // Builds both pages in code: a two-column scene grid and a one-column smart-link grid,
        // each with its own adapter over an empty list, wrapped in one CommonPagerAdapter.
        mViews = new ArrayList<View>();
        mGridVideo = new GridView(getActivity());
        mGridVideo.setVerticalSpacing(30);
        mGridVideo.setNumColumns(2);
        mGridVideo.setHorizontalSpacing(20);
        mGridVideo.setGravity(Gravity.CENTER_HORIZONTAL);
        // A transparent cache colour hint lets the background show through while the grid scrolls.
        mGridVideo.setCacheColorHint(getResources().getColor(R.color.transparent));
        mGridVideo.setPadding(10, 0, 10, 0);
        // The list passed to SceneGridAdapter here is mLocalVideos, not scenelistBeans; real data
        // comes later through setDatas.
        mLocalVideos = new ArrayList<SceneListGetBean.ScenelistBean>();
        sceneGridAdapter = new SceneGridAdapter(getActivity(), mLocalVideos);
        mGridVideo.setAdapter(sceneGridAdapter);


        mGridPic = new GridView(getActivity());
        mGridPic.setVerticalSpacing(24);
        mGridPic.setNumColumns(1);
        mGridPic.setHorizontalSpacing(12);
        mGridPic.setGravity(Gravity.CENTER_HORIZONTAL);
        mGridPic.setCacheColorHint(getResources().getColor(R.color.transparent));
        mGridPic.setPadding(10, 0, 10, 0);
        mLocalPics = new ArrayList<SceneSmartListGetBean.SceneLinkListBean>();
        // SceneListAdapter2 starts on mLocalPics; initListener later sets its click listener, so
        // the adapter must exist before initListener runs.
        sceneListAdapter = new SceneListAdapter2(getActivity(), mLocalPics);
        mGridPic.setAdapter(sceneListAdapter);


        // This order fixes the meaning of indexSceneAndIntel: page 0 is the scene grid and page 1
        // the smart-link grid.
        mViews.add(mGridVideo);
        mViews.add(mGridPic);
        mMyPageAdapter = new CommonPagerAdapter(mViews);
        mViewPager.setAdapter(mMyPageAdapter);

        // Item 0 is already the current item of a new pager, so ViewPager dispatches no page
        // selection for this call and no load starts here.
        mViewPager.setCurrentItem(0);
    }


    //-------------------------------------------------------
    //---------------------- 以下为情景--------------------------
    //-------------------------------------------------------

    public void initScene() {
        // Loads one-key scenes. It returns at once when Config.notIntelDoubleChick() is false.
        // Otherwise it caches and clears the merged list, resets the reply count, starts an
        // eight-second fallback timer and sends scene/sync to every gateway of the home.
        if (!Config.notIntelDoubleChick()) {
            return;
        }
        // Home id and token come from shared preferences under home_id and tocket. bindWanBeans is
        // reloaded from the database for that home on every call.
        homeid = SharedPreUtil.getString(getActivity(), "home_id", "");
        token = SharedPreUtil.getString(getActivity(), "tocket", "");
        bindWanBeans = MyDbHelper.qureyGatewayByid(homeid);

        gwList.clear();
        uList.clear();
        // Starts a new round: initRecycleData2 shows the merged list only when this count climbs
        // back up to the gateway count.
        mDataSize = 0;
        // Before clearing, the merged list is written as JSON under message_fail through the
        // retained sceneListGetBean. The lan_one_key_get handler reads it back when not every
        // gateway has answered. Nothing is cached while sceneListGetBean is still null or the list
        // is empty.
        if (scenelistBeans != null) {
            if (scenelistBeans.size() > 0) {
                if (sceneListGetBean != null) {
                    sceneListGetBean.setScene_list(scenelistBeans);
                    SharedPreUtil.saveString(getActivity(), "message_fail", new Gson().toJson(sceneListGetBean));
                }

                // clear empties the list in place, so sceneListGetBean, which points at this same
                // object, sees an empty list too.
                scenelistBeans.clear();
            }

        }

        // Each call starts its own timer. Eight seconds later it posts lan_one_key_get, whose
        // handler shows the cached list if fewer replies than gateways have arrived by then.
        ExecutorManager.getInstance().request(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(8000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The event is posted from the worker thread and delivered on the main thread by
                // the ThreadMode.MAIN subscriber.
                EventBus.getDefault().post(new AnyEventType("lan_one_key_get", 0, 0, ""));

            }
        });

        if (bindWanBeans != null) {
            for (int i = 0; i < bindWanBeans.size(); i++) {
                // Removes gateway types 72 and 73. Stepping i back after a removal re-checks the
                // element that slid into index i. With types 71, 72, 73, 74, index 1 is removed
                // twice and 71, 74 remain.
                if (bindWanBeans.get(i).getGwtype().equals("72") || bindWanBeans.get(i).getGwtype().equals("73")) {
                    bindWanBeans.remove(i);
                    i--;
                }
            }
        }
        // No usable gateway: the key is emptied so the title buttons do nothing, the grid is
        // emptied, the no-data tip and no-gateway label show, and the dialog closes here because
        // no reply will come.
        if (bindWanBeans == null || bindWanBeans.size() == 0) {
            udpGwon = "";
            if (scenelistBeans != null) {
                if (scenelistBeans.size() > 0) {
                    scenelistBeans.clear();
                    // Only reached when the list was non-empty before this point, since an empty
                    // list needs no adapter update.
                    sceneGridAdapter.setDatas(scenelistBeans);
                }
            }
            fragment_intelligence_no_data_tip.setVisibility(View.VISIBLE);
            tv_showLan.setText("无网关");
            dismissProgressDialog();
        } else {
            udpGwon = bindWanBeans.get(0).getGwno() + bindWanBeans.get(0).getGwtype();

            gwonName = bindWanBeans.get(0).getGwname();
            // The label shows the first gateway's name, or its key when the name is null; later
            // gateways do not change it.
            tv_showLan.setText(gwonName == null ? udpGwon : gwonName);

            // One scene/sync request per gateway. udpGwon is reassigned on every pass and ends as
            // the last gateway's key, which the title buttons and scene execution then use.
            for (BindWanBean bindWanBean : bindWanBeans) {
                udpGwon = bindWanBean.getGwno() + bindWanBean.getGwtype();

                int Req = Utils.getReq();
                // 一键情景获取
                JSONObject object = ActionUtil.normalAction(Req, "scene/sync");
                // The request is framed with this gateway's key and sent over TCP through
                // TaskCenter for every gateway.
                byte[] sendGet = SocketSendMessageUtils.setConversion(object.toString(), udpGwon, "scene/sync");
                TaskCenter.sharedCenter().send(sendGet, udpGwon);
                // Same topic form as for scene execution, built from the key split after its
                // eighth character.
                String mqttGet = SocketSendMessageUtils.setConversionMqtt(object, Req, "/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0, 8) + "/");
                SharedPreUtil.saveString(mActivity, "mqttmsg", mqttGet);
                // MQTT publish happens only when Config.isWifiConnected is true for this gateway;
                // the TCP send above does not depend on it.
                if (Config.isWifiConnected(getActivity(), udpGwon)) {
                    MqttUtil.getInstance().publish(mqttGet, true, 0);
                }


            }
        }
    }

    /**
     * Handles one scene/sync reply. It closes the dialog and counts the reply. With flag 0 it also
     * completes every device from the database and splits multi-endpoint type 107 devices. It then
     * merges the reply into scenelistBeans, refreshes the grid once every gateway has answered,
     * and stores the reply's scenes in the database.
     */
    private void initRecycleData2(SceneListGetBean sceneListGetBean, int flag) {

        // The dialog is closed by the first reply, so later gateways may still be answering while
        // the list already shows.
        List<SceneListGetBean.ScenelistBean> scene_list = sceneListGetBean.getScene_list();
        dismissProgressDialog();
        // Raised before the null check, so a reply without a scene list still counts toward
        // mDataSize == bindWanBeans.size().
        mDataSize++;

        if (scene_list != null) {
            // Endpoint indexes present on the current device, used to find stored endpoints that
            // the scene leaves out.
            List<Integer> nums = new ArrayList<>();

            for (SceneListGetBean.ScenelistBean scenelistBean : scene_list) {

                // Device completion runs only when flag is 0; EventBus passes 0 for
                // scene/sync_reply.
                if (scenelistBean.getDevices() != null && flag == 0) {
                    for (SceneListGetBean.ScenelistBean.DevicelistBean devicelistBean : scenelistBean.getDevices()) {
                        // The plain MAC lookup gives the stored device's name and endpoints; d is
                        // null for a device unknown to the database.
                        DevicePropertyBean.DevicelistBean d = MyDbHelper.qureyDeviceNamebymac(devicelistBean.getMac());

                        if (devicelistBean.getDev_type() == 64 || devicelistBean.getDev_type() == 65 || devicelistBean.getDev_type() == 66 || devicelistBean.getDev_type() == 67 || devicelistBean.getDev_type() == 75 || devicelistBean.getDev_type() == 35 || devicelistBean.getDev_type() == 36 || devicelistBean.getDev_type() == 108) {
                            // These types are named by getipBygwno with the MAC, the type as a
                            // string and the field gwname. Other types use the stored device name.
                            // A missing name becomes an empty string, never null.
                            String gwname = MyDbHelper.getipBygwno(devicelistBean.getMac(), "" + devicelistBean.getDev_type(), "gwname");
                            devicelistBean.setName(gwname == null ? "" : gwname);
                        } else {
                            devicelistBean.setName(d == null ? "" : d.getName());

                        }
                        devicelistBean.setGwno(scenelistBean.getGwno());
                        // Devices take gwno and gwtype from their scene, so gateway keys can be
                        // built from devices in the merge and in scene execution.
                        devicelistBean.setGwtype(scenelistBean.getGwtype());
                        // Reset for each device and filled inside the endpoint loop, with index 1
                        // added as well for type 107.
                        nums.clear();
                        for (SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean endpointsBean : devicelistBean.getEndpoints()) {
                            // Every endpoint the gateway sent is part of the scene and is marked
                            // checked; the defaults added below stay unchecked.
                            endpointsBean.setCheck(true);
                            nums.add(endpointsBean.getIndex());

                            // Types 92 and 97: existing properties become checked, and property
                            // types 0, 41 and 42 are added as unchecked entries with value 0 when
                            // absent. Each insert goes to index 0, so with all three missing the
                            // list starts 42, 41, 0.
                            if (devicelistBean.getDev_type() == 92 || devicelistBean.getDev_type() == 97) {
                                List<Integer> propertysNums = new ArrayList<>();
                                propertysNums.clear();
                                // A null or empty property list leaves propertysNums empty, so
                                // every default below is added.
                                if (endpointsBean.getProperties() != null && endpointsBean.getProperties().size() > 0) {
                                    for (int i = 0; i < endpointsBean.getProperties().size(); i++) {
                                        endpointsBean.getProperties().get(i).setCheck(true);
                                        propertysNums.add(endpointsBean.getProperties().get(i).getProperty_type());

                                    }
                                }
                                if (!propertysNums.contains(0)) {
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(0);
                                    propertiesBean.setValue(0);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                                if (!propertysNums.contains(41)) {
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(41);
                                    propertiesBean.setValue(0);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                                if (!propertysNums.contains(42)) {
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(42);
                                    propertiesBean.setValue(0);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                            } else if (devicelistBean.getDev_type() == 55) {
                                List<Integer> propertysNums = new ArrayList<>();
                                propertysNums.clear();
                                if (endpointsBean.getProperties() != null && endpointsBean.getProperties().size() > 0) {
                                    for (int i = 0; i < endpointsBean.getProperties().size(); i++) {
                                        endpointsBean.getProperties().get(i).setCheck(true);
                                        propertysNums.add(endpointsBean.getProperties().get(i).getProperty_type());

                                    }
                                }
                                if (!propertysNums.contains(0)) {
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(0);
                                    propertiesBean.setValue(1);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                                if (!propertysNums.contains(15)) {
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(15);
                                    propertiesBean.setValue(5);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                            } else if (devicelistBean.getDev_type() == 45) {
                                List<Integer> propertysNums = new ArrayList<>();
                                propertysNums.clear();
                                if (endpointsBean.getProperties() != null && endpointsBean.getProperties().size() > 0) {
                                    for (int i = 0; i < endpointsBean.getProperties().size(); i++) {
                                        endpointsBean.getProperties().get(i).setCheck(true);
                                        propertysNums.add(endpointsBean.getProperties().get(i).getProperty_type());
                                        // 高位为设备号，低 8 位为属性值
                                        Double b1 = Double.parseDouble(endpointsBean.getProperties().get(i).getValue().toString());
                                        // Splits the packed value: 773 gives id 773 >> 8 = 3 and
                                        // key 773 - (3 << 8) = 5. The property keeps 5 and the
                                        // device gets devid 3; with several properties the last
                                        // one's id wins.
                                        int id = b1.intValue() >> 8;
                                        int key = b1.intValue() - (id << 8);
                                        endpointsBean.getProperties().get(i).setValue(key);
                                        devicelistBean.setDevid(id);

                                    }
                                }
                                // Same 0 and 15 defaults as type 55, added after the values have
                                // been unpacked.
                                if (!propertysNums.contains(0)) {
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(0);
                                    propertiesBean.setValue(1);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                                if (!propertysNums.contains(15)) {
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(15);
                                    propertiesBean.setValue(5);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                                // Devices split by devid are stored under "mac&devid". With devid
                                // 3 the lookup key is "mac&3". A stored name replaces the one set
                                // from the plain-MAC lookup only when StringUtils.isEmpty does not hold for it.
                                DevicePropertyBean.DevicelistBean d1 = MyDbHelper.qureyDeviceNamebymac(devicelistBean.getMac() + "&" + devicelistBean.getDevid());
                                if(d1 != null && !StringUtils.isEmpty(d1.getName())){
                                    devicelistBean.setName(d1.getName());
                                }
                            } else if (devicelistBean.getDev_type() == 107) {
                                List<Integer> propertysNums = new ArrayList<>();
                                propertysNums.clear();
                                if (endpointsBean.getProperties() != null && endpointsBean.getProperties().size() > 0) {
                                    for (int i = 0; i < endpointsBean.getProperties().size(); i++) {
                                        endpointsBean.getProperties().get(i).setCheck(true);
                                        propertysNums.add(endpointsBean.getProperties().get(i).getProperty_type());
                                        Double b2 = Double.parseDouble(endpointsBean.getProperties().get(i).getValue().toString());
                                        endpointsBean.getProperties().get(i).setValue(b2.intValue());
                                        devicelistBean.setDevid(endpointsBean.getIndex());
                                    }
                                }
                                nums.add(1);
                                if (!propertysNums.contains(0)) {
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(0);
                                    propertiesBean.setValue(1);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                                if (!propertysNums.contains(15)) {
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(15);
                                    propertiesBean.setValue(5);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }

                                // The name lookup uses the devid just set from this endpoint's
                                // index, so every endpoint of a type 107 device replaces the name
                                // again and the last one decides it.
                                DevicePropertyBean.DevicelistBean d1 = MyDbHelper.qureyDeviceNamebymac(devicelistBean.getMac() + "&" + devicelistBean.getDevid());
                                if(d1 != null && !StringUtils.isEmpty(d1.getName())){
                                    devicelistBean.setName(d1.getName());
                                }
                            } else if (devicelistBean.getDev_type() == 44 || devicelistBean.getDev_type() == 102) {
                                String macs = devicelistBean.getMac();
                                AcPanelBean.CfgListBean cfgListBean = new AcPanelBean.CfgListBean();
                                try {
                                    Map map = ((Map<String, Object>) devicelistBean.getEndpoints().get(0).getProperties().get(0).getValue());
                                    // Each number is read as text and cut before its dot, so 26.0
                                    // becomes 26. A text without a dot gives indexOf -1, substring
                                    // throws and the catch below takes over, as it does for a
                                    // missing key or a non-Map value.
                                    cfgListBean.setOn_off(Integer.parseInt(map.get("on_off").toString().substring(0, map.get("on_off").toString().indexOf("."))));
                                    cfgListBean.setMode(Integer.parseInt(map.get("mode").toString().substring(0, map.get("mode").toString().indexOf("."))));
                                    cfgListBean.setTemp(Integer.parseInt(map.get("temp").toString().substring(0, map.get("temp").toString().indexOf("."))));
                                    cfgListBean.setWind_speed(Integer.parseInt(map.get("wind_speed").toString().substring(0, map.get("wind_speed").toString().indexOf("."))));
                                    // A panel id extends the MAC to mac&panel_id, so panel_id 2.0
                                    // gives mac&2. This is skipped when the MAC has a dot past its
                                    // first character. The name stored under the extended MAC then
                                    // replaces the current one when it is not empty.
                                    if (map.get("panel_id") != null) {
                                        String pannelId = map.get("panel_id").toString().substring(0, map.get("panel_id").toString().indexOf("."));
                                        cfgListBean.setPanel_id(Integer.parseInt(pannelId));
                                        if (macs.indexOf(".") <= 0) {
                                            macs = macs + "&" + pannelId;
                                            devicelistBean.setMac(macs);
                                            DevicePropertyBean.DevicelistBean d1 = MyDbHelper.qureyDeviceNamebymac(devicelistBean.getMac());
                                            if(d1 != null && !StringUtils.isEmpty(d1.getName())){
                                                devicelistBean.setName(d1.getName());
                                            }
                                        }

                                    }
                                    if (map.get("panel_name") != null) {
                                        cfgListBean.setPanel_name(map.get("panel_name").toString());
                                    }
                                    if (map.get("room_name") != null) {
                                        cfgListBean.setRoom_name(map.get("room_name").toString());
                                    }
                                    if (map.get("roomid") != null) {
                                        cfgListBean.setRoomid(map.get("roomid").toString());
                                    }
                                    // State is set to 1 for every panel parsed here, whatever the
                                    // received Map holds.
                                    cfgListBean.setState(1);
                                    if (map.get("humidity") != null) {
                                        cfgListBean.setHumidity(Integer.parseInt(map.get("humidity").toString().substring(0, map.get("humidity").toString().indexOf("."))));

                                    }
                                    if (map.get("wind_dir") != null) {
                                        cfgListBean.setWind_dir(Integer.parseInt(map.get("wind_dir").toString().substring(0, map.get("wind_dir").toString().indexOf("."))));
                                    }

                                } catch (Exception e) {
                                    // This is reached when the value is not a Map with the
                                    // expected keys. A value that is already a CfgListBean from
                                    // an earlier pass is kept as it is; otherwise the partly
                                    // parsed new bean is kept.
                                    Object value = devicelistBean.getEndpoints().get(0).getProperties().get(0).getValue();
                                    if (value instanceof AcPanelBean.CfgListBean) {
                                        cfgListBean = (AcPanelBean.CfgListBean) value;
                                    }
                                }
                                // 新增状态数据
                                devicelistBean.getEndpoints().get(0).getProperties().get(0).setValue(cfgListBean);

                            }
                            // Endpoint names come from the stored endpoint with the same index,
                            // except when the stored device has type 107.
                            if (d != null) {
                                if (d.getDev_type() != 107) {
                                    for (int i = 0; i < d.getEndpoints().size(); i++) {
                                        if (endpointsBean.getIndex() == d.getEndpoints().get(i).getIndex()) {
                                            endpointsBean.setDevname(d.getEndpoints().get(i).getDevname());

                                        }
                                    }
                                }
                            }
                        }
                        // Appends each stored endpoint the scene does not use as an unchecked
                        // endpoint with one empty property. This is skipped when the stored type
                        // is 107 or the scene type is 106, 109 or 110. With stored endpoints 1, 2,
                        // 3 and a scene using 1, endpoints 2 and 3 are appended.
                        if (d != null) {
                            if (d.getDev_type() != 107 && devicelistBean.getDev_type() != 106 && devicelistBean.getDev_type() != 109 && devicelistBean.getDev_type() != 110) {
                                for (int i = 0; i < d.getEndpoints().size(); i++) {
                                    if (!nums.contains(d.getEndpoints().get(i).getIndex())) {
                                        SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean endpointsBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean();

                                        SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                        endpointsBean.setDevname(d.getEndpoints().get(i).getDevname());
                                        endpointsBean.setCheck(false);
                                        // Collections.singletonList is an immutable one-element
                                        // list, so code that later adds properties to these
                                        // endpoints must replace the list first.
                                        endpointsBean.setProperties(Collections.singletonList(propertiesBean));
                                        endpointsBean.setIndex(d.getEndpoints().get(i).getIndex());
                                        devicelistBean.getEndpoints().add(endpointsBean);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Second pass after all completion: each type 107 device with more than one endpoint
            // keeps only its last one. Every other endpoint becomes a new device with the same
            // type, gateway and MAC and a devid equal to its index. With endpoints 1, 2, 3 the
            // original keeps 3, and devices for 1 and 2 are added.
            for (SceneListGetBean.ScenelistBean scenelistBean : scene_list) {
                if (scenelistBean.getDevices() != null && flag == 0) {
                    // New devices are collected here and added after the loop, because adding to
                    // getDevices() while the for-each walks it would break that iteration.
                    List<SceneListGetBean.ScenelistBean.DevicelistBean> devicelistBeans = new ArrayList<>();
                    for (SceneListGetBean.ScenelistBean.DevicelistBean devicelistBean : scenelistBean.getDevices()) {
                        if (devicelistBean.getDev_type() == 107 && devicelistBean.getEndpoints().size() > 1) {
                            for (int i = 0; i < devicelistBean.getEndpoints().size(); i++) {
                                if (i == devicelistBean.getEndpoints().size() - 1) {
                                    // The last endpoint is reached last, so the earlier indexes
                                    // are read from the full list before it is replaced by a
                                    // one-element list.
                                    devicelistBean.setEndpoints(Collections.singletonList(devicelistBean.getEndpoints().get(i)));
                                } else {
                                    SceneListGetBean.ScenelistBean.DevicelistBean devicelistBean1 = new SceneListGetBean.ScenelistBean.DevicelistBean();
                                    devicelistBean1.setEndpoints(Collections.singletonList(devicelistBean.getEndpoints().get(i)));
                                    // devid equals the endpoint index, matching what the first
                                    // pass set on the original device from its endpoints.
                                    devicelistBean1.setDevid(devicelistBean.getEndpoints().get(i).getIndex());
                                    devicelistBean1.setGwtype(devicelistBean.getGwtype());
                                    devicelistBean1.setGwno(devicelistBean.getGwno());
                                    devicelistBean1.setDev_type(devicelistBean.getDev_type());
                                    devicelistBean1.setMac(devicelistBean.getMac());
                                    // The default name is the fixed prefix followed by the
                                    // endpoint index. A non-empty name stored under mac&index
                                    // replaces it below when the MAC has no dot past its first
                                    // character.
                                    devicelistBean1.setName("地暖" + devicelistBean.getEndpoints().get(i).getIndex());

                                    if (devicelistBean.getMac().indexOf(".") <= 0) {
                                        // The MAC becomes mac&index, e.g. mac&2 for endpoint 2,
                                        // which is both the stored-name key and the new device's
                                        // MAC.
                                        String mac1 = devicelistBean.getMac() + "&" + devicelistBean.getEndpoints().get(i).getIndex();
                                        devicelistBean1.setMac(mac1);

                                        DevicePropertyBean.DevicelistBean d1 = MyDbHelper.qureyDeviceNamebymac(mac1);
                                        if (d1 == null || StringUtils.isEmpty(d1.getName())) {

                                        } else {
                                            devicelistBean1.setName(d1.getName());
                                        }
                                    }
                                    if (!devicelistBeans.contains(devicelistBean1)) {
                                        devicelistBeans.add(devicelistBean1);
                                    }

                                }
                            }
                        }
                    }
                    // The split devices are appended at the end of the scene's device list, after
                    // all original devices.
                    if (devicelistBeans.size() > 0) {
                        scenelistBean.getDevices().addAll(devicelistBeans);
                    }

                }
            }


            // The first non-empty reply of the round becomes the merged list as the same list
            // object. Later replies are merged only when they carry at least one scene.
            if (scenelistBeans == null || scenelistBeans.size() == 0) {
                scenelistBeans = scene_list;
            } else {
                if (scene_list.size() > 0) {
                    for (SceneListGetBean.ScenelistBean scenelistBean : scenelistBeans) {

                        if (scenelistBean.getDevices() != null && scenelistBean.getDevices().size() > 0) {
                            for (SceneListGetBean.ScenelistBean.DevicelistBean devicelistBean : scenelistBean.getDevices()) {
                                // Collects the gateway key of every device already merged; the
                                // same gateway met again is skipped by contains.
                                if (!gwList.contains(devicelistBean.getGwno() + devicelistBean.getGwtype())) {
                                    gwList.add(devicelistBean.getGwno() + devicelistBean.getGwtype());
                                }
                            }
                        }

                        // Collects every scene uuid already merged; the new reply's scenes are
                        // later tested against it.
                        if (!uList.contains(scenelistBean.getScene_uuid())) {
                            uList.add(scenelistBean.getScene_uuid());
                        }


                    }
                    // Merges only when the reply's first scene comes from a gateway that no merged
                    // device belongs to, so one gateway's reply is not merged twice. The first
                    // scene stands for the whole reply.
                    if (!gwList.contains(scene_list.get(0).getGwno() + scene_list.get(0).getGwtype())) {
                        for (SceneListGetBean.ScenelistBean scenelistBean1 : scenelistBeans) {
                            for (SceneListGetBean.ScenelistBean scenelistBean3 : scene_list) {
                                // Scenes match on scene type and uuid, and the new gateway's
                                // devices are appended to the matching merged scene.
                                if (scenelistBean1.getScene_type() == scenelistBean3.getScene_type() && scenelistBean3.getScene_uuid().equals(scenelistBean1.getScene_uuid()) && !gwList.contains(scenelistBean3.getGwno() + scenelistBean3.getGwtype())) {
                                    scenelistBean1.getDevices().addAll(scenelistBean3.getDevices());
                                    // Only a strictly later last_config_time lets the new copy
                                    // replace the shown values. With times 100 and 120 the values
                                    // from 120 win; with equal times the old ones stay.
                                    if (scenelistBean1.getLast_config_time() < scenelistBean3.getLast_config_time()) {

                                        // Name, picture and colour are each replaced only when
                                        // StringUtils.isEmpty is false for the new value.
                                        if (!StringUtils.isEmpty(scenelistBean3.getScene_name())) {
                                            scenelistBean1.setScene_name(scenelistBean3.getScene_name());
                                        }
                                        if (!StringUtils.isEmpty(scenelistBean3.getScene_picture())) {
                                            scenelistBean1.setScene_picture(scenelistBean3.getScene_picture());
                                        }
                                        if (!StringUtils.isEmpty(scenelistBean3.getScene_colour())) {
                                            scenelistBean1.setScene_colour(scenelistBean3.getScene_colour());
                                        }
                                    }


                                }
                            }
                        }

                        for (SceneListGetBean.ScenelistBean scenelistBean4 : scene_list) {
                            if (!uList.contains(scenelistBean4.getScene_uuid())) {
                                // Scenes whose uuid was not yet merged are appended whole, as they
                                // came from this gateway.
                                scenelistBeans.add(scenelistBean4);
                            }
                        }
                    }
                }
            }
            // The grid is refreshed only when every gateway has replied. Until then the merged
            // list grows unseen, and the lan_one_key_get fallback covers a gateway that never
            // answers.
            if (mDataSize == bindWanBeans.size()) {
                sceneGridAdapter.setDatas(scenelistBeans);
            }

            // The no-data tip follows the merged list after every reply, even before the grid has
            // been refreshed.
            if (scenelistBeans == null || scenelistBeans.size() == 0) {
                fragment_intelligence_no_data_tip.setVisibility(View.VISIBLE);
            } else {
                fragment_intelligence_no_data_tip.setVisibility(View.GONE);
            }
            // Only the first reply bean is retained; later beans lend only their scene lists to
            // the merge.
            if (this.sceneListGetBean == null) {
                this.sceneListGetBean = sceneListGetBean;
            }
            if (scene_list.size() > 0) {
                for (SceneListGetBean.ScenelistBean scenelistBean2 : scene_list) {
                    // Each scene of this reply reads back its home-display flag from the database
                    // by gateway and uuid, so insertOrUpdateScene writes the stored flag back
                    // rather than a default.
                    scenelistBean2.setIshomedisplay(MyDbHelper.qureyDisplayById(scenelistBean2.getGwno(), String.valueOf(scenelistBean2.getGwtype()), scenelistBean2.getScene_uuid()));

                    // Scenes are stored one at a time, taken from this reply only and not from the
                    // merged list.
                    MyDbHelper.insertOrUpdateScene(scenelistBean2);
                }
            }

            // The retained bean now points at the merged list; initScene caches it and the manage
            // button passes it on.
            this.sceneListGetBean.setScene_list(scenelistBeans);

        }
    }

    public void initIntelData() {
        homeid = SharedPreUtil.getString(getActivity(), "home_id", "");
        // Loads smart links like initScene but without the repeat-tap guard, the message_fail
        // cache or a fallback timer. Each remaining gateway gets a smartlink/sync request.
        bindWanBeans = MyDbHelper.qureyGatewayByid(homeid);
        gwList2.clear();
        uList2.clear();

        mDataSize = 0;
        // Empties the merged list in place, so sceneSmartListGetBean, whose linklist is set to
        // this same object, sees it empty too.
        if (sceneLinkListBeans != null) {
            sceneLinkListBeans.clear();
        }
        if (bindWanBeans != null) {
            for (int i = 0; i < bindWanBeans.size(); i++) {
                // Same removal of gateway types 72 and 73 as in initScene, stepping i back after
                // each removal.
                if (bindWanBeans.get(i).getGwtype().equals("72") || bindWanBeans.get(i).getGwtype().equals("73")) {
                    bindWanBeans.remove(i);
                    i--;
                }
            }
        }
        // With no gateway the key is emptied, the tip and no-gateway label show and the dialog
        // closes, since no reply will arrive.
        if (bindWanBeans == null || bindWanBeans.size() == 0) {
            udpGwon = "";
            if (sceneLinkListBeans != null && sceneLinkListBeans.size() > 0) {
                sceneLinkListBeans.clear();
                sceneListAdapter.setDatas(sceneLinkListBeans);
            }
            fragment_intelligence_no_data_tip.setVisibility(View.VISIBLE);
            tv_showLan.setText("无网关");
            dismissProgressDialog();
        } else {
            for (BindWanBean bindWanBean : bindWanBeans) {
                udpGwon = bindWanBean.getGwno() + bindWanBean.getGwtype();
                // udpGwon and gwonName end as the last gateway's values. Unlike initScene, the
                // label text is not updated here.
                gwonName = bindWanBean.getGwname();

                // Each gateway gets its own request number for its TCP frame and MQTT message.
                int Req = Utils.getReq();
                // 智能联动情景获取
                JSONObject objectSceneGet = ActionUtil.normalAction(Req, "smartlink/sync");
                byte[] sendScene = SocketSendMessageUtils.setConversion(objectSceneGet.toString(), udpGwon, "smartlink/sync");
                TaskCenter.sharedCenter().send(sendScene, udpGwon);
                String mqttScene = SocketSendMessageUtils.setConversionMqtt(objectSceneGet, Req, "/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0, 8) + "/");
                SharedPreUtil.saveString(mActivity, "mqttmsg", mqttScene);
                if (Config.isWifiConnected(getActivity(), udpGwon)) {
                    MqttUtil.getInstance().publish(mqttScene, true, 0);
                }
            }
        }
    }

    /**
     * Handles one smartlink/sync reply. It completes each link's condition devices, action devices
     * and action scenes from the database and adds default unchecked properties and events by
     * device type. It splits multi-endpoint type 107 action devices, merges the links into
     * sceneLinkListBeans and refreshes the list when all gateways have replied.
     */
    private void initRecycleData(AnyEventType eventBusModel) {
        sceneSmartListGetBean = (SceneSmartListGetBean) eventBusModel.getObj();
        dismissProgressDialog();
        // Counted before the null check, as in the scene path, so a reply with no link list still
        // counts.
        mDataSize++;

        // Each reply bean replaces sceneSmartListGetBean, so unlike the scene page it holds the
        // latest reply, not the first.
        if (sceneSmartListGetBean.getLinklist() != null) {
            List<SceneSmartListGetBean.SceneLinkListBean> sceneLinkListBeans3 = sceneSmartListGetBean.getLinklist();
            // Shared by condition and action devices and cleared per device; it holds the endpoint
            // indexes present.
            List<Integer> nums = new ArrayList<>();

            for (SceneSmartListGetBean.SceneLinkListBean sceneLinkListBean : sceneLinkListBeans3) {
                // Condition devices are handled only when the link has a trigger condition with a
                // device list.
                if (sceneLinkListBean.getTrg_condition() != null && sceneLinkListBean.getTrg_condition().getDevices() != null) {
                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean devicesBean : sceneLinkListBean.getTrg_condition().getDevices()) {
                        nums.clear();
                        DevicePropertyBean.DevicelistBean d = MyDbHelper.qureyDeviceNamebymac(devicesBean.getMac());
                        // The condition device's name comes from the stored device, or an empty
                        // string when the MAC is unknown.
                        devicesBean.setDev_name(d == null ? "" : d.getName());

                        // Gateway fields are copied from the stored device only when it has a
                        // gwno; otherwise the received values stay.
                        if (d != null && d.getGwno() != null) {
                            devicesBean.setGwno(d.getGwno());
                            devicesBean.setGwtype(d.getGwtype());
                        }
                        for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endpointsBean : devicesBean.getEndpoints()) {
                            endpointsBean.setCheck(true);
                            // The endpoint is recorded and checked before the type switch, so even
                            // endpoints skipped below stay checked and counted.
                            nums.add(endpointsBean.getIndex());
                            if (d != null) {
                                for (int i = 0; i < d.getEndpoints().size(); i++) {

                                    // Names come from the stored endpoint with the same index;
                                    // later stored endpoints with that index would overwrite
                                    // earlier ones.
                                    if (endpointsBean.getIndex() == d.getEndpoints().get(i).getIndex()) {
                                        endpointsBean.setName(d.getEndpoints().get(i).getDevname());
                                    }
                                }
                            }
                            // Event types already present on this endpoint, so each default event
                            // is added only when its type is missing.
                            List<Integer> aa = new ArrayList<Integer>();
                            aa.clear();
                            // Type 4: an endpoint without properties gets one unchecked type-1
                            // property with value 0, otherwise its first property is checked.
                            // Events 0, 3 and 8 are then added at indexes 0, 1 and 2, so events
                            // [3] become [0, 3, 8].
                            if (devicesBean.getDev_type() == 4) {
                                if (endpointsBean.getProperties() == null || endpointsBean.getProperties().size() <= 0) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(1);
                                    propertiesBean.setValue(0);
                                    propertiesBean.setMethod(1);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.setProperties(Collections.singletonList(propertiesBean));
                                } else {
                                    // Only the first received property is marked checked for type
                                    // 4; any further ones keep their received state.
                                    endpointsBean.getProperties().get(0).setCheck(true);
                                }

                                if (endpointsBean.getEvents() == null || endpointsBean.getEvents().size() <= 0) {
                                } else {
                                    for (int j = 0; j < endpointsBean.getEvents().size(); j++) {
                                        endpointsBean.getEvents().get(j).setCheck(true);
                                        aa.add(endpointsBean.getEvents().get(j).getEvent_type());
                                    }
                                }
                                if (!aa.contains(0)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(0);
                                    eventsBean.setValue(1);
                                    eventsBean.setCheck(false);
                                    endpointsBean.getEvents().add(0, eventsBean);
                                }

                                if (!aa.contains(3)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(3);
                                    eventsBean.setValue(1);
                                    eventsBean.setCheck(false);
                                    endpointsBean.getEvents().add(1, eventsBean);
                                }
                                if (!aa.contains(8)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(8);
                                    eventsBean.setValue(1);
                                    eventsBean.setCheck(false);
                                    endpointsBean.getEvents().add(2, eventsBean);
                                }
                            } else if (devicesBean.getDev_type() == 37) {
                                List<Integer> aa1 = new ArrayList<Integer>();
                                aa1.clear();
                                if (endpointsBean.getProperties() == null || endpointsBean.getProperties().size() <= 0) {
                                } else {
                                    for (int j = 0; j < endpointsBean.getProperties().size(); j++) {
                                        endpointsBean.getProperties().get(j).setCheck(true);
                                        aa1.add(endpointsBean.getProperties().get(j).getProperty_type());
                                    }
                                }

                                if (!aa1.contains(17)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(17);
                                    propertiesBean.setValue(1);
                                    propertiesBean.setMethod(1);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                                if (!aa1.contains(36)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(36);
                                    propertiesBean.setValue(0);
                                    propertiesBean.setMethod(1);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                            } else if (devicesBean.getDev_type() == 38) {


                                for (int j = 0; j < endpointsBean.getEvents().size(); j++) {
                                    endpointsBean.getEvents().get(j).setCheck(true);
                                    aa.add(endpointsBean.getEvents().get(j).getEvent_type());
                                }
                                if (!aa.contains(15)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(15);
                                    eventsBean.setValue(1);
                                    eventsBean.setCheck(false);
                                    endpointsBean.getEvents().add(0, eventsBean);
                                }
                                if (!aa.contains(3)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(3);
                                    eventsBean.setValue(1);
                                    eventsBean.setCheck(false);
                                    endpointsBean.getEvents().add(0, eventsBean);
                                }
                            } else if (devicesBean.getDev_type() == 95) {
                                if (endpointsBean.getProperties() == null || endpointsBean.getProperties().size() <= 0) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(3);
                                    propertiesBean.setValue(0);
                                    propertiesBean.setMethod(1);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.setProperties(Collections.singletonList(propertiesBean));
                                } else {
                                    endpointsBean.getProperties().get(0).setCheck(true);
                                }
                                if (endpointsBean.getEvents() == null || endpointsBean.getEvents().size() <= 0) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(135);
                                    eventsBean.setValue(0);
                                    eventsBean.setCheck(false);
                                    endpointsBean.setEvents(Collections.singletonList(eventsBean));
                                } else {
                                    for (int j = 0; j < endpointsBean.getEvents().size(); j++) {
                                        endpointsBean.getEvents().get(j).setCheck(true);
                                    }
                                }
                            } else if (devicesBean.getDev_type() == 18) {
                                for (int j = 0; j < endpointsBean.getEvents().size(); j++) {
                                    endpointsBean.getEvents().get(j).setCheck(true);
                                    aa.add(endpointsBean.getEvents().get(j).getEvent_type());
                                }
                                if (!aa.contains(10)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(10);
                                    eventsBean.setValue(1);
                                    eventsBean.setCheck(false);
                                    endpointsBean.getEvents().add(0, eventsBean);
                                }
                                if (!aa.contains(3)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(3);
                                    eventsBean.setValue(1);
                                    eventsBean.setCheck(false);
                                    endpointsBean.getEvents().add(0, eventsBean);
                                }
                            } else if (devicesBean.getDev_type() == 17) {
                                for (int j = 0; j < endpointsBean.getEvents().size(); j++) {
                                    endpointsBean.getEvents().get(j).setCheck(true);
                                    aa.add(endpointsBean.getEvents().get(j).getEvent_type());
                                }
                                if (!aa.contains(9)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(9);
                                    eventsBean.setValue(1);
                                    eventsBean.setCheck(false);
                                    endpointsBean.getEvents().add(0, eventsBean);
                                }
                                if (!aa.contains(3)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(3);
                                    eventsBean.setValue(1);
                                    eventsBean.setCheck(false);
                                    endpointsBean.getEvents().add(0, eventsBean);
                                }
                            } else if (devicesBean.getDev_type() == 46 || devicesBean.getDev_type() == 101) {
                                List<Integer> aa1 = new ArrayList<Integer>();
                                aa1.clear();
                                if (endpointsBean.getProperties() != null && endpointsBean.getProperties().size() > 0) {
                                    for (int j = 0; j < endpointsBean.getProperties().size(); j++) {
                                        endpointsBean.getProperties().get(j).setCheck(true);
                                        aa1.add(endpointsBean.getProperties().get(j).getProperty_type());
                                    }
                                }
                                if (!aa1.contains(17)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(17);
                                    propertiesBean.setValue(1);
                                    propertiesBean.setMethod(1);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                                if (!aa1.contains(0)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(0);
                                    propertiesBean.setValue(1);
                                    propertiesBean.setMethod(1);
                                    propertiesBean.setCheck(true);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                            } else if (devicesBean.getDev_type() == 58) {
                                // Endpoint 2 of type 58 is skipped after it was checked, counted
                                // in nums and named, so it gets no defaults.
                                if (endpointsBean.getIndex() == 2) {
                                    continue;
                                }
                                // Other type 58 endpoints get unchecked properties 6, 7 and 8 with
                                // values 26, 72 and 75. With all missing they end in the order 6,
                                // 7, 8 at the front.
                                List<Integer> aa2 = new ArrayList<Integer>();
                                aa2.clear();
                                if (endpointsBean.getProperties() == null || endpointsBean.getProperties().size() <= 0) {
                                } else {
                                    for (int j = 0; j < endpointsBean.getProperties().size(); j++) {
                                        endpointsBean.getProperties().get(j).setCheck(true);
                                        aa2.add(endpointsBean.getProperties().get(j).getProperty_type());
                                    }
                                }
                                if (!aa2.contains(8)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(8);
                                    propertiesBean.setValue(75);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                                if (!aa2.contains(7)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(7);
                                    propertiesBean.setValue(72);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                                if (!aa2.contains(6)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(6);
                                    propertiesBean.setValue(26);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }

                                List<Integer> aaa = new ArrayList<Integer>();
                                aaa.clear();
                                // A null event list is replaced by a new ArrayList, so the default
                                // event 3 can be inserted at index 0.
                                if (endpointsBean.getEvents() == null) {
                                    endpointsBean.setEvents(new ArrayList<>());
                                } else {
                                    for (int i = 0; i < endpointsBean.getEvents().size(); i++) {
                                        endpointsBean.getEvents().get(i).setCheck(true);
                                        aaa.add(endpointsBean.getEvents().get(i).getEvent_type());
                                    }
                                }
                                if (!aaa.contains(3)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(3);
                                    eventsBean.setValue(1);
                                    eventsBean.setCheck(false);
                                    endpointsBean.getEvents().add(0, eventsBean);
                                }
                            } else {
                                if (endpointsBean.getEvents() == null || endpointsBean.getEvents().size() <= 0) {
                                    if (endpointsBean.getProperties() != null && endpointsBean.getProperties().size() > 0) {
                                        endpointsBean.getProperties().get(0).setCheck(true);
                                    }
                                } else {
                                    for (int i = 0; i < endpointsBean.getEvents().size(); i++) {
                                        endpointsBean.getEvents().get(i).setCheck(true);
                                        aa.add(endpointsBean.getEvents().get(i).getEvent_type());
                                    }
                                    if (!aa.contains(0)) {
                                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                        eventsBean.setEvent_type(0);
                                        eventsBean.setValue(0);
                                        eventsBean.setCheck(false);
                                        endpointsBean.getEvents().add(0, eventsBean);
                                    }
                                    // Types 33 and 5 then get events 2 and 3 at indexes 1 and 2.
                                    // With events [0, 2] only 3 is added, giving [0, 2, 3].
                                    if (devicesBean.getDev_type() == 33 || devicesBean.getDev_type() == 5) {
                                        if (!aa.contains(2)) {
                                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                            eventsBean.setEvent_type(2);
                                            eventsBean.setValue(1);
                                            eventsBean.setCheck(false);
                                            endpointsBean.getEvents().add(1, eventsBean);
                                        }
                                        if (!aa.contains(3)) {
                                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                            eventsBean.setEvent_type(3);
                                            eventsBean.setValue(1);
                                            eventsBean.setCheck(false);
                                            endpointsBean.getEvents().add(2, eventsBean);
                                        }
                                    }
                                    // Type 6 gets events 1, 3 and 16 at indexes 1, 2 and 3, so
                                    // events [0] become [0, 1, 3, 16].
                                    if (devicesBean.getDev_type() == 6) {
                                        if (!aa.contains(1)) {
                                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                            eventsBean.setEvent_type(1);
                                            eventsBean.setValue(1);
                                            eventsBean.setCheck(false);
                                            endpointsBean.getEvents().add(1, eventsBean);
                                        }
                                        if (!aa.contains(3)) {
                                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                            eventsBean.setEvent_type(3);
                                            eventsBean.setValue(1);
                                            eventsBean.setCheck(false);
                                            endpointsBean.getEvents().add(2, eventsBean);
                                        }
                                        if (!aa.contains(16)) {
                                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                            eventsBean.setEvent_type(16);
                                            eventsBean.setValue(1);
                                            eventsBean.setCheck(false);
                                            endpointsBean.getEvents().add(3, eventsBean);
                                        }
                                    }
                                }
                            }
                        }
                        // Stored endpoints missing from the condition are appended unchecked,
                        // named after the stored endpoint, with one method-1 property.
                        if (d != null && d.getEndpoints() != null) {
                            for (int i = 0; i < d.getEndpoints().size(); i++) {
                                if (!nums.contains(d.getEndpoints().get(i).getIndex())) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endpointsBean1 = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean();
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setMethod(1);
                                    endpointsBean1.setName(d.getEndpoints().get(i).getDevname());
                                    endpointsBean1.setCheck(false);
                                    endpointsBean1.setProperties(Collections.singletonList(propertiesBean));
                                    endpointsBean1.setIndex(d.getEndpoints().get(i).getIndex());
                                    devicesBean.getEndpoints().add(endpointsBean1);
                                }
                            }
                        }
                    }
                }


                // Action devices get their type-specific defaults first, then the stored-device
                // lookup, endpoint names and missing endpoints.
                if (sceneLinkListBean.getTrg_action() != null && sceneLinkListBean.getTrg_action().getDevices() != null) {
                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean devicesBean1 : sceneLinkListBean.getTrg_action().getDevices()) {
                        // macs starts as the received MAC; the type 44/102 branch may extend it
                        // with the panel id before the stored-device lookup.
                        String macs = devicesBean1.getMac();

                        // Types 92 and 97 act on the first endpoint only. Present properties are
                        // checked, and 0, 41 and 42 are added unchecked with value 0 and method 1.
                        if (devicesBean1.getDev_type() == 92 || devicesBean1.getDev_type() == 97) {
                            if (devicesBean1.getEndpoints() != null && devicesBean1.getEndpoints().get(0).getProperties() != null) {
                                List<Integer> aa1 = new ArrayList<Integer>();
                                for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean : devicesBean1.getEndpoints().get(0).getProperties()) {
                                    aa1.add(propertiesBean.getProperty_type());
                                    propertiesBean.setCheck(true);
                                }
                                if (!aa1.contains(0)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(0);
                                    propertiesBean.setValue(0);
                                    propertiesBean.setMethod(1);
                                    propertiesBean.setCheck(false);
                                    devicesBean1.getEndpoints().get(0).getProperties().add(0, propertiesBean);
                                }
                                if (!aa1.contains(41)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(41);
                                    propertiesBean.setValue(0);
                                    propertiesBean.setMethod(1);
                                    propertiesBean.setCheck(false);
                                    devicesBean1.getEndpoints().get(0).getProperties().add(0, propertiesBean);
                                }
                                if (!aa1.contains(42)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(42);
                                    propertiesBean.setValue(0);
                                    propertiesBean.setMethod(1);
                                    propertiesBean.setCheck(false);
                                    devicesBean1.getEndpoints().get(0).getProperties().add(0, propertiesBean);
                                }
                            }
                        } else if (devicesBean1.getDev_type() == 37) {
                            List<Integer> aa1 = new ArrayList<Integer>();
                            aa1.clear();
                            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean : devicesBean1.getEndpoints().get(0).getProperties()) {
                                aa1.add(propertiesBean.getProperty_type());
                                propertiesBean.setCheck(true);
                            }
                            if (!aa1.contains(17)) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                propertiesBean.setProperty_type(17);
                                propertiesBean.setValue(1);
                                propertiesBean.setMethod(1);
                                propertiesBean.setCheck(false);
                                devicesBean1.getEndpoints().get(0).getProperties().add(0, propertiesBean);
                            }
                            if (!aa1.contains(36)) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                propertiesBean.setProperty_type(36);
                                propertiesBean.setValue(1);
                                propertiesBean.setMethod(1);
                                propertiesBean.setCheck(true);
                                devicesBean1.getEndpoints().get(0).getProperties().add(0, propertiesBean);
                            }
                        } else if (devicesBean1.getDev_type() == 45) {
                            List<Integer> aa1 = new ArrayList<Integer>();
                            aa1.clear();
                            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean : devicesBean1.getEndpoints().get(0).getProperties()) {
                                aa1.add(propertiesBean.getProperty_type());
                                propertiesBean.setCheck(true);
                                // 高位为设备号，低 8 位为属性值
                                Double b1 = Double.parseDouble(propertiesBean.getValue().toString());
                                // Same unpacking as the scene side: 1281 gives devid 1281 >> 8 = 5
                                // and value 1. The last property's id becomes devid, which selects
                                // the mac&devid lookup below.
                                int id = b1.intValue() >> 8;
                                int key = b1.intValue() - (id << 8);
                                propertiesBean.setValue(key);
                                devicesBean1.setDevid(id);
                            }
                            // Defaults 0 and 15 are added after unpacking, so their values 1 and 5
                            // are never split.
                            if (!aa1.contains(0)) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                propertiesBean.setProperty_type(0);
                                propertiesBean.setValue(1);
                                propertiesBean.setMethod(1);
                                propertiesBean.setCheck(false);
                                devicesBean1.getEndpoints().get(0).getProperties().add(0, propertiesBean);
                            }
                            if (!aa1.contains(15)) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                propertiesBean.setProperty_type(15);
                                propertiesBean.setValue(5);
                                propertiesBean.setMethod(1);
                                propertiesBean.setCheck(false);
                                devicesBean1.getEndpoints().get(0).getProperties().add(0, propertiesBean);
                            }

                        } else if (devicesBean1.getDev_type() == 107) {
                            List<Integer> aa1 = new ArrayList<Integer>();
                            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpointsBean : devicesBean1.getEndpoints()) {
                                aa1.clear();

                                // devid is set per endpoint, so after the loop it holds the last
                                // endpoint's index, which the lookup below uses.
                                devicesBean1.setDevid(endpointsBean.getIndex());

                                for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean : endpointsBean.getProperties()) {
                                    aa1.add(propertiesBean.getProperty_type());
                                    propertiesBean.setCheck(true);
                                    // Values are read through their string form and truncated by
                                    // intValue, so 22.0 is stored as 22.
                                    Double b1 = Double.parseDouble(propertiesBean.getValue().toString());
                                    propertiesBean.setValue(b1.intValue());

                                }
                                if (!aa1.contains(0)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(0);
                                    propertiesBean.setValue(1);
                                    propertiesBean.setMethod(1);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                                if (!aa1.contains(15)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(15);
                                    propertiesBean.setValue(5);
                                    propertiesBean.setMethod(1);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                            }
                        } else if (devicesBean1.getDev_type() == 46 || devicesBean1.getDev_type() == 101) {
                            List<Integer> aa1 = new ArrayList<Integer>();
                            aa1.clear();
                            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean : devicesBean1.getEndpoints().get(0).getProperties()) {
                                aa1.add(propertiesBean.getProperty_type());
                                propertiesBean.setCheck(true);
                            }

                            if (!aa1.contains(17)) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                propertiesBean.setProperty_type(17);
                                propertiesBean.setValue(1);
                                propertiesBean.setMethod(1);
                                propertiesBean.setCheck(false);
                                devicesBean1.getEndpoints().get(0).getProperties().add(0, propertiesBean);
                            }
                            if (!aa1.contains(0)) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                propertiesBean.setProperty_type(0);
                                propertiesBean.setValue(1);
                                propertiesBean.setMethod(1);
                                propertiesBean.setCheck(true);
                                devicesBean1.getEndpoints().get(0).getProperties().add(0, propertiesBean);
                            }


                        } else if (devicesBean1.getDev_type() == 44 || devicesBean1.getDev_type() == 102) {
                            Map map = ((Map<String, Object>) devicesBean1.getEndpoints().get(0).getProperties().get(0).getValue());
                            AcPanelBean.CfgListBean cfgListBean = new AcPanelBean.CfgListBean();
                            cfgListBean.setOn_off(Integer.parseInt(map.get("on_off").toString().substring(0, map.get("on_off").toString().indexOf("."))));
                            cfgListBean.setMode(Integer.parseInt(map.get("mode").toString().substring(0, map.get("mode").toString().indexOf("."))));
                            cfgListBean.setTemp(Integer.parseInt(map.get("temp").toString().substring(0, map.get("temp").toString().indexOf("."))));
                            if (map.get("panel_id") != null) {
                                String pannelId = map.get("panel_id").toString().substring(0, map.get("panel_id").toString().indexOf("."));
                                cfgListBean.setPanel_id(Integer.parseInt(pannelId));
                                // A panel id extends macs to mac&panel_id when the MAC has no dot
                                // past its first character; that extended value keys the lookup
                                // below.
                                if (macs.indexOf(".") <= 0) {
                                    macs = macs + "&" + pannelId;
                                    devicesBean1.setMac(macs);
                                }
                            }
                            if (map.get("panel_name") != null) {
                                cfgListBean.setPanel_name(map.get("panel_name").toString());
                            }
                            if (map.get("room_name") != null) {
                                cfgListBean.setRoom_name(map.get("room_name").toString());
                            }
                            if (map.get("roomid") != null) {
                                cfgListBean.setRoomid(map.get("roomid").toString());
                            }
                            cfgListBean.setState(1);
                            if (map.get("humidity") != null) {
                                cfgListBean.setHumidity(Integer.parseInt(map.get("humidity").toString().substring(0, map.get("humidity").toString().indexOf("."))));

                            }
                            if (map.get("wind_dir") != null) {
                                cfgListBean.setWind_dir(Integer.parseInt(map.get("wind_dir").toString().substring(0, map.get("wind_dir").toString().indexOf("."))));

                            }
                            cfgListBean.setWind_speed(Integer.parseInt(map.get("wind_speed").toString().substring(0, map.get("wind_speed").toString().indexOf("."))));
                            // 新增状态数据
                            devicesBean1.getEndpoints().get(0).getProperties().get(0).setValue(cfgListBean);
                        }
                        DevicePropertyBean.DevicelistBean d2;
                        // Types 45 and 107 with a positive devid are looked up under macs&devid,
                        // so devid 3 gives mac&3. All others use macs, which may already carry a
                        // panel id.
                        if ((devicesBean1.getDev_type() == 45 || devicesBean1.getDev_type() == 107) && devicesBean1.getDevid() > 0) {
                            d2 = MyDbHelper.qureyDeviceNamebymac(macs + "&" + devicesBean1.getDevid());
                        } else {
                            d2 = MyDbHelper.qureyDeviceNamebymac(macs);
                        }
                        // The name falls back to an empty string, and the gateway fields are taken
                        // from the stored device only when it has a gwno.
                        devicesBean1.setDev_name(d2 == null ? "" : d2.getName());
                        if (d2 != null && d2.getGwno() != null) {
                            devicesBean1.setGwno(d2.getGwno());
                            devicesBean1.setGwtype(d2.getGwtype());
                        }
                        nums.clear();
                        // Every received action endpoint is checked and counted in nums before
                        // names and stored values are applied.
                        for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpointsBean1 : devicesBean1.getEndpoints()) {
                            endpointsBean1.setCheck(true);

                            nums.add(endpointsBean1.getIndex());
                            if (d2 != null) {
                                for (int i = 0; i < d2.getEndpoints().size(); i++) {
                                    DevicePropertyBean.EndpointsBean endpointsBean = d2.getEndpoints().get(i);
                                    // On the first stored endpoint with the same index the name is
                                    // copied and break ends the search. Type 82 endpoints above
                                    // index 2 and type 85 endpoints above index 1 also take the
                                    // stored first property value as a string.
                                    if (endpointsBean1.getIndex() == endpointsBean.getIndex()) {
                                        endpointsBean1.setName(d2.getEndpoints().get(i).getDevname());
                                        if(devicesBean1.getDev_type()==82){
                                            if(endpointsBean1.getIndex()>2){
                                                endpointsBean1.getProperties().get(0).setValue(endpointsBean.getProperties().get(0).getValue().toString());
                                            }
                                        }else if(devicesBean1.getDev_type()==85){
                                            if(endpointsBean1.getIndex()>1){
                                                endpointsBean1.getProperties().get(0).setValue(endpointsBean.getProperties().get(0).getValue().toString());
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        // Missing stored endpoints are appended unchecked, except for type 107.
                        // For stored types 82 and 85 their first property's type and value are
                        // copied; otherwise the property stays empty.
                        if (d2 != null && d2.getEndpoints() != null && devicesBean1.getDev_type() != 107) {
                            for (int i = 0; i < d2.getEndpoints().size(); i++) {
                                if (!nums.contains(d2.getEndpoints().get(i).getIndex())) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpointsBean1 = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean();
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                    endpointsBean1.setName(d2.getEndpoints().get(i).getDevname());
                                    endpointsBean1.setCheck(false);
                                    endpointsBean1.setProperties(Collections.singletonList(propertiesBean));
                                    if (d2.getDev_type() == 82 || d2.getDev_type() == 85) {
                                        propertiesBean.setProperty_type(d2.getEndpoints().get(i).getProperties().get(0).getProperty_type());
                                        propertiesBean.setValue(d2.getEndpoints().get(i).getProperties().get(0).getValue().toString());
                                    }
                                    endpointsBean1.setIndex(d2.getEndpoints().get(i).getIndex());
                                    devicesBean1.getEndpoints().add(endpointsBean1);
                                }
                            }
                        }

                    }
                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTrySceneBean sceneBean : sceneLinkListBean.getTrg_action().getScenes()) {
                        // Action scenes take name, type, icon and icon colour from the scene
                        // stored under their uuid; unknown uuids keep what the reply sent.
                        SceneListGetBean.ScenelistBean s = MyDbHelper.qureySceneByuuid(sceneBean.getScene_uuid());
                        if (s != null) {
                            sceneBean.setScene_name(s.getScene_name());
                            sceneBean.setScene_type(s.getScene_type());
                            // The scene count is the number of devices of the stored scene, 0 when
                            // it has none.
                            sceneBean.setScene_count(s.getDevices() == null ? 0 : s.getDevices().size());
                            sceneBean.setSenceico(s.getScene_picture());
                            sceneBean.setSenceicoclr(s.getScene_colour());
                        }
                    }
                    // Same split of multi-endpoint type 107 devices as in the scene reply: the
                    // original keeps its last endpoint, and new devices are collected and added
                    // after the loop.
                    if (sceneLinkListBean.getTrg_action().getDevices().size() > 0) {
                        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean> devicelistBeans = new ArrayList<>();
                        for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean devicelistBean : sceneLinkListBean.getTrg_action().getDevices()) {
                            // A single-endpoint type 107 device is left whole; only devices with
                            // two or more endpoints are split.
                            if (devicelistBean.getDev_type() == 107 && devicelistBean.getEndpoints().size() > 1) {
                                for (int i = 0; i < devicelistBean.getEndpoints().size(); i++) {
                                    if (i == devicelistBean.getEndpoints().size() - 1) {
                                        devicelistBean.setEndpoints(Collections.singletonList(devicelistBean.getEndpoints().get(i)));
                                    } else {
                                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean devicelistBean1 = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean();
                                        devicelistBean1.setEndpoints(Collections.singletonList(devicelistBean.getEndpoints().get(i)));
                                        devicelistBean1.setDevid(devicelistBean.getEndpoints().get(i).getIndex());
                                        devicelistBean1.setGwtype(devicelistBean.getGwtype());
                                        devicelistBean1.setGwno(devicelistBean.getGwno());
                                        devicelistBean1.setDev_type(devicelistBean.getDev_type());
                                        devicelistBean1.setMac(devicelistBean.getMac());
                                        devicelistBean1.setDev_name("地暖" + devicelistBean.getEndpoints().get(i).getIndex());

                                        if (devicelistBean.getMac().indexOf(".") <= 0) {
                                            String mac1 = devicelistBean.getMac() + "&" + devicelistBean.getEndpoints().get(i).getIndex();
                                            devicelistBean1.setMac(mac1);

                                            // The split device is named from the stored device
                                            // under mac&index when that name is not empty, else it
                                            // keeps the prefix-plus-index name.
                                            DevicePropertyBean.DevicelistBean d1 = MyDbHelper.qureyDeviceNamebymac(mac1);
                                            if (d1 == null || StringUtils.isEmpty(d1.getName())) {

                                            } else {
                                                devicelistBean1.setDev_name(d1.getName());
                                            }
                                        }
                                        if (!devicelistBeans.contains(devicelistBean1)) {
                                            devicelistBeans.add(devicelistBean1);
                                        }

                                    }
                                }
                            }
                        }
                        if (devicelistBeans.size() > 0) {
                            sceneLinkListBean.getTrg_action().getDevices().addAll(devicelistBeans);
                        }

                    }
                }

            }

            // The first non-empty reply of the round becomes the merged list as its own linklist
            // object.
            if (sceneLinkListBeans == null || sceneLinkListBeans.size() == 0) {
                sceneLinkListBeans = sceneLinkListBeans3;
            } else {
                // Gateway keys and link_event_ids already merged; they are added without a
                // duplicate check, which contains ignores.
                for (SceneSmartListGetBean.SceneLinkListBean linkListBean : sceneLinkListBeans) {
                    gwList2.add(linkListBean.getGwno() + linkListBean.getGwtype());
                    uList2.add(linkListBean.getLink_event_id());
                }
                if (sceneLinkListBeans != null && sceneLinkListBeans.size() != 0) {
                    for (SceneSmartListGetBean.SceneLinkListBean linkListBean : sceneLinkListBeans) {
                        for (SceneSmartListGetBean.SceneLinkListBean linkListBean1 : sceneLinkListBeans3) {
                            // A link matches on link_event_id, and only when the reply link's
                            // gateway is not yet among the merged links, so each gateway merges
                            // once.
                            if (linkListBean.getLink_event_id().equals(linkListBean1.getLink_event_id()) && !gwList2.contains(linkListBean1.getGwno() + linkListBean1.getGwtype())) {
                                if (linkListBean1.getTrg_action().getDevices().size() > 0) {
                                    List<String> mac = new ArrayList<>();
                                    // Action devices are joined by MAC: a reply device whose MAC
                                    // already appears on the merged link is not added again.
                                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean devicesBean2 : linkListBean.getTrg_action().getDevices()) {
                                        mac.add(devicesBean2.getMac());
                                    }
                                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean devicesBean3 : linkListBean1.getTrg_action().getDevices()) {
                                        if (!mac.contains(devicesBean3.getMac())) {
                                            linkListBean.getTrg_action().getDevices().add(devicesBean3);
                                        }
                                    }
                                    mac.clear();
                                }
                                // Reply scenes are added unless uuids, holding the merged scenes'
                                // uuids turned to strings with + "", contains the reply scene's
                                // getScene_uuid() value.
                                if (linkListBean1.getTrg_action().getScenes().size() > 0) {
                                    List<String> uuids = new ArrayList<>();
                                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTrySceneBean sceneBean : linkListBean.getTrg_action().getScenes()) {
                                        uuids.add(sceneBean.getScene_uuid() + "");
                                    }
                                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTrySceneBean sceneBean1 : linkListBean1.getTrg_action().getScenes()) {
                                        if (!uuids.contains(sceneBean1.getScene_uuid())) {
                                            linkListBean.getTrg_action().getScenes().add(sceneBean1);
                                        }
                                    }
                                    uuids.clear();
                                }
                                // Condition devices are joined by MAC in the same way as action
                                // devices.
                                if (linkListBean1.getTrg_condition().getDevices().size() > 0) {
                                    List<String> mac = new ArrayList<>();
                                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean devicesBean : linkListBean.getTrg_condition().getDevices()) {
                                        mac.add(devicesBean.getMac());
                                    }
                                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean devicesBean3 : linkListBean1.getTrg_condition().getDevices()) {
                                        if (!mac.contains(devicesBean3.getMac())) {
                                            linkListBean.getTrg_condition().getDevices().add(devicesBean3);
                                        }
                                    }
                                    mac.clear();
                                }

                                if (linkListBean1.getTrg_condition().getTimers().size() > 0) {
                                    List<String> macs = new ArrayList<>();
                                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryTimesBean timesBean : linkListBean.getTrg_condition().getTimers()) {
                                        macs.add(timesBean.getTime() + "");
                                    }
                                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryTimesBean timesBean1 : linkListBean1.getTrg_condition().getTimers()) {
                                        // Reply timers are added unless macs, holding the merged
                                        // timers' times as strings, contains the reply timer's
                                        // getTime() value.
                                        if (!macs.contains(timesBean1.getTime())) {
                                            linkListBean.getTrg_condition().getTimers().add(timesBean1);
                                        }
                                    }
                                    macs.clear();
                                }
                                // Unlike the scene merge, a tie in last_config_time also lets the
                                // newer reply win. On a tie, the name is taken when StringUtils.isEmpty does not
                                // hold for it, and the enable state is always copied.
                                if (linkListBean.getLast_config_time() <= linkListBean1.getLast_config_time()) {
                                    if (!StringUtils.isEmpty(linkListBean1.getLink_name())) {
                                        linkListBean.setLink_name(linkListBean1.getLink_name());
                                    }
                                    linkListBean.setEnable(linkListBean1.getEnable());
                                }
                            }
                        }
                    }
                    // Links whose event id is not yet merged are appended whole to the merged
                    // list.
                    for (SceneSmartListGetBean.SceneLinkListBean linkListBean : sceneLinkListBeans3) {
                        if (!uList2.contains(linkListBean.getLink_event_id())) {
                            sceneLinkListBeans.add(linkListBean);
                        }
                    }
                }
            }


            // The latest reply bean now carries the merged list, which the list button passes to
            // the manage screen.
            sceneSmartListGetBean.setLinklist(sceneLinkListBeans);
            // The list is refreshed only when every gateway has replied; this page has no cached
            // fallback for a gateway that stays silent.
            if (mDataSize == bindWanBeans.size()) {

                sceneListAdapter.setDatas(sceneLinkListBeans);
            }
            // The no-data tip follows the merged list after every reply, before the adapter is
            // refreshed.
            if (sceneLinkListBeans == null || sceneLinkListBeans.size() == 0) {
                fragment_intelligence_no_data_tip.setVisibility(View.VISIBLE);
            } else {
                fragment_intelligence_no_data_tip.setVisibility(View.GONE);
            }
            // Every merged link is written to the database after each reply, not only the links of
            // this reply.
            for (SceneSmartListGetBean.SceneLinkListBean sceneLinkListBean : sceneLinkListBeans) {
                MyDbHelper.insertOrUpdateIntelScene(sceneLinkListBean);
            }
        }
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        super.onHttpSuccess(what, msg);
    }

    @Override
    public void onClick(View v, int tag) {

    }

    /**
     * Dispatches bus messages by command on the main thread; a message whose object is null is
     * dropped before the switch.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType eventBusModel) {
        if (eventBusModel.getObj() == null) {
            return;
        }
        switch (eventBusModel.getCmd()) {

            // Smart-link and scene sync replies go to their processors; flag 0 turns on device
            // completion in initRecycleData2.
            case "smartlink/sync_reply":
                initRecycleData(eventBusModel);


                break;
            case "scene/sync_reply":

                initRecycleData2((SceneListGetBean) eventBusModel.getObj(), 0);

                break;
            // Posted from onActivityResult with the request code as msg_id: 152 reloads scenes,
            // 158 reloads smart links, and other codes do nothing.
            case "cfgSceneUpdate":
                if (eventBusModel.getMsg_id() == 152 || eventBusModel.getCmd().equals("scene/update")) {
                    initScene();
                } else {
                    if (eventBusModel.getMsg_id() == 158 || eventBusModel.getCmd().equals("smartlink/update")) {
                        initIntelData();
                    }
                }
                break;
            // Reply to a scene run from the grid; it only closes the dialog the tap opened.
            case "scene/set_reply":
                dismissProgressDialog();
                break;
            // Fallback from initScene's eight-second timer: it closes the dialog, reads the
            // message_fail JSON and shows that cached scene list.
            case "lan_one_key_get":
                dismissProgressDialog();

                String nullGateway = SharedPreUtil.getString(mActivity, "message_fail", "");
                SceneListGetBean sceneListGetBean24 = new Gson().fromJson(nullGateway, SceneListGetBean.class);


                // With no cached list there is nothing to show, so the fallback stops here.
                if (sceneListGetBean24 == null || sceneListGetBean24.getScene_list() == null) {
                    return;
                }

                // No gateway list, or every gateway has already replied: the merged list stays as
                // it is.
                if (bindWanBeans == null || mDataSize == bindWanBeans.size()) {
                    return;
                }
                // The cached list replaces scenelistBeans, so replies still arriving in this round
                // merge into the cached scenes.
                scenelistBeans = sceneListGetBean24.getScene_list();
                sceneGridAdapter.setDatas(scenelistBeans);
                break;
        }
    }

    /**
     * Receives numbered commands on the main thread. With sticky = true it also gets the last
     * AnyEventTypeSecond posted with postSticky, if any, when it registers.
     */
    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventTypeSecond eventBusModel) {
        switch (eventBusModel.getCmd()) {

            // Posted two seconds after a pull; it stops the refresh spinner when the layout
            // exists.
            case 10105:
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
            // Posted by initData two seconds after start; it loads whichever page is current.
            case 1110:
                if (indexSceneAndIntel == 0) {
                    initScene();
                } else {
                    initIntelData();
                }
                break;
        }
    }

    /**
     * X position where the tab indicator's last animation ended: 0 for page 0 and a third of the
     * tab bar width for page 1. It is the start point of the next slide.
     */
    public float fromXLocal = 0;

    /**
     * Every resume shows the dialog and reloads the current page, so coming back from another
     * screen also starts a new sync round.
     */
    @Override
    public void onResume() {
        super.onResume();
        showProgressDialog("");
        if (indexSceneAndIntel == 0) {
            initScene();
        } else {
            initIntelData();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers the events below; any other result changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 152) {
                // For the scene request code, mainSceneUpdate is posted after 200 ms with the home
                // id; this fragment's handlers have no case for it.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // The event is built on the worker thread and posted there; each
                        // subscriber's thread mode decides where it runs.
                        AnyEventType eventBusModel = new AnyEventType("mainSceneUpdate", 0, homeid);

                        EventBus.getDefault().post(eventBusModel);

                    }
                }.start();

            }
            // For every request code, cfgSceneUpdate carrying the code as msg_id is posted after
            // 500 ms; its case reloads scenes for 152 and smart links for 158.
            new Thread() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // requestCode is read inside the thread; this is allowed because the parameter
                    // is effectively final.
                    AnyEventType eventBusModel = new AnyEventType("cfgSceneUpdate", requestCode, homeid);

                    EventBus.getDefault().post(eventBusModel);

                }
            }.start();
        }
    }
}
