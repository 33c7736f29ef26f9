/*
 * Runs a background receiver on UDP port 9000 that turns each datagram into at most one
 * UdpReceiveBean and shares it with the rest of the app. Each accepted reply is posted on EventBus
 * as EVENT_UDP_SCAN_CALLBACK and then saved through MyDbHelper. The listener's onStart is posted
 * to the main thread, while onError is called directly on this receiver thread. The bound socket
 * is exposed through getSocket, so broadcasts can be sent from the same port that hears the
 * replies.
 */
package com.norvivik.smarthome.tcp;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.MessageUtils;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.UdpReceiveBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

public class UDPReceiveThread extends Thread {
  /**
   * Stays null until run binds port 9000, and stays null if binding fails, so callers can use null
   * to tell that the receiver never started.
   */
  public DatagramSocket socket;
  public AtomicBoolean isStop = new AtomicBoolean(false);
  /**
   * Posts onto the main looper, so the onStart callbacks run on the UI thread even though they are
   * scheduled from this thread or a caller's.
   */
  public Handler mh = new Handler(Looper.getMainLooper());
  public OnUDPListener listener;
  public Gson gson = new Gson();

  public DatagramSocket getSocket() {
    return socket;
  }

  public UDPReceiveThread(OnUDPListener listener) {
    this.listener = listener;
  }

  @Override public void run() {
    try {
      socket = new DatagramSocket(9000);
      if (socket == null) {
        socket = new DatagramSocket(null);
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(9000));
      }
    } catch (SocketException e) {
      Logger.d("Logger",
          "UDPReceiveThread_log:run:" + new Gson().toJson(e));
      // The socket is left null here so that getSocket reports the failed bind to whoever handles
      // onError.
      if (socket != null) {
        socket.close();
        socket = null;
      }
      e.printStackTrace();
      // Error code 0 means the socket could not be set up, and the thread ends; code 1 below means
      // a single receive failed.
      if (listener != null) listener.onError("初始化DatagramSocket失败", 0);
      return;
    }
    // onStart fires only after a successful bind, 200 ms later on the main thread.
    mh.postDelayed(() -> {
      if (listener != null) listener.onStart();
    }, 200);
    // One 1024-byte buffer and packet are reused for every receive; getLength marks how much of
    // the buffer holds the current datagram.
    byte[] buffer = new byte[1024];
    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
    while (!isStop.get()) {
      Logger.d("Logger", "UDPReceiveThread_log:run: 循环读取");
      // data is reset on every pass, so a failed receive or a datagram with no extracted message
      // ends in the isEmpty check below.
      String data = "";
      try {
        socket.receive(packet);
        byte[] bytes = packet.getData();
        int length = packet.getLength();
        // The bytes are decoded with the platform default charset.
        String message = new String(bytes, 0, length);
        List<String> strings =
            MessageUtils.extractMessage(message);
        // Each pass overwrites data, so only the last extracted message is kept, wrapped in braces
        // to make a JSON object; for example, with two messages only the second is parsed.
        for (int i = 0; i < strings.size(); i++) {
          data = "{" + strings.get(i) + "}";
        }
      } catch (IOException e) {
        e.printStackTrace();
        Logger.d("Logger",
            "UDPReceiveThread_log:run:" + Logger.gson.toJson(e));
        // Under UDPScan's listener this flags the thread to stop, so the loop's next check exits
        // and the socket is closed.
        if (listener != null) listener.onError("读取DatagramSocket数据失败", 1);
      }
      if (TextUtils.isEmpty(data)) continue;
      UdpReceiveBean udpReceiveBean = null;
      try {
        // A JsonSyntaxException leaves the bean null, and the datagram is dropped by the check
        // below.
        udpReceiveBean = gson.fromJson(data, UdpReceiveBean.class);
      } catch (JsonSyntaxException e) {
        e.printStackTrace();
      }
      if (udpReceiveBean == null) continue;
      // A reply with no gwid, or with type 0, is skipped and the loop goes on to the next receive.
      if (TextUtils.isEmpty(udpReceiveBean.getGwid()) ||
          udpReceiveBean.getType() == 0) {
        continue;
      }
      Logger.d("Logger",
          "UDPReceiveThread_log:run:" + new Gson().toJson(udpReceiveBean));
      AnyEventType anyEventType =
          new AnyEventType("EVENT_UDP_SCAN_CALLBACK", 0, 0,
              udpReceiveBean);
      // Every accepted reply is posted and stored, including repeats from the same gateway.
      EventBus.getDefault().post(anyEventType);
      MyDbHelper.insertOrUpdateUdp(udpReceiveBean);
    }

    if (socket != null) socket.close();
  }

  /**
   * Only re-sends onStart after 100 ms; it sends nothing on the socket.
   */
  public void scan() {
    mh.postDelayed(() -> {
      if (listener != null) listener.onStart();
    }, 100);
  }

  /**
   * The loop reads this flag only between receives, so a thread blocked in receive stops after its
   * next datagram or error.
   */
  public void setStop() {
    isStop.set(true);
  }
}
