/*
 * Feeds a list of linkage records into a ListView, one row per record showing its link name beside
 * a delete icon. The host supplies or replaces the list through the constructor or setDatas and
 * registers a callback with setListener; tapping a row's delete icon hands that row's record to
 * the callback.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.model.bean.SceneSmartListGetBean.SceneLinkListBean;

import java.util.List;

public class SceneIntelManageAdapter2 extends BaseAdapter {
	public Context mContext;
	public LayoutInflater mLayoutInflater;
	public OnSceneDelteClickListener clickListener;
	public List<SceneLinkListBean> mRecordInfos;

	public SceneIntelManageAdapter2(Context context, List<SceneLinkListBean> recordInfos) {
		mContext = context;
		mRecordInfos = recordInfos;
		mLayoutInflater = LayoutInflater.from(mContext);
	}

	/**
	 * Swaps in the new list by reference and calls notifyDataSetChanged so the ListView asks
	 * getCount again and rebinds the visible rows.
	 */
	public void setDatas(List<SceneLinkListBean> recordInfos) {
		mRecordInfos = recordInfos;
		notifyDataSetChanged();
	}

	public void setListener(OnSceneDelteClickListener listener) {
		this.clickListener = listener;
	}

	public interface OnSceneDelteClickListener {
		void onSceneDelteClick(SceneLinkListBean recodeInfo);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the ListView shows no rows before data arrives.
		if (mRecordInfos != null) {
			return mRecordInfos.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int location) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Rows are recycled: a view is inflated and its children cached in a ViewHolder tag only
		// when no old view is offered; later binds reuse that tag.
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.item_scene_manage, null);
			viewHolder = new ViewHolder();
			viewHolder.iv_scene_del = (ImageView) convertView.findViewById(R.id.iv_scene_del);
			viewHolder.tv_name=(TextView)convertView.findViewById(R.id.tv_name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final SceneLinkListBean recodeInfo = mRecordInfos.get(position);
        viewHolder.tv_name.setText(recodeInfo.getLink_name());
		// The click handler is set again on every bind because a recycled view may have shown
		// another record; the closure captures this position's record.
		viewHolder.iv_scene_del.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickListener.onSceneDelteClick(recodeInfo);
			}
		});

		return convertView;
	}
	public class ViewHolder {
		public ImageView iv_scene_del;
	    public TextView tv_name;
	}
}
