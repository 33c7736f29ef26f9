/*
 * Shows a list of visitor car records for the current user and opens a detail screen when a row is
 * tapped. init reads the user and house singletons, then initViews builds the adapter over carList
 * and immediately asks the presenter for the first page. The presenter answers through
 * showVisitorCars, showError or showEmpty. New records are appended to carList, and the adapter
 * refresh goes through handler as a refreshWhat message. carList is the same instance the adapter
 * holds, so it must exist before any result arrives.
 */
package com.welbefen.ajjyplusbluetooth.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bluetooth.mvp.impl.CarListModelImpl;
import app.bluetooth.model.VisitorCarListModel;
import app.bluetooth.presenter.VisitorCarRecordPresenter;
import app.bluetooth.view.VisitorCarListView;

import com.welbefen.ajjyplusbluetooth.adapter.PlusVisitorCarListAdapter;
import com.welbefen.ajjyplusbluetooth.databinding.ActivityAjjyPlusVisitorCarListBinding;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.PlusVisitorCarListBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.HandleUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

@Route(value = "visitor/AjjyPlusVisitorCarListActivity")
public class AjjyPlusVisitorCarListActivity extends BaseMvpActivity<VisitorCarListModel, VisitorCarListView, VisitorCarRecordPresenter> implements VisitorCarListView, PlusVisitorCarListAdapter.PlusVisitorCarItemListener {
    public ActivityAjjyPlusVisitorCarListBinding binding;
    public UserInfoBean userInfo = null;
    public HouseInfoBean houseInfo = null;
    /**
     * pageNum and pageSize go unchanged into the fetch in loadCars; 0 and 50 request the first 50
     * records.
     */
    public int pageNum = 0;
    public int pageSize = 50;
    public PlusVisitorCarListAdapter adapter = null;
    public List<PlusVisitorCarListBean> carList = null;
    /**
     * Message code that the handler callback matches before telling the adapter its data changed.
     */
    public final int refreshWhat = 10001;
    /**
     * The Handler binds to the looper of the thread that constructs the activity, so the callback
     * runs there. Returning false lets the Handler's own handleMessage run too, and a plain
     * Handler does nothing in it.
     */
    public Handler handler = new Handler(new Handler.Callback() {


        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == refreshWhat) {
                adapter.notifyDataSetChanged();
            }
            return false;
        }
    });

    @Override
    public VisitorCarRecordPresenter createPresenter() {
        return new VisitorCarRecordPresenter();
    }

    @Override
    public VisitorCarListModel createModel() {
        return new CarListModelImpl();
    }

    @Override
    public VisitorCarListView createView() {
        return this;
    }

    @Override
    public void init() {
        presenter.release();
        // These must be set before initViews, because initViews calls loadCars, which reads the
        // token and phone from userInfo.
        userInfo = UserInfoBean.getInstance(getApplicationContext());
        houseInfo = HouseInfoBean.getInstance(getApplicationContext());
        initExtras();
        initViews();
        initData();
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // initViews and every later callback dereference binding, so it has to be assigned before
        // they run.
        binding = ActivityAjjyPlusVisitorCarListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private void initExtras() {

    }

    private void initViews() {
        binding.openHeadBinding.headTopCenterText.setText("访客约车");
        binding.openHeadBinding.headTopLeftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        // The adapter receives this exact list, so addAll in showVisitorCars becomes visible once
        // the adapter is notified.
        carList = new ArrayList<>();
        adapter = new PlusVisitorCarListAdapter(this, carList);
        adapter.setListener(this);
        binding.visitorCarList.setLayoutManager(new LinearLayoutManager(this));
        binding.visitorCarList.setAdapter(adapter);
        // The request is issued only after the adapter is attached, so results have a list and
        // view to land in.
        loadCars();
    }

    private void initData() {

    }

    private void loadCars() {
        presenter.fetchVisitorCarRecords(this, userInfo.getToken(), userInfo.getPhone(), pageNum, pageSize);
    }

    /**
     * An empty answer from the presenter closes the screen instead of showing an empty state.
     */
    @Override
    public void showEmpty() {
        finish();
    }


    public void goBack() {
        finish();
    }

    @Override
    public void showVisitorCars(List<PlusVisitorCarListBean> cars) {
        if (cars.size() > 0) {
            carList.addAll(cars);
            HandleUtils.sendHandle(handler, refreshWhat, "");
        } else {
            PlusMyLogUtils.ToastMsg(this, "未查询到相关的数据...");
        }
    }

    @Override
    public void showError(String e) {
        PlusMyLogUtils.ShowMsg("失败:" + e);
        PlusMyLogUtils.ToastMsg(this, "失败:" + e);
    }

    public void onComplete() {

    }

    @Override
    public void showMessage(String str) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Returns true when offset plus visible extent reaches the total range, and false for a null
     * view. For example, offset 900, extent 300 and range 1200 give true, while offset 800 gives
     * false.
     */
    private boolean isScrolledToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;

        int scrollOffset = recyclerView.computeVerticalScrollOffset();
        int scrollExtent = recyclerView.computeVerticalScrollExtent();
        int scrollRange = recyclerView.computeVerticalScrollRange();

        return scrollOffset + scrollExtent >= scrollRange;
    }

    @Override
    public void onItemClick(View view, int position) {
        PlusMyLogUtils.ShowMsg("点击位置:" + position);
        // The size check avoids get on an empty list, and position must lie within carList. The
        // tapped bean is passed to the detail route together with a title and the type "history".
        if (carList.size() > 0) {
            Router.build("visitor/AjjyPlusVisitorCarDetailActivity").with("PlusVisitorCarBean", carList.get(position)).with("title", "访客约车").with("type", "history").go(getApplicationContext());
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
