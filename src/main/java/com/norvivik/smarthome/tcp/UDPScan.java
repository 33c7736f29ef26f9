/*
 * Keeps one process-wide UDPReceiveThread and sends gateway scan broadcasts through that thread's
 * socket, so replies arrive on the same port 9000. Building the singleton starts the daemon
 * receiver. scan() hands scanAllGW to ExecutorManager, and scanAllGW frames the request as the
 * "PACKLEN:" header, a 4-byte length and the body. The listener replaces the receiver after a
 * receive error, but not after a failed bind.
 */
package com.norvivik.smarthome.tcp;

import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.thread_m.ExecutorManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class UDPScan {
  /**
   * Marked volatile because onError replaces it on the receiver thread while scan tasks read it on
   * executor threads.
   */
  public volatile UDPReceiveThread receiveThread;
  public OnUDPListener listener = new OnUDPListener() {
    @Override public void onStart() {
    }

    // On a receiver error, the old thread is flagged to stop and, if it had bound its socket, a
    // new daemon receiver is started with this same listener.
    @Override public void onError(String msg, int error) {
      Logger.d("Logger",
          "UDPReceiveThread_log:onError: " + msg);
      // Held in a local so the stop flag and the socket check apply to the thread that failed,
      // before the field is reassigned.
      UDPReceiveThread failed = receiveThread;
      failed.setStop();
      if (failed.getSocket() == null) {
        // It never bound port 9000, so a new receiver would fail the same way.
        return;
      }

      receiveThread = new UDPReceiveThread(listener);
      receiveThread.setDaemon(true);
      receiveThread.start();
    }
  };
  public static class Instance {
    /**
     * Created when Instance is first touched, which happens on the first getInstance call.
     */
    public static UDPScan _instance = new UDPScan();
  }

  public static UDPScan getInstance() {
    return Instance._instance;
  }


  private void scanAllGW() {
    try {
      // The body is "/lan/gateway/scan\r\n" followed by {"msg_id":1}, which is 19 + 12 = 31
      // characters.
      String json = "/lan/gateway/scan\r\n" + new JSONObject("{\n\"msg_id\":1\n}");
      // PACKLEN: header, 4-byte big-endian body length, then the body
      byte[] begin = "PACKLEN:".getBytes();
      // The body is ASCII, so its byte count equals its character count: 31 becomes {0,0,0,31}.
      byte[] length = intToBytes(json.getBytes().length);
      byte[] body = json.getBytes();
      byte[] data = concat(concat(begin, length), body);
      InetAddress localhost = InetAddress.getByName("255.255.255.255");
      DatagramPacket packet =
          new DatagramPacket(data, data.length,
              localhost, 9000);
      // getSocket is null until the receiver has bound; the NullPointerException that follows is
      // caught by the Exception handler in scan's task.
      receiveThread.getSocket().send(packet);
      Logger.d("Logger",
          "UDPReceiveThread_log:发送udp: " +
              new String(data, "utf-8"));
    } catch (JSONException | UnknownHostException | UnsupportedEncodingException | SocketException e) {
      e.printStackTrace();
      Logger.d("Logger", "UDPScan_log:scanAllGW:" + Logger.gson.toJson(e));
    } catch (IOException e) {
      e.printStackTrace();
      Logger.d("Logger", "UDPScan_log:scanAllGW:" + Logger.gson.toJson(e));
    }
  }

  /**
   * Returns at once; the broadcast is sent later on an executor thread.
   */
  public synchronized void scan() {
    if (receiveThread != null) {
      ExecutorManager.getInstance().request(() -> {
        try {
          scanAllGW();
        } catch (Exception e) {
          e.printStackTrace();
        }
      });
    }
  }

  private UDPScan() {
    receiveThread = new UDPReceiveThread(listener);
    receiveThread.setDaemon(true);
    receiveThread.start();
  }

  public static byte[] concat(byte[] a, byte[] b) {
    // Copies a into a longer array, then appends b: {1,2} and {3} give {1,2,3}.
    byte[] c = Arrays.copyOf(a, a.length + b.length);
    System.arraycopy(b, 0, c, a.length, b.length);
    return c;
  }
  /**
   * 将int类型转成byte数组
   *
   * @param n int类型数值
   */
  public static byte[] intToBytes(int n){
    // Big-endian, most significant byte first: 300 gives {0,0,1,44}.
    byte[] b = new byte[4];
    b[0] = (byte)(n >> 24 & 0xff);
    b[1] = (byte)(n >> 16 & 0xff);
    b[2] = (byte)(n >> 8 & 0xff);
    b[3] = (byte)(n  & 0xff);
    return b;
  }

}
