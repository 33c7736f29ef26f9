/*
 * Drives the room list screen, where rows can be reordered by dragging and removed.
 * createViewHolder builds each RoomManage2Holder and wires its two icons: pressing the visible
 * arrow hands the holder to the drag listener, and tapping the visible delete icon removes that
 * room from the shared list before reporting it. Both listeners are fields set through the
 * overloaded setListener methods. When a listener is unset, its event is ignored.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;
import com.norvivik.smarthome.model.bean.GetRoomBean;
import com.norvivik.smarthome.ui.holder.RoomManage2Holder;

import java.util.List;

/**
 * @Description: 房间列表拖动排序界面RecyclerView的适配器
 */
public class RoomManage2Adapter extends BaseAdapterRV {

    public OnRoomDragFlagClickListener listener;
    public OnRoomDelteClickListener onRoomDelteClickListener;

    public RoomManage2Adapter(Context ctx, List datas) {
        super(ctx,datas);
    }

    @Override
    public BaseHolderRV createViewHolder(Context ctx, ViewGroup parent, int viewType) {
        RoomManage2Holder holder = new RoomManage2Holder(ctx, parent, this, viewType);
        ImageView imageView = holder.itemView.findViewById(R.id.iv_arrow);
        // Reacts only to ACTION_DOWN, and only while the arrow is shown; returning false leaves
        // the touch event unconsumed.
        imageView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && imageView.getVisibility() == View.VISIBLE) {
                if (listener !=null) {
                    listener.onRoomDragFlagClick(holder);
                }
            }
            return false;
        });
        // 点击房间删除按钮事件监听
        ImageView iv_dele = holder.itemView.findViewById(R.id.iv_dele);
        iv_dele.setOnClickListener(new View.OnClickListener()  {

            @Override
            public void onClick(View v) {
                if (iv_dele.getVisibility() == View.VISIBLE && onRoomDelteClickListener != null) {
                    // The position is read at tap time rather than at creation because the holder
                    // is reused for different rows. NO_POSITION means the holder is no longer tied
                    // to an adapter row, so the tap is dropped.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The id is read before remove because afterwards the same index points at the
                    // next room.
                    String uniqueNum = ((GetRoomBean.DatasBean.ResultListBean)listData.get(position)).getId();
                    remove(position);
                    // The listener gets the list after the removal, so roomId is already gone from
                    // it.
                    onRoomDelteClickListener.onRoomDelteClick(holder, uniqueNum, (List<GetRoomBean.DatasBean.ResultListBean>) RoomManage2Adapter.this.listData);
                }
            }
        });
        return holder;
    }

    /**
     * Removes the row at position from the base list. The full refresh after the removal notice
     * makes the rows below rebind, so their bound data matches the shifted indices.
     */
    public void remove(int position) {
        listData.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    public void setListener(OnRoomDragFlagClickListener listener) {
        this.listener = listener;
    }

    public void setListener(OnRoomDelteClickListener onRoomDelteClickListener) {
        this.onRoomDelteClickListener = onRoomDelteClickListener;
    }

    // 房间删除按钮点击事件监听接口
    public interface OnRoomDelteClickListener {
        public void onRoomDelteClick(RecyclerView.ViewHolder viewHolder, String roomId, List<GetRoomBean.DatasBean.ResultListBean> listData);
    }

    public  interface OnRoomDragFlagClickListener {
        public  void  onRoomDragFlagClick(RecyclerView.ViewHolder viewHolder);
    }


}
