/*
 * Device list adapter for a room that picks one of two holder classes depending on the own flag
 * set at construction. Raw types are used, so the element type of the list is not checked.
 */
package com.norvivik.smarthome.common.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.norvivik.smarthome.ui.holder.RoomOtherDeviceHolder;
import com.norvivik.smarthome.ui.holder.RoomOwnDeviceHolder;

import java.util.List;

/**
 * 房间设置页的设备列表：own 为 true 时是本房间的设备（可移出），否则是其他设备（可加入）。
 */
public class RoomDeviceAdapter extends BaseAdapterRV {
    private final boolean own;

    public RoomDeviceAdapter(Context context, List list, boolean own) {
        super(context, list);
        this.own = own;
    }

    @Override
    public BaseHolderRV createViewHolder(Context context, ViewGroup parent, int viewType) {
        // own is fixed for the adapter, so every row in one list uses the same holder class.
        return own ? new RoomOwnDeviceHolder(context, parent, this, viewType)
                : new RoomOtherDeviceHolder(context, parent, this, viewType);
    }
}
