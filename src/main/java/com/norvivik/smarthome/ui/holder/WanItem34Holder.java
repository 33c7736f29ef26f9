/*
 * Binds a device row whose progress text shows the first endpoint's level as a percentage, with
 * room name, state indicator, a label chosen by dev_type and a collapsible endpoint grid fed by
 * AllTabequipment34Adapter. A static WeakHashMap shared by all holders of this class remembers the
 * last real level per bean, so a bind whose level is -1 can still show a number. onFindViews must
 * run before onRefreshView, which uses the cached views. The expanded flag is per holder, reset
 * when another bean object is bound, and toggled by the arrow click.
 */
package com.norvivik.smarthome.ui.holder;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Map;
import java.util.WeakHashMap;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;
import com.norvivik.smarthome.model.bean.Department;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.ui.adapter.AllTabequipment34Adapter;

public class WanItem34Holder extends BaseHolderRV {
	public TextView tv_name;
	public ImageView iv_ic;
	public RecyclerView rv;
	public TextView tv_state;
	public TextView tv_progress;
	public AllTabequipment34Adapter allTabequipmentAdapter;
	public ImageView arrow_two;
	/**
	 * Expanded state of the endpoint list. It is kept per holder and reset when bound to another item.
	 */
	public boolean type = false;
	/**
	 * Bean of the previous bind, used only for the identity check that resets the expanded flag.
	 */
	private DevicePropertyBean.DevicelistBean boundBean;
	/**
	 * Shared across all holders: maps each bean to its last level other than -1. Weak keys let an
	 * entry go once the bean is no longer referenced elsewhere; lookups go through the bean's
	 * equals and hashCode.
	 */
	private static final Map<DevicePropertyBean.DevicelistBean, Integer> levels = new WeakHashMap<DevicePropertyBean.DevicelistBean, Integer> ();
	public Department department;
	public static int progess = -1;
	public ImageView iv_setting;
	public TextView tv_home;

	public WanItem34Holder (Context context, ViewGroup parent, BaseAdapterRV adapter, int type) {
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
				// A new dialog per click; the rl_r row listener shows a long toast and dismisses
				// this dialog.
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
		// State 1 hides the indicator, any other value shows it.
		if (bean.getState () == 1) {
			tv_state.setVisibility (View.INVISIBLE);
		} else {
			tv_state.setVisibility (View.VISIBLE);
		}
		// Reads the first endpoint, so the list must hold at least one. A level of -1 shows the
		// remembered value, or "-1%" if none was stored. Example: bind with level 40 shows "40%"
		// and stores 40; a later bind of the same bean key with -1 still shows "40%".
		if (bean.getEndpoints ().get (0).getLevel () == -1) {
			Integer last = levels.get (bean);
			tv_progress.setText ((last != null ? last : -1) + "%");
		} else {
			// progess is static, so it ends up holding the last level written by any holder of
			// this class.
			progess = bean.getEndpoints ().get (0).getLevel ();
			levels.put (bean, progess);
			tv_progress.setText (bean.getEndpoints ().get (0).getLevel () + "%");
		}
		// One grid column per endpoint, e.g. 4 endpoints form one row of 4; an empty list would
		// give span count 0, which GridLayoutManager rejects.
		GridLayoutManager layoutManager = new GridLayoutManager (itemView.getContext (), bean.getEndpoints ().size ());
		layoutManager.setOrientation (LinearLayoutManager.VERTICAL);
		rv.setLayoutManager (layoutManager);
		allTabequipmentAdapter = new AllTabequipment34Adapter (itemView.getContext (), null, bean);
		rv.setAdapter (allTabequipmentAdapter);
		// Compared by reference: rebinding the same object keeps the expanded state, any other
		// object resets it to collapsed.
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
		// Only dev_type 34 sets label and icon and makes the percentage visible; other values
		// leave these as a previous bind set them.
		switch (bean.getDev_type ()) {
			case 34:
				tv_name.setText ("调光灯控");
				tv_progress.setVisibility (View.VISIBLE);
				iv_ic.setBackgroundResource (R.mipmap.ic_light_progress);
				break;
		}
		//展开或收起端点列表
		arrow_two.setOnClickListener (new View.OnClickListener () {
			@Override
			public void onClick (View v) {

				// Uses the bean captured at bind time; the grid and adapter are rebuilt, then null
				// collapses or the endpoint list expands, and type is flipped to match.
				GridLayoutManager layoutManager = new GridLayoutManager (itemView.getContext (), bean.getEndpoints ().size ());
				layoutManager.setOrientation (LinearLayoutManager.VERTICAL);
				rv.setLayoutManager (layoutManager);
				allTabequipmentAdapter = new AllTabequipment34Adapter (itemView.getContext (), null, bean);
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
