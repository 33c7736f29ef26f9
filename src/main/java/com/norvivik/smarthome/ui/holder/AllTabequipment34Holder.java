/*
 * Drives one dimmable light row: an icon toggles it on and off, and a RectProgress bar sets its
 * level. Each change goes to the device's gateway as a length-prefixed property-set packet.
 * onFindViews creates the level listener once and keeps it in a field, so onRefreshView can detach
 * it and attach it again as the on/off state changes. Refresh reads the level from the device's
 * first endpoint but the on/off state from the endpoint passed as data. A static field records the
 * last known level across all instances.
 */
package com.norvivik.smarthome.ui.holder;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.RectProgress;
import com.norvivik.smarthome.ui.activity.LanAddActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AllTabequipment34Holder extends BaseHolderRV {
    public RectProgress rectProgress_main;
    public DevicePropertyBean.DevicelistBean devlistBean;
    public ImageView iv;
    /**
     * Swaps the icon by message code: 0 shows the closed light, 1 the lit one, and any other code
     * changes nothing. The cast of obj to List runs first, so an obj that is neither null nor a
     * List throws before the switch.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            List deviceInfo = (List) msg.obj;

            switch (msg.what) {
                case 0:
                    iv.setImageResource(R.mipmap.light_close);
                    break;
                case 1:
                    iv.setImageResource(R.mipmap.light_on);
                    break;


            }

        }
    };
    /**
     * Shared by every instance. Holds the latest known level written by any holder's refresh and
     * stays -1 until some refresh sees a known level.
     */
    public static int progess=-1;
    /**
     * This holder's own record of the last known level, used when the device reports -1.
     */
    private int lastLevel = -1;
    /**
     * Kept so that refresh can attach the same listener again after setting it to null.
     */
    private RectProgress.OnProgressChangedListener progressListener;


    public AllTabequipment34Holder(Context context, ViewGroup parent, BaseAdapterRV adapter, int layoutResId, DevicePropertyBean.DevicelistBean devlistBean) {
        super(context, parent, adapter, layoutResId, R.layout.item_alltabeqipment_third_four);
        this.devlistBean = devlistBean;

    }

    @Override
    public void onFindViews(View holderView) {
        iv = (ImageView) holderView.findViewById(R.id.iv);
        rectProgress_main = (RectProgress) holderView.findViewById(R.id.rectProgress_main);
        // An empty listener makes the whole row take clicks without doing anything.
        holderView.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {

                                          }
                                      }
        );

        rectProgress_main.setChangedListener(progressListener = new RectProgress.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(int progress, int percent) {
                String test = progress + "--" + percent;


                // The endpoint index is the holder's position at the time of the change plus one,
                // not the endpoint's own index, so row 0 addresses endpoint 1. The bar's progress
                // is sent as the level.
                String json = "{\"msg_id\": 1234," +
                        "\"mac\": \"" + devlistBean.getMac() + "\"," +
                        "\"dev_type\": " + devlistBean.getDev_type() + "," +
                        "\"endpoints\": [" +
                        "{" +
                        "\"index\": " + (position + 1) + "," +
                        "\"level\": " + progress +
                        "}]}";
                // If parsing fails, nothing is sent.
                JSONObject jsonobj = null;
                try {
                    jsonobj = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // The body is the route line /lan/<gwtype>/<gwno>/device/property_set, a CRLF,
                // then the JSON. getBytes uses the platform default charset.
                String sentData = "/lan/" + devlistBean.getGwtype() + "/" + devlistBean.getGwno() + "/device/property_set\r\n" + jsonobj;
                byte[] sentDataBytes = sentData.getBytes();
                byte[] firstData = "PACKLEN:".getBytes();//首次发送的数据对象
                // The length counts route plus JSON bytes only. For a 100-byte body, the packet is
                // the 8 bytes of PACKLEN:, then the length field, then the 100 bytes.
                byte[] lengthData = SocketSendMessageUtils.intToBytes(sentDataBytes.length);//发送的指令的长度
                byte[] u1byte = SocketSendMessageUtils.concat(firstData, lengthData);
                byte[] u2byte = SocketSendMessageUtils.concat(u1byte, sentDataBytes);

                String PackageData = "发送：" + new String(u2byte);
                TaskCenter.sharedCenter().send(u2byte, devlistBean.getGwno() + devlistBean.getGwtype());

            }
        });


    }

    @Override
    public void onRefreshView(Object data, int position) {

        // The data must be an endpoint bean. An empty endpoint list on the device makes get(0)
        // below throw. Because the level comes from the first endpoint, every row of one device
        // shows the same level.
        DevicePropertyBean.EndpointsBean endpoints = (DevicePropertyBean.EndpointsBean) data;
        // A level of -1 on the first endpoint means unknown, so the bar falls back to the last
        // level this holder stored; on a fresh start that is -1 as well.
        if (devlistBean.getEndpoints().get(0).getLevel() == -1) {
            rectProgress_main.setProgress(lastLevel);
        } else {
            rectProgress_main.setProgress(devlistBean.getEndpoints().get(0).getLevel());
            // A known level is stored both in the shared static and in this holder's field.
            progess=devlistBean.getEndpoints().get(0).getLevel();
            lastLevel=progess;
        }
        // When off, the bar becomes unclickable, loses its listener and turns grey, so level
        // changes send nothing. The on branch restores clickability, the listener and the colour.
        if (endpoints.getOnoff() == 1) {
            iv.setImageResource(R.mipmap.light_on);
            rectProgress_main.setOnClickAble(true);
            rectProgress_main.setChangedListener(progressListener);
            rectProgress_main.setProgressColor(Color.parseColor("#FFC940"));


        } else {
            iv.setImageResource(R.mipmap.light_close);

            rectProgress_main.setOnClickAble(false);
            rectProgress_main.setChangedListener(null);//关闭掉
            rectProgress_main.setProgressColor(Color.parseColor("#4A4A4A"));


        }
        String onoffLog = endpoints.getOnoff()+"----";
        String levelLog = devlistBean.getEndpoints().get(0).getLevel() +
                "-@@@@---";
        // The listener reads the endpoint's on/off value at click time and sends the opposite. It
        // flips the icon right away, before any reply. The endpoint bean itself is not changed, so
        // a new value arrives only with a later refresh.
        iv.setOnClickListener(new View.OnClickListener() {
            public String json;

            @Override
            public void onClick(View v) {
                if (endpoints.getOnoff() == 0) {
                    iv.setImageResource(R.mipmap.light_on);

                    // The index is position + 1, as in the level listener.
                    json = "{\"msg_id\": 1234," +
                            "\"mac\": \"" + devlistBean.getMac() + "\"," +
                            "\"dev_type\": " + devlistBean.getDev_type() + "," +
                            "\"endpoints\": [" +
                            "{" +
                            "\"index\": " + (position + 1) + "," +
                            "\"onoff\": " + 1 + "" +
                            "}]}";


                } else if (endpoints.getOnoff() == 1) {
                    iv.setImageResource(R.mipmap.light_close);

                    json = "{\"msg_id\": 1234," +
                            "\"mac\": \"" + devlistBean.getMac() + "\"," +
                            "\"dev_type\": " + devlistBean.getDev_type() + "," +
                            "\"endpoints\": [" +
                            "{" +
                            "\"index\": " + (position + 1) + "," +
                            "\"onoff\": " + 0 + "" +
                            "}]}";
                }

                JSONObject jsonobj = null;
                try {
                    jsonobj = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                String sentData = "/lan/" + devlistBean.getGwtype() + "/" + devlistBean.getGwno() + "/device/property_set\r\n" + jsonobj;
                byte[] sentDataBytes = sentData.getBytes();
                byte[] firstData = "PACKLEN:".getBytes();//首次发送的数据对象
                // Same framing as the level listener, built with the LanAddActivity helpers
                // instead of SocketSendMessageUtils.
                byte[] lengthData = LanAddActivity.intToBytes(sentDataBytes.length);//发送的指令的长度
                byte[] u1byte = LanAddActivity.concat(firstData, lengthData);
                byte[] u2byte = LanAddActivity.concat(u1byte, sentDataBytes);

                String PackageData = "发送：" + new String(u2byte);
                TaskCenter.sharedCenter().send(u2byte, devlistBean.getGwno() + devlistBean.getGwtype());
            }
        });


    }
}
