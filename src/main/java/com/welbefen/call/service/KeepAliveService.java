/*
 * Keeps one TCP connection to a call server open from a background Android service and relays
 * packets between that socket and the rest of the app. Static helpers such as connectServer and
 * handlePushMsg turn a house number and address into start or stop intents. onStartCommand passes
 * each intent to handleIntent, which posts messages to a Handler on a private HandlerThread, so
 * restart, close, send and stop-timeout work runs one message at a time in handleMessage.
 * KeepAliveClient hands sockets back through onConnected, whose loop calls readPacket until the
 * socket closes or the service is disabled. These paths share the socket field, the handler, and
 * the isCallIn and disable-service preferences.
 */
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

/**
 * Implements ConnectionListener so KeepAliveClient delivers connected sockets to onConnected, and
 * Handler.Callback so every message posted to handler lands in handleMessage.
 */
public class KeepAliveService extends Service implements ConnectionListener,
        Handler.Callback {
    public static final String ACTION_KEEPALIVE = "com.welbefen.call.keepalive.KEEP_ALIVE";
    public static final String ACTION_RECONNECT = "com.welbefen.call.keepalive.RECONNECT";
    public static final String ACTION_START_REQUEST_SERVER = "com.welbefen.call.keepalive.START_REQUEST_SERVER";
    public static final String ACTION_STOP_REQUEST_SERVER = "com.welbefen.call.keepalive.STOP_REQUEST_SERVER";
    /**
     * The int constants 83 to 86 are Message.what codes, and handleMessage switches on them.
     */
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
    /**
     * Overwritten from CommonUtils on every start intent and every RESTART_TCP, then passed to the
     * client as its house code in startConnect2.
     */
    public String debugServer = "http://callserver.example:2222";
    /**
     * onDestroy sets this to null, and startConnect2 fetches the instance again when it finds
     * null.
     */
    public KeepAliveClient client = KeepAliveClient.getInstance();
    public ConnectivityManager connectivityManager;
    public Handler handler;
    public HandlerThread handlerThread;
    public int ssrc = 0;
    /**
     * Counts how many times STOP_SERVER was put off while a call was flagged; once it reaches 3
     * the stop goes ahead, and it is reset to 0.
     */
    public int stopAttempts = 0;
    public PrefsStore prefStore;
    /**
     * Set only by onConnected and cleared by closeSocket; sendCmd writes through it, and
     * onConnected keeps its read loop running while it is non-null and open.
     */
    public Socket socket = null;
    public CommandReceiver commandReceiver;
    /**
     * Opened in onCreate only when the log level is at least 6, so log() writes to the file only
     * in that case.
     */
    public static FileLogger logWriter;

    /**
     * Registered in onCreate for SENDCMD broadcasts. It takes the "cmd" byte-array extra and
     * queues it on the handler thread with false, so the socket write never runs on the receiver's
     * thread.
     */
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

    /**
     * Always sends the message to LogUtil2. The file copy is best effort: an IOException is
     * printed and not rethrown.
     */
    public static void log(String message) {
        LogUtil2.logError(TAG, message);
        if (LogUtil2.getLogLevel() >= 6 && logWriter != null) {
            try {
                logWriter.writeLine(message);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * From API 26 on, a background app must use startForegroundService. onStartCommand checks the
     * same condition and calls createForeground in that case.
     */
    public static void actionStartRequestServer(Context context, String address) {
        Intent intent = new Intent(context, KeepAliveService.class);
        intent.setAction(ACTION_START_REQUEST_SERVER);
        intent.putExtra("address", address);
        if (Build.VERSION.SDK_INT < 26 || !OpenPushNoticeUtils.isBackground(context)) {
            context.startService(intent);
        } else {
            context.startForegroundService(intent);
        }
    }

    public static void actionStartRequestServer(Context context, String address, int i) {
        Intent intent = new Intent(context, KeepAliveService.class);
        intent.setAction(ACTION_START_REQUEST_SERVER);
        intent.putExtra("address", address);
        if (Build.VERSION.SDK_INT < 26 || !OpenPushNoticeUtils.isBackground(context)) {
            context.startService(intent);
        } else {
            context.startForegroundService(intent);
        }
    }

    /**
     * The stop intent goes through onStartCommand and handleIntent to requestClose, so the socket
     * is closed on the handler thread rather than here.
     */
    public static void actionStopRequestServer(Context context) {
        Intent intent = new Intent(context, KeepAliveService.class);
        intent.setAction(ACTION_STOP_REQUEST_SERVER);
        if (Build.VERSION.SDK_INT < 26 || !OpenPushNoticeUtils.isBackground(context)) {
            context.startService(intent);
        } else {
            context.startForegroundService(intent);
        }
    }

    /**
     * If the service already runs, a flagged incoming call or an unchanged house number leaves it
     * alone. A null or different house number stops it first. The house number is then saved, and
     * the service starts only if a stored house number exists after that.
     */
    public static void connectServer(Context context, String houseNo, String address) {
        if (isServiceRunning(context, NAME)) {
            System.out.println("keepAliveService is exist!!");
            if (new PrefsStore(context).loadBoolean("isCallIn")) {
                log(TAG + "--->is call in");
                LogUtil2.logDebug(TAG, "--->is call in");
                return;
            } else if (houseNo == null || !houseNo.equals(CommonUtils.getHouseNo(context))) {
                LogUtil2.logDebug(TAG, "--->need to start");
                log(TAG + "--->need to start");
                // Setting the disable flag before the stop intent makes the read loop in
                // onConnected and any RESTART_TCP close instead of reconnecting.
                CommonUtils.setDisableService(context, true);
                actionStopRequestServer(context);
                try {
                    // Only pauses the caller briefly; the stop is handled later on the handler
                    // thread, so this does not wait for it to finish.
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
        if (houseNo != null) {
            LogUtil2.logInfo("AjbDoorBell", "set HouseNo:" + houseNo);
            // Stored as a one-element array with ",0" added, e.g. "1203" becomes "1203,0".
            CommonUtils.setHouseNo(context, new String[]{houseNo + ",0"});
        } else {
            LogUtil2.logWarn("AjbDoorBell", "House Number error!");
        }
        // When houseNo was null, a house number stored earlier can still be returned here, so the
        // service restarts with the old value.
        if (CommonUtils.getHouseNo(context) != null) {
            CommonUtils.setDisableService(context, false);
            actionStartRequestServer(context, address);
        }
    }

    /**
     * Tries the keys in order: targetHouseNo, houseNo, roomcode, houseNu. TextUtils.isEmpty treats
     * null and "" alike; if all four are empty, whatever "houseNu" gives (null or "") is passed
     * on.
     */
    public static void connectServer(Context context, Map<String, String> map) {
        String houseNo = map.get("targetHouseNo");
        if (TextUtils.isEmpty(houseNo)) {
            houseNo = map.get("houseNo");
        }
        if (TextUtils.isEmpty(houseNo)) {
            houseNo = map.get("roomcode");
        }
        if (TextUtils.isEmpty(houseNo)) {
            houseNo = map.get("houseNu");
        }
        connectServer(context, houseNo, map.get("address"));
    }

    /**
     * Static bridge used by the inner receiver; it only puts the command on the handler queue.
     */
    public static void dispatchCommand(KeepAliveService keepAliveService, byte[] cmd, boolean z) {
        keepAliveService.postCommand(cmd, z);
    }

    /**
     * Creates the base directory, then its logs subdirectory. Returns true only if logs ends up
     * existing as a directory, and false as soon as a mkdir fails.
     */
    private boolean ensureLogDir() {
        File baseDir = new File(getBaseDir());
        if (!baseDir.exists() && !baseDir.mkdir()) {
            return false;
        }
        File logDir = new File(baseDir.getPath() + "/logs");
        if (!logDir.exists()) {
            return logDir.mkdir();
        }
        return logDir.isDirectory();
    }

    private String getBaseDir() {
        return Environment.getExternalStorageDirectory().toString() + "/AjbDoorBell";
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Accepts three payload shapes. JSON extras give the house number and address. Otherwise a
     * numeric content and comma-containing extras are used, or the reverse. With no extras,
     * content alone is the house number. A house number of 0 or one that does not parse becomes
     * null.
     */
    public static void handlePushMsg(Context context, String content, String extras) {
        String houseNo;
        String address = null;
        if (extras != null) {
            try {
                // A non-object extras such as "1203" parses to a Number, so the cast throws and
                // the catch below handles the plain formats.
                JSONObject json = (JSONObject) new JSONTokener(extras).nextValue();
                // optString returns "" rather than null for a missing key, so the length checks
                // are what move on to the next key; this order differs from the map overload.
                houseNo = json.optString("targetHouseNo");
                if (houseNo == null || houseNo.length() == 0) {
                    houseNo = json.optString("roomcode");
                }
                if (houseNo == null || houseNo.length() == 0) {
                    houseNo = json.optString("houseNu");
                }
                if (houseNo == null || houseNo.length() == 0) {
                    houseNo = json.optString("houseNo");
                }
                // Missing "address" gives "", not null.
                address = json.optString("address");
            } catch (Exception e) {
                try {
                    // Example: content "1203" and extras "a,b" give house number "1203" and
                    // address "a,b"; content "0" gives a null house number.
                    if (Long.parseLong(content) != 0) {
                        houseNo = content;
                    } else {
                        houseNo = null;
                    }
                    if (extras.contains(",")) {
                        address = extras;
                    }
                } catch (Exception e2) {
                    // content is no house number: take extras as the house number and content as the address
                    houseNo = null;
                    try {
                        if (Long.parseLong(extras) != 0) {
                            houseNo = extras;
                        }
                        if (content != null && content.contains(",")) {
                            address = content;
                        }
                    } catch (NumberFormatException e3) {
                        e3.printStackTrace();
                    }
                }
            }
        } else {
            // Long.parseLong(null) throws NumberFormatException, so a null content ends up as a
            // null house number here.
            try {
                if (Long.parseLong(content) == 0) {
                    content = null;
                }
                houseNo = content;
            } catch (NumberFormatException e5) {
                e5.printStackTrace();
                houseNo = null;
            }
        }
        connectServer(context, houseNo, address);
    }

    /**
     * connectivityManager is assigned in onCreate, so this must not run before it.
     */
    private boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Looks at no more than 30 entries from getRunningServices, and returns true on the first
     * whose class name matches exactly.
     */
    public static boolean isServiceRunning(Context context, String className) {
        List runningServices = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(30);
        if (runningServices.size() <= 0) {
            return false;
        }
        boolean running = false;
        for (int i = 0; i < runningServices.size(); i++) {
            if (((ActivityManager.RunningServiceInfo) runningServices.get(i)).service.getClassName().equals(className)) {
                running = true;
                break;
            }
        }
        return running;
    }

    private void registerCommandReceiver() {
        this.commandReceiver = new CommandReceiver();
        AppBaseUtils.registerAppReceiver(this, this.commandReceiver, new IntentFilter(SENDCMD));
    }

    /**
     * Removing pending STOP_SERVER and CLOSE_SOCKET messages first keeps at most one close queued
     * and stops a timeout from firing after the close.
     */
    private void requestClose() {
        this.handler.removeMessages(STOP_SERVER);
        this.handler.removeMessages(CLOSE_SOCKET);
        this.handler.sendEmptyMessage(CLOSE_SOCKET);
    }

    /**
     * Debounces restarts: start intents arriving within 300 ms collapse into one RESTART_TCP.
     */
    private void scheduleRestart() {
        this.handler.removeMessages(RESTART_TCP);
        this.handler.sendEmptyMessageDelayed(RESTART_TCP, 300);
    }

    private void unregisterCommandReceiver() {
        unregisterReceiver(this.commandReceiver);
    }

    /**
     * Each shutdown step has its own try, so a failure in one still lets close run. Clearing the
     * field ends the onConnected loop, and a later sendCmd fails and requests a close.
     */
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
            // Clears every queued message and drops any current socket before deciding whether to
            // reconnect. Without a network nothing new is scheduled, so the service stays idle
            // until another start intent arrives.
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
                        // Arms a 90 s (90000 ms) timeout that STOP_SERVER uses to end the session
                        // unless a call is flagged.
                        this.handler.sendEmptyMessageDelayed(STOP_SERVER, 90000);
                        startConnect2(Boolean.valueOf(this.debugMode), this.debugServer);
                    }
                } else {
                    LogUtil2.logWarn(TAG, "未开启网络连接！。。。");
                    log(TAG + "---->未开启网络连接！。。。");
                }
                // Drops any RESTART_TCP queued while this one ran, so the reconnect is not
                // repeated straight away.
                this.handler.removeMessages(RESTART_TCP);
                break;
            // Cancels any call, clears the call-in state and closes the socket before the service
            // stops itself.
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
                // arg1 carries the boolean from postCommand as 1 or 0.
                if (message.arg1 != 0) {
                    sendCmd((byte[]) message.obj, true);
                    break;
                } else {
                    sendCmd((byte[]) message.obj, false);
                    break;
                }
            // Example: with isCallIn still true, the fires at 90, 180 and 270 s raise stopAttempts
            // to 1, 2 and 3. The fire at 360 s sees 3 and forces the stop: it clears isCallIn,
            // disables the service and closes.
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
        // Returning true tells the Handler that this message is consumed.
        return true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        log(TAG + "---->Service_onCreate");
        // Any earlier HandlerThread is quit before a new one is made, and the handler exists
        // before any intent can post to it.
        if (this.handlerThread != null) {
            this.handlerThread.quit();
            this.handlerThread.interrupt();
        }
        this.handlerThread = new HandlerThread("call service");
        this.handlerThread.start();
        this.handler = new Handler(this.handlerThread.getLooper(), this);
        try {
            ensureLogDir();
            // The log file and its parent directories are created up front. An IOException here is
            // swallowed, so the service still starts, only without file logging.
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
        // Resets the call-in state so a stale flag from an earlier run cannot put off STOP_SERVER.
        CommonUtils.setCallIn(getApplicationContext(), false);
        registerCommandReceiver();
        this.connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Created here and again lazily in handleIntent, so either entry point finds a store.
        if (this.prefStore == null) {
            this.prefStore = new PrefsStore(getApplicationContext());
        }
    }

    @Override
    public void onDestroy() {
        LogUtil2.logWarn(TAG, "---->Service_Destroying");
        log(TAG + "---->Service_Destroying");
        // Removes the notification that onStartCommand may have shown through createForeground.
        stopForeground(true);
        unregisterCommandReceiver();
        this.handler.removeCallbacksAndMessages(null);
        // Shuts down the client's static executor and clears it, so the next start does not reuse
        // a stopped one.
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

    /**
     * Both branches return START_STICKY. When the system restarts the service with a null intent,
     * handleIntent only logs.
     */
    @Override
    public int onStartCommand(Intent intent, int i, int i2) {
        log(TAG + "---->Service_onStartCommand");
        handleIntent(intent);
        if (Build.VERSION.SDK_INT < 26 || !OpenPushNoticeUtils.isBackground(getApplicationContext())) {
            return Service.START_STICKY;
        }
        // Runs only in the same API 26+ background case in which the action helpers used
        // startForegroundService.
        OpenPushNoticeUtils.createForeground(getApplicationContext(), "ajjyPlus", true, "新的对讲......", "新的对讲进入......", 1, null, this);
        return Service.START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent intent) {
    }

    /**
     * Message holds only ints besides obj, so the boolean is encoded in arg1. sendMessage queues
     * it, so writes happen in order on the handler thread.
     */
    private void postCommand(byte[] cmd, boolean z) {
        Message message = new Message();
        message.what = SENDCMD_CTRL;
        message.obj = cmd;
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
        // A null or empty action falls through to the log below. An unknown non-null action is
        // logged and ignored.
        if (intent != null && !"".equals(intent.getAction())) {
            LogUtil2.logWarn(TAG, "intent.getAction():" + intent.getAction());
            if (intent.getAction() != null && intent.getAction().equals(ACTION_START_REQUEST_SERVER)) {
                log(TAG + "---->ACTION_START_REQUEST_SERVER");
                // The address is kept for startConnect2, which reads it when RESTART_TCP runs.
                this.address = intent.getStringExtra("address");
                this.debugMode = CommonUtils.getDebugMode(getApplicationContext());
                this.debugServer = CommonUtils.getDebugServer(getApplicationContext());
                // In debug mode the restart is immediate and clears the queue, including a pending
                // STOP_SERVER timeout. Otherwise it goes through the 300 ms debounce.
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

    private synchronized void sendCmd(byte[] cmd, boolean z) {
        // Bytes 2 to 5 hold the type, as in the header readPacket parses; it is used only for
        // logging. copyOfRange zero-pads a cmd shorter than 6 bytes but throws if it is shorter
        // than 2.
        int type = ByteUtils.bytesToInt(Arrays.copyOfRange(cmd, 2, 6));
        LogUtil2.logWarn(TAG, "---->start sendCMD>>>type:" + type + "\nCMD HEX String is:" + ByteUtils.toHexString(cmd));
        log(TAG + "---->start sendCMD>>>type:" + type + "\nCMD HEX String is:" + ByteUtils.toHexString(cmd));
        try {
            this.socket.getOutputStream().write(cmd);
            LogUtil2.logWarn(TAG, "start sendCMD SUCCESS>>>>>>>");
        } catch (Exception e) {
            LogUtil2.logWarn(TAG, "start sendCMD FAILED>>>>>>>");
            LogUtil2.logWarn(TAG, "ping命令异常-->重连");
            e.printStackTrace();
            requestClose();
        }
    }

    /**
     * Registers this service as the listener, so the client's connected socket comes back through
     * onConnected. The client is started with the address from the last start intent.
     */
    public synchronized void startConnect2(Boolean debugMode, String debugServer) {
        LogUtil2.logWarn(TAG, "startConnect()>>>>>>>");
        if (this.client == null) {
            this.client = KeepAliveClient.getInstance();
        }
        this.client.setContext(getApplicationContext());
        this.client.setListener(this);
        this.client.setDebugMode(debugMode.booleanValue());
        this.client.setHouseCode(debugServer);
        this.client.start(this.address);
    }

    public synchronized void stopConnect2() {
        LogUtil2.logWarn(TAG, "stopConnect()>>>>>>>");
        log(TAG + "---->stopConnect()>>>>>>>");
        closeSocket();
    }

    /**
     * Replaces any existing socket with the new one. A null socket asks for a close at once.
     */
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
            // The disable flag is checked before each packet, so setting it takes effect once the
            // current readPacket returns. Every exit from this method queues a close.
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

    /**
     * Reads exactly length bytes in chunks of at most 8192. Example: 10000 bytes take at least two
     * reads, 8192 then 1808. A stream that ends early throws EOFException.
     */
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
        byte[] header = new byte[10];
        // readFully blocks until all 10 header bytes arrive or the stream ends.
        dataInputStream.readFully(header, 0, header.length);
        // A header without the expected first two bytes is dropped without reading a body, so the
        // next call treats the following bytes as a fresh header.
        if (ByteUtils.bytesToInt(Arrays.copyOfRange(header, 0, 2)) != 2784) {
            return;
        }
        byte[] typeBytes = Arrays.copyOfRange(header, 2, 6);
        byte[] lengthBytes = Arrays.copyOfRange(header, 6, header.length);
        int type = ByteUtils.bytesToInt(typeBytes);
        int dataLength = ByteUtils.bytesToInt(lengthBytes);
        int value = 0;
        // The body is read whenever its length is positive, even for types ignored below, which
        // keeps the stream aligned on packet boundaries.
        if (dataLength > 0) {
            byte[] data = readData(dataInputStream, dataLength);
            value = ByteUtils.bytesToInt(data);
            LogUtil2.logError("read package", ByteUtils.toHexString(header) + ByteUtils.toHexString(data));
            log(TAG + "---->recv package:\n\r\t\t" + ByteUtils.toHexString(header) + ByteUtils.toHexString(data));
        }
        LogUtil2.logWarn(TAG, "nType:" + type + "  nDatalen:" + dataLength);
        switch (type) {
            case 20001:
                LogUtil2.logWarn(TAG, "---->" + TAG + "收到呼叫命令" + value);
                log(TAG + "---->type:20001 呼叫命令:" + value);
                // The reply goes through the handler queue, so it is written on the handler thread
                // in order with other commands.
                postCommand(PacketTemplates.callAck, false);
                CommonUtils.wakeUpAndUnlock(getApplicationContext(), serverConfig.getHost(), serverConfig.getServerPort(), serverConfig.getListenPort(), serverConfig.getSequence());
                return;
            case 20010:
                LogUtil2.logWarn(TAG, "---->" + TAG + "收到SSRC：" + value);
                log(TAG + "---->type:20010,SSRC：" + value);
                this.ssrc = value;
                // The value received here becomes the sequence that a later 20001 packet passes to
                // wakeUpAndUnlock, and it is also saved under "ssrc".
                serverConfig.setSequence(value);
                this.prefStore.saveInt("ssrc", value);
                return;
            case 20015:
                Intent intent = new Intent();
                intent.setAction("called.unlock");
                intent.putExtra("status", value);
                sendBroadcast(intent);
                return;
            case 20008:
                LogUtil2.logWarn(TAG, "收到挂机命令！");
                log(TAG + "---->type:20008,挂机命令！");
                // Closing the socket here makes the loop in onConnected stop, and that leads to
                // requestClose.
                new PrefsStore(this).saveBoolean("isCallIn", false);
                closeSocket();
                CommonUtils.callCancel(getApplicationContext());
                return;
            default:
                return;
        }
    }
}
