/*
 * Shows a duplex panel device as a plain list row. onFindViews hides the base layout's divider
 * line and second arrow. Each refresh stores the device bean, indents the row by dp_35 only when
 * roomType is "0", then runs setUI.
 */
package com.norvivik.smarthome.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.util.ListUtil;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;

public class PanelDuplexHolder extends BaseDeviceHolder {
    public DevicePropertyBean.DevicelistBean devicelistBean;
    /**
     * Passed in at construction. It must be non-null, because onOwnRefreshView calls equals on it.
     */
    public String roomType;

    public PanelDuplexHolder(Context context, ViewGroup group, BaseAdapterRV rv, int itemType, String roomType) {
        super(context, group, rv, itemType, R.layout.item_duplex_panel_holder);
        this.roomType = roomType;
    }

    private void setUI() {
        if (devicelistBean == null) {
            return;
        }
        if (ListUtil.isEmpty(devicelistBean.endpoints)) {

        }
    }

    @Override
    public void onFindViews(View view) {
        super.onFindViews(view);
        line.setVisibility(View.GONE);
        arrow_two.setVisibility(View.GONE);
    }

    @Override
    public void onOwnRefreshView(DevicePropertyBean.DevicelistBean devicelistBean) {
        this.devicelistBean = devicelistBean;
        if (roomType.equals("0")) {
            itemView.setPaddingRelative((int) context.getResources().getDimension(R.dimen.dp_35), 0, 0, 0);
        }
        setUI();
    }
}
