/*
 * Shows one car's park entry and exit record, taken entirely from a serialized PlusCarParkBean in
 * the launching intent, with no network request. init sets the title bar and then fillDetail.
 * fillDetail maps the status code to a label and fills the plate, park, gate and times. It also
 * loads the car photo with Glide.
 */
package com.welbefen.ajjyplusproperty.activity;

import android.os.Bundle;
import android.view.View;

import app.contract.model.BlankCarModel;

import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplusproperty.databinding.ActivityAjjyPlusCarParkDetailActivityBinding;
import com.an.common.bean.PlusCarParkBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;

import app.car.presenter.BlankCarPresenter;
import app.mvp.view.RefreshView;
import app.plus.data.PlusRoomApiImpl;

@Route(value = "home/AjjyPlusCarParkDetailActivityActivity")
public class AjjyPlusCarParkDetailActivityActivity extends BaseMvpActivity<BlankCarModel, RefreshView, BlankCarPresenter>
    implements RefreshView
{
    public ActivityAjjyPlusCarParkDetailActivityBinding binding;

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

        fillDetail();
    }

    //标题栏
    private void setupTitleBar()
    {
        binding.head.centerText.setText("进出场详情");
        binding.head.leftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClick();
            }
        });
    }

    //填充详情
    private void fillDetail()
    {
        if(getIntent() != null)
        {
            // Reads the record under the "PlusCarParkBean" key; if it is absent, every view keeps
            // its layout text.
            PlusCarParkBean bean = (PlusCarParkBean) getIntent().getSerializableExtra("PlusCarParkBean");
            if(bean != null)
            {
                String statusStr = "";
                // A switch on a String throws NullPointerException when getStatus() returns null,
                // so a bean must carry a status.
                switch (bean.getStatus())
                {
                    case "1":
                        //已进场
                        statusStr = "已进场";
                        break;

                    case "2":
                        //已出场
                        statusStr = "已出场";
                        break;

                    case "3":
                        //已缴费未出场
                        statusStr = "已缴费未离场";
                        break;

                    // Only codes "1" to "4" have labels; any other code leaves statusStr empty and
                    // clears the status text.
                    case "4":
                        statusStr = "人工离场";
                        break;

                }
                binding.status.setText(statusStr);
                binding.no.setText(bean.getCarNo());
                binding.position.setText("车场:" + bean.getParkName());
                binding.pass.setText("通道:" + bean.getDoorName());
                // The image URL is the car image base path joined directly to the record's file
                // path. The loading drawable shows until Glide finishes.
                Glide.with(this).load(RetrofitFactory.getCarImgPath() + bean.getFilePath())
                        .apply(RequestOptions.placeholderOf(R.drawable.plus_car_park_loading)).into(binding.img);
                // Each time is shown after a fixed label; a null getter value would be rendered as
                // the text "null".
                binding.inTime.setText("进场时间:" + bean.getInTime());
                binding.outTime.setText("出场时间:" + bean.getLeaveTime());
                binding.cardTime.setText("刷卡时间:" + bean.getAccTime());
                binding.people.setText("操作人员:" + bean.getOperator());

            }

        }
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
        binding = ActivityAjjyPlusCarParkDetailActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private void setupEmpty(){

    }

    //返回事件处理
    public void onBackClick()
    {
        finish();
    }

    @Override
    public BlankCarModel createModel() {
        // The room API implementation serves as BlankCarModel; fillDetail never calls the model or
        // presenter, so the screen's data comes only from the intent.
        return new PlusRoomApiImpl();
    }

    @Override
    public RefreshView createView() {
        return this;
    }

    @Override
    public BlankCarPresenter createPresenter() {
        return new BlankCarPresenter();
    }

}
