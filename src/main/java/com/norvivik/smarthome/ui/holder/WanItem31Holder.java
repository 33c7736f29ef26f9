/*
 * Binds one device row from a DevicelistBean: room name, state indicator, a label and icon picked
 * by dev_type, and a collapsible endpoint grid fed by AllTabequipment31Adapter. onFindViews caches
 * the child views and wires a settings dialog; onRefreshView uses those fields, so it depends on
 * onFindViews having run first. The expanded flag is kept per holder, reset whenever a different
 * bean object is bound, and toggled by the arrow click, which recreates the grid and adapter
 * before switching the data between null and the endpoint list.
 */
package com.norvivik.smarthome.ui.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;
import com.norvivik.smarthome.model.bean.Department;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.ui.adapter.AllTabequipment31Adapter;

public class WanItem31Holder extends BaseHolderRV {
	public TextView tv_name;
	public ImageView iv_ic;
	public RecyclerView rv;
	public TextView tv_state;
	public TextView tv_progress;
	public AllTabequipment31Adapter allTabequipmentAdapter;
	public ImageView arrow_two;
	/**
	 * Expanded state of the endpoint list. It is per holder and is reset when the holder is bound
	 * to a different item.
	 */
	public boolean type = false;
	/**
	 * Bean from the previous bind; only its identity matters, as the test that resets the expanded
	 * flag.
	 */
	private DevicePropertyBean.DevicelistBean boundBean;
	public Department department;
	public static int progess = -1;
	public ImageView iv_setting;
	public TextView tv_home;

	public WanItem31Holder (Context context, ViewGroup parent, BaseAdapterRV adapter, int type) {
		super(context, parent, adapter, type, R.layout.item_alltabeqipment_two);
	}

	@Override
	public void onFindViews (final View itemView) {
		tv_name = (TextView) itemView.findViewById(R.id.tv_name);
		iv_ic = (ImageView) itemView.findViewById(R.id.iv_ic);
		rv = (RecyclerView) itemView.findViewById(R.id.rv);
		arrow_two = (ImageView) itemView.findViewById(R.id.arrow_two);
		iv_setting = (ImageView) itemView.findViewById(R.id.iv_setting);
		tv_state = (TextView) itemView.findViewById(R.id.tv_state);
		tv_progress = (TextView) itemView.findViewById(R.id.tv_progress);
		tv_home = (TextView) itemView.findViewById(R.id.tv_home);

		iv_setting.setOnClickListener (new View.OnClickListener () {
			public AlertDialog dialog;
			@Override
			public void onClick (View v) {
				// Each click creates and shows a separate dialog; tapping the rl_r row shows a
				// long toast and dismisses that same dialog.
				final AlertDialog dialog = new AlertDialog.Builder (itemView.getContext ()).create ();
				View view = LayoutInflater.from (itemView.getContext ()).inflate (R.layout.dialog_settings, null);
				RelativeLayout rlR = (RelativeLayout) view.findViewById (R.id.rl_r);
				dialog.setView (view);
				dialog.show ();
				dialog.getWindow ().setBackgroundDrawableResource (android.R.color.transparent);
				rlR.setOnClickListener (new View.OnClickListener () {
					@Override
					public void onClick (View view) {
						Toast.makeText (itemView.getContext (), "123", Toast.LENGTH_LONG).show ();
						dialog.dismiss ();
					}
				});
			}
		});
	}

	@Override
	public void onRefreshView (Object data, int position) {
		DevicePropertyBean.DevicelistBean bean = (DevicePropertyBean.DevicelistBean) data;
		tv_home.setText (bean.getRoomname ());
		// Only state 1 hides tv_state; every other value makes it visible.
		if (bean.getState () == 1) {
			tv_state.setVisibility (View.INVISIBLE);
		} else {
			tv_state.setVisibility (View.VISIBLE);
		}
		// One column per endpoint, e.g. 2 endpoints lay out as one row of 2 cells. An empty
		// endpoint list gives a span count of 0, which GridLayoutManager refuses.
		GridLayoutManager layoutManager = new GridLayoutManager (itemView.getContext (), bean.getEndpoints ().size ());
		layoutManager.setOrientation (LinearLayoutManager.VERTICAL);
		rv.setLayoutManager (layoutManager);
		allTabequipmentAdapter = new AllTabequipment31Adapter (itemView.getContext (), null, bean);
		rv.setAdapter (allTabequipmentAdapter);
		// Reference comparison: the same bean object keeps its expanded state across rebinds,
		// while any other object starts collapsed and becomes the new boundBean.
		if (bean != boundBean) {
			type = false;
			boundBean = bean;
		}
		String s = "" + type;
		if (type) {
			allTabequipmentAdapter.setDatas (bean.getEndpoints ());
		} else {
			allTabequipmentAdapter.setDatas (null);
		}
		// Cases 10 and 31 set different labels but the same icon, and both hide the progress text.
		// Any other dev_type leaves label, icon and progress visibility as a previous bind of this
		// holder set them.
		switch (bean.getDev_type ()) {
			case 10:
				tv_name.setText ("一位窗帘");
				tv_progress.setVisibility (View.INVISIBLE);
				iv_ic.setBackgroundResource (R.mipmap.ic_curtain_one);
				break;
			case 31:
				tv_name.setText ("二位窗帘");
				tv_progress.setVisibility (View.INVISIBLE);
				iv_ic.setBackgroundResource (R.mipmap.ic_curtain_one);
				break;
		}


		//展开或收起端点列表
		arrow_two.setOnClickListener (new View.OnClickListener () {
			@Override
			public void onClick (View v) {

				// Captures the bean of this bind; since each bind replaces the listener, the click
				// works on the current device. Null is passed to collapse and the endpoint list to
				// expand, with type updated to match.
				GridLayoutManager layoutManager = new GridLayoutManager (itemView.getContext (), bean.getEndpoints ().size ());
				layoutManager.setOrientation (LinearLayoutManager.VERTICAL);
				rv.setLayoutManager (layoutManager);
				allTabequipmentAdapter = new AllTabequipment31Adapter (itemView.getContext (), null, bean);
				rv.setAdapter (allTabequipmentAdapter);
				if (type) {
					allTabequipmentAdapter.setDatas (null);
					type = false;
				} else {
					allTabequipmentAdapter.setDatas (bean.getEndpoints ());
					type = true;
				}


			}
		});
	}
}
