/*
 * Shows a paged list of one home's device alarm messages, with pull-to-refresh, load-more and a
 * bottom filter popup for alarm type and time range. initView reads the homeId extra and wires the
 * title filter icon, initListener builds the presenter and list, and initData sends the first
 * alarm request and the event-type dictionary request. Replies come back through onHttpSuccess and
 * onHttpError keyed by method codes 103 (alarm page) and 107 (dictionary). Pages accumulate in
 * resultList, are annotated on an io thread by sortList, then shown on the main thread. Committing
 * the filter rewrites alarmType, beginTime and endTime, resets page to 1 and requests again.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.RVBaseAdapter;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.common.enums.DeviceTypeEnum;
import com.norvivik.smarthome.common.util.CustomPopWindow;
import com.norvivik.smarthome.common.util.ListUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.TimeUtil;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.helper.GridSpacingItemDecoration;
import com.norvivik.smarthome.listbean.EquipmentAlarmBean;
import com.norvivik.smarthome.listbean.WarningTypeBean;
import com.norvivik.smarthome.listener.OnDataCallback;
import com.norvivik.smarthome.model.bean.AlarmTypeBean;
import com.norvivik.smarthome.model.bean.WarningMessageBean;
import com.norvivik.smarthome.presenter.MessageInfoPresenter;
import com.norvivik.smarthome.ui.util.MacUtil;
import com.norvivik.smarthome.ui.wheel_adapter.BotherWheelAdapter;
import com.norvivik.smarthome.ui.widgets.CommonTitleView;
import com.contrarywind.view.WheelView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.List;

/**
 * 消息首页警告展示
 */

public class MessageHomeAlarmListActivity extends BaseActivity{

    /**
     * Alarm row adapter; setListUI refreshes it with the whole accumulated list, not just the
     * newest page.
     */
    public RVBaseAdapter<EquipmentAlarmBean> adapter;
    public RecyclerView recyclerView;
    /**
     * Created in initListener, and initData calls it at once, so initListener must have run before
     * initData.
     */
    public MessageInfoPresenter presenter;
    //设备类型
    public String alarmType;
    // 开始时间
    public String beginTime;
    // 结束时间
    public String endTime;
    /**
     * Re-read from shared preferences on every getDeviceEventReport call, so it holds the value
     * used by the most recent alarm request.
     */
    public String tocken;
    /**
     * Taken from the "homeId" extra that start puts on the intent, and sent with every alarm
     * request.
     */
    public String homeId;
    /**
     * One-based page number. Refresh and filter commit set it back to 1, load-more raises it
     * before requesting, and a failed alarm request lowers it again.
     */
    public int page = 1;// 当前第几页

    public CommonTitleView commonBar;
    public View empty_layout;

    /**
     * The popup views are found again each time handleView builds a popup. setIndex reads them, so
     * it only works once handleView has assigned them.
     */
    public TextView noLimitTime;
    public TextView limitTime;
    public View noLimitTimeView;
    public View limitTimeView;
    public LinearLayout selecteTimeLayout;
    /**
     * Holds every page loaded so far. A page-1 reply replaces it and later pages are appended to
     * it. The same instance goes to sortList, which changes its items on an io thread.
     */
    public List<EquipmentAlarmBean> resultList;
    public SmartRefreshLayout refreshLayout;
    /**
     * Builds an explicit intent for this screen carrying the home id, which initView reads back.
     */
    public static void start(Context context, String homeId) {
        Intent starter = new Intent(context, MessageHomeAlarmListActivity.class);
        starter.putExtra("homeId", homeId);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_message_home_alarm_list;
    }

    @Override
    public void initData() {
        // Must come first: getDeviceEventReport stores tocken, which the dictionary request on the
        // next line then sends.
        getDeviceEventReport();
        // Answered as method 107. That reply fills itemBean, which replaces the built-in type list
        // in the filter popup.
        presenter.getDictItemByCode(tocken, "EVENT_TYPE");
    }

    @Override
    public void initListener() {
        presenter = new MessageInfoPresenter(this);
        adapter = new RVBaseAdapter<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, 15, false));
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes onHttpSuccess replace resultList instead of appending
                // to it.
                page = 1;
                getDeviceEventReport();
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request. If the request fails, onHttpError lowers it again so
                // the next load-more asks for the same page.
                page ++;
                getDeviceEventReport();
            }
        });
    }

    @Override
    public void onClick(View view, int id) {
    }

    @Override
    public void initView() {
        commonBar = findView(R.id.commonBar);
        recyclerView = findView(R.id.recyclerView);
        empty_layout = findView(R.id.empty_layout);
        refreshLayout = findView(R.id.refreshLayout);
        // homeId must be set here before initData sends the first alarm request.
        homeId = getIntent().getStringExtra("homeId");
        commonBar.leftImg()
                .title(getString(R.string.mine_message_center))
                .rightImg(R.mipmap.ic_filter, v -> {
                    // The popup is shown at the bottom of the window that holds the tapped icon.
                    showMessageFilterWindow(v);
                });
    }

    private void getDeviceEventReport(){
        tocken = SharedPreUtil.getString(getContext(), "tocket", "");
        // Sends the home id, the device MAC, an empty string, the filter's begin and end times and
        // alarmType (null until the first filter commit), the current page and a page size of 15.
        presenter.getAlarmInfo(tocken,homeId, MacUtil.getMac(getContext()),"",
                beginTime,endTime,alarmType,page,15);
    }
    @Override
    public void onHttpSuccess(int method, Message msg) {
        // 103 carries a page of alarms and 107 carries the event-type dictionary. Any other code
        // is ignored.
        switch (method){
            case 103:
                // Both indicators are closed whichever gesture started the request, so neither
                // spinner stays stuck.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                WarningMessageBean warningMessageBean = (WarningMessageBean) msg.obj;
                // Only code 200 changes the list. Any other code only shows the server's message
                // and keeps the current rows.
                if(warningMessageBean.getCode() == 200){
                    List<EquipmentAlarmBean> resultList = warningMessageBean.getDatas().getResultList();
                    // Page 1 replaces the list. A later page that comes back empty marks the end
                    // of the data and returns without touching the list. A non-empty later page is
                    // appended.
                    if (page == 1) {
                        this.resultList = resultList;
                    } else {
                        if (ListUtil.isEmpty(resultList)) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            return;
                        } else {
                            this.resultList.addAll(resultList);
                        }
                    }
                    // Example: a page-1 reply with no rows shows the empty view and clears the
                    // adapter, so no earlier rows remain visible.
                    if(ListUtil.isEmpty(this.resultList)){
                        empty_layout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        adapter.clear();
                    }else{
                        // Non-empty lists are shown only later, after sortList's background pass
                        // delivers them to setListUI on the main thread.
                        sortList(this.resultList);
                    }
                }else{
                    ToaskUtil.show(getContext(),warningMessageBean.getMsg());
                }
                break;
            case 107:
                AlarmTypeBean alarmTypeBean = (AlarmTypeBean) msg.obj;
                // A null or failed dictionary reply leaves itemBean unchanged, so the popup keeps
                // the enum list or the earlier dictionary list.
                if(alarmTypeBean != null && alarmTypeBean.getCode() == 200){
                    itemBean = alarmTypeBean.getDatas();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onHttpError(int method, String errorMsg) {
        // Only alarm requests touch paging. Example: load-more for page 3 fails, page drops back
        // to 2, and the next load-more asks for page 3 again.
        if (method == 103) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (page > 1) {
                page--;
            }
        }
    }

    /**
     * Null until a successful 107 reply. getData checks it to choose between the dictionary items
     * and DeviceTypeEnum.
     */
    public List<AlarmTypeBean.ItemBean> itemBean;

    /**
     * Switches between the list and the empty view. A non-empty list replaces all adapter rows at
     * once.
     */
    private void setListUI(List<EquipmentAlarmBean> list){
        if (!ListUtil.isEmpty(list)){
            empty_layout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.refreshData(list);
        }else{
            empty_layout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the display fields of each item (date label, date header flag, view type) off the main
     * thread, then hands the same list to setListUI.
     */
    private void sortList(List<EquipmentAlarmBean> resultList){
        //1.从接口中获取日期
        Observable.create(new ObservableOnSubscribe<List<EquipmentAlarmBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<EquipmentAlarmBean>> emitter) throws Exception {
                // Emits the list once and does not complete. The subscriber only acts on onNext.
                emitter.onNext(resultList);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<List<EquipmentAlarmBean>, List<EquipmentAlarmBean>>() {
                    @Override
                    public List<EquipmentAlarmBean> apply(List<EquipmentAlarmBean> list) throws Exception {
                        //2.解析日期中月，日
                        List<String> dates = new LinkedList<>();
                        // Dates are compared as yyyy-MM-dd strings, so two messages fall on the
                        // same day exactly when their formatted strings match.
                        String currentTime = TimeUtil.getCurrentTime("yyyy-MM-dd");
                        for(EquipmentAlarmBean vo : list){
                            vo.showDownloadImage = false;
                            String messageTime = TimeUtil.getDtsFormatTime(vo.getTime(), "yyyy-MM-dd");
                            if (messageTime.equals(currentTime)) {
                                // Only the label says 今天. The header grouping below still keys on
                                // the formatted date string.
                                vo.showTime = "今天";
                            }else {
                                vo.showTime = messageTime;
                            }
                            // Only the first item of each date, in list order, gets a header.
                            // Example: items dated A, A, B, A get true, false, true, false. Groups
                            // read correctly only when items of one date are next to each other.
                            if(dates.contains(messageTime)) {
                                vo.isShowTimeTitle = false;
                            }else {
                                vo.isShowTimeTitle = true;
                                dates.add(messageTime);
                            }
                            // dev_type 72 or 73 gets type 0, every other value gets type 1.
                            if(vo.getDev_type() == 72 || vo.getDev_type() == 73){
                                vo.setType(0);
                            }else{
                                vo.setType(1);
                            }
                        }
                        return list;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<EquipmentAlarmBean>>() {
                    @Override
                    public void accept(List<EquipmentAlarmBean> list) throws Exception {
                        //3.更新ui
                        setListUI(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });


    }

    /**
     * 弹出消息筛选框
     */
    private void showMessageFilterWindow(View parent) {
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_message_filter_window_layout, null);
        handleView(popupView,new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(popupView)
                .setFocusable(true)
                .setOutsideTouchable(false)
                .enableBackgroundDark(true)
                .size(0.94f,0.7f)
                .setAnimationStyle(R.style.CustomPopWindowBottomStyle)
                .setBgDarkAlpha(.7f)
                .create()
                .showAtLocation(parent, Gravity.BOTTOM, 0, 0));
    }

    /**
     * Builds the type options for the filter popup. The first entry, 不限类型, is selected when
     * alarmType is empty. The others come from the dictionary if it has loaded, or from
     * DeviceTypeEnum if not, and the one whose id string equals alarmType is marked selected.
     */
    private List<WarningTypeBean> getData() {
        List<WarningTypeBean> list = new LinkedList<>();
        WarningTypeBean unlimitedType = new WarningTypeBean("不限类型");
        if (TextUtils.isEmpty(alarmType)) {
            unlimitedType.isSelected = true;
        }
        list.add(unlimitedType);
        // Fallback for when the 107 reply has not arrived yet or failed.
        if (itemBean == null) {
            for (DeviceTypeEnum e : DeviceTypeEnum.values()) {
                WarningTypeBean vo = new WarningTypeBean();
                vo.setName(e.getName());
                vo.setId(e.getId() + "");
                if (!TextUtils.isEmpty(alarmType)) {
                    if (alarmType.equals(e.getId() + "")) {
                        vo.isSelected = true;
                    }
                }
                list.add(vo);
            }
        } else {
            for (AlarmTypeBean.ItemBean e : itemBean) {
                WarningTypeBean vo = new WarningTypeBean();
                vo.setName(e.getItemvalue());
                vo.setId(e.getItemcode() + "");
                if (!TextUtils.isEmpty(alarmType)) {
                    if (alarmType.equals(e.getItemcode() + "")) {
                        vo.isSelected = true;
                    }
                }
                list.add(vo);
            }
        }
        return list;
    }

    /**
     * Wires a new filter popup. It starts in no-time-limit mode when both stored times are empty,
     * and none of the fields change until commit is pressed.
     */
    private void handleView(View popupView, CustomPopWindow popWindow) {
        boolean isNoTime = false;
        if (TextUtils.isEmpty(beginTime) && TextUtils.isEmpty(endTime)) {
            isNoTime = true;
        }
        noLimitTime = popupView.findViewById(R.id.noLimitTime);
        limitTime = popupView.findViewById(R.id.limitTime);
        noLimitTimeView = popupView.findViewById(R.id.noLimitTimeView);
        limitTimeView = popupView.findViewById(R.id.limitTimeView);
        selecteTimeLayout = popupView.findViewById(R.id.selecteTimeLayout);
        TextView reset = popupView.findViewById(R.id.reset);
        TextView commit = popupView.findViewById(R.id.commit);
        TextView selectStartTime = popupView.findViewById(R.id.selectStartTime);
        TextView selectEndTime = popupView.findViewById(R.id.selectEndTime);
        RecyclerView windowRecyclerView = popupView.findViewById(R.id.windowRecyclerView);
        // A local adapter for the type list. Inside the listeners below, adapter means this one,
        // not the alarm list adapter field.
        RVBaseAdapter<WarningTypeBean> adapter = new RVBaseAdapter<>();
        windowRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        windowRecyclerView.setAdapter(adapter);
        List<WarningTypeBean> list = getData();
        adapter.setData(list);
        adapter.setListener(new RVBaseAdapter.OnItemClickListener<WarningTypeBean>() {
            @Override
            public void onItemClick(WarningTypeBean warningTypeBean, RVBaseViewHolder holder, int position) {
                // Single selection: tapping the entry that is already selected does nothing, and
                // otherwise every flag is cleared before the tapped one is set.
                if (warningTypeBean.isSelected) return;
                List<WarningTypeBean> data = adapter.getData();
                for (WarningTypeBean typeBean : data) {
                    typeBean.isSelected = false;
                }
                warningTypeBean.isSelected = true;
                adapter.notifyDataSetChanged();
            }
        });
        // Called only after the views above have been found, because setIndex uses those fields.
        setIndex(isNoTime);
        if (!isNoTime) {
            selectStartTime.setText(beginTime);
            selectEndTime.setText(endTime);
        }
        noLimitTime.setOnClickListener(v -> setIndex(true));
        limitTime.setOnClickListener(v -> setIndex(false));
        // Only the popup's state is reset. alarmType, beginTime and endTime keep their values
        // until commit.
        reset.setOnClickListener(v -> {
            selectStartTime.setText("");
            selectEndTime.setText("");
            for (WarningTypeBean typeBean : list) {
                typeBean.isSelected = false;
            }
            // Index 0 is always the 不限类型 entry that getData adds first.
            WarningTypeBean warningTypeBean = list.get(0);
            warningTypeBean.isSelected = true;
            adapter.notifyDataSetChanged();
            setIndex(true);
        });
        commit.setOnClickListener(v -> {
            // The no-limit tab's selected state decides the mode. In that mode any times still in
            // the text views are dropped.
            boolean noLimit = noLimitTime.isSelected();
            String start = noLimit ? "" : selectStartTime.getText().toString();
            String end = noLimit ? "" : selectEndTime.getText().toString();
            // Both times are needed, or neither. Example: a start time with no end time shows a
            // toast and returns, leaving the popup open and the filter unchanged.
            if (!TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
                ToaskUtil.show(getContext(), getString(R.string.tip_select_end_time));
                return;
            }
            if (!TextUtils.isEmpty(end) && TextUtils.isEmpty(start)) {
                ToaskUtil.show(getContext(), getString(R.string.tip_select_start_time));
                return;
            }
            // The first selected entry supplies alarmType. If none is selected, alarmType keeps
            // its old value.
            List<WarningTypeBean> typelist = adapter.getData();
            for (WarningTypeBean typeBean : typelist) {
                if (typeBean.isSelected) {
                    alarmType = typeBean.getId();
                    break;
                }
            }
            beginTime = start;
            endTime = end;
            // Going back to page 1 makes the filtered reply replace the list instead of being
            // appended to it.
            page = 1;
            getDeviceEventReport();
            popWindow.dissmiss();
        });
        // The formatted time from the picker goes straight into the text view, and commit reads it
        // from there.
        selectStartTime.setOnClickListener(v -> showFilterTimeWindow(new OnDataCallback<String>() {
            @Override
            public void onEntityCallback(String data) {
                selectStartTime.setText(data);
            }
        }));
        selectEndTime.setOnClickListener(v -> showFilterTimeWindow(new OnDataCallback<String>() {
            @Override
            public void onEntityCallback(String data) {
                selectEndTime.setText(data);
            }
        }));
    }

    /**
     * Switches between the two time tabs. The chosen tab's underline is VISIBLE and the other's is
     * INVISIBLE, and the time-picking row is shown only for the limited mode.
     */
    private void setIndex(boolean isNoLimitTime) {
        if (isNoLimitTime) {
            selecteTimeLayout.setVisibility(View.GONE);
        } else {
            selecteTimeLayout.setVisibility(View.VISIBLE);
        }
        noLimitTime.setSelected(isNoLimitTime);
        limitTime.setSelected(!isNoLimitTime);
        noLimitTimeView.setVisibility(isNoLimitTime ? View.VISIBLE : View.INVISIBLE);
        limitTimeView.setVisibility(isNoLimitTime ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 显示筛选时间弹框
     */
    private void showFilterTimeWindow(OnDataCallback<String> onDataCallback) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_time_filter_window_layout, null);
        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setView(view)
                .create();
        alertDialog.show();
        // These window settings are applied after show() on the dialog's window.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        handlerFilterView(view, alertDialog,onDataCallback);
    }


    /**
     * 月有多少天
     */
    public static int getMonthOfDay(int year, int month) {
        int days = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0) ? 29 : 28;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                return days;
            default:
                return 0;
        }
    }

    /**
     * 返回年
     */
    private List<String> getYearDate(int year) {
        // Gives two entries, newest first: for year Y the list is Y, then Y-1.
        List<String> list = new LinkedList<>();
        for (int i = year; i > year - 2; i--) {
            list.add(i + "");
        }
        return list;
    }

    /**
     * 返回月
     *
     * @param contain 是否只到当前月份
     */
    private List<String> getMonths(boolean contain) {
        List<String> list = new LinkedList<>();
        int month = TimeUtil.getMonth();
        Logger.d("Logger","EquipmentAlarmFragment_log:getMonths: " +month);
        // true limits the list to the current month, zero-padded. Example: in month 3 it gives 01,
        // 02, 03. false gives all twelve months.
        if (contain) {
            for (int i = 1; i <= month; i++) {
                if (i < 10) {
                    list.add("0" + i);
                } else {
                    list.add(i + "");
                }
            }
        } else {
            list.add("01");
            list.add("02");
            list.add("03");
            list.add("04");
            list.add("05");
            list.add("06");
            list.add("07");
            list.add("08");
            list.add("09");
            list.add("10");
            list.add("11");
            list.add("12");
        }
        return list;
    }

    /**
     * 返回天
     */
    private List<String> getDays(int year, int month) {
        // For the current year and month the list stops at today. Any other month gets its full
        // length from getMonthOfDay. Example: February of a non-leap year gives 01 to 28.
        List<String> list = new LinkedList<>();
        int day = TimeUtil.getDay();//当前天
        int systemYear = TimeUtil.getYear();//当前年
        int systemMonth = TimeUtil.getMonth();//当前月
        if (year == systemYear && month == systemMonth) {
            for (int i = 1; i <= day; i++) {
                if (i < 10) {
                    list.add("0" + i);
                } else {
                    list.add(i + "");
                }
            }
        } else {
            int monthDay = getMonthOfDay(year, month);
            for (int i = 1; i <= monthDay; i++) {
                if (i < 10) {
                    list.add("0" + i);
                } else {
                    list.add(i + "");
                }
            }
        }
        return list;
    }

    /**
     * 返回小时
     */
    private List<String> getHours() {
        List<String> list = new LinkedList<>();
        // Zero-padded hours from 00 to 23.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                list.add("0" + i);
            } else {
                list.add(i + "");
            }
        }
        return list;
    }

    /**
     * 返回分钟
     */
    private List<String> getMinutes() {
        List<String> list = new LinkedList<>();
        // Zero-padded minutes from 00 to 59.
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                list.add("0" + i);
            } else {
                list.add(i + "");
            }
        }
        return list;
    }

    /**
     * 初始化时间筛选弹框的滚轮，确定时回调所选时间
     */
    private void handlerFilterView(View popupView, AlertDialog dialog, OnDataCallback<String> onDataCallback) {
        // The five wheels are, in order, year, month, day, hour and minute.
        WheelView yearWheel = popupView.findViewById(R.id.wheelview1);
        WheelView monthWheel = popupView.findViewById(R.id.wheelview2);
        WheelView dayWheel = popupView.findViewById(R.id.wheelview3);
        WheelView hourWheel = popupView.findViewById(R.id.wheelview4);
        WheelView minuteWheel = popupView.findViewById(R.id.wheelview5);
        setWheelView(yearWheel);
        setWheelView(monthWheel);
        setWheelView(dayWheel);
        setWheelView(hourWheel);
        setWheelView(minuteWheel);
        int currentYear = TimeUtil.getYear();
        List<String> years = getYearDate(currentYear);
        List<String> months = getMonths(true);
        // The days start at January of the current year, which matches month[0] = 1 and the month
        // wheel starting at 01.
        List<String> days = getDays(currentYear, 1);
        List<String> hours = getHours();
        List<String> minutes = getMinutes();
        BotherWheelAdapter yearWheelAdapter = new BotherWheelAdapter(years);
        BotherWheelAdapter monthWheelAdapter = new BotherWheelAdapter(months);
        BotherWheelAdapter dayWheelAdapter = new BotherWheelAdapter(days);
        BotherWheelAdapter hourWheelAdapter = new BotherWheelAdapter(hours);
        BotherWheelAdapter minuteWheelAdapter = new BotherWheelAdapter(minutes);
        yearWheel.setAdapter(yearWheelAdapter);
        monthWheel.setAdapter(monthWheelAdapter);
        dayWheel.setAdapter(dayWheelAdapter);
        hourWheel.setAdapter(hourWheelAdapter);
        minuteWheel.setAdapter(minuteWheelAdapter);
        // Single-element arrays let the listener lambdas keep changing the chosen year, month and
        // day index.
        int[] year = {currentYear};
        int[] month = {1};
        // day[0] holds a wheel index, not a day number. Index 0 is the 1st.
        int[] day = {0};
        // 滑动监听
        yearWheel.setOnItemSelectedListener(index -> updateMonthAndDayWheels(year, years, monthWheel, dayWheel, day, index));
        monthWheel.setOnItemSelectedListener(index -> {
            BotherWheelAdapter adapter = (BotherWheelAdapter) monthWheel.getAdapter();
            List<String> strings = adapter.getList();
            // The wheel shows padded text, so parsing turns "03" into the month number 3.
            month[0] = Integer.parseInt(strings.get(index));
            List<String> date = getDays(year[0], month[0]);
            dayWheel.setAdapter(new BotherWheelAdapter(date));
            // Keeps the same day index and clamps it to the new length. Example: index 30 (the
            // 31st) moving to a 28-day February ends up at index 27.
            if (day[0] < date.size()) {
                dayWheel.setCurrentItem(day[0]);
            } else {
                dayWheel.setCurrentItem(date.size() - 1);
            }
        });
        dayWheel.setOnItemSelectedListener(index -> {
            day[0] = index;
        });
        View cancel = popupView.findViewById(R.id.cancel);
        View commit = popupView.findViewById(R.id.commit);
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Reads each wheel's current item and joins them as yyyy-MM-dd HH:mm. Example: year Y with
        // items 03, 09, 07 and 05 gives "Y-03-09 07:05".
        commit.setOnClickListener(v -> {
            BotherWheelAdapter yearAdapter = (BotherWheelAdapter) yearWheel.getAdapter();
            String yearText = yearAdapter.getItem(yearWheel.getCurrentItem());

            BotherWheelAdapter monthAdapter = (BotherWheelAdapter) monthWheel.getAdapter();
            String monthText = monthAdapter.getItem(monthWheel.getCurrentItem());

            BotherWheelAdapter dayAdapter = (BotherWheelAdapter) dayWheel.getAdapter();
            String dayText = dayAdapter.getItem(dayWheel.getCurrentItem());

            BotherWheelAdapter hourAdapter = (BotherWheelAdapter) hourWheel.getAdapter();
            String hourText = hourAdapter.getItem(hourWheel.getCurrentItem());

            BotherWheelAdapter minuteAdapter = (BotherWheelAdapter) minuteWheel.getAdapter();
            String minuteText = minuteAdapter.getItem(minuteWheel.getCurrentItem());

            StringBuilder sb = new StringBuilder();
            sb.append(yearText);
            sb.append("-").append(monthText);
            sb.append("-").append(dayText);
            sb.append(" ").append(hourText);
            sb.append(":").append(minuteText);
            if (onDataCallback != null) onDataCallback.onEntityCallback(sb.toString());
            dialog.dismiss();
        });
    }

    /**
     * 滑动改变列表选中时更新月份和天数
     */
    public void updateMonthAndDayWheels(int[] year, List<String> years, WheelView monthWheel, WheelView dayWheel, int[] day, int index) {
        year[0] = Integer.parseInt(years.get(index)); //获取选中的年份
        // The current year only offers months up to now, and the previous year offers all twelve.
        List<String> checkedMonthList = getMonths(year[0] == TimeUtil.getYear());
        monthWheel.setAdapter(new BotherWheelAdapter(checkedMonthList));
        monthWheel.setCurrentItem(0);
        List<String> days = getDays(year[0], 1);
        dayWheel.setAdapter(new BotherWheelAdapter(days));
        if (day[0] < days.size()) {
            dayWheel.setCurrentItem(day[0]);
        } else {
            dayWheel.setCurrentItem(days.size() - 1);
        }
    }


    /**
     * Applies the same non-cyclic style to each of the five wheels before their adapters are set.
     */
    private void setWheelView(WheelView wheelView) {
        wheelView.setCyclic(false);// 设置非循环模式
        //设置未选中的item的颜色
        wheelView.setTextColorOut(Color.parseColor("#D4D4D4"));
        //设置选中item的颜色
        wheelView.setTextColorCenter(Color.parseColor("#268CFF"));
        //字体大小
        wheelView.setTextSize(24);
        //显示模式
        wheelView.setDividerType(WheelView.DividerType.WRAP);
        //分割线颜色,透明
        wheelView.setDividerColor(Color.TRANSPARENT);
    }
}
