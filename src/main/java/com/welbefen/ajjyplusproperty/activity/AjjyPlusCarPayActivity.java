/*
 * Opens the vehicle payment entry page, a web page loaded into a WebView with JavaScript on. The
 * road section code, park code and plate number come from intent extras when they are present, and
 * otherwise the class defaults are used. init sets the header and its back action, then builds the
 * page address from RetrofitFactory.getCarPayPath() plus those three query values. The presenter
 * and model are created through the MVP base class, and no method in this class calls the
 * presenter after init releases it.
 */
package com.welbefen.ajjyplusproperty.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.contract.model.BlankParkModel;
import app.mvp.view.FaceView;
import app.car.presenter.PayPresenter;
import app.plus.data.PlusOrderApiImpl;

import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplusproperty.databinding.ActivityAjjyPlusCarPayBinding;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;

/*
 *  车辆缴费 入口页面
 * */
@Route(value = "home/AjjyPlusCarPayActivity")
public class AjjyPlusCarPayActivity extends BaseMvpActivity<BlankParkModel, FaceView, PayPresenter> implements FaceView {

    //布局文件
    public ActivityAjjyPlusCarPayBinding binding;

    //    用户信息
    public UserInfoBean userInfo = null;
    //    房屋信息
    public HouseInfoBean houseInfo = null;

    //    路段编码
    public String ltdCode = "2000001";

    //    停车场编码
    public String parkCode = "20000010002";
    //    车牌号
    public String carNo = "";


    /**
     * Resolves the three values, enables JavaScript on the WebView, then loads the page; binding
     * must already be set by initContentView.
     */
    private void loadPayPage() {
        userInfo = UserInfoBean.getInstance(AjjyPlusCarPayActivity.this);

        houseInfo = HouseInfoBean.getInstance(AjjyPlusCarPayActivity.this);
//拿到跳转页面传递的数据 路短编码  车牌号
        Intent mIntent = getIntent();
        if (mIntent != null) {
            // Each extra replaces its default only when present, so a missing carNo stays "" and
            // is sent as an empty parameter.
            if (mIntent.getStringExtra("ltdCode") != null) {
                ltdCode = mIntent.getStringExtra("ltdCode");

            }
            if (mIntent.getStringExtra("parkCode") != null) {
                parkCode = mIntent.getStringExtra("parkCode");

            }
            if (mIntent.getStringExtra("carNo") != null) {
                carNo = mIntent.getStringExtra("carNo");

            }

        } else {
            // Both codes then come from the house's code: parkCode is the whole code, and ltdCode
            // is its first seven characters, as with the defaults "20000010002" and "2000001".
            parkCode = houseInfo.getZhangtingCode();
            ltdCode = houseInfo.getZhangtingCode().substring(0,7);

        }


        binding.web.getSettings().setJavaScriptEnabled(true);

//        指定页面路径
        StringBuffer path = new StringBuffer();
        // The values are appended as given, in the order ltdCode, parkCode, carNo, after the fixed
        // page path.
        path.append(RetrofitFactory.getCarPayPath())
                .append("weChat/wcFareQuery/toFillCarNumber?")
                .append("ltdCode=").append(ltdCode)
                .append("&").append("parkCode=").append(parkCode)
                .append("&").append("carNo=").append(carNo);

//        加载
        binding.web.loadUrl(path.toString());
    }


    //    续费select
    private void showPayTipDialog() {
        // Builds a new bottom dialog on each call; each of its three buttons only dismisses it.
        PlusMyLogUtils.ShowMsg("续费，查询续费记录...");
        //                初始化
        Dialog dialog = new Dialog(AjjyPlusCarPayActivity.this, R.style.BottomDialogThemeBottom);

//                页面化
        View view = View.inflate(AjjyPlusCarPayActivity.this, R.layout.dialog_plus_car_pay_tip, null);
//                设置布局
        dialog.setContentView(view);
//                获取window对象
        Window window = dialog.getWindow();
        //                设置dialog 在底部显示
        window.setGravity(Gravity.BOTTOM);
//                设置dialog动画
        window.setWindowAnimations(R.style.main_menu_animStyle);
//                宽度充满 高度自适应
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

//                获取控件

        TextView nextView = dialog.findViewById(R.id.dialog_plus_car_pay_next);
        TextView historyView = dialog.findViewById(R.id.dialog_plus_car_pay_history);
        TextView cancelView = dialog.findViewById(R.id.dialog_plus_car_pay_cancel);

//                监听
        nextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        historyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        // Showing the dialog is skipped while the activity is finishing, when its window could not
        // be shown.
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }


    }

    //    标题初始化 监听等
    @SuppressLint("SetJavaScriptEnabled")
    private void initToolbar() {
        binding.head.centerText.setText("车位缴费");
        binding.head.leftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exit();
            }
        });
    }

    @Override
    public void showLoading() {
        finish();
    }

    @Override
    public void init() {
        // The toolbar is set before loadPayPage, and both use the binding created in
        // initContentView.
        presenter.release();
        initOptions();
        initToolbar();
        loadPayPage();
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityAjjyPlusCarPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }


    public void exit() {
        finish();
    }

    @Override
    public BlankParkModel createModel() {
        return new PlusOrderApiImpl();
    }

    @Override
    public PayPresenter createPresenter() {
        return new PayPresenter();
    }

    @Override
    public FaceView createView() {
        return this;
    }

    private void initOptions() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void dismissLoading() {

    }
}
