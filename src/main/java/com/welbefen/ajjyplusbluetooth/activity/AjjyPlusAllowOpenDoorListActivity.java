/*
 * Activity that lists the door hosts the current user may open remotely and shows how many one-key
 * opens remain. init builds the header, binds an adapter to the shared doorList, then asks the
 * presenter for the open count and the host list using the stored user and house data. Results
 * come back through the OnlineDoorView callbacks below. A list result goes through refreshHandler,
 * which redraws the adapter. Tapping a row opens a confirm dialog whose open button sends a
 * remote-open request, and a success message fetches the count again.
 */
package com.welbefen.ajjyplusbluetooth.activity;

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

import app.bluetooth.data.OpenDoorModelImpl;
import app.bluetooth.model.DoorModel;
import app.bluetooth.presenter.DoorPresenter;
import app.bluetooth.view.OnlineDoorView;

import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplusbluetooth.adapter.PlusDeviceDoorListAdapter;
import com.welbefen.ajjyplusbluetooth.databinding.ActivityAjjyPlusAllowOpenDoorListBinding;
import com.an.base.view.PlusLoadingDialog;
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

/**
 * 允许开门的列表
 */
@Route("openDoor/AjjyPlusAllowOpenDoorListActivity")
public class AjjyPlusAllowOpenDoorListActivity extends BaseMvpActivity<DoorModel, OnlineDoorView, DoorPresenter> implements OnlineDoorView ,
        PlusDeviceDoorListAdapter.PlusDeviceItemListener {
    public UserInfoBean userInfo = null;
    public HouseInfoBean houseInfo = null;
    public PlusLoadingDialog loadingDialog = null;
    public PlusDeviceDoorListAdapter doorListAdapter = null;
    /**
     * The adapter gets this same list object, so new data is copied into it in place rather than
     * replacing the reference.
     */
    public List<PlusDeviceOnlineDoorBean> doorList = new ArrayList<>();
    public ActivityAjjyPlusAllowOpenDoorListBinding binding;
    /**
     * Being final and set from a constant, it is a compile-time constant and can serve as a case
     * label in refreshHandler.
     */
    public final int refreshWhat = 10001;
    /**
     * Built with the one-argument constructor, so it runs on the looper of the thread that creates
     * the activity.
     */
    public Handler refreshHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case refreshWhat : {
                    doorListAdapter.notifyDataSetChanged();
                    break;
                }
            }
            // Returning false lets the Handler also run its own handleMessage after this callback.
            return false;
        }
    });

    @Override
    public OnlineDoorView createView() {
        return this;
    }

    @Override
    public DoorPresenter createPresenter() {
        return new DoorPresenter();
    }

    @Override
    public DoorModel createModel() {
        return new OpenDoorModelImpl();
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityAjjyPlusAllowOpenDoorListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {
        presenter.release();
        initExtras();
        initViews();
        initList();
    }

    private void initExtras() {

    }

    private void initViews() {
        // 进度条
        loadingDialog = new PlusLoadingDialog(this);
        // 标题栏
        binding.plusOpenHead.headTopCenterText.setText("一键开门");
        binding.plusOpenHead.headTopLeftImgLay.setOnClickListener(v -> onBackClick());
        binding.plusOpenHead.headTopRightImg.setImageResource(R.drawable.plus_visitor_detail);
        binding.plusOpenHead.headTopRightImg.setVisibility(View.VISIBLE);
        binding.plusOpenHead.headTopRightImgLay.setOnClickListener(v -> openHistory());
    }

    private void initList() {
        // Both singletons must be loaded before the requests below, because every presenter call
        // reads the token, community code, room code and phone from them.
        userInfo = UserInfoBean.getInstance(getApplicationContext());
        houseInfo = HouseInfoBean.getInstance(getApplicationContext());
        doorListAdapter = new PlusDeviceDoorListAdapter(this, doorList);
        binding.plusAllowDoorRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.plusAllowDoorRecycler.setAdapter(doorListAdapter);
        // Registering the listener routes row taps to onItemClick.
        doorListAdapter.setListener(this);
        // 一键开门可用次数
        requestOpenCount();
        // 列表
        presenter.queryAllowDoorHosts(this, userInfo.getToken(), houseInfo.getCommunityCode(), houseInfo.getRoomCode(), userInfo.getPhone());
    }

    public void onBackClick() {
        finish();
    }

    public void openHistory() {
        Router.build("openDoor/PlusDeviceDoorHistoryActivity").go(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showEmpty() {
        // An empty result closes the screen instead of showing an empty list.
        finish();
    }

    public void onRequestFinished() {
    }

    @Override
    public void showOnlineDoors(List<PlusDeviceOnlineDoorBean> data) {
        PlusMyLogUtils.ShowMsg("查询可以开门主机列表成功===");
        // A null or empty result leaves the previously shown list as it is. Only a list with at
        // least one entry replaces the contents.
        if (data != null) {
            PlusMyLogUtils.ShowMsg("查询可以开门主机列表成功===" + data.size());
            if (data.size() > 0) {
                doorList.clear();
                doorList.addAll(data);
                // The redraw is sent through refreshHandler, which calls notifyDataSetChanged on
                // the adapter.
                HandleUtils.sendHandle(refreshHandler, refreshWhat, "");
            }
        }
    }

    @Override
    public void showOpenDoorError(String data) {
        PlusMyLogUtils.ShowMsg("开门失败..." + data);
        PlusMyLogUtils.ToastMsg(getApplicationContext(), data);
    }

    @Override
    public void showDoorListError(String data) {
        PlusMyLogUtils.ToastMsg(getApplicationContext(), data);
    }

    @Override
    public void showMessage(String s) {
        PlusMyLogUtils.ShowMsg("开门成功..." + s);
        // After a successful open the count is requested again, so the number on screen follows
        // the server value.
        PlusMyLogUtils.ToastMsg(getApplicationContext(), "开门成功...");
        // 一键开门可用次数
        requestOpenCount();
    }

    @Override
    public void showError(String e) {
        PlusMyLogUtils.ShowMsg("失败===" + e);
    }

    @Override
    public void showOpenCount(Integer openCount) {
        PlusMyLogUtils.ShowMsg("获取一键开门可用次数成功===" + openCount);
        // Passing an Integer selects the Object overload of valueOf, so a null count is shown as
        // the text "null".
        binding.plusAllowNumber.setText(String.valueOf(openCount));
    }

    @Override
    public void onLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The result arrives in showOpenCount.
     */
    private void requestOpenCount() {
        presenter.fetchAllowOpenCount(this, userInfo.getToken(), houseInfo.getCommunityCode(),
                houseInfo.getRoomCode(), userInfo.getPhone());
    }

    /**
     * The host's position text is sent along with its device code.
     */
    private void requestOpenDoor(String deviceCode, String position) {
        presenter.openDoorRemotely(this, userInfo.getToken(), houseInfo.getCommunityCode(),
                houseInfo.getRoomCode(), userInfo.getPhone(), deviceCode, position);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        PlusMyLogUtils.ShowMsg("点击位置:" + position);
        // The adapter position indexes doorList directly, which holds because the adapter shows
        // this same list.
        PlusDeviceOnlineDoorBean doorBean = doorList.get(position);
        /* 开门确认提示 */
        showConfirmDialog(doorBean);
    }

    private void showConfirmDialog(PlusDeviceOnlineDoorBean doorBean) {
        // A new dialog is built for each tap and captures the tapped doorBean.
        final Dialog dialog = new Dialog(this, R.style.BottomDialogTheme);
        View contentView = View.inflate(getApplicationContext(), R.layout.dialog_ajjy_plus_delet, null);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle); // 添加动画
        dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView titleTv = dialog.findViewById(R.id.dialog_plus_top_title);
        titleTv.setText("一键开门");
        TextView msgTv = dialog.findViewById(R.id.dialog_plus_top_msg);
        // The prompt names the door by its position text, for example asking whether to open 【East
        // gate】 now.
        msgTv.setText("您是否立即开门【"+doorBean.getPosition()+"】?");
        TextView canelBtn = dialog.findViewById(R.id.dialog_plus_top_cancel_btn);
        canelBtn.setText("取消");
        TextView confimBtn = dialog.findViewById(R.id.dialog_plus_top_sure_btn);
        confimBtn.setText("开门");

        // 设置按钮
        confimBtn.setOnClickListener(v -> {
            // 网络请求
            requestOpenDoor(doorBean.getDeviceCode(), doorBean.getPosition());
            // The request starts before the dialog closes. Its outcome comes back through
            // showMessage or showOpenDoorError.
            dialog.dismiss();
        });
        // Cancel only closes the dialog and sends nothing.
        canelBtn.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
