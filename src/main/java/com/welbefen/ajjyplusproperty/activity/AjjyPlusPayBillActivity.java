/*
 * Shows the unpaid bills and their total for the house passed in the intent extra houseDetailData,
 * and routes to bill detail, bill history and a payment description page. init runs initTitleBar
 * before initData, so the room-number title set in initData replaces the fixed title. initData
 * builds the adapter over billList and, when a house is present, asks UnpaidBillPresenter for the
 * unpaid bills. The answer arrives in showPayBillResult, which fills in the total and billList and
 * signals handler to refresh the adapter.
 */
package com.welbefen.ajjyplusproperty.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.plus.data.PayBillApiImpl;
import app.contract.model.PayBillModel;
import app.car.presenter.UnpaidBillPresenter;
import app.mvp.view.PayBillResultView;

import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplusproperty.adapter.PlusPayBillListAdapter;
import com.welbefen.ajjyplusproperty.databinding.ActivityAjjyPlusPayBillBinding;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.PlusPayBillBean;
import com.an.common.bean.PlusPayBillResultBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.HandleUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 缴费账单列表
 */
@Route(value = "pay/AjjyPlusPayBillActivity")
public class AjjyPlusPayBillActivity extends BaseMvpActivity<PayBillModel, PayBillResultView, UnpaidBillPresenter>
    implements PayBillResultView, PlusPayBillListAdapter.OnItemClickListener {
    //定义ViewBinding对象
    private ActivityAjjyPlusPayBillBinding binding;

    private UserInfoBean userInfo = null;
    private HouseInfoBean houseInfo = null;

    private PlusPayBillListAdapter adapter = null;
    /**
     * Created in initData; the adapter is built over this list object, and showPayBillResult adds
     * to it in place.
     */
    private List<PlusPayBillBean> billList = null;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        //通过inflate函数初始化binding对象
        binding = ActivityAjjyPlusPayBillBinding.inflate(getLayoutInflater());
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
    public UnpaidBillPresenter createPresenter() {
        return new UnpaidBillPresenter();
    }

    @Override
    public PayBillModel createModel() {
        return new PayBillApiImpl();
    }

    @Override
    public PayBillResultView createView() {
        return this;
    }

    @Override
    public void showMessage(String msg) {
        PlusMyLogUtils.ShowMsg("失败："+msg);
        PlusMyLogUtils.ToastMsg(getApplicationContext(),msg);
    }

    @Override
    public void showPayBillResult(PlusPayBillResultBean result) {

        PlusMyLogUtils.ShowMsg("物业记录："+result.getTotal());
        // A total of zero or below shows the no-bill layout and leaves the list untouched;
        // otherwise the total is shown as a plain number string and the bill details are appended
        // without clearing first.
        if(result.getTotal()>0){
            binding.plusPayNeedBillSumMoney.setText(""+result.getTotal());
            billList.addAll(result.getBillDetails());

            HandleUtils.sendHandle(handler,refreshWhat,"");
        }
        else{
            binding.plusPayNeedBillNoLay.setVisibility(View.VISIBLE);
        }

    }

    //初始化导航栏
    private void initTitleBar() {
        binding.plusPropertyHead.centerText.setText("缴费账单");

        //返回上一页事件
        binding.plusPropertyHead.leftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        binding.plusPropertyHead.rightImg.setImageResource(R.drawable.plus_security_list);
        binding.plusPropertyHead.rightImg.setVisibility(View.VISIBLE);
        //打开历史账单页面
        binding.plusPropertyHead.rightImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openHistoryBill();
            }
        });

        //说明事件
        binding.plusPayNeedBillSumAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDescribe();
            }
        });
    }

    //加载缴费账单等数据
    private void initData() {
        //获取本地保存的用户信息
        userInfo = UserInfoBean.getInstance(getApplicationContext());

        //初始化集合
        billList = new ArrayList<>();
        //设置数据源
        adapter = new PlusPayBillListAdapter(getApplicationContext(),billList);
        //设置回调
        adapter.setOnItemClickListener(this);

        //设置布局样式
        binding.plusPayNeedBillRecyclerList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        //设置适配器
        binding.plusPayNeedBillRecyclerList.setAdapter(adapter);

        //获取传递过来的数据
        if(getIntent()!=null){
            // Without this extra no request is made and the list stays empty.
            houseInfo = (HouseInfoBean) getIntent().getSerializableExtra("houseDetailData");
            //请求缴费详情列表
            if(houseInfo!=null){
                // Replaces the title that initTitleBar set earlier in init.
                binding.plusPropertyHead.centerText.setText("房号:"+houseInfo.getRoomCode());
                presenter.queryUnpaidBill(
                        AjjyPlusPayBillActivity.this,
                        userInfo.getToken(),
                        userInfo.getPhone(),
                        houseInfo.getCommunityCode(),
                        houseInfo.getRoomCode());
            }
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        PlusMyLogUtils.ShowMsg("选择："+position);

        // Opens the detail page in waitPay mode and passes the house together with the tapped
        // bill.
        Router.build("pay/AjjyPlusBillDetailActivity")
                .with("type","waitPay")
                .with("houseDetailData", houseInfo)
                .with("payBillDetailData", billList.get(position))
                .go(getApplicationContext());
    }

    //返回上一页
    public void goBack(){
        finish();
    }

    //打开历史账单页面
    public void openHistoryBill(){
        // Passes the same house on under the same key houseDetailData, which is where the history
        // page reads it from.
        Router.build("pay/AjjyPlusHistoryBillActivity")
                .with("houseDetailData", houseInfo)
                .go(getApplicationContext());
    }

    //打开缴费说明页面
    public void openDescribe(){
        // The title and page address are fixed here and do not depend on the house.
        Router.build("pay/AjjyPlusPayDescribeActivity")
                .with("title", "缴费说明")
                .with("url", "http://pay.example:8081/html/descripPayment.html")
                .go(getApplicationContext());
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
}
