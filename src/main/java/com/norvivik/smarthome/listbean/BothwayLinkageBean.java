/*
 * List cell for one device endpoint. It shows a numbered label together with either the endpoint's
 * name or a rename prompt.
 */
package com.norvivik.smarthome.listbean;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.Cell;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.ui.util.TextUtil;

public class BothwayLinkageBean extends Cell {

    public DevicePropertyBean.EndpointsBean data;

    public BothwayLinkageBean(DevicePropertyBean.EndpointsBean data) {
        this.data = data;
    }

    public DevicePropertyBean.EndpointsBean getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        // Without endpoint data nothing is reset, so a recycled holder keeps whatever it showed
        // before.
        if (data == null) return;
        // The label is "灯" followed by the endpoint index, so index 2 gives "灯2".
        holder.setText(R.id.sceneName, "灯" + data.getIndex());
        TextView tv = holder.getTextView(R.id.statusText);
        // A null or empty name shows the "重命名" prompt in blue. Otherwise the name is drawn in a
        // dark color at alpha 0x80, which is about half transparent.
        if (TextUtils.isEmpty(data.getDevname())) {
            tv.setText("重命名");
            tv.setTextColor(Color.parseColor("#268CFF"));
        } else {
            TextUtil.setText(tv, data.getDevname());
            tv.setTextColor(Color.parseColor("#800D1B29"));
        }
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVBaseViewHolder(R.layout.item_bothway_linkage_layout, parent);
    }
}
