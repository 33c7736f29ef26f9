/*
 * Confirms a membership payment and hands it to WeChat through its open SDK. init reads the member
 * uuid from the intent and registers the WeChat API. Pressing confirm disables the button and asks
 * the presenter for an order keyed by phone, uuid and token. showMemberPayResult copies the
 * returned fields into a PayReq and sends it to the WeChat app. onResume counts visits: the first
 * resume only bumps resumeCount, and any later one sets the member-update flag, routes to the home
 * screen and finishes.
 */
package com.welbefen.ajjyplusproperty.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.contract.model.MemberPayModel;
import app.car.presenter.MemberPayPresenter;
import app.mvp.view.MemberPayResultView;
import app.plus.data.PlusMemberPayApiImpl;

import com.welbefen.ajjyplusproperty.databinding.ActivityPlusMemberPayModelBinding;
import com.an.common.bean.PlusMemberPayResultBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.PlusMyLogUtils;
import com.an.common.utils.PlusUpdateUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

@Route(value = "pay/PlusMemberPayModelActivity")
public class PlusMemberPayModelActivity extends BaseMvpActivity<MemberPayModel, MemberPayResultView, MemberPayPresenter> implements MemberPayResultView {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public ActivityPlusMemberPayModelBinding binding;
    public IWXAPI wxApi;
    /**
     * Stays empty when the intent carries no uuid, and is then sent to fetchWeChatOrder as is.
     */
    public String uuid = "";
    public UserInfoBean userInfo = null;
    /**
     * Tells the first resume, right after launch, apart from later ones, such as a return from the
     * payment app.
     */
    public int resumeCount = 0;

    @Override
    public MemberPayModel createModel() {
        return new PlusMemberPayApiImpl();
    }

    @Override
    public MemberPayResultView createView() {
        return this;
    }

    @Override
    public MemberPayPresenter createPresenter() {
        return new MemberPayPresenter();
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityPlusMemberPayModelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {
        presenter.onViewDetach();
        initListeners();

        initViews();
        // The uuid is only read when confirm is pressed, so reading it after the views are wired
        // is enough.
        readIntent();

        initWechat();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The click handler disables confirm, so each resume re-enables it to allow a retry.
        binding.plusMemberModelSureBtn.setEnabled(true);
        // Example: at launch resumeCount is 0, so it becomes 1 and the screen stays. When the user
        // comes back from WeChat it is 1, so the flag is set and the app goes home. Any second
        // resume does this, whatever caused the pause.
        if (resumeCount <= 0){
            PlusMyLogUtils.ShowMsg("会员加1...");
            resumeCount++;
        }else{
            PlusUpdateUtils.plusUpdateMember = true;
            PlusMyLogUtils.ShowMsg("会员跳转首页...");
            Router.build("home/AjjyPlusMainActivity").go(getApplicationContext());
            finish();
        }
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this,message,Toast.LENGTH_LONG).show();
        binding.plusMemberModelSureBtn.setEnabled(true);
    }

    @Override
    public void showLoading() {
        finish();
    }

    @Override
    public void hideLoading() {
    }

    public void onComplete() {
    }

    private void initListeners(){

    }

    private void initViews(){
        userInfo = UserInfoBean.getInstance(getApplicationContext());
        binding.plusMemberPayModelHead.centerText.setText("支付方式");
        binding.plusMemberPayModelHead.leftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        binding.plusMemberModelSureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling blocks a second order request from repeated taps until showMessage or
                // onResume turns the button back on.
                binding.plusMemberModelSureBtn.setEnabled(false);
                requestPay();
            }
        });
    }

    private void requestPay(){
        PlusMyLogUtils.ToastMsg(getApplicationContext(),"支付中...");
        // Phone and token come from the cached user loaded in initViews.
        presenter.fetchWeChatOrder(this,userInfo.getPhone(),uuid,userInfo.getToken());
    }

    private void initWechat(){
        wxApi = WXAPIFactory.createWXAPI(this,APP_ID,true);
        wxApi.registerApp(APP_ID);
    }

    public void goBack(){
        finish();
    }

    private void readIntent(){
        if (getIntent() != null){
            // The extra must be a String, or absent; any other Serializable type fails the cast.
            String id = (String)getIntent().getSerializableExtra("uuid");
            if (id != null){
                uuid = id;
            }
        }
    }

    @Override
    public void showMemberPayResult(PlusMemberPayResultBean resultBean) {
        // A null result is dropped silently, and confirm stays disabled until the next resume.
        if (resultBean != null){
            PlusMyLogUtils.ShowMsg("拉取订单成功，跳转微信支付...");
            sendWechatPay(resultBean);
        }
    }

    private void sendWechatPay(PlusMemberPayResultBean resultBean){
        PayReq req = new PayReq();
        req.appId = resultBean.getAppid();
        req.partnerId = resultBean.getPartnerid();
        req.prepayId = resultBean.getPrepayid();
        req.packageValue = resultBean.getPackageValue();
        req.nonceStr = resultBean.getNoncestr();
        req.timeStamp = resultBean.getTimestamp();
        req.sign = resultBean.getSign();
        // If initWechat has not created wxApi, the request is dropped.
        if (wxApi != null){
            wxApi.sendReq(req);
        }
    }
}
