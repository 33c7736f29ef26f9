/*
 * Binds a plain device row from a DevicelistBean with room name, state indicator and a label and
 * icon picked by dev_type, without any endpoint grid. onFindViews caches the views and hides the
 * settings icon and arrow; onRefreshView then fills the row on each bind and hides the progress
 * text.
 */
package com.norvivik.smarthome.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;
import com.norvivik.smarthome.model.bean.Department;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.ui.adapter.AllTabequipment10Adapter;

public class WanItem4Holder extends BaseHolderRV {
	public TextView tv_name;
	public ImageView iv_ic;
	public RecyclerView rv;
	public TextView tv_state;
	public TextView tv_progress;
	public AllTabequipment10Adapter allTabequipmentAdapter;
	public ImageView arrow_two;
	public static boolean type = false;
	public Department department;
	public static int progess = -1;
	public ImageView iv_setting;
	public TextView tv_home;

	public WanItem4Holder (Context context, ViewGroup parent, BaseAdapterRV adapter, int type) {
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
		// Hidden once when views are looked up; onRefreshView never changes them, so they stay
		// hidden across binds.
		iv_setting.setVisibility (View.INVISIBLE);
		arrow_two.setVisibility (View.INVISIBLE);
		tv_home = (TextView) itemView.findViewById(R.id.tv_home);
	}

	@Override
	public void onRefreshView (Object data, int position) {
		DevicePropertyBean.DevicelistBean bean = (DevicePropertyBean.DevicelistBean) data;
		tv_home.setText (bean.getRoomname ());
		// State 1 hides tv_state; any other value shows it.
		if (bean.getState () == 1) {
			tv_state.setVisibility (View.INVISIBLE);
		} else {
			tv_state.setVisibility (View.VISIBLE);
		}
		// Cases 3, 4 and 33 set different labels with the same icon. Any other dev_type leaves
		// label and icon from a previous bind of this holder.
		switch (bean.getDev_type ()) {
			case 3:
				tv_name.setText ("声光报警器");
				iv_ic.setBackgroundResource (R.mipmap.ic_curtain_one);
				break;
			case 4:
				tv_name.setText ("门窗磁");
				iv_ic.setBackgroundResource (R.mipmap.ic_curtain_one);
				break;
			case 33:
				tv_name.setText ("低功耗红外人体感应");
				iv_ic.setBackgroundResource (R.mipmap.ic_curtain_one);
				break;
		}
		// Hidden on every bind whatever the device type, as this row shows no percentage.
		tv_progress.setVisibility (View.INVISIBLE);
	}
}
