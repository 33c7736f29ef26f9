/*
 * Shows a single visitor vehicle booking read from the launching intent. The type extra chooses
 * the data shape. create carries the bean returned right after a booking is submitted, and history
 * carries a list-record bean; both arrive under the PlusVisitorCarBean key. Either shape fills in
 * the visitor name, splits the plate into seven one-character boxes and writes the validity
 * period. Any other type leaves those fields as laid out.
 */
package com.welbefen.ajjyplusbluetooth.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.bluetooth.model.AlarmModel;
import app.bluetooth.mvp.impl.VisitorCarDetailModelImpl;
import app.bluetooth.presenter.AlarmPresenter;
import app.bluetooth.view.ConfirmView;

import com.welbefen.ajjyplusbluetooth.databinding.ActivityAjjyPlusVisitorCarDetailBinding;
import com.an.common.bean.PlusVisitorCarBean;
import com.an.common.bean.PlusVisitorCarListBean;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

/**
 * 访客约车详情
 */
@Route("visitor/AjjyPlusVisitorCarDetailActivity")
public class AjjyPlusVisitorCarDetailActivity extends BaseMvpActivity<AlarmModel, ConfirmView, AlarmPresenter> implements ConfirmView {

    public ActivityAjjyPlusVisitorCarDetailBinding binding;

    /**
     * Stored from the intent but not displayed; the header always shows the fixed text.
     */
    public String title = ""; // 界面title

    /**
     * The plate must have at least seven characters, or substring throws, and characters beyond
     * the seventh are not shown. Validity is the date and the time range joined by a space, such
     * as yyyy-MM-dd 09:05-17:30.
     */
    @SuppressLint("SetTextI18n")
    private void showCreatedCarInfo(PlusVisitorCarBean info) {
        binding.passwordUserName.setText(info.getGuestName()); // 访客姓名
        binding.passwordNumber1.setText(info.getCarNumber().substring(0, 1)); // 车牌号码（省份）
        binding.passwordNumber2.setText(info.getCarNumber().substring(1, 2)); // 车牌号码（区域）
        binding.passwordNumber3.setText(info.getCarNumber().substring(2, 3)); // 车牌号码（第一个字母）
        binding.passwordNumber4.setText(info.getCarNumber().substring(3, 4)); // 车牌号码（第2个）
        binding.passwordNumber5.setText(info.getCarNumber().substring(4, 5)); // 车牌号码（第3个）
        binding.passwordNumber6.setText(info.getCarNumber().substring(5, 6)); // 车牌号码（第4个）
        binding.passwordNumber7.setText(info.getCarNumber().substring(6, 7)); // 车牌号码（最后第5个）
        binding.passwordEffectiveTime.setText(info.getDate() + " " + info.getTime()); // 有效时间
    }

    /**
     * Uses the same plate split as showCreatedCarInfo. Validity is the record's start and end
     * times joined by 至.
     */
    @SuppressLint("SetTextI18n")
    private void showHistoryCarInfo(PlusVisitorCarListBean info) {
        binding.passwordUserName.setText(info.getGuestName()); // 访客姓名
        binding.passwordNumber1.setText(info.getCarNumber().substring(0, 1)); // 车牌号码（省份）
        binding.passwordNumber2.setText(info.getCarNumber().substring(1, 2)); // 车牌号码（区域）
        binding.passwordNumber3.setText(info.getCarNumber().substring(2, 3)); // 车牌号码（第一个字母）
        binding.passwordNumber4.setText(info.getCarNumber().substring(3, 4)); // 车牌号码（第2个）
        binding.passwordNumber5.setText(info.getCarNumber().substring(4, 5)); // 车牌号码（第3个）
        binding.passwordNumber6.setText(info.getCarNumber().substring(5, 6)); // 车牌号码（第4个）
        binding.passwordNumber7.setText(info.getCarNumber().substring(6, 7)); // 车牌号码（最后第5个）
        binding.passwordEffectiveTime.setText(info.getStartTime() + "至" + info.getEndTime()); // 有效时间
    }

    @Override
    public AlarmModel createModel() {
        return new VisitorCarDetailModelImpl();
    }

    @Override
    public ConfirmView createView() {
        return this;
    }

    @Override
    public AlarmPresenter createPresenter() {
        return new AlarmPresenter();
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void init() {
        // Listeners are set before the intent is read, so the back button works even when nothing
        // is loaded.
        presenter.release();
        initPlaceholder();
        bindListeners();
        loadIntentData();
    }

    private void bindListeners() {
        binding.openHeadBinding.headTopCenterText.setText("访客约车");
        binding.openHeadBinding.headTopLeftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
    }

    private void initPlaceholder() {

    }


    @Override
    public void showEmpty() {
        // An empty result closes the page.
        finish();
    }

    public void onDetailRefresh() {

    }

    @Override
    public void initContentView(Bundle bundle) {
        binding = ActivityAjjyPlusVisitorCarDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public void closeActivity() {
        finish();
    }

    /**
     * When either the intent or its extras is absent, the page keeps its layout defaults.
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                this.title = bundle.getString("title");
                String pageType = bundle.getString("type");
                // 数据来自历史记录
                // 或者是提交之后返回的数据
                binding.openHeadBinding.headTopCenterText.setText("访客约车");
                // The type extra must be present whenever extras exist. It is matched exactly
                // against history and create, and the booking form sends create for a new booking.
                if (pageType.equals("history")) {
                    // Cast to the list-record class, so a sender using type history must put that
                    // class under this key.
                    PlusVisitorCarListBean info = (PlusVisitorCarListBean) getIntent().getSerializableExtra("PlusVisitorCarBean");
                    if (info != null) {
                        showHistoryCarInfo(info);
                    }
                } else if (pageType.equals("create")) {
                    // The booking form puts a PlusVisitorCarBean here along with type create.
                    PlusVisitorCarBean info = (PlusVisitorCarBean) getIntent().getSerializableExtra("PlusVisitorCarBean");
                    if (info != null) {
                        showCreatedCarInfo(info);
                    }
                }
            }
        }
    }
}
