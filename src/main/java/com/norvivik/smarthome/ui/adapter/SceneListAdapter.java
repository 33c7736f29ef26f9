/*
 * Lists linkages with name, active time window, repeat marker, weekdays and an enable switch.
 * Tapping the trailing icon or long-pressing a row forwards the record to optional callbacks that
 * may be null. Flipping the switch by hand builds a smartlink/cfg JSON command from the record
 * with the new enable flag, sends it through the TCP task center to the gateway, publishes an MQTT
 * copy when Config.isWifiConnected allows, and stores that copy under "mqttmsg" in shared
 * preferences.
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
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.StringUtil;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.SceneListGetBean;
import com.norvivik.smarthome.model.bean.SceneSmartListGetBean.SceneLinkListBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;

import java.util.List;

import org.json.JSONObject;

public class SceneListAdapter extends BaseAdapter {
	public Context mContext;
	public LayoutInflater mLayoutInflater;
	public OnClickListener onBinClickListener;
	public List<SceneLinkListBean> mRecordInfos;

	public SceneListAdapter(Context context, List<SceneLinkListBean> recordInfos) {
		mContext = context;
		mRecordInfos = recordInfos;
		mLayoutInflater = LayoutInflater.from(mContext);
	}

	public void setDatas(List<SceneLinkListBean> recordInfos) {
		mRecordInfos = recordInfos;
		notifyDataSetChanged();
	}

	public void setListener(OnClickListener listener) {
		this.onBinClickListener = listener;
	}

	public interface OnClickListener {
		void onClick(SceneLinkListBean recodeInfo);
	}
	public OnLongClickListener onLongClickListener;
	public interface OnLongClickListener {
		void onLongClick(SceneLinkListBean recodeInfo);
	}
	public void setLongClickListener(OnLongClickListener listener) {
		this.onLongClickListener = listener;
	}
	@Override
	public int getCount() {
		if (mRecordInfos != null) {
			return mRecordInfos.size();
		}
		return 0;
	}

	@Override
	public SceneListGetBean.ScenelistBean getItem(int location) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

    /**
     * Gateway key of the most recent toggle, gwno followed by gwtype, used both as the TCP send
     * target and to build the MQTT topic.
     */
    public String udpGwon;
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.scene_listview_item, null);
			viewHolder = new ViewHolder();
			viewHolder.iv_scene_right= convertView.findViewById(R.id.iv_scene_right);
			viewHolder.tv_intelligence_name= convertView.findViewById(R.id.tv_intelligence_name);
			viewHolder.tv_intelligence_time= convertView.findViewById(R.id.tv_intelligence_time);
			viewHolder.tv_intelligence_again= convertView.findViewById(R.id.tv_intelligence_again);
			viewHolder.tv_intelligence_week= convertView.findViewById(R.id.tv_intelligence_week);
			viewHolder.s_switch= convertView.findViewById(R.id.s_switch);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final SceneLinkListBean recodeInfo = mRecordInfos.get(position);
		viewHolder.tv_intelligence_name.setText(recodeInfo.getLink_name());
		if(recodeInfo.getFilter()!=null) {
			viewHolder.tv_intelligence_time.setText(recodeInfo.getFilter().getStart_time()+" - "+recodeInfo.getFilter().getEnd_time());
			// Only filter mode 3 shows the repeat marker; other modes leave it blank.
			String again=recodeInfo.getFilter().getMode()==3?"重复" : "";
			viewHolder.tv_intelligence_again.setText(again);
			// Week 0 falls back to the intelligence_time_only text; a non-zero week becomes a
			// weekday label via StringUtil.getWeeks.
			String weeks = mContext.getResources().getString(R.string.intelligence_time_only);
			if (recodeInfo.getFilter().getWeek() != 0) {// 重复
				weeks= StringUtil.getWeeks(recodeInfo.getFilter().getWeek());
			}
			viewHolder.tv_intelligence_week.setText(weeks);
		} else {
			// Without a filter the three time fields are cleared so a recycled row does not show
			// another linkage's window.
			viewHolder.tv_intelligence_time.setText("");
			viewHolder.tv_intelligence_again.setText("");
			viewHolder.tv_intelligence_week.setText("");
		}
		// Any enable value other than 1 shows the switch off. The listener from the previous bind
		// is still attached here, so the isPressed guard below is what keeps this setChecked from
		// sending a command.
		if(recodeInfo.getEnable()==1){
			viewHolder.s_switch.setChecked(true);
		}else{
			viewHolder.s_switch.setChecked(false);
		}

		viewHolder.iv_scene_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The field is read once into a local, so the null check and the call see the same
				// reference.
				OnClickListener listener = onBinClickListener;
				if (listener != null) {
					listener.onClick(recodeInfo);
				}
			}
		});
		convertView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				OnLongClickListener onBinLongClickListener = onLongClickListener;
				if (onBinLongClickListener != null)
					onBinLongClickListener.onLongClick(recodeInfo);
				// Returning false leaves the long press unconsumed after the callback runs.
				return false;
			}
		});
		viewHolder.s_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Only user-driven toggles pass; changes made by setChecked during binding or
				// rollback return here without sending.
				if (!buttonView.isPressed()) return;
				// When notDoubleChick returns false, nothing is sent and the switch is turned
				// back to its previous state.
				if (Config.notDoubleChick()) {
					// One fresh request number is used for both the JSON command and the MQTT
					// envelope.
					int req = Utils.getReq();
					udpGwon = recodeInfo.getGwno() + recodeInfo.getGwtype();
					JSONObject jsonObject = ActionUtil.addIntelScene(req,recodeInfo.getLink_name(),recodeInfo.getLink_event_id(),recodeInfo.getCond_union(),isChecked?1:0, recodeInfo, "smartlink/cfg");
					byte[] udpmsg = SocketSendMessageUtils.setConversion(jsonObject.toString(), udpGwon, "smartlink/cfg");
					TaskCenter.sharedCenter().send(udpmsg, udpGwon);
					// The topic swaps the gateway key around its eighth character: for a key
					// "ABCDEFGH12" the topic is "/cloud/12/ABCDEFGH/". A key shorter than eight
					// characters makes substring throw.
					String message = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0, 8) + "/");
					if (Config.isWifiConnected(mContext,udpGwon)) {
						MqttUtil.getInstance().publish(message,true,0);
					}
					// The MQTT message is stored whether or not it was published.
					SharedPreUtil.saveString(mContext,"mqttmsg",message);
				} else {
					// Detaching the listener around setChecked keeps the rollback from re-entering
					// this handler.
					buttonView.setOnCheckedChangeListener(null);
					buttonView.setChecked(!isChecked);
					buttonView.setOnCheckedChangeListener(this);
				}
			}
		});
		return convertView;
	}
	public class ViewHolder {
		public ImageView iv_scene_right;
		public TextView tv_intelligence_name;//名称
		public TextView tv_intelligence_time;//时间
		public TextView tv_intelligence_again;
		public TextView tv_intelligence_week;
		public SwitchCompat s_switch;
	}
}
