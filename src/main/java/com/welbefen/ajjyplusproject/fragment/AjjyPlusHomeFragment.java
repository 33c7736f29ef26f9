/*
 * Drives the home screen: init reads the cached user and house singletons, wires the header click
 * handlers, and builds the banner, a four-column menu grid and a notice list. It then asks the
 * presenter for the default house, ads, notices and the unread call count. Results come back
 * through the HouseView callbacks, which store data in fields and post codes to messageHandler to
 * update views. The house result leads to push setup, a menu refresh and a member query; the
 * push-config success callback fetches all rooms, whose codes become push tags. onResume rereads
 * shared static flags to decide what to reload.
 */
package com.welbefen.ajjyplusproject.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbefen.ajjyplusproject.R;
import com.welbefen.ajjyplusproject.adapter.PlusCommunityAdapter;
import com.welbefen.ajjyplusproject.databinding.FragmentAjjyPlusHomeBinding;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.an.base.view.PlusBannerView;
import com.an.base.view.PlusReadRoundView;
import com.an.common.bean.CallNoReadCountBean;
import com.an.common.bean.CommunityBean;
import com.an.common.bean.HomeConfigBean;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.PlusMemberResultBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.AppBaseUtils;
import com.an.common.utils.DisplayUtil;
import com.an.common.utils.HandleUtils;
import com.an.common.utils.PlusJsonUtils;
import com.an.common.utils.PlusMemberUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.an.common.utils.PlusUpdateUtils;
import com.an.common.utils.PreferenceHelper;
import com.chenenyu.router.Router;
import com.zallelin.libmvpbase.app.fragment.BaseMvpFragment;

import app.model.impl.HouseModelImpl;
import app.model.api.HouseModel;
import app.presenter.HousePresenter;
import app.push.PushManager;
import app.home.mvp.view.HouseView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;

public class AjjyPlusHomeFragment extends BaseMvpFragment<HouseModel, HouseView, HousePresenter> implements HouseView, PlusCommunityAdapter.CommunityItemClickListener {

    /**
     * Bundle keys that newInstance writes and onCreate reads back into firstArg and secondArg;
     * nothing else in the fragment reads those two values.
     */
    public static final String ARG_FIRST = "param1";
    public static final String ARG_SECOND = "param2";

    /**
     * While true, onResume refetches notices, and the msgNotice branch clears it before opening
     * the newest notice, so one marking leads to at most one automatic open.
     */
    public static boolean visible = false;

    public String firstArg;
    public String secondArg;

    public FragmentAjjyPlusHomeBinding binding;

    public PlusReadRoundView readRoundView = null;
    /**
     * Replaced by a new list in onAdvertisingLoaded and handed to the banner by msgBanner;
     * BannerClickListener looks up the URL and title here by click position, so this list must
     * hold the same items the banner shows.
     */
    public List<PlusBannerView.BannerItem> bannerItems = null;
    /**
     * Taken from the HomeConfigBean singleton in setupData; refreshHomeConfig overwrites its
     * collection, and HomeGridAdapter reads that collection for both item count and cell content.
     */
    public HomeConfigBean homeConfig;
    public HomeGridAdapter gridAdapter = null;
    public PlusCommunityAdapter communityAdapter = null;
    /**
     * The same list object is given to PlusCommunityAdapter, so updates clear and refill it in
     * place rather than replacing it; index 0 is treated as the newest notice by msgJump.
     */
    public List<CommunityBean> communityList = new ArrayList<>();
    public HouseInfoBean houseInfo = null;
    public UserInfoBean userInfo = null;
    /**
     * Message codes handled by messageHandler, posted through HandleUtils.sendHandle by the
     * presenter callbacks and, for msgJump, by the notice branch itself.
     */
    public final int msgNotice=10001;//公告
    public final int msgRedDot=10002;//消息提醒
    public final int msgBanner=10003;//广告显示
    public final int msgJump=10004;//跳转到公告界面
    public Timer refreshTimer = null;
    public boolean faceRegistered = false;//人脸权限
    public boolean elevatorEnabled = false;//梯控权限
    public boolean feePaid = false;//是否缴费
    public static boolean isFragmentVisible(){
        return visible;
    }

    /**
     * visible is static, so it is shared by all instances. It is set only here and reset when
     * the newest notice opens and in onDestroy.
     */
    public void markVisible(){
        visible = true;
    }

    /**
     * Stores both strings in the arguments Bundle, so they come back through onCreate even when
     * the system recreates the fragment.
     */
    public static AjjyPlusHomeFragment newInstance(String param1, String param2) {
        AjjyPlusHomeFragment fragment = new AjjyPlusHomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FIRST, param1);
        args.putString(ARG_SECOND, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Order matters: the presenter is prepared before setupData fires fetches, and the user and
     * house singletons are loaded before the click handlers and setupData read them.
     */
    @Override
    public void init() {
        PlusMyLogUtils.ShowMsg("首页Fragment的init");
        presenter.prepare();
        userInfo = UserInfoBean.getInstance(getActivity());
        houseInfo = HouseInfoBean.getInstance(getActivity());
        setupTopBar();
        setupBottomBar();
        setupListeners();
        setupData();
    }

    /**
     * Built with the Looper of the thread that constructs the fragment, so every view change
     * posted here runs on that thread. Returning false lets the Handler's own handleMessage run
     * too, which does nothing for a plain Handler.
     */
    public Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if(msg.what==msgNotice){
                communityAdapter.notifyDataSetChanged();
                PlusMyLogUtils.ShowMsg("有新的公告推送则跳转："+isFragmentVisible());
                if(isFragmentVisible()){
                    // Clearing the flag before posting msgJump means a later notice load in the
                    // same visible period only refreshes the list and opens no second detail
                    // screen.
                    visible=false;
                    HandleUtils.sendHandle(messageHandler,msgJump,"");
                }
            }else if(msg.what==msgRedDot){
                PlusMyLogUtils.ShowMsg("显示红点...");
                // The red dot is shown for every posted count, while the dialog needs a positive
                // count; onCallCountLoaded posts only counts above zero and boxes them as an
                // Integer in obj.
                binding.plusHomeFragmentIncludeBinding.redTigBg.setVisibility(View.VISIBLE);
                int count=(Integer)msg.obj;
                if(count>0){
                    showCallDialog(count);
                }
            }else if(msg.what==msgBanner){
                PlusMyLogUtils.ShowMsg("显示广告...");
                // onAdvertisingLoaded always leaves at least one item in bannerItems, either the
                // loaded ads or a single blank placeholder.
                binding.plusHomeBanner.setItems(bannerItems);
            }else if(msg.what==msgJump){
                PlusMyLogUtils.ShowMsg("跳转公告界面:"+communityList.size());
                // With an empty list nothing opens; otherwise the first notice is opened as the
                // newest.
                if(communityList.size()>0){
                    Router.build("notice/AjjyPlusCommunityDetailActivity").with("communityDetailData",communityList.get(0)).go(getActivity());
                }
            }
            return false;
        }
    });


    @Override
    public Context getBaseContext(){
        // Returns the hosting activity, which is null once the fragment is detached.
        return this.getActivity();
    }

    @Override
    public HouseView createView(){
        // The fragment itself is the HouseView whose callbacks the presenter invokes.
        return this;
    }

    @Override
    public View initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Inflated without attaching to the container, because the fragment framework adds the
        // returned root itself.
        binding = FragmentAjjyPlusHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onLoading(){

    }

    @Override
    public void hideLoading(){

    }

    @Override
    public void setData(){

    }

    @Override
    public void back(){

    }

    private void setupTopBar(){

    }

    private void setupBottomBar(){

    }

    private void setupListeners(){
        // The header starts with the no-community placeholder; showCommunityName replaces it once
        // house data are known. Each handler below reads houseInfo at click time, so it follows
        // whichever house object the field holds then.
        binding.plusHomeFragmentIncludeBinding.headTopCenterText.setText("账号未关联小区");
        PlusMyLogUtils.ShowMsg("非测试区");
        binding.plusHomeComTigText.setText("社区公告");
        binding.plusHomeFragmentIncludeBinding.headTopRightImg.setImageResource(R.drawable.home_more_call_info);
        binding.plusHomeFragmentIncludeBinding.headTopRightImg.setVisibility(View.VISIBLE);
        binding.plusHomeFragmentCommunity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null and an empty community code both give the not-yet-available toast; only a
                // non-empty code opens the security list.
                if(houseInfo.getCommunityCode()!=null){
                    if(!houseInfo.getCommunityCode().equals("")){
                        Router.build("security/AjjyPlusSecurityListActivity").go(getActivity());
                    }else{
                        PlusMyLogUtils.ToastMsg(getActivity(),"此功能暂未开通");
                    }
                }else{
                    PlusMyLogUtils.ToastMsg(getActivity(),"此功能暂未开通");
                }
            }
        });
        binding.plusHomeFragmentIncludeBinding.headTopCenterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String xiaoquName="";
                // Unlike showCommunityName, this toast shows the full community name without
                // cutting it to eight characters.
                if(!TextUtils.isEmpty(houseInfo.getCommunityCode())){
                    xiaoquName=houseInfo.getCommunityName();
                }else{
                    xiaoquName="账号未关联小区";
                }
                PlusMyLogUtils.ShowMsg("小区名称..."+xiaoquName);
                PlusMyLogUtils.ToastMsg(getActivity(),xiaoquName);
            }
        });
        binding.plusHomeFragmentIncludeBinding.headTopRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(houseInfo.getCommunityCode())){
                    PlusMyLogUtils.ToastMsg(getActivity(),"此功能暂未开通");
                }else{
                    // The unread-call red dot is hidden only when the user opens the call notice
                    // screen from this icon with a community linked.
                    binding.plusHomeFragmentIncludeBinding.redTigBg.setVisibility(View.GONE);
                    PlusMyLogUtils.ShowMsg("查询呼叫消息...");
                    Router.build("notice/AjjyPlusNoticeActivity").go(getActivity());
                }
            }
        });
        binding.plusHomeFragmentIncludeBinding.homeHeadTopLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlusMyLogUtils.ShowMsg("通过广播的方式......");
                AppBaseUtils.settingUserAction();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        PlusMyLogUtils.ShowMsg("点击公告:"+position);
        // The adapter shares communityList, so its position indexes this list directly.
        Router.build("notice/AjjyPlusCommunityDetailActivity").with("communityDetailData",communityList.get(position)).go(getActivity());
    }

    /**
     * Shows at most eight cells in the four-column grid, each a TextView with its icon above the
     * title; the cell's tag carries the route that the click handler resolves.
     */
    public class HomeGridAdapter extends RecyclerView.Adapter<HomeGridAdapter.ItemViewHolder> {

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public TextView label;

            public ItemViewHolder(View itemView) {
                super(itemView);
                label = (TextView) itemView;
            }
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(AjjyPlusHomeFragment.this.getContext());
            view.setGravity(Gravity.CENTER);
            // Five density-independent pixels converted to pixels, e.g. density 2.0 gives 10 px of
            // padding and icon gap.
            int padding = (int) (5 * view.getContext().getResources().getDisplayMetrics().density);
            view.setCompoundDrawablePadding(padding);
            view.setPadding(0, padding, 0, padding);
            view.setBackgroundResource(R.color.white);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null tag becomes "". Tags starting with "http" and empty tags build no
                    // intent and end in the not-yet-available toast; the More route and any other
                    // string get an intent from Router.
                    String url = v.getTag() == null ? "" : (String) v.getTag();
                    Intent intent = null;
                    if ("home/AjjyPlusMoreSelectActivity".equals(url)) {
                        PlusMyLogUtils.ShowMsg("home界面跳转更多界面:"+url);
                        intent = Router.build(url).getIntent(getActivity());
                    } else if (url.startsWith("http") || url.equals("")) {
                        // 网页地址或空地址不跳转
                    } else {
                        PlusMyLogUtils.ShowMsg("home界面跳转:"+url);
                        intent = Router.build(url).getIntent(getActivity());
                    }
                    if (intent != null) {
                        // Even with an intent, the page opens only when the current house has a
                        // community code and canOpenPage allows it.
                        if(!TextUtils.isEmpty(houseInfo.getCommunityCode())){
                            if(canOpenPage(url)){
                                startActivity(intent);
                            }
                        }else{
                            PlusMyLogUtils.ToastMsg(getActivity(),"账号未关联小区,此功能暂未开通");
                        }
                    } else {
                        PlusMyLogUtils.ToastMsg(getActivity(),"此功能暂未开通");
                    }
                }
            });
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            // Position 7 is always the More cell. With ten items the count is 8, so positions 0 to
            // 6 show items 0 to 6 and 7 shows More; with three items the count is 4, and position
            // 3 fails the size test and shows More.
            if (homeConfig.collection.size() > position && position != 7) {
                HomeConfigBean.Item item = homeConfig.collection.get(position);
                holder.label.setText(item.title);
                holder.label.setCompoundDrawablesWithIntrinsicBounds(0, item.image, 0, 0);
                holder.label.setTag(item.url);
            } else {
                holder.label.setText("更多");
                holder.label.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.plus_home_more, 0, 0);
                holder.label.setTag("home/AjjyPlusMoreSelectActivity");
            }
        }

        @Override
        public int getItemCount() {
            // Fewer than eight items gives one cell per item plus the More cell; eight or more is
            // capped at eight, where position 7 is More.
            return homeConfig.collection.size() < 8 ? homeConfig.collection.size() + 1 : 8;
        }
    }

    /**
     * Needs homeConfig and gridAdapter, which setupData creates, so it may run only after
     * setupData.
     */
    private void refreshHomeConfig(){
        // 人脸、梯控根据房屋信息配置
        PlusMyLogUtils.ShowMsg("人脸权限："+houseInfo.getFaceRegister());
        PlusMyLogUtils.ShowMsg("呼叫电梯权限："+houseInfo.getElevatorStatus());
        // These flags are set here from the current house on every refresh, so they follow the
        // house in use. Only the exact fee state string "true" counts as
        // paid.
        faceRegistered=houseInfo.getFaceRegister()==1;
        elevatorEnabled=houseInfo.getElevatorStatus()==1;
        feePaid=houseInfo.getFeeState().equals("true");
        // The collection is pulled fresh from the singleton before the flags are applied and the
        // config reloaded, so the grid reflects the current house.
        homeConfig.collection = HomeConfigBean.getInstance(getActivity()).collection;
        homeConfig.setEnableFace(faceRegistered, elevatorEnabled,feePaid);
        homeConfig.reloadConfig(getContext());
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * Only the face-registration and elevator routes are gated, by the result of the member dialog
     * helper; every other route is allowed.
     */
    private boolean canOpenPage(String url){
        if("home/AjjyPlusFaceActivity".equals(url)){
            //进入人脸注册页面
            return PlusMemberUtils.getInstance(getActivity()).showMemberDialog("人脸注册");
        }else if("home/AjjyPlusEleDevicesListActivity".equals(url)){
            //进入呼叫电梯页面
            return PlusMemberUtils.getInstance(getActivity()).showMemberDialog("呼叫电梯");
        }
        return true;
    }

    @Override
    public void onDestroy(){
        // Passing null to removeCallbacksAndMessages drops every pending message, so no queued
        // notice, red-dot, banner or jump message runs after binding is cleared below.
        super.onDestroy();
        visible=false;
        if(refreshTimer!=null){
            refreshTimer.cancel();
            refreshTimer=null;
        }
        if(messageHandler!=null){
            messageHandler.removeCallbacksAndMessages(null);
        }
        binding = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            firstArg=getArguments().getString(ARG_FIRST);
            secondArg=getArguments().getString(ARG_SECOND);
        }
    }

    @Override
    public HouseModel createModel(){
        return new HouseModelImpl();
    }

    @Override
    public HousePresenter createPresenter(){
        return new HousePresenter();
    }

    @Override
    public void onAllRoomsLoaded(List<HouseInfoBean> houseList){
        PlusMyLogUtils.ShowMsg("获取所有房源信息成功");
        Set<String> roomSets=new HashSet<>();
        roomSets.add(userInfo.getPhone());
        if(houseList!=null && houseList.size()>0){
            for(HouseInfoBean house:houseList){
                roomSets.add(house.getCommunityCode());
                roomSets.add(house.getCommunityCode()+house.getRoomCode());
            }
        }
        // Copies the set into an array for bindTags; the tag order follows HashSet iteration and
        // is not fixed.
        String tags[] = new String[roomSets.size()];
        int idx = 0;
        for (String member : roomSets) {
            tags[idx] = member;
            idx++;
        }
        PushManager.bindTags(tags,getActivity());
    }

    @Override
    public void onDefaultHouseLoaded(String msg){
        PlusMyLogUtils.ShowMsg("首页成功:"+msg);
    }



    @Override
    public void onHouseError(String msg){
        PlusMyLogUtils.ShowMsg("首页失败:"+msg);
    }

    @Override
    public void onMemberResultLoaded(PlusMemberResultBean upYue){
        // A result is saved into the member singleton and an unpaid result shows the payment
        // dialog; a null result clears the saved data, as onMemberInfoFailed does.
        if(upYue!=null){
            PlusMyLogUtils.ShowMsg("会员信息成功..."+upYue.isPaymentStatus());
            PlusMemberResultBean.getInstance(getActivity()).setJsonData(upYue);
            if(upYue.isPaymentStatus()==false){
                PlusMemberUtils.getInstance(getActivity()).showMemberDialog("缴费");
            }
        }else{
            PlusMyLogUtils.ShowMsg("没有查询到会员信息...");
            PlusMemberResultBean.getInstance(getActivity()).cleanJsonData();
        }

    }

    @Override
    public void onHouseInfoLoaded(HouseInfoBean houseBean){
        PlusMyLogUtils.ShowMsg("房号信息...");
        String houseJson = PlusJsonUtils.toJson(houseBean);
        // The house is saved into the singleton as JSON, and the emptiness check reads the saved
        // copy. With no community code the houseInfo field keeps its earlier object, so the member
        // query below uses that object's codes.
        HouseInfoBean.init(getActivity(),houseJson);
        if(TextUtils.isEmpty(HouseInfoBean.getInstance(getActivity()).getCommunityCode())){
            PlusMyLogUtils.ToastMsg(getActivity(),"账号未关联小区!");
            binding.plusHomeFragmentIncludeBinding.headTopCenterText.setText("账号未关联小区");
        }else{
            houseInfo=houseBean;
            showCommunityName();
        }
        // Push setup, the menu refresh and the member query run whether or not a community is
        // linked.
        setupAliyunPush();
        //刷新菜单配置
        refreshHomeConfig();
        //查询会员信息
        presenter.fetchPlusMemberResult(this,houseInfo.getCommunityCode(),houseInfo.getRoomCode(),userInfo.getPhone(),userInfo.getToken());
    }

    @Override
    public void onAdvertisingLoaded(List<PlusBannerView.BannerItem> banners){
        // A fresh list is created each time, so the banner and BannerClickListener see only this
        // load's items, or one blank placeholder when the list is empty.
        bannerItems = new ArrayList<>();
        if(banners.size()>0){
            bannerItems.clear();
            bannerItems.addAll(banners);
        }else{
            PlusBannerView.BannerItem item = new PlusBannerView.BannerItem();
            item.contentUrl = "";
            item.title = "";
            item.imageUrl = "";
            bannerItems.add(item);
        }
        HandleUtils.sendHandle(messageHandler,msgBanner,"");
    }



    @Override
    public void onCommunityNoticeLoaded(List<CommunityBean> communities){
        PlusMyLogUtils.ShowMsg("获取社区公告成功=="+"长度=="+communities.size());
        // An empty result keeps the previous notices and posts no msgNotice, so no automatic open
        // happens.
        if(communities.size()>0){
            communityList.clear();
            communityList.addAll(communities);
            HandleUtils.sendHandle(messageHandler,msgNotice,"");
        }
    }

    @Override
    public void onCallCountLoaded(CallNoReadCountBean unreadCount){
        PlusMyLogUtils.ShowMsg("获取呼叫列表长度成功："+unreadCount.getCount());
        if(unreadCount.getCount()>0){
            // Sets the shared static new-call flag before posting the count for the red dot and
            // dialog.
            PlusUpdateUtils.plusNewCall=true;
            HandleUtils.sendHandle(messageHandler,msgRedDot,unreadCount.getCount());
        }
    }

    @Override
    public void onPushConfigSuccess(String msg){
        PlusMyLogUtils.ShowMsg("阿里推送配置成功:"+msg);
        // Continues the push chain by requesting all rooms, which onAllRoomsLoaded turns into push
        // tags.
        presenter.fetchAllRooms(this,userInfo.getToken(),userInfo.getPhone());
    }

    @Override
    public void onMemberInfoFailed(String msg){
        PlusMyLogUtils.ShowMsg("会员信息失败..."+msg);
        PlusMemberResultBean.getInstance(getActivity()).cleanJsonData();
    }

    @Override
    public void onResume(){
        super.onResume();
        PlusMyLogUtils.ShowMsg("设置界面:onResume");
        //全局刷新数据统一判断
        if(PlusUpdateUtils.plusUpdateHouse){
            PlusMyLogUtils.ShowMsg("有数据需要更新...");
            PlusUpdateUtils.plusUpdateHouse=false;
            loadHomeData();
        }else if(PlusUpdateUtils.plusUpdateMenuItem){//只刷新菜单
            refreshHomeConfig();
            PlusUpdateUtils.plusUpdateMenuItem=false;
        }else if(PlusUpdateUtils.plusUpdateMember){//只刷新会员信息
            PlusMyLogUtils.ShowMsg("查询会员信息...");
            PlusUpdateUtils.plusUpdateMember=false;
            presenter.fetchPlusMemberResult(this,houseInfo.getCommunityCode(),houseInfo.getRoomCode(),userInfo.getPhone(),userInfo.getToken());
        }
        // Checked apart from the flags above, so a marked fragment refetches notices on every
        // resume until the notice branch clears the mark.
        if(isFragmentVisible()){//公告推送：重新获取公告，加载后打开最新一条
            presenter.fetchCommunityNotice(this,userInfo.getToken(),userInfo.getPhone());
        }
    }


    private void loadHomeData(){
        // Rereads both singletons so the fetches below use the stored user and house. Unlike
        // setupData, it requests the call count even with no community code.
        userInfo = UserInfoBean.getInstance(getActivity());
        houseInfo = HouseInfoBean.getInstance(getActivity());
        showCommunityName();
        //获取房号信息
        presenter.fetchDefaultHouse(this,userInfo.getToken(),userInfo.getPhone());
        //获取广告信息
        presenter.fetchAdvertising(this,userInfo.getToken(),userInfo.getPhone());
        //刷新菜单配置
        refreshHomeConfig();
        //获取社区公告
        presenter.fetchCommunityNotice(this,userInfo.getToken(),userInfo.getPhone());
        //获取呼叫信息
        presenter.fetchCallNoReadCount(this,userInfo.getToken(),userInfo.getPhone(),houseInfo.getCommunityCode());
    }
    /**
     * Builds the banner, grid and notice list around the fetch calls. It relies on results
     * arriving after it returns, since onHouseInfoLoaded uses homeConfig and gridAdapter created
     * further down.
     */
    private void setupData(){
        PlusMyLogUtils.ShowMsg("homeFragment设置数据...");
        //小区名称
        showCommunityName();
        //获取房号信息
        presenter.fetchDefaultHouse(this,userInfo.getToken(),userInfo.getPhone());
        //获取广告
        bannerItems = new ArrayList<>();
        // The banner gets an empty list first, then the real items through msgBanner after
        // onAdvertisingLoaded.
        binding.plusHomeBanner.setItems(bannerItems);
        //广告点击事件
        binding.plusHomeBanner.setOnItemClickListener(new BannerClickListener());
        //获取广告带图片
        presenter.fetchAdvertising(this,userInfo.getToken(),userInfo.getPhone());
        //菜单列表
        homeConfig = HomeConfigBean.getInstance(getContext());
        gridAdapter = new HomeGridAdapter();
        binding.plusHomeRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.plusHomeRecycler.setAdapter(gridAdapter);
        //社区公告内容
        communityAdapter = new PlusCommunityAdapter(getActivity(),communityList);
        communityAdapter.setClickListener(this);
        //获取屏幕高度,设置RecyclerView的最大高度
        int mWindowHeight = DisplayUtil.getHeightPixels(getActivity());
        PlusMyLogUtils.ShowMsg("屏幕高度："+mWindowHeight);
        // Caps the notice list at a third of the screen height in pixels, e.g. 1920 px gives 640
        // px.
        binding.plusHomeCommunityRecycler.setMaxHeight(mWindowHeight/3);
        binding.plusHomeCommunityRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.plusHomeCommunityRecycler.setAdapter(communityAdapter);
        //获取社区公告
        presenter.fetchCommunityNotice(this,userInfo.getToken(),userInfo.getPhone());
        //获取呼叫记录长度
        if(!TextUtils.isEmpty(houseInfo.getCommunityCode())){
            presenter.fetchCallNoReadCount(this,userInfo.getToken(),userInfo.getPhone(),houseInfo.getCommunityCode());
        }else{
            PlusMyLogUtils.ShowMsg("未邦定小区...");
        }
    }

    private void showCommunityName(){
        String xiaoqu="";
        if(!TextUtils.isEmpty(houseInfo.getCommunityCode())){
            xiaoqu=houseInfo.getCommunityName();
        }else{
            xiaoqu="账号未关联小区";
        }
        // Names longer than eight characters keep the first eight plus "...", e.g. a ten-character
        // name becomes eleven characters shown; the seven-character placeholder is never cut.
        if (xiaoqu.length()>8) {
            xiaoqu=xiaoqu.substring(0,8)+"...";
        }
        binding.plusHomeFragmentIncludeBinding.headTopCenterText.setText(xiaoqu);
    }
    //广告栏点击
    public class BannerClickListener implements PlusBannerView.OnItemClickListener {

        @Override
        public void onClick(View view, PlusBannerView.BannerItem t, int position){
            PlusMyLogUtils.ShowMsg("点击广告..."+position);
            if(t!=null && t.imageLink!=null){
                if(!t.imageLink.startsWith("http://") && !t.imageLink.startsWith("https://")){
                    return;
                }
                Router.build("webPage/PlusWebLoadingActivity").with("url",bannerItems.get(position).imageLink).with("title",bannerItems.get(position).title).go(getActivity());
            }
        }
    }
    private void showCallDialog(int count){
        // A new dialog is built for each call; confirm opens the call notice screen before
        // dismissing, cancel only dismisses, and nothing is shown while the activity is finishing.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialogTheme);
        dialog.setContentView(View.inflate(getActivity(), R.layout.dialog_ajjy_plus_call_noting, null));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) dialog.findViewById(R.id.dialog_plus_top_msg)).setText("您有"+count+"个,新的呼叫进来...");
        dialog.findViewById(R.id.dialog_plus_top_sure_btn).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Router.build("notice/AjjyPlusNoticeActivity").go(getActivity());
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.dialog_plus_top_cancel_btn).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                dialog.dismiss();
            }
        });
        if(!getActivity().isFinishing()){
            if(!dialog.isShowing()){
                //显示dialog
                dialog.show();
            }
        }
    }

    private void uploadPushDeviceId(CloudPushService pushService){
        // A non-empty device id is sent to the presenter together with the user's token, phone and
        // platform name; an empty id only shows a toast.
        final String deviceId = pushService.getDeviceId();
        PlusMyLogUtils.ShowMsg("阿里推送id=="+deviceId);
        if(!deviceId.isEmpty()){
            //绑定
            presenter.initAliPush(this,userInfo.getToken(),deviceId,userInfo.getPhone(),"android");
        }else {
            PlusMyLogUtils.ToastMsg(getActivity(),"安居家园Plus");
        }
    }

    /**
     * 配置阿里推送
     */
    private void setupAliyunPush(){
        // A true stored preference skips all push setup. Otherwise the device id is uploaded
        // first, then the channel status is checked and turned on when it is not "on". Exceptions
        // are caught here, so onHouseInfoLoaded goes on to the menu refresh and member query.
        PlusMyLogUtils.ShowMsg("上传阿里推送");
        PlusMyLogUtils.ShowMsg("上传阿里推送,房号:"+houseInfo.getCommunityCode());
        boolean isClosePush=PreferenceHelper.readBoolean(getContext(),"PushDataF","SetPushStatus");
        PlusMyLogUtils.ShowMsg("是否关闭阿里推送,默认false未关闭:"+isClosePush);
        if(!isClosePush){
            try{
                CloudPushService pushService = PushServiceFactory.getCloudPushService();
                uploadPushDeviceId(pushService);
                pushService.checkPushChannelStatus(new CommonCallback(){
                    @Override
                    public void onSuccess(String status){
                        PlusMyLogUtils.ShowMsg("阿里推送状态:"+status);
                        if(!status.equals("on")){
                            pushService.turnOnPushChannel(new CommonCallback(){
                                @Override
                                public void onSuccess(String status){
                                    PlusMyLogUtils.ShowMsg("开启阿里推送状态:"+status);
                                }

                                @Override
                                public void onFailed(String errorCode, String errorMsg){
                                    PlusMyLogUtils.ShowMsg("开启阿里推送状态失败:"+errorCode+", errorMsg:"+errorMsg);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMsg){
                        PlusMyLogUtils.ShowMsg("阿里推送状态失败:"+errorCode+", errorMsg:"+errorMsg);
                    }
                });
            }catch(Exception e){
                e.printStackTrace();
                PlusMyLogUtils.ShowMsg("推送设置失败");
            }
        }else{
            PlusMyLogUtils.ShowMsg("已关闭推送");
        }
    }
}
