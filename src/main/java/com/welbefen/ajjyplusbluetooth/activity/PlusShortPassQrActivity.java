/*
 * Shows one short-term QR pass received through the intent: the visitor name, the expiry date, and
 * a QR code drawn from the pass's door code. It offers three ways to share the pass. init sets the
 * listeners first and then reads the intent, so a title in the intent replaces the default header
 * text. Every share action renders the whole QR layout to a bitmap. WeChat gets that bitmap
 * directly, while the general share and the SMS path first save it to a file named by
 * shareFileName and pass on that file's path.
 */
package com.welbefen.ajjyplusbluetooth.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import app.plus.bluetooth.impl.PlusShortPassQrModelImpl;
import app.bluetooth.model.HouseSettingsModel;
import app.plus.bluetooth.presenter.ShortPassQrPresenter;
import app.plus.bluetooth.view.ShortPassQrView;

import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplusbluetooth.databinding.ActivityPlusShortPassQrDetailBinding;
import com.an.common.bean.PlusShortPassResultBean;
import com.an.common.utils.PlusMyLogUtils;
import com.an.common.utils.PlusShareUtils;
import com.an.common.utils.PlusWXShareUtils;
import com.an.common.utils.QRCodeHelperUtils;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

@Route("openDoor/PlusShortPassQrActivity")
public class PlusShortPassQrActivity
        extends BaseMvpActivity<HouseSettingsModel, ShortPassQrView, ShortPassQrPresenter>
        implements ShortPassQrView {
    public ActivityPlusShortPassQrDetailBinding binding;
    public String title = "";
    public PlusShortPassResultBean passBean = null;
    /**
     * Both helpers are created on the first share action that needs them and reused for later
     * ones.
     */
    public PlusWXShareUtils wxShareUtils = null;
    public QRCodeHelperUtils qrHelper = null;
    /**
     * Every save reuses this one name, so each share or SMS overwrites the image saved before it.
     */
    public String shareFileName = "plusShare";// 保存二维码图片的文件名
    public String shareType = "";

    private void fillDetails(PlusShortPassResultBean bean) {
        String doorCode = bean.getDoorCode();
        binding.plusVisitorQrCodeUserName.setText(bean.getVisitorName());

        binding.plusVisitorQrCodeEffectiveTime.setText(bean.getExpiryDate());

        // 生成二维码
        QRCodeHelperUtils qrHelper = new QRCodeHelperUtils(this);
        // A null bitmap means the QR code could not be generated. In that case the image view
        // keeps its inflated content and a toast is shown.
        Bitmap qrBitmap = qrHelper.createQRImage(doorCode);
        if (qrBitmap != null) {
            binding.plusVisitorQrCodeShowImg.setImageBitmap(qrBitmap);
        } else {
            PlusMyLogUtils.ToastMsg(this, "二维码生成失败...");
        }
        // Only state 1 keeps the share buttons visible.
        if (bean.getState() != 1) {
            // 非正常状态时隐藏分享区域
            binding.plusVisitorQrCodeShareShowRel.setVisibility(View.GONE);
        }
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                title = bundle.getString("title");
                binding.openHead.headTopCenterText.setText(title);
            }
            // The pass must have been put under the "data" key as a Serializable, which is how the
            // list screen sends it.
            passBean = (PlusShortPassResultBean) getIntent().getSerializableExtra("data");
            fillDetails(passBean);
        }
    }

    private void initListeners() {
        // Default header text. readIntent replaces it when the intent carries a title.
        binding.openHead.headTopCenterText.setText("访客邀请");
        binding.openHead.headTopLeftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        binding.plusVisitorQrCodeShareQqLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareQrImage();
            }
        });
        binding.plusVisitorQrCodeShareWeixinLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareQrToWeChat();
            }
        });
        binding.plusVisitorQrCodeShareSmsLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendQrSms();
            }
        });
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
        initListeners();
        readIntent();
    }

    private void initExtras() {
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityPlusShortPassQrDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * 二维码分享到微信
     */
    public void shareQrToWeChat() {
        if (qrHelper == null) {
            qrHelper = new QRCodeHelperUtils(this);
        }
        if (wxShareUtils == null) {
            wxShareUtils = new PlusWXShareUtils(this);
        }
        // Captures the whole QR layout, including the name and expiry, not only the QR image.
        Bitmap shareBm = qrHelper.plusViewBitmap(this,binding.plusVisitorQrCodeAllLay);
        wxShareUtils.wxShareImageDemo(shareBm);
    }

    /**
     * 保存二维码图片并分享到其他应用
     */
    public void shareQrImage() {
        if (qrHelper == null) {
            qrHelper = new QRCodeHelperUtils(this);
        }
        // The bitmap is written to a file first because the share chooser is given a file path,
        // not a bitmap.
        qrHelper.saveBitmapFile(qrHelper.plusViewBitmap(this,findViewById(R.id.plus_visitor_qr_code_all_lay)),shareFileName,this);
        PlusMyLogUtils.ShowMsg("qq地址：" + shareFileName);
        PlusShareUtils.getShareApps(this, null, "image/png",
                qrHelper.getPicFilePath(shareFileName, getApplicationContext()));
    }

    // 发送短信
    public void sendQrSms(){
        if (qrHelper == null) {
            qrHelper = new QRCodeHelperUtils(this);
        }
        qrHelper.saveBitmapFile(qrHelper.plusViewBitmap(this,findViewById(R.id.plus_visitor_qr_code_all_lay)),shareFileName,this);
        // Saves to the same file as shareQrImage and then sends that path as an SMS picture.
        PlusShareUtils.sendSMSPic(this,qrHelper.getPicFilePath(shareFileName, getApplicationContext()));
    }

    @Override
    public HouseSettingsModel createModel() {
        return new PlusShortPassQrModelImpl();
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
    public ShortPassQrPresenter createPresenter() {
        return new ShortPassQrPresenter();
    }

    @Override
    public ShortPassQrView createView() {
        return this;
    }

}
