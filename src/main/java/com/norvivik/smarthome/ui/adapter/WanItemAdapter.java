/*
 * Chooses a device-specific RecyclerView holder for each DevicePropertyBean.DevicelistBean, using
 * the bean's dev_type as the view type, so devices of one type share recycled holders.
 * createViewHolder maps each known type, or group of types, to its holder class and falls back to
 * NormalDeviceHolder. Most holders also receive the roomType given at construction.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.ui.holder.AllAlarmHolder;
import com.norvivik.smarthome.ui.holder.AllJackHolder;
import com.norvivik.smarthome.ui.holder.AllNewAirPanelHolder;
import com.norvivik.smarthome.ui.holder.AllOnekeyBottonHolder;
import com.norvivik.smarthome.ui.holder.CurtainHolder;
import com.norvivik.smarthome.ui.holder.DimmerHolder;
import com.norvivik.smarthome.ui.holder.GroupPanel12Holder;
import com.norvivik.smarthome.ui.holder.LightControlScenePanelHolder;
import com.norvivik.smarthome.ui.holder.MultipleDevicePointHolderFour;
import com.norvivik.smarthome.ui.holder.NormalDeviceHolder;
import com.norvivik.smarthome.ui.holder.Panel22Holder;
import com.norvivik.smarthome.ui.holder.Panel31Holder;
import com.norvivik.smarthome.ui.holder.Panel33Holder;
import com.norvivik.smarthome.ui.holder.Panel42Holder;
import com.norvivik.smarthome.ui.holder.PanelDuplexHolder;
import com.norvivik.smarthome.ui.holder.ThreeSceneHolder2;

import java.util.List;

public class WanItemAdapter extends BaseAdapterRV {
    
    /**
     * Passed unchanged into most holders; the six holders for types 82 to 87 are created without
     * it.
     */
    public String roomType ;
    
    public WanItemAdapter(Context ctx, List data, String roomType) {
        super(ctx, data);
        this.roomType = roomType;
    }
    
    @Override
    public int getItemViewType(int position) {
        // The base-class getItem result is cast, so every item in the list must be a
        // DevicelistBean or this method throws a ClassCastException.
        DevicePropertyBean.DevicelistBean deviceDataBean = (DevicePropertyBean.DevicelistBean) getItem(position);
        // A dev_type of 85 here, for example, leads createViewHolder to build a
        // GroupPanel12Holder.
        return deviceDataBean.getDev_type();
    }
    
    //viewType 即设备类型 dev_type
    @Override
    public BaseHolderRV createViewHolder(Context ctx, ViewGroup parent, int viewType) {
        // Several dev_type values share one holder; for example, 10 and 31 both give
        // CurtainHolder, and 88 to 91 give PanelDuplexHolder.
        switch (viewType) {
            case 10:
            case 31:
                return new CurtainHolder(ctx, parent, this, viewType,roomType);
            case 16:
            case 39:
                return new AllJackHolder(ctx, parent, this, viewType,roomType);
            case 20:
            case 46:
            case 77:
            case 79:
                return new ThreeSceneHolder2(ctx, parent, this, viewType,roomType);
            case 7:
            case 11:
            case 15:
            case 48:
            case 93:
            case 111:
                return new MultipleDevicePointHolderFour(ctx, parent, this, viewType,roomType);
            case 34:
                return new DimmerHolder(ctx, parent, this, viewType,roomType);
            case 37:
            case 101:
                return new AllNewAirPanelHolder(ctx, parent, this, viewType,roomType);
            case 3:
                return new AllAlarmHolder(ctx, parent, this, viewType,roomType);
            case 78:
            case 80:
                return new AllOnekeyBottonHolder(ctx, parent, this, viewType,roomType);
            case 85:
                return new GroupPanel12Holder(ctx, parent, this, viewType);
            case 88:
            case 89:
            case 90:
            case 91:
                return new PanelDuplexHolder(ctx, parent, this, viewType,roomType);
            case 82:
                return new LightControlScenePanelHolder(ctx, parent, this, viewType);
            case 83:
                return new Panel33Holder(ctx, parent, this, viewType);
            case 84:
                return new Panel42Holder(ctx, parent, this, viewType);
            case 86:
                return new Panel22Holder(ctx, parent, this, viewType);
            case 87:
                return new Panel31Holder(ctx, parent, this, viewType);
            // Any dev_type not listed above, for example 5, gets NormalDeviceHolder with roomType.
            default:
                return new NormalDeviceHolder(ctx, parent, this, viewType,roomType);
        }
    }
}
