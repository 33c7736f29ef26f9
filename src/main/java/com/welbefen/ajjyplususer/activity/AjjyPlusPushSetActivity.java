/*
 * Shows a screen with one switch that turns push notifications on or off. setupViews reads the
 * stored "SetPushStatus" flag from the "PushDataF" preferences, shows the switch as the inverse of
 * that flag, and only then attaches the change listener. Each toggle after that calls AppBaseUtils
 * to turn push on or off and writes the inverse flag back, so the screen shows the same state the
 * next time it opens. init runs presenter.release, then initData, setupViews and initEvents, and
 * the view steps need the binding that initContentView inflates.
 */
package com.welbefen.ajjyplususer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import app.account.presenter.SimpleReleasePresenter;
import app.remote.api.SettingsModel;
import app.remote.impl.SettingsModelImpl;
import app.view.contract.LoadingView;

import com.welbefen.ajjyplususer.databinding.ActivityAjjyPlusPushSetBinding;
import com.an.common.utils.AppBaseUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.an.common.utils.PreferenceHelper;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

@Route("user/AjjyPlusPushSetActivity")
public class AjjyPlusPushSetActivity extends BaseMvpActivity<SettingsModel, LoadingView, SimpleReleasePresenter> implements LoadingView {

    public ActivityAjjyPlusPushSetBinding binding;
    /**
     * Holds the raw stored flag, where true means push is off, and is read only once in
     * setupViews; toggling the switch writes the preference but leaves this field unchanged.
     */
    public boolean pushStatus = false;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityAjjyPlusPushSetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onFinish() {

    }

    public void exitPage() {
        finish();
    }

    @Override
    public void init() {
        presenter.release();
        initData();
        // setupViews dereferences binding, so initContentView must already have inflated it or
        // this throws a NullPointerException.
        setupViews();
        initEvents();
    }

    private void initData() {
    }

    private void initEvents() {
    }

    @Override
    public SettingsModel createModel() {
        return new SettingsModelImpl();
    }

    @Override
    public SimpleReleasePresenter createPresenter() {
        return new SimpleReleasePresenter();
    }

    @Override
    public LoadingView createView() {
        return this;
    }

    @Override
    public void onLoading() {

    }

    //布局初始化
    private void setupViews() {
        pushStatus = PreferenceHelper.readBoolean(this, "PushDataF", "SetPushStatus");
        binding.userHead.headTopCenterText.setText("推送服务设置");
        PlusMyLogUtils.ShowMsg("推送状态:"+pushStatus);
        binding.userHead.headTopLeftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        // the stored flag is true when push has been turned off
        if (!pushStatus) {
            binding.openPushSwitch.setChecked(true);
        } else {
            binding.openPushSwitch.setChecked(false);
        }
        // The listener is attached after setChecked so that restoring the saved state does not
        // fire onCheckedChanged and call turnOnPush or turnOffPush again.
        binding.openPushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PlusMyLogUtils.ShowMsg("推送状态:"+isChecked);
                // The stored value is always the opposite of isChecked. For example, switching off
                // calls turnOffPush and writes true, so the next setupViews reads true and shows
                // the switch unchecked.
                if (isChecked) {
                    AppBaseUtils.turnOnPush(getApplicationContext());
                    PreferenceHelper.write(getApplicationContext(),"PushDataF","SetPushStatus",false);
                } else {
                    AppBaseUtils.turnOffPush(getApplicationContext());
                    PreferenceHelper.write(getApplicationContext(),"PushDataF","SetPushStatus",true);
                }
            }
        });
    }

    public void goBack() {
        finish();
    }

    @Override
    public void hideLoading() {

    }
}
