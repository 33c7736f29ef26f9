/*
 * Shows a device row with its name and, inside a container, one tappable text per endpoint.
 * Tapping a text toggles that endpoint between off at level 0 and on at level 50 by sending a
 * length-prefixed property-set packet. The gateway type and id come from stored preferences rather
 * than from the device bean, so every row addresses the same gateway. Each tap also registers a
 * receive callback on the shared TaskCenter.
 */
package com.norvivik.smarthome.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;
import com.norvivik.smarthome.common.util.PreferenceUtil;
import com.norvivik.smarthome.model.bean.DeviceListGetReplyBean;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.activity.LanAddActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class AllequitmentHolder extends BaseHolderRV {
    public TextView tv_name;
    public Button bt_add;
    public LinearLayout ll_show;
    public String json;

    public AllequitmentHolder(Context context, ViewGroup parent, BaseAdapterRV adapter, int layoutResId) {
        super(context, parent, adapter, layoutResId, R.layout.item_all_eqipment);
    }

    @Override
    public void onFindViews(View holderView) {
        tv_name = (TextView) holderView.findViewById(R.id.tv_name);
        bt_add = (Button) holderView.findViewById(R.id.bt_add);
        ll_show = (LinearLayout) holderView.findViewById(R.id.ll_show);
    }
    @Override
    public void onItemClick(View v, int position, Object data) {
        super.onItemClick(v, position, data);
    }

    @Override
    public void onRefreshView(Object data, int position) {
        // The data must be a DevlistBean. The container is emptied first so that a recycled row
        // does not keep the previous device's texts.
        DeviceListGetReplyBean.DevlistBean deviceNewBean = (DeviceListGetReplyBean.DevlistBean) data;
        tv_name.setText(deviceNewBean.getName());
        ll_show.removeAllViews();
        for (int i = 0; i < deviceNewBean.getEndpoints().size(); i++) {
            TextView textview = new TextView(context);
            // Every endpoint text gets this same id, so the id cannot tell the texts apart.
            textview.setId(R.id.text_light);
            textview.setText(deviceNewBean.getEndpoints().get(i).getDevname());
            ll_show.addView(textview);

            //监听textview
            final boolean[] state = {false};
            // The one-element array is a flag that the listener can change. It starts false on
            // every refresh, so the first tap after binding always sends on, whatever the device's
            // real state. finalI freezes the loop index for the listener.
            final int finalI = i;
            // getChildAt(i) is the text just added, because the container was emptied and texts
            // are added in endpoint order.
            ll_show.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                public String json;

                @Override
                public void onClick(View v) {

                    Toast.makeText(context, deviceNewBean.getEndpoints().get(finalI).getDevname(), Toast.LENGTH_LONG).show();

                    // True means the last tap sent on, so this tap sends off with level 0;
                    // otherwise it sends on with level 50. Either way the flag is flipped after
                    // the message is built.
                    if (state[0]) {
                        json = "{\"msg_id\": 1234," +
                                "\"mac\": \"" + deviceNewBean.getMac() + "\"," +
                                "\"dev_type\": " + deviceNewBean.getDev_type() + "," +
                                "\"endpoints\": [" +
                                "{" +
                                "\"index\": " + deviceNewBean.getEndpoints().get(finalI).getIndex() + "," +
                                "\"onoff\": " + 0 + "," +
                                "\"level\": " + 0 +

                                "}]}";
                        state[0] = false;
                    } else {
                        json = "{\"msg_id\": 1234," +
                                "\"mac\": \"" + deviceNewBean.getMac() + "\"," +
                                "\"dev_type\": " + deviceNewBean.getDev_type() + "," +
                                "\"endpoints\": [" +
                                "{" +
                                "\"index\": " + deviceNewBean.getEndpoints().get(finalI).getIndex() + "," +
                                "\"onoff\": " + 1 + "," +
                                "\"level\": " + 50 +

                                "}]}";
                        state[0] = true;

                    }


                    JSONObject jsonobj = null;
                    try {
                        // If the built text fails to parse, nothing is sent.
                        jsonobj = new JSONObject(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    // Route and target key use the stored gateway type and id. The packet then
                    // follows the same PACKLEN:, length, body framing as the other holders.
                    String sentData = "/lan/" + PreferenceUtil.getUdpType(context) + "/" + PreferenceUtil.getUdpGwid(context) + "/device/property_set\r\n" + jsonobj;
                    byte[] sentDataBytes = sentData.getBytes();
                    byte[] firstData = "PACKLEN:".getBytes();//首次发送的数据对象
                    byte[] lengthData = LanAddActivity.intToBytes(sentDataBytes.length);//发送的指令的长度
                    byte[] u1byte = LanAddActivity.concat(firstData, lengthData);
                    byte[] u2byte = LanAddActivity.concat(u1byte, sentDataBytes);

                    String PackageData = "发送：" + new String(u2byte);
                    TaskCenter.sharedCenter().send(u2byte, PreferenceUtil.getUdpGwid(context) + PreferenceUtil.getUdpType(context));
                    // Registered after every send; its body only builds a local string.
                    TaskCenter.sharedCenter().setReceivedCallback(new TaskCenter.OnReceiveCallbackBlock() {
                        @Override
                        public void callback(String topic, String message) {
                            String result = topic + "\n";

                        }
                    });

                }
            });
        }

    }
}
