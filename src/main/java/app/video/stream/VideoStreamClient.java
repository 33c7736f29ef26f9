/*
 * Runs one video call session on its own thread. It gets the video server's host and port from an
 * HTTP lookup unless setServer supplied them, connects over TCP and sends a call packet built from
 * the house code. It then reads framed packets until stopped, passing video payloads to
 * FfmpegTest.videoHandler and session events to a StreamListener. The constructor opens the
 * FfmpegTest decoder and stopStream closes it, so each client should end with stopStream.
 * stopStream runs on another thread and shares socket, callPacket and the volatile stopped flag
 * with the receive loop.
 */
package app.video.stream;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.config3.ByteUtils;
import app.config3.PacketTemplates;

import com.welbefen.ffmpeg.FfmpegTest;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.util.Arrays;

public class VideoStreamClient extends Thread {
    public  Socket socket = null;
    public DataInputStream inputStream = null;
    /**
     * Attached to each video message as arg1; it cycles from 0 to 1000.
     */
    public int frameSeq = 0;
    /**
     * The call packet as last stored, kept so stopStream can send it again.
     */
    public byte[] callPacket = null;

    public String serverUrl;   //查询视频服务地址的服务器地址
    public String houseCode;   //房间号
    public String host;    //返回视频服务所在主机地址
    public int port = 0;   //返回视频服务所在主机端口

    public StreamListener listener;
    public volatile boolean stopped = false;

    /**
     * Never reset, so onGetVideo fires at most once per client.
     */
    public boolean videoStarted; //是否已触发回调

    public VideoStreamClient(String serverUrl, String houseCode){
        this.serverUrl = serverUrl;
        this.houseCode = houseCode;
        if (socket != null){
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            socket = null;
        }
        socket =  new Socket();

        FfmpegTest.isDecoding = true;
        FfmpegTest.h264DecodeOpen();
        FfmpegTest.prepareDecode();
        FfmpegTest.startDecode();
        FfmpegTest.frameCount = 0;
    }

    /**
     * Each packet has a 10-byte header (2-byte marker, 4-byte type, 4-byte payload length)
     * followed by the payload. Every payload is read in full, even when it is discarded, so the
     * next call starts at a header.
     */
    private void readPacket() throws IOException {
        byte[] bytes = new byte[10];
        inputStream.readFully(bytes, 0, 10);
        byte[] byteSign = Arrays.copyOfRange(bytes, 0, 2);//标识符
        // On a marker mismatch, only the 10 header bytes are consumed, and the next call treats
        // the following 10 bytes as a header.
        if (ByteUtils.bytesToInt(byteSign) != 0x0AE0) {
            return;
        }
        byte[] typeBytes = Arrays.copyOfRange(bytes, 2, 6);//数据类型
        byte[] lengthBytes = Arrays.copyOfRange(bytes, 6, 10);//数据长度
        int type = ByteUtils.bytesToInt(typeBytes);
        if (type == 20023) {//视频数据包
            int dataLen = ByteUtils.bytesToInt(lengthBytes);
            // A zero length carries no frame, so nothing is sent.
            if (dataLen > 0) {
                byte[] btVideo = readBytes(dataLen);
                Message message = new Message();
                message.what = 1;
                message.arg1 = frameSeq;
                message.arg2 = dataLen;
                message.obj = btVideo;

                if (!videoStarted && listener != null) {
                    videoStarted = true;
                    listener.onGetVideo();
                }

                // The message already holds the value from before the increment. After 1000 is
                // sent the counter returns to 0, so arg1 runs 0, 1, ..., 1000, 0.
                if (frameSeq++ == 1000) {
                    frameSeq = 0;
                }
                // Frames are dropped without notice while no handler is registered.
                if (FfmpegTest.videoHandler != null) {
                    FfmpegTest.videoHandler.sendMessage(message);
                }
            }
        } else if (type == 20026) {//对方关闭
            int dataLen = ByteUtils.bytesToInt(lengthBytes);
            if (dataLen > 0) {
                byte[] btData = readBytes(dataLen);
            }
            if (listener != null) {
                listener.onClose(1);
            }
        } else {
            int dataLen = ByteUtils.bytesToInt(lengthBytes);
            if (dataLen > 0) {
                byte[] btData = readBytes(dataLen);
            }
        }
    }

    /**
     * Reads exactly length bytes, at most 8192 per read. For example, 20000 bytes takes at least
     * three reads: 8192, 8192 and 3616. A stream that ends early throws EOFException, which ends
     * the receive loop.
     */
    private byte[] readBytes(int length) throws IOException {
        byte[] chunk = new byte[Math.min(length, 8192)];
        ByteArrayOutputStream out = new ByteArrayOutputStream(chunk.length);
        int remaining = length;
        while (remaining > 0) {
            int n = inputStream.read(chunk, 0, Math.min(chunk.length, remaining));
            if (n < 0) {
                throw new EOFException();
            }
            out.write(chunk, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }

    public void run() {
        connectAndReceive();
    }

    /**
     * Both a non-empty host and a non-zero port must be set before start for the HTTP lookup to be
     * skipped.
     */
    public void setServer(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public synchronized void connectAndReceive() {
        if(TextUtils.isEmpty(host) || port == 0) {
            String serverInfo = httpGet(serverUrl + "?houseCode=" + houseCode);
            // A null result covers any HTTP or network error in httpGet. Both this and an answer
            // that cannot be parsed below end with onClose(2).
            if(serverInfo == null || "".equals(serverInfo)){
                if (listener != null) {
                    listener.onClose(2);
                }
                return;
            }

            try {
                // The answer must read host,port. trim removes the newline httpGet appends, and a
                // missing comma or non-numeric port throws into the catch.
                String[] addr = serverInfo.trim().split(",");
                host = addr[0].trim();
                port = Integer.parseInt(addr[1].trim());
            } catch (Exception e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onClose(2);
                }
                return;
            }
        }

        // Clears frames still queued from an earlier session before new ones arrive.
        if (FfmpegTest.videoHandler != null) {
            FfmpegTest.videoHandler.removeMessages(1);
        }

        try {
            socket.connect(new InetSocketAddress(host, port), 10000);
            OutputStream outputStream = socket.getOutputStream();
            DataOutputStream os = new DataOutputStream(outputStream);
            // Packet layout: bytes 0-9 hold the template call header, 10-23 the first 14
            // characters of the house code, 24 the audio flag "0", and 25 a zero. A code shorter
            // than 14 characters makes substring throw, which ends the session through the outer
            // catch.
            if(houseCode != null && houseCode.length() > 0){
                byte[] packet;
                if(houseCode.length() > 16) {
                    packet = new byte[26 + houseCode.length() - 16];
                } else {
                    packet = new byte[26];
                }

                byte[] zeros = new byte[] { 0, 0, 0, 0 };
                byte[] houseCodeBytes = ByteUtils.stringToBytes(houseCode.substring(0, 14));
                byte[] isCloseAudio = ByteUtils.stringToBytes("0");
                System.arraycopy(PacketTemplates.callHeader, 0, packet, 0, 10);
                System.arraycopy(houseCodeBytes, 0, packet, 10, 14);
                System.arraycopy(isCloseAudio, 0, packet, 24, 1);
                System.arraycopy(zeros, 0, packet, 25, 1);

                // For codes longer than 16 characters, the characters from index 16 on are
                // appended from byte 26. Bytes 6-7 get the code length as the remainder and
                // quotient of 255. For example, a 20-character code gives a 30-byte packet with
                // byte 6 = 20 and byte 7 = 0.
                if(houseCode.length() > 16){
                    byte[] houseMore =  (houseCode.substring(16)).getBytes();
                    System.arraycopy(houseMore, 0, packet, 26, houseMore.length);
                    byte[] moreLength = new byte[4];
                    moreLength[0] = (byte) ((houseCode.length()) % 255);
                    moreLength[1] = (byte) ((houseCode.length()) / 255);
                    System.arraycopy(moreLength, 0, packet, 6, 2);
                } else if (packet[23] != 0x00 || packet[22] != 0x00) {
                    System.arraycopy(zeros, 0, packet, 20, 4);
                }

                os.write(packet, 0, packet.length);
                os.flush();

                // Restores bytes 0-9 from the template, overwriting any length at 6-7, before the
                // packet is kept for stopStream.
                System.arraycopy(PacketTemplates.callHeader, 0, packet, 0, 10);
                callPacket = packet;
            }

            // Reported after the call packet is sent and before any data is read.
            if (listener != null) {
                listener.onConnect();
            }

            inputStream = new DataInputStream(new BufferedInputStream(socket.getInputStream()));

            // readPacket blocks on the socket, so the loop ends through the exception raised when
            // stopStream closes it.
            while (socket != null && socket.isConnected() && !stopped) {
                if(!stopped) {
                    readPacket();
                }
            }

            if(socket != null){
                socket.close();
                socket = null;
            }
        } catch (Exception e) {
            // An exception while not stopped is reported as reason 0.
            if(!stopped) {
                if (listener != null) {
                    listener.onClose(0);
                }
            }
        }
    }

    /**
     * The helper thread resends the saved call packet and shuts down output. join(20) waits at
     * most 20 ms, so teardown continues even if the write is still pending.
     */
    public void stopStream() {
        if (socket != null && socket.isConnected()) {
            Thread s = new Thread() {

                //重发呼叫包后关闭输出流
                public void run() {
                    super.run();
                    try {
                        if (socket != null && socket.isConnected()) {
                            OutputStream outputStream = socket.getOutputStream();
                            DataOutputStream os = new DataOutputStream(outputStream);
                            if (callPacket != null) {
                                os.write(callPacket, 0, callPacket.length);
                                os.flush();
                            }
                            socket.shutdownOutput();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            };
            s.start();
            try {
                s.join(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Set before the socket is closed, so the receive loop's catch skips onClose(0).
        stopped = true;
        // Undoes the decoder setup done in the constructor.
        FfmpegTest.isDecoding = false;
        FfmpegTest.h264DecodeClose();
        FfmpegTest.releaseDecode();
        if (FfmpegTest.videoHandler != null) {
            FfmpegTest.videoHandler.removeMessages(1);
        }
        FfmpegTest.frameCount = 0;
        try {
            if(socket != null){
                socket.close();
                socket = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Interrupts this client's thread, not the caller's.
        this.interrupt();
    }

    //HTTP的GET请求
    private String httpGet(String url){
        HttpURLConnection urlConnection = null;
        String ret = null;
        try {
            URL url_ = new URL(url);
            urlConnection = (HttpURLConnection) url_.openConnection();
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(10000);
            InputStream in = urlConnection.getInputStream();
            if (in != null) {
                String line = "";
                StringBuilder sb = new StringBuilder();
                BufferedReader br = new BufferedReader(new InputStreamReader(in));
                while ((line = br.readLine()) != null) {
                    sb.append(line).append("\n");
                }
                in.close();
                ret = sb.toString();
            }
        } catch (Exception e) {
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return ret;
    }

    /**
     * Callbacks run on the thread executing connectAndReceive.
     */
    public interface StreamListener {
        void onClose(int reason);   //0 网络异常关闭  1 对方关闭  2 没有可用的视频服务
        void onConnect();
        void onGetVideo();
    }

    public void setListener(StreamListener listener) {
        this.listener = listener;
    }
}
