/*
 * Shows one short-term password pass received through the intent, laying out its door code as six
 * separate digits beside the visitor name and expiry date. It offers three ways to share the pass
 * as text. Every share path rebuilds the text through buildShareText, which reads the name and
 * digits back from the views and the creation and expiry times from passBean, so readIntent must
 * have filled both first. init sets the listeners before it reads the intent, so a title in the
 * intent replaces the default header.
 */
package com.welbefen.ajjyplusbluetooth.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import app.plus.bluetooth.impl.PlusShortPassWordModelImpl;
import app.bluetooth.model.NoticeModel;
import app.plus.bluetooth.presenter.ShortPassWordPresenter;
import app.plus.bluetooth.view.ShortPassWordView;

import com.welbefen.ajjyplusbluetooth.databinding.ActivityPlusShortPassPasswordDetailBinding;
import com.an.common.bean.PlusShortPassResultBean;
import com.an.common.utils.DateUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.an.common.utils.PlusShareUtils;
import com.an.common.utils.PlusWXShareUtils;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

@Route("openDoor/PlusShortPassWordActivity")
public class PlusShortPassWordActivity
        extends BaseMvpActivity<NoticeModel, ShortPassWordView, ShortPassWordPresenter>
        implements ShortPassWordView {
    public ActivityPlusShortPassPasswordDetailBinding binding;
    public PlusShortPassResultBean passBean = null;
    public PlusWXShareUtils wxShareUtils = null;

    /**
     * doorCode must have at least six characters, or a substring call throws
     * StringIndexOutOfBoundsException. For example, a code "123456" shows 1 through 6, one digit
     * per box, and any characters after the sixth are not displayed.
     */
    private void fillDetails(PlusShortPassResultBean bean) {
        String doorCode = bean.getDoorCode();
        binding.userName.setText(bean.getVisitorName());

        binding.passwordDigit1.setText(doorCode.substring(0, 1));
        binding.passwordDigit2.setText(doorCode.substring(1, 2));
        binding.passwordDigit3.setText(doorCode.substring(2, 3));
        binding.passwordDigit4.setText(doorCode.substring(3, 4));
        binding.passwordDigit5.setText(doorCode.substring(4, 5));
        binding.passwordDigit6.setText(doorCode.substring(5, 6));

        binding.effectiveTime.setText(bean.getExpiryDate());
    }

    /**
     * Rebuilds the code from the six digit views and adds the *# prefix that the share text tells
     * the visitor to type. For example, digits 1 to 6 give "*#123456".
     */
    private String formatPasscode() {
        return "*#" +
                binding.passwordDigit1.getText().toString().trim() +
                binding.passwordDigit2.getText().toString().trim() +
                binding.passwordDigit3.getText().toString().trim() +
                binding.passwordDigit4.getText().toString().trim() +
                binding.passwordDigit5.getText().toString().trim() +
                binding.passwordDigit6.getText().toString().trim();
    }

    /**
     * The text has a header with the name, then lines for name, password, issue date, issue time
     * and expiry date, then a closing tip. The issue date and issue time are both taken from
     * passBean's creation time, formatted separately by DateUtils.
     */
    private String buildShareText() {
        String shareText;
        String visitorName = binding.userName.getText().toString();
        String pwd = formatPasscode();

        String header = "\t\t【"+visitorName+"通行证】";

        String nameLine = "姓名:"+visitorName;
        String passwordLine = "密码:"+pwd;
        String dateLabel = "发证日期:";
        String timeLabel = "发证时间:";

        shareText = header + "\n" + nameLine + "\n" +
                passwordLine + "\n" + dateLabel;

        // The configuration is only written to the log and does not affect the text.
        Configuration cfg = getResources().getConfiguration();
        String timeLine = timeLabel + DateUtils.SubToHHMMSS(passBean.getCreateTime());
        String expiryLine = "\n有效期至:" + passBean.getExpiryDate();

        String tip = "注:在密码前加上*#(或以设备上的为准)\n";

        shareText = shareText + DateUtils.SubToDayChinese(passBean.getCreateTime()) + "\n" + timeLine + expiryLine + "\n" + tip;

        PlusMyLogUtils.ShowMsg("获取资源对象：" + cfg);
        return shareText;
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String title = bundle.getString("title");
                binding.openHead.headTopCenterText.setText(title);
            }
            // Must be a Serializable pass under "data". Its state decides whether sharing is
            // offered: only state 1 keeps the share row visible.
            passBean = (PlusShortPassResultBean) getIntent().getSerializableExtra("data");
            fillDetails(passBean);
            if (passBean.getState() != 1) {
                // 非正常状态时隐藏分享区域
                binding.shareShowItLayout.setVisibility(View.GONE);
            }
        }
    }

    private void setupListeners() {
        // Default header text. readIntent replaces it when the intent carries a title.
        binding.openHead.headTopCenterText.setText("短期通行密码");
        binding.openHead.headTopLeftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        binding.shareQqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToApps();
            }
        });
        binding.shareWeixinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWeChat();
            }
        });
        binding.shareSmsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSms();
            }
        });
    }

    private void shareText(String text) {
        // Shares plain text with an empty file path, unlike the QR screen, which shares an image
        // file.
        PlusShareUtils.getShareApps(this, text, "text/plain", "");
    }

    @Override
    public void showEmpty() {
        finish();
    }

    public void goBack() {
        finish();
    }

    @Override
    public void init() {
        presenter.releaseModel();
        initExtras();
        setupListeners();
        readIntent();
    }

    private void initExtras() {
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityPlusShortPassPasswordDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * 分享密码到其他应用
     */
    public void shareToApps() {
        shareText(buildShareText());
    }

    public void sendSms(){
        // Sends the same text that the other share paths use, by SMS.
        PlusShareUtils.sendSMS(this,buildShareText());
    }

    /**
     * 分享口令到微信
     */
    public void shareToWeChat() {
        // Created on first use and reused for later shares.
        if (wxShareUtils == null) {
            wxShareUtils = new PlusWXShareUtils(this);
        }
        wxShareUtils.wxShareTextDemo(buildShareText());
    }

    @Override
    public NoticeModel createModel() {
        return new PlusShortPassWordModelImpl();
    }

    @Override
    public void onLoading() {

    }

    public void onComplete() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public ShortPassWordPresenter createPresenter() {
        return new ShortPassWordPresenter();
    }

    @Override
    public ShortPassWordView createView() {
        return this;
    }

}
