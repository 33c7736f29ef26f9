/*
 * Fetches month-card renewal parameters for one car and opens the renewal page in a WebView. init
 * sets the title bar, then loadCarInfo reads the user and house singletons plus the ltdCode,
 * parkCode and carNo extras and asks the presenter to load the card. The presenter reports back
 * through MonthCardPayView. On success showMonthCardPay builds the page URL from the returned bean
 * and the three stored codes. On failure showMessage logs and toasts the message.
 */
package com.welbefen.ajjyplusproperty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import app.contract.model.CarMonthCardModel;

import com.welbefen.ajjyplusproperty.databinding.ActivityAjjyPlusCarMonthExpenseBinding;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.PlusCarMonthCardBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import app.car.presenter.CarMonthCardPresenter;
import app.mvp.view.MonthCardPayView;
import app.plus.data.CarMonthCardApiImpl;

@Route(value = "home/AjjyPlusCarMonthExpenseActivity")
public class AjjyPlusCarMonthExpenseActivity extends BaseMvpActivity<CarMonthCardModel, MonthCardPayView, CarMonthCardPresenter>
    implements MonthCardPayView
{
    public ActivityAjjyPlusCarMonthExpenseBinding binding;

    public UserInfoBean userInfo = null;
    public HouseInfoBean houseInfo = null;

    /**
     * These three codes default to "" so a missing extra is sent to the presenter and appended to
     * the URL as an empty value, never as "null".
     */
    public String ltdCode = "";
    public String parkCode = "";
    public String carNo = "";

    @Override
    public void showLoading() {
        finish();
    }

    public void onComplete() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 初始化所有的View
     */
    @Override
    public void init()
    {
        this.presenter.release();
        this.setupEmpty();
        setupTitleBar();

        loadCarInfo();
    }

    private void loadCarInfo()
    {
        userInfo = UserInfoBean.getInstance(this);
        houseInfo = HouseInfoBean.getInstance(this);

        Intent intent = getIntent();
        if(intent != null)
        {
            // Each extra is read twice, once for the null test and once to store it; a null keeps
            // the "" default.
            if(intent.getStringExtra("ltdCode") != null)
            {
                ltdCode = intent.getStringExtra("ltdCode");
            }
            if(intent.getStringExtra("parkCode") != null)
            {
                parkCode = intent.getStringExtra("parkCode");
            }
            if(intent.getStringExtra("carNo") != null)
            {
                carNo = intent.getStringExtra("carNo");
            }
        }

        // The token and phone come from UserInfoBean, the community code from HouseInfoBean. Both
        // are fetched just above, and the request uses the codes already read from the intent.
        this.presenter.loadCarMonthCard(this, userInfo.getToken(), carNo, houseInfo.getCommunityCode(), ltdCode, parkCode, userInfo.getPhone());

    }

    //标题栏
    private void setupTitleBar()
    {
        binding.propertyHead.centerText.setText("月租续费");
        binding.propertyHead.leftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClick();
            }
        });
    }

    @Override
    public void onLoading() {

    }

    /**
     * 初始化布局xml
     */
    @Override
    public void initContentView(Bundle savedInstanceState)
    {
        binding = ActivityAjjyPlusCarMonthExpenseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void showMessage(String message)
    {
        // The log line carries a failure prefix, while the toast shows the raw message using the
        // application context.
        PlusMyLogUtils.ShowMsg("失败：" + message);
        PlusMyLogUtils.ToastMsg(getApplicationContext(), message);
    }

    private void setupEmpty()
    {

    }

    //返回事件处理
    public void onBackClick()
    {
        finish();
    }

    @Override
    public CarMonthCardModel createModel() {
        return new CarMonthCardApiImpl();
    }

    @Override
    public MonthCardPayView createView() {
        return this;
    }

    @Override
    public CarMonthCardPresenter createPresenter() {
        return new CarMonthCardPresenter();
    }

    //请求成功，加载续费网页
    @Override
    public void showMonthCardPay(PlusCarMonthCardBean bean)
    {
        PlusMyLogUtils.ShowMsg("成功...");

        // Success path: the bean carries the base URL, source, timestamp and signature that
        // loadWebPage needs.
        loadWebPage(bean);
    }

    //加载网页
    private void loadWebPage(PlusCarMonthCardBean bean)
    {
        WebSettings webSettings = binding.webView.getSettings();
        // Enabled before loadUrl so the renewal page's scripts run on its first load.
        webSettings.setJavaScriptEnabled(true);

        StringBuffer urlBuffer = new StringBuffer();
        // "?" is always added and no value is URL-encoded. For example, base "B", ltdCode "L1",
        // parkCode "P2" and carNo "C3" give
        // "B?ltd_code=L1&park_code=P2&car_no=C3&from=…&timestamp=…&sign=…".
        urlBuffer.append(bean.getUrl()).append("?ltd_code=").append(ltdCode)
                .append("&park_code=").append(parkCode).append("&car_no=").append(carNo)
                .append("&from=").append(bean.getFrom()).append("&timestamp=").append(bean.getTimestamp())
                .append("&sign=").append(bean.getSign());

        // The ltd, park and car values appended above are the fields stored by loadCarInfo, so the
        // page gets the same codes as the request that produced the signature.
        binding.webView.loadUrl(urlBuffer.toString());
    }
}
