/*
 * Displays a one-time visitor door password received through the Intent and lets the user share it
 * as text through an app chooser, WeChat or SMS. init sets the header and share listeners, then
 * readIntentData fills in the name, the six password digits and the expiry from the "visitorData"
 * bean. It also hides the share row unless the pass state is 1. Every share path rebuilds the same
 * text with buildShareText, which reads the digits back from the views and the creation time from
 * visitorData, so the views must be filled before any sharing happens.
 */
package com.welbefen.ajjyplusbluetooth.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import app.bluetooth.mvp.impl.VisitorPasswordModelImpl;
import app.bluetooth.model.CameraModel;
import app.bluetooth.mvp.presenter.VisitorPasswordPresenter;
import app.bluetooth.view.ProgressView;

import com.welbefen.ajjyplusbluetooth.databinding.ActivityAjjyPlusVisitorPasswordBinding;
import com.an.common.bean.QrCodePasswordBean;
import com.an.common.utils.DateUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.an.common.utils.PlusShareUtils;
import com.an.common.utils.PlusWXShareUtils;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

@Route(value = "visitor/AjjyPlusVisitorPasswordActivity")
public class AjjyPlusVisitorPasswordActivity extends BaseMvpActivity<CameraModel, ProgressView, VisitorPasswordPresenter> implements ProgressView {
    public ActivityAjjyPlusVisitorPasswordBinding binding;
    public QrCodePasswordBean visitorData = null;
    public PlusWXShareUtils wxShareUtils =null;
    @Override
    public VisitorPasswordPresenter createPresenter() {
        return new VisitorPasswordPresenter();
    }

    @Override
    public CameraModel createModel() {
        return new VisitorPasswordModelImpl();
    }

    @Override
    public ProgressView createView() {
        return this;
    }

    @Override
    public void init() {
        presenter.release();

        initViews();
        // initListeners sets a default header title, and readIntentData then replaces it with the
        // "title" extra when extras exist. Swapping these two calls would lose the passed title.
        initListeners();
        readIntentData();
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityAjjyPlusVisitorPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private void initViews() {


    }

    private void initListeners() {
        binding.openHead.headTopCenterText.setText("访客邀请");
        binding.openHead.headTopLeftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        binding.plusVisitorPasswordShareQqLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareText();
            }
        });
        binding.plusVisitorPasswordShareWeixinLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWeChat();
            }
        });
        binding.plusVisitorPasswordShareSmsLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSms();
            }
        });

    }

    private void readIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String title = extras.getString("title");
                binding.openHead.headTopCenterText.setText(title);
            }
            // The Intent must carry a QrCodePasswordBean under "visitorData", because the next two
            // statements dereference it directly.
            visitorData = (QrCodePasswordBean) getIntent().getSerializableExtra("visitorData");
            fillPasswordViews(visitorData);
            // Any state other than 1 hides the share section, so only passes in state 1 can be
            // shared.
            if (visitorData.getState() != 1) {
                binding.plusVisitorPassShareShowItRel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showEmpty() {
        finish();
    }

    public void goBack() {
        finish();
    }

    public void onComplete() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * doorCode must have at least six characters, and each view gets one character by index. For
     * example, "123456" puts "1" in the first view and "6" in the sixth.
     */
    private void fillPasswordViews(QrCodePasswordBean visitorData) {
        String doorCode = visitorData.getDoorCode();
        binding.plusVisitorPasswordUserName.setText(visitorData.getVisitorName());
        binding.plusVisitorPasswordNumber1.setText(doorCode.substring(0, 1));
        binding.plusVisitorPasswordNumber2.setText(doorCode.substring(1, 2));
        binding.plusVisitorPasswordNumber3.setText(doorCode.substring(2, 3));
        binding.plusVisitorPasswordNumber4.setText(doorCode.substring(3, 4));
        binding.plusVisitorPasswordNumber5.setText(doorCode.substring(4, 5));
        binding.plusVisitorPasswordNumber6.setText(doorCode.substring(5, 6));
        binding.plusVisitorPasswordEffectiveTime.setText(visitorData.getExpiryDate());
    }

    private String getPasswordCode() {

        // Reassembles the six trimmed digits from the views behind a "*#" prefix, so digits 1 to 6
        // yield "*#123456".
        return "*#" + binding.plusVisitorPasswordNumber1.getText().toString().trim() + binding.plusVisitorPasswordNumber2.getText().toString().trim() + binding.plusVisitorPasswordNumber3.getText().toString().trim() + binding.plusVisitorPasswordNumber4.getText().toString().trim() + binding.plusVisitorPasswordNumber5.getText().toString().trim() + binding.plusVisitorPasswordNumber6.getText().toString().trim();
    }

    /**
     * Builds multi-line text from a heading with the name, the name, the password code, and the
     * issue date and time that DateUtils derives from createTime, followed by a fixed validity
     * note. configuration is read only for the log line.
     */
    private String buildShareText() {
        String name = binding.plusVisitorPasswordUserName.getText().toString();
        String shareText = "\t\t【" + name + "访客通行证】";
        shareText += "\n访客姓名:" + name;
        shareText += "\n访客密码:" + getPasswordCode();
        shareText += "\n发证日期:";
        Configuration configuration = getResources().getConfiguration();
        shareText += DateUtils.SubToDayChinese(visitorData.getCreateTime());
        shareText += "\n发证时间:" + DateUtils.SubToHHMMSS(visitorData.getCreateTime());
        shareText += "\n(1、此通行证在12小时内有效\n 2、在大门口机或业主单元门口机各一次有效)";
        PlusMyLogUtils.ShowMsg("获取资源对象：" + configuration);
        return shareText;
    }

    public void shareText() {
        shareByApps(buildShareText());
    }

    private void shareByApps(String content) {
        // Hands the text to PlusShareUtils with MIME type text/plain.
        PlusShareUtils.getShareApps(AjjyPlusVisitorPasswordActivity.this, content, "text/plain", "");
    }

    public void sendSms() {
        PlusShareUtils.sendSMS(this, buildShareText());
    }

    public void shareToWeChat() {
        // The WeChat helper is created on the first WeChat share and kept in wxShareUtils for
        // later ones.
        if(wxShareUtils==null){
            wxShareUtils =new PlusWXShareUtils(this);
        }
        wxShareUtils.wxShareTextDemo(buildShareText());
    }
}
