/*
 * Keeps a shared list of ConnectionThread objects, one per gateway connection, and routes connect
 * and send requests to them. connect validates the ConnectionInfo, checks that the phone is on the
 * gateway's LAN and that no live connection with equal info exists, then starts a daemon
 * ConnectionThread and adds it to the list. Sends pick the first thread whose info has the given
 * gateway id. init must run first, since the network checks read the stored application context.
 */
package com.norvivik.smarthome.tcp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.tcp.config.ConnectionInfo;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

public class SocketManager {
    public static final String TAG = "lingtao_socket";
    public static SocketManager _Instance = new SocketManager();
    public static Context _sContext;
    /**
     * A copy-on-write list lets the lookups iterate while connect and clearConnect add or remove
     * threads on other threads.
     */
    public static List<ConnectionThread> threads = new CopyOnWriteArrayList<>();

    public static SocketManager getInstance() {
        return _Instance;
    }

    /**
     * Only the first call stores a context; keeping the application context ties the manager to
     * the app's lifetime and not to an activity.
     */
    public static void init(Context context) {
        if (SocketManager._sContext == null) {
            SocketManager._sContext = context.getApplicationContext();
        }
    }

    /**
     * The result is true only when the first thread with a matching gateway id has a non-empty ip.
     * No match leaves ip empty and gives false.
     */
    public static boolean hasSocket(String gatewayId) {
        String ip = "";
        for (ConnectionThread t : threads) {
            ConnectionInfo info = t.getInfo();
            if (info.getGatewayId().equals(gatewayId)) {
                ip = info.getIp();
                break;
            }
        }
        return !TextUtils.isEmpty(ip);
    }

    /**
     * 判断手机是否连接到当前子网
     */
    public static boolean canConnect(String ip) {

        return IpV4Util.isConnectLAN(_sContext, ip);
    }

    /**
     * 判断当前手机网络是否连接到路由器
     */
    public static boolean isConnectWifi() {
        ConnectivityManager manager =
                (ConnectivityManager) SocketManager._sContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        return info.isConnected();
    }

    /**
     * 判断IP 合法
     *
     * @param address ip地址
     * @return boolean
     */
    public static boolean ipCheck(String address) {
        if (TextUtils.isEmpty(address)) {
            return false;
        }
        String rexp = "^(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|[1-9])\\.(1\\d{2}|2[0-4]\\d|25[0" +
                "-5]|[1-9]\\d|\\d)\\.(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\.(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)$";

        return address.matches(rexp);
    }

    public synchronized void closeAllTCP() {
    }


    /**
     * Matching uses ConnectionInfo.equals, and t.clear() runs before the thread leaves the list.
     */
    public synchronized void clearConnect(ConnectionInfo info) {
        if (info == null) {
            return;
        }
        // The break after remove stops at the first match. The for-each iterates over a snapshot,
        // so the remove inside it is safe.
        for (ConnectionThread t : threads) {
            if (t != null) {
                if (info.equals(t.getInfo())) {
                    t.clear();
                    threads.remove(t);
                    break;
                }
            }
        }
    }

    /**
     * 数据校验
     *
     * @param info 连接信息
     */
    private void validate(ConnectionInfo info) {
        if (info == null) {
            throw new IllegalArgumentException("ConnectionInfo Can't be null");
        }
        if (!ipCheck(info.getIp())) {
            throw new IllegalArgumentException("ip 地址异常");
        }
        if (info.getPort() < 0 || info.getPort() > 65535) {
            throw new IllegalArgumentException("端口异常");
        }
    }

    /**
     * A connection counts only if its thread is alive, its socket is connected and not closed, and
     * its info equals the given one. A dead thread with equal info therefore does not block a new
     * connect.
     */
    private boolean isAlready(ConnectionInfo info) {
        for (ConnectionThread t : threads) {
            if (t != null && t.isAlive()) {
                if (t.getSocket() != null && t.getSocket().isConnected() && !t.getSocket().isClosed()) {
                    if (t.getInfo().equals(info)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The daemon flag keeps this thread from holding the process open. The thread is listed only
     * after start, so lookups can briefly miss it.
     */
    private void realConnect(ConnectionInfo info, ISocketActionListener listener) {

        ConnectionThread thread = new ConnectionThread("Socket_" + info.getIp(), info, listener);
        thread.setDaemon(true);
        thread.start();
        threads.add(thread);
    }

    /**
     * The checks run in order: validation, same-LAN, then existing connection. Each failure is
     * reported to listener, which may be null, and nothing is started.
     */
    public void connect(ConnectionInfo info, final ISocketActionListener listener) {

        try {
            validate(info);
        } catch (Exception e) {
            if (listener != null) {
                listener.onSocketConnectionFailed(info, "action_connection_failed", e);
            }
            return;
        }
        if (!canConnect(info.getIp())) {
            if (listener != null) {
                listener.onSocketConnectionFailed(info, "action_connection_failed", new Exception("当前手机网络与网关网络不是同一局域网"));
            }
            return;
        }

        if (isAlready(info)) {
            Logger.d("Logger", "ConnectionThread_log:connect: 连接已存在");
            if (listener != null) {
                listener.onSocketAlready();
            }
            return;
        }
        //将连接信息加入列表中去

        realConnect(info, listener);


    }

    public int getConnectSize() {
        return threads.size();
    }

    public void isLive() {
        for (ConnectionThread t : threads) {
            Logger.d(TAG, "SocketManager_log:isLive: " + t.isAlive());
        }
    }

    /**
     * 通过设备id获取ConnectionThread   发送数据
     */
    public void sendDataByGatewayId(String gatewayId, byte[] data, SendCallback callback) {
        ConnectionThread target = null;
        for (ConnectionThread t : threads) {
            ConnectionInfo info = t.getInfo();
            if (info.getGatewayId().equals(gatewayId)) {
                target = t;
                break;
            }
        }
        if (null == target) {
            callback.onFailure(0);
        } else {
            target.sendMsg(data, callback);
        }
    }

    /**
     * 通过网关id获取ConnectionThread
     */
    public void sendDataByGetewayId(String gatewayId, byte[] data) {
        // Unlike sendDataByGatewayId, this variant reports nothing when no thread matches.
        for (ConnectionThread t : threads) {
            ConnectionInfo info = t.getInfo();
            if (info.getGatewayId().equals(gatewayId)) {
                t.sendMsgAdapter(data);
                break;
            }
        }
    }

}
