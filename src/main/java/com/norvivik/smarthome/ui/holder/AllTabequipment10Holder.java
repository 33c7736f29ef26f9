/*
 * Binds one curtain endpoint row whose three buttons each send a hand-built property_set JSON over
 * TCP, with curtain values 1, 2 and 3. The device bean is fixed at construction, and the endpoint
 * comes in as data in onRefreshView. Unlike the other holders here, clicks skip the permission and
 * double-tap checks, store nothing in preferences and never publish over MQTT.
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

public class AllTabequipment10Holder extends BaseHolderRV{




    /**
     * Supplies mac, dev_type, gwtype and gwno for every command this row sends.
     */
    public DevicePropertyBean.DevicelistBean devlistBean;


    public TextView tv_name;
    public ImageView iv1,iv2,iv3;



    public AllTabequipment10Holder(Context context, ViewGroup root, BaseAdapterRV baseAdapterRV, int position, DevicePropertyBean.DevicelistBean devlistBean) {
        super(context, root, baseAdapterRV, position, R.layout.item_alltabeqipment_then);
      this.devlistBean=devlistBean;
    }


    @Override
    public void onFindViews(View view) {
        // Looks up views without calling a superclass onFindViews.
        iv1=view.findViewById(R.id.iv1);
        iv2=view.findViewById(R.id.iv2);
        iv3=view.findViewById(R.id.iv3);
        tv_name=view.findViewById(R.id.tv_name);



    }

    @Override
    public void onRefreshView(Object data, int position) {
        // data must be an EndpointsBean, or this cast throws. The label is "窗帘" followed by the
        // endpoint index, so index 2 shows "窗帘2".
        final DevicePropertyBean.EndpointsBean endpointsBean=(DevicePropertyBean.EndpointsBean)data;
        tv_name.setText("窗帘"+endpointsBean.getIndex());
        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message text is built by string concatenation with msg_id fixed at 1234. The
                // endpoint index sent is the bound endpoint's own index.
                // This setConversion call takes gwtype and gwno as separate arguments, unlike the
                // single key used in send.
                byte[] bytes = SocketSendMessageUtils.setConversion("{\"msg_id\": " + 1234 +
                                ",\"mac\": " + devlistBean.getMac() + ",\"dev_type\": " + devlistBean.getDev_type() +
                                ",\"endpoints\": [{\"index\": " + endpointsBean.getIndex() + ",\"curtain\": " + 1 + "}]}",
                        devlistBean.getGwtype(),devlistBean.getGwno(), "/device/property_set\r\n");
                String s="发送："+new String(bytes);
                // The send key is gwno followed by gwtype, the same order the other holders use.
                TaskCenter.sharedCenter().send(bytes, devlistBean.getGwno()+devlistBean.getGwtype());
            }
        });
        // Same command as iv1 but with curtain value 2.
        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                byte[] bytes = SocketSendMessageUtils.setConversion("{\"msg_id\": " + 1234 +
                                ",\"mac\": " + devlistBean.getMac() + ",\"dev_type\": " + devlistBean.getDev_type() +
                                ",\"endpoints\": [{\"index\": " + endpointsBean.getIndex() + ",\"curtain\": " + 2 + "}]}",
                        devlistBean.getGwtype(),devlistBean.getGwno(), "/device/property_set\r\n");
                String s="发送："+new String(bytes);
                TaskCenter.sharedCenter().send(bytes, devlistBean.getGwno()+devlistBean.getGwtype());
            }
        });
        // Same command as iv1 but with curtain value 3.
        iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                byte[] bytes = SocketSendMessageUtils.setConversion("{\"msg_id\": " + 1234 +
                                ",\"mac\": " + devlistBean.getMac() + ",\"dev_type\": " + devlistBean.getDev_type() +
                                ",\"endpoints\": [{\"index\": " + endpointsBean.getIndex() + ",\"curtain\": " + 3 + "}]}",
                        devlistBean.getGwtype(),devlistBean.getGwno(), "/device/property_set\r\n");
                String s="发送："+new String(bytes);
                TaskCenter.sharedCenter().send(bytes, devlistBean.getGwno()+devlistBean.getGwtype());
            }
        });
    }
}
