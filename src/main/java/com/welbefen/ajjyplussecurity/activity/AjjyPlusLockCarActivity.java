/*
 * Lists the user's cars and lets them switch each car's lock state. init loads the cached user and
 * house info, builds the RecyclerView over carList, sets up the title bar and then asks
 * ParkingCarPresenter for the cars. The presenter answers through showCarList, which refills
 * carList in place and posts updateWhat to the handler so that the list view replaces the no-car
 * view. Tapping a row opens a bottom confirm dialog for the opposite state. Confirming sends
 * lockCar with that car's plate number, and the reply is shown as a toast by showCarLocked.
 */
package com.welbefen.ajjyplussecurity.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.elevator.model.UserCarModel;
import app.elevator.presenter.ParkingCarPresenter;
import app.mvp.model.UserCarApiImpl;
import app.mvp.view2.UserCarView;

import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplussecurity.adapter.PlusCarLockListAdapter;
import com.welbefen.ajjyplussecurity.databinding.ActivityAjjyPlusLockCarBinding;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.PlusUserCarBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.HandleUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

@Route(value = {"home/AjjyPlusLockCarActivity"})
public class AjjyPlusLockCarActivity extends BaseMvpActivity<UserCarModel, UserCarView, ParkingCarPresenter> implements UserCarView , PlusCarLockListAdapter.OnItemClickListener {
    public ActivityAjjyPlusLockCarBinding binding = null;
    // Message code shared by showCarList, which posts it, and the handler, which ignores any other
    // what value.
    public final int updateWhat = 1001;
    public UserInfoBean userInfo = null;
    public HouseInfoBean houseInfo = null;
    // The adapter is built over this same instance, so it must be changed in place with clear and
    // addAll and never reassigned, or notifyDataSetChanged would not show the new rows.
    public List<PlusUserCarBean> carList = null;       //车辆列表
    public PlusCarLockListAdapter carAdapter = null;   //车辆列表

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Views are swapped only for a non-empty list; since showCarList posts only after
            // adding cars, an empty reply leaves the no-car layout showing.
            if(msg.what == updateWhat && carList.size() > 0){
                //刷新车辆列表
                binding.noCarRel.setVisibility(View.GONE);
                binding.hasCarRel.setVisibility(View.VISIBLE);
                carAdapter.notifyDataSetChanged();
            }
            // Returning false from a Handler.Callback lets the Handler's own handleMessage run
            // after this one.
            return false;
        }
    });

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued updateWhat message so none reaches binding or the adapter after the
        // activity is destroyed.
        if(handler != null) handler.removeCallbacksAndMessages(null);
    }

    /**
     * 初始化车辆列表
     */
    private void initCarList(){
        carList = new ArrayList<>();
        // The adapter keeps carList by reference, and this activity receives its row clicks
        // through onItemClick.
        carAdapter = new PlusCarLockListAdapter(this,carList);
        carAdapter.setListener(this);
        binding.hasList.setLayoutManager(new LinearLayoutManager(AjjyPlusLockCarActivity.this));
        binding.hasList.setAdapter(carAdapter);
    }


    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        binding.securityHead.topCenterText.setText("智能锁车");

        binding.securityHead.topLeftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    @Override
    public UserCarModel createModel() {
        return new UserCarApiImpl();
    }

    @Override
    public void showMessage(String msg) {
        PlusMyLogUtils.ToastMsg(this,"失败:" + msg);
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public UserCarView createView() {
        return this;
    }

    @Override
    public ParkingCarPresenter createPresenter() {
        return new ParkingCarPresenter();
    }

    @Override
    public void onRefresh() {
        // A refresh request closes the screen rather than reloading it.
        finish();
    }

    @Override
    public void onFinish() { }


    public void goBack(){
        finish();
    }

    @Override
    public void init() {
        presenter.release();
        // The user and house info must be loaded before requestCarList, which reads the token and
        // phone, and initCarList must run before it, so a reply always finds carList and the
        // adapter in place.
        userInfo = UserInfoBean.getInstance(this);
        houseInfo = HouseInfoBean.getInstance(this);
        initCarList();
        initTitleBar();
        requestCarList();
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityAjjyPlusLockCarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }


    @Override
    public void showCarLocked(String msg) {
        PlusMyLogUtils.ToastMsg(this,"" + msg);
    }

    @Override
    public void showCarList(List<PlusUserCarBean> carList) {
        // An empty reply only shows a toast and leaves any cars already listed untouched.
        if(carList.size() > 0){
            this.carList.clear();
            this.carList.addAll(carList);
            // The view update is routed through the handler, where updateWhat triggers the swap
            // and the refresh.
            HandleUtils.sendHandle(handler,updateWhat,"");
        }else{
            PlusMyLogUtils.ToastMsg(this,"用户暂未绑定车辆信息...");
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        PlusMyLogUtils.ShowMsg("点击位置:" + position);
        // The requested state is the opposite of the current one. A car in state 0 requests 1 and
        // gets the lock wording, while a car in any non-zero state requests 0 and gets the unlock
        // wording.
        if(carList.size() > 0){
            //设置弹框
            showLockDialog(position, carList.get(position).getState() == 0 ? 1 : 0);
        }
    }

    /**
     * 显示解锁弹框
     */
    private void showLockDialog(final int position,final int state){
        // Bottom-anchored dialog sized to its content, using the shared lock-confirm layout.
        Dialog dialog = new Dialog(AjjyPlusLockCarActivity.this, R.style.BottomDialogThemeBottom);
        View dialogView =  View.inflate(AjjyPlusLockCarActivity.this, R.layout.dialog_plus_car_lock_show, null);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        //初始化控件
        TextView title = dialog.findViewById(R.id.plus_car_lock_title);
        TextView message = dialog.findViewById(R.id.plus_car_lock_message);
        TextView cancel = dialog.findViewById(R.id.plus_car_lock_cancel);
        TextView sure = dialog.findViewById(R.id.plus_car_lock_sure);
        //设置信息
        String titleMsg = "",messageMsg = "";
        // state is the target state: 0 selects the unlock title and text, and any other value
        // selects the lock title and text.
        if(state == 0) {
            titleMsg = "解锁";
            messageMsg = "解锁车辆后，当该车到达小区门口被识别 出来，我们将不再进行提醒";
        }else{
            titleMsg = "锁车";
            messageMsg = "锁定车辆后，当该车到达小区门口被识别 出来，你将会收到我们的消息推送提醒";
        }
        title.setText(titleMsg);
        message.setText(messageMsg);
        cancel.setText("取消");
        sure.setText("确定");

        PlusMyLogUtils.ShowMsg("锁车:" + position + "/" + state);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position and target state are captured when the dialog opens, and the request is
                // sent before the dialog closes.
                requestCarLockChange(position,state);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Shown only while the activity is alive, so an activity that is already finishing never
        // opens a dialog.
        if(!isFinishing() && !dialog.isShowing()){
            dialog.show();
        }
    }

    /**
     * 请求列表数据
     */
    private void requestCarList() {
        presenter.queryUserCars(this,userInfo.getToken(),userInfo.getPhone());
    }


    /**
     * 请求锁车
     */
    private void requestCarLockChange(int position, int state){
        // The plate number is read from carList at confirm time, and the community code comes from
        // the cached house info.
        presenter.lockCar(this,userInfo.getToken(),userInfo.getPhone(),houseInfo.getCommunityCode(),
                                                        carList.get(position).getCarNumber(),state);
    }

}
