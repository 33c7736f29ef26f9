/*
 * Finds gateways on the local network. initData reads home_id and calls scan(), which clears the
 * list and runs a broadcast-and-receive loop on a background thread. That thread writes each
 * usable reply to the local database and posts each new gateway to the adapter through
 * runOnUiThread. The right title button restarts a scan only when none is running. Tapping a
 * listed gateway opens GatewayConfirmActivity with the home id and closes this screen.
 */
package com.norvivik.smarthome.ui.activity;

import android.database.sqlite.SQLiteConstraintException;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.util.MessageUtils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.UdpReceiveBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.ui.adapter.LanAddAdapter;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 添加网关：在局域网内广播 /lan/gateway/scan（UDP 9000），列出回应的网关，点击后进入 GatewayConfirmActivity 绑定。
 * 广播地址取系统属性 smarthome.udp.host（缺省 255.255.255.255），端口取 smarthome.udp.port（缺省 9000）。
 */
public class LanAddActivity extends BaseActivity {

    /** 每次搜索等待回应的时间 */
    public static final int SCAN_TIME = 5000;

    public RecyclerView rv_lan_list;
    public TextView tv_lan_tip;
    public TextView title_tv_right;
    public LanAddAdapter lanAddAdapter;
    /**
     * Changed only on the UI thread; the scan thread builds its own list and hands over copies.
     */
    public List<UdpReceiveBean> udpList = new ArrayList<>();
    public String homeId;
    /**
     * True from scan() until the worker's final UI post; it stops the rescan button from starting
     * a second scan.
     */
    public volatile boolean scanning;
    /**
     * Holds the worker's current socket so onDestroy can close it.
     */
    public DatagramSocket socket;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_lanadd;
    }

    @Override
    public void initView() {
        TextView title_tv = findView(R.id.title_tv);
        title_tv.setText("添加网关");
        title_tv_right = findView(R.id.title_tv_right);
        title_tv_right.setText("重新搜索");
        tv_lan_tip = findView(R.id.tv_lan_tip);
        rv_lan_list = findView(R.id.rv_lan_list);
        rv_lan_list.setLayoutManager(new LinearLayoutManager(this));
        lanAddAdapter = new LanAddAdapter(this, udpList);
        rv_lan_list.setAdapter(lanAddAdapter);
    }

    @Override
    public void initListener() {
        findView(R.id.title_left_bg).setOnClickListener(v -> finish());
        findView(R.id.title_right_bg).setOnClickListener(v -> {
            if (!scanning) {
                scan();
            }
        });
        lanAddAdapter.setListener(infoBean -> {
            if (Config.notDoubleChick()) {
                GatewayConfirmActivity.start(getContext(), homeId, infoBean);
                // Closes the search screen once the confirm screen has been started.
                finish();
            }
        });
    }

    @Override
    public void initData() {
        homeId = getIntent().getStringExtra("home_id");
        scan();
    }

    @Override
    public void onClick(View v, int action) {
    }

    /**
     * 发出一次扫描广播，并在同一个套接字上收 SCAN_TIME 毫秒的回应；每个回应存入 UDP 表，按 gwid+type 去重后显示。
     */
    public void scan() {
        scanning = true;
        // The old results disappear at once, before the new scan thread starts.
        udpList.clear();
        lanAddAdapter.setDatas(udpList);
        tv_lan_tip.setText("正在搜索局域网内的网关…");
        new Thread(() -> {
            List<UdpReceiveBean> found = new ArrayList<>();
            // try-with-resources closes the socket on every exit from this block, including
            // exceptions.
            try (DatagramSocket s = new DatagramSocket()) {
                socket = s;
                // Broadcast permission is needed to send to a broadcast address such as
                // 255.255.255.255.
                s.setBroadcast(true);
                s.send(scanPacket());
                long end = System.currentTimeMillis() + SCAN_TIME;
                // One 4096-byte buffer is reused for every reply; a longer datagram is cut to the
                // buffer size.
                byte[] buf = new byte[4096];
                while (System.currentTimeMillis() < end) {
                    // The timeout is the time left, so the wait ends at the deadline; with 1200 ms
                    // left it is 1200. The minimum of 1 avoids 0, which would wait without limit.
                    s.setSoTimeout((int) Math.max(1, end - System.currentTimeMillis()));
                    DatagramPacket packet = new DatagramPacket(buf, buf.length);
                    try {
                        s.receive(packet);
                    } catch (SocketTimeoutException e) {
                        // A timeout means the deadline passed with no further reply, so the loop
                        // ends.
                        break;
                    }
                    // Only the bytes actually received are decoded, with the platform's default
                    // charset.
                    UdpReceiveBean bean = parse(new String(packet.getData(), 0, packet.getLength()));
                    // Replies without a gwid, or with type 0, are neither stored nor shown.
                    if (bean == null || bean.getGwid() == null || bean.getType() == 0) {
                        continue;
                    }
                    try {
                        // Every usable reply is written, repeats included. A constraint error is
                        // printed and the scan carries on.
                        MyDbHelper.insertOrUpdateUdp(bean);
                    } catch (SQLiteConstraintException e) {
                        e.printStackTrace();
                    }
                    // Duplicates are judged by gwid and type together. The same gwid with types 1
                    // and 2 appears twice.
                    boolean dup = false;
                    for (UdpReceiveBean b : found) {
                        if (b.getGwid().equals(bean.getGwid()) && b.getType() == bean.getType()) {
                            dup = true;
                        }
                    }
                    if (!dup) {
                        found.add(bean);
                        // The UI thread gets a snapshot rather than the list the worker keeps
                        // appending to.
                        List<UdpReceiveBean> show = new ArrayList<>(found);
                        runOnUiThread(() -> {
                            udpList.clear();
                            udpList.addAll(show);
                            lanAddAdapter.setDatas(udpList);
                        });
                    }
                }
                s.close();
            } catch (IOException | RuntimeException e) {
                Log.e("LanAddActivity", "scan", e);
            }
            // Runs after both success and failure, so scanning is always reset and the tip reports
            // how many gateways were found.
            runOnUiThread(() -> {
                scanning = false;
                tv_lan_tip.setText(found.isEmpty() ? "未搜索到网关，请确认网关已通电并与手机在同一局域网" : "搜索到" + found.size() + "个网关，点击添加");
            });
        }).start();
    }

    /** 扫描广播：PACKLEN 帧的 /lan/gateway/scan，发往 smarthome.udp.host:smarthome.udp.port */
    public static DatagramPacket scanPacket() throws IOException {
        // The body is the path, a CRLF, then a small JSON object.
        String body = "/lan/gateway/scan" + "\r\n" + "{\"msg_id\":1}";
        // The frame is ASCII "PACKLEN:", then the body length as 4 big-endian bytes, then the
        // body. This body is 31 bytes, so the length bytes are 00 00 00 1F and the packet is 43
        // bytes.
        byte[] data = concat(concat("PACKLEN:".getBytes(), intToBytes(body.getBytes().length)), body.getBytes());
        InetAddress address = InetAddress.getByName(System.getProperty("smarthome.udp.host", "255.255.255.255"));
        // A non-numeric port property throws NumberFormatException, which scan() catches.
        int port = Integer.parseInt(System.getProperty("smarthome.udp.port", "9000"));
        return new DatagramPacket(data, data.length, address, port);
    }

    /** 回应里最后一个完整的 {…} 即网关信息 */
    public static UdpReceiveBean parse(String str) {
        // A null or empty result from MessageUtils means nothing parseable, so null is returned.
        List<String> messages = MessageUtils.extractMessage(str);
        if (messages == null || messages.isEmpty()) {
            return null;
        }
        try {
            // The last extracted piece is wrapped in braces before Gson parses it; malformed JSON
            // returns null instead of throwing.
            return new Gson().fromJson("{" + messages.get(messages.size() - 1) + "}", UdpReceiveBean.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    // 拼接字节数组
    public static byte[] concat(byte[] a, byte[] b) {
        // copyOf pads a with zeros to the combined length; b is then copied over that padding.
        byte[] result = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    // 整数转 4 字节（高位在前）
    public static byte[] intToBytes(int value) {
        // For example, 31 becomes {0,0,0,31} and 300 becomes {0,0,1,44}.
        byte[] byteArray = new byte[4];
        byteArray[0] = (byte) ((value >> 24) & 0xFF);
        byteArray[1] = (byte) ((value >> 16) & 0xFF);
        byteArray[2] = (byte) ((value >> 8) & 0xFF);
        byteArray[3] = (byte) (value & 0xFF);
        return byteArray;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing the socket ends a scan that is still waiting for replies.
        if (socket != null) {
            socket.close();
        }
    }
}
