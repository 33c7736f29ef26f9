/*
 * Decides at launch between a privacy consent dialog, a first-run image guide and the login
 * screen. init checks the stored agreePrivacy flag, and when it is false, showPrivacyNotice builds
 * the consent text with two tappable 《…》 titles that showPrivacyDialog then displays. Agreeing
 * stores the flag, runs application injection and then showGuideOrLogin, while declining finishes
 * the activity. showGuideOrLogin shows the ViewPager guide the first time FirstOpenApppStatus
 * reads false, and otherwise routes straight to login. A tap on the guide's page 3 also routes to
 * login.
 */
package com.welbefen.ajjyplusproject.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.welbefen.ajjyplusproject.R;
import com.welbefen.ajjyplusproject.adapter.PlusFirstImageAdapter;
import com.welbefen.ajjyplusproject.app.AjjyPlusApplication;
import com.welbefen.ajjyplusproject.databinding.ActivityAjjyPlusFirstStartBinding;
import com.an.common.utils.PlusMyLogUtils;
import com.an.common.utils.PreferenceHelper;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import app.model.api.CommonModel;
import app.model.impl.CommonModelImpl;
import app.presenter.CommonPresenter;
import app.view.CommonView;

/**
 * app 启动界面
 */
@Route("start/AjjyPlusFirstStartActivity")
public class AjjyPlusFirstStartActivity extends BaseMvpActivity<CommonModel, CommonView, CommonPresenter> implements
        CommonView, PlusFirstImageAdapter.PageClickListener {

    /**
     * Inflated in initContentView; showGuideOrLogin reads its ViewPager, so it has to exist before
     * that runs.
     */
    public ActivityAjjyPlusFirstStartBinding binding;

    /**
     * Set by showPrivacyDialog and kept only so onDestroy can dismiss a dialog that is still on
     * screen; it stays null when consent was already given.
     */
    private Dialog privacyDialog;

    @Override
    public CommonModel createModel() {
        return new CommonModelImpl();
    }

    @Override
    public CommonView createView() {
        return this;
    }

    @Override
    public CommonPresenter createPresenter() {
        return new CommonPresenter();
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setData() {

    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void init() {
        presenter.prepare();
        initViews();
        initListeners();
        // agreePrivacy is written true only by the dialog's agree button, so every launch before
        // the user agrees shows the consent dialog again.
        boolean agreedPrivacy = PreferenceHelper.readBoolean(this, "FirstOpenAppp", "agreePrivacy");
        PlusMyLogUtils.ShowMsg("是否同意APP协议：" + agreedPrivacy);
        if (agreedPrivacy) {
            showGuideOrLogin();
        } else {
            showPrivacyNotice(AjjyPlusFirstStartActivity.this);
        }
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityAjjyPlusFirstStartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private void initViews() {

    }

    private void initListeners() {

    }

    /**
     * Static bridge called only from the agree handler, so in this class the application-level
     * inject runs only right after the user agrees in the dialog.
     */
    public static void injectActivity(AjjyPlusFirstStartActivity activity) {
        activity.inject();
    }

    public static void proceedAfterPrivacy(AjjyPlusFirstStartActivity activity) {
        activity.showGuideOrLogin();
    }

    private void inject() {
        AjjyPlusApplication.getInstance().inject(this);
    }


    /**
     * 其他回调
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // A dialog still attached when the activity is destroyed would leak its window, so it is
        // dismissed before super.onDestroy.
        if (privacyDialog != null && privacyDialog.isShowing()) {
            privacyDialog.dismiss();
        }
        super.onDestroy();
    }

    private void showGuideOrLogin() {
        // The first-run flag is written true before the guide is even shown, so leaving the guide
        // part way still sends the next launch straight to login.
        boolean isFirstLogin = PreferenceHelper.readBoolean(this, "FirstOpenAppp", "FirstOpenApppStatus");   //是否第一次使用app
        if (!isFirstLogin) {
            PreferenceHelper.write(this, "FirstOpenAppp", "FirstOpenApppStatus", true);

            PlusFirstImageAdapter mAdapter = new PlusFirstImageAdapter(this);
            binding.plusFirstStartViewpager.setAdapter(mAdapter);
            // Registers this activity as the tap receiver, which is how the guide leads on to
            // login through onPageClick.
            mAdapter.setOnPageClickListener(this);
            mAdapter.notifyDataSetChanged();
            binding.plusFirstStartViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int arg0) {

                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageSelected(int arg0) {

                }
            });

        } else {
            PlusMyLogUtils.ShowMsg("app已启动过,跳转登录界面...");
            Router.build("login/AjjyPlusLoginActivity").go(this);
            // Finishing removes this screen from the back stack, so pressing back on login does
            // not return here.
            finish();
        }
    }


    /**
     * 引导页点击回调
     *
     * @param position 点击位置
     */
    @Override
    public void onPageClick(int position) {
        PlusMyLogUtils.ShowMsg("点击位置..." + position);
        // Only index 3 exits the guide; taps on any other page are logged and ignored.
        if (position == 3) {  //启动引导滚动到最后，点击跳转登录页
            PlusMyLogUtils.ShowMsg("跳转登录界面...");
            Router.build("login/AjjyPlusLoginActivity").go(this);
            finish();
        }
    }


    /**
     * 显示声明与政策对话框
     *
     * @param text 带协议链接的提示文字
     */
    private void showPrivacyDialog(Context activity, SpannableString text) {
        Dialog dialog = new Dialog(activity, R.style.BottomDialogTheme);
        privacyDialog = dialog;
        dialog.setContentView(View.inflate(activity, R.layout.dialog_plus_app_first_request, null));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.main_menu_animStyle);  //添加动画
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,      //调整dialog背景大小
                ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView dialogTitle = dialog.findViewById(R.id.dialog_plus_top_title);
        TextView dialogMsg = dialog.findViewById(R.id.dialog_plus_top_msg);
        TextView sureBtn = dialog.findViewById(R.id.dialog_plus_top_sure_btn);
        TextView cancelBtn = dialog.findViewById(R.id.dialog_plus_top_cancel_btn);
        dialogTitle.setText("声明与政策"); //声明与政策
        dialogMsg.setText(text);
        dialogMsg.setMovementMethod(LinkMovementMethod.getInstance()); //只有加了这句，才可以识别点击
        sureBtn.setText("同意");
        cancelBtn.setText("不同意");

        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order matters: consent is persisted first, then injection, then
                // showGuideOrLogin, which may already start login and finish the activity before
                // the dialog is dismissed on the next line.
                PreferenceHelper.write(AjjyPlusFirstStartActivity.this, "FirstOpenAppp", "agreePrivacy", true);
                PlusMyLogUtils.ShowMsg("同意APP协议!!!");
                AjjyPlusFirstStartActivity.injectActivity(AjjyPlusFirstStartActivity.this);
                AjjyPlusFirstStartActivity.proceedAfterPrivacy(AjjyPlusFirstStartActivity.this);
                dialog.dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining writes nothing, so the dialog comes back on the next launch.
                dialog.dismiss();
                finish();
            }
        });
        // Showing a dialog on a finishing activity can fail with a window token error, so it is
        // shown only while the activity is alive.
        if (!isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    private void showPrivacyNotice(Context context) {
        // 显示隐私协议弹窗
        String agreementText = getString(R.string.plus_agreement_notify);
        SpannableString spannableString = new SpannableString(agreementText);

        // Both spans open the same agreement route and differ only in the type extra, 0 for this
        // one and 1 for the privacy span.
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PlusMyLogUtils.ShowMsg("安居家园协议");
                Router.build("login/AjjyPlusAgreementActivity")
                        .with("type", "0")
                        .go(context);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super applies the default link styling, including the underline; the colour is
                // then forced to blue and any shadow is removed.
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.clearShadowLayer();
            }
        };

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PlusMyLogUtils.ShowMsg("隐私协议");
                Router.build("login/AjjyPlusAgreementActivity")
                        .with("type", "1")
                        .go(context);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.clearShadowLayer();
            }
        };

        // The first 《 up to the first 》 gets the user-agreement span and the last pair gets the
        // privacy span; the +1 takes in the closing bracket because setSpan's end is exclusive.
        // For "x《A》y《B》" the spans cover [1,4) and [5,8); with a single pair both spans land on
        // the same title.
        int userStart = agreementText.indexOf("《");
        int userEnd = agreementText.indexOf("》") + 1;
        spannableString.setSpan(userAgreementSpan, userStart, userEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        int privacyStart = agreementText.lastIndexOf("《");
        int privacyEnd = agreementText.lastIndexOf("》") + 1;
        spannableString.setSpan(privacySpan, privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        showPrivacyDialog(context, spannableString);
    }


}
