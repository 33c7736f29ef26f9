/*
 * Shows a paged list of a vehicle's park entry and exit records for a chosen date range. Records
 * are fetched through the presenter, and results come back through showCarParks or showErrorCode.
 * Those callbacks update parkList, totalCount, pageIndex and isRequesting, and the next page is
 * requested when the list is scrolled to its bottom. A bottom dialog with three wheel views edits
 * startDate or endDate. Each wheel selection posts DATE_CHANGED_MSG to the handler, which writes
 * the new value through updateSelectedDate. Confirming the dialog checks the range, clears the
 * list and restarts paging at page 1.
 */
package com.welbefen.ajjyplusproperty.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.car.presenter.ParkHistoryPresenter;
import app.contract.model.ParkCarHistoryModel;
import app.mvp.view.CarParkView;
import app.plus.data.ParkCarHistoryApiImpl;

import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplusproperty.adapter.PlusCarParkListAdapter;
import com.welbefen.ajjyplusproperty.databinding.ActivityAjjyPlusCarParkListBinding;
import com.an.base.view.PlusCalendarView;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.PlusCarBean;
import com.an.common.bean.PlusCarDataBean;
import com.an.common.bean.PlusCarInfoBean;
import com.an.common.bean.PlusCarParkBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.DateUtils;
import com.an.common.utils.HandleUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The activity is both the MVP view that receives query results and the adapter's item click
 * listener.
 */
@Route(value = "home/AjjyPlusCarParkListActivity")
public class AjjyPlusCarParkListActivity extends BaseMvpActivity<ParkCarHistoryModel, CarParkView, ParkHistoryPresenter> implements CarParkView, PlusCarParkListAdapter.OnItemClickListener {


    //底部弹出的日期选择框
    public Dialog datePickerDialog = null;

    //三组日历
    public PlusCalendarView yearView = null;
    public PlusCalendarView monthView = null;
    public PlusCalendarView dayView = null;

    //年选择集合
    public ArrayList<String> yearList = null;
    //月选择结合
    public ArrayList<String> monthList = null;
    //日选择集合
    public ArrayList<String> dayList = null;

    //选择的日期 类型 0开始时间  1结束时间
    public int selectedDateType = -1;

    //    查询开始时间
    public String startDate = null;
    //    查询结束时间
    public String endDate = null;

    //开始时间控件
    public TextView startDateView = null;
    //结束时间控件
    public TextView endDateView = null;

    //选择的年
    public String year = "2021";
    //选择的月
    public String month = "1";
    //选择的日
    public String day = "1";

    //布局文件
    public ActivityAjjyPlusCarParkListBinding binding;
    //用户信息
    public UserInfoBean userInfo = null;
    //房屋信息
    public HouseInfoBean houseInfo = null;

    //车牌号
    public String carNo = "";
    //    物理卡号
    public String cardId = "";

    //适配器
    public PlusCarParkListAdapter adapter = null;
    //数据集合
    public List<PlusCarParkBean> parkList = null;
    //当前分页
    public int pageIndex = 0;
    //    每页请求数量
    public int pageSize = 20;
    //记录总数
    public int totalCount = -1;
    //请求进行中
    private boolean isRequesting = false;
    /**
     * Message code the handler turns into adapter.notifyDataSetChanged(), so list refreshes go
     * through the main-looper handler rather than being called directly.
     */
    public final int REFRESH_MSG = 10001;

    //    日期选择根据控件回调
    public final int DATE_CHANGED_MSG = 10002;

    //刷新数据
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            // Only two codes are handled; any other message code is ignored.
            if (message.what == REFRESH_MSG) {
                adapter.notifyDataSetChanged();
            } else if (message.what == DATE_CHANGED_MSG) {
                PlusMyLogUtils.ShowMsg("更新日期");
                // 触发日期变化
                updateSelectedDate();

            }
            // Returning false still counts as handled here, because the Handler was built with
            // only this callback and no handleMessage override.
            return false;
        }
    });




    private void initOptions() {

    }

    @Override
    public void init() {
        presenter.release();
        initOptions();
        bindListeners();
        // initData ends by sending the first request, so it runs after the header and date
        // listeners are bound.
        initData();
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityAjjyPlusCarParkListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void dismissLoading() {

    }

    @Override
    public void showLoading() {
        finish();
    }

    @Override
    public ParkCarHistoryModel createModel() {
        return new ParkCarHistoryApiImpl();
    }

    @Override
    public ParkHistoryPresenter createPresenter() {
        return new ParkHistoryPresenter();
    }

    @Override
    public CarParkView createView() {
        return this;
    }

    public void exit() {
        finish();
    }

    //    初始化数据
    private void initData() {

        // The token and phone from userInfo and the community code from houseInfo are sent with
        // every records query.
        userInfo = UserInfoBean.getInstance(AjjyPlusCarParkListActivity.this);

        houseInfo = HouseInfoBean.getInstance(AjjyPlusCarParkListActivity.this);

//        默认查询 一周时间
        startDate = DateUtils.getSevenBeforeDay();
        // selectDate later splits these strings on "-" and reads three parts, so both values need
        // a year-month-day form.
        endDate = DateUtils.getTodayDate();

//        初始化显示
        binding.dateText.setText(startDate + "至" + endDate);

//        查询车辆信息
        if (getIntent() != null) {

            // Both the plate number and the card id must arrive with this extra; if either stays
            // empty, queryParkRecords only shows a toast.
            PlusCarInfoBean carInfo = (PlusCarInfoBean) getIntent().getSerializableExtra("PlusCarResultBean");
            if (carInfo != null){
                carNo = carInfo.getCarNo();
                cardId = carInfo.getCardId();
                PlusMyLogUtils.ShowMsg("车牌号:" + carNo);
                PlusMyLogUtils.ShowMsg("物理卡号:" + cardId);

            }
        }
//        初始化适配器
        parkList = new ArrayList<>();
        // parkList is the list that showCarParks appends to and that onItemClick indexes by
        // position.
        adapter = new PlusCarParkListAdapter(AjjyPlusCarParkListActivity.this, parkList);
        adapter.setOnItemClickListener(AjjyPlusCarParkListActivity.this);
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(AjjyPlusCarParkListActivity.this));
        binding.recyclerList.setAdapter(adapter);

        binding.recyclerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            //滚动到底部时加载下一页
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // True whenever offset plus extent reaches the range; calls while a request is
                // still pending are skipped.
                if (!isRequesting && isScrolledToBottom(recyclerView)) {
                    // With pageIndex starting at 0 and totalCount at -1, the first call from the
                    // end of initData requests page 1.
                    requestNextPage();
                }

            }
        });



//        初始化请求
        requestNextPage();

    }

    //    监听
    private void bindListeners() {

        binding.head.centerText.setText("进出场记录");
        binding.head.leftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exit();
            }
        });

        binding.dateRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//                底部 选择时间弹出框
                showDatePicker();
            }
        });


    }


    //    日期选择弹框 选择查询时间
    private void showDatePicker() {

//                初始化
        if (datePickerDialog == null) {
            // The dialog object is kept between openings, but the content view, the wheels and all
            // listeners are rebuilt on every call.
            datePickerDialog = new Dialog(AjjyPlusCarParkListActivity.this, R.style.BottomDialogThemeBottom);
        }

//                页面化
        View view = View.inflate(AjjyPlusCarParkListActivity.this, R.layout.dialog_plus_car_date_select, null);
//                设置布局
        datePickerDialog.setContentView(view);
//        window设置
        datePickerDialog.setCanceledOnTouchOutside(true);
//                获取window对象
        Window window = datePickerDialog.getWindow();
        //                设置dialog 居中显示
        window.setGravity(Gravity.CENTER);
//                设置dialog动画
        window.setWindowAnimations(R.style.main_menu_animStyle);
//                宽度充满 高度自适应
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

//        控件获取
        startDateView = datePickerDialog.findViewById(R.id.plus_car_date_select_start);
        endDateView = datePickerDialog.findViewById(R.id.plus_car_date_select_end);
        TextView cancelView = datePickerDialog.findViewById(R.id.plus_car_date_select_cancel);
        TextView sureView = datePickerDialog.findViewById(R.id.plus_car_date_select_sure);
//        设置默认时间
        startDateView.setText(startDate);
        endDateView.setText(endDate);
        //        选择日期监听
        startDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDate(0);
            }
        });

        endDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDate(1);
            }
        });

//                初始化控件
        yearView = datePickerDialog.findViewById(R.id.plus_car_date_select_year);
        monthView = datePickerDialog.findViewById(R.id.plus_car_date_select_month);
        dayView = datePickerDialog.findViewById(R.id.plus_car_date_select_day);
//               集合初始化
        yearList = new ArrayList<>();
        monthList = new ArrayList<>();
        dayList = new ArrayList<>();

//        设置默认年份
        Calendar calendar = Calendar.getInstance();
        int nYear = calendar.get(Calendar.YEAR);
//        设置年 月 日
        year = String.valueOf(nYear);
        month = String.valueOf(calendar.get(Calendar.MONTH) + 1);

        day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));


//                设置对应的数据
//        年数据添加
        for (int i = 20; i >= 0; i--) {
            // Fills the year wheel from nYear-20 up to nYear, which gives 21 entries with the
            // current year last.
            yearList.add(nYear - i + "");
        }

//        月数据添加
        for (int i = 1; i <= 12; i++) {
            // Months are stored as "01".."12" so they match the two-digit parts that selectDate
            // takes from startDate and endDate.
            monthList.add(padDate(i + ""));
        }

//        日期添加
        for (int i = 1; i <= 31; i++) {
            // Every month gets all 31 day entries; the wheel does not limit days to the selected
            // month.
            dayList.add(padDate(i + ""));
        }

//        设置数据源
        yearView.setData(yearList);
        monthView.setData(monthList);
        dayView.setData(dayList);

//        开始时间定位
        selectDate(0);

//        监听

        yearView.setOnSelectListener(new PlusCalendarView.onSelectListener() {
            @Override
            public void onSelect(String data) {
                year = data;

                // The new value is applied through DATE_CHANGED_MSG, so whichever field
                // selectedDateType marks receives it in updateSelectedDate.
                HandleUtils.sendHandle(handler, DATE_CHANGED_MSG, "");

            }
        });

        monthView.setOnSelectListener(new PlusCalendarView.onSelectListener() {
            @Override
            public void onSelect(String data) {
                // The month is padded so that "3" becomes "03" and matches the stored date format.
                month = padDate(data);

                HandleUtils.sendHandle(handler, DATE_CHANGED_MSG, "");

            }
        });

        dayView.setOnSelectListener(new PlusCalendarView.onSelectListener() {
            @Override
            public void onSelect(String data) {
                day = padDate(data);

                HandleUtils.sendHandle(handler, DATE_CHANGED_MSG, "");
            }
        });


//                监听 取消按钮
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePickerDialog.dismiss();
                // Clearing the field makes the next showDatePicker create a new Dialog.
                datePickerDialog = null;

            }
        });

//        监听确认按钮
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlusMyLogUtils.ShowMsg("选择开始时间:" + startDate);
                PlusMyLogUtils.ShowMsg("选择结束时间:" + endDate);

//                展示选择的时间
                binding.dateText.setText(startDate + "至" + endDate);

//                校验时间
                long differenceValue = DateUtils.getSevenSubSize(startDate, endDate);
                PlusMyLogUtils.ShowMsg("时间差:" + differenceValue);
                // A negative difference means the start is after the end; the dialog stays open so
                // the user can correct it.
                if (differenceValue < 0) {
                    PlusMyLogUtils.ToastMsg(AjjyPlusCarParkListActivity.this, "开始时间不能于结束时间...");
                } else if (differenceValue > 6 * 24 * 60 * 60 * 1000) {
                    PlusMyLogUtils.ToastMsg(AjjyPlusCarParkListActivity.this, "查询的时间不能超过7天...");
                } else {
//                    先清除之前的数据
                    if (parkList != null && parkList.size()>0){
                        parkList.clear();
                        HandleUtils.sendHandle(handler,REFRESH_MSG,"");
                    }

                    // Paging restarts here by setting page 1 directly instead of going through
                    // requestNextPage, and totalCount -1 marks the total as unknown again.
                    pageIndex = 1;
                    totalCount = -1;
                    queryParkRecords();
                    datePickerDialog.dismiss();
                    datePickerDialog = null;
                }


            }
        });

        if (!isFinishing() && !datePickerDialog.isShowing()) {
            datePickerDialog.show();
        }

    }

    private void requestNextPage() {
        // For example, with totalCount 45 and pageSize 20, pageIndex 2 leads to page 3 (45 > 40),
        // and at pageIndex 3 paging stops (45 > 60 is false).
        if (totalCount == -1) {
            ++pageIndex;
            queryParkRecords();
        } else {
            if (totalCount > pageSize * pageIndex) {
                ++pageIndex;
                queryParkRecords();
            }
        }
    }


//    查询进出场记录
    private void queryParkRecords() {
        // A request is sent only when both plate number and card id are non-empty; the range runs
        // from the start of startDate to the end of endDate.
        if (!carNo.equals("") && !cardId.equals("")) {
            isRequesting = true;
            presenter.queryParkCarHistory(AjjyPlusCarParkListActivity.this, userInfo.getToken(), houseInfo.getCommunityCode(), userInfo.getPhone(),
                    carNo, cardId
                    , pageIndex, pageSize, startDate + " 00:00:00", endDate + " 23:59:59");
        } else {
            PlusMyLogUtils.ToastMsg(AjjyPlusCarParkListActivity.this, "车辆信息为空...");
        }


    }


    //    选择时间回退
    private void selectDate(int type) {

        // Loads year, month and day from the chosen stored date, records which field the wheels
        // now edit, and highlights that field's background.
        if (type == 0) {

            year = startDate.split("-")[0];
            month = startDate.split("-")[1];
            day = startDate.split("-")[2];

            selectedDateType = type;

//            设置控件样式
            startDateView.setBackgroundResource(R.drawable.plus_car_select_date_true);
            endDateView.setBackgroundResource(R.drawable.plus_car_select_date_false);
            PlusMyLogUtils.ShowMsg("选择开始时间");
        } else if (type == 1) {
            year = endDate.split("-")[0];
            month = endDate.split("-")[1];
            day = endDate.split("-")[2];

            selectedDateType = type;
//            设置控件样式
            startDateView.setBackgroundResource(R.drawable.plus_car_select_date_false);
            endDateView.setBackgroundResource(R.drawable.plus_car_select_date_true);
            PlusMyLogUtils.ShowMsg("选择结束时间");
        }

//        开始日期选择
        for (int i = 0; i < yearList.size(); i++) {
            // If no entry matches, for example a year older than the 21 listed, that wheel keeps
            // its previous position.
            if (yearList.get(i).equals(year)) {
                yearView.setSelected(i);
            }
        }

        for (int i = 0; i < monthList.size(); i++) {
            if (monthList.get(i).equals(month)) {
                monthView.setSelected(i);
            }
        }

        for (int i = 0; i < dayList.size(); i++) {
            if (dayList.get(i).equals(day)) {
                dayView.setSelected(i);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops queued refresh and date messages so none of them reaches the adapter or the
            // dialog views after destruction.
            handler.removeCallbacksAndMessages(null);
        }
        if (datePickerDialog != null) {
            datePickerDialog.dismiss();
            datePickerDialog = null;
        }

    }

    //更新选择的日期显示
    private void updateSelectedDate() {
        // Month and day are padded again; values already two characters long pass through
        // unchanged. A selectedDateType of -1 updates nothing.
        String formattedDate = year + "-" + padDate(month) + "-" + padDate(day);
        if (selectedDateType == 0) {
            startDate = formattedDate;
            startDateView.setText(startDate);
        } else if (selectedDateType == 1) {
            endDate = formattedDate;
            endDateView.setText(endDate);
        }
    }

    // 格式化日期返回两位数日期
    /**
     * 格式化日期数字：小于10时前面补零，保证是两位形式。
     * 例如：1 -> "01"，10 -> "10"。
     *
     * @param date 原始日期数字字符串
     * @return 补零后的日期字符串
     */
    private String padDate(String date) {
        // Any length other than two gets a leading zero: "1" becomes "01" and "10" stays "10", but
        // "" becomes "0" and "123" becomes "0123".
        if (date.length() != 2) {
            return "0" + date;
        }
        return date;
    }

    @Override
    public void onItemClick(View view, int position) {
        PlusMyLogUtils.ShowMsg("点击:" + position);
        // Passes the tapped record to the detail screen under the key "PlusCarParkBean".
        Router.build("home/AjjyPlusCarParkDetailActivityActivity").with("PlusCarParkBean",parkList.get(position)).go(AjjyPlusCarParkListActivity.this);
    }

    @Override
    public void showCarParks(PlusCarBean<PlusCarDataBean<PlusCarParkBean>> plusCarBean) {
        PlusMyLogUtils.ShowMsg("获取车辆信息成功:");
        // Clearing the flag first lets the scroll listener request the next page once this
        // response is handled.
        isRequesting = false;
        if (plusCarBean != null) {
            if (plusCarBean.isStatus()) {
//                数据处理
                totalCount = plusCarBean.getData().getCount();
                if (plusCarBean.getData().getResult().size() > 0) {
                    parkList.addAll(plusCarBean.getData().getResult());
                    HandleUtils.sendHandle(handler, REFRESH_MSG, "");
                } else {
                    PlusMyLogUtils.ToastMsg(AjjyPlusCarParkListActivity.this, "没有数据...");
                }
            } else {
                PlusMyLogUtils.ToastMsg(AjjyPlusCarParkListActivity.this, plusCarBean.getMsg());
            }

        } else {
            PlusMyLogUtils.ToastMsg(AjjyPlusCarParkListActivity.this, "未查询到相关数据...");
        }
    }

    @Override
    public void showErrorCode(int code, String msg) {
        PlusMyLogUtils.ShowMsg("记录失败：" + msg + code);
        // Rolling pageIndex back means the next scroll to the bottom asks for the same page again
        // instead of skipping it.
        if (isRequesting) {
            isRequesting = false;
            pageIndex--;
        }

        PlusMyLogUtils.ToastMsg(AjjyPlusCarParkListActivity.this, msg);
    }

    /**
     * For example, offset 1200 plus extent 800 against range 2000 gives true. A list shorter than
     * the view also gives true, since offset 0 plus extent is at least the range.
     */
    private boolean isScrolledToBottom(RecyclerView recyclerView) {
        // 如果 recyclerView 为 null，则直接返回 false
        if (recyclerView == null) {
            return false;
        }
        // 计算当前可见区域的垂直方向偏移量
        int verticalOffset = recyclerView.computeVerticalScrollOffset();
        // 计算当前可见区域的垂直方向范围
        int verticalRange = recyclerView.computeVerticalScrollRange();
        // 计算当前可见区域的垂直方向可以滚动的范围
        int verticalExtent = recyclerView.computeVerticalScrollExtent();
        // 判断当前可见区域的垂直方向偏移量和可以滚动的范围是否超过了垂直方向范围
        return verticalOffset + verticalExtent >= verticalRange;
    }
}
