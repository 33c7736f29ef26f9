/*
 * Fetches month-card renewal history parameters for one car and opens the record page in a
 * WebView. init sets the title bar, then loadCarInfo reads the user and house singletons and the
 * ltdCode, parkCode and carNo extras. It passes them to the presenter's loadCarMonthCardList. The
 * presenter answers through MonthCardView. showMonthCard builds the record page URL from the
 * returned bean and the stored codes, and showMessage logs and toasts a failure.
 */
package com.welbefen.ajjyplusproperty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import app.contract.model.CarMonthCardListModel;

import com.welbefen.ajjyplusproperty.databinding.ActivityAjjyPlusMonthExpenseListBinding;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.PlusCarMonthCardBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import app.car.presenter.CarMonthCardListPresenter;
import app.mvp.view.MonthCardView;
import app.plus.data.CarMonthCardListApiImpl;

@Route(value = "home/AjjyPlusCarMonthExpenseListActivity")
public class AjjyPlusCarMonthExpenseListActivity extends BaseMvpActivity<CarMonthCardListModel, MonthCardView, CarMonthCardListPresenter>
    implements MonthCardView
{
    public ActivityAjjyPlusMonthExpenseListBinding binding;
    public UserInfoBean userInfo = null;
    public HouseInfoBean houseInfo = null;

    /**
     * Defaulting to "" keeps missing extras from reaching the request or the URL as null.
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
            // A null extra leaves the "" default in place; each non-null value is read a second
            // time to store it.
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

        // Uses the same arguments, in the same order, as the renewal screen's request, but calls
        // the list presenter.
        this.presenter.loadCarMonthCardList(this, userInfo.getToken(), carNo, houseInfo.getCommunityCode(), ltdCode, parkCode, userInfo.getPhone());
    }

    //标题栏
    private void setupTitleBar()
    {
        binding.plusPropertyHead.centerText.setText("月租续费记录");
        binding.plusPropertyHead.leftImgLay.setOnClickListener(new View.OnClickListener() {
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
        binding = ActivityAjjyPlusMonthExpenseListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void showMessage(String message)
    {
        // The prefix goes only into the log; the user sees the bare message in a toast.
        PlusMyLogUtils.ShowMsg("失败：" + message);
        PlusMyLogUtils.ToastMsg(getApplicationContext(), message);
    }

    private void setupEmpty(){

    }

    //返回事件处理
    public void onBackClick()
    {
        finish();
    }

    @Override
    public CarMonthCardListModel createModel() {
        return new CarMonthCardListApiImpl();
    }

    @Override
    public MonthCardView createView() {
        return this;
    }

    @Override
    public CarMonthCardListPresenter createPresenter() {
        return new CarMonthCardListPresenter();
    }

    //请求成功，加载记录网页
    @Override
    public void showMonthCard(PlusCarMonthCardBean bean)
    {
        // Reached when the list request succeeds; the bean supplies the signed URL parts.
        PlusMyLogUtils.ShowMsg("成功...");

        loadWebPage(bean);
    }

    //加载网页
    private void loadWebPage(PlusCarMonthCardBean bean)
    {
        WebSettings webSettings = binding.plusCarPayMonthListWeb.getSettings();
        // JavaScript is switched on before loading so the record page can run its scripts.
        webSettings.setJavaScriptEnabled(true);

        StringBuffer urlBuffer = new StringBuffer();
        // No value is URL-encoded and "?" is always added. For example, base "U", ltdCode "A",
        // parkCode "B" and carNo "C" give
        // "U?ltd_code=A&park_code=B&car_no=C&from=…&timestamp=…&sign=…".
        urlBuffer.append(bean.getUrl()).append("?ltd_code=").append(ltdCode)
                .append("&park_code=").append(parkCode).append("&car_no=").append(carNo)
                .append("&from=").append(bean.getFrom()).append("&timestamp=").append(bean.getTimestamp())
                .append("&sign=").append(bean.getSign());

        binding.plusCarPayMonthListWeb.loadUrl(urlBuffer.toString());
    }
}
