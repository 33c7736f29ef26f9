/*
 * Lists a house's bills for one calendar year and lets the user choose another year from a dialog.
 * init runs initTitleBar, which sets year to the current year, before initData, which builds the
 * adapter over billList, reads the house from the intent extra houseDetailData and calls
 * loadBills. loadBills turns year into start and end timestamps and asks YearBillPresenter for
 * that range. The results come back in showPayBillYears, which replaces billList and signals
 * handler to refresh the adapter. Choosing a year and pressing confirm runs loadBills again with
 * the new year.
 */
package com.welbefen.ajjyplusproperty.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.plus.data.YearPayBillApiImpl;
import app.contract.model.YearPayBillModel;
import app.car.presenter.YearBillPresenter;
import app.mvp.view.PayBillYearView;

import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplusproperty.adapter.PlusPayBillHistoryAdapter;
import com.welbefen.ajjyplusproperty.databinding.ActivityAjjyPlusHistoryBillBinding;
import com.an.base.view.PlusCalendarView;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.PlusPayBillYearBean;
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
 * 历史账单列表
 */
@Route(value = "pay/AjjyPlusHistoryBillActivity")
public class AjjyPlusHistoryBillActivity extends BaseMvpActivity<YearPayBillModel, PayBillYearView, YearBillPresenter>
        implements PayBillYearView, PlusPayBillHistoryAdapter.OnItemClickListener {
    //定义ViewBinding对象
    private ActivityAjjyPlusHistoryBillBinding binding;
    /**
     * Default value only; initTitleBar overwrites it with the current year before the first
     * loadBills, and the year dialog changes it again.
     */
    private String year = "2021";
    /**
     * Built from the default year when the object is created; loadBills rebuilds both bounds
     * before every request, so these first values are never sent.
     */
    private String startTime =  year+"-01-01 00:00:00";
    private String endTime = year+"-12-31 23:59:59";

    private UserInfoBean userInfo = null;
    private HouseInfoBean houseInfo = null;

    private PlusPayBillHistoryAdapter adapter = null;
    private List<PlusPayBillYearBean> billList = null;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        //通过inflate函数初始化binding对象
        binding = ActivityAjjyPlusHistoryBillBinding.inflate(getLayoutInflater());
        //调用setContentView显示视图
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {

        presenter.release();

        //加载页面控件
        initViews();

        //初始化导航栏
        initTitleBar();

        //加载数据
        initData();
    }

    @Override
    public YearBillPresenter createPresenter() {
        return new YearBillPresenter();
    }

    @Override
    public YearPayBillModel createModel() {
        return new YearPayBillApiImpl();
    }

    @Override
    public PayBillYearView createView() {
        return this;
    }

    //初始化views
    private void initViews() {

    }

    @Override
    public void onLoading() {

    }

    public void dismissLoading() {

    }

    @Override
    public void showLoading() {
        finish();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {
        PlusMyLogUtils.ShowMsg("失败："+msg);
        PlusMyLogUtils.ToastMsg(getApplicationContext(),msg);
    }

    /**
     * 账单加载处理
     * @param bills
     */
    @Override
    public void showPayBillYears(List<PlusPayBillYearBean> bills) {
        PlusMyLogUtils.ShowMsg("物业记录："+bills.size());
        // Clears first so results for a new year replace the old rows instead of piling up; an
        // empty result still clears the list and shows the no-bill layout.
        billList.clear();

        if(bills.size()>0){
            billList.addAll(bills);
            binding.plusPayNeedBillNoLay.setVisibility(View.GONE);
        }
        else{
            PlusMyLogUtils.ToastMsg(getApplicationContext(),year+"年暂无账单信息");
            binding.plusPayNeedBillNoLay.setVisibility(View.VISIBLE);
        }

        // Sent in both branches, so the adapter also redraws after the list has been emptied.
        HandleUtils.sendHandle(handler,refreshWhat,"");
    }

    //初始化导航栏
    private void initTitleBar() {
        binding.plusPropertyHead.centerText.setText("历史账单");

        //返回上一页事件
        binding.plusPropertyHead.leftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        binding.plusPropertyHead.rightImg.setImageResource(R.drawable.plus_pay_search);
        binding.plusPropertyHead.rightImg.setVisibility(View.VISIBLE);
        //查询事件
        binding.plusPropertyHead.rightImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击弹出选择框

                showYearPicker();
            }
        });

        // Runs before initData, so the first loadBills queries the current year and not the
        // field's default.
        year = DateUtils.getCurrentTimeYear();
        PlusMyLogUtils.ShowMsg("默认年份:"+year);
    }

    //加载缴费账单等数据
    private void initData() {
        //获取本地保存的用户信息
        userInfo = UserInfoBean.getInstance(getApplicationContext());

        //初始化集合
        billList = new ArrayList<>();
        //设置数据源
        adapter = new PlusPayBillHistoryAdapter(getApplicationContext(),billList);
        //设置回调
        adapter.setOnItemClickListener(this);

        //设置布局样式
        binding.plusPayHistoryRecyclerList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        //设置适配器
        binding.plusPayHistoryRecyclerList.setAdapter(adapter);

        //获取传递过来的数据
        if(getIntent()!=null){
            // houseInfo comes only from this extra; if it is missing, loadBills sends no request
            // and the list stays empty.
            houseInfo = (HouseInfoBean) getIntent().getSerializableExtra("houseDetailData");

            //初始加载数据
            loadBills();
        }
    }

    private void loadBills(){
        // For a year Y the range runs from Y-01-01 00:00:00 to Y-12-31 23:59:59, covering the
        // whole year, and it is rebuilt on every call so it follows the dialog's choice.
        PlusMyLogUtils.ShowMsg("选择年份=="+year);
        //重新组装开始、结束时间
        startTime =  year+"-01-01 00:00:00";
        endTime = year+"-12-31 23:59:59";

        if(houseInfo!=null){
            //请求缴费详情列表
            presenter.queryYearPayBill(
                    AjjyPlusHistoryBillActivity.this,
                    userInfo.getToken(),
                    userInfo.getPhone(),
                    houseInfo.getCommunityCode(),
                    houseInfo.getRoomCode(),
                    startTime,
                    endTime);
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        PlusMyLogUtils.ShowMsg("选择："+position);

        // Opens the detail page in history mode with only the tapped bill, while the unpaid-bill
        // list opens the same page with type waitPay and also passes the house.
        Router.build("pay/AjjyPlusBillDetailActivity")
                .with("type","history")
                .with("payBillDetailData", billList.get(position))
                .go(getApplicationContext());
    }

    //返回上一页
    public void goBack(){
        finish();
    }

    /**
     * Message code matched by the switch in handler, which refreshes the adapter on the main
     * thread and ignores any other code.
     */
    private final int refreshWhat = 10001;
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what){
                case refreshWhat:
                    adapter.notifyDataSetChanged();
                    break;
            }
            return false;
        }
    });

    /**
     * 显示年份选择dialog
     */
    public void showYearPicker(){
        showYearPickerDialog();
    }

    public void showYearPickerDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //为Dialog创建视图
        View dialogView = getLayoutInflater().inflate(R.layout.plus_dialog_select_year, (ViewGroup) findViewById(R.id.defineDataDialog),false);
        builder.setView(dialogView);
        PlusCalendarView yearPicker = dialogView.findViewById(R.id.year);

        //可选年份为最近十年到今年
        List<String> years = new ArrayList<>();
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // year is reset to the current year each time the dialog opens, and it changes only when
        // onSelect reports another choice.
        this.year = String.valueOf(currentYear);
        // Covers currentYear-10 through currentYear inclusive, eleven entries, oldest first.
        for (int i = currentYear-10; i <= currentYear; i++) {
            years.add(i+"");
        }
        yearPicker.setData(years);
        yearPicker.setOnSelectListener(new PlusCalendarView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                String selectedYear = text;
                // Written as soon as the picker reports a choice, before confirm; pressing cancel
                // keeps the new value but starts no request.
                AjjyPlusHistoryBillActivity.this.year = selectedYear;
            }
        });

        //确认监听事件
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Only confirm sends a request, using whatever value year holds at that moment.
                loadBills();
            }
        });

        //取消监听事件
        builder.setNegativeButton("取消", null);

        builder.show();
    }

}
