/*
 * Community-security screen that lists camera entries and lets the user arm or disarm the home.
 * init loads the cached user and house info, then initMonitorList builds the RecyclerView and adds
 * one local entry for the building. If the house has IP cameras enabled, it also asks
 * DeployPresenter for the camera list, which showMonitorList appends after that local entry. The
 * title-bar icons open either the arm/disarm menu or the alarm-record screen. A menu choice opens
 * a confirm dialog that, after a membership check, submits a deploy record. Tapping a camera
 * entry, after the same kind of check, broadcasts its house code and name to a call receiver.
 */
package com.welbefen.ajjyplussecurity.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.elevator.model.MonitorModel;
import app.elevator.presenter.DeployPresenter;
import app.mvp.model.IpCameraApiImpl;
import app.mvp.view2.MonitorView;

import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplussecurity.adapter.PlusMonitorListAdapter;
import com.welbefen.ajjyplussecurity.databinding.ActivityAjjyPlusSecurityListBinding;
import com.an.base.view.LoadingDialog;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.PlusMonitorResultBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.HandleUtils;
import com.an.common.utils.PlusMemberUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

@Route({"security/AjjyPlusSecurityListActivity"})
public class AjjyPlusSecurityListActivity extends BaseMvpActivity<MonitorModel, MonitorView, DeployPresenter> implements MonitorView , PlusMonitorListAdapter.ItemClickListener {
    public ActivityAjjyPlusSecurityListBinding binding = null;
    public HouseInfoBean houseInfo = null;
    public UserInfoBean userInfo = null;
    public LoadingDialog loadingDialog = null;
    // Written when a confirm dialog is built and read by showMessage, so the success toast uses
    // the wording of the last dialog opened.
    public String deployLabel = "";
    // Message code that the handler turns into an adapter refresh.
    public final int updateWhat = 10001;
    public PlusMonitorListAdapter monitorAdapter = null;
    // The adapter holds this same instance, so entries are only ever appended, never replaced by a
    // new list.
    public List<PlusMonitorResultBean> monitorList = null;     //监控列表

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Refreshes the adapter whatever the list size, unlike a check for a non-empty list.
            if(msg.what == updateWhat){
                monitorAdapter.notifyDataSetChanged();
            }
            return false;
        }
    });



    /**
     * 显示弹框
     */
    private void showDeployDialog(final String type){
        // Centered dialog that reuses the lock-confirm layout for the arm/disarm confirmation.
        Dialog dialog = new Dialog(AjjyPlusSecurityListActivity.this, R.style.BottomDialogThemeBottom);
        View dialogView =  View.inflate(AjjyPlusSecurityListActivity.this, R.layout.dialog_plus_car_lock_show, null);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        //初始化控件
        TextView title = dialog.findViewById(R.id.plus_car_lock_title);
        TextView message = dialog.findViewById(R.id.plus_car_lock_message);
        TextView cancel = dialog.findViewById(R.id.plus_car_lock_cancel);
        TextView sure = dialog.findViewById(R.id.plus_car_lock_sure);
        String titleMsg = "",messageMsg = "";
        // Type codes: "1" is arm at home, "2" arm for rest, "3" arm when out and "4" disarm. Any
        // other value leaves the title empty and keeps the previous deployLabel.
        switch (type){
            case "1":
                titleMsg = "在家布防";
                deployLabel = "布防";
                break;
            case "2":
                titleMsg = "休息布防";
                deployLabel = "布防";
                break;
            case "3":
                titleMsg = "外出布防";
                deployLabel = "布防";
                break;
            case "4":
                titleMsg = "撤防";
                deployLabel = "撤防";
                break;
        }
        // Builds the question from the chosen title, for example asking whether to perform the
        // disarm operation now.
        messageMsg = "您是否现在进行【" + titleMsg + "】操作?";
        title.setText(titleMsg);
        message.setText(messageMsg);
        cancel.setText("取消");
        sure.setText("确定");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the membership check returns false, the handler returns early: nothing is
                // sent and the confirm dialog stays open.
                if(!PlusMemberUtils.getInstance(AjjyPlusSecurityListActivity.this)
                        .showMemberDialog("布撤防")) return;
                sendDeployRequest(type);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if(!isFinishing() && !dialog.isShowing()){
            dialog.show();
        }
    }

    /**
     * 写入数据
     */
    private void addMonitorItem(){
        // Builds the local building entry that always heads the list. Its name is the community
        // name followed by the building name. Its house code is the community code, then the first
        // four characters of the room code, then "0000"; for example, room code "01020304"
        // contributes "0102". A room code shorter than four characters makes substring throw.
        PlusMonitorResultBean bean = new PlusMonitorResultBean();
        bean.setAes_url("");
        bean.setDeviceName(houseInfo.getCommunityName() + houseInfo.getBuildingName());
        bean.setVrHouseCode(houseInfo.getCommunityCode() + houseInfo.getRoomCode().substring(0, 4) + "0000");
        monitorList.add(bean);

        HandleUtils.sendHandle(handler,updateWhat,"");
    }

    /**
     * 请求监控地址
     */
    private void requestMonitorAddress() {
        // The camera list is requested only when the IP-camera state is 1; otherwise the list
        // keeps just the local entry.
        if(houseInfo.getIpCameraState() == 1) {
            presenter.getIpCameraList(this, userInfo.getToken(),houseInfo.getCommunityCode()
                    , houseInfo.getRoomCode(), userInfo.getPhone());
        }
    }

    @Override
    public void showListError(String message) {
        PlusMyLogUtils.ShowMsg("失败：" + message);
    }

    @Override
    public void hideLoading() {
        PlusMyLogUtils.ShowMsg("取消加载...");
        // Only hides the loading dialog; it is dismissed for good in onDestroy.
        if(loadingDialog != null && !isFinishing() && loadingDialog.isShowing()) loadingDialog.hide();
    }

    @Override
    public void onRefresh() {
        finish();
    }

    private void openAlarmRecords(){
        PlusMyLogUtils.ShowMsg("报警记录");
        // Opens the alarm-record screen through the router, passing this screen's name as
        // fromActivity and using the application context.
        Router.build("security/AjjyPlusExtensionListActivity")
                        .with("fromActivity","AjjyPlusSecurityListActivity").go(getApplicationContext());
    }
    private void toggleDeploy(){
        PlusMyLogUtils.ShowMsg("布防撤防");
        showDeployMenu();
    }

    private void initMonitorList(){
        monitorList = new ArrayList<>();
        monitorAdapter = new PlusMonitorListAdapter(this,monitorList);
        monitorAdapter.setItemClickListener(this);
        binding.monitorListRecycler.setLayoutManager(new LinearLayoutManager(AjjyPlusSecurityListActivity.this));
        binding.monitorListRecycler.setAdapter(monitorAdapter);
        //新增数据
        addMonitorItem();
        //请求监控数据
        requestMonitorAddress();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        binding.plusSecurityHead.topCenterText.setText("社区安防");

        binding.plusSecurityHead.topLeftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        binding.plusSecurityHead.topRightImg.setImageResource(R.drawable.plus_adapter_protection);
        binding.plusSecurityHead.topRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDeploy();
            }
        });

        binding.plusSecurityHead.topRightLeftImg.setImageResource(R.drawable.plus_security_list);
        binding.plusSecurityHead.topRightLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAlarmRecords();
            }
        });
    }

    /**
     * 弹出菜单
     */
    private void showDeployMenu() {
        // Full-width bottom menu that closes on an outside touch.
        Dialog dialog = new Dialog(AjjyPlusSecurityListActivity.this, R.style.BottomDialogTheme);
        View dialogView =  View.inflate(AjjyPlusSecurityListActivity.this, R.layout.dialog_ajjy_plus_deploy, null);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //init view
        ImageView deployList = dialog.findViewById(R.id.dialog_plus_deploy_list);
        RelativeLayout deployOut = dialog.findViewById(R.id.dialog_plus_deploy_out_rel);
        RelativeLayout deployIn = dialog.findViewById(R.id.dialog_plus_deploy_in_rel);
        RelativeLayout deploySleep = dialog.findViewById(R.id.dialog_plus_deploy_sleep_rel);
        RelativeLayout deployCancel = dialog.findViewById(R.id.dialog_plus_deploy_cancel_rel);

        // The list icon opens the deploy-record screen and closes the menu. The four arm/disarm
        // rows open a confirm dialog and leave the menu open underneath it.
        deployList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlusMyLogUtils.ShowMsg("查看列表：");
                Router.build("security/AjjyPlusDeployListActivity").go(AjjyPlusSecurityListActivity.this);
                dialog.dismiss();
            }
        });
        //外出布防
        deployOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeployDialog("3");
            }
        });
        //在家布防
        deployIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeployDialog("1");
            }
        });
        //休息布防
        deploySleep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeployDialog("2");
            }
        });
        //撤防
        deployCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeployDialog("4");
            }
        });
        if(!isFinishing() && !dialog.isShowing()){
            dialog.show();
        }
    }

    public void goBack(){
        finish();
    }

    @Override
    public void init() {
        presenter.release();
        // The user and house info must be loaded before initMonitorList, because addMonitorItem
        // and requestMonitorAddress both read houseInfo.
        loadingDialog = new LoadingDialog(this).setMessage("努力加载中...");
        userInfo = UserInfoBean.getInstance(this);
        houseInfo = HouseInfoBean.getInstance(this);

        /*
            初始化布局
         */
        initLayout();
        //标题栏
        initTitleBar();
        //监控列表
        initMonitorList();
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityAjjyPlusSecurityListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private void initLayout(){

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the loading dialog and drops queued refresh messages so nothing touches the
        // views after destroy.
        if(loadingDialog != null) loadingDialog.dismiss();
        if(handler != null) handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onLoading() {
        PlusMyLogUtils.ShowMsg("加载...");
        // Shown only if the dialog exists, the activity is not finishing and the dialog is not
        // already visible.
        if(loadingDialog != null && !isFinishing() && !loadingDialog.isShowing()) loadingDialog.show();
    }

    @Override
    public MonitorView createView() {
        return this;
    }

    @Override
    public MonitorModel createModel() {
        return new IpCameraApiImpl();
    }

    @Override
    public DeployPresenter createPresenter() {
        return new DeployPresenter();
    }

    @Override
    public void showMonitorList(List<PlusMonitorResultBean> list) {
        PlusMyLogUtils.ShowMsg("成功：");
        // A null or empty reply is ignored. Each reply is appended without clearing, so the local
        // entry stays first.
        if(list == null || list.size() <= 0) return;
        monitorList.addAll(list);
        HandleUtils.sendHandle(handler,updateWhat,"");
    }

    @Override
    public void onFinish() { }

    /**
     * 提交布防和撤防记录
     */
    private void sendDeployRequest(String type){
        // The chosen type code is sent with the token, room code, phone and community code.
        presenter.submitDeployRecord(AjjyPlusSecurityListActivity.this,userInfo.getToken(),houseInfo.getRoomCode()
                                ,userInfo.getPhone(),houseInfo.getCommunityCode(),type);
    }

    @Override
    public void showMessage(String msg) {
        PlusMyLogUtils.ShowMsg("布防撤防成功：" + msg);
        // The toast wording comes from deployLabel, which is set in showDeployDialog.
        PlusMyLogUtils.ToastMsg(this,deployLabel + "成功...");
    }

    @Override
    public void showError(int code, String errorMessage) {
        PlusMyLogUtils.ShowMsg("失败：" + errorMessage + code);
        PlusMyLogUtils.ToastMsg(this,errorMessage);
    }


    /**
     * 发送监控广播
     * @param address
     * @param houseNo
     * @param title
     */
    private void sendMonitorBroadcast(String address,String houseNo,String title){
        // Explicit broadcast: the component names a receiver class in this app's package, so only
        // that receiver gets it. setClassName then sets the same target again.
        Intent intent = new Intent();
        intent.setAction("com.welbefen.call.action.MonitorActivity");
        intent.setComponent(new ComponentName(this.getPackageName(),"com.welbefen.called.AjbCallReceiver"));
        intent.setClassName(this,"com.welbefen.called.AjbCallReceiver");
        intent.putExtra("address", address);
        intent.putExtra("houseNo",houseNo);
        intent.putExtra("title",title);
        this.sendBroadcast(intent);
    }

    @Override
    public void onItemClick(View view, int position) {
        PlusMyLogUtils.ShowMsg("选择监控列表：" + position);
        // A false membership check stops the tap, and no broadcast is sent.
        if(!PlusMemberUtils.getInstance(this).showMemberDialog("监控")) return;

        // houseNo is the entry's house code followed by its aes_url, and address is passed empty.
        // For the local entry, aes_url is set blank, so houseNo is the house code alone.
        sendMonitorBroadcast("",monitorList.get(position).getVrHouseCode() + monitorList.get(position).getAes_url(),monitorList.get(position).getDeviceName());
    }
}
