/*
 * Runs a Bluetooth door unlock screen. It checks for a BLE-capable adapter, explains and then
 * requests the location permission, asks the user to switch on Bluetooth and, on Android 10 and
 * later, location services, and then starts a BLE scan for the current room code. The unlock code
 * comes either from the presenter's server request, which calls showBluetoothCode, or, when
 * offline, from the copy saved by PlusUnlockCodeManager. unlockDoor hands that code to
 * UnlockHelper, and its onUnlockResult callback is turned into a message for the handler. The
 * handler stops the spinning view, shows a toast and closes the activity.
 */
package com.welbefen.ajjyplusbluetooth.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bluetooth.mvp.data.BluetoothModelImpl;
import app.bluetooth.model.BluetoothModel;
import app.bluetooth.presenter.BluetoothPresenter;
import app.bluetooth.view.DeviceInfoView;

import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplusbluetooth.databinding.ActivityAjjyPlusBluetoothDoorBinding;
import com.welbefen.opendoor.UnLockCallBack;
import com.welbefen.opendoor.UnlockHelper;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.HandleUtils;
import com.an.common.utils.MyNetworkUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.an.common.utils.PlusUnlockCodeManager;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

@Route(value = "openDoor/AjjyPlusBluetoothDoorActivity")
public class AjjyPlusBluetoothDoorActivity extends BaseMvpActivity<BluetoothModel, DeviceInfoView, BluetoothPresenter> implements DeviceInfoView, UnLockCallBack, BaseMvpActivity.PlusPermissionResult {

    /**
     * Created only in initBluetoothUnlock, so it stays null until the permission, Bluetooth and
     * location steps have passed; unlockDoor and onDestroy both check it for null.
     */
    public UnlockHelper unlockHelper;
    /**
     * Snapshot of the adapter state taken in checkBluetooth before the permission dialog;
     * onPlusResult reads it to decide whether to ask for Bluetooth to be turned on, and nothing in
     * this class refreshes it afterwards.
     */
    public boolean bluetoothEnabled = false;

    public SoundPool soundPool = null;
    /**
     * Sample id returned by SoundPool.load in initSoundPool and passed to play in playShakeSound.
     */
    public int soundId = 0;
    /**
     * Request codes matched in onActivityResult: this one for the system prompt that enables
     * Bluetooth, the next one for the location settings screen.
     */
    public static final int REQUEST_BLUETOOTH = 1666;
    public static final int REQUEST_LOCATION_SETTINGS = 1315;
    /**
     * Handler message kinds; both carry a String in msg.obj, and the handler closes the activity
     * after showing it as a toast.
     */
    public final int msgUnlockResult = 10001;
    public final int msgFinishWithToast = 10003;
    public ActivityAjjyPlusBluetoothDoorBinding binding;
    public Handler handler;

    /**
     * Read from HouseInfoBean in initBluetoothUnlock and passed to the BLE scan as its target.
     */
    public String roomCode = "";

    /**
     * Empty until initBluetoothUnlock loads the stored code; showBluetoothCode replaces it with
     * the code from the server.
     */
    public String blueOpenCode = "";//本地存储的蓝牙码

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityAjjyPlusBluetoothDoorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public AjjyPlusBluetoothDoorActivity() {
        // Built in the constructor with a Callback, so it is bound to the looper of the thread
        // that creates the activity. Returning false also lets Handler's own handleMessage run,
        // and that method is empty.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if(msg.what==msgFinishWithToast){
                    PlusMyLogUtils.ToastMsg(getApplicationContext(), (String) msg.obj);
                    finish();
                }else if(msg.what==msgUnlockResult){
                    String msgVar = (String) msg.obj;
                    PlusMyLogUtils.ShowMsg("蓝牙结果=" + msgVar);
                    // Stops the rotation started by startRotateAnimation before the toast and
                    // finish.
                    binding.plusBluetoothRun.clearAnimation();
                    PlusMyLogUtils.ToastMsg(getApplicationContext(), msgVar);

                    finish();
                }
                return false;
            }
        });
    }



    @Override
    public BluetoothModel createModel() {
        return new BluetoothModelImpl();
    }



    @Override
    public BluetoothPresenter createPresenter() {
        return new BluetoothPresenter();
    }

    @Override
    public DeviceInfoView createView() {
        return this;
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void init() {
        presenter.release();
        initViews();
        setViews();
        //加载提示音-蓝牙移动提示音
        initSoundPool();
        // Starts the chain of checks; every later step happens in dialog clicks and result
        // callbacks.
        checkBluetooth();
    }

    private void initViews() {

    }

    private void setViews() {

        binding.plusOpenHead.headTopCenterText.setText("蓝牙开门");
        binding.plusOpenHead.headTopLeftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
        // Registers this activity so the outcome of requestPermissionType arrives in onPlusResult.
        setPermissionsListener(this);

    }

    public void closeActivity() {
        // Stops the rotation before leaving so the view is not left animating.
        if (binding.plusBluetoothRun != null) binding.plusBluetoothRun.clearAnimation();
        finish();
    }

    private void checkBluetooth() {
        // Below Android 6.0 none of this runs, so no dialog appears and the unlock flow never
        // starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            BluetoothManager btManager = getSystemService(BluetoothManager.class);
            BluetoothAdapter btAdapter = btManager.getAdapter();
            if (btAdapter == null) {
                PlusMyLogUtils.ToastMsg(getApplicationContext(), "手机不支持蓝牙...");
                finish();
                return;
            }
            if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                PlusMyLogUtils.ToastMsg(getApplicationContext(), "手机没有蓝牙设备...");
                finish();
                return;
            }
            bluetoothEnabled = btAdapter.isEnabled();

            // 先弹窗说明，再申请定位权限
            showPermissionDialog();

        }
    }

    private void initSoundPool() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 适用于Android 5.0 (API级别21)及更高版本
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();

            soundPool = new SoundPool.Builder()
                    .setMaxStreams(10)  // 设置允许播放的声音数量
                    .setAudioAttributes(attributes)  // 设置音频属性
                    .build();
        } else {
            // 适用于Android 4.x 和更低版本的旧方法
            soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        }
        // 加载声音文件到SoundPool
        soundId = soundPool.load(this, R.raw.shake, 1);
    }

    private void startRotateAnimation() {
        // 加载动画
        Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.plus_bluetooth_rotate_anim);
        // A linear interpolator keeps the rotation speed constant instead of easing in and out.
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // 启动动画
        binding.plusBluetoothRun.startAnimation(rotateAnimation);
    }

    @Override
    public void onDestroy() {
        //需要释放蓝牙
        if (unlockHelper !=null) {
            PlusMyLogUtils.ShowMsg("释放蓝牙...");
            unlockHelper.release();
        }
        if (handler != null) {
            // Drops pending work, including the delayed offline unlock and any queued result
            // message, so none of it runs after destruction.
            handler.removeCallbacksAndMessages(null);
        }
        //释放蓝牙音频
        if(soundPool != null){
            soundPool.release();
        }
        super.onDestroy();
    }

    /**
     * 定位权限申请回调
     *
     * @param grant true同意 false不同意
     */
    @Override
    public void onPlusResult(boolean grant) {
        //返回授权结果
        PlusMyLogUtils.ShowMsg("定位权限：" + grant);
        // Denial only shows a toast and leaves the screen open, with no scan started.
        if (grant) {
            // 申请权限成功
            if (!bluetoothEnabled) {
                // 弹窗提示开启蓝牙
                showRequestDialog(1);
            } else {//再检查 Location 服务
                checkLocationAndStart();
            }
        } else {
            // 未授权，提示用户
            PlusMyLogUtils.ToastMsg(this, "请允许获取位置信息权限...");
        }
    }

    /**
     * 蓝牙开门回调
     *
     * @param state 开锁状态
     */
    @Override
    public void onUnlockResult(int state) {
        PlusMyLogUtils.ShowMsg("开锁结束:"+state);
        String msg = "";
        // Example: state 1 gives the success text. State 4 has no case, so it falls to default and
        // reports a generic failure. Every state is posted to the handler, so the activity closes
        // after any result.
        switch (state) {
            case 3:
                msg = "无开锁码";
                break;
            case 1:
                msg = "开门成功";
                break;
            case 8:
                msg = "没有发现目标蓝牙门禁";
                break;
            case 0:
                msg = "开门失败";
                break;
            case 5:
                msg = "没有发现蓝牙门禁";
                break;
            case 2:
                msg = "开锁码过期";
                break;
            case 6:
                msg = "数据发送失败";
                break;
            case 7:
                msg = "蓝牙门禁没回应";
                break;
            default://其他状态，都转换为失败
                msg = "蓝牙开门失败";
                break;
        }
        // Posting through the handler runs the toast, the animation stop and finish on the
        // handler's looper rather than on the thread UnlockHelper calls back on.
        HandleUtils.sendHandle(handler, msgUnlockResult, msg);
    }

    /**
     * 关闭该页面
     */
    @Override
    public void showEmpty() {
        finish();
    }

    @Override
    public String getToken() {
        String token = UserInfoBean.getInstance(getApplicationContext()).getToken();
        // A null or empty token is returned as "".
        if(token!=null && token.length()>0) return token;
        else return "";
    }

    /**
     * 蓝牙开锁码
     * 设置蓝牙开锁码
     *
     * @param blueCode
     */
    @Override
    public void showBluetoothCode(String blueCode) {
        PlusMyLogUtils.ShowMsg("获取蓝牙码成功");
         //存储下蓝牙码
        blueOpenCode = blueCode;
        // Persisting the code lets a later run with no network unlock from the stored copy in
        // initBluetoothUnlock.
        PlusUnlockCodeManager.setBlueOpenCode(getApplicationContext(),blueCode);
        unlockDoor();
    }

    /**
     * 获取手机号码
     */
    @Override
    public String getPhone() {
        UserInfoBean userInfo = UserInfoBean.getInstance(getApplicationContext());
        return userInfo.getPhone();
    }

    @Override
    public void showStatus(int code, String msg) {
        // Listed codes replace the server text. Any other code, for example 1501, keeps the
        // server's msg as the toast.
        String tip = msg;
        switch (code){
            case 1500:
                tip = "服务端异常";
                break;
            case 1502:
                tip = "小区不存在";
                break;
            case 1506:
                tip = "该住户不存在该家庭";
                break;
            case 2:
                tip = "房号不存在";
                break;
            case 1202:
                tip = "用户不存在";
                break;
            case 3:
                tip = "网络请求失败";
                break;
        }
        PlusMyLogUtils.ShowMsg("获取蓝牙码失败==="+msg);
        // Unlike showError, this path closes the activity after the toast.
        HandleUtils.sendHandle(handler,msgFinishWithToast,tip);
    }

    /**
     * 失败显示错误信息
     * @param msg
     */
    @Override
    public void showError(String msg) {
        PlusMyLogUtils.ShowMsg("获取蓝牙码失败==="+msg);
        // Toast only, so the screen stays open. Concatenating with "" turns a null msg into the
        // text "null" instead of failing.
        PlusMyLogUtils.ToastMsg(getApplicationContext(),""+msg);
    }



    /**
     * 返回需要申请的定位权限
     */
    private String[] getLocationPermissions() {
        String[] permissions;
        // From Android 10 the fine location permission is requested; earlier versions ask only for
        // coarse location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 适用于Android 10 (API级别29)及更高版本
            permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
        } else {
            // 适用于Android 9.0 (API级别28)及更早版本
            permissions = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION
            };
        }
        return permissions;
    }

    /**
     * Below Android 10, location services being off does not block the scan; from Android 10 the
     * user is first asked to turn them on.
     */
    @SuppressLint("NewApi")
    public void checkLocationAndStart() {
        boolean locationEnabled = isLocationEnabled(getApplicationContext());
        if (!locationEnabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                showRequestDialog(2);
            } else {
                initBluetoothUnlock();
            }
        } else {
            initBluetoothUnlock();
        }
    }

    private boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Either provider being on counts as location enabled.
        return isGpsEnabled || isNetworkEnabled;
    }

    /**
     * Starts the scan and the server request together. The unlock itself waits for a code, either
     * from showBluetoothCode or from the delayed offline path below.
     */
    private void initBluetoothUnlock() {
        unlockHelper = new UnlockHelper(this);
        unlockHelper.setOnUnlockListener(this);
        unlockHelper.init();
        roomCode = HouseInfoBean.getInstance(this).getRoomCode();
        // 在Activity中启动扫描
        unlockHelper.startBleScan(roomCode);

        PlusMyLogUtils.ShowMsg("楼栋单元:" + roomCode);
        this.blueOpenCode = PlusUnlockCodeManager.getBlueOpenCode(getApplicationContext());// 获取蓝牙的开锁码

        //向服务器请求蓝牙码
        requestBlueCode();
        // The rotation keeps running until the handler clears it when an unlock result arrives.
        startRotateAnimation();
        //无网络且本地蓝牙码非空时，直接用本地蓝牙码开锁
        boolean netWorkAvailable = MyNetworkUtils.isNetWorkAvailable(getApplicationContext());
        // Offline with a stored code: unlock with it after 300 ms instead of waiting for the
        // server. With a network, the server's code drives the unlock through showBluetoothCode.
        if (!blueOpenCode.isEmpty() && !netWorkAvailable) {
            PlusMyLogUtils.ShowMsg("本地蓝牙码:非空...");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    unlockDoor();
                }
            }, 300);

        } else {
            PlusMyLogUtils.ShowMsg("本地蓝牙码:为空,或者有网络...");
        }
    }

    //请求蓝牙码
    private void requestBlueCode() {
        // 获取蓝牙的开锁码
        presenter.requestBluetoothCode(this);//获取蓝牙启动码
    }


    private void unlockDoor() {

        // A null code, a null helper and an empty code all end in the same toast, with no unlock
        // attempt and the activity left open. Otherwise the sound plays and the single code is
        // passed to UnlockHelper as a one-element array.
        if (blueOpenCode!=null && unlockHelper!=null) {
            if (blueOpenCode.equals("")) {
                showEmptyCodeError();
            } else {
                //播放音频，开关门移动音频
                playShakeSound();
                //触发开锁
                unlockHelper.unLock(new String[]{blueOpenCode});
            }
        }else{
            showEmptyCodeError();
        }
    }



    private void playShakeSound() {
        PlusMyLogUtils.ShowMsg("音频数字:"+soundId);
        if (soundPool != null) {
            soundPool.play(soundId, 1, // 左声道音量
                    1, // 右声道音量
                    1, // 优先级
                    0, // 循环次数，0表示不循环
                    1.0f); // 播放速率
        }
    }


    private void showEmptyCodeError() {
        PlusMyLogUtils.ShowMsg("蓝牙开锁码为空..");
        PlusMyLogUtils.ToastMsg(getApplicationContext(), "蓝牙开锁码为空或者有效期已过了..");
    }


    private void openLocationSettings() {
        Intent intent = new Intent();
        intent.setAction( Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The result returns to onActivityResult under REQUEST_LOCATION_SETTINGS.
        startActivityForResult(intent, REQUEST_LOCATION_SETTINGS);
    }

    private void requestBluetoothEnable() {
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen's resultCode is ignored; only the provider state checked again on
        // return decides between starting the unlock and finishing.
        if(requestCode ==REQUEST_LOCATION_SETTINGS){
            boolean locationEnabled = isLocationEnabled(getApplicationContext());
            if (locationEnabled) initBluetoothUnlock();
            else finish();
        }else if (requestCode == REQUEST_BLUETOOTH) {
            // Refusing the enable prompt closes the screen, because the scan cannot run with
            // Bluetooth off.
            if (resultCode == RESULT_OK) {
                // 检查 Location 服务
                checkLocationAndStart();
            }else{
                finish();
            }
        }
    }


    /**
     * type 1 asks to enable Bluetooth and type 2 asks to open location settings. Any other value
     * gets a combined title, and its confirm button only dismisses the dialog.
     */
    private void showRequestDialog(int type) {
        final Dialog dialog = new Dialog(this, R.style.BottomDialogThemeBottom);
        dialog.setContentView(View.inflate(this, R.layout.dialog_plus_blue_open_show, null));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView plus_car_lock_title = dialog.findViewById(R.id.plus_car_lock_title);
        TextView plus_car_lock_message = dialog.findViewById(R.id.plus_car_lock_message);
        TextView plus_car_lock_cancel = dialog.findViewById(R.id.plus_car_lock_cancel);
        TextView plus_car_lock_sure = dialog.findViewById(R.id.plus_car_lock_sure);
        String title="";
        String message="";
        if (type == 1) {
            title = "请求开启蓝牙";
            message = "蓝牙开门，需要打开蓝牙权限，是否立即开启？";
        }else{
            message = "蓝牙开门，需要开启位置服务，是否立即开启？";
            if(type==2) title = "请求位置信息";
            else title = "请求蓝牙、位置信息权限";
        }
        plus_car_lock_title.setText(title);
        plus_car_lock_message.setText(message);
        plus_car_lock_cancel.setText("取消");
        plus_car_lock_sure.setText("开启");
        PlusMyLogUtils.ShowMsg("弹窗提示:"+title);

        plus_car_lock_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enable prompt is started for a result so onActivityResult can continue or
                // finish.
                if(type==1){
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, REQUEST_BLUETOOTH);
                }else if(type==2){
                    //跳转开启位置服务
                    openLocationSettings();
                }
                dialog.dismiss();
            }
        });
        plus_car_lock_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cancelling either request abandons the unlock and closes the screen.
                finish();
            }
        });
        // Avoids attaching a dialog window to an activity that is already finishing.
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 弹窗提示授权
     */
    private void showPermissionDialog() {
        // Uses the same layout as showRequestDialog. Confirm requests the location permission, and
        // its result comes back in onPlusResult. Cancel only dismisses, leaving the screen open
        // with nothing started.
        final Dialog dialog = new Dialog(this, R.style.BottomDialogThemeBottom);
        dialog.setContentView(View.inflate(this, R.layout.dialog_plus_blue_open_show, null));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView plus_car_lock_title = dialog.findViewById(R.id.plus_car_lock_title);
        TextView plus_car_lock_message = dialog.findViewById(R.id.plus_car_lock_message);
        TextView plus_car_lock_cancel = dialog.findViewById(R.id.plus_car_lock_cancel);
        TextView plus_car_lock_sure = dialog.findViewById(R.id.plus_car_lock_sure);
        String title="申请蓝牙、位置信息权限";
        String message="使用蓝牙开门功能，需要开启蓝牙，以及位置信息权限，通过蓝牙扫描附近的门禁设备，进行蓝牙开门，是否允许获取该权限？";
        plus_car_lock_title.setText(title);
        plus_car_lock_message.setText(message);
        plus_car_lock_cancel.setText("取消");
        plus_car_lock_sure.setText("允许");
        PlusMyLogUtils.ShowMsg("弹窗提示:"+title);

        plus_car_lock_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取定位权限
                requestPermissionType(getLocationPermissions());
                dialog.dismiss();
            }
        });
        plus_car_lock_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }
}
