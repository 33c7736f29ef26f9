/*
 * Shows short-lived visitor passes in a RecyclerView; each row has a type icon, visitor name,
 * creation time and coloured status label. onBindViewHolder maps two integer codes on the bean to
 * resources. isQRCode picks the password or QR-code drawable, and state picks one of three labels
 * and colours. When a PlusShortPassItemListener has been set, each bind also wires tap and
 * long-press handlers on the row. Both handlers forward the row view and bound position to the
 * listener.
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
import com.an.common.bean.PlusShortPassResultBean;

import java.util.List;

public class PlusShortPassListAdapter extends RecyclerView.Adapter<PlusShortPassListAdapter.PlusShortPassViewHolder> {

    public Context context;
    public List<PlusShortPassResultBean> passes;
    public PlusShortPassItemListener listener;

    public PlusShortPassListAdapter(Context context, List<PlusShortPassResultBean> passes) {
        this.passes = passes;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return passes.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull PlusShortPassViewHolder holder, final int position) {

        PlusShortPassResultBean bean = passes.get(position);

        // Code 1 selects the password drawable and code 2 the QR-code drawable; for any other
        // value this bind leaves the image background unchanged.
        if (bean.getIsQRCode() == 1) {
            holder.typeImage.setBackgroundResource(R.drawable.plus_visitor_password);
        } else if (bean.getIsQRCode() == 2) {
            holder.typeImage.setBackgroundResource(R.drawable.plus_visitor_qr_code);
        }

        holder.nameView.setText(bean.getVisitorName());

        holder.timeView.setText(bean.getCreateTime());

        // State 1 shows the valid label in blue (#FF268CFF, where the leading FF is full alpha).
        // States 2 and 3 share the red #FFFF3B30 and differ only in text, marking a timed-out pass
        // and a used-up pass. Any other state leaves the label's text and colour unchanged by this
        // bind.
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

        // Both handlers are attached only if a listener is already set when the row is bound.
        if (listener != null) {
            holder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the holder's item view and the position captured at bind time, which
                    // indexes into passes.
                    listener.onItemClick(holder.itemView, position);
                }
            });
            holder.rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onItemLongClick(holder.itemView, position);
                    // Returning true consumes the long press, so lifting the finger does not
                    // also fire the click handler.
                    return true;
                }
            });
        }
    }

    @NonNull
    @Override
    public PlusShortPassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_plus_short_pass_list, parent, false);
        return new PlusShortPassViewHolder(view);
    }

    /**
     * Must be called before rows are bound for its handlers to reach them; rows that were already
     * bound pick it up on their next bind.
     */
    public void setListener(PlusShortPassItemListener listener) {
        this.listener = listener;
    }

    public static class PlusShortPassViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rootLayout;
        public ImageView typeImage;
        public TextView nameView;
        public TextView statusView;
        public TextView timeView;

        public PlusShortPassViewHolder(@NonNull View itemView) {
            super(itemView);
            // The root layout is the view that receives both taps and long presses; the view ids
            // match those used by the visitor list rows.
            rootLayout = itemView.findViewById(R.id.plus_adapter_visitor_list_rel);
            typeImage = itemView.findViewById(R.id.plus_adapter_visitor_list_type_img);
            nameView = itemView.findViewById(R.id.plus_adapter_visitor_list_name);
            timeView = itemView.findViewById(R.id.plus_adapter_visitor_list_time);
            statusView = itemView.findViewById(R.id.plus_adapter_visitor_list_status);
        }
    }

    /**
     * Callback for row interaction; both methods receive the row view and the index into passes.
     */
    public interface PlusShortPassItemListener {
        void onItemClick(View view, int postion);

        void onItemLongClick(View view, int position);
    }

}
