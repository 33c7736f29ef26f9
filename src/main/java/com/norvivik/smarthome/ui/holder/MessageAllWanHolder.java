/*
 * Draws one gateway row in a message list and opens the update screen for that gateway on tap.
 * onRefreshView casts the item to QuryWanofHomeBean.DatasBean, shows its name and an icon chosen
 * by gwtype, and hides the find, setting, player and voice parts of the layout. The click listener
 * is installed again on each bind and reads the datasBean field when tapped, so it hands the most
 * recently bound bean to MessageDeviceUpdateActivity.
 */
package com.norvivik.smarthome.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.QuryWanofHomeBean;
import com.norvivik.smarthome.ui.activity.MessageDeviceUpdateActivity;

public class MessageAllWanHolder extends BaseDeviceHolder {
    public ImageView iv_find;
    public ImageView iv_setting;
    public RelativeLayout nodePlayerLayout;
    public LinearLayout ll_voice_show;
    public QuryWanofHomeBean.DatasBean datasBean;
    public RelativeLayout rl_g;
    public TextView tv_name;
    public ImageView iv_ic;
    public ImageView iv_arrow;

    public MessageAllWanHolder(Context context, ViewGroup parent, BaseAdapterRV adapter, int type) {
        super(context, parent, adapter, type, R.layout.item_alltabeqipment_one_update);
    }

    @Override
    public void onFindViews(View itemView) {
        rl_g = itemView.findViewById(R.id.rl_g);
        nodePlayerLayout = itemView.findViewById(R.id.nodePlayerLayout);
        ll_voice_show = itemView.findViewById(R.id.ll_voice_show);
        tv_name = itemView.findViewById(R.id.tv_name);
        iv_find = itemView.findViewById(R.id.iv_find);
        iv_setting = itemView.findViewById(R.id.iv_setting);
        iv_arrow = itemView.findViewById(R.id.iv_arrow);
        iv_ic = itemView.findViewById(R.id.iv_ic);
    }

    @Override
    public void onRefreshView(Object mData, int position) {
        // The item must be a DatasBean; any other type throws ClassCastException.
        datasBean = (QuryWanofHomeBean.DatasBean) mData;
        tv_name.setText(datasBean.getGwname());
        // Gateway types 72 and 73 get the ipc icon; every other type gets the plain gateway icon.
        if (datasBean != null && (datasBean.getGwtype() == 72 || datasBean.getGwtype() == 73)) {//ipc
            iv_ic.setImageResource(R.mipmap.ic_ipc_icon);
        } else {
            iv_ic.setImageResource(R.mipmap.gateway);
        }
        iv_arrow.setImageDrawable(context.getResources().getDrawable(R.mipmap.arrow2));
        // These four parts of the layout are hidden for every row this holder draws.
        iv_find.setVisibility(View.GONE);
        iv_setting.setVisibility(View.GONE);
        nodePlayerLayout.setVisibility(View.GONE);
        ll_voice_show.setVisibility(View.GONE);
        //点击
        rl_g.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When Config.notDoubleChick returns false the tap does nothing.
                if (Config.notDoubleChick()) {
                    Intent intent = new Intent(context, MessageDeviceUpdateActivity.class);
                    // The bean reaches MessageDeviceUpdateActivity as the datasBean extra.
                    intent.putExtra("datasBean", datasBean);
                    context.startActivity(intent);
                }
            }
        });
    }
}
