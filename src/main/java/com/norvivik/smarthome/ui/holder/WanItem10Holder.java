/*
 * Binds one device row from a DevicelistBean: room name, a state indicator, a fixed label and
 * icon, and a collapsible grid of the device's endpoints fed by AllTabequipment10Adapter.
 * onFindViews caches the child views and wires the settings dialog, so it must run before
 * onRefreshView, which reads those fields on every bind. The expanded flag lives in the holder and
 * is tied to the bean bound last, so a holder recycled onto another device starts collapsed, while
 * the arrow click rebuilds the grid and flips the flag.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;
import com.norvivik.smarthome.model.bean.Department;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.ui.adapter.AllTabequipment10Adapter;

public class WanItem10Holder extends BaseHolderRV {
	public TextView tv_name;
	public ImageView iv_ic;
	public RecyclerView rv;
	public TextView tv_state;
	public TextView tv_progress;
	public AllTabequipment10Adapter allTabequipmentAdapter;
	public ImageView arrow_two;
	/**
	 * Expanded state of the endpoint list. It is held by the holder and reset when a recycled
	 * holder is bound to another device.
	 */
	public boolean type = false;
	/**
	 * Last bean bound to this holder, compared by reference in onRefreshView to decide whether the
	 * expanded flag still applies.
	 */
	private DevicePropertyBean.DevicelistBean boundBean;
	public Department department;
	public static int progess = -1;
	public ImageView iv_setting;
	public TextView tv_home;

	public WanItem10Holder (Context context, ViewGroup parent, BaseAdapterRV adapter, int type) {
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
				// A new dialog is built on every click; it is a final local so the inner row
				// listener dismisses exactly this instance.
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
		// State 1 hides the indicator; any other value shows it.
		if (bean.getState () == 1) {
			tv_state.setVisibility (View.INVISIBLE);
		} else {
			tv_state.setVisibility (View.VISIBLE);
		}
		// Span count equals the endpoint count, so in vertical orientation all endpoints share one
		// row, e.g. 3 endpoints give 3 columns. GridLayoutManager rejects a span count below 1, so
		// the endpoint list must not be empty.
		GridLayoutManager layoutManager = new GridLayoutManager (itemView.getContext (), bean.getEndpoints ().size ());
		layoutManager.setOrientation (LinearLayoutManager.VERTICAL);
		rv.setLayoutManager (layoutManager);
		allTabequipmentAdapter = new AllTabequipment10Adapter (itemView.getContext (), null, bean);
		rv.setAdapter (allTabequipmentAdapter);
		// Identity check: rebinding the same bean object keeps the flag, and any other object,
		// even with equal contents, collapses the list. Example: expand A, rebind to B (boundBean
		// becomes B), then back to A, which now starts collapsed.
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

		// Label and icon here do not depend on the bean's device type.
		tv_name.setText ("一位窗帘");
		tv_progress.setVisibility (View.INVISIBLE);
		iv_ic.setBackgroundResource (R.mipmap.ic_curtain_one);
		//展开或收起端点列表
		arrow_two.setOnClickListener (new View.OnClickListener () {
			@Override
			public void onClick (View v) {

				// The listener captures this bind's bean and each bind installs a fresh one, so a
				// click acts on the device shown now. Grid and adapter are recreated, then null
				// (collapsed) or the endpoint list (expanded) is passed and the flag flipped.
				GridLayoutManager layoutManager = new GridLayoutManager (itemView.getContext (), bean.getEndpoints ().size ());
				layoutManager.setOrientation (LinearLayoutManager.VERTICAL);
				rv.setLayoutManager (layoutManager);
				allTabequipmentAdapter = new AllTabequipment10Adapter (itemView.getContext (), null, bean);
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
