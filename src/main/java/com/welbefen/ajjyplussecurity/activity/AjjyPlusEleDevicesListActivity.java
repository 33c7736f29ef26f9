/*
 * Lists the hosts the current user may open for the house, and on tap routes to the elevator
 * screen with the chosen device's code. init loads the user and house singletons, then sets up the
 * RecyclerView, which issues a single queryOpenableHosts request with no paging. showDoorList
 * replaces the list contents and refreshes the adapter through the handler's updateMessage.
 * showMessage logs and toasts any text the presenter sends.
 */
package com.welbefen.ajjyplussecurity.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.mvp.model.ElevatorCountApiImpl;
import app.elevator.model.DeviceOnlineModel;
import app.elevator.presenter.DoorHostPresenter;
import app.mvp.view2.DeviceDoorView;

import com.welbefen.ajjyplussecurity.adapter.PlusEleDeviceListAdapter;
import com.welbefen.ajjyplussecurity.databinding.ActivityAjjyPlusEleDevicesListBinding;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.PlusDeviceOnlineDoorBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.HandleUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/** 主机列表 */
@Route("home/AjjyPlusEleDevicesListActivity")
public class AjjyPlusEleDevicesListActivity
        extends BaseMvpActivity<DeviceOnlineModel, DeviceDoorView, DoorHostPresenter>
        implements DeviceDoorView, PlusEleDeviceListAdapter.OnItemClickListener {

    public ActivityAjjyPlusEleDevicesListBinding binding;

    public UserInfoBean userInfo = null;
    public HouseInfoBean houseInfo = null;
    public PlusEleDeviceListAdapter adapter = null;
    public List<PlusDeviceOnlineDoorBean> devices = null;

    public int pageNum = 0;
    public int pageSize = 20;
    public int total = -1;

    /**
     * The only message code the handler reacts to.
     */
    public final int updateMessage = 10001;

    @Override
    public void init() {
        presenter.release();
        userInfo = UserInfoBean.getInstance(this);
        houseInfo = HouseInfoBean.getInstance(this);
        initData();
        initTitleBar();
        initRecyclerView();
    }

    private void initData() {}

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityAjjyPlusEleDevicesListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears pending refresh messages so none reach the adapter after the activity is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public DoorHostPresenter createPresenter() {
        return new DoorHostPresenter();
    }

    @Override
    public DeviceOnlineModel createModel() {
        return new ElevatorCountApiImpl();
    }

    @Override
    public DeviceDoorView createView() {
        return this;
    }

    @Override
    public void onRefresh() {
        finish();
    }

    @Override
    public void onFinish() {}

    @Override
    public void onLoading() {}

    @Override
    public void hideLoading() {}

    /**
     * On updateMessage the adapter is notified. Returning false lets Handler also run its own
     * handleMessage.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case updateMessage:
                    adapter.notifyDataSetChanged();
                    break;
            }
            return false;
        }
    });

    private void initRecyclerView() {
        // The list must exist before the request below, because showDoorList fills it when the
        // result arrives.
        devices = new ArrayList<>();
        adapter = new PlusEleDeviceListAdapter(this, devices);
        adapter.setListener(this);
        binding.elevatorDeviceRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.elevatorDeviceRecycler.setAdapter(adapter);
        // Arguments are the token, community code, room code and phone, in that order, and the
        // request is issued once per init.
        presenter.queryOpenableHosts(this,userInfo.getToken(), houseInfo.getCommunityCode(), houseInfo.getRoomCode(), userInfo.getPhone());
    }

    private void initTitleBar() {
        binding.headBinding.topCenterText.setText("选择电梯位置");
        binding.headBinding.topLeftImgLay.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackClick();
                    }
                });
    }

    public void onBackClick() {
        finish();
    }

    @Override
    public void showDoorList(List<PlusDeviceOnlineDoorBean> list) {
        PlusMyLogUtils.ShowMsg("查询可以开门主机列表成功===");
        // A null or empty result leaves the current rows untouched. A non-empty result replaces
        // them wholly, so a repeated response does not duplicate rows.
        if (list != null) {
            PlusMyLogUtils.ShowMsg("查询可以开门主机列表成功===" + list.size());
            if (list.size() > 0) {
                devices.clear();
                devices.addAll(list);
                HandleUtils.sendHandle(handler, updateMessage, "");
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        // Every presenter message is both logged and shown as a toast.
        PlusMyLogUtils.ShowMsg("记录："+msg);
        PlusMyLogUtils.ToastMsg(this,msg);
    }

    @Override
    public void onItemClick(View view, int position) {
        PlusMyLogUtils.ShowMsg("选择呼叫的电梯："+position);
        Router.build("home/AjjyPlusElevatorActivity")
                .with("deviceCode", devices.get(position).getDeviceCode())
                .go(this);
    }
}
