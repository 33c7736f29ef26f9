/*
 * Shows the current room's member bills in a list and opens a payment detail screen for a tapped
 * bill. init sets up the title bar first, then initViews loads the cached user and house info,
 * attaches an adapter over the bills list and asks the presenter for bills. Results come back
 * through showMemberBills, which replaces the list contents and sends a refresh code to the
 * handler so the adapter redraws. Tapping an item routes to the detail page with that bill and
 * closes this screen.
 */
package com.welbefen.ajjyplusproperty.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.contract.model.MemberBillModel;
import app.car.presenter.MemberBillPresenter;
import app.mvp.view.MemberBillView;
import app.plus.data.PlusMemberBillApiImpl;

import com.welbefen.ajjyplusproperty.adapter.PlusMemberPayListAdapter;
import com.welbefen.ajjyplusproperty.databinding.ActivityPlusMemberPayListBinding;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.PlusMemberBillResultBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.HandleUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

@Route(value = "pay/PlusMemberPayListActivity")
public class PlusMemberPayListActivity extends BaseMvpActivity<MemberBillModel, MemberBillView, MemberBillPresenter> implements MemberBillView, PlusMemberPayListAdapter.OnItemClickListener {

    /**
     * Inflated in initContentView; initTitleBar and initViews both dereference it, so inflation
     * has to happen before they run.
     */
    public ActivityPlusMemberPayListBinding binding;
    public UserInfoBean userInfo = null;
    public HouseInfoBean houseInfo = null;
    public PlusMemberPayListAdapter adapter = null;
    /**
     * Handed to the adapter in initViews; showMemberBills changes its contents in place with clear
     * and addAll rather than assigning a new list.
     */
    public List<PlusMemberBillResultBean> bills = null;

    /**
     * Message code the handler turns into an adapter refresh; showMemberBills sends it after
     * filling bills.
     */
    public final int refreshMessageWhat = 10001;
    /**
     * Built with the constructing thread's looper, so the refresh runs on that thread; any other
     * message code is ignored.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            switch (message.what){
                case refreshMessageWhat:{
                    adapter.notifyDataSetChanged();
                    break;
                }
                default:{
                    break;
                }
            }
            // Returning false also lets the Handler's own handleMessage run, which does nothing
            // here because the Handler is not subclassed.
            return false;
        }
    });

    @Override
    public MemberBillModel createModel() {
        return new PlusMemberBillApiImpl();
    }

    @Override
    public MemberBillView createView() {
        return this;
    }

    @Override
    public MemberBillPresenter createPresenter() {
        return new MemberBillPresenter();
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityPlusMemberPayListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {
        presenter.onViewDetach();
        initListeners();

        // initViews ends by querying bills, so the title bar is ready before any result can
        // arrive.
        initTitleBar();
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null){
            // A null token removes every pending message, so a queued refresh cannot reach the
            // adapter after the screen is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PlusMyLogUtils.ShowMsg("会员列表界面...onResume");
        refreshList();
    }

    private void refreshList(){

    }

    private void queryBills(){
        // Needs userInfo and houseInfo, which initViews loads just before calling this; the answer
        // arrives through showMemberBills.
        presenter.queryRoomMemberBills(this,houseInfo.getCommunityCode(),houseInfo.getCommunityCode(),houseInfo.getRoomCode(),
                userInfo.getPhone(),userInfo.getToken());
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void showMessage(String message) {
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
        houseInfo = HouseInfoBean.getInstance(getApplicationContext());

        bills = new ArrayList<>();
        adapter = new PlusMemberPayListAdapter(getApplicationContext(),bills);
        adapter.setOnItemClickListener(this);
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.recyclerList.setAdapter(adapter);

        // Runs only after the adapter is attached, so showMemberBills always has an adapter to
        // refresh.
        queryBills();
    }

    private void initTitleBar(){
        binding.propertyHead.centerText.setText("会员账单");

        binding.propertyHead.leftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
    }

    public void goBack(){
        finish();
    }

    @Override
    public void showMemberBills(List<PlusMemberBillResultBean> list) {
        PlusMyLogUtils.ShowMsg("会员缴费列表:");
        // Null and empty results show different toasts and leave bills untouched; with 3 bills
        // already shown and an empty reply, the 3 stay on screen.
        if (list != null){
            if (list.size() > 0){
                bills.clear();
                bills.addAll(list);
                // Refreshes through the handler instead of calling notifyDataSetChanged directly.
                HandleUtils.sendHandle(handler,refreshMessageWhat,"");
            }else{
                PlusMyLogUtils.ToastMsg(this,"没有查询到相关数据...");
            }
        }else{
            PlusMyLogUtils.ToastMsg(this,"未查询到相关数据...");
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        PlusMyLogUtils.ShowMsg("跳转缴费账单支付界面,点击："+position);
        // position indexes bills, the same list the adapter draws. Finishing after routing means
        // back from the detail page does not return here.
        Router.build("pay/PlusMemberPayDetailActivity").with("PlusMemberBillResultBean",bills.get(position)).go(getApplicationContext());
        finish();
    }
}
