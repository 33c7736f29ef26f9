/*
 * Displays a visitor pass passed in by intent and lets the user share it. readIntentData takes the
 * "title" extra and a serialized QrCodePasswordBean, and showQrCode turns the bean's door code
 * into a QR bitmap beside the visitor name and expiry date, with the window at full brightness.
 * Each share button stores a channel name in shareChannel and opens a bottom permission dialog.
 * Confirming the dialog requests the storage permissions, and the result callback onPlusResult
 * reads shareChannel to choose the QQ, WeChat or SMS path. The share row stays visible only when
 * the bean's state is 1.
 */
package com.welbefen.ajjyplusbluetooth.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.bluetooth.mvp.impl.VisitorQrCodeModelImpl;
import app.bluetooth.model.LightModel;
import app.bluetooth.presenter.SimplePresenterThree;
import app.bluetooth.view.ToastView;

import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplusbluetooth.databinding.ActivityAjjyPlusVisitorQrCodeBinding;
import com.an.common.bean.QrCodePasswordBean;
import com.an.common.utils.PlusMyLogUtils;
import com.an.common.utils.PlusShareUtils;
import com.an.common.utils.PlusWXShareUtils;
import com.an.common.utils.QRCodeHelperUtils;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

@Route("visitor/AjjyPlusVisitorQrCodeActivity")
public class AjjyPlusVisitorQrCodeActivity extends BaseMvpActivity<LightModel, ToastView, SimplePresenterThree> implements ToastView,BaseMvpActivity.PlusPermissionResult{

    /**
     * Null until initContentView inflates it. bindListeners, readIntentData and showQrCode all
     * reach their views through it.
     */
    public ActivityAjjyPlusVisitorQrCodeBinding binding;
    //标题
    public String title = "";
    /**
     * Filled from the "visitorData" extra, which AjjyPlusVisitorsEditActivity puts on the route
     * after the presenter replies.
     */
    public QrCodePasswordBean visitorBean = null;
    /**
     * Created lazily by shareWechatImage and then kept for later WeChat shares.
     */
    public PlusWXShareUtils wxShareUtils = null;
    /**
     * Created lazily by whichever share path runs first, then reused by all three.
     */
    public QRCodeHelperUtils qrCodeHelper = null;
    public String picName = "plusShare";

    //需要的权限列表
    public static final String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Holds "QQ", "微信" or "短信", set by the button the user tapped. onPlusResult compares it
     * against the same literals, so a change to one must be matched in the other. Its empty start
     * value matches no branch, so nothing is shared until a button has been tapped.
     */
    public String shareChannel = "";

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityAjjyPlusVisitorQrCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {
        // 调用presenter里的release方法
        presenter.release();
        setMaxBrightness();
        // Runs before readIntentData on purpose: bindListeners writes the default header text, and
        // readIntentData then overwrites it with the intent's title whenever extras are present.
        bindListeners();

        //读取数据
        readIntentData();

    }

    /**
     * 最大化当前页面的亮度
     */
    private void setMaxBrightness(){
        // screenBrightness uses a 0 to 1 range, so 1f is the brightest. It affects only this
        // window, and the change takes effect once the modified attributes are written back with
        // setAttributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 调到最亮
        lp.screenBrightness = 1f;
        getWindow().setAttributes(lp);
    }

    private void bindListeners() {
        //返回
        binding.openHead.headTopCenterText.setText("访客邀请");
        binding.openHead.headTopLeftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
        //QQ分享
        binding.plusVisitorQrCodeShareQqLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareChannel = "QQ";
                //弹窗提示
                requestPermissionDialog(AjjyPlusVisitorQrCodeActivity.this);
            }
        });
        //  微信分享
        binding.plusVisitorQrCodeShareWeixinLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareChannel = "微信";
                //弹窗提示
                requestPermissionDialog(AjjyPlusVisitorQrCodeActivity.this);
            }
        });
        //  短信分享
        binding.plusVisitorQrCodeShareSmsLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareChannel = "短信";
                //弹窗提示
                requestPermissionDialog(AjjyPlusVisitorQrCodeActivity.this);
            }
        });

        //回调
        setPermissionsListener(this);
    }

    /**
     * 加载数据
     */
    private void readIntentData(){
        Intent intent = getIntent();
        if (intent != null){
            Bundle bundle = intent.getExtras();
            if (bundle != null){
                title = bundle.getString("title");
                binding.openHead.headTopCenterText.setText(title);
            }
            visitorBean = (QrCodePasswordBean) intent.getSerializableExtra("visitorData");
            // Called only when an intent exists, so the QR image and visitor details are filled
            // only from intent data.
            showQrCode(visitorBean);
        }
    }

    /**
     * 返回
     */
    public void goBack() {
        finish();
    }

    /**
     * 显示二维码
     */
    private void showQrCode(QrCodePasswordBean visitorBean){
        //生成二维码所需数据
        String qrCodeData = visitorBean.getDoorCode();
        //显示访客姓名
        binding.plusVisitorQrCodeUserName.setText(visitorBean.getVisitorName());
        //显示访客有效期限
        binding.plusVisitorQrCodeEffectiveTime.setText(visitorBean.getExpiryDate());

        QRCodeHelperUtils mQrImageHelper = new QRCodeHelperUtils(AjjyPlusVisitorQrCodeActivity.this);
        // A null bitmap means generation failed. The ImageView is then left as it is and a toast
        // is shown instead.
        Bitmap mQrCodeBit =  mQrImageHelper.createQRImage(qrCodeData);
        if (mQrCodeBit != null){
            binding.plusVisitorQrCodeShowImg.setImageBitmap(mQrCodeBit);
        }else {
            PlusMyLogUtils.ToastMsg(AjjyPlusVisitorQrCodeActivity.this,"访客二维码生成失败...");
        }

        //状态不为1时隐藏分享栏
        if (visitorBean.getState() != 1){
            binding.plusVisitorQrCodeShareShowRel.setVisibility(View.GONE);
        }

    }

    @Override
    public LightModel createModel() {
        return new VisitorQrCodeModelImpl();
    }

    @Override
    public SimplePresenterThree createPresenter() {
        return new SimplePresenterThree();
    }

    @Override
    public ToastView createView() {
        return this;
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void showError() {

    }

    @Override
    public void showEmpty() {
        finish();
    }

    /**
     * 请求权限的提示框
     */
    public static void requestPermissionDialog(final AjjyPlusVisitorQrCodeActivity mContext){
        // A static entry point that only forwards to the instance's showPermissionDialog. The
        // click listeners pass the outer activity in through it.
        mContext.showPermissionDialog();
    }

    //权限
    private void showPermissionDialog() {
        final Dialog alertDialog = new Dialog(this,R.style.BottomDialogThemeBottom);
        alertDialog.setContentView(View.inflate(this, R.layout.dialog_plus_blue_open_show,null));
        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // WRAP_CONTENT in both directions, together with BOTTOM gravity, makes the dialog a bottom
        // sheet sized to its content.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

        // These ids come from the shared dialog layout, and the code overwrites all four texts for
        // the storage-permission case.
        TextView titleText = alertDialog.findViewById(R.id.plus_car_lock_title);
        TextView msgText = alertDialog.findViewById(R.id.plus_car_lock_message);
        TextView cancelText = alertDialog.findViewById(R.id.plus_car_lock_cancel);
        TextView sureText = alertDialog.findViewById(R.id.plus_car_lock_sure);

        titleText.setText("申请读写权限");
        msgText.setText("使用邀请码功能，需要开启读写权限，进行通行二维码分享功能，是否允许获取该权限？");
        cancelText.setText("取消");
        sureText.setText("允许");

        PlusMyLogUtils.ShowMsg("弹窗提示:" + "申请读写权限");

        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the confirm button starts the request, and its result arrives later in
                // onPlusResult. Cancelling just dismisses the dialog, so shareChannel stays set
                // but nothing is shared.
                requestPermissionType(getStoragePermissions());

                alertDialog.dismiss();
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        // A dialog shown after the activity has begun finishing can fail for lack of a valid
        // window. Both checks skip the show in that case, and also when this dialog is already
        // visible.
        if (!isFinishing()){
            if (!alertDialog.isShowing()){
                alertDialog.show();
            }
        }
    }

    //权限返回
    @Override
    public void onPlusResult(boolean isPermission) {
        PlusMyLogUtils.ShowMsg("读写权限：" + isPermission);
        // The share runs whatever isPermission is. The denial toast below is only added after the
        // share attempt.
        if (shareChannel.equals("QQ")){
            shareQqImage();
        }else if (shareChannel.equals("微信")){
            shareWechatImage();
        }else if (shareChannel.equals("短信")){
            sendSmsImage();
        }
        //提示用户获取权限
        if (!isPermission){
            PlusMyLogUtils.ToastMsg(AjjyPlusVisitorQrCodeActivity.this,"请允许获取通行二维码分享的读写权限...");
        }
    }

    /**
     * qrCodeHelper is created on first use and reused by the QQ and SMS paths. Both save the whole
     * layout under picName and read back its file path under that same name.
     */
    public void shareQqImage(){
        if (qrCodeHelper == null){
            qrCodeHelper = new QRCodeHelperUtils(AjjyPlusVisitorQrCodeActivity.this);
        }
        // The id matches binding.plusVisitorQrCodeAllLay, the layout the WeChat path renders. The
        // shared image therefore contains the whole pass, not just the QR code.
        View shareView = findViewById(R.id.plus_visitor_qr_code_all_lay);
        // The bitmap must be saved before getPicFilePath is called on the next line. That lookup
        // uses the same picName, so each share overwrites the previous file.
        qrCodeHelper.saveBitmapFile(qrCodeHelper.plusViewBitmap(AjjyPlusVisitorQrCodeActivity.this,shareView),picName,AjjyPlusVisitorQrCodeActivity.this);
        PlusMyLogUtils.ShowMsg("qq地址：" + picName);
        String uri = qrCodeHelper.getPicFilePath(picName,getApplicationContext());
        // Passes "image/png" as the MIME type and the saved file path, leaving the choice of
        // target app to PlusShareUtils.
        PlusShareUtils.getShareApps(AjjyPlusVisitorQrCodeActivity.this,null,"image/png",uri);
    }

    public void sendSmsImage(){
        if (qrCodeHelper == null){
            qrCodeHelper = new QRCodeHelperUtils(AjjyPlusVisitorQrCodeActivity.this);
        }
        View shareView = findViewById(R.id.plus_visitor_qr_code_all_lay);
        qrCodeHelper.saveBitmapFile(qrCodeHelper.plusViewBitmap(AjjyPlusVisitorQrCodeActivity.this,shareView),picName,AjjyPlusVisitorQrCodeActivity.this);
        String uri = qrCodeHelper.getPicFilePath(picName,getApplicationContext());
        // Uses the same saved file as the QQ path, handed to the SMS helper instead of the generic
        // share list.
        PlusShareUtils.sendSMSPic(AjjyPlusVisitorQrCodeActivity.this,uri);
    }

    public void shareWechatImage(){
        if (qrCodeHelper == null){
            qrCodeHelper = new QRCodeHelperUtils(AjjyPlusVisitorQrCodeActivity.this);
        }
        if (wxShareUtils == null){
            wxShareUtils = new PlusWXShareUtils(AjjyPlusVisitorQrCodeActivity.this);
        }
        // The WeChat path writes no file. It renders binding.plusVisitorQrCodeAllLay to a bitmap and hands that
        // over directly.
        Bitmap bitmap = qrCodeHelper.plusViewBitmap(AjjyPlusVisitorQrCodeActivity.this,binding.plusVisitorQrCodeAllLay);
        wxShareUtils.wxShareImageDemo(bitmap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取读写权限
     */
    public static String[] getStoragePermissions() {
        // Returns the static array itself rather than a copy, so a caller that writes into it
        // changes storagePermissions for every later request.
        return storagePermissions;
    }
}
