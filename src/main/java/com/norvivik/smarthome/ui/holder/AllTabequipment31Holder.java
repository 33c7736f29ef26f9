/*
 * Binds one curtain endpoint to a row with a name label and two buttons, each sending a
 * property-set command for that endpoint to the device's gateway. The device bean is fixed at
 * construction and supplies the MAC, type and gateway fields for every command. The endpoint comes
 * from the data passed to each refresh. onFindViews must run before onRefreshView, since refresh
 * writes the label and attaches listeners to those views.
 */
package com.norvivik.smarthome.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.tcp.TaskCenter;

public class AllTabequipment31Holder extends BaseHolderRV {
    public DevicePropertyBean.DevicelistBean devlistBean;
    public ImageView iv1;
    public ImageView iv2;
    public TextView tv_name;

    public AllTabequipment31Holder(Context context, ViewGroup parent, BaseAdapterRV adapter, int layoutResId, DevicePropertyBean.DevicelistBean devlistBean) {
        super(context, parent, adapter, layoutResId, R.layout.item_alltabeqipment_three_one);
        this.devlistBean = devlistBean;
    }

    @Override
    public void onFindViews(View holderView) {
        iv1 = (ImageView) holderView.findViewById(R.id.iv1);
        iv2 = (ImageView) holderView.findViewById(R.id.iv2);
        tv_name = (TextView) holderView.findViewById(R.id.tv_name);

    }

    @Override
    public void onRefreshView(Object data, int position) {
        // The data must be an endpoint bean, or the cast throws ClassCastException. Each refresh
        // replaces both click listeners, so a recycled row sends only for the endpoint bound last.
        DevicePropertyBean.EndpointsBean endpoints = (DevicePropertyBean.EndpointsBean) data;

        // The label and the commands below both use the endpoint's own index.
        tv_name.setText("窗帘"+endpoints.getIndex());
        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The command addresses the bound endpoint's own index. The two buttons differ
                // only in the curtain value, 1 here and 2 below.
                String Msg = "{\"msg_id\": 1234," +
                        "\"mac\": " + devlistBean.getMac() + "," +
                        "\"dev_type\": " + devlistBean.getDev_type() + "," +
                        "\"endpoints\": [" +
                        "{" +
                        "\"index\": " + endpoints.getIndex() + "," +
                        "\"curtain\": " + 1 +
                        "}]}";

                // setConversion takes the JSON text, the gateway type and number, and the
                // CRLF-terminated route line, and returns the bytes to send.
                byte[] bytes = SocketSendMessageUtils.setConversion(Msg, devlistBean.getGwtype(), devlistBean.getGwno(), "/device/property_set\r\n");
                String PackageData = "发送：" + new String(bytes);
                // The TaskCenter target key is built from the device's gateway number and gateway
                // type.
                TaskCenter.sharedCenter().send(bytes, devlistBean.getGwno() + devlistBean.getGwtype());

            }
        });

        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same message as the first button except for the curtain value, and sent the same
                // way.
                String Msg = "{\"msg_id\": 1234," +
                        "\"mac\": " + devlistBean.getMac() + "," +
                        "\"dev_type\": " + devlistBean.getDev_type() + "," +
                        "\"endpoints\": [" +
                        "{" +
                        "\"index\": " + endpoints.getIndex() + "," +
                        "\"curtain\": " + 2 +
                        "}]}";

                byte[] bytes = SocketSendMessageUtils.setConversion(Msg, devlistBean.getGwtype(), devlistBean.getGwno(), "/device/property_set\r\n");
                String PackageData = "发送：" + new String(bytes);
                TaskCenter.sharedCenter().send(bytes, devlistBean.getGwno() + devlistBean.getGwtype());

            }
        });
    }
}
