/*
 * Shows the personal info screen, where the user can change the nickname, open password reset, or
 * delete the account through a chain of confirmation dialogs. The UserInfoPresenter reports back
 * through the InputView callbacks: onSuccess after a nickname update, onMessage after account
 * deletion, and onError for failures. Deletion keeps state across the dialogs: clickCount counts
 * the confirmations shown so far. A java.util.Timer counts countdownSeconds down on its own thread
 * and posts each tick to handler, which updates the current dialog's confirm button on the thread
 * that created the activity. resetState and onDestroy return this state to its start.
 */
package com.welbefen.ajjyplususer.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.remote.api.UserModel;
import app.view.contract.InputView;
import app.remote.impl.UserModelImpl;
import app.account.presenter.UserInfoPresenter;

import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplususer.databinding.ActivityAjjyPlusPersonalBinding;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.AppBaseUtils;
import com.an.common.utils.HandleUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.an.common.utils.PlusUpdateUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import java.util.Timer;
import java.util.TimerTask;

@Route(value = "user/AjjyPlusPersonalActivity")
public class AjjyPlusPersonalActivity extends BaseMvpActivity<UserModel, InputView, UserInfoPresenter> implements InputView{
    /**
     * Points to the confirm button of the deletion dialog shown most recently; handler writes the
     * countdown into it.
     */
    public TextView countdownView = null;
    public Timer countdownTimer = null;
    /**
     * The number of deletion dialogs shown so far in the current sequence: 0 before the first, 3
     * once the last is up. Only at 3 does confirming call cancelAccount.
     */
    public int clickCount = 0;
    /**
     * Seconds left before confirm is enabled. It is decremented on the timer thread and set back
     * to 10 by the handler at zero or by resetState.
     */
    public int countdownSeconds = 10;

    public UserInfoBean userInfo = null;
    public HouseInfoBean houseInfo = null;

    public ActivityAjjyPlusPersonalBinding binding;

    private void resetState(){
        this.clickCount = 0;
        this.countdownSeconds = 10;
    }

    public void finishPage() {
        this.finish();
    }

    @Override
    public void onFinish() {

    }

    private void initViews(){
        // Cached here because the deletion request reads token and phone from userInfo.
        userInfo = UserInfoBean.getInstance(getApplicationContext());
        houseInfo = HouseInfoBean.getInstance(getApplicationContext());

        binding.userHead.headTopCenterText.setText("个人信息");
        binding.userHead.headTopRightText.setVisibility(android.view.View.VISIBLE);
        binding.userHead.headTopRightText.setText("修改密码");
        binding.userHead.headTopLeftImgLay.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                onBackClick();
            }
        });

        binding.userHead.headTopRightImgLay.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                openResetPassword();
            }
        });

        binding.nowNameButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                saveNickname();
            }
        });
    }

    // 注销用户
    public void ajjyPlusDelete(android.view.View v) {
        // Starts the confirmation chain from the current clickCount; resetState brings it back to
        // 0 after a cancel or a finished request.
        PlusMyLogUtils.ShowMsg("账号注销...");
        showDeleteDialog(this);
    }

    public void onBackClick(){
        this.finishPage();
    }

    @Override
    public void init() {
        presenter.release();
        initDefaults();
        initViews();
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityAjjyPlusPersonalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public void openResetPassword(){
        UserInfoBean userInfoBean = UserInfoBean.getInstance(getApplicationContext());
        // Routes to the shared register activity in resetPassword mode with the stored phone, then
        // finishes this screen.
        Router.build("login/AjjyPlusRegisterActivity").with("type", "resetPassword")
                .with("phone", userInfoBean.getPhone()).go(this);
        finish();
    }

    public void saveNickname(){
        PlusMyLogUtils.ShowMsg("保存");
        String nickname = this.binding.nowNameInput.getText().toString().trim();
        // The text is checked after trimming, so a name made only of spaces is rejected too. The
        // request carries the stored token and phone along with the new name.
        if(nickname.equals("")){
            PlusMyLogUtils.ToastMsg(this.getApplicationContext(), "内容不能为空...");
            return;
        }
        UserInfoBean userInfoBean = UserInfoBean.getInstance(getApplicationContext());
        presenter.updateUserInfo(this, userInfoBean.getToken(), nickname, userInfoBean.getPhone(), 1);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finishPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer and clearing queued messages stops ticks from reaching
        // handleMessage after the activity is gone, where they would touch countdownView.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public final int MSG_COUNTDOWN = 10001;
    /**
     * Built during activity construction, so its callback runs on that thread's looper; this lets
     * ticks from the Timer thread update views here.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if(msg.what == MSG_COUNTDOWN){
                // Traced from 10, the ticks show 9, 8, down to 0. At 0 the text is replaced with
                // the confirm label, the counter goes back to 10, and the timer is dropped so the
                // next dialog can start a new one.
                countdownView.setText("等待" + countdownSeconds + "s");
                if(countdownSeconds  <= 0){
                    countdownSeconds = 10;
                    countdownView.setEnabled(true);
                    countdownView.setText("确定");
                    countdownTimer.cancel();
                    countdownTimer = null;
                }
            }
            return false;
        }
    });

    // 显示注销账号确认弹窗
    private void showDeleteDialog(Context context){
        //创建弹窗
        Dialog dialog = new Dialog(context, R.style.BottomDialogTheme);
        View dialogView = View.inflate(context, R.layout.dialog_ajjy_plus_user_show, null);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        // Touching outside or pressing back cancels the dialog and restarts the sequence from the
        // first warning.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                PlusMyLogUtils.ShowMsg("弹窗取消...");
                resetState();
            }
        });

        //设置弹窗相关信息
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.main_menu_animStyle);    //动画效果
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 相关信息
        TextView dialogTopTitle = dialog.findViewById(R.id.dialog_plus_top_title);
        TextView dialogTopMsg = dialog.findViewById(R.id.dialog_plus_top_msg);
        countdownView = dialog.findViewById(R.id.dialog_plus_top_sure_btn);
        TextView cancelButton = dialog.findViewById(R.id.dialog_plus_top_cancel_btn);
        String sureMsg = "";
        // Colour and text are picked by how many dialogs came before: 0 gives blue, 1 green, 2
        // red. clickCount then increments so the confirm handler knows which step was just shown.
        if(clickCount == 0){
            countdownView.setBackgroundResource(R.color.blue);
            sureMsg = "您确定需要注销该账号？它即将在系统中删除您相关的账号信息，从而造成该账号无法使用，如开门、云对讲、报警等相关功能。确定需要注销该账号？";
        }
        else if(clickCount == 1){
            countdownView.setBackgroundResource(R.color.green);
            sureMsg = "再次确定？您确定需要注销该账号？该账号相关功能将无法使用...";
        }
        else if(clickCount == 2){
            countdownView.setBackgroundResource(R.color.red);
            sureMsg = "最终确定？您确定立即注销该账号？";
        }
        clickCount++;
        dialogTopTitle.setText("注销帐号提示");
        dialogTopMsg.setText(sureMsg);
        countdownView.setText("确定");
        cancelButton.setText("取消");

        // After the increment, the first two dialogs (clickCount 1 and 2) lock confirm behind a
        // countdown, and the third (clickCount 3) sets none. The null check keeps the timer to a
        // single instance.
        if(clickCount < 3){
            // 设置定时器
            countdownView.setEnabled(false);
            if(countdownTimer == null){
                countdownTimer = new Timer();
                // The first tick comes after 1 second, then one each second; with countdownSeconds
                // at 10, the button unlocks about 10 seconds after the dialog appears.
                countdownTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        countdownSeconds --;
                        HandleUtils.sendHandle(handler,  MSG_COUNTDOWN, "" + countdownSeconds);
                    }
                }, 1000, 1000);
            }
        }

        countdownView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dialog.dismiss();

                // Below 3 the next, sterner dialog is shown. At 3 the state is reset before the
                // deletion request, so a later deletion starts again from the first dialog.
                if(clickCount < 3){
                    showDeleteDialog(AjjyPlusPersonalActivity.this);
                }else if(clickCount == 3){
                    resetState();
                    presenter.cancelAccount(AjjyPlusPersonalActivity.this, userInfo.getToken(), userInfo.getPhone());
                }
            }
        });
        cancelButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The dialog is dismissed rather than cancelled, so its cancel listener does not
                // fire and the reset has to happen here.
                resetState();
                dialog.dismiss();
            }
        });
        // Keeps the dialog from being shown on an activity that is finishing.
        if(!this.isFinishing() && !dialog.isShowing())
            dialog.show();
    }

    @Override
    public void onSuccess(String message) {
        PlusMyLogUtils.ShowMsg("成功：" + message);
        // Sets the shared plusUpdatePerson flag, then stores the nickname read again from the
        // input field and closes the screen.
        PlusUpdateUtils.plusUpdatePerson = true;
        String nickname = this.binding.nowNameInput.getText().toString().trim();
        UserInfoBean.getInstance(getApplicationContext()).setNickName(nickname);
        PlusMyLogUtils.ToastMsg(this.getApplicationContext(), "设置用户信息成功...");
        finishPage();
    }

    @Override
    public void onError(String message) {
        PlusMyLogUtils.ShowMsg("失败：" + message);
        PlusMyLogUtils.ToastMsg(this.getApplicationContext(), message);
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public InputView createView() {
        return this;
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public UserModel createModel() {
        return new UserModelImpl();
    }

    @Override
    public void onMessage(String message) {
        // Called once account deletion succeeds; the logout is handed to
        // AppBaseUtils.loginOutAction together with the server message.
        PlusMyLogUtils.ShowMsg("账号删除成功：" + message);
        AppBaseUtils.loginOutAction(message);
    }

    private void initDefaults() {
    }

}
