/*
 * Lets a resident book vehicle entry for a visitor: the name and plate are typed, while the date
 * and time range come from two picker dialogs. Each dialog resets the shared year, month, day or
 * hour and minute fields to the current moment when it opens. Its wheels overwrite those fields as
 * they scroll, and its confirm button formats them into the date or time text view. Submitting
 * checks the four texts in order, then hands them to the presenter with the user's token, phone
 * and community code. A created booking is forwarded to the detail page with type create, and this
 * form then closes.
 */
package com.welbefen.ajjyplusbluetooth.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.bluetooth.model.VisitorCarModel;
import app.bluetooth.mvp.impl.VisitorCarModelImpl;
import app.bluetooth.presenter.VisitorCarPresenter;
import app.bluetooth.view.VisitorCarView;

import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplusbluetooth.databinding.ActivityAjjyPlusVisitorCarBinding;
import com.an.base.view.PlusCalendarView;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.PlusVisitorCarBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 访客约车
 */
@Route("visitor/AjjyPlusVisitorCarActivity")
public class AjjyPlusVisitorCarActivity extends BaseMvpActivity<VisitorCarModel, VisitorCarView, VisitorCarPresenter> implements VisitorCarView {

    public ActivityAjjyPlusVisitorCarBinding binding;

    public UserInfoBean userInfoBean = null; // 用户数据
    public HouseInfoBean houseInfoBean = null; // 房屋数据

    /**
     * Read from the intent extras. It is not shown on screen; it is only logged on submit and
     * passed on to the detail page.
     */
    public String title = ""; // 界面title
    /**
     * These defaults are replaced with today's date each time the date picker opens. The reset
     * stores unpadded text such as 5, while wheel listeners store padded text such as 05.
     */
    public String year = "2021";
    public String month = "1";
    public String day = "1";
    /**
     * Empty until the time picker first opens, which fills all four fields with the current hour
     * and minute.
     */
    public String startHour = "";
    public String startMin = "";
    public String endHour = "";
    public String endMin = "";

    public String openTime = "00:00";
    public String closeTime = "00:00";


    /**
     * The date and time text views act as buttons that open the pickers, and the header's right
     * icon opens the booking list.
     */
    private void bindListeners() {
        binding.openHeadBinding.headTopCenterText.setText("访客约车");
        binding.openHeadBinding.headTopLeftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
        binding.sureQrCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitVisitorCar();
            }
        });
        binding.carData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDatePicker(AjjyPlusVisitorCarActivity.this);
            }
        });
        binding.carTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTimePicker(AjjyPlusVisitorCarActivity.this);
            }
        });
        binding.openHeadBinding.headTopRightImg.setImageResource(R.drawable.plus_visitor_detail);
        binding.openHeadBinding.headTopRightImg.setVisibility(View.VISIBLE);
        binding.openHeadBinding.headTopRightImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openVisitorCarList();
            }
        });
    }

    /**
     * Each static setter below writes one picker field on the given activity and returns the
     * stored value. The wheel listeners call them with the wheel's current text.
     */
    public static String setYear(AjjyPlusVisitorCarActivity activity, String year) {
        activity.year = year;
        return activity.year;
    }

    public static String setMonth(AjjyPlusVisitorCarActivity activity, String month) {
        activity.month = month;
        return activity.month;
    }

    public static String setDay(AjjyPlusVisitorCarActivity activity, String day) {
        activity.day = day;
        return activity.day;
    }

    /**
     * openDatePicker, onDateConfirmed and their time counterparts only forward to the private
     * instance methods, giving the anonymous listeners a static entry point.
     */
    public static void openDatePicker(AjjyPlusVisitorCarActivity activity) {
        activity.showDatePicker();
    }

    public static void onDateConfirmed(AjjyPlusVisitorCarActivity activity) {
        activity.refreshDateText();
    }

    public static void openTimePicker(AjjyPlusVisitorCarActivity activity) {
        activity.showTimePicker();
    }

    public static void onTimeConfirmed(AjjyPlusVisitorCarActivity activity) {
        activity.refreshTimeRangeText();
    }

    public static String setStartHour(AjjyPlusVisitorCarActivity activity, String time) {
        activity.startHour = time;
        return activity.startHour;
    }

    public static String setStartMinute(AjjyPlusVisitorCarActivity activity, String time) {
        activity.startMin = time;
        return activity.startMin;
    }

    public static String setEndHour(AjjyPlusVisitorCarActivity activity, String time) {
        activity.endHour = time;
        return activity.endHour;
    }

    public static String setEndMinute(AjjyPlusVisitorCarActivity activity, String time) {
        activity.endMin = time;
        return activity.endMin;
    }

    /**
     * Builds a fresh centred dialog on every call, so wheel positions never carry over from an
     * earlier opening.
     */
    private void showDatePicker() {
        final Dialog dialog = new Dialog(AjjyPlusVisitorCarActivity.this, R.style.BottomDialogTheme);
        View view = View.inflate(AjjyPlusVisitorCarActivity.this, R.layout.plus_dialog_select_data, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.main_menu_animStyle);

        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The wheels are looked up on the dialog after setContentView, so these ids must exist in
        // the inflated layout.
        PlusCalendarView year = dialog.findViewById(R.id.year);
        PlusCalendarView month = dialog.findViewById(R.id.month);
        PlusCalendarView day = dialog.findViewById(R.id.day);

        // 年
        List<String> yearList = new ArrayList<>();
        List<String> monthList = new ArrayList<>();
        List<String> dayList = new ArrayList<>();

        // 当前日期
        Calendar cal = Calendar.getInstance();
        int currentYear = cal.get(Calendar.YEAR);
        // Resetting to today here means a date picked earlier and then cancelled is discarded.
        // Confirming without scrolling yields today's date.
        this.year = String.valueOf(currentYear);
        this.month = String.valueOf(cal.get(Calendar.MONTH) + 1);
        this.day = String.valueOf(cal.get(Calendar.DATE));

        // Offers only this year and next, so index 0 below is always the current year.
        for (int i = currentYear; i <= currentYear + 1; i++) {
            yearList.add(i + "");
        }
        for (int i = 1; i <= 12; i++) {
            monthList.add(padTwoDigits(i + ""));
        }
        // The day list holds 01 through 31 regardless of month. Index i holds value i+1, which is
        // why the selection below subtracts one.
        for (int i = 1; i <= 31; i++) {
            dayList.add(padTwoDigits(i + ""));
        }

        year.setData(yearList);
        month.setData(monthList);
        day.setData(dayList);

        year.setSelected(0);
        // Example: month 3 and day 7 select indexes 3-1=2 and 7-1=6, which are the entries 03 and
        // 07.
        month.setSelected(Integer.parseInt(this.month) - 1);
        day.setSelected(Integer.parseInt(this.day) - 1);

        year.setOnSelectListener(new PlusCalendarView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                // Stores the wheel text, which is already padded, such as 08. refreshDateText pads
                // again, but a two-character string passes through unchanged.
                setYear(AjjyPlusVisitorCarActivity.this, text);
            }
        });

        month.setOnSelectListener(new PlusCalendarView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                setMonth(AjjyPlusVisitorCarActivity.this, text);
            }
        });

        day.setOnSelectListener(new PlusCalendarView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                setDay(AjjyPlusVisitorCarActivity.this, text);
            }
        });

        // 设置事件
        dialog.findViewById(R.id.dialog_plus_top_sure_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The date text is written only on confirm. Cancel leaves the date view as it was,
                // even though the fields may already have changed.
                onDateConfirmed(AjjyPlusVisitorCarActivity.this);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.dialog_plus_top_cancel_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (!isFinishing()) {
            // 当前Activity正在关闭时不显示Dialog
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }


    /**
     * Built the same way as the date picker, with four wheels for the start and end hour and
     * minute.
     */
    private void showTimePicker() {
        final Dialog dialog = new Dialog(AjjyPlusVisitorCarActivity.this, R.style.BottomDialogTheme);
        View view = View.inflate(AjjyPlusVisitorCarActivity.this, R.layout.plus_dialog_select_time, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.main_menu_animStyle);

        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        PlusCalendarView startHour = dialog.findViewById(R.id.start_hour);
        PlusCalendarView startMin = dialog.findViewById(R.id.start_minute);
        PlusCalendarView endHour = dialog.findViewById(R.id.end_hour);
        PlusCalendarView endMin = dialog.findViewById(R.id.end_minute);

        List<String> hourList = new ArrayList<>();
        List<String> minList = new ArrayList<>();

        // 当前时间
        Calendar cal = Calendar.getInstance();
        // Start and end both default to the current time, stored unpadded. For example, at 9:05
        // the hour fields hold 9 and the minute fields hold 5.
        this.startHour = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
        this.startMin = String.valueOf(cal.get(Calendar.MINUTE));
        this.endHour = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
        this.endMin = String.valueOf(cal.get(Calendar.MINUTE));

        // Hours run 00 to 23 inclusive, which is 24 entries. Minutes run 00 to 59.
        for (int i = 0; i <= 23; i++) {
            hourList.add(padTwoDigits(i + ""));
        }
        for (int i = 0; i <= 59; i++) {
            minList.add(padTwoDigits(i + ""));
        }

        startHour.setData(hourList);
        startMin.setData(minList);
        endHour.setData(hourList);
        endMin.setData(minList);

        // The index equals the value because the lists start at 00, so hour 9 selects entry 09 and
        // minute 5 selects entry 05.
        startHour.setSelected(Integer.parseInt(this.startHour));
        startMin.setSelected(Integer.parseInt(this.startMin));
        endHour.setSelected(Integer.parseInt(this.endHour));
        endMin.setSelected(Integer.parseInt(this.endMin));

        startHour.setOnSelectListener(new PlusCalendarView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                setStartHour(AjjyPlusVisitorCarActivity.this, text);
            }
        });

        startMin.setOnSelectListener(new PlusCalendarView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                setStartMinute(AjjyPlusVisitorCarActivity.this, text);
            }
        });

        endHour.setOnSelectListener(new PlusCalendarView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                setEndHour(AjjyPlusVisitorCarActivity.this, text);
            }
        });

        endMin.setOnSelectListener(new PlusCalendarView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                setEndMinute(AjjyPlusVisitorCarActivity.this, text);
            }
        });


        // 设置事件
        dialog.findViewById(R.id.dialog_plus_top_sure_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // As with the date picker, the range text changes only on confirm.
                onTimeConfirmed(AjjyPlusVisitorCarActivity.this);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.dialog_plus_top_cancel_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (!isFinishing()) {
            // 当前Activity正在关闭时不显示Dialog
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }


    @Override
    public VisitorCarModel createModel() {
        return new VisitorCarModelImpl();
    }

    @Override
    public VisitorCarView createView() {
        return this;
    }

    @Override
    public VisitorCarPresenter createPresenter() {
        return new VisitorCarPresenter();
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void init() {
        // The user and house beans must be loaded before any submit, since createVisitorCar2 reads
        // their token, phone and community code.
        presenter.release();
        // 获取用户数据
        userInfoBean = UserInfoBean.getInstance(getApplicationContext());
        houseInfoBean = HouseInfoBean.getInstance(getApplicationContext());
        initPlaceholder();
        bindListeners();
        readIntentTitle();
    }

    private void initPlaceholder() {

    }


    public void onVisitorCarRefresh() {

    }

    @Override
    public void initContentView(Bundle bundle) {
        binding = ActivityAjjyPlusVisitorCarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public void closeActivity() {
        finish();
    }

    /**
     * Routes with the application context, and this form stays open underneath the list.
     */
    public void openVisitorCarList() {
        Router.build("visitor/AjjyPlusVisitorCarListActivity").go(AjjyPlusVisitorCarActivity.this.getApplicationContext());
    }

    /**
     * Checks name, plate, date and time in that order and stops at the first empty one with a
     * toast. Date and time stay empty until their picker has been confirmed at least once.
     */
    public void submitVisitorCar() {
        PlusMyLogUtils.ShowMsg("生成" + title);

        // 如果姓名为空提示数据内容为空
        String guestName = binding.nameEditMsg.getText().toString().trim();
        if (guestName.equals("")) {
            PlusMyLogUtils.ToastMsg(AjjyPlusVisitorCarActivity.this.getApplicationContext(), "访客姓名不能为空...");
            return;
        }
        // 如果车牌号为空提示数据内容为空
        String carNumber = binding.carEditMsg.getText().toString().trim();
        if (carNumber.equals("")) {
            PlusMyLogUtils.ToastMsg(AjjyPlusVisitorCarActivity.this.getApplicationContext(), "车牌号码不能为空...");
            return;
        }
        // 如果有效日期为空提示数据内容为空
        String date = binding.carData.getText().toString().trim();
        if (date.equals("")) {
            PlusMyLogUtils.ToastMsg(AjjyPlusVisitorCarActivity.this.getApplicationContext(), "有效日期不能为空...");
            return;
        }
        // 如果有效时间为空提示数据内容为空
        String time = binding.carTime.getText().toString().trim();
        if (time.equals("")) {
            PlusMyLogUtils.ToastMsg(AjjyPlusVisitorCarActivity.this.getApplicationContext(), "有效时间段不能为空...");
            return;
        }

        // Sends the strings exactly as displayed, for example a date in yyyy-MM-dd form and a time
        // such as 09:05-17:30.
        presenter.createVisitorCar2(AjjyPlusVisitorCarActivity.this, userInfoBean.getToken(), userInfoBean.getPhone(), houseInfoBean.getCommunityCode(), carNumber, guestName, date, time);
    }

    @Override
    public void showError(String message) {
        PlusMyLogUtils.ShowMsg("约车失败:" + message);
        PlusMyLogUtils.ToastMsg(this, message);
    }

    @Override
    public void showEmpty() {
        // An empty result closes the form.
        finish();
    }

    @Override
    public void showMessage(String m) {

    }

    /**
     * On success, the booking bean, the title and the type create are passed to the detail page,
     * which chooses how to display them from that type. This form then finishes, so Back skips
     * past it.
     */
    @Override
    public void showVisitorCar(PlusVisitorCarBean plusVisitorCarBean) {
        Router.build("visitor/AjjyPlusVisitorCarDetailActivity").with("PlusVisitorCarBean", plusVisitorCarBean).with("title", title).with("type", "create").go(AjjyPlusVisitorCarActivity.this.getApplicationContext());
        finish();
    }

    // 显示所选日期
    private void refreshDateText() {
        PlusMyLogUtils.ShowMsg("选择年份==" + year + month + day);

        // With month 3 and day 07, padTwoDigits gives 03 and 07, so the text reads year-03-07.
        String selectDate = year + "-" + padTwoDigits(month) + "-" + padTwoDigits(day);
        binding.carData.setText(selectDate);

    }

    // 显示所选时间段
    private void refreshTimeRangeText() {
        PlusMyLogUtils.ShowMsg("选择时间段==" + startHour + startMin + endHour + endMin);

        // Example: start 9 and 5 with end 17 and 30 become 09:05-17:30.
        String timeRange = padTwoDigits(startHour) + ":" + padTwoDigits(startMin) + "-" + padTwoDigits(endHour) + ":" + padTwoDigits(endMin);
        binding.carTime.setText(timeRange);

    }

    // 读取传递过来的数据
    private void readIntentTitle() {
        // title becomes null when the bundle exists but lacks the extra. The header keeps its
        // fixed text in every case.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                this.title = bundle.getString("title");
                binding.openHeadBinding.headTopCenterText.setText("访客约车");
            }
        }
    }

    // 补齐两位位数，不足两位补0
    private String padTwoDigits(String str) {
        // Prepends one zero whenever the length is not exactly two. For example, 5 gives 05, 12
        // stays 12, and an empty string gives 0.
        if (str.length() != 2) {
            return "0" + str;
        } else {
            return str;
        }
    }
}
