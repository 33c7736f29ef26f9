/*
 * Shows duplex records in a ListView, with each row titled from its duplex id. A record that has
 * info also shows the names of the endpoints it binds, looked up in the local database by mac,
 * beside an enable switch. Tapping a row hands the record to the listener set by setListener.
 * Flipping the switch by hand updates the record's enable flag and sends a "duplex/cfg" request
 * over TCP to the record's gateway, and over MQTT when the Wi-Fi check passes. setDatas swaps the
 * list and redraws.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.DuplexListGetBean;
import com.norvivik.smarthome.model.bean.SceneListGetBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;

import java.util.List;

import org.json.JSONObject;

public class DuplexListAdapter extends BaseAdapter {

    public Context mContext;
    public List<DuplexListGetBean.DuplexlistBean> mRecordInfos;
    public LayoutInflater mLayoutInflater;

    public DuplexListAdapter(Context context, List<DuplexListGetBean.DuplexlistBean> recordinfos) {
        this.mContext = context;
        this.mRecordInfos = recordinfos;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        if (mRecordInfos != null) {
            return mRecordInfos.size();
        } else
            return 0;
    }

    @Override
    public SceneListGetBean.ScenelistBean getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Views are recycled: the first inflate stores the child views in a ViewHolder tag, and
        // later binds reuse them. So every visible property set below has to be set again for each
        // row.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.duplex_listview_item, null);
            holder = new ViewHolder();
            holder.tv_duplex_name = convertView.findViewById(R.id.tv_duplex_name);
            holder.tv_duplex_1 =  convertView.findViewById(R.id.tv_duplex_1);
            holder.tv_duplex_2 =  convertView.findViewById(R.id.tv_duplex_2);
            holder.tv_duplex_3 =  convertView.findViewById(R.id.tv_duplex_3);
            holder.s_switch =  convertView.findViewById(R.id.s_switch);
            holder.rl_duplex_item =  convertView.findViewById(R.id.rl_duplex_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // This is final so the click and switch listeners created below capture this row's record.
        final DuplexListGetBean.DuplexlistBean recodeInfo = mRecordInfos.get(position);
        String duplex_name = "";
        // Ids below 10 get a leading zero, so id 7 shows as the prefix plus "07" and id 12 as the
        // prefix plus "12".
        if (recodeInfo.getDuplex_id() < 10) {
            duplex_name = "控制0" + recodeInfo.getDuplex_id() ;
        } else {
            duplex_name = "控制" + recodeInfo.getDuplex_id() ;
        }
        holder.tv_duplex_name.setText(duplex_name);
        // onBinClickListener is used directly here, so setListener must have been called before
        // any row is tapped.
        holder.rl_duplex_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBinClickListener.onClick(recodeInfo);
            }
        });

        // A record with no info has nothing bound yet. Only tv_duplex_1 is shown, and the endpoint
        // names and the switch are hidden.
        if (recodeInfo.getInfo() == null) {
            holder.tv_duplex_1.setVisibility(View.VISIBLE);
            holder.tv_duplex_2.setVisibility(View.GONE);
            holder.tv_duplex_3.setVisibility(View.GONE);
            holder.s_switch.setVisibility(View.GONE);
        } else {
            // Both texts are cleared first, so a recycled row does not keep the previous record's
            // names when a lookup fails or fewer endpoints are bound.
            holder.tv_duplex_2.setText("");
            holder.tv_duplex_3.setText("");
            if (recodeInfo.getInfo().getDuplex() != null) {
                for (int i = 0; i < recodeInfo.getInfo().getDuplex().size(); i++) {
                    DevicePropertyBean.DevicelistBean devicelistBean;
                    // Each bound endpoint is found by mac. Its index is 1-based, so index 1 reads
                    // endpoints.get(0). A bad index throws and is swallowed, leaving that text
                    // empty.
                    devicelistBean = MyDbHelper.qureyDeviceNamebymac(recodeInfo.getInfo().getDuplex().get(i).getMac());
                    if (devicelistBean != null && devicelistBean.getEndpoints() != null) {
                        try {
                            String devname = devicelistBean.getEndpoints().get(recodeInfo.getInfo().getDuplex().get(i).getIndex()-1).getDevname();
                            // For these device types, the whole device's name replaces the
                            // endpoint name.
                            if (devicelistBean.getDev_type() == 34 || devicelistBean.getDev_type() == 7
                                    || devicelistBean.getDev_type() == 51 || devicelistBean.getDev_type() == 106
                                    || devicelistBean.getDev_type() == 102 || devicelistBean.getDev_type() == 44) {
                                devname = devicelistBean.getName();
                            }
                            // The first bound endpoint fills tv_duplex_2 and each later one writes
                            // tv_duplex_3. So with three entries, the third name is the one shown.
                            if (i == 0) {
                                holder.tv_duplex_2.setText(devname);
                            } else {
                                holder.tv_duplex_3.setText(devname);
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            }
            holder.tv_duplex_1.setVisibility(View.GONE);
            holder.tv_duplex_2.setVisibility(View.VISIBLE);
            holder.tv_duplex_3.setVisibility(View.VISIBLE);
            holder.s_switch.setVisibility(View.VISIBLE);
            // An enable value of 1 means checked; any other value, such as 0, leaves the switch
            // off.
            if (recodeInfo.getInfo().getEnable() == 1) {
                holder.s_switch.setChecked(true);
            } else {
                holder.s_switch.setChecked(false);
            }
            // A fresh listener is set on every bind and replaces the one from the view's previous
            // row.
            holder.s_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Calling setChecked during binding can fire the listener left from an earlier
                    // bind of this recycled view. Only a change made while the user is pressing
                    // the switch goes on.
                    if (!buttonView.isPressed()) {
                        return;
                    }
                    // One request number serves both the TCP frame and the MQTT message.
                    int reqs = Utils.getReq();
                    // The local record is updated first, so a redraw of this row shows the new
                    // state.
                    recodeInfo.getInfo().setEnable(isChecked?1:0);
                    JSONObject jsonObject = ActionUtil.duplexCfg(reqs,"duplex/cfg", recodeInfo.getDuplex_id(), isChecked?1:0, recodeInfo);
                    // The gateway key is gwno followed by gwtype, and the same key picks the TCP
                    // connection below.
                    byte[] bytes = SocketSendMessageUtils.setConversion(jsonObject.toString(),
                            recodeInfo.getGwno()+recodeInfo.getGwtype(),"duplex/cfg");
                    TaskCenter.sharedCenter().send(bytes, recodeInfo.getGwno()+recodeInfo.getGwtype());
                    // The MQTT topic prefix is "/cloud/" + gwtype + "/" + gwno + "/", the reverse
                    // order of the TCP key.
                    String mqttMsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, reqs, "/cloud/"+recodeInfo.getGwtype()+"/"+recodeInfo.getGwno()+"/");
                    // The MQTT message is stored under "mqttmsg" whether or not it is published.
                    SharedPreUtil.saveString(mContext, "mqttmsg", mqttMsg);
                    // The MQTT publish runs only when Config.isWifiConnected returns true for this
                    // gateway key, while the TCP send above always runs.
                    if (Config.isWifiConnected(mContext, recodeInfo.getGwno()+recodeInfo.getGwtype())) {
                        MqttUtil.getInstance().publish(mqttMsg, true, 0);
                    }
                }
            });
        }

        return convertView;
    }


    public class ViewHolder {
        public TextView tv_duplex_name;
        public TextView tv_duplex_1;
        public TextView tv_duplex_2;
        public TextView tv_duplex_3;
        public SwitchCompat s_switch;
        public RelativeLayout rl_duplex_item;
    }

    public OnClickListener onBinClickListener;

    public interface OnClickListener {
        void onClick(DuplexListGetBean.DuplexlistBean content);
    }

    public void setListener(OnClickListener l) {
        onBinClickListener = l;
    }

    /**
     * Keeps the given list itself rather than a copy, then redraws the ListView.
     */
    public void setDatas(List<DuplexListGetBean.DuplexlistBean> recordinfos) {
        this.mRecordInfos = recordinfos;
        notifyDataSetChanged();
    }

}
