/*
 * Shows the time conditions of a linkage, one row per trigger time with a timer icon, the time
 * text, a weekday summary and an arrow or delete glyph. As in the scene list, sceneType from
 * setSceneType decides the glyph when a row is bound and the callback when it is tapped, and row
 * gestures go to the OnClickListener from setListener.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.util.StringUtil;
import com.norvivik.smarthome.model.bean.SceneListGetBean;
import com.norvivik.smarthome.model.bean.SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryTimesBean;

import java.util.List;

public class SceneIntelTimeListAdapter extends BaseAdapter {
	public Context mContext;
	public LayoutInflater mLayoutInflater;
	public OnClickListener onBinClickListener;
	public List<SceneLinkTryTimesBean> mRecordInfos;
	 public int sceneType=0;
	public SceneIntelTimeListAdapter(Context context, List<SceneLinkTryTimesBean> recordInfos) {
		mContext = context;
		mRecordInfos = recordInfos;
		mLayoutInflater = LayoutInflater.from(mContext);
	}

	public void setDatas(List<SceneLinkTryTimesBean> recordInfos) {
		mRecordInfos = recordInfos;
		notifyDataSetChanged();
	}

	public void setListener(OnClickListener listener) {
		this.onBinClickListener = listener;
	}

	public interface OnClickListener {
		void onClick(SceneLinkTryTimesBean recodeInfo, int position);
		void onLongClick();
		void onDelClick(SceneLinkTryTimesBean recodeInfo, int position);
	}
	public void setSceneType(int type) {
		sceneType=type;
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

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Inflates item_scene_time_sel only when no recycled view is offered and caches its five
		// children in the tag.
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.item_scene_time_sel, null);
			viewHolder = new ViewHolder();
			viewHolder.iv_scene_show= convertView.findViewById(R.id.iv_scene_show);
			viewHolder.tv_one_key_name= convertView.findViewById(R.id.tv_one_key_name);
			viewHolder.iv_scene_show_right= convertView.findViewById(R.id.iv_scene_show_right);
			viewHolder.tv_weeks_name= convertView.findViewById(R.id.tv_weeks_name);
			viewHolder.rl_select_all= convertView.findViewById(R.id.rl_select_all);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final SceneLinkTryTimesBean recodeInfo = mRecordInfos.get(position);
		// getTime is shown as it comes; no formatting happens here.
		viewHolder.tv_one_key_name.setText(recodeInfo.getTime());
		viewHolder.rl_select_all.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Read when tapped, so a later setSceneType changes routing even for rows not yet
				// rebound: 1 calls onDelClick, anything else onClick.
				if (sceneType==1) {
					onBinClickListener.onDelClick(recodeInfo,position);
				}else{
					onBinClickListener.onClick(recodeInfo,position);
				}
			}
		});

		viewHolder.rl_select_all.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Consuming the long press with true keeps the click handler from also firing.
				onBinClickListener.onLongClick();
				return true;
			}
		});
		// The glyph is fixed at bind time: 0 gives ic_right, other values give dele.
		if(sceneType==0) {
			viewHolder.iv_scene_show_right.setImageResource(R.mipmap.ic_right);
		}else{
			viewHolder.iv_scene_show_right.setImageResource(R.mipmap.dele);
		}
		// Every row shows the same timer icon, whatever its time.
		viewHolder.iv_scene_show.setImageResource(R.mipmap.ic_timing);
		// Week 0 means no repeat and shows the intelligence_time_only text; any non-zero value is
		// turned into a weekday label by StringUtil.getWeeks.
		String weeks = mContext.getResources().getString(R.string.intelligence_time_only);
		if (recodeInfo.getWeek() != 0) {// 重复
			weeks= StringUtil.getWeeks(recodeInfo.getWeek());
		}
		// Set on every bind so recycled rows never keep another entry's weekday text.
		viewHolder.tv_weeks_name.setText(weeks);
		return convertView;
	}
	public class ViewHolder {
	      public ImageView iv_scene_show; //场景图标
	      public TextView tv_one_key_name;//时间
		  public ImageView iv_scene_show_right;
		  public TextView tv_weeks_name;//星期
	      public RelativeLayout rl_select_all;
	}
}
