/*
 * Binds one gateway row of an expandable list. It finds the arrow, name and find views, lets the
 * arrow toggle expansion, and opens the gateway status screen with datasBean sent as JSON. The
 * arrow's rotation follows expansion: it is animated on toggle and set directly on every rebind. A
 * private method builds a length-prefixed devicelist request, sends it through the shared
 * TaskCenter and registers callbacks; the reply handler parses the device list and hands it to the
 * listener. datasBean must be set before the find button is pressed or that request is built.
 */
package com.norvivik.smarthome.model.bean;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.activity.GatewaystatusActivity;
import com.norvivik.smarthome.ui.activity.LanAddActivity;
import com.google.gson.Gson;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyItem extends AbstractExpandableAdapterItem implements View.OnClickListener {

    public ImageView iv_arrow;
    public TextView tv_name;
    public ImageView iv_find;
    /**
     * The gateway record for this row, set from outside; it is read when the find button is
     * pressed and when the request path is built.
     */
    public QuryWanofHomeBean.DatasBean datasBean;

    public int getLayoutResId() {
        return R.layout.item_alltabeqipment_one;
    }

    /**
     * The adapter library calls this once per holder to look up views. The click listeners read
     * datasBean at click time, not at bind time, so they see whatever row is bound to the holder
     * when the click happens.
     */
    public void onBindViews(View root) {
        iv_arrow = (ImageView) root.findViewById(R.id.iv_arrow);
        tv_name = (TextView) root.findViewById(R.id.tv_name);
        iv_find = (ImageView) root.findViewById(R.id.iv_find);

        iv_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doExpandOrUnexpand();
            }
        });



        iv_find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's gateway travels as a JSON string under the key qurywanofhomebean, so
                // the receiving activity must parse it back with a matching type.
                Intent intent = new Intent(root.getContext(), GatewaystatusActivity.class);
                intent.putExtra("qurywanofhomebean",new Gson().toJson(datasBean));
                root.getContext().startActivity(intent);


            }
        });


    }

    /**
     * Toggles through the library's collapseView and expandView, and returns early when no item is
     * bound or the item has no child list, so leaf rows never expand.
     */
    @Override
    public void onClick(View v) {
        if (getExpandableListItem() == null || getExpandableListItem().getChildItemList() == null) {
            return;
        }
        if (getExpandableListItem().isExpanded()) {
            collapseView();
        } else {
            expandView();
        }
    }

    /**
     * Turns the arrow over 300 ms, from 0 to 180 degrees when expanding and from 180 to 0 when
     * collapsing, so a rotation of 180 means expanded.
     */
    public void onExpansionToggled(boolean expanded) {
        //关键代码　旋转角度
        float rotationStart = 0;
        float rotationEnd = 180;
        if (!expanded) { //是否展开
            rotationStart = 180;
            rotationEnd = 0;
        }
        ObjectAnimator oa = ObjectAnimator.ofFloat(iv_arrow, View.ROTATION, rotationStart, rotationEnd);
        oa.setDuration(300);
        oa.start();
    }




    @Override
    public void onUpdateViews(Object model, int position) {
        super.onUpdateViews(model, position);
        onSetViews();
        // Every rebind sets the arrow to match the item's expanded state, without animating.
        boolean expanded = getExpandableListItem() != null && getExpandableListItem().isExpanded();
        iv_arrow.setRotation(expanded ? 180 : 0);

    }

    /**
     * Empty hook that runs on every rebind before the arrow is reset.
     */
    public void onSetViews() {

    }


    //开始建立socket
    private void initSocket() {

        // If the fixed JSON literal failed to parse, jsonObject would stay null and the request
        // string below would end with the text null.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject("{\n" +
                    "\t\"msg_id\": 1234\n" +
                    "}");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request text is a topic path holding the gateway type and number, then CRLF, then
        // the JSON body; for gwtype A1 and gwno B2 it starts /lan/A1/B2/devicelist/get.
        String str = "/lan/" + datasBean.getGwtype() + "/" + datasBean.getGwno() + "/devicelist/get\r\n" + jsonObject;
        //将长度转成byte数组拼接

        byte[] a = "PACKLEN:".getBytes();
        // The frame is the ASCII tag PACKLEN:, then the request's byte length as encoded by
        // intToBytes, then the request bytes. The length and the body both use the platform
        // default charset, so the two agree.
        byte[] b = LanAddActivity.intToBytes(str.getBytes().length);
        byte[] c = str.getBytes();
        byte[] send = LanAddActivity.concat(LanAddActivity.concat(a, b), c);
        new String(send);
        TaskCenter.sharedCenter().send(send, "4100391A71");
        //添加一个服务器断开连接的回调
        TaskCenter.sharedCenter().setDisconnectedCallback(new TaskCenter.OnServerDisconnectedCallbackBlock() {
            @Override
            public void callback(IOException e) {

            }
        });
        //添加一个连接服务器成功的回调
        TaskCenter.sharedCenter().setConnectedCallback(new TaskCenter.OnServerConnectedCallbackBlock() {
            @Override
            public void callback(String s) {

            }
        });
        //添加一个接收消息的回调
        TaskCenter.sharedCenter().setReceivedCallback(new TaskCenter.OnReceiveCallbackBlock() {
            @Override
            public void callback(String msg, String type) {
                // Only messages that contain devicelist/get_reply and this row's gateway number
                // are handled. One message can hold several frames, so it is split on PACKLEN and
                // each piece is parsed on its own.
                if (msg.contains("devicelist/get_reply") && msg.contains(datasBean.getGwno())) {
                    String[] split7 = msg.split("PACKLEN");
                    for (int i = 0; i < split7.length; i++) {
                        try {

                            String divice = "全部设备：" + split7[i];
                            if (split7[i].contains("/get_reply")) {
                                // The JSON body is whatever follows /get_reply in a piece; for a
                                // piece ending in devicelist/get_reply{...}, data is {...}, which
                                // is trimmed before Gson parses it into DeviceListGetReplyBean.
                                String data = split7[i].substring(
                                        split7[i].indexOf("/get_reply") + "/get_reply".length(), split7[i].length());
                                String laddevlistd = "data::" + data;
                                Gson gson = new Gson();
                                DeviceListGetReplyBean deviceListGetReplyBean = gson.fromJson(data.trim(), DeviceListGetReplyBean.class);
                                List<DeviceListGetReplyBean.DevlistBean> devlist = deviceListGetReplyBean.getDevlist();
                                String laddevlistdata1 = "data::" + gson.toJson(devlist);
                                // The listener gets only devlist, which is null if the JSON had no
                                // such field, because Gson leaves missing fields unset.
                                if (listener!=null){
                                    listener.onClick(devlist);
                                }
                            }
                        } catch (Exception e) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            }).start();
                        }
                    }
                }
            }
        });


    }

    /**
     * Receives parsed device lists from the reply handler; while it is null, results are dropped.
     */
    public OnClickListener listener;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * A callback interface of this class, separate from View.OnClickListener despite the name; it
     * carries the parsed device entries to whoever registered it.
     */
    public interface OnClickListener{
        void onClick(List<DeviceListGetReplyBean.DevlistBean> list);
    }
}
