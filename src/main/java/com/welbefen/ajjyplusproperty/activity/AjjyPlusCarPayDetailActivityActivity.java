/*
 * Shows one parking payment record handed over by the payment list screen. init reads the
 * serialized PlusCarPayBean extra and writes its fields into the view binding. It loads the entry
 * and exit photos with Glide and wires the header back button to finish the screen. The presenter
 * and model come from the base class factory methods, but nothing shown here calls the presenter
 * for data, so everything displayed comes from the intent.
 */
package com.welbefen.ajjyplusproperty.activity;

import android.os.Bundle;
import android.view.View;

import app.contract.model.BlankPayModel;
import app.car.presenter.ParkPresenter;
import app.mvp.view.ProgressView;
import app.plus.data.PlusNoticeApiImpl;

import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplusproperty.databinding.ActivityAjjyPlusCarPayDetailActivityBinding;
import com.an.common.bean.PlusCarPayBean;
import com.an.common.utils.DateUtils;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

@Route("home/AjjyPlusCarPayDetailActivityActivity")
public class AjjyPlusCarPayDetailActivityActivity extends BaseMvpActivity<BlankPayModel,ProgressView,ParkPresenter> implements ProgressView{

    public ActivityAjjyPlusCarPayDetailActivityBinding binding;


    /**
     * Every step writes through binding, so it must already be inflated by initContentView.
     * showPayDetail only reads the intent and fills views, so running it last is enough.
     */
    @Override
    public void init() {
        presenter.release();
        initListeners();
        initViews();
        showPayDetail();
    }

    private void showPayDetail() {
        if(getIntent() != null){
            // The key matches the extra the list screen attaches on item click. If the extra is
            // missing, the bean is null and every field keeps its layout default.
            PlusCarPayBean plusCarPayBean = (PlusCarPayBean) getIntent().getSerializableExtra("PlusCarPayBean");
            if(plusCarPayBean != null) {
                // The status label is fixed to the paid text whatever the bean contains.
                binding.status.setText("已缴费");
                binding.no.setText(plusCarPayBean.getCarNo());
                // Both photo URLs are RetrofitFactory.getCarImgPath() followed by the bean's
                // relative path. The placeholder drawable shows until Glide finishes, and
                // Glide.with(this) ties each load to this activity's lifecycle.
                binding.position.setText("车场:"+ plusCarPayBean.getParkName());
                // 加载进场图片
                Glide.with(this)
                        .load(RetrofitFactory.getCarImgPath() + plusCarPayBean.getInImgPath())
                        .apply(RequestOptions.placeholderOf(R.drawable.plus_car_park_loading))
                        .into(binding.inImg);

                binding.inPass.setText("进场通道:" + plusCarPayBean.getInDoorName());
                binding.inTime.setText("进场时间:" + plusCarPayBean.getPst());

                // 加载离场图片
                Glide.with(this)
                        .load(RetrofitFactory.getCarImgPath() + plusCarPayBean.getOutImgPath())
                        .apply(RequestOptions.placeholderOf(R.drawable.plus_car_park_loading))
                        .into(binding.leaveImg);

                binding.leavePass.setText("离场通道:" + plusCarPayBean.getDoorName());
                binding.leaveTime.setText("离场时间:" + plusCarPayBean.getLeaveTime());


                // The fee values are shown exactly as the bean's strings, with no number parsing
                // or formatting.
                binding.receivableFee.setText(plusCarPayBean.getAllfee());
                binding.discounts.setText(plusCarPayBean.getFavMoney());
                binding.actual.setText(plusCarPayBean.getEditfee());
                binding.feeType.setText(plusCarPayBean.getChargeType());
                binding.feeOperator.setText(plusCarPayBean.getOperator());
                // The three duration values go through DateUtils.timeToDayStr before display,
                // unlike the entry and leave times, which are shown raw.
                binding.feeStopTime.setText(DateUtils.timeToDayStr(plusCarPayBean.getParkTime()));
                binding.feeGetTime.setText(DateUtils.timeToDayStr(plusCarPayBean.getFavTime()));
                binding.feeTotalTime.setText(DateUtils.timeToDayStr(plusCarPayBean.getPfeeTime()));
            }
        }
    }

    /**
     * 初始化
     */
    private void initViews() {
        binding.head.centerText.setText("缴费详情");
        // The header's left image area acts as the back button and finishes this screen.
        binding.head.leftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });
    }

    private void initListeners() {

    }

    @Override
    public void initContentView(Bundle bundle) {
        binding = ActivityAjjyPlusCarPayDetailActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public void close() {
        finish();
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {
        finish();
    }

    public void onComplete() {

    }

    @Override
    public ProgressView createView() {
        return this;
    }

    @Override
    public ParkPresenter createPresenter() {
        return new ParkPresenter();
    }

    /**
     * PlusNoticeApiImpl is the object handed to the base class as this screen's BlankPayModel.
     */
    @Override
    public BlankPayModel createModel() {
        return new PlusNoticeApiImpl();
    }

}
