/*
 * Shows the signed-in user's name, id and avatar above a menu of rows that open other screens, and
 * offers an app update download. initView must run before initListener, which wires the rows and
 * pull-to-refresh through the fields it sets. initData reads the saved token and asks
 * AccountDetailsPresenter for the user info and the latest version. Results return through
 * onHttpSuccess, keyed 22 for user info and 100 for version. Pull-to-refresh posts an
 * AnyEventTypeSecond with command 10105 after a delay, and the EventBus subscriber uses it to stop
 * the spinner, so the fragment registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.norvivik.smarthome.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseFragment;
import com.norvivik.smarthome.common.ui.VerticalSwipeRefreshLayout;
import com.norvivik.smarthome.common.util.AppUtils;
import com.norvivik.smarthome.common.util.DownloadListener;
import com.norvivik.smarthome.common.util.DownloadUtil;
import com.norvivik.smarthome.common.util.ImageUtil;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AnyEventTypeSecond;
import com.norvivik.smarthome.model.bean.QuryWanofHomeBean;
import com.norvivik.smarthome.model.bean.UpdateAccountBean;
import com.norvivik.smarthome.model.bean.UserInfo;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.presenter.AccountDetailsPresenter;
import com.norvivik.smarthome.thread_m.ExecutorManager;
import com.norvivik.smarthome.ui.activity.AccountManageActivity;
import com.norvivik.smarthome.ui.activity.AddHumitureConfigActivity;
import com.norvivik.smarthome.ui.activity.AppAlarmMusicSetActivity;
import com.norvivik.smarthome.ui.activity.AppMoreActivity;
import com.norvivik.smarthome.ui.activity.FamilymanagementActivity;
import com.norvivik.smarthome.ui.activity.LocalVideoPicActivity;
import com.norvivik.smarthome.ui.activity.MineMessageCenterActivity;
import com.norvivik.smarthome.ui.activity.PersonalCenterActivity;
import com.norvivik.smarthome.ui.dialog.TipCommonSetDialog;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {

    public VerticalSwipeRefreshLayout swipeRefreshLayout;
    public RelativeLayout authentication_rll, rl_message_rll, local_video_rll, dev_Update_rll, mine_more_rll,
            mine_about_rll, ic_rll, home_rll, mine_xb_set_rll, local_alarm_rll;
    /**
     * Last user-info response, set when onHttpSuccess gets code 22; it is null until then and is
     * handed to the profile screen as an extra.
     */
    public UserInfo userDataBean;
    public TextView tv_name, tv_user_id;
    public ImageView header_im;
    public AccountDetailsPresenter accountDetailsPresenter;
    /**
     * Session token read in initData and sent with every user-info request, including the reload
     * after the profile screen returns.
     */
    public String tocken;
    public TextView mine_more_vp;
    /**
     * Version response stored on code 100; initShowDialog and its download callbacks read the
     * remarks and app path from it.
     */
    public UpdateAccountBean udpmessage;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        authentication_rll = findView(R.id.authentication_rll);
        rl_message_rll = findView(R.id.rl_message_rll);
        local_video_rll = findView(R.id.local_video_rll);
        dev_Update_rll = findView(R.id.dev_Update_rll);
        mine_more_rll = findView(R.id.mine_more_rll);
        mine_about_rll = findView(R.id.mine_about_rll);
        mine_xb_set_rll = findView(R.id.mine_xb_set_rll);
        local_alarm_rll = findView(R.id.local_alarm_rll);
        ic_rll = findView(R.id.ic_rll);
        home_rll = findView(R.id.home_rll);
        tv_name = findView(R.id.tv_name);
        tv_user_id = findView(R.id.tv_user_id);
        header_im = findView(R.id.header_im);
        mine_more_vp = findView(R.id.mine_more_vp);
    }

    @Override
    public void initListener() {
        authentication_rll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row acts only when Config.notDoubleChick() returns true, so a tap it
                // rejects does nothing.
                if (Config.notDoubleChick()) {
                    Intent intent = new Intent(getActivity(), PersonalCenterActivity.class);
                    intent.putExtra("userDataBean", userDataBean);
                    intent.putExtra("tocken", tocken);
                    // Request code 6 must match the check in onActivityResult, which refetches the
                    // user info when this screen returns RESULT_OK, so profile edits show in the
                    // header.
                    startActivityForResult(intent, 6);
                }
            }
        });

        rl_message_rll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Config.notDoubleChick()) {
                    Intent intent = new Intent(getActivity(), MineMessageCenterActivity.class);
                    mActivity.startActivity(intent);
                }
            }
        });
        /**
         * 本地视频
         */
        local_video_rll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Config.notDoubleChick()) {
                    LocalVideoPicActivity.start(getActivity());
                }
            }
        });

        dev_Update_rll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        /**
         * 更多
         */
        mine_more_rll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Config.notDoubleChick()) {
                    Intent intent = new Intent(getActivity(), AppMoreActivity.class);
                    mActivity.startActivity(intent);
                }
            }
        });
        /**
         * 关于
         */
        mine_about_rll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Config.notDoubleChick()) {
                    Intent intent = new Intent(getActivity(), AddHumitureConfigActivity.class);
                    mActivity.startActivity(intent);
                }

            }
        });
        ic_rll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Config.notDoubleChick()) {
                    Intent intent = new Intent(getActivity(), AccountManageActivity.class);
                    mActivity.startActivity(intent);
                }

            }
        });


        home_rll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Config.notDoubleChick()) {
                    Intent intent = new Intent(getActivity(), FamilymanagementActivity.class);
                    mActivity.startActivity(intent);
                }

            }
        });
        local_alarm_rll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Config.notDoubleChick()) {
                    Intent intent = new Intent(getActivity(), AppAlarmMusicSetActivity.class);
                    mActivity.startActivity(intent);
                }

            }
        });
        //刷新数据
        swipeRefreshLayout = findView(R.id.sr_fresh);
        swipeRefreshLayout.canScrollVertically(300);
        swipeRefreshLayout.setColorSchemeResources(R.color.red, R.color.scene_orange_tint, R.color.scene_green_tint);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is not tied to the request finishing: a pooled task sleeps about
                // 2000 ms and then posts command 10105, which the subscriber below turns into
                // setRefreshing(false).
                onLazyLoad();
                ExecutorManager.getInstance().request(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        EventBus.getDefault().post(new AnyEventTypeSecond(10105, null));
                    }
                });
            }
        });
        // Sends a broadcast rather than starting an activity; the category is this app's package
        // name and the "type" extra is left for the receiving side to act on.
        mine_xb_set_rll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Config.notDoubleChick()) {
                    Intent appExtIntent = new Intent("com.welbefen.ajjyplusproject.receiver.AjjyPlusBaseUserReceiver");
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "AjjyPlusSettingActivity");
                    appExtIntent.putExtras(bundle);
                    appExtIntent.addCategory(mActivity.getPackageName());
                    mActivity.sendBroadcast(appExtIntent);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The token is stored under the key "tocket", so a reader must use that exact key; when
        // nothing is saved the requests go out with an empty token.
        tocken = SharedPreUtil.getString(getContext(), "tocket", "");
        accountDetailsPresenter = new AccountDetailsPresenter(this);
        accountDetailsPresenter.getUserInfo(tocken);

        // The version query runs only if write-storage permission is already granted; nothing here
        // asks for it, so without it neither the update dialog nor the badge appears.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            accountDetailsPresenter.getLatestVersion("", "1");
        }
    }

    @Override
    public void onClick(View view, int id) {

    }

    /**
     * 刷新结束，停止下拉刷新动画
     *
     * @param anyEvent
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventTypeSecond anyEvent) {
        // Only command 10105 is handled. The null check matters because registration lasts from
        // onCreate to onDestroy, longer than the view, and swipeRefreshLayout is only set in
        // initListener.
        if (anyEvent.getCmd() == 10105) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * 版本更新
     */
    private void initShowDialog(int showType) {
        // A fresh DatasBean serves only to carry the release remarks, in its osd field, into the
        // dialog; showType comes from the caller (11 from onHttpSuccess).
        QuryWanofHomeBean.DatasBean datasBean = new QuryWanofHomeBean.DatasBean();
        datasBean.setOsd(udpmessage.getDatas().getRemarks());
        TipCommonSetDialog tipCommonSetDialog = new TipCommonSetDialog(mActivity, datasBean, showType);
        tipCommonSetDialog.show();
        // The window is fetched after show(), and the transparent background and bottom gravity
        // are then applied to it.
        final Window dialogWindow = tipCommonSetDialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

        dialogWindow.setGravity(Gravity.BOTTOM);
        tipCommonSetDialog.setListener(new TipCommonSetDialog.ITipDialogListener() {
            @Override
            public void clickLeft() {
                // Declining stores "VersionUp" = "no". onHttpSuccess shows the dialog only while
                // its "VersionUp" lookup is empty, so later version responses raise only the
                // badge.
                SharedPreUtil.saveString(mActivity, "VersionUp", "no");
            }

            @Override
            public void clickRight(QuryWanofHomeBean.DatasBean bean, String value) {
                if (udpmessage != null) {
                    String baseAppUri = SharedPreUtil.getString(mActivity, "baseAppUri", "");
                    // The URL is the saved base URI joined to the relative app path with no
                    // separator added; for example a base "B/" and a path "app.apk" give
                    // "B/app.apk".
                    String downloadUrl = baseAppUri + udpmessage.getDatas().getAppurl();
                    DownloadUtil downloadUtil = new DownloadUtil();
                    downloadUtil.downloadFile(downloadUrl, new DownloadListener() {
                        @Override
                        public void onFinish(String path) {
                            // The progress notification is cleared before installing. If the file
                            // at the reported path is missing, the method returns without
                            // installing or any message.
                            MqttUtil.getInstance().stopNotification();
                            File file = new File(path);

                            if (!file.exists()) {
                                return;
                            }
                            AppUtils.installApk(getActivity(), file);
                        }

                        @Override
                        public void onProgress(int progress) {
                            // Each progress value is passed to the notification as text, for
                            // example 42 becomes "42".
                            MqttUtil.getInstance().startNotification(progress + "", mActivity);

                        }

                        @Override
                        public void onFailure(final String e) {
                            MqttUtil.getInstance().stopNotification();
                            // The toast is posted through runOnUiThread and skipped when the
                            // fragment is no longer attached, since getActivity() then returns
                            // null.
                            final Activity activity = getActivity();
                            if (activity != null) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(activity, R.string.mine_message_version_fail, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onStart() {
                        }
                    });

                }
            }
        });
    }

    @Override
    public void onHttpSuccess(int what, Message message) {
        super.onHttpSuccess(what, message);
        if (what == 22) {
            userDataBean = (UserInfo) message.obj;
            if (userDataBean.getCode() == 200) {
                if (userDataBean.getDatas() != null) {
                    // The greeting uses the nickname and falls back to the username when the
                    // nickname is null. The id line likewise prefers the phone number over the
                    // username.
                    tv_name.setText(userDataBean.getDatas().getNickname() == null ? "Hi  " + userDataBean.getDatas().getUsername() : "Hi  " + userDataBean.getDatas().getNickname());
                    tv_user_id.setText(userDataBean.getDatas().getPhone() == null ? getResources().getString(R.string.me_show_id) + userDataBean.getDatas().getUsername() : getResources().getString(R.string.me_show_id) + userDataBean.getDatas().getPhone());
                    //储存用户类型，后续使用
                    SharedPreUtil.saveString(mActivity, "userType", userDataBean.getDatas().getUsertype());
                    SharedPreUtil.saveString(mActivity, "ismodify", userDataBean.getDatas().getIsmodify());
                    SharedPreUtil.saveString(mActivity, "isProject", userDataBean.getDatas().getIsProject());
                    // User type "2" hides the account-management row. No branch shows it again, so
                    // it stays hidden for the life of this view.
                    if (userDataBean.getDatas().getUsertype().equals("2")) {
                        ic_rll.setVisibility(View.GONE);
                    }
                    // The avatar path is relative and is prefixed with the saved base URI, as the
                    // download URL is.
                    if (userDataBean.getDatas().getProfilePicture() != null) {
                        String baseAppUri = SharedPreUtil.getString(mActivity, "baseAppUri", "");
                        ImageUtil.with(mActivity, baseAppUri + userDataBean.getDatas().getProfilePicture(), header_im);
                    }
                }
            }
        } else if (what == 100) {
            udpmessage = (UpdateAccountBean) message.obj;
            try {
                // Only the text after the first ':' of the version string is compared;
                // "Version:1.2.0" gives "1.2.0". Without a colon, indexOf returns -1 and the whole
                // string is used. Any difference, not only a newer server version, counts as an
                // update.
                String versionName = getResources().getString(R.string.version_name);
                versionName = versionName.substring(versionName.indexOf(":") + 1);
                if (udpmessage != null && !versionName.equals(udpmessage.getDatas().getAppversion())) {
                    if (StringUtils.isEmpty(SharedPreUtil.getString("VersionUp", ""))) {
                        initShowDialog(11);
                    }
                    // The badge on the "more" row appears whenever the versions differ, even when
                    // a stored "VersionUp" stops the dialog.
                    mine_more_vp.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onHttpError(int what, String errorMsg) {
        super.onHttpError(what, errorMsg);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so both registration and removal
        // check isRegistered first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from request 6 triggers a reload. The presenter check covers a
        // result that arrives before initData has created it.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 6) {
                if (accountDetailsPresenter != null) {
                    accountDetailsPresenter.getUserInfo(tocken);

                }
            }
        }
    }
}
