/*
 * Lists the parking payments of one vehicle over a date range and pages through them as the user
 * scrolls. initData takes the plate and card id from the intent, defaults the range to the last
 * seven days and requests the first page. Further pages are requested when the list reaches its
 * bottom. A dialog of year, month and day pickers edits startDate or endDate through the handler
 * and updateDateText. Confirming the dialog validates the range, clears the list and restarts
 * paging at page 1. Results arrive in showCarPay or showErrorCode, which clear the loading flag
 * and, on failure, roll the page back. Tapping a row opens the detail screen with that record.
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

import app.car.presenter.PayHistoryPresenter;
import app.contract.model.CarPayHistoryModel;
import app.mvp.view.CarPayView;
import app.plus.data.CarPayHistoryApiImpl;

import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplusproperty.adapter.PlusCarPayListAdapter;
import com.welbefen.ajjyplusproperty.databinding.ActivityAjjyPlusCarPayListBinding;
import com.an.base.view.PlusCalendarView;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.PlusCarBean;
import com.an.common.bean.PlusCarDataBean;
import com.an.common.bean.PlusCarInfoBean;
import com.an.common.bean.PlusCarPayBean;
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

@Route("home/AjjyPlusCarPayListActivity")
public class AjjyPlusCarPayListActivity extends BaseMvpActivity<CarPayHistoryModel,CarPayView,PayHistoryPresenter> implements CarPayView, PlusCarPayListAdapter.OnItemClickListener{

    /**
     * The dialog and its views are rebuilt on each open. These fields only hold the current
     * dialog's references for selectDateTab and updateDateText.
     */
    public Dialog dateDialog;
    public TextView startDateView;
    public TextView endDateView;
    public PlusCalendarView yearPicker;
    public PlusCalendarView monthPicker;
    public PlusCalendarView dayPicker;
    public ArrayList<String> yearItems;
    public ArrayList<String> monthItems;
    public ArrayList<String> dayItems;
    /**
     * Both dates are year-month-day strings joined with '-'. selectDateTab splits them on '-', and
     * requestPayList appends clock times to them.
     */
    public String startDate;
    public String endDate;
    /**
     * -1 means no tab is chosen, 0 means the start date and 1 means the end date. updateDateText
     * writes a date only for 0 or 1.
     */
    public int selectedTab = -1;
    /**
     * Scratch values for the picker selection. selectDateTab loads them from a date, and the
     * picker listeners update them one part at a time.
     */
    public String year = "2021";
    public String month = "1";
    public String day = "1";

    public ActivityAjjyPlusCarPayListBinding binding;
    public UserInfoBean userInfo=null;
    public HouseInfoBean houseInfo=null;
    public PlusCarPayListAdapter adapter=null;
    public List<PlusCarPayBean> payList=null;

    public String carNo="";
    public String cardId="";
    /**
     * pageIndex counts pages from 1, because the first load raises it from 0. totalCount stays -1
     * until a response supplies the server's record count.
     */
    public int pageIndex=0;
    public int pageSize=20;
    // 记录总数，-1 表示尚未获取
    public int totalCount=-1;
    // 请求进行中
    private boolean loading = false;

    // Handler 消息类型
    public final int msgNotifyData = 10001;
    /**
     * Picker callbacks post this message so that the date text is rebuilt on the handler's thread
     * rather than inside the picker callback.
     */
    public final int msgUpdateDate = 10002;



    /**
     * initViews and initListeners only attach click handlers. initData runs last because it fires
     * the first request, which needs the adapter and the dates set up.
     */
    @Override
    public void init() {
        presenter.release();
        initViews();
        initListeners();
        initData();
    }

    /**
     * startDate comes from DateUtils.getSevenBeforeDay and endDate from getTodayDate, so the first
     * query covers the default seven-day window shown in dateText.
     */
    private void initData() {
        userInfo = UserInfoBean.getInstance(this);
        houseInfo = HouseInfoBean.getInstance(this);
        startDate = DateUtils.getSevenBeforeDay();
        endDate = DateUtils.getTodayDate();
        binding.dateText.setText(startDate + "至" + endDate);

        // 得到车辆详情
        if(getIntent() != null){
            // If the extra is missing, carNo and cardId stay empty and requestPayList refuses to
            // query.
            PlusCarInfoBean plusCarResultBean = (PlusCarInfoBean) getIntent().getSerializableExtra("PlusCarResultBean");
            if(plusCarResultBean != null){
                carNo = plusCarResultBean.getCarNo();
                cardId = plusCarResultBean.getCardId();
                PlusMyLogUtils.ShowMsg("车牌号:"+carNo);
                PlusMyLogUtils.ShowMsg("物理卡号:"+cardId);
            }
        }

        payList = new ArrayList<>();
        adapter = new PlusCarPayListAdapter(this, payList);
        adapter.setOnItemClickListener(this);
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerList.setAdapter(adapter);

        // onScrolled can fire many times while the list sits at the bottom. The loading flag in
        // loadNextPage keeps those calls down to a single request in flight.
        binding.recyclerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                PlusMyLogUtils.ShowMsg("滑动位置:"+dx);
                PlusMyLogUtils.ShowMsg("滑动位置:"+dy);
                // 判断是否到底部
                if (checkAtBottom(recyclerView)) {
                    // 检测加载下一页
                    loadNextPage();
                }
            }
        });
        // The first call sees totalCount == -1, raises pageIndex from 0 to 1 and requests page 1.
        loadNextPage();
    }

    /**
     * Compares the visible height plus the scrolled distance with the full content height. For
     * example, an extent of 1000 plus an offset of 1500 reaches a range of 2500, which counts as
     * bottom. A list too short to scroll also satisfies the test.
     */
    private boolean checkAtBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        //获取屏幕能够滚动的高度
        int verticalScrollExtent = recyclerView.computeVerticalScrollExtent();
        //获取屏幕当前滚动的长度
        int verticalScrollOffset = recyclerView.computeVerticalScrollOffset();
        //获取整个视图的长度
        int verticalScrollRange = recyclerView.computeVerticalScrollRange();
        // 垂直滚动范围判断是否到底部了
        return verticalScrollExtent + verticalScrollOffset >= verticalScrollRange;
    }

    /**
     * 初始化
     */
    private void initViews() {
        binding.head.centerText.setText("缴费记录");
        binding.head.leftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });
    }

    private void initListeners() {
        // Tapping the date row opens the picker dialog, preloaded with the current range.
        binding.dateRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateSelectDialog();
            }
        });
    }
    /**
     * 弹窗：日期选择
     */
    private void showDateSelectDialog() {
        // The Dialog object is reused if it exists, but the content view below is inflated again
        // each time. That gives fresh pickers and listeners on every open.
        if (dateDialog == null) {
            dateDialog = new Dialog(this, R.style.BottomDialogThemeBottom);
        }
        View contentView = View.inflate(this, R.layout.dialog_plus_car_date_select, null);
        dateDialog.setContentView(contentView);
        dateDialog.setCanceledOnTouchOutside(true);
        Window window = dateDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        startDateView = dateDialog.findViewById(R.id.plus_car_date_select_start);
        endDateView = dateDialog.findViewById(R.id.plus_car_date_select_end);
        TextView cancelView = dateDialog.findViewById(R.id.plus_car_date_select_cancel);
        TextView sureView = dateDialog.findViewById(R.id.plus_car_date_select_sure);
        startDateView.setText(startDate);
        endDateView.setText(endDate);
        startDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDateTab(0);
            }
        });

        endDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDateTab(1);
            }
        });

        yearPicker = dateDialog.findViewById(R.id.plus_car_date_select_year);
        monthPicker = dateDialog.findViewById(R.id.plus_car_date_select_month);
        dayPicker = dateDialog.findViewById(R.id.plus_car_date_select_day);
        yearItems = new ArrayList<>();
        monthItems = new ArrayList<>();
        dayItems = new ArrayList<>();
        // These current-date values are replaced right after by selectDateTab(0), which loads the
        // parts of startDate.
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        year = String.valueOf(currentYear);
        month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        // With current year Y, the items run from Y-20 up to Y, 21 entries in ascending order.
        for (int i = 20; i >= 0; i--) {
            yearItems.add("" + (currentYear - i));
        }
        // Months and days are stored two-digit, so "1" becomes "01". Days always run to 31,
        // whatever the month.
        for (int i = 1; i <= 12; ++i) {
            monthItems.add(formatDate("" + i));
        }
        for (int i = 1; i <= 31; ++i) {
            dayItems.add(formatDate("" + i));
        }
        yearPicker.setData(yearItems);
        monthPicker.setData(monthItems);
        dayPicker.setData(dayItems);
        selectDateTab(0);
        // Each picker stores its part and posts msgUpdateDate. The handler then calls
        // updateDateText, which writes into whichever date the selected tab points at.
        yearPicker.setOnSelectListener(new PlusCalendarView.onSelectListener() {
            @Override
            public void onSelect(String value) {
                year = value;
                HandleUtils.sendHandle(handler, msgUpdateDate, "");
            }
        });
        monthPicker.setOnSelectListener(new PlusCalendarView.onSelectListener() {
            @Override
            public void onSelect(String value) {
                month = formatDate(value);
                HandleUtils.sendHandle(handler, msgUpdateDate, "");
            }
        });
        dayPicker.setOnSelectListener(new PlusCalendarView.onSelectListener() {
            @Override
            public void onSelect(String value) {
                day = formatDate(value);
                HandleUtils.sendHandle(handler, msgUpdateDate, "");
            }
        });
        // Dismissing and nulling the dialog makes the next showDateSelectDialog create a new
        // Dialog.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateDialog.dismiss();
                dateDialog = null;
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlusMyLogUtils.ShowMsg("选择开始时间:" + startDate);
                PlusMyLogUtils.ShowMsg("选择结束时间:" + endDate);
                binding.dateText.setText(startDate + "至" + endDate);
                // A negative difference means the start date is after the end date.
                long timeSub = DateUtils.getSevenSubSize(startDate,endDate);
                PlusMyLogUtils.ShowMsg("时间差:" + timeSub);
                if(timeSub < 0){
                    PlusMyLogUtils.ToastMsg(AjjyPlusCarPayListActivity.this,"开始时间不能于结束时间...");
                }else if (timeSub > 6*24*60*60*1000L){//518400000
                    PlusMyLogUtils.ToastMsg(AjjyPlusCarPayListActivity.this,"查询的时间不能超过7天...");
                }else{
                    // 先清空列表
                    if(payList != null){
                        // notifyDataSetChanged is posted only when rows were actually removed.
                        if(payList.size() > 0){
                            payList.clear();
                            // 刷新列表
                            HandleUtils.sendHandle(handler,msgNotifyData,"");
                        }
                    }
                    // 重新调接口获取新数据
                    pageIndex = 1;
                    // Paging restarts with page 1 and an unknown total. requestPayList is called
                    // directly because loadNextPage would raise pageIndex to 2.
                    totalCount = -1;
                    requestPayList();
                    dateDialog.dismiss();
                    dateDialog = null;
                }
            }
        });
        // The dialog is not shown if the activity is finishing or the dialog is already visible.
        if (!this.isFinishing() && !dateDialog.isShowing()) {
            dateDialog.show();
        }
    }

    /**
     * 切换开始/结束日期，并让选择器定位到对应日期
     */
    private void selectDateTab(int tab) {
        // Loads year, month and day from the chosen date so that the pickers can jump to it. The
        // tab backgrounds mark which date the pickers now edit.
        if (tab == 0) {
            year = startDate.split("-")[0];
            month = startDate.split("-")[1];
            day = startDate.split("-")[2];
            selectedTab = tab;
            startDateView.setBackgroundResource(R.drawable.plus_car_select_date_true);
            endDateView.setBackgroundResource(R.drawable.plus_car_select_date_false);
            PlusMyLogUtils.ShowMsg("选择开始时间");
        } else if (tab == 1) {
            year = endDate.split("-")[0];
            month = endDate.split("-")[1];
            day = endDate.split("-")[2];
            selectedTab = tab;
            startDateView.setBackgroundResource(R.drawable.plus_car_select_date_false);
            endDateView.setBackgroundResource(R.drawable.plus_car_select_date_true);
            PlusMyLogUtils.ShowMsg("选择结束时间");
        }
        // Each loop selects the item equal to the date part. A part with no matching item, such as
        // an unpadded month "3", leaves that picker where it was.
        for (int i = 0; i < yearItems.size(); i++) {
            if (yearItems.get(i).equals(year)) {
                yearPicker.setSelected(i);
            }
        }
        for (int i = 0; i < monthItems.size(); i++) {
            if (monthItems.get(i).equals(month)) {
                monthPicker.setSelected(i);
            }
        }
        for (int i = 0; i < dayItems.size(); i++) {
            if (dayItems.get(i).equals(day)) {
                dayPicker.setSelected(i);
            }
        }
    }


    /**
     * Joins the picker parts as year-MM-dd, with month "3" becoming "03". The result goes only to
     * the date of the selected tab and its view; binding.dateText changes only when the dialog is
     * confirmed.
     */
    private void updateDateText() {
        StringBuilder builder = new StringBuilder();
        builder.append(year);
        builder.append("-");
        builder.append(formatDate(month));
        builder.append("-");
        builder.append(formatDate(day));
        if (selectedTab == 0) {
            startDate = builder.toString();
            startDateView.setText(startDate);
        } else if (selectedTab == 1) {
            endDate = builder.toString();
            endDateView.setText(endDate);
        }
    }

    /**
     * Prefixes "0" whenever the length is not 2, so "7" becomes "07" and "12" is kept. It is used
     * only on month and day parts.
     */
    private String formatDate(String data) {
        if (data.length() != 2) {
            data = "0" + data;
        }
        return data;
    }


    @Override
    public void initContentView(Bundle bundle) {
        binding = ActivityAjjyPlusCarPayListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public void close() {
        finish();
    }

    /**
     * Removing pending handler messages keeps queued date or list updates from running after
     * destroy. The open dialog is also dismissed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
        if(dateDialog != null){
            dateDialog.dismiss();
            dateDialog = null;
        }
    }

    /**
     * With pageSize 20 and totalCount 45, page 2 is followed by page 3 because 45 > 40. After page
     * 3, 45 > 60 is false and paging stops.
     */
    private void loadNextPage() {
        if(loading){
            return;
        }
        if(totalCount == -1){
            pageIndex += 1;
            requestPayList();
        }else if(totalCount > pageIndex*pageSize){
            pageIndex += 1;
            requestPayList();
        }
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {
        finish();
    }

    public void onComplete() {

    }

    @Override
    public CarPayView createView() {
        return this;
    }

    @Override
    public PayHistoryPresenter createPresenter() {
        return new PayHistoryPresenter();
    }

    @Override
    public CarPayHistoryModel createModel() {
        return new CarPayHistoryApiImpl();
    }

    /**
     * Passes the tapped row's bean under "PlusCarPayBean", the key the detail screen reads.
     */
    @Override
    public void onItemClick(View view, int position) {
        PlusMyLogUtils.ShowMsg("点击:"+position);

        Router.build("home/AjjyPlusCarPayDetailActivityActivity")
                .with("PlusCarPayBean",payList.get(position))
                .go(this);
    }

    /**
     * Built without an explicit Looper, so it uses the looper of the thread that constructs the
     * activity. msgNotifyData refreshes the adapter after payList changes.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            switch (message.what){
                case msgNotifyData:
                    adapter.notifyDataSetChanged();
                    break;
                case msgUpdateDate:
                    PlusMyLogUtils.ShowMsg("更新日期");
                    updateDateText();
                    break;
            }
            return false;
        }
    });

    /**
     * Both carNo and cardId must be non-empty. The time range is widened to whole days, from
     * 00:00:00 on startDate to 23:59:59 on endDate.
     */
    private void requestPayList() {
        if(!carNo.equals("") && !cardId.equals("")){
            loading = true;
            presenter.queryCarPayHistory(AjjyPlusCarPayListActivity.this,
                userInfo.getToken(), houseInfo.getCommunityCode(),
                userInfo.getPhone(), carNo, cardId,
                pageIndex, pageSize, startDate + " 00:00:00",
                endDate + " 23:59:59");
        }else{
            PlusMyLogUtils.ToastMsg(this,"车辆信息为空...");
        }
    }

    /**
     * loading is cleared first so that the next bottom scroll can request again. totalCount is
     * refreshed from each successful response, and its rows are appended to payList.
     */
    @Override
    public void showCarPay(PlusCarBean<PlusCarDataBean<PlusCarPayBean>> payResult) {
        loading = false;
        PlusMyLogUtils.ShowMsg("获取车辆信息成功:");
        if(payResult != null){
            if(payResult.isStatus()){
                totalCount = payResult.getData().getCount();
                if(payResult.getData().getResult().size() > 0){
                    payList.addAll(payResult.getData().getResult());
                    HandleUtils.sendHandle(handler,msgNotifyData,"");
                }else{
                    PlusMyLogUtils.ToastMsg(AjjyPlusCarPayListActivity.this, "没有数据...");
                }
            }else{
                PlusMyLogUtils.ToastMsg(this, payResult.getMsg());
            }
        }else{
            PlusMyLogUtils.ToastMsg(this, "未查询到相关数据...");
        }
    }

    /**
     * If a request was in flight, pageIndex is moved back so the next loadNextPage asks for the
     * same page again. For example, a failed page 3 leaves pageIndex at 2.
     */
    @Override
    public void showErrorCode(int code, String msg) {
        if (loading) {
            loading = false;
            pageIndex--;
        }
        PlusMyLogUtils.ShowMsg("记录失败：" + msg + code);
        PlusMyLogUtils.ToastMsg(this, msg);
    }

}
