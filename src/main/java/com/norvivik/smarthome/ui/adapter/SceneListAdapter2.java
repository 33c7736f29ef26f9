/*
 * Binds a list of smart-link records to rows that show a name, a time window, a repeat label,
 * weekdays and an enable switch, and turns a user's flip of that switch into configuration
 * messages. getView fills a recycled row from the record at its position and wires the arrow icon
 * and the long press to the two callback interfaces set through setListener and
 * setLongClickListener. It also attaches a switch listener. On a real tap, that listener gathers
 * the distinct gateway keys the record depends on. For each key it builds a smartlink/cfg message
 * carrying the new enable flag, sends it through TaskCenter, may publish it over MQTT, and stores
 * it.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.ListUtil;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.StringUtil;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.SceneListGetBean;
import com.norvivik.smarthome.model.bean.SceneSmartListGetBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.fragment.HomePageFragment2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SceneListAdapter2 extends BaseAdapter {

    /**
     * Backing rows, kept as the reference passed in; getCount treats null as an empty list, but
     * getView reads it by position without a null check.
     */
    public List<SceneSmartListGetBean.SceneLinkListBean> mRecordInfos;
    public Context mContext;
    public LayoutInflater mLayoutInflater;
    public OnClickListener onBinClickListener;
    public OnLongClickListener onLongClickListener;
    /**
     * Gateway key of the message being sent; it is overwritten on each pass of the send loop, so
     * after a toggle it holds the last key handled.
     */
    public String udpGwon;

    public SceneListAdapter2(Context context, List<SceneSmartListGetBean.SceneLinkListBean> mRecordInfos) {
        this.mContext = context;
        this.mRecordInfos = mRecordInfos;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (mRecordInfos != null) {
            return mRecordInfos.size();
        }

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
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a row is inflated and its child views cached only when convertView is
        // null, otherwise the cached holder is reused.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.scene_listview_item, null);
            holder = new ViewHolder();

            holder.iv_scene_right = convertView.findViewById(R.id.iv_scene_right);
            holder.tv_intelligence_name = convertView.findViewById(R.id.tv_intelligence_name);
            holder.tv_intelligence_time = convertView.findViewById(R.id.tv_intelligence_time);
            holder.tv_intelligence_again = convertView.findViewById(R.id.tv_intelligence_again);
            holder.tv_intelligence_week = convertView.findViewById(R.id.tv_intelligence_week);
            holder.s_switch = convertView.findViewById(R.id.s_switch);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The listeners below capture this record, so each rebinding replaces them with ones tied
        // to the record now at this position.
        SceneSmartListGetBean.SceneLinkListBean recodeInfo = mRecordInfos.get(position);
        holder.tv_intelligence_name.setText(recodeInfo.getLink_name());
        // Every text field is set in both branches, so a recycled row never keeps text from the
        // record it showed before.
        if (recodeInfo.getFilter() != null) {
            holder.tv_intelligence_time.setText(recodeInfo.getFilter().getStart_time() +
                    " - " + recodeInfo.getFilter().getEnd_time());
            // Only mode 3 gets the fixed repeat label; any other mode clears it.
            if (recodeInfo.getFilter().getMode() == 3) {
                holder.tv_intelligence_again.setText("重复");
            } else {
                holder.tv_intelligence_again.setText("");
            }
            String week = mContext.getResources().getString(R.string.intelligence_time_only);
            // A week value of 0 keeps the intelligence_time_only string; any other value is turned
            // into weekday text by StringUtil.getWeeks.
            if (recodeInfo.getFilter().getWeek() != 0) {
                week = StringUtil.getWeeks(recodeInfo.getFilter().getWeek());
            }
            holder.tv_intelligence_week.setText(week);
        } else {
            holder.tv_intelligence_time.setText("");
            holder.tv_intelligence_again.setText("");
            holder.tv_intelligence_week.setText("");
        }

        // The switch mirrors enable: 1 is on and any other value is off.
        if (recodeInfo.getEnable() == 1) {
            holder.s_switch.setChecked(true);
        } else {
            holder.s_switch.setChecked(false);
        }

        holder.iv_scene_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBinClickListener != null) {
                    onBinClickListener.onClick(recodeInfo);
                }
            }
        });

        convertView.setOnLongClickListener(new android.view.View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onLongClickListener != null) {
                    onLongClickListener.onLongClick(recodeInfo);
                }
                // Returning false leaves the long press unconsumed, so Android treats it as not
                // handled after the callback runs.
                return false;
            }
        });

        holder.s_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // On a recycled row, getView calls setChecked before this listener is replaced, so
                // the old listener fires for the previous record; only changes made while the user
                // is pressing the switch go on.
                if (!buttonView.isPressed()) {
                    return;
                }

                // When Config.notDoubleChick returns false, the tap is refused and the else branch
                // puts the switch back.
                if (Config.notDoubleChick()) {
                    int req;
                    // Distinct gateway keys in first-seen order; a device's key is its gwno
                    // followed by its gwtype, and the contains checks keep each key once.
                    List<String> listGwnos = new ArrayList<>();
                    listGwnos.clear();
                    List<String> homeGwnoList = HomePageFragment2.getHomeGwnoList();
                    if (recodeInfo.getTrg_action() != null) {
                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean trgAction = recodeInfo.getTrg_action();
                        if (!ListUtil.isEmpty(trgAction.getDevices())) {
                            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean bean : trgAction.getDevices()) {
                                if (!listGwnos.contains(bean.getGwno() + bean.getGwtype())) {
                                    listGwnos.add(bean.getGwno() + bean.getGwtype());
                                }
                            }
                        }
                        // Scenes in the action are not tied to a device here, so every home
                        // gateway from HomePageFragment2.getHomeGwnoList is added instead; a null
                        // or empty home list adds nothing.
                        if (!ListUtil.isEmpty(trgAction.getScenes())) {
                            if (homeGwnoList != null && homeGwnoList.size() > 0) {
                                for (String gwno : homeGwnoList) {
                                    if (!listGwnos.contains(gwno)) {
                                        listGwnos.add(gwno);
                                    }
                                }
                            }
                        }
                    }
                    if (recodeInfo.getTrg_condition() != null) {
                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean trgCondition = recodeInfo.getTrg_condition();

                        if (!ListUtil.isEmpty(trgCondition.getDevices())) {
                            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean bean : trgCondition.getDevices()) {
                                if (!listGwnos.contains(bean.getGwno() + bean.getGwtype())) {
                                    listGwnos.add(bean.getGwno() + bean.getGwtype());
                                }
                            }
                        }

                        // Timers, like scenes above, pull in all home gateways.
                        if (!ListUtil.isEmpty(trgCondition.getTimers())) {
                            if (homeGwnoList != null && homeGwnoList.size() > 0) {
                                for (String gwno : homeGwnoList) {
                                    if (!listGwnos.contains(gwno)) {
                                        listGwnos.add(gwno);
                                    }
                                }
                            }
                        }
                    }
                    // One message goes to each gateway, each with its own request number from
                    // Utils.getReq; if no key was gathered, nothing is sent and the switch still
                    // shows the new state.
                    for (int i = 0; i < listGwnos.size(); i++) {
                        req = Utils.getReq();
                        udpGwon = listGwnos.get(i);

                        // The enable argument is 1 for on and 0 for off; the other record fields
                        // are passed as they are.
                        JSONObject json = ActionUtil.addIntelScene(req, recodeInfo.getLink_name(), recodeInfo.getLink_event_id(), recodeInfo.getCond_union(), isChecked == true ? 1 : 0, recodeInfo, "smartlink/cfg");
                        byte[] bytes = SocketSendMessageUtils.setConversion(json.toString(), udpGwon, "smartlink/cfg");
                        TaskCenter.sharedCenter().send(bytes, udpGwon);

                        // The first 8 characters of the key and the rest swap places in the topic:
                        // key ABCDEFGHXY gives /cloud/XY/ABCDEFGH/. A key shorter than 8
                        // characters makes substring throw.
                        String topic = "/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0, 8) + "/";
                        String mqttMsg = SocketSendMessageUtils.setConversionMqtt(json, req, topic);
                        // The TCP send above always happens; the MQTT copy is published only when
                        // Config.isWifiConnected returns true for this gateway.
                        if (Config.isWifiConnected(mContext,udpGwon)) {
                            MqttUtil.getInstance().publish(mqttMsg, true, 0);
                        }
                        // The message is saved under mqttmsg on every pass, so only the last
                        // gateway's message stays stored.
                        SharedPreUtil.saveString(mContext, "mqttmsg", mqttMsg);
                    }
                } else {
                    // The listener is removed while reverting so that setChecked does not re-enter
                    // this method, and then it is put back.
                    buttonView.setOnCheckedChangeListener(null);
                    buttonView.setChecked(!isChecked);
                    buttonView.setOnCheckedChangeListener(this);
                }
            }
        });

        return convertView;
    }

    /**
     * Replaces the list reference without copying; a null list shows zero rows.
     */
    public void setDatas(List<SceneSmartListGetBean.SceneLinkListBean> recordInfos) {
        mRecordInfos = recordInfos;
        notifyDataSetChanged();
    }

    public void setListener(OnClickListener onBinClickListener) {
        this.onBinClickListener = onBinClickListener;

    }

    public void setLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    /**
     * Callback for the arrow icon, handed the row's record; it is optional, since taps are ignored
     * while it is unset.
     */
    public interface OnClickListener {
        public void onClick(SceneSmartListGetBean.SceneLinkListBean bean);
    }

    /**
     * Callback for a long press on the row, also optional and handed the row's record.
     */
    public interface OnLongClickListener {
        public void onLongClick(SceneSmartListGetBean.SceneLinkListBean bean);
    }

    /**
     * Cached child views of one row, stored as the row view's tag so recycled rows skip
     * findViewById.
     */
    public class ViewHolder {
        public SwitchCompat s_switch;
        public ImageView iv_scene_right;
        public TextView tv_intelligence_name;
        public TextView tv_intelligence_time;
        public TextView tv_intelligence_again;
        public TextView tv_intelligence_week;
    }
}
