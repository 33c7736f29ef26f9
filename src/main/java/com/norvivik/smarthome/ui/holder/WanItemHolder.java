/*
 * Binds one device row in a RecyclerView list. The row shows a name and icon picked from the
 * device type, a room label, a state marker, and a grid of the device's endpoints that the user
 * opens and closes with an arrow. onFindViews runs first: it looks up the views and attaches a
 * settings dialog to the gear icon. onRefreshView then fills the views for each item. The open
 * flag is shared between a bind and the arrow's click listener, and a bind keeps the flag only
 * when the same item object comes back.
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
import com.norvivik.smarthome.ui.adapter.MultipleChildAdapter;

public class WanItemHolder extends BaseHolderRV {
    public TextView tv_name;
    public RecyclerView rv;
    public ImageView iv_ic;
    public ImageView arrow_two;
    public ImageView iv_setting;
    public TextView tv_state;
    public TextView tv_progress;
    public TextView tv_home;
    public View line;
    /**
     * Replaced with a new adapter on every bind and on every arrow click, so it always belongs to
     * the item currently shown.
     */
    public MultipleChildAdapter multipleChildAdapter;
    public Department department;
    /**
     * The open state belongs to the holder and is cleared when the holder binds a different item.
     */
    public boolean type=false;
    /**
     * Item seen by the last bind. It is compared by reference to tell a rebind of the same object
     * from a new item.
     */
    private Object boundItem;
    public WanItemHolder(Context context, ViewGroup parent, BaseAdapterRV adapter, int viewType) {
        super(context, parent, adapter, viewType, R.layout.item_alltabeqipment_two);
    }

    @Override
    public void onFindViews(View itemView) {
        iv_ic = itemView.findViewById(R.id.iv_ic);
        tv_name = itemView.findViewById(R.id.tv_name);
        rv = itemView.findViewById(R.id.rv);
        arrow_two = itemView.findViewById(R.id.arrow_two);
        iv_setting = itemView.findViewById(R.id.iv_setting);
        tv_state = itemView.findViewById(R.id.tv_state);
        tv_progress = itemView.findViewById(R.id.tv_progress);
        tv_home = itemView.findViewById(R.id.tv_home);
        line = itemView.findViewById(R.id.line);
        // Each click builds and shows a fresh dialog from dialog_settings. The dialog field holds
        // the latest one so the inner row listener can dismiss it.
        iv_setting.setOnClickListener(new View.OnClickListener() {
            AlertDialog dialog;
            @Override
            public void onClick(View v) {
                dialog = new AlertDialog.Builder(itemView.getContext()).create();
                View view=LayoutInflater.from(itemView.getContext()).inflate(R.layout.dialog_settings, null);
                RelativeLayout rl_r=view.findViewById(R.id.rl_r);
                dialog.setView(view);
                dialog.show();
                // Replaces the dialog window's default background with a transparent one, so only
                // the inflated layout is visible.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                rl_r.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(itemView.getContext(), "123", Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                    }
                });
            }
        });
    }
    @Override
    public void onRefreshView(Object data, int position) {
        DevicePropertyBean.DevicelistBean devlistBean = (DevicePropertyBean.DevicelistBean) data;
        if (devlistBean.getRoomid().equals("000000")){
            tv_home.setText("");
        }else {
            tv_home.setText(devlistBean.getRoomname());
        }
        // State 1 hides the label but keeps its space (INVISIBLE, not GONE), so the rest of the
        // row does not shift between states.
        if (devlistBean.getState()==1){
            tv_state.setVisibility(View.INVISIBLE);
        }else {
            tv_state.setVisibility(View.VISIBLE);
        }
        // One grid column per endpoint, so three endpoints lay out as three cells across a row.
        // The manager and adapter are rebuilt for each bound item.
        LinearLayoutManager manager = new GridLayoutManager(itemView.getContext(),devlistBean.getEndpoints().size());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        multipleChildAdapter = new MultipleChildAdapter(itemView.getContext(), null, devlistBean);
        rv.setAdapter(multipleChildAdapter);
        // A recycled holder showing a different object starts closed. Rebinding the same object
        // keeps whatever state the arrow last set.
        if (data != boundItem) {
            boundItem = data;
            type = false;
        }
        // A flipped arrow and a visible divider mark an open row. Both follow type, so a recycled
        // row matches its state.
        arrow_two.setRotationX(type ? 180 : 0);
        line.setVisibility(type ? View.VISIBLE : View.GONE);
        String s = type + "";
        // Only an open row hands the endpoints to the child adapter, keeping the list in step with
        // the arrow and divider.
        if (type){
            multipleChildAdapter.setDatas(devlistBean.getEndpoints());
        }else {
            multipleChildAdapter.setDatas(null);

        }
        // Unlisted types leave name and icon as the last bind set them. Types 33, 4 and 5
        // hide the arrow, so those rows cannot be opened.
        arrow_two.setVisibility(View.VISIBLE);
        // Cases 4 and 7 set only the name, so their icon stays as an earlier bind left it.
        switch (devlistBean.getDev_type()){
            case 33:
                tv_name.setText("低功耗红外人体感应");
                arrow_two.setVisibility(View.INVISIBLE);
                iv_ic.setImageResource(R.mipmap.ic_infrared);
                break;
            case 4:
                tv_name.setText("门窗磁");
                arrow_two.setVisibility(View.INVISIBLE);
                break;
            case 3:
                iv_ic.setImageResource(R.mipmap.ic_alarm);
                tv_name.setText("声光报警器");
                break;
            case 5:
                tv_name.setText("红外人体感应");
                arrow_two.setVisibility(View.INVISIBLE);
                iv_ic.setImageResource(R.mipmap.ic_infrared);
                break;
            case 11:
                tv_name.setText("二位灯位");
                iv_ic.setImageResource(R.mipmap.three_light);
                break;
            case 15:
                tv_name.setText("三位灯位");
                iv_ic.setImageResource(R.mipmap.three_light);
                break;
            case 7:
                tv_name.setText("一位灯位");
                break;
            case 48:
                iv_ic.setImageResource(R.mipmap.ic_light_progress);
                tv_name.setText("四位灯位");
                break;
            default:
                break;
        }
        // The listener is replaced on each bind and captures this bind's item. Each click rebuilds
        // the grid and adapter, then flips type together with the arrow and divider, so a later
        // bind of the same item restores the same state.
        arrow_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LinearLayoutManager manager = new GridLayoutManager(itemView.getContext(),devlistBean.getEndpoints().size());
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                rv.setLayoutManager(manager);
                multipleChildAdapter = new MultipleChildAdapter(itemView.getContext(), null, devlistBean);
                rv.setAdapter(multipleChildAdapter);
                if (type) {
                    multipleChildAdapter.setDatas(null);
                    type = false;
                    arrow_two.setRotationX(0);
                    line.setVisibility(View.GONE);
                } else {
                    multipleChildAdapter.setDatas(devlistBean.getEndpoints());
                    type= true;
                    arrow_two.setRotationX(180);
                    line.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
