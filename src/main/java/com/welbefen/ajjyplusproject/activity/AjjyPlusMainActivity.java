/*
 * Runs the main screen: a four-page tab pager tied to a bottom radio group, push setup, and
 * handling of pushes that bring the user here. init builds the tabs, copies the stored user's id,
 * token and phone plus a file-server address into MyApp, then calls setupPush. On API 33 and
 * above, setupPush may stop to request POST_NOTIFICATIONS with code 1001, and
 * onRequestPermissionsResult resumes it. Each foreground onResume calls handleLaunchSource with 1
 * when all three static PushData fields are non-empty, and with 2 otherwise to read the intent
 * extras. Both sources are cleared after reading, so a push is acted on once.
 */
package com.welbefen.ajjyplusproject.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.welbefen.ajjyplusproject.R;
import com.welbefen.ajjyplusproject.adapter.PlusMainTabAdapter;
import com.welbefen.ajjyplusproject.alipush.AliPushMessageIntentService;
import com.welbefen.ajjyplusproject.databinding.ActivityAjjyPlusMainBinding;
import com.welbefen.ajjyplusproject.fragment.AjjyPlusHomeFragment;
import com.welbefen.call.service.KeepAliveService;
import com.welbefen.call.utlis.OpenPushNoticeUtils;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.PlusJsonUtils;
import com.an.common.utils.PlusMemberUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.norvivik.smarthome.common.base.MyApp;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.ui.activity.MineMessageCenterActivity;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import app.data.PushData;
import app.push.PushSettingsHelper;
import app.model.api.AuxiliaryModel;
import app.model.impl.AuxiliaryModelImpl;
import app.presenter.AuxiliaryPresenter;
import app.view.AuxiliaryView;

import java.util.Map;

import lib.common.text.util.StringUtil;

@Route("home/AjjyPlusMainActivity")
public class AjjyPlusMainActivity extends BaseMvpActivity<
        AuxiliaryModel, AuxiliaryView, AuxiliaryPresenter> implements AuxiliaryView {
    public static final String NOTIFICATION_PERMISSION = Manifest.permission.POST_NOTIFICATIONS;
    public static final String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };
    /**
     * The array requested in setupPush with request code 1001, which is the code
     * onRequestPermissionsResult matches.
     */
    public static final String[] NOTIFICATION_PERMISSIONS = new String[]{
            Manifest.permission.POST_NOTIFICATIONS
    };
    public ActivityAjjyPlusMainBinding binding;

    /**
     * Assigned at the end of setupPush or initPushService; it stays null while the notification
     * permission request is pending.
     */
    public CloudPushService cloudPushService;
    public final String musicPlay;
    public final String musicStop;

    public AjjyPlusMainActivity() {
        musicPlay = "MUSIC_PLAY";
        musicStop = "MUSIC_STOP";
    }

    @Override
    public AuxiliaryModel createModel() {
        return new AuxiliaryModelImpl();
    }

    @Override
    public AuxiliaryView createView() {
        return this;
    }

    @Override
    public AuxiliaryPresenter createPresenter() {
        return new AuxiliaryPresenter();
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
        initExtras();
        setupTabs();
        syncUserInfo();
        setupPush(this.getApplicationContext());
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityAjjyPlusMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PlusMyLogUtils.ShowMsg("启动onDestroy");
    }

    // 处理权限请求结果
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1001 is the code setupPush requests with. On grant, setupPush runs again and now passes
        // the permission gate, so it also does the channel and brand checks. On denial,
        // initPushService does only the channel check and SDK registration, so the brand-specific
        // dialog is not offered on that path.
        if (requestCode == 1001) { // 与请求通知权限时使用的RequestCode一致
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PlusMyLogUtils.ShowMsg("通知权限已授权，继续检查通知渠道");
                setupPush(this.getApplicationContext());
            } else {
                PlusMyLogUtils.ShowMsg("通知权限被拒绝，可能影响推送接收");
                // 即使权限被拒绝，仍然初始化推送服务
                initPushService();
            }
        }
    }

    // 设置推送服务
    private void setupPush(Context context) {
        // Android 13+ 需要请求通知权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                PlusMyLogUtils.ShowMsg("Android 13+ 需要请求通知权限");
                // 请求通知权限
                ActivityCompat.requestPermissions(this, NOTIFICATION_PERMISSIONS, 1001);
                // Returning leaves the channel check, brand check and SDK registration to the
                // second setupPush call made from onRequestPermissionsResult, or to
                // initPushService on denial.
                return;
            }
        }
        // IMPORTANCE_NONE means the user has blocked the ajjyPlus channel, so the dialog offers a
        // way to its settings; any other importance shows nothing here.
        int importance = OpenPushNoticeUtils.getNotificationChannel(context, "ajjyPlus");
        if (importance == NotificationManager.IMPORTANCE_NONE) {
            showNotificationDialog();
        }

        //小米手机权限
        String brand = Build.BRAND; //获取品牌
        PlusMyLogUtils.ShowMsg("获取品牌:" + brand);
        // String.contains is case-sensitive, so only a Build.BRAND containing exactly this
        // spelling gets the background-popup check through OpenPushNoticeUtils.isAllowed; a false
        // result shows showPermissionDialog.
        if(brand.contains("Xiaomi")){
            boolean isOpen = OpenPushNoticeUtils.isAllowed(context);  //小米手机后台弹出界面
            PlusMyLogUtils.ShowMsg("获取品牌:" + isOpen);
            if (!isOpen) {
                showPermissionDialog();
            }
        }

        // 初始化推送服务
        cloudPushService = PushServiceFactory.getCloudPushService();
        // Registers AliPushMessageIntentService with the push SDK; initPushService ends with the
        // same two lines.
        cloudPushService.setPushIntentService(AliPushMessageIntentService.class);
    }

    private void initExtras() {

    }

    @Override
    public void onResume() {
        super.onResume();
        PlusMyLogUtils.ShowMsg("云对讲开始onResume");
        // Nothing is handled while OpenPushNoticeUtils.isBackground reports the app in the
        // background. The static store counts as holding a push only when all three PushData
        // fields are non-empty; for example, pushType "NT" with empty extras falls to source 2,
        // which reads the intent instead.
        if (!OpenPushNoticeUtils.isBackground(this.getApplicationContext())) {
            if (PushData.pushType.equals("") || PushData.content.equals("") || PushData.extras.equals("")) {
                handleLaunchSource(2);
            } else {
                handleLaunchSource(1);
            }
        } else {
            PlusMyLogUtils.ShowMsg("plus main在后台...");
        }
    }

    private void initViews() {

    }

    /**
     * Fallback after the notification permission is denied. It does the same channel check and SDK
     * registration as setupPush, but with no permission request, so it cannot lead back into
     * requestPermissions, and with no brand check.
     */
    private void initPushService() {
        // 检查通知权限状态
        String channelId = "ajjyPlus";
        int importance = OpenPushNoticeUtils.getNotificationChannel(this.getApplicationContext(), channelId);

        if (importance == NotificationManager.IMPORTANCE_NONE) {
            showNotificationDialog();
        }

        // 初始化推送服务
        cloudPushService = PushServiceFactory.getCloudPushService();
        cloudPushService.setPushIntentService(AliPushMessageIntentService.class);
    }

    private void stopPlay() {

    }

    /**
     * Copies the stored user's fields into MyApp under the keys userId, tocket and phone; the log
     * shows the token only as *** or null.
     */
    private void syncUserInfo() {
        // 同步数据
        UserInfoBean userInfoBean = UserInfoBean.getInstance(getApplicationContext());
        PlusMyLogUtils.ShowMsg("userId数值：" + userInfoBean.getDyId());
        PlusMyLogUtils.ShowMsg("token数值：" + (userInfoBean.getToken() == null ? "null" : "***"));
        PlusMyLogUtils.ShowMsg("phone数值：" + userInfoBean.getPhone());
        MyApp.setXbMsg("userId", userInfoBean.getDyId());
        MyApp.setXbMsg("tocket", userInfoBean.getToken());
        MyApp.setXbMsg("phone", userInfoBean.getPhone());
        // 智能家居的文件服务地址（报警视频、升级包、头像）：设置项 smarthome.files，未设置时保留已存的地址
        MyApp.setXbMsg("baseAppUri", System.getProperty("smarthome.files", SharedPreUtil.getString(this, "baseAppUri", "")));
    }

    /**
     * 按来源读取推送数据并分发处理
     */
    private void handleLaunchSource(int source) {
        PlusMyLogUtils.ShowMsg("来源form:" + source);
        // Any source other than 1 or 2 leaves all three values empty, so no type branch matches
        // and only the deviceType branch at the end can run.
        String type = "";
        String content = "";
        String extras = "";
        if (source == 1) {
            PlusMyLogUtils.ShowMsg("来源:1");
            type = PushData.pushType;
            content = PushData.content;
            extras = PushData.extras;
            // 处理完成后重置（避免重复处理）
            PushData.pushType = "";
            PushData.content = "";
            PushData.extras = "";
        } else if (source == 2) {
            PlusMyLogUtils.ShowMsg("来源:2");
            // Intent传递的推送数据
            Intent intent = getIntent();
            // getStringExtra returns null for a missing extra, so a launch without push extras
            // reaches the null check below and returns.
            type = intent.getStringExtra("pushType");
            content = intent.getStringExtra("content");
            extras = intent.getStringExtra("extras");
            // 读取后移除（避免重复处理）
            intent.removeExtra("pushType");
            intent.removeExtra("content");
            intent.removeExtra("extras");
        }
        PlusMyLogUtils.ShowMsg("阿里推送类型:" + type);

        if (type == null) {
            return;
        }
        if (type.equals("NT")) {
            PlusMyLogUtils.ShowMsg("新的公告出来...");
            // Checking the home button fires the RadioGroup listener set in setupTabs, which moves
            // the pager to page 0.
            AjjyPlusHomeFragment.newInstance("1", "11").markVisible();
            binding.plusMainIncludeBinding.radioGroupLay.check(binding.plusMainIncludeBinding.homeButton.getId());//回到首页，由首页打开最新公告
        } else if (type.equals("Calling") || type.equals("CT")) {
            PlusMyLogUtils.ShowMsg("云对讲开始");
            if (content == null || extras == null) {
                return;
            }
            PlusMyLogUtils.ShowMsg("云对讲开始content==" + content);
            PlusMyLogUtils.ShowMsg("云对讲开始extras==" + extras);
            // Both Calling and CT reach here, but a call starts only when content is exactly
            // "Calling" and extras is non-empty. Other content, such as a CT push with different
            // text, is dropped without a log.
            if (!content.equals("") && !extras.equals("") && content.equals("Calling")) {
                HouseInfoBean houseInfoBean = HouseInfoBean.getInstance(this);
                // getCtalkState must be exactly 1; any other value logs and stops before stopPlay
                // or the service is touched.
                if (houseInfoBean.getCtalkState() != 1) {
                    PlusMyLogUtils.ShowMsg("没有云对讲权限...");
                    return;
                }
                stopPlay();
                // When KeepAliveService is not running, the raw content and extras go to
                // handlePushMsg. When it is running, extras is parsed into a Map by PlusJsonUtils
                // and passed to connectServer.
                if (!KeepAliveService.isServiceRunning(this.getApplicationContext(), KeepAliveService.NAME)) {
                    KeepAliveService.handlePushMsg(this.getApplicationContext(), content, extras);
                } else {
                    Map map = PlusJsonUtils.jsonToMap(extras);
                    KeepAliveService.connectServer(this.getApplicationContext(), map);
                }
            }
        } else if (type.equals("extension")) {   //分机报警
            PlusMyLogUtils.ShowMsg("分机报警");
            Router.build("security/AjjyPlusExtensionListActivity")
                    .with("fromActivity", "main")
                    .go(AjjyPlusMainActivity.this);
            // The main activity finishes after routing, with fromActivity set to main for the
            // extension list screen.
            this.finish();

        } else if (!StringUtil.isEmpty(PushData.deviceType) && (PushData.deviceType.contains("IPC") || PushData.deviceType.contains("GW"))) {
            // 处理跳转消息中心
            Intent intent = new Intent(this.getApplicationContext(), MineMessageCenterActivity.class);
            // This branch tests PushData.deviceType rather than the push type, so it runs for any
            // unmatched type, empty included, when deviceType contains IPC or GW. Clearing
            // deviceType after starting MineMessageCenterActivity stops it from firing again on
            // the next onResume.
            startActivity(intent);
            PushData.deviceType = "";
        }

    }

    private void setupTabs() {
        // Swiping is disabled, so the pager moves only through setCurrentItem from the radio
        // group. The offscreen limit of 2 keeps up to two pages on each side of the current one
        // alive.
        PlusMainTabAdapter tabAdapter = new PlusMainTabAdapter(this);
        binding.plusMainTabViewPager.setAdapter(tabAdapter);
        //禁止左右滑动
        binding.plusMainTabViewPager.setUserInputEnabled(false);
        binding.plusMainTabViewPager.setOffscreenPageLimit(2);

        // 页面切换时同步底部导航栏
        binding.plusMainTabViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // btnId stays -1 for a position outside 0 to 3, which then changes nothing.
                // Comparing with the checked id skips re-checking a button that already matches,
                // as when the page change itself came from a radio-group tap.
                int btnId = -1;
                switch (position) {
                    case 0: //首页
                        btnId = binding.plusMainIncludeBinding.homeButton.getId();
                        break;
                    case 1: //公告
                        btnId = binding.plusMainIncludeBinding.smartButton.getId();
                        break;
                    case 2: //工具
                        btnId = binding.plusMainIncludeBinding.mainButton.getId();
                        break;
                    case 3: //我的
                        btnId = binding.plusMainIncludeBinding.userButton.getId();
                        break;
                }
                if (btnId != -1 && btnId != binding.plusMainIncludeBinding.radioGroupLay.getCheckedRadioButtonId()) {
                    binding.plusMainIncludeBinding.radioGroupLay.check(btnId);
                }
            }
        });

        binding.plusMainIncludeBinding.radioGroupLay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The inverse of the mapping in onPageSelected, from button id to page 0 to 3; any
                // other id leaves the page as it is.
                if (checkedId == binding.plusMainIncludeBinding.homeButton.getId()) { //首页
                    binding.plusMainTabViewPager.setCurrentItem(0);
                } else if (checkedId == binding.plusMainIncludeBinding.smartButton.getId()) {  //公告
                    binding.plusMainTabViewPager.setCurrentItem(1);
                } else if (checkedId == binding.plusMainIncludeBinding.mainButton.getId()) {  //工具
                    binding.plusMainTabViewPager.setCurrentItem(2);
                } else if (checkedId == binding.plusMainIncludeBinding.userButton.getId()) {  //我的
                    binding.plusMainTabViewPager.setCurrentItem(3);
                }
            }
        });

        //悬浮 蓝牙开门
        binding.plusMainIncludeBinding.homeBlueOpenLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action goes ahead only when showMemberDialog returns true and the house's
                // getCdoorState is not 0; a 0 state shows a toast instead. The route to the
                // Bluetooth door screen carries type 2 and is started from the application
                // context.
                if (!PlusMemberUtils.getInstance(AjjyPlusMainActivity.this).showMemberDialog("蓝牙开门"))
                    return;
                if (HouseInfoBean.getInstance(AjjyPlusMainActivity.this.getApplicationContext()).getCdoorState() == 0) {
                    PlusMyLogUtils.ToastMsg(AjjyPlusMainActivity.this.getApplicationContext(), "当前云对讲住宅没有此权限");
                    return;
                }
                Router.build("openDoor/AjjyPlusBluetoothDoorActivity")
                        .with("type", "2")
                        .go(AjjyPlusMainActivity.this.getApplicationContext());
            }
        });
    }

    /**
     * 显示通知设置对话框
     */
    private void showNotificationDialog() {
        // Each call builds a new dialog that is not stored in a field, using the same layout and
        // window setup as showPermissionDialog. The set button opens notification settings for the
        // ajjyPlus channel through OpenPushNoticeUtils.goSetNotice; this is the channel that
        // setupPush and initPushService check.
        Dialog dialog = new Dialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(View.inflate(this, R.layout.dialog_ajjy_plus_call_noting, null));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.main_menu_animStyle);  //添加动画
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,      //调整dialog背景大小
                ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView dialogTitle = dialog.findViewById(R.id.dialog_plus_top_title);
        TextView dialogMsg = dialog.findViewById(R.id.dialog_plus_top_msg);
        TextView sureBtn = dialog.findViewById(R.id.dialog_plus_top_sure_btn);

        dialogTitle.setText("通知设置");
        dialogMsg.setText("您的应用需要允许通知，才能正常进行云对讲功能...");

        sureBtn.setText("设置");
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OpenPushNoticeUtils.goSetNotice(AjjyPlusMainActivity.this, "ajjyPlus");
                dialog.dismiss();
            }
        });

        // The cancel button is looked up without a variable because it only dismisses. The user's
        // setting stays unchanged, and the channel is checked again the next time setupPush runs.
        dialog.findViewById(R.id.dialog_plus_top_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The dialog is shown only while the activity is not finishing, since a finishing
        // activity's window can no longer host it.
        if (!isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Shown from setupPush only on the brand path, when OpenPushNoticeUtils.isAllowed returns
     * false. Its set button calls PushSettingsHelper.openSettings with the application context, so
     * the user can grant the three permissions listed in the message.
     */
    private void showPermissionDialog() {
        Dialog dialog = new Dialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(View.inflate(this, R.layout.dialog_ajjy_plus_call_noting, null));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.main_menu_animStyle);  //添加动画
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,      //调整dialog背景大小
                ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView dialogTitle = dialog.findViewById(R.id.dialog_plus_top_title);
        TextView dialogMsg = dialog.findViewById(R.id.dialog_plus_top_msg);
        TextView sureBtn = dialog.findViewById(R.id.dialog_plus_top_sure_btn);

        dialogTitle.setText("权限设置");
        dialogMsg.setText("为保障云对讲的消息更好接收,需要您主动开启以下权限:\n1.后台弹出界面(小米必须)\n2.锁屏显示\n3.显示悬浮窗");

        sureBtn.setText("设置");
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PushSettingsHelper.openSettings(getApplicationContext());
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.dialog_plus_top_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        if (!isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

}
