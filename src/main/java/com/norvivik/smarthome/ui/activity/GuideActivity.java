/*
 * Launch screen that decides where the app goes next. On the first run (no "isfirst" preference)
 * it shows a consent panel with links to the licence and privacy pages. Tapping login on that
 * panel saves "isfirst" and hides it; tapping the other option finishes the activity. On later
 * runs it waits 800 ms on a background task and then goes to LoginActivity if there is no saved
 * token, to MainActivity when offline, or asks the server for the user info when online. The
 * server's answer arrives in onHttpSuccess or onHttpError, which open MainActivity for code 200
 * and LoginActivity otherwise.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseGuideActivity;
import com.norvivik.smarthome.common.ui.CommonPagerAdapter;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.UserInfo;
import com.norvivik.smarthome.presenter.AccountDetailsPresenter;
import com.norvivik.smarthome.thread_m.ExecutorManager;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseGuideActivity {


    public ViewPager mViewPager;
    public List<View> mViews;
    public CommonPagerAdapter mMyPageAdapter;
    //登录的界面
    public RelativeLayout ll_login_first;
    public TextView tv_logout;
    public TextView tv_login;
    public TextView tv_about_4;
    public Button bt_dms;

    /**
     * Both branches inflate the same single guide page, so the pager always holds one view and
     * starts on it.
     */
    private void initPager(int pagerselect) {
        mViews = new ArrayList<View>();
        mViews.clear();

        if (pagerselect == 0) {
            View leftView = LayoutInflater.from(this).inflate(R.layout.item_guide_0, null);
            mViews.add(leftView);

        } else {

            View leftView = LayoutInflater.from(this).inflate(R.layout.item_guide_0, null);
            mViews.add(leftView);
        }
        // 利用PageAdapter把View集合连接到ViewPager

        mMyPageAdapter = new CommonPagerAdapter(mViews);
        mViewPager.setAdapter(mMyPageAdapter);
        mViewPager.setCurrentItem(0);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_guide;
    }

    @Override
    public void initData() {
        // An empty "isfirst" value marks the first run; tv_login's listener writes it, so later
        // launches take the else branch. The first-run branch does not schedule the token check.
        if (SharedPreUtil.getString(this, "isfirst", "").equals("")) {
            initPager(1);
            ll_login_first.setVisibility(View.VISIBLE);
            initText();
        } else {
            initPager(0);
            // The delay and the token check run on an ExecutorManager task; every path from here
            // ends by finishing this activity.
            ExecutorManager.getInstance().request(()-> {
                try {
                    Thread.sleep(800);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The token is read under the key "tocket", the same key the online branch reads
                // it from.
                if (SharedPreUtil.getString(this, "tocket", "").equals("")) {
                    //没有缓存 跳登录
                    tiLogin();
                } else {
                    //有缓存
                    if (Config.isNetConnected(this)) {
                        //在线
                        String token = SharedPreUtil.getString(this, "tocket", "");
                        // The reply comes back through onHttpSuccess with request code 22, or
                        // through onHttpError.
                        new AccountDetailsPresenter(this).getUserInfo(token);
                    } else {
                        //离线
                        startActivity(new Intent(this, MainActivity.class));
                        finish();

                    }
                }
            });
        }
    }

    @Override
    public void initView() {

        ll_login_first = findView(R.id.ll_login_first);
        tv_logout = findView(R.id.tv_logout);
        tv_login = findView(R.id.tv_login);
        tv_about_4 = findView(R.id.tv_about_4);
        mViewPager = findView(R.id.activity_guide_first);
    }

    @Override
    public void initListener() {
        tv_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving "isfirst" only hides the panel; this listener starts no navigation, so
                // the pager stays on screen.
                SharedPreUtil.saveString(getApplicationContext(), "isfirst", "is");
                ll_login_first.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v, int id) {

    }


    /**
     * Colours and links two fixed character ranges of the about_10 string: 33 to 43 for the
     * licence and 44 to 54 for the privacy policy. The offsets must change whenever that text
     * changes, and an end past the string's length makes setSpan throw.
     */
    public void initText() {
        //用户隐私
        String privacy = new String(getResources().getString(R.string.about_10));
        SpannableStringBuilder ssb = new SpannableStringBuilder(privacy);
        final ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3072F6"));
        ssb.setSpan(foregroundColorSpan, 33, 43, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan licenseSpan = new ClickableSpan() {
            // Keeps the link text blue and without an underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#3072F6"));
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(View widget) {
                // Opening the page is gated by Config.notDoubleChick().
                if (Config.notDoubleChick()) {
                    WebViewActivity.start(GuideActivity.this, "http://app-server.example/static_app/agreement/license.html");
                }
            }
        };
        ssb.setSpan(licenseSpan, 33, 43, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(foregroundColorSpan, 44, 54, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#3072F6"));
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(View widget) {
                if (Config.notDoubleChick()) {
                    WebViewActivity.start(GuideActivity.this, "http://app-server.example/static_app/agreement/privacy_policy.html");
                }
            }
        };
        ssb.setSpan(privacySpan, 44, 54, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what makes the ClickableSpans respond to taps; the highlight
        // colour shown while a link is pressed is set to the white colour resource.
        tv_about_4.setMovementMethod(LinkMovementMethod.getInstance());
        tv_about_4.setText(ssb);
        tv_about_4.setHighlightColor(ContextCompat.getColor(this, R.color.white));

    }


    @Override
    public void onHttpSuccess(final int requestCode,  Message msg) {
        super.onHttpSuccess(requestCode, msg);
        // Only request code 22, the user-info call, is acted on; a reply with a code other than
        // 200 sends the user to log in again.
        if (requestCode == 22) {
            UserInfo userinfo = (UserInfo) msg.obj;
            if (userinfo.getCode() == 200) {
                //登录成功
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                tiLogin();
            }
        }
    }

    @Override
    public void onHttpError(final int requestCode,  String error){
        // Any request error shows its message and falls back to the login screen, without calling
        // the base class.
        ToaskUtil.show(this, error);
        tiLogin();
    }

    /**
     * Opens LoginActivity and finishes this activity, so back does not return to the guide.
     */
    public void tiLogin() {
        startActivity(new Intent(GuideActivity.this, LoginActivity.class));
        finish();
    }
}
