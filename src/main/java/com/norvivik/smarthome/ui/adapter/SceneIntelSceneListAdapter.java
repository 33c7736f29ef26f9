/*
 * Shows the scenes chosen as actions of a linkage, one row per scene with an icon, a name and a
 * trailing arrow or delete glyph. sceneType, set through setSceneType, controls both that glyph
 * and which callback a row tap reaches, so the host flips it to switch the list between picking
 * and deleting. Taps and long presses on a row are forwarded to the OnClickListener given to
 * setListener.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.model.bean.SceneListGetBean;
import com.norvivik.smarthome.model.bean.SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTrySceneBean;

import java.util.List;

public class SceneIntelSceneListAdapter extends BaseAdapter {
	public Context mContext;
	public LayoutInflater mLayoutInflater;
	public OnClickListener onBinClickListener;
	public List<SceneLinkTrySceneBean> mRecordInfos;
	 /**
	  * Defaults to 0, which shows the arrow glyph and routes taps to onClick.
	  */
	 public int sceneType=0;
	public SceneIntelSceneListAdapter(Context context, List<SceneLinkTrySceneBean> recordInfos) {
		mContext = context;
		mRecordInfos = recordInfos;
		mLayoutInflater = LayoutInflater.from(mContext);
	}

	public void setDatas(List<SceneLinkTrySceneBean> recordInfos) {
		mRecordInfos = recordInfos;
		notifyDataSetChanged();
	}

	public void setListener(OnClickListener listener) {
		this.onBinClickListener = listener;
	}

	/**
	 * Tap callbacks receive the bound scene and its list position; onLongClick carries no row
	 * data.
	 */
	public interface OnClickListener {
		void onClick(SceneLinkTrySceneBean recodeInfo, int position);
		void onLongClick();
		void onDelClick(SceneLinkTrySceneBean recodeInfo, int position);
	}
	/**
	 * Does not rebind by itself: rows already on screen keep their old glyph until getView runs
	 * again, while their tap routing reads this field at click time and changes at once.
	 */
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
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.item_intel_scene_sel, null);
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
		final SceneLinkTrySceneBean recodeInfo = mRecordInfos.get(position);
		viewHolder.tv_one_key_name.setText(recodeInfo.getScene_name());
		viewHolder.rl_select_all.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only sceneType 1 routes to onDelClick; every other value, 0 included, goes to
				// onClick.
				if (sceneType==1){
					onBinClickListener.onDelClick(recodeInfo,position);
				}else{
					onBinClickListener.onClick(recodeInfo,position);
				}
			}
		});

		// Returning true consumes the long press so the row's click handler does not also fire.
		viewHolder.rl_select_all.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				onBinClickListener.onLongClick();
				return true;
			}
		});
		// 0 shows ic_right; any other value shows the dele glyph.
		if(sceneType==0) {
			viewHolder.iv_scene_show_right.setImageResource(R.mipmap.ic_right);
		}else{
			viewHolder.iv_scene_show_right.setImageResource(R.mipmap.dele);
		}
		// The weekday line is hidden on every row of this list.
		viewHolder.tv_weeks_name.setVisibility(View.GONE);
		// Icon choice: a non-null senceico goes through Utils.getDrawable; otherwise scene_type 0
		// to 9 each pick a fixed mipmap, and any other type keeps this home_light default. For
		// example, scene_type 6 with no senceico yields home_sleep.
		Drawable bgDraw=mContext.getResources().getDrawable(R.mipmap.home_light);
		if (recodeInfo.getSenceico() != null) {
			bgDraw= Utils.getDrawable(mContext, recodeInfo.getSenceico());
		} else {
			if (recodeInfo.getScene_type() == 0) {
				bgDraw=mContext.getResources().getDrawable(R.mipmap.home_back);
			} else if (recodeInfo.getScene_type()== 1) {
				bgDraw=mContext.getResources().getDrawable(R.mipmap.home_out);
			} else if (recodeInfo.getScene_type()== 2) {
				bgDraw=mContext.getResources().getDrawable(R.mipmap.home_read);
			} else if (recodeInfo.getScene_type()== 3) {
				bgDraw=mContext.getResources().getDrawable(R.mipmap.home_dinner);
			} else if (recodeInfo.getScene_type() == 4) {
				bgDraw=mContext.getResources().getDrawable(R.mipmap.home_game);
			} else if (recodeInfo.getScene_type() == 5) {
				bgDraw=mContext.getResources().getDrawable(R.mipmap.home_visit);
			} else if (recodeInfo.getScene_type()== 6) {
				bgDraw=mContext.getResources().getDrawable(R.mipmap.home_sleep);
			} else if (recodeInfo.getScene_type() == 7) {
				bgDraw=mContext.getResources().getDrawable(R.mipmap.home_up);
			} else if (recodeInfo.getScene_type() == 8) {
				bgDraw=mContext.getResources().getDrawable(R.mipmap.home_tv);
			} else if (recodeInfo.getScene_type() == 9) {
				bgDraw=mContext.getResources().getDrawable(R.mipmap.home_light);
			}

		}
		// Assigned on every bind, so a recycled row never keeps the previous scene's icon.
		viewHolder.iv_scene_show.setBackground(bgDraw);
		return convertView;
	}
	public class ViewHolder {
	      public ImageView iv_scene_show; //场景图标
	      public TextView tv_one_key_name;//场景名称
		  public ImageView iv_scene_show_right;
		  public TextView tv_weeks_name;
	      public RelativeLayout rl_select_all;
	}
}
