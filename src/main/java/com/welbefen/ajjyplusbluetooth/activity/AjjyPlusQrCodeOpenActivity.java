/*
 * Shows a door-opening QR code that is valid for two minutes. init raises the window to full
 * brightness and asks the presenter for a door code, passing the user's token and phone and the
 * house's community and room codes. showQrPassword turns the returned code into a bitmap and
 * starts a 120-second countdown. Each tick shows the time left, and the finish swaps the countdown
 * layout for the expired one. Errors are only shown as toasts, an empty result closes the screen,
 * and onDestroy cancels the timer.
 */
package com.welbefen.ajjyplusbluetooth.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;

import app.bluetooth.mvp.data.MainHouseCodeModelImpl;
import app.bluetooth.model.MainHouseCodeModel;
import app.bluetooth.presenter.MainHouseCodePresenter;
import app.bluetooth.view.QrPasswordView;

import com.welbefen.ajjyplusbluetooth.databinding.ActivityAjjyPlusQrCodeOpenBinding;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.QrCodePasswordBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.PlusMyLogUtils;
import com.an.common.utils.QRCodeHelperUtils;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

@Route(value = "openDoor/AjjyPlusQrCodeOpenActivity")
public class AjjyPlusQrCodeOpenActivity extends BaseMvpActivity<MainHouseCodeModel, QrPasswordView, MainHouseCodePresenter> implements QrPasswordView {

    public ActivityAjjyPlusQrCodeOpenBinding binding;
    /**
     * Stays null until a QR bitmap is shown; onDestroy cancels it and clears it.
     */
    public QrCodeCountDownTimer countDownTimer = null;

    @Override
    public void initContentView(Bundle savedInstanceState) {
         binding = ActivityAjjyPlusQrCodeOpenBinding.inflate(getLayoutInflater());
         setContentView(binding.getRoot());
    }

    public class QrCodeCountDownTimer extends CountDownTimer {

        public QrCodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: 800 ms left gives second 0, so the expired layout is shown one tick early.
            // The timer itself calls onFinish again at the end, which does no harm because it only
            // sets visibilities.
            if(millisUntilFinished != 0){
                long second = millisUntilFinished/1000;
                if(second==0 || second<0){
                    onFinish();
                    return;
                }
            }
            binding.plusSmartQrCodeEffectiveTig.setText("有效");
            binding.plusSmartQrCodeEffectiveTime.setText("倒计时:"+formatCountdown(millisUntilFinished));

        }

        @Override
        public void onFinish() {
            //隐藏开启密码布局信息
            //显示重试   布局信息
            binding.plusSmartQrCodeEffectiveTimeRel.setVisibility(View.GONE);
            binding.plusSmartQrCodeEffectiveOffRel.setVisibility(View.VISIBLE);
        }
    }

    private String formatCountdown(long millisUntilFinished){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
        // With UTC the milliseconds are formatted as a plain duration, so 95,000 ms becomes 01:35.
        // A zone offset that is not a whole number of hours would shift the minutes. Only minutes
        // are formatted, which is enough for the two-minute limit.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat.format(millisUntilFinished);
    }

    @Override
    public MainHouseCodeModel createModel() {
        return new MainHouseCodeModelImpl();
    }



    @Override
    public MainHouseCodePresenter createPresenter() {
        return new MainHouseCodePresenter();
    }

    @Override
    public QrPasswordView createView() {
        return this;
    }

    @Override
    public void onLoading() {

    }

    public void onComplete() {

    }

    @Override
    public void init() {
        presenter.release();
        // This sets the brightness for this window only; the system setting is not changed.
        setMaxBrightness();
        setViews();
        //请求二维码
        requestQrCode();

    }

    private void setMaxBrightness(){
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.screenBrightness = 1.0f;
        getWindow().setAttributes(attributes);
    }

    @Override
    public void hideLoading() {

    }

    private void setViews(){
        binding.plusOpenHead.headTopCenterText.setText("二维码开门");
        binding.plusOpenHead.headTopLeftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
    }

    private void requestQrCode() {
        UserInfoBean userInfo = UserInfoBean.getInstance(getApplicationContext());
        HouseInfoBean houseInfo = HouseInfoBean.getInstance(getApplicationContext());
        String roomNum = houseInfo.getRoomCode();
        // The reply comes back through showQrPassword, showError or showEmpty.
        presenter.createMainHouseCode2(this,userInfo.getToken(),userInfo.getPhone(),houseInfo.getCommunityCode(),roomNum);
    }

    public void closeActivity() {
        finish();
    }

    @Override
    public void showEmpty() {
        finish();
    }

    /**
     * 显示开门二维码
     * @param codePassword
     */
    @Override
    public void showQrPassword(QrCodePasswordBean codePassword) {
        String doorCode = codePassword.getDoorCode();
        QRCodeHelperUtils qrCodeHelperUtils = new QRCodeHelperUtils(getApplicationContext());
        Bitmap qrCodeBimap = qrCodeHelperUtils.createQRImage(doorCode);
        // A null bitmap leaves the layout unchanged and starts no timer.
        if(qrCodeBimap!=null){
            binding.plusSmartQrCodeShowImg.setImageBitmap(qrCodeBimap);
            // 120 * 1000 = 120,000 ms, ticking every 1,000 ms.
            countDownTimer = new QrCodeCountDownTimer(120*1000,1000);
            countDownTimer.start();
        }else{
            PlusMyLogUtils.ToastMsg(getApplicationContext(),"二维码生成失败...");
        }
    }

    @Override
    public void showError(String s) {
        PlusMyLogUtils.ToastMsg(getApplicationContext(),s);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching the binding after the activity is gone.
        if(countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
