/*
 * Shows UdpReceiveBean entries in a RecyclerView with LanAddHolder rows. A tap on the ll_lanadd
 * area reports the entry at the holder's current position to the listener set through setListener.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;
import com.norvivik.smarthome.model.bean.UdpReceiveBean;
import com.norvivik.smarthome.ui.holder.LanAddHolder;

import java.util.List;

public class LanAddAdapter extends BaseAdapterRV {
    public OnClickListener onBinClickListener;

    public LanAddAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public BaseHolderRV createViewHolder(Context context, ViewGroup parent, int viewType) {
        // The handler is attached once, when the holder is created, so it looks up its entry when
        // tapped instead of capturing a position.
        final LanAddHolder lanAddHolder = new LanAddHolder(context, parent, this, viewType);
        LinearLayout ll_lanadd = lanAddHolder.itemView.findViewById(R.id.ll_lanadd);
        ll_lanadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBinClickListener != null) {
                    // Ignore the tap when the holder has no adapter position
                    int position = lanAddHolder.getAdapterPosition();
                    // -1 is RecyclerView.NO_POSITION, returned while the holder is not bound to a
                    // position, for example just after its item was removed.
                    if (position == -1) {
                        return;
                    }
                    // The list must hold UdpReceiveBean objects, since the element is cast without
                    // a check.
                    UdpReceiveBean infoBean = (UdpReceiveBean) listData
                            .get(position);
                    onBinClickListener.onClick(infoBean);

                }
            }
        });
        return lanAddHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // The position doubles as the view type, so a holder is never reused at another position.
        return position;
    }

    public void setListener(OnClickListener onClickListener) {
        this.onBinClickListener = onClickListener;
    }


    public interface OnClickListener {
        void onClick(UdpReceiveBean infoBean);
    }
}
