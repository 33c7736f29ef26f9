/*
 * Holds every gateway TCP socket in a static id-to-Socket map and runs each connection on its own
 * thread. connect and connectIpc open the socket, register it, fire the connected callback, then
 * block in readCMDFromSocket until the stream ends or fails, and finally call closeConnection.
 * readCMDFromSocket reassembles frames that begin with the text PACKLEN and carry a big-endian
 * length at byte offset 8, and hands each full body to receivedCallback and BaseMessageHandle.
 * send writes on a new thread and posts a "wifi_change" EventBus event on any failure. The three
 * callback fields are shared by all connections, and disconnect clears them.
 */
package com.norvivik.smarthome.tcp;

import com.norvivik.smarthome.base.BaseMessageHandle;
import com.norvivik.smarthome.media.LogUtils;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.ReportBean;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

public class TaskCenter {
    public static final String TAG = "TaskCenter";
    /**
     * sharedCenter creates it on first use; the connection threads write ipAddress and port
     * through it.
     */
    public static TaskCenter instance = null;

    public static TaskCenter sharedCenter() {
        if (instance == null) {
            synchronized (TaskCenter.class) {
                if (instance == null) {
                    instance = new TaskCenter();
                }
            }
        }
        return instance;
    }

    public Thread thread;
    /**
     * Holds the most recently opened socket; each new connection overwrites it, and disconnect
     * closes it.
     */
    public Socket socket;
    public String ipAddress;
    public int port;
    public InputStream inputStream;
    public OutputStream outputStream;
    public OnServerConnectedCallbackBlock connectedCallback;
    public OnServerDisconnectedCallbackBlock disconnectedCallback;
    public OnReceiveCallbackBlock receivedCallback;
    /**
     * Static, so every connection shares one map; its keys are the ids passed to connect or
     * connectIpc, and send reads them as gateway ids.
     */
    public static ConcurrentHashMap<String, Socket> spcketMap = new ConcurrentHashMap();

    public void setConnectedCallback(OnServerConnectedCallbackBlock connectedCallback) {
        this.connectedCallback = connectedCallback;
    }

    public void setDisconnectedCallback(OnServerDisconnectedCallbackBlock disconnectedCallback) {
        this.disconnectedCallback = disconnectedCallback;
    }

    public void setReceivedCallback(OnReceiveCallbackBlock receivedCallback) {
        this.receivedCallback = receivedCallback;
    }

    //判断是否已经连接
    public boolean isConnected(String id) {
        Socket socket1 = spcketMap.get(id);
        if (socket1 == null) {
            return false;
        }
        // A socket is live only if it is connected, not closed and its input is not shut down;
        // connect reuses a socket only under the same test.
        return socket1.isConnected() && !socket1.isClosed() && !socket1.isInputShutdown();
    }

    public boolean isConnected() {
        if (spcketMap == null)

            return false;

        for (Socket socket1 : spcketMap.values()) {

            if (socket1 != null && socket1.isConnected() && !socket1.isClosed() && !socket1.isInputShutdown()) {

                return true;

            }

        }

        return false;

    }

    /**
     * The flag is set inside the thread only after the read loop ends, so a new attempt returns
     * false. A true result means a live socket was reused; a new connection reports success
     * through connectedCallback.
     */
    public boolean connect(final String ipAddress, final int port, final String id, final OnServerConnectedCallbackBlock connectedCallback) {
        final boolean[] isConnect = {false};
        //如果Socket已经连接无需再次连接
        if (spcketMap.containsKey(id)) {
            LogUtils.i(TAG, "Socket已经连接无需再次连接");
            Socket socket = spcketMap.get(id);
            if (socket != null && socket.isConnected() && !socket.isClosed() && !socket.isInputShutdown()) {
                if (connectedCallback != null) {
                    connectedCallback.callback(ipAddress);
                }
                return true;
            } else {
                // A stale entry is removed so the new socket below can take its id.
                spcketMap.remove(id);
            }
        }
        LogUtils.i(TAG, "ipAddress: " + ipAddress + ",port=" + port + "," + "id=" + id);
        // The thread field is replaced on each call, so it refers only to the latest connection
        // thread.
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Socket socket = null;
                try {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The constructor blocks until connected or throws; an IOException here
                    // reaches closeConnection with socket still null, so only disconnectedCallback
                    // runs.
                    socket = new Socket(ipAddress, port);
                    TaskCenter.this.socket = socket;
                    LogUtils.i(TAG, "id::" + id);
                    // put replaces any earlier socket for the same id. The socket is registered
                    // before its options are set, so send can find it at once.
                    spcketMap.put(id, socket);
                    // 655360 is 640 × 1024, so about 640 KiB is requested for each direction.
                    socket.setSendBufferSize(655360);
                    socket.setReceiveBufferSize(655360);
                    socket.setKeepAlive(true);
                    if (socket.isConnected() && !socket.isClosed() && !socket.isInputShutdown()) {
                        TaskCenter.sharedCenter().ipAddress = ipAddress;
                        TaskCenter.sharedCenter().port = port;
                        socket.getOutputStream();
                        InputStream inputStream = socket.getInputStream();
                        LogUtils.i(TAG, "连接成功");
                        LogUtils.i("ipAddress", ipAddress + "连-接成功---");
                        LogUtils.i("ipAddress", connectedCallback + "connectedCallback1---");
                        if (connectedCallback != null) {
                            connectedCallback.callback(ipAddress);
                        }
                        // This call blocks this thread for the whole life of the connection, and
                        // returns on end of stream or a read error.
                        readCMDFromSocket(socket, inputStream, id);
                        closeConnection(socket, id, new IOException("连接断开"));
                        isConnect[0] = true;
                    } else {
                        LogUtils.i(TAG, "连接失败");
                        if (disconnectedCallback != null) {
                            LogUtils.i("ipAddress", ipAddress + "连接失败---");
                            disconnectedCallback.callback(new IOException("连接失败"));
                        }
                        isConnect[0] = false;
                        spcketMap.remove(id);
                    }
                } catch (IOException e) {
                    LogUtils.i(TAG, "连接异常" + e.getMessage());
                    isConnect[0] = false;
                    closeConnection(socket, id, e);
                }
            }
        });
        try {
            thread.start();
        } catch (IllegalThreadStateException e) {

        }
        return isConnect[0];
    }

    /**
     * Like connect, but it does no reuse check, no initial 200 ms wait and no keep-alive.
     */
    public void connectIpc(final String ipaddress, final int ipport, final String id, final OnServerConnectedCallbackBlock connectedCallback) {
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Socket socket = null;
                try {
                    LogUtils.i(TAG, "TaskCenter" + ipaddress + "port:" + ipport);
                    socket = new Socket(ipaddress, ipport);
                    TaskCenter.this.socket = socket;
                    LogUtils.i("-------------", "id::" + id);
                    spcketMap.put(id, socket);
                    socket.setSendBufferSize(655360);
                    socket.setReceiveBufferSize(655360);
                    // Only isConnected is checked here, unlike connect, which also requires the
                    // socket to be open with its input not shut down.
                    if (socket.isConnected()) {
                        TaskCenter.sharedCenter().ipAddress = ipaddress;
                        TaskCenter.sharedCenter().port = ipport;
                        socket.getOutputStream();
                        InputStream inputStream = socket.getInputStream();
                        LogUtils.i(TAG, "连接成功");
                        LogUtils.i("ipAddress", ipaddress + "连-接成功---");
                        LogUtils.i("ipAddress", connectedCallback + "connectedCallback1---");
                        if (connectedCallback != null) {
                            connectedCallback.callback(ipaddress);
                        }
                        readCMDFromSocket(socket, inputStream, id);
                        closeConnection(socket, id, new IOException("连接断开"));
                    } else {
                        LogUtils.i(TAG, "连接失败");
                        if (disconnectedCallback != null) {
                            LogUtils.i("ipAddress", ipaddress + "连接失败---");
                            disconnectedCallback.callback(new IOException("连接失败"));
                        }
                    }
                } catch (IOException e) {
                    LogUtils.i(TAG, "连接异常" + e.getMessage());
                    closeConnection(socket, id, e);
                }
            }
        });
        thread.start();
    }

    /**
     * Ends one connection: nsocket, if any, leaves the map only while id still maps to it, and is
     * closed. Unless it was already closed here (removeconnect, disconnect, a failed send), e goes
     * to disconnectedCallback.
     */
    private void closeConnection(Socket nsocket, String id, IOException e) {
        if (nsocket != null) {
            spcketMap.remove(id, nsocket);
            if (nsocket.isClosed()) {
                return;
            }
            try {
                nsocket.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        // When nsocket is null, as after a failed connect, only this callback runs.
        if (disconnectedCallback != null) {
            disconnectedCallback.callback(e);
        }
    }

    public void connect() {
    }

    public void receive(InputStream inputStream1) {

    }

    /**
     * Reads until the stream ends or any exception occurs. dataLength holds the bytes still
     * missing from the current frame (0 means none is pending), and body collects that frame's
     * text. leftBody and nextLength hold a following frame that arrived in the same read.
     */
    public void readCMDFromSocket(Socket nsocket, InputStream inputStream1, String id) {
        String body = "";

        String leftBody = "";

        int dataLength = 0;

        int nextLength = 0;

        readLoop:
        while (nsocket.isConnected()) {
            LogUtils.i("ipAddress", ipAddress + "预读成功---");
            byte[] bytes;
            String readBody;
            int n;
            try {
                // Each read takes at most 4096 bytes into a fresh buffer, and the header lengths
                // read below are byte offsets into it.
                bytes = new byte[1024 * 4];
                n = inputStream1.read(bytes);
                // End of stream returns to the connection thread, which then closes the socket.
                if (n == -1) {
                    return;
                }
                readBody = new String(bytes, 0, n, "utf-8");
                LogUtils.i("ipAddress", id + "readCMDFromSocket: 读取到的最原始数据:" + readBody);
                boolean isMerge = true;
                if (readBody.contains("PACKLEN")) {//解决粘包问题
                    // A chunk that starts a frame sets the expected size to the length field plus
                    // 12 header bytes; a field of 32 gives 44.
                    if (dataLength == 0 || readBody.startsWith("PACKLEN")) {
                        dataLength = bytes2Int(bytes, 8) + 12;
                        body = "";
                    }
                    if (n == dataLength) {
                        body = readBody;
                        dataLength = 0;
                    } else if (n < dataLength) {
                        body += readBody;
                        dataLength -= n;
                        isMerge = false;
                    } else {
                        int leftIndex = readBody.indexOf("PACKLEN", 2);
                        body += readBody.substring(0, leftIndex);
                        leftBody = readBody.substring(leftIndex);
                        nextLength = bytes2Int(bytes, dataLength + 8) + 12;
                        dataLength = n - dataLength;
                    }
                } else {
                    // A chunk without a header continues the pending frame and completes it only
                    // when n equals the remaining count.
                    if (n == dataLength) {
                        body += readBody;
                        dataLength = 0;
                    } else {
                        // A chunk longer than the remaining count is not appended, and nothing is
                        // delivered for it.
                        if (n < dataLength) {
                            body += readBody;
                            dataLength -= n;
                        }
                        isMerge = false;
                    }
                }
                if (!isMerge) {
                    continue;
                }
                if (body != null && receivedCallback != null) {
                    LogUtils.i("loss", "loss1" + readBody);
                    // The key is looked up by socket identity, so it is null once the socket has
                    // left the map.
                    String key = getKey(spcketMap, nsocket);
                    receivedCallback.callback(body, key);
                }
            } catch (Exception e) {
                LogUtils.i("@@@@@@@@@@@@@", Thread.currentThread().getName() + "---->readFromSocket error" + e.toString() + "》》" + id);
                return;
            }
            if (body != null) {
                try {
                    // Each delivered body also goes to BaseMessageHandle, and its exceptions are
                    // ignored so reading goes on.
                    BaseMessageHandle.setReceiveMessage(body);
                } catch (Exception e) {

                }
            }

            // 处理同一次读取中后续的包
            if (nextLength != 0 && leftBody != null) {
                // The surplus is exactly one more frame, so leftBody is delivered whole.
                if (dataLength == nextLength) {
                    body = "";
                    try {
                        BaseMessageHandle.setReceiveMessage(leftBody);
                        leftBody = "";
                    } catch (Exception e) {
                        continue;
                    }
                    dataLength = 0;
                } else if (dataLength > nextLength) {
                    boolean isExit = false;
                    body = "";
                    for (int count = 0; count < 10; count++) {
                        dataLength -= nextLength;
                        try {
                            int leftIndex = leftBody.indexOf("PACKLEN", 2);
                            body = leftBody.substring(0, leftIndex);
                            BaseMessageHandle.setReceiveMessage(body);
                            leftBody = leftBody.substring(leftIndex);
                            nextLength = bytes2Int(bytes, n - dataLength + 8) + 12;
                            if (dataLength == nextLength) {
                                BaseMessageHandle.setReceiveMessage(leftBody);
                                leftBody = body;
                                dataLength = 0;
                                isExit = true;
                                break;
                            }
                        } catch (Exception e) {
                            continue readLoop;
                        }
                        // The rest is a partial frame, so dataLength becomes the number of bytes
                        // still to come.
                        if (dataLength <= nextLength) {
                            dataLength = nextLength - dataLength;
                            isExit = true;
                            break;
                        }
                    }
                    if (!isExit) {
                        leftBody = body;
                    }
                } else {
                    // The surplus is shorter than the next frame; with a 60-byte frame and 56
                    // bytes in hand, 4 more are expected.
                    dataLength = nextLength - dataLength;
                }
                // Any partial frame becomes the body that the next read extends.
                body = leftBody;
                nextLength = 0;
                leftBody = "";
                continue;
            }
            // Reached only after a delivery, so the next frame starts from an empty body.
            body = "";
        }
    }

    /**
     * Reads four bytes at index as a big-endian int, so 00 00 01 02 gives 258; index + 3 must lie
     * within the array.
     */
    public int bytes2Int(byte[] bytes, int index) {
        int addr = bytes[index + 3] & 0xFF;
        addr |= ((bytes[index + 2] << 8) & 0xFF00);
        addr |= ((bytes[index + 1] << 16) & 0xFF0000);
        addr |= ((bytes[index] << 24) & 0xFF000000);

        return addr;
    }

    /**
     * Runs on a new thread and waits 200 ms before writing to the socket mapped to gatewayId. A
     * write error or a closed or shut socket removes and closes the entry. Every path without a
     * successful write, including an absent socket, falls through to the event below.
     */
    public void send(final byte[] data, String gatewayId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Socket socket1;
                OutputStream outputStream1;
                socket1 = spcketMap.get(gatewayId);
                if (socket1 != null && !socket1.isClosed() && !socket1.isOutputShutdown()) {
                    try {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        outputStream1 = socket1.getOutputStream();
                        outputStream1.write(data);
                        outputStream1.flush();
                        LogUtils.i("ipAddress", socket1.getInetAddress() + "" +
                                "/" + socket1.getPort());
                        LogUtils.i("ipAddress", "写入成功:" + new String(data));
                        return;
                    } catch (IOException e) {
                        LogUtils.i("ipAddress", "写入错误:" + e.getMessage() + socket1.getInetAddress() + socket1.getPort());
                        try {
                            spcketMap.remove(gatewayId);
                            socket1.close();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                } else if (socket1 != null) {
                    try {
                        spcketMap.remove(gatewayId);
                        socket1.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                LogUtils.i(TAG, "socket==null");
                LogUtils.i("ipAddress", "写入失败" + ":" + "socket==null");
                ReportBean temp = new ReportBean();
                temp.setData(data);
                // The id is split into an 8-character gateway number and an integer type, so
                // "ABCDEFGH3" gives "ABCDEFGH" and 3. A shorter id or a non-numeric tail throws on
                // this thread, and then no event is posted.
                temp.setGwno(gatewayId.substring(0, 8));
                temp.setGtype(Integer.parseInt(gatewayId.substring(8)));
                AnyEventType eventType = new AnyEventType("wifi_change", 0, temp);
                EventBus.getDefault().post(eventType);
            }
        }).start();
    }

    /**
     * Because the socket is closed here first, its reader thread ends without closeConnection
     * firing disconnectedCallback.
     */
    public void removeconnect(String id) {
        if (spcketMap != null && spcketMap.size() > 0) {
            Socket socket1 = spcketMap.get(id);
            if (socket1 != null) {
                try {
                    socket1.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            spcketMap.remove(id);

        }
    }

    /**
     * Closes and clears every map entry, and closes the socket, inputStream and outputStream
     * fields. After disconnectedCallback fires, all callbacks are cleared and must be set again.
     */
    public void disconnect() {
        try {
            if (outputStream != null) {
                outputStream.close();
            }
            if (inputStream != null) {
                inputStream.close();
            }
            if (spcketMap != null) {
                for (Socket socket1 : spcketMap.values()) {
                    socket1.close();
                }
                spcketMap.clear();
            }
            if (socket != null) {
                socket.close();
                // The callback fires only if the socket field was ever set. An IOException from
                // any earlier close skips the remaining closes and the callback.
                if (socket.isClosed() && disconnectedCallback != null) {
                    disconnectedCallback.callback(new IOException("断开连接"));
                    this.removeCallback();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called after disconnect, so the callbacks must be set again before the next connect reports
     * anything.
     */
    private void removeCallback() {
        this.connectedCallback = null;
        this.disconnectedCallback = null;
        this.receivedCallback = null;
    }

    /**
     * 获取value 对应的 key
     */
    public static String getKey(ConcurrentHashMap<String, Socket> socketMap, Socket value) {
        for (Map.Entry<String, Socket> entry : socketMap.entrySet()) {
            if (value == entry.getValue()) {
                return entry.getKey();
            }
        }
        return null;
    }

    public interface OnServerConnectedCallbackBlock {
        void callback(String ip);
    }

    public interface OnServerDisconnectedCallbackBlock {
        void callback(IOException e);
    }

    /**
     * readCMDFromSocket passes the socket's map key, or null, as the second argument.
     */
    public interface OnReceiveCallbackBlock {
        void callback(String str, String ip);
    }
}
