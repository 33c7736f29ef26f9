/*
 * Keeps one TCP connection described by a ConnectionInfo on its own thread, reconnecting after
 * drops, and turns the received text stream into messages. In word, decoded chunks gather in
 * builderStr, and each chunk reposts a delayed what-0 message to mainH. A message is therefore
 * delivered 200 ms after its last chunk, or earlier when a chunk starting with the prefix begins
 * the next one. handlerReadData sends heartbeat replies to the pulse timers and data to a
 * MessageCallThread, which hands it to the listener on the main thread. sendPulse and
 * receivePulseSend alternate through resendTimer and nextPulseTimer, and too many unanswered
 * heartbeats close the socket.
 */
package com.norvivik.smarthome.tcp;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.tcp.config.ConnectionInfo;
import com.norvivik.smarthome.thread_m.ExecutorManager;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Socket;

public class ConnectionThread extends Thread {
    public static final String TAG = "lingtao_socket";
    /**
     * Read on every connect and every heartbeat; clear sets it to null, after which sendPulse only
     * stops the timers.
     */
    public ConnectionInfo info;
    public Socket socket;
    public ISocketActionListener listener;
    /**
     * 心跳发送定时器
     */

    public PulseSendTimer nextPulseTimer;
    /**
     * Armed after each heartbeat is sent; if it expires before handlerReadData sees a reply, a
     * resend or a close follows.
     */
    public PulseSendTimer resendTimer;
    /**
     * Heartbeat sends left before giving up, reset to getCount() on each connect and on each
     * heartbeat reply.
     */
    public int mPulseSendCount;
    /**
     * True when run should loop and reconnect; word clears it after each successful connect.
     */
    public boolean isShutdown = false;
    /**
     * Dropped connections allowed over this thread's whole life; a successful reconnect does not
     * reset it.
     */
    public int connectCount = 3;
    /**
     * Text of the message being assembled, shared by the reading thread and mainH; in word both
     * touch it under synchronized on this object.
     */
    public StringBuilder builderStr;
    /**
     * Runs on the main looper and delivers the assembled text, but only when no newer what-0
     * message has replaced it.
     */
    public Handler mainH = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    String content = (String) msg.obj;
                    synchronized (ConnectionThread.this) {
                        // A queued what-0 message carries newer text that already contains this
                        // one, so this copy is dropped and only the latest is delivered.
                        if (hasMessages(0)) {
                            break;
                        }
                        builderStr.delete(0, builderStr.length());
                    }
                    handlerReadData(content);
                    break;
            }
        }
    };

    public static final String encode = "utf-8";

    public MessageCallThread callThread;

    /**
     * Quiet time before delivery. Example: chunks "ab" at 0 ms and "cd" at 150 ms each repost the
     * message, so "abcd" is delivered once, at about 350 ms.
     */
    public static final int delayMillis = 200;

    public ConnectionThread(String threadName, ConnectionInfo info, ISocketActionListener listener) {
        super(threadName);
        this.info = info;
        this.listener = listener;
    }

    /**
     * Connects, reports success, resets the heartbeat count and starts a fresh MessageCallThread.
     * It then blocks reading until the stream ends or a read fails, and any IOException goes up to
     * run.
     */
    private void word() throws IOException {
        if (info == null) {
            return;
        }
        // Blocks until connected; on failure it throws, and socket keeps its earlier value, which
        // is null on the first attempt.
        socket = new Socket(info.getIp(), info.getPort());
        // 640 KiB, that is 655360 bytes, for each direction.
        socket.setSendBufferSize(1024 * 640);
        socket.setReceiveBufferSize(1024 * 640);
        socket.setKeepAlive(true);
        Logger.d(TAG, "ConnectionThread_log:run:" + info.getIp() + "->连接成功");
        if (listener != null) {
            listener.onSocketConnectionSuccess(info, "action_connection_success");
        }
        isShutdown = false;
        InputStream is = socket.getInputStream();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buf = new byte[3 * 1024];
        InputStreamReader reader = new InputStreamReader(is, encode);
        char[] chars = new char[buf.length];
        int len = -1;
        builderStr = new StringBuilder();
        if (info.getPulseSendBean() != null) {
            mPulseSendCount = info.getPulseSendBean().getCount();
            // The first heartbeat goes out right after connecting, before any data is read.
            sendPulse();
        }
        // run's finally normally clears callThread first, so this quits only a thread left over
        // from an earlier session.
        if (callThread != null) {
            callThread.quit();
            callThread = null;
        }
        callThread = new MessageCallThread(listener);
        callThread.start();
        String prefix = info.getPrefix();
        // read returns -1 only at end of stream; a socket closed by closeSocket makes it throw
        // instead.
        while ((len = reader.read(chars)) != -1) {

            //数据流转字符串
            // The reader keeps a character split across reads, and only the whole message is
            // trimmed, in handlerReadData.
            String str = new String(chars, 0, len);
            if (isCallData(str)) {
                Logger.d("Logger", "ConnectionThread_log:word: " + str);
            }
            // A chunk starting with the prefix begins a new message. If prefix is empty or null,
            // every chunk counts as a continuation.
            boolean startsNewMessage = (!TextUtils.isEmpty(prefix) && str.trim().startsWith(prefix));
            synchronized (this) {
            if (startsNewMessage) {
                // A pending message or a non-empty buffer means the previous text is not yet
                // delivered. Removing it and handling it here keeps it from being lost or
                // delivered twice.
                if (mainH.hasMessages(0) || builderStr.length() > 0) {
                    mainH.removeMessages(0);
                    outputStream.reset();
                    // Here the old text is delivered on this reading thread, not through mainH.
                    handlerReadData(builderStr.toString());
                }
                builderStr.delete(0, builderStr.length());
                // The new message starts with this chunk and is scheduled for delivery after
                // delayMillis.
                builderStr.append(str);
                outputStream.reset();
                Message msg = Message.obtain();
                msg.obj = builderStr.toString();
                msg.what = 0;
                mainH.sendMessageDelayed(msg, delayMillis);
            } else {
                // Removing the pending delivery and reposting the longer text pushes delivery back
                // by delayMillis for each continuation chunk.
                if (mainH.hasMessages(0)) {
                    mainH.removeMessages(0);
                }
                builderStr.append(str);
                outputStream.reset();
                Message msg = Message.obtain();
                msg.obj = builderStr.toString();
                msg.what = 0;
                mainH.sendMessageDelayed(msg, delayMillis);
            }
            }
        }
        is.close();
        socket.shutdownInput();
        socket.shutdownOutput();
        socket.close();
    }


    /**
     * Reads raw bytes instead of characters, decodes and trims each read on its own, and treats a
     * read shorter than buf as the end of a message.
     */
    private void word2() throws IOException {
        if (info == null) {
            return;
        }
        socket = new Socket(info.getIp(), info.getPort());
        socket.setSendBufferSize(1024 * 640);
        socket.setReceiveBufferSize(1024 * 640);
        socket.setKeepAlive(true);
        Logger.d(TAG, "ConnectionThread_log:run:" + info.getIp() + "->连接成功");
        if (listener != null) {
            listener.onSocketConnectionSuccess(info, "action_connection_success");
        }
        isShutdown = false;
        InputStream is = socket.getInputStream();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int len = -1;
        builderStr = new StringBuilder();
        if (info.getPulseSendBean() != null) {
            mPulseSendCount = info.getPulseSendBean().getCount();
            sendPulse();
        }
        if (callThread != null) {
            callThread.quit();
            callThread = null;
        }
        callThread = new MessageCallThread(listener);
        callThread.start();
        String prefix = info.getPrefix();
        while ((len = is.read(buf)) != -1) {
            //数据流转字符串
            outputStream.write(buf, 0, len);
            // outputStream is reset in every branch below, so str holds only this read's bytes.
            String str = outputStream.toString(encode).trim();
            if (isCallData(str)) {
                Logger.d("Logger", "ConnectionThread_log:word: " + str);
                Logger.d(TAG, ":word: 000000000000");
            }
            boolean startsNewMessage = (!TextUtils.isEmpty(prefix) && str.startsWith(prefix));
            // Any pending delivery is cancelled; if this read begins a new message, the held text
            // is delivered first.
            if (mainH.hasMessages(0)) {
                mainH.removeMessages(0);
                if (startsNewMessage) {
                    String data = builderStr.toString();
                    builderStr.delete(0, builderStr.length());
                    handlerReadData(data);
                }
            }
            if (startsNewMessage) {
                builderStr.delete(0, builderStr.length());
                if (len < buf.length) {
                    if (isCallData(str)) {
                        Logger.d(TAG, ":word: 111111111111");
                    }
                    builderStr.append(str);
                    outputStream.reset();
                    String data = builderStr.toString();
                    builderStr.delete(0, builderStr.length());
                    handlerReadData(data);
                } else {
                    if (isCallData(str)) {
                        Logger.d(TAG, ":word: 222222222222222");
                    }
                    builderStr.append(str);
                    outputStream.reset();
                    Message msg = Message.obtain();
                    msg.obj = builderStr.toString();
                    msg.what = 0;
                    mainH.sendMessageDelayed(msg, delayMillis);
                }
            } else {
                // Example: a prefixed 1024-byte read schedules a delayed message. A following
                // 300-byte read without the prefix cancels it, appends, and delivers both reads
                // together at once.
                if (len < buf.length) {
                    if (isCallData(str)) {
                        Logger.d(TAG, ":word: 33333333333333333");
                    }
                    builderStr.append(str);
                    outputStream.reset();
                    String data = builderStr.toString();
                    builderStr.delete(0, builderStr.length());
                    handlerReadData(data);
                } else {
                    if (isCallData(str)) {
                        Logger.d(TAG, ":word: 4444444444444444");
                    }
                    builderStr.append(str);
                    outputStream.reset();
                    Message msg = Message.obtain();
                    msg.obj = builderStr.toString();
                    msg.what = 0;
                    mainH.sendMessageDelayed(msg, delayMillis);
                }
            }
        }
        is.close();
        socket.shutdownInput();
        socket.shutdownOutput();
        socket.close();
    }

    @Override
    public void run() {
        // Each pass connects and reads once; the loop repeats only while isShutdown is still true
        // after the finally block.
        do {
            try {
                try {
                    Logger.d(TAG, "ConnectionThread_log:run:开始连接");
                    word();
                } catch (IOException e) {
                    e.printStackTrace();
                    Logger.d(TAG, "ConnectionThread_log:run:" + new Gson().toJson(e));
                    // On a retry socket still holds the previous connection, so a failed reconnect
                    // also takes the shutdown branch and uses up connectCount.
                    if (socket == null) {
                        //没有连接上socket
                        Logger.d("Logger", "ConnectionThread_log:run: Socket为空");
                        if (listener != null) {
                            listener.onSocketConnectionFailed(info, "action_connection_failed", e);
                        }
                    } else {
                        //socket连接断开，要去重连
                        Logger.d("Logger", "ConnectionThread_log:run: Socket不为空");
                        if (listener != null) {
                            listener.onSocketConnectionShutdown(info, "action_connection_shutdown", e);
                        }
                        // Example: with connectCount 3, the first and second drops set isShutdown
                        // and retry, and the third reports failure and ends the loop.
                        connectCount--;
                        if (connectCount <= 0) {
                            if (listener != null) {
                                listener.onSocketConnectionFailed(info, "action_connection_shutdown", e);
                            }
                            isShutdown = false;

                        } else {
                            isShutdown = true;
                        }
                    }
                }
            } finally {
                // Runs after every pass; shutting down a socket that is already closed throws,
                // which is caught here.
                if (socket != null) {
                    Logger.d("Logger", "ConnectionThread_log:run: 清除连接信息1");
                    try {
                        socket.shutdownInput();
                        socket.shutdownOutput();
                        socket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (callThread != null) {
                    callThread.quit();
                    callThread = null;
                }
                // The connection is cleared from SocketManager only when no retry follows.
                if (!isShutdown) {
                    SocketManager.getInstance().clearConnect(info);
                }
            }
        } while (isShutdown);
    }

    public void sendMsg(byte[] data) {
        sendMsg(data, null);
    }

    /**
     * Checks the socket on the caller's thread, then writes in an ExecutorManager task with no
     * callback; a write failure is only printed.
     */
    public void sendMsgAdapter(byte[] data) {
        if (socket != null && !socket.isClosed() && !socket.isOutputShutdown()) {
        } else {
            return;
        }
        if (socket != null && socket.isConnected() && !socket.isOutputShutdown()) {
        } else {
            return;
        }
        ExecutorManager.getInstance().request(() -> {
            try {
                OutputStream out = socket.getOutputStream();
                out.write(data);
                out.flush();
                String str = new String(data, encode);
                Logger.d("Logger", "ConnectionThread_send:sendMsgAdapter: 发送成功:" + str);
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Failure code 1 means the socket was missing, closed or had output shut down before queuing,
     * and code 2 that the write threw. If the connected check fails inside the task, neither
     * callback is called.
     */
    public void sendMsg(byte[] data, SendCallback callback) {
        if (socket != null && !socket.isClosed() && !socket.isOutputShutdown()) {
        } else {
            if (callback != null) {
                callback.onFailure(1);
            }
            return;
        }
        // The write and both later callbacks run on the thread ExecutorManager uses, not on the
        // caller's.
        ExecutorManager.getInstance().request(() -> {
            if (socket != null && socket.isConnected() && !socket.isOutputShutdown()) {
            } else {
                return;
            }
            try {
                OutputStream out = socket.getOutputStream();
                out.write(data);
                out.flush();
                String str = new String(data, encode);
                Logger.d("Logger", "ConnectionThread_send:sendMsgAdapter: 发送成功:" + str);
                if (callback != null) {
                    callback.onSucceed();
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onFailure(2);
                }
            }
        });
    }


    public Socket getSocket() {
        return socket;
    }

    /**
     * nextPulseTimer waits delay() after a heartbeat reply and then sends the next heartbeat. A
     * running nextPulseTimer only has its count reset.
     */
    private void receivePulseSend() {
        // Resetting a live timer instead of starting another keeps only one next heartbeat
        // pending.
        if (nextPulseTimer != null && nextPulseTimer.isAlive()) {
            nextPulseTimer.setCount(info.getPulseSendBean().delay());
        } else {
            nextPulseTimer = null;
            nextPulseTimer = new PulseSendTimer(info.getPulseSendBean().delay(), new IPulseCall() {
                @Override
                public void run() {
                    nextPulseTimer.cancel();
                    sendPulse();
                }
            });
            nextPulseTimer.start();
        }
    }

    /**
     * True for anything that is not a heartbeat, including every string when no pulse bean is set;
     * it only decides what gets logged.
     */
    private boolean isCallData(String str) {
        boolean isPulseSend = info.getPulseSendBean() != null && info.getPulseSendBean().isPulse(str);
        return !isPulseSend;
    }

    /**
     * 处理读取的数据
     */
    private void handlerReadData(String content) {
        // Called from mainH on the main thread and from the reading loops on this thread; trimming
        // makes heartbeat matching ignore surrounding whitespace.
        content = content.trim();
        if (info.getPulseSendBean() == null || !info.getPulseSendBean().isPulse(content)) {
            Message msg = Message.obtain();
            msg.what = 0;
            msg.obj = content;
            // A local copy is used because run's finally or closeSocket may set callThread to null
            // from another thread; with no call thread the message is dropped.
            MessageCallThread call = callThread;
            if (call != null) {
                call.sendData(msg);
            }
        } else {
            // A heartbeat reply restores the full send count, stops the pending resend and
            // schedules the next heartbeat.
            mPulseSendCount = info.getPulseSendBean().getCount();
            if (resendTimer != null) {
                resendTimer.cancel();
            }
            receivePulseSend();
        }
    }

    public ConnectionInfo getInfo() {
        return info;
    }

    /**
     * After this, sendMsg reports code 1 and sendPulse stops the timers instead of sending.
     */
    public void clear() {
        info = null;
        listener = null;
        socket = null;
    }

    /**
     * Called from the resend timer callback when heartbeats go unanswered. Closing the socket
     * there makes the blocked read in run fail, and clearConnect runs whether or not run later
     * retries.
     */
    private void closeSocket() {
        if (socket != null) {
            Logger.d("Logger", "ConnectionThread_log:run: 清除连接信息");
            try {
                socket.shutdownInput();
                socket.shutdownOutput();
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        if (callThread != null) {
            callThread.quit();
            callThread = null;
        }
        SocketManager.getInstance().clearConnect(info);

    }

    /**
     * Sends one heartbeat and arms resendTimer for resendDelay(). Each expiry without a reply
     * decrements mPulseSendCount and sends again. Example: getCount() = 3 gives three sends in all,
     * and the third unanswered expiry closes the socket.
     */
    private void sendPulse() {
        // info is null after clear(), so both timers are stopped instead of sending.
        if (info == null) {
            if (resendTimer != null) {
                resendTimer.setStop();
            }
            if (nextPulseTimer != null) {
                nextPulseTimer.setStop();
            }
            return;
        }
        byte[] bytes = info.getPulseSendBean().parse();
        String value = null;
        try {
            value = new String(bytes, encode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Logger.d("Logger", "ConnectionThread_sendPulse: 发送心跳:" + Thread.currentThread().getName() + "-->" + value);
        sendMsg(bytes);
        // A live resendTimer is reset rather than replaced, so only one resend countdown runs.
        if (resendTimer != null && resendTimer.isAlive()) {
            resendTimer.setCount(info.getPulseSendBean().resendDelay());
        } else {
            resendTimer = null;
            resendTimer = new PulseSendTimer(info.getPulseSendBean().resendDelay(), new IPulseCall() {
                @Override
                public void run() {
                    mPulseSendCount--;
                    if (mPulseSendCount <= 0) {
                        Logger.d("Logger", "ConnectionThread_log:run: 重发超过设置次数,服务端没响应，关闭连接" + Thread.currentThread().getName());
                        resendTimer.setStop();
                        if (nextPulseTimer != null) {
                            nextPulseTimer.setStop();
                        }
                        closeSocket();
                    } else {
                        sendPulse();
                    }
                }
            });
            resendTimer.start();
        }
    }
}
