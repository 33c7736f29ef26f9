/*
 * Shows the cached user's cars in a list and, for a tapped car, opens an options dialog that
 * routes to entry and exit records, payment records, payment, or the monthly-fee pages. init runs
 * initTitleBar and then initData, which reads the cached user and house objects, builds
 * PlusCarQueryAdapter over carInfoList and asks CarListPresenter for one page of cars. The
 * presenter answers through showCarInfo or showErrorCode; showCarInfo appends to carInfoList and
 * signals handler, which refreshes the adapter. Each navigation button in the dialog reads
 * carInfoList by adapter position, so the list and the adapter must stay in step.
 */
package com.welbefen.ajjyplusproperty.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.plus.data.ParkCarApiImpl;
import app.contract.model.ParkCarListModel;
import app.car.presenter.CarListPresenter;
import app.mvp.view.CarInfoView;

import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplusproperty.adapter.PlusCarQueryAdapter;
import com.welbefen.ajjyplusproperty.databinding.ActivityAjjyPlusCarQueryBinding;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.PlusCarBean;
import com.an.common.bean.PlusCarDataBean;
import com.an.common.bean.PlusCarInfoBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.HandleUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆查询
 */
@Route(value = "home/AjjyPlusCarQueryActivity")
public class AjjyPlusCarQueryActivity extends BaseMvpActivity<ParkCarListModel, CarInfoView, CarListPresenter>
        implements CarInfoView, PlusCarQueryAdapter.OnItemClickListener{
    private ActivityAjjyPlusCarQueryBinding binding;
    private UserInfoBean userInfo = null;
    private HouseInfoBean houseInfo = null;
    /**
     * Page number and size are sent as strings; nothing here changes them, so requestCarList
     * always asks for the first page of ten.
     */
    private String pageNum = "1";
    private String pageSize = "10";
    private PlusCarQueryAdapter adapter = null;
    /**
     * Null until initData creates it; the adapter is built over this list object, and showCarInfo
     * adds to it in place rather than replacing it, so only a notify is needed afterwards.
     */
    private List<PlusCarInfoBean> carInfoList = null;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityAjjyPlusCarQueryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    //初始化视图
    private void initViews(){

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
    public CarListPresenter createPresenter() {
        return new CarListPresenter();
    }

    @Override
    public ParkCarListModel createModel() {
        return new ParkCarApiImpl();
    }

    @Override
    public CarInfoView createView() {
        return this;
    }

    @Override
    public void showErrorCode(int error, String msg) {
        // Logs the message together with the error code, but the toast shows only the message
        // text.
        PlusMyLogUtils.ShowMsg("获取车辆信息失败:"+msg+";"+error);
        PlusMyLogUtils.ToastMsg(this, msg);
    }

    @Override
    public void showCarInfo(PlusCarBean<PlusCarDataBean<PlusCarInfoBean>> bean) {
        PlusMyLogUtils.ShowMsg("获取车辆信息成功:");
        if(bean!=null){
            if(bean.isStatus()){
                // Results are appended to the rows already held, and the refresh is sent only when
                // at least one car came back; an empty result leaves the list unchanged and just
                // shows a toast.
                if(bean.getData().getResult().size()>0){//有车辆
                    carInfoList.addAll(bean.getData().getResult());

                    HandleUtils.sendHandle(handler,refreshWhat,"");
                }
                else{
                    PlusMyLogUtils.ToastMsg(this, "没有数据...");
                }

            }
            else{
                PlusMyLogUtils.ToastMsg(this, bean.getMsg());
            }

        }
        else{
            PlusMyLogUtils.ToastMsg(this,"未查询到相关数据...");
        }
    }

    /**
     * Message code shared by the sender in showCarInfo and the switch in handler; a message with
     * any other what does nothing.
     */
    private final int refreshWhat = 10001;
    /**
     * Created while the activity is constructed on the main thread, so it binds to the main Looper
     * and notifyDataSetChanged runs on the UI thread whichever thread sent the message.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what){
                case refreshWhat:
                    adapter.notifyDataSetChanged();
                    break;
            }
            // Returning false lets Handler go on to its own handleMessage, which is not overridden
            // here, so nothing more happens.
            return false;
        }
    });

    public void goBack(){
        finish();
    }

    private void initTitleBar(){
        binding.plusPropertyHead.centerText.setText("车辆选择");

        binding.plusPropertyHead.leftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

    }

    private void initData(){
        userInfo = UserInfoBean.getInstance(this);
        houseInfo = HouseInfoBean.getInstance(this);

        // Must exist before the adapter below is built over it and before requestCarList, because
        // showCarInfo adds into it.
        carInfoList = new ArrayList<>();

        //设置数据源
        adapter = new PlusCarQueryAdapter(this,carInfoList);
        //设置回调
        adapter.setOnItemClickListener(this);

        //设置布局样式
        binding.plusCarQueryRecycler.setLayoutManager(new LinearLayoutManager(this));
        //设置适配器
        binding.plusCarQueryRecycler.setAdapter(adapter);

        // Sends a single request; the cars arrive later through showCarInfo, or a failure through
        // showErrorCode.
        requestCarList();
    }

    private void requestCarList(){
        // Needs userInfo and houseInfo already loaded by initData: the token and phone come from
        // the user, the community code from the house.
        presenter.queryParkCarList2(AjjyPlusCarQueryActivity.this,
                userInfo.getToken(),
                userInfo.getPhone(),
                houseInfo.getCommunityCode(),
                pageNum,
                pageSize);
    }

    @Override
    public void init() {
        presenter.release();
        //加载页面基础控件
        initViews();
        //初始化标题栏
        initTitleBar();
        //数据展示及加载
        initData();
    }

    @Override
    public void onItemClick(View v, int position) {
        PlusMyLogUtils.ShowMsg("选择:"+position);
        // position comes from the adapter and is used directly as an index into carInfoList.
        showOptionsDialog(position);
    }

    /**
     * This static helper and the two below only forward to the matching instance method on the
     * given activity; the dialog's button listeners call them with the outer activity.
     */
    private static void openParkList(AjjyPlusCarQueryActivity activity,int position){
        activity.openParkListPage(position);
    }

    //出入场记录页面
    private void openParkListPage(int position){
        // Passes the whole car bean under the key PlusCarResultBean; the payment-record page below
        // receives it under the same key.
        Router.build("home/AjjyPlusCarParkListActivity")
                .with("PlusCarResultBean", carInfoList.get(position))
                .go(AjjyPlusCarQueryActivity.this);
    }

    private static void openPayList(AjjyPlusCarQueryActivity activity,int position){
        activity.openPayListPage(position);
    }

    //缴费记录页面
    private void openPayListPage(int position){
        Router.build("home/AjjyPlusCarPayListActivity")
                .with("PlusCarResultBean", carInfoList.get(position))
                .go(AjjyPlusCarQueryActivity.this);
    }

    private static void startPay(AjjyPlusCarQueryActivity activity,int position){
        activity.openPayPage(position);
    }

    //缴费页面
    private void openPayPage(int position){
        // Sends three separate fields instead of the bean, looking up carInfoList.get(position)
        // again for each one.
        Router.build("home/AjjyPlusCarPayActivity")
                .with("ltdCode", carInfoList.get(position).getLtdCode())
                .with("parkCode", carInfoList.get(position).getParkCode())
                .with("carNo", carInfoList.get(position).getCarNo())
                .go(AjjyPlusCarQueryActivity.this);
    }

    /**
     * position is the adapter position; each button looks up carInfoList.get(position) when it is
     * clicked, not when the dialog is built.
     */
    private void showOptionsDialog(int position){
        final Dialog dialog;
        dialog = new Dialog(AjjyPlusCarQueryActivity.this, R.style.BottomDialogThemeBottom);// dialog框样式
        //设置自定义布局
        View view = View.inflate(AjjyPlusCarQueryActivity.this, R.layout.dialog_plus_car_query, null);
        //绑定布局
        dialog.setContentView(view);
        //获取布局属性
        Window window = dialog.getWindow();
        //对齐方式
        window.setGravity(Gravity.CENTER);
        //动画
        window.setWindowAnimations(R.style.main_menu_animStyle);
        //设置屏幕宽高 也可设置宽度属性达到全屏效果
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // These views are looked up on the dialog after setContentView, so each id must exist in
        // dialog_plus_car_query for the listener setup below to work.
        TextView dialogCarQueryInOut = dialog.findViewById(R.id.dialog_plus_car_in_out);
        TextView dialogCarQueryPayHistory = dialog.findViewById(R.id.dialog_plus_car_pay_history);
        TextView dialogCarQueryCancel = dialog.findViewById(R.id.dialog_plus_car_cancel);
        TextView dialogCarQueryPayAction = dialog.findViewById(R.id.dialog_plus_car_pay_action);
        TextView dialogCarQueryPayMonth = dialog.findViewById(R.id.dialog_plus_car_pay_month);
        TextView dialogCarQueryPayMonthHistory = dialog.findViewById(R.id.dialog_plus_car_pay_month_history);

        //出入场记录
        dialogCarQueryInOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openParkList(AjjyPlusCarQueryActivity.this,position);
                // Navigation starts first and the dialog is dismissed after it; every action
                // button below follows the same order.
                dialog.dismiss();
            }
        });

        //缴费记录
        dialogCarQueryPayHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPayList(AjjyPlusCarQueryActivity.this, position);
                dialog.dismiss();
            }
        });

        //支付缴费
        dialogCarQueryPayAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startPay(AjjyPlusCarQueryActivity.this, position);
                dialog.dismiss();
            }
        });

        //月缴费
        dialogCarQueryPayMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Monthly-fee pages get the same three fields as openPayPage, but the route is
                // built inline here instead of through a static helper.
                Router.build("home/AjjyPlusCarMonthExpenseActivity")
                        .with("carNo",carInfoList.get(position).getCarNo())
                        .with("ltdCode",carInfoList.get(position).getLtdCode())
                        .with("parkCode",carInfoList.get(position).getParkCode())
                        .go(AjjyPlusCarQueryActivity.this);
                dialog.dismiss();
            }
        });

        //月缴费历史
        dialogCarQueryPayMonthHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.build("home/AjjyPlusCarMonthExpenseListActivity")
                        .with("carNo",carInfoList.get(position).getCarNo())
                        .with("ltdCode",carInfoList.get(position).getLtdCode())
                        .with("parkCode",carInfoList.get(position).getParkCode())
                        .go(AjjyPlusCarQueryActivity.this);
                dialog.dismiss();
            }
        });

        dialogCarQueryCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Skips showing while the activity is finishing, because a dialog needs a live activity
        // window to attach to.
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();

        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending refresh message so notifyDataSetChanged cannot run after the activity
        // is destroyed.
        if(handler!=null)
            handler.removeCallbacksAndMessages(null);
    }
}
