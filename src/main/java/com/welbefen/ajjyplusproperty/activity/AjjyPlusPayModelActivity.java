/*
 * Pays one bill through WeChat and then confirms the result with the server. initContentView
 * registers the WeChat API and a broadcast receiver, and init reads the bill, house and user when
 * the intent type is "waitPay". Tapping the confirm button disables it and asks the presenter for
 * a WeChat order; showWeChatPayResult turns the returned fields into a PayReq and sends it to
 * WeChat. The outcome comes back as a broadcast carrying errCode, and "0" triggers a status query.
 * showPayStatus then sets payResultState, which decides whether closing the page opens the home
 * screen.
 */
package com.welbefen.ajjyplusproperty.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.car.presenter.OrderPayPresenter;
import app.contract.model.PayStatusModel;
import app.mvp.view.PayStatusView;
import app.plus.data.PayStatusApiImpl;

import com.welbefen.ajjyplusproperty.databinding.ActivityAjjyPlusPayModelBinding;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.PlusPayBillBean;
import com.an.common.bean.PlusPayStatusPayBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.bean.WeChatPayResultBean;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

@Route(value = "pay/AjjyPlusPayModelActivity")
public class AjjyPlusPayModelActivity extends BaseMvpActivity<PayStatusModel, PayStatusView, OrderPayPresenter> implements PayStatusView {
    public ActivityAjjyPlusPayModelBinding binding;

    /*APPID：微信 申请认证的APPID*/
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /*微信API实例*/
    public IWXAPI wxApi;

    /*账单、房屋、用户信息*/
    public PlusPayBillBean payBill = null;
    /**
     * These stay null unless the type extra is "waitPay". requestPayment and the receiver call
     * methods on userInfo and payBill, so this page has to be opened with that type and a bill.
     */
    public HouseInfoBean houseInfo = null;
    public UserInfoBean userInfo = null;

    /*设置Presenter,主要用于创建Presenter*/
    @Override
    public OrderPayPresenter createPresenter() {
        return new OrderPayPresenter();
    }

    /*设置Model,主要用于创建Model*/
    @Override
    public PayStatusModel createModel() {
        return new PayStatusApiImpl();
    }

    /*设置View,主要用于创建View*/
    @Override
    public PayStatusView createView() {
        return this;
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /*实例化View,主要用于创建初始化View*/
    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityAjjyPlusPayModelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        /*注册微信*/
        registerWxApi();
        /*注册广播*/
        registerPayReceiver();
    }

    /*初始化页面类*/
    @Override
    public void init() {
        presenter.onViewDetach();
        /*不做任何事件*/
        setupNothing();
        /*事件监听*/
        initListeners();

        initData();
    }


    private void initData() {
        Intent intent = getIntent();
        if (intent == null)
            return;

        Bundle extras = intent.getExtras();
        // type starts as "", so missing extras fall through the check below without calling equals
        // on null.
        String type = "";
        if (extras != null) {
            type = extras.getString("type", "");
        }
        if (type.equals("waitPay")) {
            // These extra names match the ones AjjyPlusPaySubmitActivity.goToPayModel sends.
            payBill = (PlusPayBillBean) getIntent().getSerializableExtra("payBillDetailData");
            houseInfo = (HouseInfoBean) getIntent().getSerializableExtra("houseDetailData");
            userInfo = UserInfoBean.getInstance(getApplicationContext());

            if (payBill != null) {
                PlusMyLogUtils.ShowMsg("账单id:" + payBill.getId());
            }
        }
    }

    /*不做任何事件*/
    public void onReset() {

    }

    /*不做任何事件*/
    private void setupNothing() {

    }

    /*按钮初始化*/
    private void initListeners() {
        /*头控件*/
        binding.plusPropertyHead.centerText.setText("支付方式");
        /*返回*/
        binding.plusPropertyHead.leftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        // The button is disabled on click. It is enabled again by showMessage, by a broadcast with
        // a non-zero errCode, or by showPayStatus with a state other than 1. showError does not
        // re-enable it.
        binding.plusPayModelSureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /*防止重复点击*/
                binding.plusPayModelSureBtn.setEnabled(false);
                /*请求支付*/
                requestPayment();
            }
        });

    }

    /**
     * Uses payBill.getId() as the bill to order. The presenter's answer arrives in
     * showWeChatPayResult, or in showMessage or showError.
     */
    private void requestPayment() {
        PlusMyLogUtils.ToastMsg(getApplicationContext(), "支付中...");
        /*账单微信请求*/
        presenter.createWeChatOrder(AjjyPlusPayModelActivity.this, this.userInfo.getToken(), this.userInfo.getPhone(), this.payBill.getId());

    }

    /**
     * 注册微信
     */
    private void registerWxApi() {
        /*注册到微信；
         * APPID：微信 申请认证的APPID
         * */
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
    }

    /*发送支付请求*/
    private void sendWxPayRequest(WeChatPayResultBean data) {
        // Copies the server's order fields one to one into the WeChat request. If wxApi is null,
        // nothing is sent.
        final PayReq req1 = new PayReq();
        req1.appId = data.getAppid();
        req1.partnerId = data.getPartnerid();
        req1.prepayId = data.getPrepayid();
        req1.packageValue = data.getPackageValue();
        req1.nonceStr = data.getNoncestr();
        req1.timeStamp = data.getTimestamp();
        req1.sign = data.getSign();
        if (wxApi != null) {
            wxApi.sendReq(req1);
        }
    }

    /*内部广播*/
    public PayStatusBroadcast payStatusReceiver = null;

    /**
     * This is a non-static inner class so it can reach binding, presenter and the activity's
     * fields. It is registered without a handler, so onReceive runs on the main thread and can
     * change views directly.
     */
    public class PayStatusBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PlusMyLogUtils.ShowMsg("接收广播消息:" + intent.getAction());
            // A broadcast without errCode does nothing. For example, "-2" re-enables and shows the
            // button and shows "取消支付...". "0" leaves the button disabled and queries the bill
            // status instead.
            String errCode = intent.getStringExtra("errCode");
            PlusMyLogUtils.ShowMsg("接收广播消息，状态码:" + errCode);
            /*操作处理*/
            if (errCode != null) {

                // Any code other than "0" means the user can try again, so the button becomes
                // clickable and visible.
                if (!errCode.equals("0")) {
                    binding.plusPayModelSureBtn.setEnabled(true);
                    binding.plusPayModelSureBtn.setVisibility(View.VISIBLE);
                    /*可点击按钮*/
                }

                if (errCode.equals("0")) {
                    PlusMyLogUtils.ShowMsg("如果支付成功重新查询支付状态:" + errCode);
        /*重新查询账单支付状态*/
                    presenter.queryPayStatus(AjjyPlusPayModelActivity.this, userInfo.getToken(), userInfo.getPhone(), payBill.getId());
                } else if (errCode.equals("-1")) {
                    PlusMyLogUtils.ToastMsg(AjjyPlusPayModelActivity.this, "支付错误/签名错误/未注册...");
                } else if (errCode.equals("-2")) {
                    PlusMyLogUtils.ToastMsg(AjjyPlusPayModelActivity.this, "取消支付...");
                } else {
                    PlusMyLogUtils.ToastMsg(AjjyPlusPayModelActivity.this, "其他错误...");
                }
            }
        }
    }

    private void registerPayReceiver() {
        if (payStatusReceiver == null) {
            /*实例化广播*/
            payStatusReceiver = new PayStatusBroadcast();
        }
        /*过滤器*/
        IntentFilter filter = new IntentFilter("AjjyPlusPayModelActivity.PayStatusBroadcast");
        // The filter matches only this exact action string, so the sender has to use the same
        // action name.
        registerReceiver(payStatusReceiver, filter);
        PlusMyLogUtils.ShowMsg("注册广播消息:");
    }

    /*事件*/
    public void goBack() {
        // Closing by the header button goes through showLoading, the same as the back key, so a
        // paid bill leads to the home route either way.
        showLoading();
    }

    /*返回键*/
    @Override
    public void onBackPressed() {
        // The default back handling finishes the activity first. showLoading still runs
        // afterwards, so a paid bill also opens the home screen.
        super.onBackPressed();
        showLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check skips unregistering if no receiver was registered. Setting the field to
        // null afterwards records that it is gone.
        if (payStatusReceiver != null) {
            /*注销广播*/
            unregisterReceiver(payStatusReceiver);
            payStatusReceiver = null;
            PlusMyLogUtils.ShowMsg("销毁广播消息:");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PlusMyLogUtils.ShowMsg("onResume显示可点击...");
    }

    /*错误显示*/
    @Override
    public void showMessage(String msg) {
        PlusMyLogUtils.ShowMsg("失败：" + msg);
        PlusMyLogUtils.ToastMsg(getApplicationContext(), msg);
        // Restores the button that the click disabled, so the user can retry after a failed order
        // request.
        binding.plusPayModelSureBtn.setEnabled(true);
    }

    @Override
    public void showError(String msg) {
        PlusMyLogUtils.ShowMsg("失败：" + msg);
        PlusMyLogUtils.ToastMsg(getApplicationContext(), msg);
    }


    /*用户微信请求，唤醒微信*/
    @Override
    public void showWeChatPayResult(WeChatPayResultBean data) {
        PlusMyLogUtils.ShowMsg("成功：" + data);
        // If data is null, no request is sent and the button stays disabled until another callback
        // enables it.
        if (data != null) {
            PlusMyLogUtils.ShowMsg("成功：" + data.getAppid());
            PlusMyLogUtils.ShowMsg("成功：" + data.getPackageValue());
            sendWxPayRequest(data);
        }
    }

    /**
     * 1 means the server reported the bill as paid, and 0 means anything else. Only showPayStatus
     * writes this field, and showLoading reads it.
     */
    public int payResultState = 0;

    /*支付结果判断操作*/
    @Override
    public void showPayStatus(PlusPayStatusPayBean data) {
        if (data != null) {
            int flag = data.getState();
            PlusMyLogUtils.ShowMsg("账单支付状态：" + flag);
            // For example, state 1 sets payResultState to 1 and hides the button. Any other state,
            // such as 0 or 2, resets payResultState to 0 and shows the button again.
            if (flag == 1) {
                /*账单支付成功*/
                payResultState = 1;
                Toast.makeText(getApplicationContext(), "账单已经支付成功...", Toast.LENGTH_LONG).show();
                /*设置不可点击*/
                binding.plusPayModelSureBtn.setEnabled(false);
                binding.plusPayModelSureBtn.setVisibility(View.GONE);
            } else {
                payResultState = 0;
                /*设置可点击*/
                binding.plusPayModelSureBtn.setEnabled(true);
                binding.plusPayModelSureBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /*关闭活动*/
    @Override
    public void showLoading() {
        /*根据支付状态操作：支付成功则返回首页*/
        if (payResultState == 1) {
            // After a confirmed payment, the page opens the home route and then closes itself.
            Router.build("home/AjjyPlusMainActivity").go(this);
            finish();
        } else {
            finish();
        }
    }


}
