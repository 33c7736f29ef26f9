/*
 * Supplies the room-edit RecyclerView: the base adapter holds the room list, and this subclass
 * creates one RoomManage1Holder per row, passing itself so the holder can reach the adapter. It
 * also keeps the room-delete callback that setListener installs.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;
import com.norvivik.smarthome.model.bean.GetRoomBean;
import com.norvivik.smarthome.ui.holder.RoomManage1Holder;

import java.util.List;

/**
 * @Description: 房间编辑界面RecyclerView的适配器
 */
public class RoomManage1Adapter extends BaseAdapterRV {

    /**
     * Null until setListener installs a callback.
     */
    public OnRoomDelteClickListener onRoomDelteClickListener;

    public RoomManage1Adapter(Context ctx, List datas) {
        super(ctx,datas);
    }

    @Override
    public BaseHolderRV createViewHolder(Context ctx, ViewGroup parent, int viewType) {
        return new RoomManage1Holder(ctx, parent, this, viewType);
    }

    public void setListener(OnRoomDelteClickListener onRoomDelteClickListener) {
        this.onRoomDelteClickListener = onRoomDelteClickListener;
    }

    public interface OnRoomDelteClickListener {
        /**
         * Receives the room picked for deletion together with the room list it belongs to.
         */
        public void onRoomDelteClick(GetRoomBean.DatasBean.ResultListBean room, List<GetRoomBean.DatasBean.ResultListBean> lists);
    }
}
