/*
 * Lists the user's houses and opens the bill page for the house that is tapped. initData reads the
 * stored user and house info, binds an adapter over houseList, and asks the presenter for the
 * house list using the user's phone and token. showHouses refills houseList in place and posts
 * refreshMsgId to refreshHandler, which calls notifyDataSetChanged on the handler's looper thread.
 * onHouseClick sends the house at the tapped position to "pay/AjjyPlusPayBillActivity" under the
 * key "houseDetailData".
 */
package com.welbefen.ajjyplusproperty.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.car.presenter.HouseListPresenter;
import app.contract.model.PayHouseModel;
import app.mvp.view.HouseListView;
import app.plus.data.PayHouseApiImpl;

import com.welbefen.ajjyplusproperty.adapter.PlusPayHouseListAdapter;
import com.welbefen.ajjyplusproperty.databinding.ActivityAjjyPlusPayHouseListBinding;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.HandleUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

@Route(value = "pay/AjjyPlusPayHouseListActivity")
public class AjjyPlusPayHouseListActivity extends BaseMvpActivity<PayHouseModel, HouseListView, HouseListPresenter> implements HouseListView, PlusPayHouseListAdapter.HouseClickListener {

    public ActivityAjjyPlusPayHouseListBinding binding;

    /*用户详情*/
    public UserInfoBean userInfo = null;
    /*房屋详情*/
    public HouseInfoBean houseInfo = null;

    public PlusPayHouseListAdapter adapter = null;
    /**
     * initData hands this list to the adapter. showHouses only clears and refills it and never
     * reassigns the field, so the adapter and onHouseClick keep working on the same list object.
     */
    public List<HouseInfoBean> houseList = new ArrayList<>();

    /*设置Presenter,主要用于创建Presenter*/
    @Override
    public HouseListPresenter createPresenter() {
        return new HouseListPresenter();
    }

    /*设置Model,主要用于创建Model*/
    @Override
    public PayHouseModel createModel() {
        return new PayHouseApiImpl();
    }

    /*设置View,主要用于创建View*/
    @Override
    public HouseListView createView() {
        return this;
    }

    /*添加刷新内容*/
    public final int refreshMsgId = 10001;
    /**
     * Built when the activity is constructed, so it is tied to the looper of the thread that
     * created the activity. Returning false lets the Handler's own handleMessage run after this
     * callback.
     */
    public Handler refreshHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case refreshMsgId:
                    // Depends on initData having created adapter before any refresh message
                    // arrives.
                    adapter.notifyDataSetChanged();
                    break;
            }
            return false;
        }
    });

    /*列表错误显示*/
    @Override
    public void showMessage(String msg) {
        PlusMyLogUtils.ShowMsg("、失败:" + msg);
        PlusMyLogUtils.ToastMsg(getApplicationContext(), msg);
    }

    @Override
    public void showHouses(List<HouseInfoBean> data) {
        PlusMyLogUtils.ShowMsg("成功:" + data.size());
        // An empty result leaves the list as it was and sends no refresh. For example, a first
        // response with 0 houses keeps the list empty.
        if (data.size() > 0) {
            houseList.clear();
            houseList.addAll(data);
            // The refresh goes through the handler rather than being made directly, so the adapter
            // is notified on the handler's thread.
            HandleUtils.sendHandle(refreshHandler, refreshMsgId, "");
        }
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
        binding = ActivityAjjyPlusPayHouseListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /*关闭页面*/
    @Override
    public void showLoading() {
        finish();
    }


    /*不做任何事件*/
    public void onReset() {

    }

    /*不做任何事件*/
    private void setupNothing() {

    }

    /*按钮初始化*/
    private void initViews() {
        /*头控件*/
        binding.plusPropertyHead.centerText.setText("选择房屋");
        /*返回*/
        binding.plusPropertyHead.leftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
    }

    /*主数据加载*/
    private void initData() {
        // userInfo must be set before the adapter is built and before the request, because both
        // read its phone number.
        userInfo = UserInfoBean.getInstance(getApplicationContext());
        houseInfo = HouseInfoBean.getInstance(getApplicationContext());

        adapter = new PlusPayHouseListAdapter(getApplicationContext(), houseList, userInfo.getPhone());
        //设置点击事件
        adapter.setHouseClickListener(this);
        binding.plusPayHouseRecyclerList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.plusPayHouseRecyclerList.setAdapter(adapter);

        /*房屋列表请求*/
        presenter.queryPayHouseList(AjjyPlusPayHouseListActivity.this, this.userInfo.getPhone(), this.userInfo.getToken());
    }

    /*初始化页面类*/
    @Override
    public void init() {
        presenter.release();
	/*不做任何事件*/
        setupNothing();
        /*事件监听*/
        initViews();

        /*主数据加载*/
        initData();
    }

    /*跳转缴费账单*/
    @Override
    public void onHouseClick(View view, int position) {
        PlusMyLogUtils.ShowMsg("跳转缴费账单界面,点击：" + position);
        // position indexes houseList, the same list the adapter displays, so the tapped row sends
        // its own HouseInfoBean.
        Router.build("pay/AjjyPlusPayBillActivity")
                .with("houseDetailData", houseList.get(position))
                .go(getApplicationContext());
    }

    /*关闭活动*/
    public void finishActivity() {
        finish();
    }

}
