package com.welbefen.call.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import app.config3.ByteUtils;
import app.config3.LogUtil2;
import app.config3.PacketTemplates;
import app.config3.PrefsStore;
import app.config3.ServerConfig;
import app.keepalive.ConnectionListener;
import app.keepalive.FileLogger;
import app.keepalive.KeepAliveClient;

import com.an.common.utils.AppBaseUtils;
import com.welbefen.call.utlis.CommonUtils;
import com.welbefen.call.utlis.OpenPushNoticeUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.json.JSONTokener;

public class KeepAliveService extends Service implements ConnectionListener,
        Handler.Callback {
    static {
        Class cls = Integer.TYPE;
        Class cls2 = Boolean.TYPE;
    }

    public static final String ACTION_KEEPALIVE = "com.welbefen.call.keepalive.KEEP_ALIVE";
    public static final String ACTION_RECONNECT = "com.welbefen.call.keepalive.RECONNECT";
    public static final String ACTION_START_REQUEST_SERVER = "com.welbefen.call.keepalive.START_REQUEST_SERVER";
    public static final String ACTION_STOP_REQUEST_SERVER = "com.welbefen.call.keepalive.STOP_REQUEST_SERVER";
    public static final int CLOSE_SOCKET = 84;
    public static final String PREF_STARTED = "isStarted";
    private static final int RESTART_TCP = 83;
    public static final String SENDCMD = "com.welbefen.call.SENDCMD";
    public static final int SENDCMD_CTRL = 85;
    public static final int STOP_SERVER = 86;
    public static final String TAG = KeepAliveService.class.getSimpleName();
    public static final String NAME = KeepAliveService.class.getName();
    public static boolean isCallIn = false;
    public String address = null;
    public boolean debugMode = false;
    public String debugServer = "http://callserver.example:2222";
    public KeepAliveClient client = KeepAliveClient.getInstance();
    public ConnectivityManager connectivityManager;
    public Handler handler;
    public HandlerThread handlerThread;
    public int ssrc = 0;
    public int stopAttempts = 0;
    public PrefsStore prefStore;
    public Socket socket = null;
    public CommandReceiver commandReceiver;
    public static FileLogger logWriter;

    public class CommandReceiver extends BroadcastReceiver {
        public CommandReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (KeepAliveService.SENDCMD.equals(intent.getAction())) {
                LogUtil2.logWarn(KeepAliveService.getTag(), "接收到发送命令广播!....");
                KeepAliveService.log(KeepAliveService.getTag() + "---->接收到发送命令广播!....");
                byte[] cmd = (byte[]) intent.getExtras().get("cmd");
                KeepAliveService.dispatchCommand(KeepAliveService.this, cmd, false);
            }
        }
    }

    public static void log(String str) {
        LogUtil2.logError(TAG, str);
        if (LogUtil2.getLogLevel() >= 6 && logWriter != null) {
            try {
                logWriter.writeLine(str);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void actionStartRequestServer(Context context, String str) {
        Intent intent = new Intent(context, KeepAliveService.class);
        intent.setAction(ACTION_START_REQUEST_SERVER);
        intent.putExtra("address", str);
        if (Build.VERSION.SDK_INT < 26 || !OpenPushNoticeUtils.isBackground(context)) {
            context.startService(intent);
        } else {
            context.startForegroundService(intent);
        }
    }

    public static void actionStartRequestServer(Context context, String str, int i) {
        Intent intent = new Intent(context, KeepAliveService.class);
        intent.setAction(ACTION_START_REQUEST_SERVER);
        intent.putExtra("address", str);
        if (Build.VERSION.SDK_INT < 26 || !OpenPushNoticeUtils.isBackground(context)) {
            context.startService(intent);
        } else {
            context.startForegroundService(intent);
        }
    }

    public static void actionStopRequestServer(Context context) {
        Intent intent = new Intent(context, KeepAliveService.class);
        intent.setAction(ACTION_STOP_REQUEST_SERVER);
        if (Build.VERSION.SDK_INT < 26 || !OpenPushNoticeUtils.isBackground(context)) {
            context.startService(intent);
        } else {
            context.startForegroundService(intent);
        }
    }

    public static void connectServer(Context context, String str, String str2) {
        if (isServiceRunning(context, NAME)) {
            System.out.println("keepAliveService is exist!!");
            if (new PrefsStore(context).loadBoolean("isCallIn")) {
                log(TAG + "--->is call in");
                LogUtil2.logDebug(TAG, "--->is call in");
                return;
            } else if (str == null || !str.equals(CommonUtils.getHouseNo(context))) {
                LogUtil2.logDebug(TAG, "--->need to start");
                log(TAG + "--->need to start");
                CommonUtils.setDisableService(context, true);
                actionStopRequestServer(context);
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                log(TAG + "--->is the same HouseNo");
                LogUtil2.logDebug(TAG, "--->is the same HouseNo");
                return;
            }
        }
        if (str != null) {
            LogUtil2.logInfo("AjbDoorBell", "set HouseNo:" + str);
            CommonUtils.setHouseNo(context, new String[]{str + ",0"});
        } else {
            LogUtil2.logWarn("AjbDoorBell", "House Number error!");
        }
        if (CommonUtils.getHouseNo(context) != null) {
            CommonUtils.setDisableService(context, false);
            actionStartRequestServer(context, str2);
        }
    }

    public static void connectServer(Context context, Map<String, String> map) {
        String str = map.get("targetHouseNo");
        if (TextUtils.isEmpty(str)) {
            str = map.get("houseNo");
        }
        if (TextUtils.isEmpty(str)) {
            str = map.get("roomcode");
        }
        if (TextUtils.isEmpty(str)) {
            str = map.get("houseNu");
        }
        connectServer(context, str, map.get("address"));
    }

    public static void dispatchCommand(KeepAliveService keepAliveService, byte[] bArr, boolean z) {
        keepAliveService.postCommand(bArr, z);
    }

    private boolean ensureLogDir() {
        File file = new File(getBaseDir());
        if (!file.exists() && !file.mkdir()) {
            return false;
        }
        File file2 = new File(file.getPath() + "/logs");
        if (!file2.exists()) {
            return file2.mkdir();
        }
        return file2.isDirectory();
    }

    private String getBaseDir() {
        return Environment.getExternalStorageDirectory().toString() + "/AjbDoorBell";
    }

    public static String getTag() {
        return TAG;
    }

    public static void handlePushMsg(Context context, String str, String str2) {
        String optString;
        String str3 = null;
        if (str2 != null) {
            try {
                JSONObject jSONObject = (JSONObject) new JSONTokener(str2).nextValue();
                optString = jSONObject.optString("targetHouseNo");
                if (optString == null || optString.length() == 0) {
                    optString = jSONObject.optString("roomcode");
                }
                if (optString == null || optString.length() == 0) {
                    optString = jSONObject.optString("houseNu");
                }
                if (optString == null || optString.length() == 0) {
                    optString = jSONObject.optString("houseNo");
                }
                str3 = jSONObject.optString("address");
            } catch (Exception e) {
                try {
                    if (Long.parseLong(str) != 0) {
                        optString = str;
                    } else {
                        optString = null;
                    }
                    if (str2.contains(",")) {
                        str3 = str2;
                    }
                } catch (Exception e2) {
                    // str is no house number: take str2 as the house number and str as the address
                    optString = null;
                    try {
                        if (Long.parseLong(str2) != 0) {
                            optString = str2;
                        }
                        if (str != null && str.contains(",")) {
                            str3 = str;
                        }
                    } catch (NumberFormatException e3) {
                        e3.printStackTrace();
                    }
                }
            }
        } else {
            try {
                if (Long.parseLong(str) == 0) {
                    str = null;
                }
                optString = str;
            } catch (NumberFormatException e5) {
                e5.printStackTrace();
                optString = null;
            }
        }
        connectServer(context, optString, str3);
    }

    private boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static boolean isServiceRunning(Context context, String str) {
        List runningServices = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(30);
        if (runningServices.size() <= 0) {
            return false;
        }
        boolean z = false;
        for (int i = 0; i < runningServices.size(); i++) {
            if (((ActivityManager.RunningServiceInfo) runningServices.get(i)).service.getClassName().equals(str)) {
                z = true;
                break;
            }
        }
        return z;
    }

    private void registerCommandReceiver() {
        this.commandReceiver = new CommandReceiver();
        AppBaseUtils.registerAppReceiver(this, this.commandReceiver, new IntentFilter(SENDCMD));
    }

    private void requestClose() {
        this.handler.removeMessages(STOP_SERVER);
        this.handler.removeMessages(84);
        this.handler.sendEmptyMessage(84);
    }

    private void scheduleRestart() {
        this.handler.removeMessages(RESTART_TCP);
        this.handler.sendEmptyMessageDelayed(RESTART_TCP, 300);
    }

    private void unregisterCommandReceiver() {
        unregisterReceiver(this.commandReceiver);
    }

    private void closeSocket() {
        Socket socket2 = this.socket;
        if (socket2 != null) {
            try {
                socket2.shutdownInput();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                socket2.shutdownOutput();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            try {
                socket2.close();
            } catch (IOException e3) {
                e3.printStackTrace();
            }
            this.socket = null;
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case RESTART_TCP /*83*/:
                this.handler.removeCallbacksAndMessages(null);
                closeSocket();
                LogUtil2.logWarn(TAG, "...重启线程...");
                log(TAG + "---->handleMessage--->RESTART_TCP ...重启线程。。。。");
                if (isNetworkAvailable()) {
                    this.debugMode = CommonUtils.getDebugMode(getApplicationContext());
                    this.debugServer = CommonUtils.getDebugServer(getApplicationContext());
                    if (CommonUtils.getDisableService(getApplicationContext())) {
                        LogUtil2.logWarn(TAG, "RESTART_TCP>>>>服务被禁止启动。。。");
                        log(TAG + "RESTART_TCP>>>>服务被禁止启动。。。");
                        requestClose();
                    } else {
                        this.handler.removeCallbacksAndMessages(null);
                        this.handler.sendEmptyMessageDelayed(STOP_SERVER, 90000);
                        startConnect2(Boolean.valueOf(this.debugMode), this.debugServer);
                    }
                } else {
                    LogUtil2.logWarn(TAG, "未开启网络连接！。。。");
                    log(TAG + "---->未开启网络连接！。。。");
                }
                this.handler.removeMessages(RESTART_TCP);
                break;
            case CLOSE_SOCKET /*84*/:
                LogUtil2.logWarn(TAG, "CLOSE_SOCKET");
                this.handler.removeCallbacksAndMessages(null);
                CommonUtils.callCancel(getApplicationContext());
                CommonUtils.setCallIn(getApplicationContext(), false);
                stopConnect2();
                if (CommonUtils.getDisableService(getApplicationContext())) {
                    LogUtil2.logError(TAG, "try to stopSelf");
                    log(TAG + "--->try to stopSelf");
                    stopSelf();
                }
                stopSelf();
                break;
            case SENDCMD_CTRL /*85*/:
                if (message.arg1 != 0) {
                    sendCmd((byte[]) message.obj, true);
                    break;
                } else {
                    sendCmd((byte[]) message.obj, false);
                    break;
                }
            case STOP_SERVER /*86*/:
                LogUtil2.logError(TAG, "try to STOP_SERVER:" + this.stopAttempts);
                log(TAG + "--->try to STOP_SERVER:" + this.stopAttempts);
                if (!this.prefStore.loadBoolean("isCallIn") || this.stopAttempts >= 3) {
                    LogUtil2.logError(TAG, "STOP_SERVER:" + this.stopAttempts);
                    log(TAG + "--->STOP_SERVER:" + this.stopAttempts);
                    this.prefStore.saveBoolean("isCallIn", false);
                    this.stopAttempts = 0;
                    CommonUtils.setDisableService(getApplicationContext(), true);
                    requestClose();
                    break;
                }
                this.stopAttempts++;
                this.handler.removeMessages(STOP_SERVER);
                this.handler.sendEmptyMessageDelayed(STOP_SERVER, 90000);
                break;
        }
        return true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        log(TAG + "---->Service_onCreate");
        if (this.handlerThread != null) {
            this.handlerThread.quit();
            this.handlerThread.interrupt();
        }
        this.handlerThread = new HandlerThread("call service");
        this.handlerThread.start();
        this.handler = new Handler(this.handlerThread.getLooper(), this);
        try {
            ensureLogDir();
            File file = new File(Environment.getExternalStorageDirectory().toString() + "/AjbDoorBell/call/log");
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            if (LogUtil2.getLogLevel() >= 6) {
                logWriter = new FileLogger(file.getPath());
                log(TAG + "---->Opened log at " + logWriter.getFilePath());
            }
        } catch (IOException e) {
        }
        CommonUtils.setCallIn(getApplicationContext(), false);
        registerCommandReceiver();
        this.connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (this.prefStore == null) {
            this.prefStore = new PrefsStore(getApplicationContext());
        }
    }

    @Override
    public void onDestroy() {
        LogUtil2.logWarn(TAG, "---->Service_Destroying");
        log(TAG + "---->Service_Destroying");
        stopForeground(true);
        unregisterCommandReceiver();
        this.handler.removeCallbacksAndMessages(null);
        if (KeepAliveClient.executor != null && !KeepAliveClient.executor.isShutdown()) {
            KeepAliveClient.executor.shutdownNow();
            KeepAliveClient.executor = null;
        }
        if (this.client != null) {
            this.client = null;
        }
        if (this.handlerThread != null) {
            this.handlerThread.quit();
            this.handlerThread.interrupt();
            this.handlerThread = null;
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int i, int i2) {
        log(TAG + "---->Service_onStartCommand");
        handleIntent(intent);
        if (Build.VERSION.SDK_INT < 26 || !OpenPushNoticeUtils.isBackground(getApplicationContext())) {
            return Service.START_STICKY;
        }
        OpenPushNoticeUtils.createForeground(getApplicationContext(), "ajjyPlus", true, "新的对讲......", "新的对讲进入......", 1, null, this);
        return Service.START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent intent) {
    }

    private void postCommand(byte[] bArr, boolean z) {
        Message message = new Message();
        message.what = SENDCMD_CTRL;
        message.obj = bArr;
        if (z) {
            message.arg1 = 1;
        } else {
            message.arg1 = 0;
        }
        this.handler.sendMessage(message);
    }

    public void handleIntent(Intent intent) {
        if (this.prefStore == null) {
            this.prefStore = new PrefsStore(getApplicationContext());
        }
        if (intent != null && !"".equals(intent.getAction())) {
            LogUtil2.logWarn(TAG, "intent.getAction():" + intent.getAction());
            if (intent.getAction() != null && intent.getAction().equals(ACTION_START_REQUEST_SERVER)) {
                log(TAG + "---->ACTION_START_REQUEST_SERVER");
                this.address = intent.getStringExtra("address");
                this.debugMode = CommonUtils.getDebugMode(getApplicationContext());
                this.debugServer = CommonUtils.getDebugServer(getApplicationContext());
                if (this.debugMode) {
                    this.handler.removeCallbacksAndMessages(null);
                    this.handler.sendEmptyMessage(RESTART_TCP);
                } else {
                    scheduleRestart();
                }
            } else if (intent.getAction() != null && intent.getAction().equals(ACTION_STOP_REQUEST_SERVER)) {
                requestClose();
            }
        } else {
            log(TAG + "---->handleCommand() intent.getAction()==null");
        }
    }

    private synchronized void sendCmd(byte[] bArr, boolean z) {
        int bytesToInt = ByteUtils.bytesToInt(Arrays.copyOfRange(bArr, 2, 6));
        LogUtil2.logWarn(TAG, "---->start sendCMD>>>type:" + bytesToInt + "\nCMD HEX String is:" + ByteUtils.toHexString(bArr));
        log(TAG + "---->start sendCMD>>>type:" + bytesToInt + "\nCMD HEX String is:" + ByteUtils.toHexString(bArr));
        try {
            this.socket.getOutputStream().write(bArr);
            LogUtil2.logWarn(TAG, "start sendCMD SUCCESS>>>>>>>");
        } catch (Exception e) {
            LogUtil2.logWarn(TAG, "start sendCMD FAILED>>>>>>>");
            LogUtil2.logWarn(TAG, "ping命令异常-->重连");
            e.printStackTrace();
            requestClose();
        }
    }

    public synchronized void startConnect2(Boolean bool, String str) {
        LogUtil2.logWarn(TAG, "startConnect()>>>>>>>");
        if (this.client == null) {
            this.client = KeepAliveClient.getInstance();
        }
        this.client.setContext(getApplicationContext());
        this.client.setListener(this);
        this.client.setDebugMode(bool.booleanValue());
        this.client.setHouseCode(str);
        this.client.start(this.address);
    }

    public synchronized void stopConnect2() {
        LogUtil2.logWarn(TAG, "stopConnect()>>>>>>>");
        log(TAG + "---->stopConnect()>>>>>>>");
        closeSocket();
    }

    @Override
    public void onConnected(Socket socket2, ServerConfig serverConfig) {
        if (this.socket != null) {
            try {
                this.socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            this.socket = null;
        }
        if (socket2 == null) {
            requestClose();
            return;
        }
        this.socket = socket2;
        try {
            DataInputStream dataInputStream = new DataInputStream(new BufferedInputStream(socket2.getInputStream()));
            LogUtil2.logWarn(TAG, "成功连接上了...");
            while (this.socket != null && !this.socket.isClosed()) {
                if (CommonUtils.getDisableService(getApplicationContext())) {
                    socket2.close();
                    this.socket = null;
                    requestClose();
                    log(TAG + "---> 禁用连接，关闭socket");
                    LogUtil2.logError(TAG, "---> 禁用连接，关闭socket");
                    return;
                }
                readPacket(dataInputStream, serverConfig);
            }
            log(TAG + "---> 关闭已socket");
            LogUtil2.logError(TAG, "---> 关闭已socket");
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        requestClose();
    }

    private static byte[] readData(DataInputStream dataInputStream, int length) throws IOException {
        int chunkSize = Math.min(length, 8192);
        ByteArrayOutputStream out = new ByteArrayOutputStream(chunkSize);
        byte[] chunk = new byte[chunkSize];
        int remaining = length;
        while (remaining > 0) {
            int n = dataInputStream.read(chunk, 0, Math.min(remaining, chunk.length));
            if (n < 0) {
                throw new EOFException();
            }
            out.write(chunk, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }

    // Packet header: 2-byte magic, 4-byte type, 4-byte data length, followed by the data
    private void readPacket(DataInputStream dataInputStream, ServerConfig serverConfig) throws IOException {
        byte[] bArr = new byte[10];
        dataInputStream.readFully(bArr, 0, bArr.length);
        if (ByteUtils.bytesToInt(Arrays.copyOfRange(bArr, 0, 2)) != 2784) {
            return;
        }
        byte[] copyOfRange = Arrays.copyOfRange(bArr, 2, 6);
        byte[] copyOfRange2 = Arrays.copyOfRange(bArr, 6, bArr.length);
        int bytesToInt = ByteUtils.bytesToInt(copyOfRange);
        int bytesToInt2 = ByteUtils.bytesToInt(copyOfRange2);
        int bytesToInt3 = 0;
        if (bytesToInt2 > 0) {
            byte[] bArr2 = readData(dataInputStream, bytesToInt2);
            bytesToInt3 = ByteUtils.bytesToInt(bArr2);
            LogUtil2.logError("read package", ByteUtils.toHexString(bArr) + ByteUtils.toHexString(bArr2));
            log(TAG + "---->recv package:\n\r\t\t" + ByteUtils.toHexString(bArr) + ByteUtils.toHexString(bArr2));
        }
        LogUtil2.logWarn(TAG, "nType:" + bytesToInt + "  nDatalen:" + bytesToInt2);
        switch (bytesToInt) {
            case 20001:
                LogUtil2.logWarn(TAG, "---->" + TAG + "收到呼叫命令" + bytesToInt3);
                log(TAG + "---->type:20001 呼叫命令:" + bytesToInt3);
                postCommand(PacketTemplates.callAck, false);
                CommonUtils.wakeUpAndUnlock(getApplicationContext(), serverConfig.getHost(), serverConfig.getServerPort(), serverConfig.getListenPort(), serverConfig.getSequence());
                return;
            case 20010:
                LogUtil2.logWarn(TAG, "---->" + TAG + "收到SSRC：" + bytesToInt3);
                log(TAG + "---->type:20010,SSRC：" + bytesToInt3);
                this.ssrc = bytesToInt3;
                serverConfig.setSequence(bytesToInt3);
                this.prefStore.saveInt("ssrc", bytesToInt3);
                return;
            case 20015:
                Intent intent = new Intent();
                intent.setAction("called.unlock");
                intent.putExtra("status", bytesToInt3);
                sendBroadcast(intent);
                return;
            case 20008:
                LogUtil2.logWarn(TAG, "收到挂机命令！");
                log(TAG + "---->type:20008,挂机命令！");
                new PrefsStore(this).saveBoolean("isCallIn", false);
                closeSocket();
                CommonUtils.callCancel(getApplicationContext());
                return;
            default:
                return;
        }
    }
}
