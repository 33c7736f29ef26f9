/*
 * Shows visitor passwords and QR codes in a RecyclerView backed by QrCodePasswordBean entries.
 * Each bind picks the type icon from the bean's isQRCode code (1 for password, 2 for QR code) and
 * shows the visitor name and creation time. It also turns the state code into one of three
 * coloured labels. A PlusVisitorItemListener set through setListener before binding receives both
 * taps and long presses on the row. Each call carries the row view and the position the row was
 * bound at.
 */
package com.welbefen.ajjyplusbluetooth.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welbefen.ajjyplusaarmain.R;
import com.an.common.bean.QrCodePasswordBean;

import java.util.List;

public class PlusVisitorListAdapter extends RecyclerView.Adapter<PlusVisitorListAdapter.PlusVisitorListAdapterViewHolder> {

    public Context context;
    /**
     * Backing list shared with the caller; its size is the row count, and any change needs a
     * notify call before rows reflect it.
     */
    public List<QrCodePasswordBean> visitors;
    public PlusVisitorItemListener listener;

    public PlusVisitorListAdapter(Context context, List<QrCodePasswordBean> visitors) {
        this.visitors = visitors;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return visitors.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull PlusVisitorListAdapterViewHolder holder, final int position) {

        // Position comes from RecyclerView and lies within 0..visitors.size()-1 while the list and
        // the adapter stay in step.
        QrCodePasswordBean bean = visitors.get(position);

        // Only codes 1 and 2 set a drawable; for any other code this bind leaves the image
        // background unchanged.
        if (bean.getIsQRCode() == 1) {
            holder.typeImage.setBackgroundResource(R.drawable.plus_visitor_password);
        } else if (bean.getIsQRCode() == 2) {
            holder.typeImage.setBackgroundResource(R.drawable.plus_visitor_qr_code);
        }

        holder.nameView.setText(bean.getVisitorName());

        holder.timeView.setText(bean.getCreateTime());

        // State 1 alone shows blue (#FF268CFF). State 2 shows the timed-out label and state 3 the
        // used-up label, both in red #FFFF3B30. Any other state leaves the status text and colour
        // unchanged by this bind.
        if (bean.getState() == 1) {
            holder.statusView.setText("有效");
            holder.statusView.setTextColor(Color.parseColor("#FF268CFF"));
        } else if (bean.getState() == 2) {
            holder.statusView.setText("超时失效");
            holder.statusView.setTextColor(Color.parseColor("#FFFF3B30"));
        } else if (bean.getState() == 3) {
            holder.statusView.setText("使用失效");
            holder.statusView.setTextColor(Color.parseColor("#FFFF3B30"));
        }

        // If no listener is set at bind time, the row gets neither handler.
        if (listener != null) {
            holder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the holder's item view and the position captured when this row was
                    // bound.
                    listener.onItemClick(holder.itemView, position);
                }
            });
            // The long-press handler is registered on the same root layout as the tap handler.
            holder.rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onItemLongClick(holder.itemView, position);
                    // Returning true consumes the long press so releasing the touch does not
                    // also trigger the click handler.
                    return true;
                }
            });
        }
    }

    @NonNull
    @Override
    public PlusVisitorListAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout is inflated with attachToRoot false so that RecyclerView controls when
        // the row is attached.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ajjy_plus_visitor_list, parent, false);
        return new PlusVisitorListAdapterViewHolder(view);
    }

    /**
     * Rows that were bound before this call keep their old handlers until they are bound again.
     */
    public void setListener(PlusVisitorItemListener listener) {
        this.listener = listener;
    }

    /**
     * Caches the row's views so that each bind avoids repeated findViewById lookups.
     */
    public static class PlusVisitorListAdapterViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rootLayout;
        public ImageView typeImage;
        public TextView nameView;
        public TextView statusView;
        public TextView timeView;

        public PlusVisitorListAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.plus_adapter_visitor_list_rel);
            typeImage = itemView.findViewById(R.id.plus_adapter_visitor_list_type_img);
            nameView = itemView.findViewById(R.id.plus_adapter_visitor_list_name);
            timeView = itemView.findViewById(R.id.plus_adapter_visitor_list_time);
            statusView = itemView.findViewById(R.id.plus_adapter_visitor_list_status);
        }
    }

    /**
     * Row callbacks; both methods receive the holder's item view and an index into visitors.
     */
    public interface PlusVisitorItemListener {
        void onItemClick(View view, int postion);
        void onItemLongClick(View view, int position);
    }

}
