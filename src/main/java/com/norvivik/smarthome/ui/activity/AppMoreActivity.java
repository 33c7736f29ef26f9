/*
 * Builds the "more" settings screen, whose rows open help, license and protocol pages in
 * WebViewActivity, the about and filing pages, and a TipMissCountDialog. A version check runs
 * alongside: initData asks for the latest version only when write-external-storage permission is
 * granted, and the case 100 branch of onHttpSuccess stores the result in updateInfo, derives
 * verName from a resource and shows the upgrade badge when they differ. Tapping the version row,
 * when the versions differ and isNeedShow() is false, opens an update dialog. Confirming it
 * downloads the APK, reports progress through an MqttUtil notification, and installs the file only
 * when matchesAppSignature accepts it.
 */
package com.norvivik.smarthome.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.util.AppUtils;
import com.norvivik.smarthome.common.util.DownloadListener;
import com.norvivik.smarthome.common.util.DownloadUtil;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.QuryWanofHomeBean;
import com.norvivik.smarthome.model.bean.UpdateAccountBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.presenter.AccountDetailsPresenter;
import com.norvivik.smarthome.ui.dialog.TipCommonSetDialog;
import com.norvivik.smarthome.ui.dialog.TipMissCountDialog;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/**
 * 更多
 */
public class AppMoreActivity extends BaseActivity {

    public RelativeLayout title_left_bg; //头部布局
    public RelativeLayout rl_more_1, rl_more_2, rl_more_3, rl_more_4, rl_more_5, rl_move, rl_more_6 ;
    public TextView mine_more_vp;

    /**
     * Stays null until a case 100 response arrives; while null, tapping the version row does
     * nothing.
     */
    public UpdateAccountBean updateInfo; //更新信息
    public RelativeLayout rl_more_7;
    /**
     * Empty until onHttpSuccess derives it, so it can only equal the server version after a
     * response.
     */
    public String verName = ""; //当前 版本号


    @Override
    public int getLayoutRes() {
        return R.layout.activity_app_more;
    }



    @Override
    public void initData() {
        //有外部存储权限时才查询最新版本
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Without the permission no request is sent, updateInfo stays null, and both the badge and
        // the update dialog stay off.
        if (writePermission == PackageManager.PERMISSION_GRANTED) {
            new AccountDetailsPresenter(AppMoreActivity.this).getLatestVersion("", "1");
        }

    }

    @Override
    public void initListener() {
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //常见问题
        rl_more_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(Config.notDoubleChick()){
                    WebViewActivity.start(getActivity(), "http://docs.example/static_app/help/question.html");
                }
            }
        });
        //版权声明
        rl_more_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(Config.notDoubleChick()){
                    WebViewActivity.start(getContext(), "http://docs.example/static_app/agreement/license.html");
                }
            }
        });
        //关于
        rl_more_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(Config.notDoubleChick()){
                    Intent intent = new Intent(AppMoreActivity.this,
                            AppAboutActivity.class);
                    startActivity(intent);
                }
            }
        });
        //用户协议
        rl_more_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(Config.notDoubleChick()){
                    WebViewActivity.start(getContext(), "http://service.example:8081/html/protocolServiceHtml.html");
                }
            }
        });
        //隐私协议
        rl_more_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(Config.notDoubleChick()){
                    WebViewActivity.start(getContext(), "http://service.example:8081/html/protocolSecretHtml.html");
                }
            }
        });
        //当前版本
        rl_more_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(Config.notDoubleChick()){
                    //当前版本  点击更新
                    if (updateInfo == null || verName.equals(updateInfo.getDatas().getAppversion())) {
                          return;
                    } else {

                        if (isNeedShow()) {
                            return;
                        } else {
                            // 11 is the dialog code passed to TipCommonSetDialog for this update
                            // prompt.
                            initShowDialog(11);
                        }
                    }

                }
            }
        });
        // Unlike the other rows, this one opens its dialog without the Config.notDoubleChick()
        // gate.
        rl_move.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TipMissCountDialog tipMissCountDialog = new TipMissCountDialog(AppMoreActivity.this);
                tipMissCountDialog.show();
                // The window background is set transparent after show so only the dialog's own
                // layout is drawn; it is centered, while the update dialog is placed at the
                // bottom.
                tipMissCountDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                tipMissCountDialog.getWindow().setGravity(Gravity.CENTER);
            }
        });

        //备案信息
        rl_more_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(Config.notDoubleChick()){
                    Intent intent = new Intent(AppMoreActivity.this, AppBeiAnActivity.class);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void initView() {
        ((TextView) findView(R.id.title_tv)).setText(getResources().getString(R.string.about_18));//更多
        title_left_bg = findView(R.id.title_left_bg);
        rl_more_1 = findView(R.id.rl_more_1); //常见问题
        rl_more_2 = findView(R.id.rl_more_2); //版权声明
        rl_more_3 = findView(R.id.rl_more_3); // 关于
        rl_more_4 = findView(R.id.rl_more_4); // 用户协议
        rl_more_5 = findView(R.id.rl_more_5); //  隐私协议
        rl_move = findView(R.id.rl_move); //偏移量
        rl_more_6 = findView(R.id.rl_more_6); //当前版本
        mine_more_vp = findView(R.id.mine_more_vp);//当前版本可升级标识
        rl_more_7 = findView(R.id.rl_more_7); //备案信息
    }
    @Override
    public void onClick(View v, int pos) {

    }
    @Override
    public void onHttpSuccess(int code, Message message) {
        super.onHttpSuccess(code, message);

        switch (code) {
            case 100://获取更新版本 更多页面
                //  当前版本可升级标识
                updateInfo = (UpdateAccountBean) message.obj;
                // Any exception while reading or comparing is caught and ignored, which leaves the
                // badge hidden; verName may already have been set.
                try {
                    //  当前 版本
                    String strver = getResources().getString(R.string.version_name);
                    // verName is the text after the first colon. For example, "V:2.0" gives "2.0";
                    // with no colon, indexOf returns -1 and substring(0) keeps the whole text.
                    int indexver = strver.indexOf(":");
                    verName = strver.substring(indexver+1);
                    if (updateInfo!=null) {
                        // Any difference in the string counts as an upgrade; the versions are not
                        // compared by number.
                        if (!verName.equals(updateInfo.getDatas().getAppversion())) {
                            mine_more_vp.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                }

                break;

        }
    }

    /***
     * 是否去更新app
     */

    private void initShowDialog(int code) {
        // The release remarks reach the dialog through the osd field of a new DatasBean, together
        // with the dialog code.
        QuryWanofHomeBean.DatasBean datasBean = new QuryWanofHomeBean.DatasBean();
        datasBean.setOsd(updateInfo.getDatas().getRemarks());
        final TipCommonSetDialog dialog = new TipCommonSetDialog(this, datasBean, code);
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setListener(new TipCommonSetDialog.ITipDialogListener() {
            @Override
            public void clickRight(QuryWanofHomeBean.DatasBean s, String cinput) {

                if (updateInfo != null) {
                    // The download URL is the stored "baseAppUri" followed directly by the
                    // relative appurl, with no separator added; an empty base leaves only appurl.
                    String baseAppUri = SharedPreUtil.getString(getApplicationContext(), "baseAppUri", "");
                    String appurl = updateInfo.getDatas().getAppurl();
                    String downloadUrl = baseAppUri+appurl;
                    DownloadUtil downloadUtil = new DownloadUtil();
                    downloadUtil.downloadFile(downloadUrl, new DownloadListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onProgress(int currentSize) {
                            // Each progress report updates the notification with currentSize as
                            // text.
                            MqttUtil.getInstance().startNotification("" + currentSize, getApplicationContext());
                        }

                        @Override
                        public void onFinish(String localPath) {
                            // The progress notification is stopped both on finish and on failure,
                            // so it does not stay up after the download ends.
                            MqttUtil.getInstance().stopNotification();
                            File file = new File(localPath);
                            // If the reported file is missing, nothing is installed.
                            if (!file.exists()) {
                                return;
                            }
                            // Installs only an archive that declares this app's package name and
                            // is signed by the same set of certificates as the installed app.
                            if (matchesAppSignature(localPath)) {
                                AppUtils.installApk(getApplicationContext(), file);
                            }
                        }

                        @Override
                        public void onFailure(String errorInfo) {
                            MqttUtil.getInstance().stopNotification();
                            // The toast is posted through runOnUiThread so it is shown on the main
                            // thread whichever thread reports the failure.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getApplicationContext(), R.string.mine_message_version_fail, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                }
            }
            @Override
            public void clickLeft() {
            }
        });
    }

    /**
     * Compares the signer sets of the downloaded archive and the installed package. Missing
     * archive info, missing or empty signatures, a different package name, or any exception gives
     * false.
     */
    private boolean matchesAppSignature(String apkPath) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] own = installed.signatures;
            // Comparing as sets ignores order and duplicates. For example, installed {A} and
            // archive {A} match, while archive {A, B} does not.
            return own != null && own.length > 0
                    && new HashSet<>(Arrays.asList(own)).equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (Exception e) {
            return false;
        }
    }
}
