/*
 * Runs a Bluetooth LE door-unlock exchange. It scans for advertisers with one of two names, reads
 * a building code and lock type from their manufacturer data, connects to the strongest allowed
 * match, writes a list of code frames one at a time, and reports a numeric result to an
 * UnLockCallBack on the main thread. Scanner and GATT callbacks only post messages to BleHandler,
 * which runs on its own "ble" HandlerThread and drives the state machine with delayed timeout
 * messages. init() must succeed before any scan or unlock call, and release() undoes it. The
 * unlocking flag admits one unlock at a time and is cleared by notifyResult.
 */
package com.welbefen.opendoor;

import android.annotation.TargetApi;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;

import app.ble.advertising.AdvertisedDevice;
import app.ble.advertising.BleAdvertisement;
import app.ble.advertising.BleCrypto;
import app.ble.advertising.BleKeys;
import app.ble.advertising.CounterHolder;
import app.ble.advertising.GattConnection;
import app.ble.scan.BleScanner;
import app.ble.scan.LeScanner;
import app.ble.scan.LollipopScanner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UnlockHelper implements GattConnection.Listener, BleScanner.DeviceFoundListener {
    public final static String TAG = "UnlockHelper";
    /**
     * Only advertisers whose name equals this or DEVICENAME2 are handled; the name comes from the
     * device or, if that is null, from the advertised local name.
     */
    public static String DEVICENAME1 = "Keyfobdemo";
    public static String DEVICENAME2 = "AjbBle";

    public BleScanner scanner;
    public BluetoothAdapter bluetoothAdapter;
    public StateReceiver receiver;
    public HandlerThread bleThread;
    public BleHandler bleHandler;
    public UnLockCallBack callback;
    public GattConnection connection;
    public Handler mainHandler;
    /**
     * True when the adapter was already on at init(); closeBluetooth() turns Bluetooth off only
     * when it was not.
     */
    public boolean bleEnabled;
    public Activity activity;
    /**
     * dataList is the frame sequence being written and index the position of currentData in it;
     * currentData becomes null once the last frame is confirmed, which BLE_DISCONNECT uses to tell
     * a lost reply from an interrupted send.
     */
    public List<byte[]> dataList;
    public byte[] currentData;
    public int index;
    /**
     * buildingCode is four hex digits, a decrypted string, "BB" or null, as set by onDeviceFound;
     * hostCoding is the hex of all five payload bytes, the building code, or empty.
     */
    public String buildingCode, hostCoding;
    /**
     * The chosen lock and its RSSI; startBleScan resets device to null, so the first allowed match
     * of a new scan is accepted.
     */
    public BluetoothDevice device;
    public int rssi;

    /**
     * Written by unLock on the caller's thread and by notifyResult on whichever thread reports the
     * result, and read on the handler thread, hence volatile.
     */
    public volatile boolean unlocking = false;

    /**
     * Building-code filter: when empty every code is accepted, and "0000" is accepted regardless
     * (isCodeAllowed).
     */
    public HashSet<String> buildingCodes = new HashSet<>();
    /**
     * Tails past the 23rd character of each code string; while non-empty, prepareCodes must pick
     * frames by building code, and it clears the list once it has.
     */
    public ArrayList<String> extraCodes = new ArrayList<>();
    /**
     * Set when an advertiser was rejected by the filter, so BLE_QUIT reports 8 instead of 5.
     */
    public boolean buildingMismatch = false;
    /**
     * Every named advertiser seen in the current scan, including rejected ones.
     */
    public HashSet<AdvertisedDevice> scanResults = new HashSet<>();

    /**
     * 0 without manufacturer data, 1 or 2 by byte 3 of a five-byte payload, 3 when byte 4 is -69;
     * other payloads leave it unchanged.
     */
    public int leadType = 0;
    /**
     * Code frames grouped by their tail string, with "" for codes of 23 characters or fewer;
     * filled by buildCodeList.
     */
    public HashMap<String, ArrayList<byte[]>> codeMap = new HashMap<>();
    /**
     * Wait in ms for the first frame's send report; reset to 200 by BLE_READY and doubled by each
     * WAIT_BLE_DELAY at index 0.
     */
    public int retryDelay = 200;


    public UnlockHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * API 21 and up gets LollipopScanner, 18 to 20 LeScanner, lower levels null, in which case
     * BLE_SCAN and the connect-timeout rescan skip scanning.
     */
    public static BleScanner getScanner(BleScanner.DeviceFoundListener listener, BluetoothAdapter adapter) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 21) {
            return new LollipopScanner(listener, adapter);
        }
        if (sdk >= 18) {
            return new LeScanner(listener, adapter);
        }
        return null;
    }

    public void closeBluetooth() {
        if (bleHandler != null) {
            // Dropping every pending message first keeps delayed timeouts from acting on the
            // connection closed below.
            bleHandler.removeCallbacksAndMessages(null);
        }
        if (connection != null) {
            connection.close();
            connection = null;
        }
        if (bluetoothAdapter != null && !bleEnabled) {
            bluetoothAdapter.disable();
        }
    }

    /**
     * 获取开锁方式
     */
    public HashMap<String, String> getLead() {
        HashMap<String, String> lead = new HashMap<>();
        // leadType as a decimal string, e.g. "2"; the other two entries stay null until a device
        // has been found.
        lead.put("lead", "" + leadType);
        lead.put("housecode", buildingCode);
        lead.put("hostCoding", hostCoding);
        return lead;
    }

    @TargetApi(18)
    public boolean init() {
        // Returns false before creating anything; every other method uses bleHandler and
        // bluetoothAdapter without null checks, so they assume init() returned true.
        if (!(activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE))) {
            return false;
        }
        // All BleHandler messages run one after another on this thread, so the state machine steps
        // never overlap each other.
        bleThread = new HandlerThread("ble");
        bleThread.start();
        bleHandler = new BleHandler(bleThread.getLooper());
        final BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        receiver = new StateReceiver();
        IntentFilter intentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        activity.registerReceiver(receiver, intentFilter);
        scanner = getScanner(this, bluetoothAdapter);
        bleEnabled = bluetoothAdapter.isEnabled();
        return true;
    }

    @Override
    public void onDataRev(byte[] data) {
        // The reply wait is cancelled only by a reply longer than 2 bytes.
        if (data != null && data.length > 2) {
            // A reply arrived, so the pending response timeout must not disconnect.
            bleHandler.removeMessages(BleHandler.WAIT_BLE_DELAY);
            CounterHolder.readCounterD(TAG,"onDataRev:" + BleCrypto.toHex(data));
            if (connection != null) {
                connection.cancel();
            }
            // the third byte carries the lock's result code
            switch (data[2]) {
                case 0:
                    notifyResult(0);
                    break;
                case 1:
                    notifyResult(1);
                    break;
                case 2:
                    notifyResult(2);
                    break;
                default:
                    notifyResult(0);
                    break;
            }
        }
    }

    @Override
    public void onDataSent(byte[] data, int status) {
        // Any send report cancels the wait scheduled by BLE_WRITE_DATA; the handled statuses then
        // write again or schedule a fresh wait.
        bleHandler.removeMessages(BleHandler.WAIT_BLE_DELAY);
        switch (status) {
            case 10:
                // Status 10: the echoed bytes must equal currentData; on a mismatch the same frame
                // is written again without advancing.
                if (!Arrays.equals(data, currentData)) {
                    CounterHolder.readCounterC(TAG,"--result:" + BleCrypto.toHex(data));
                    CounterHolder.readCounterC(TAG,"data verify failure!");
                    bleHandler.sendEmptyMessage(BleHandler.BLE_WRITE_DATA);
                    break;
                }
                // With three frames, confirmations move index 0 to 1 to 2, each time writing the
                // next frame; the third confirmation makes index 3, equal to the size, so sending
                // is finished.
                index++;
                if (index < dataList.size()) {
                    CounterHolder.readCounterD(TAG,"data send succeed!");
                    currentData = dataList.get(index);
                    bleHandler.sendEmptyMessage(BleHandler.BLE_WRITE_DATA);
                    break;
                }
                CounterHolder.readCounterD(TAG,"data send finished!");
                // Null marks all frames sent; the 15 s overall wait is dropped for a 3 s wait on
                // the lock's reply, which on expiry disconnects because index is non-zero.
                currentData = null;
                bleHandler.removeMessages(BleHandler.WAIT_USER_DELAY);
                bleHandler.sendEmptyMessageDelayed(BleHandler.WAIT_BLE_DELAY, 3000);
                break;
            case 11:
                CounterHolder.readCounterC(TAG,"data send failure!");
                // Statuses 11 and 12 (logged as failure and congestion) retry the same frame after
                // 100 ms; 13 retries at once.
                bleHandler.sendEmptyMessageDelayed(BleHandler.BLE_WRITE_DATA, 100);
                break;
            case 13:
                CounterHolder.readCounterC(TAG,"data length invalid!");
                bleHandler.sendEmptyMessage(BleHandler.BLE_WRITE_DATA);
                break;
            case 12:
                CounterHolder.readCounterC(TAG,"data send congested!");
                bleHandler.sendEmptyMessageDelayed(BleHandler.BLE_WRITE_DATA, 100);
                break;
        }
    }


    @Override
    public void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord) {
        String name = device.getName();
        if (name == null) {
            BleAdvertisement advertisement = BleAdvertisement.parse(scanRecord);
            if (advertisement != null) {
                name = advertisement.localName;
            }
            if (name == null) {
                return;
            }
        }
        if (DEVICENAME1.equals(name)||DEVICENAME2.equals(name)) {
            BleAdvertisement advertisement = BleAdvertisement.parse(scanRecord);
            // Recorded before the building check, so rejected advertisers also end up in
            // scanResults.
            scanResults.add(new AdvertisedDevice(device, scanRecord));
            if (advertisement != null && (advertisement.manufacturerData != null)) {
                // Five-byte payload, byte 4 selects the layout. For byte 4 = 0 with bytes 0x12,
                // 0x34 the code is "1234"; if allowed, byte 3 = 0 gives leadType 1, anything else
                // 2.
                if(advertisement.manufacturerData.length==5) {
                    if (advertisement.manufacturerData[4] == 0) {
                        String buildNum = String.format("%02X%02X", advertisement.manufacturerData[0], advertisement.manufacturerData[1]);
                        if (!isCodeAllowed(buildNum)) {
                            CounterHolder.readCounterF(TAG,"found device but building code unmatched: " + buildNum);
                            buildingMismatch = true;
                            return;
                        }
                        buildingCode = buildNum;
                        if (advertisement.manufacturerData[3] == 0) {
                            leadType = 1;
                        } else {
                            leadType = 2;
                        }
                    } else if (advertisement.manufacturerData[4] == -69) {
                        leadType = 3;
                        buildingCode = "BB";
                    }
                    // Set in every five-byte case, including when byte 4 matched neither branch.
                    hostCoding = BleCrypto.toHex(advertisement.manufacturerData);
                }else if(advertisement.manufacturerData.length==11) {

                    // Eleven-byte payload with byte 2 = 4: bytes 5, 8, 4, 7, 3, 6 in that order
                    // are decrypted with BleKeys.KEY and the text is the building code; leadType
                    // is left unchanged. Other byte-2 values return before the device can be
                    // chosen.
                    if (advertisement.manufacturerData[2] == 4) {
                        byte[] bytes = new byte[]{
                                advertisement.manufacturerData[5],
                                advertisement.manufacturerData[8],
                                advertisement.manufacturerData[4],
                                advertisement.manufacturerData[7],
                                advertisement.manufacturerData[3],
                                advertisement.manufacturerData[6]
                        };
                        String buildNum = new String(BleCrypto.decrypt(bytes, BleKeys.KEY));
                        if (!isCodeAllowed(buildNum)) {
                            CounterHolder.readCounterF(TAG,"found device but building code unmatched: " + buildNum);
                            buildingMismatch = true;
                            return;
                        }
                        buildingCode = buildNum;
                        hostCoding = buildingCode;
                    } else {
                        //不支持的设备类型
                        return;
                    }
                }else{
                    // Other payload lengths carry no building code, so prepareCodes sends the
                    // codes as given.
                    buildingCode = null;
                    hostCoding = "";
                }

            } else {
                leadType = 0;
                buildingCode = null;
                hostCoding = "";
            }

            // A candidate exists, so a queued BLE_SCAN (e.g. from StateReceiver) must not restart
            // the scan.
            bleHandler.removeMessages(BleHandler.BLE_SCAN);
            CounterHolder.readCounterD(TAG,"found device: " + device.getAddress());

            CounterHolder.readCounterD(TAG,"device RSSI: " + rssi);
            CounterHolder.readCounterD(TAG,"device building num: " + buildingCode);
            // A later device replaces the held one only when strictly stronger: holding -60, a -60
            // or -70 is ignored and a -55 replaces it. buildingCode, hostCoding and leadType above
            // are already updated even when it is ignored.
            if (this.device != null && rssi <= this.rssi) {
                CounterHolder.readCounterD(TAG,"device RSSI less than before");
                return;
            }
            // BLE_CONNECT connects only if unLock is already running; otherwise unLock starts the
            // connection later with this device.
            stopScan();
            this.device = device;
            this.rssi = rssi;
            bleHandler.sendEmptyMessage(BleHandler.BLE_CONNECT);
        }
    }

    @Override
    public void onStateChange(int state) {
        // State 1 becomes BLE_DISCONNECT; 2 (logged as ready) cancels the 3 s connect timeout and
        // starts writing 10 ms later; 3 checks notifications after 80 ms.
        switch (state) {
            case 1:
                bleHandler.sendEmptyMessage(BleHandler.BLE_DISCONNECT);
                break;
            case 2:
                CounterHolder.readCounterD(TAG,"ble become ready");
                bleHandler.removeMessages(BleHandler.BLE_CONNECT_TIMEOUT);
                bleHandler.sendEmptyMessageDelayed(BleHandler.BLE_READY, 10);
                break;
            case 3:
                bleHandler.sendEmptyMessageDelayed(BleHandler.BLE_CHECK_NOTIFICATION, 80);
                break;
            default:
                break;
        }
    }

    public void release() {

        // Scanning and Bluetooth are shut down while bleHandler still exists, then the receiver is
        // unregistered and the thread stopped.
        stopScan();
        closeBluetooth();
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
            receiver = null;
        }
        if (bleThread != null) {
            bleThread.quit();
            bleThread.interrupt();
            bleThread = null;
        }
    }

    public void setOnUnlockListener(UnLockCallBack callBack) {
        callback = callBack;
    }

    public void startBleScan(String buildingNum) {
        try {
            // Adds the first four characters to the existing filter without clearing it; a shorter
            // string throws, is caught, and the scan still starts.
            String num = buildingNum.substring(0,4);
            buildingCodes.add(num);
        } catch (Exception e) {
            e.printStackTrace();
        }
        startBleScan();
    }

    public void startBleScan(Set<String> buildingNums) {
        // Replaces the filter; a null or empty set leaves it empty, so every building code is
        // accepted.
        clearBuildingCodes();
        if (buildingNums != null && !buildingNums.isEmpty()) {
            String[] array = buildingNums.toArray(new String[0]);
            for (String buildingNum : array) {
                addBuildingCode(buildingNum);
            }
        }
        startBleScan();
    }

    public void startBleScan(){
        CounterHolder.readCounterD(TAG,"building code filter: " + buildingCodes.toString());
        // Each scan starts with no mismatch, no chosen device and no recorded results.
        buildingMismatch = false;
        device = null;
        scanResults.clear();

        // When the adapter is off the scan waits for StateReceiver to see STATE_ON; if enable() is
        // refused the user is asked on the main thread through the system enable-request screen.
        if (!bluetoothAdapter.isEnabled()) {
            if (!bluetoothAdapter.enable()) {
                CounterHolder.readCounterC(TAG,"enable ble failure");
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        activity.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                    }
                });
            }
        } else {
            bleHandler.sendEmptyMessage(BleHandler.BLE_SCAN);
        }
    }

    public void unLock(List<byte[]> codeList) {
        // A call made while unlocking is true is ignored.
        if (!unlocking) {
            unlocking = true;
            // A null or empty list reports 3 at once without touching Bluetooth.
            if (codeList == null || codeList.size() <= 0) {
                CounterHolder.readCounterC(TAG,"empty code");
                notifyResult(3);
                unlocking = false;
                return;
            }
            dataList = codeList;
            index = 0;
            currentData = dataList.get(index);
            // With no device chosen yet, prepareCodes fails and BLE_QUIT is scheduled 10 s out; a
            // device found in that time cancels it through BLE_CONNECT and starts the connection.
            bleHandler.sendEmptyMessage(BleHandler.BLE_WRITE_CMD);
        }
    }

    public void unLock(String[] codeStrings) {
        // buildCodeList also refills codeMap and extraCodes, which prepareCodes reads.
        unLock(buildCodeList(codeStrings));
    }

    /**
     * 蓝牙操作消息处理
     */
    public class BleHandler extends Handler {
        static final int BLE_READY = 2;
        static final int BLE_SCAN = 8;
        static final int BLE_CONNECT = 4;
        static final int BLE_QUIT = 5;
        static final int BLE_WRITE_CMD = 3;
        static final int BLE_WRITE_DATA = 0;
        static final int BLE_DISCONNECT = 1;
        static final int BLE_CONNECT_TIMEOUT = 9;
        static final int BLE_CHECK_NOTIFICATION = 10;
        static final int WAIT_USER_DELAY = 6;
        static final int WAIT_BLE_DELAY = 7;

        static final int BLE_TIMEOUT_IO = 10000;//10s timeout while scanning and connecting

        /**
         * True while a scan has not yet started a connection; BLE_CONNECT clears it so repeated
         * finds start one connection, and BLE_SCAN and the connect-timeout rescan set it again.
         */
        public boolean scanPending = true;

        public BleHandler(Looper looper) {
            super(looper);
        }

        @TargetApi(18)
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case BLE_READY:
                    //connection is ready, start writing
                    retryDelay = 200;
                    sendEmptyMessage(BLE_WRITE_DATA);
                    sendEmptyMessageDelayed(WAIT_USER_DELAY, 15000);
                    break;
                case BLE_QUIT:
                    //stop ble scan
                    stopScan();
                    removeMessages(BLE_QUIT);
                    removeMessages(WAIT_USER_DELAY);
                    // Reached when no usable device turned up in time: 8 if one was rejected by
                    // the building filter, otherwise 5.
                    if (buildingMismatch) {
                        notifyResult(8);
                    } else {
                        notifyResult(5);
                    }
                    break;
                case BLE_SCAN:
                    if (scanner != null) {
                        scanPending = true;
                        CounterHolder.readCounterD(TAG,"start scan!");
                        scanner.start();
                    }
                    break;
                case BLE_CONNECT:
                    removeMessages(BLE_QUIT);
                    // Connect only when an unlock is waiting and this scan has not already started
                    // a connection.
                    if (unlocking && scanPending) {
                        scanPending = false;
                        removeMessages(WAIT_USER_DELAY);
                        sendEmptyMessage(BLE_WRITE_CMD);
                    }
                    break;

                case BLE_DISCONNECT:
                    // After a link drop, the pending reply timeout and queued writes are
                    // discarded.
                    removeMessages(WAIT_BLE_DELAY);
                    removeMessages(BLE_WRITE_DATA);
                    if (unlocking) {
                        CounterHolder.readCounterC(TAG,"ble disconnected when unlocking !");
                        // Null currentData means every frame was confirmed, so the reply was lost
                        // and 7 is reported; otherwise the whole sequence is resent from the first
                        // frame over a new connection.
                        if (currentData == null) {
                            CounterHolder.readCounterC(TAG,"data had send, do not receive result");
                            notifyResult(7);
                        } else {
                            index = 0;
                            currentData = dataList.get(index);
                            sendEmptyMessage(BLE_WRITE_CMD);
                            CounterHolder.readCounterC(TAG,"try reconnect !");
                        }

                    }
                    break;
                case BLE_WRITE_CMD:
                    if (prepareCodes()) {
                        // Connecting happens off the handler thread; an existing connection is
                        // closed and reused, and getHelper() supplies the outer instance because
                        // this inside the anonymous Thread is the thread.
                        new Thread() {
                            @Override
                            public void run() {
                                if (connection == null) {
                                    connection = new GattConnection(getHelper());
                                } else {
                                    connection.close();
                                }
                                connection.connect(activity, device);
                            }
                        }.start();
                        //ble connection timeout
                        sendEmptyMessageDelayed(BLE_CONNECT_TIMEOUT, 3000);
                    } else {
                        // prepareCodes failed (no device, or a rescan was started); quit after 10
                        // s unless BLE_CONNECT cancels it.
                        sendEmptyMessageDelayed(BLE_QUIT, BLE_TIMEOUT_IO);
                    }
                    break;
                case BLE_WRITE_DATA:
                    if (unlocking && connection != null) {
                        // A refused write retries after 100 ms; an accepted first frame waits
                        // retryDelay for its send report, later frames 2 s.
                        if (!connection.writeData(currentData)) {
                            sendEmptyMessageDelayed(BLE_WRITE_DATA, 100);
                        } else if (index == 0) {
                            sendEmptyMessageDelayed(WAIT_BLE_DELAY, retryDelay);
                        } else {
                            sendEmptyMessageDelayed(WAIT_BLE_DELAY, 2000);
                        }
                    }
                    break;
                case BLE_CONNECT_TIMEOUT:
                    removeMessages(BLE_CONNECT_TIMEOUT);
                    // The link did not become ready within 3 s. With the adapter off, startBleScan
                    // is retried and both the quit and user timeouts are set to 10 s; otherwise
                    // the device is dropped and a fresh scan gets 10 s before BLE_QUIT.
                    if (!bluetoothAdapter.isEnabled()) {
                        CounterHolder.readCounterC(TAG,"connect error!");
                        if (connection != null) {
                            connection.close();
                            connection = null;
                        }
                        startBleScan();
                        sendEmptyMessageDelayed(BLE_QUIT, BLE_TIMEOUT_IO);
                        sendEmptyMessageDelayed(WAIT_USER_DELAY, BLE_TIMEOUT_IO);
                    } else {
                        CounterHolder.readCounterF(TAG,"connect timeout!");
                        if (connection != null) {
                            connection.close();
                            connection = null;
                        }
                        if (scanner != null) {
                            scanPending = true;
                            device = null;
                            scanner.start();
                        }
                        sendEmptyMessageDelayed(BLE_QUIT, BLE_TIMEOUT_IO);
                    }
                    break;
                case BLE_CHECK_NOTIFICATION:
                    // Repeats every 2 s (BLE_TIMEOUT_IO / 5) while notifications are not enabled,
                    // with no retry limit here.
                    if (connection != null && !connection.isNotificationEnabled()) {
                        CounterHolder.readCounterC(TAG,"open notification fail!");
                        sendEmptyMessageDelayed(BLE_CHECK_NOTIFICATION, BLE_TIMEOUT_IO / 5);
                    }
                    break;
                case WAIT_USER_DELAY:
                    // The 15 s budget is spent: abandon the link and report 6; removing BLE_QUIT
                    // stops a second result for the same attempt.
                    if (connection != null) {
                        connection.cancel();
                    }
                    removeMessages(WAIT_USER_DELAY);
                    removeMessages(BLE_QUIT);
                    notifyResult(6);
                    break;
                case WAIT_BLE_DELAY:
                    // The first frame got no send report: the wait doubles 200, 400, 800, 1600
                    // with a rewrite each time, and at 3200 falls through to disconnect, so the
                    // first frame gets four timed tries per connection.
                    if (index == 0) {
                        CounterHolder.readCounterC(TAG,"ble could had'n initialized, retry!");
                        retryDelay *= 2;
                        if(retryDelay < 2000) {
                            sendEmptyMessage(BLE_WRITE_DATA);
                            break;
                        }
                    }
                    CounterHolder.readCounterC(TAG,"ble response time out, maybe disconnect!");
                    if(connection != null) {
                        connection.cancel();
                        connection.disconnect();
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 获取手机蓝牙状态,处理蓝牙启动问题
     */
    public class StateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 when the extra is missing, matching no state; every turn-on seen while registered
            // schedules a scan 200 ms later, whether or not one was requested.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
            CounterHolder.readCounterD(TAG,"BluetoothAdapter.STATE: " + state);
            if (state == BluetoothAdapter.STATE_ON) {
                bleHandler.sendEmptyMessageDelayed(BleHandler.BLE_SCAN, 200);
            }
        }
    }

    /**
     * 停止扫描
     */
    private void stopScan() {
        CounterHolder.readCounterB(TAG,"stop scan");
        if (scanner != null) {
            scanner.stop();
        }
    }

    private void clearBuildingCodes() {
        buildingCodes.clear();
    }

    /**
     * Chooses the frames for the chosen device and returns false only with no device or when the
     * building code has no codes. Example: a code with tail "1234" and an advertised code "1234"
     * selects codeMap.get("1234").
     */
    synchronized private boolean prepareCodes() {
        if (device == null) {
            return false;
        }
        if (extraCodes.isEmpty()) {
            return true;
        }

        //如果没有需要遍历的小区
        if (buildingCode == null || "0000".equals(buildingCode)) {
            return true;
        }

        List<byte[]> realCodes = new ArrayList<>();
        // "BB" sends only the first frame of the list given to unLock.
        if ("BB".equals(buildingCode)) {
            realCodes.add(dataList.get(0));
        } else {
            realCodes = codeMap.get(buildingCode);
            // No codes for this building: rescan filtered to the tails that do have codes, and
            // return false so BLE_WRITE_CMD schedules BLE_QUIT.
            if (realCodes == null || realCodes.isEmpty()) {
                CounterHolder.readCounterC(TAG,"开锁码与楼栋号混乱");
                buildingCodes.clear();
                buildingCodes.addAll(extraCodes);
                device = null;
                buildingCode = null;
                startBleScan();
                return false;
            }
        }
        dataList = realCodes;
        // These frame arrays are shared with codeMap and the unlock list, so the flags change in
        // place: byte 0 ends up 1 only on the last frame to send.
        for (byte[] frame : dataList) {
            frame[0] = 0;
        }
        dataList.get(dataList.size() - 1)[0] = 1;
        currentData = dataList.get(0);
        // Clearing extraCodes makes later calls, such as a reconnect, use the dataList chosen
        // here.
        extraCodes.clear();
        return true;
    }


    /**
     * 检查小区ID是否是允许开锁的ID
     *
     * @return boolean
     */
    private boolean isCodeAllowed(String buildingNum) {
        if ("0000".equals(buildingNum)) {
            return true;
        }
        boolean allowed = true;
        if (!buildingCodes.isEmpty() && !buildingCodes.contains(buildingNum)) {
            allowed = false;
        }
        return allowed;
    }

    private void notifyResult(int result) {
        // unlocking is cleared here, not when the callback runs, so a new unLock may start before
        // the posted result is delivered.
        if (connection != null) {
            connection.close();
            connection = null;
        }
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onUnlockResult(result);
                }
            }
        });
        unlocking = false;
    }

    private boolean addBuildingCode(String buildingNum) {
        boolean added = false;
        try {
            // Strings longer than 12 characters are cut to their first four; shorter ones are kept
            // whole, so "12345678901234" adds "1234". Returns true only for a new entry.
            if (buildingNum.length() > 12) {
                buildingNum = buildingNum.substring(0, 4);
            }
            added = buildingCodes.add(buildingNum);
        }catch(IndexOutOfBoundsException e){
            CounterHolder.readCounterC(TAG, "illegal building num:" + buildingNum);
        }
        return added;
    }

    private List<byte[]> buildCodeList(String[] codeStrings) {
        List<byte[]> codeList = new ArrayList<>();
        if (codeStrings != null && codeStrings.length > 0) {
            codeMap.clear();
            extraCodes.clear();
            final int size = 23;
            for (String codeString : codeStrings) {
                if (codeString == null) {
                    continue;
                }
                String extra = "";
                if (codeString.length() > size) {
                    extra = codeString.substring(size);
                    extraCodes.add(extra);
                    codeString = codeString.substring(0, size);
                }
                // 23 base64 characters carry 138 bits, i.e. 17 whole bytes, copied into
                // code[1..17] after the flag byte code[0].
                byte[] bytes = Base64.decode(codeString, Base64.URL_SAFE);
                byte[] code = new byte[18];
                System.arraycopy(bytes, 0, code, 1, 17);

                code[0] = 0;
                // Later codes for the same key are inserted at the front, so the first one seen
                // stays last. For A then B under "X", codeMap holds [B, A].
                if (codeMap.containsKey(extra)) {
                    codeMap.get(extra).add(0, code);
                } else {
                    ArrayList<byte[]> list = new ArrayList<>();
                    code[0] = 1;
                    list.add(code);
                    codeMap.put(extra, list);
                }

                codeList.add(code);
            }
            // The same arrays sit in codeMap, so this pass overrides the flags set above. Example:
            // short codes A then B give codeList [A, B] with only B[0] = 1, while codeMap.get("")
            // is [B, A].
            for (byte[] frame : codeList) {
                frame[0] = 0;
            }
            if (codeList.size() > 0) {
                codeList.get(codeList.size() - 1)[0] = 1;
            }
        }
        return codeList;
    }

    /**
     * Gives the anonymous Thread in BLE_WRITE_CMD the outer instance as the GattConnection
     * listener.
     */
    private UnlockHelper getHelper() {
        return this;
    }
}
