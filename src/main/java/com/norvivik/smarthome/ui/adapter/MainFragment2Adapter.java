/*
 * Drives a RecyclerView list of countries with sticky section headers and a side letter index.
 * Rows are created by MainFragment2Holder, and a tap on a row's ll_r area reports that row's
 * country name to the listener. Items that share the same first sort character share one header
 * id. getPositionForSection lets the letter index jump to the first matching row, and updateList
 * swaps in a filtered list.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.ui.BaseAdapterRV;
import com.norvivik.smarthome.common.ui.BaseHolderRV;
import com.norvivik.smarthome.model.bean.SelectCountryBean;
import com.norvivik.smarthome.ui.expand.StickyRecyclerHeadersAdapter;
import com.norvivik.smarthome.ui.holder.MainFragment2Holder;
import com.norvivik.smarthome.ui.widgets.IndexAdapter;
import com.norvivik.smarthome.ui.widgets.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

public class MainFragment2Adapter extends BaseAdapterRV<SelectCountryBean> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>, IndexAdapter {

    public OnClickListener onFinishClickListener;
    /**
     * Swipe layouts that count as open; closeOpenedSwipeItemLayoutWithAnim closes each one with
     * animation and then empties the list.
     */
    public List<SwipeItemLayout> mOpenedSil = new ArrayList<SwipeItemLayout>();
    /**
     * Refers to the ll_r view of the most recently created holder only, because each
     * createViewHolder call overwrites it.
     */
    public LinearLayout ll_r;

    public MainFragment2Adapter(Context context, List listData) {
        super(context, listData);
    }

    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (SwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }

    @Override
    public BaseHolderRV createViewHolder(Context context, ViewGroup parent, final int viewType) {
        final MainFragment2Holder mainFragment2Holder = new MainFragment2Holder(context, parent, this, viewType);
        ll_r = mainFragment2Holder.itemView.findViewById(R.id.ll_r);
        ll_r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFinishClickListener != null) {
                    // The position is read when the tap happens, not when the holder is created,
                    // so a recycled holder reports the item it shows now.
                    String countryName = listData.get(mainFragment2Holder.getLayoutPosition()).getCountryName();//获得对应的对象
                    onFinishClickListener.onClick(countryName);
                }
            }
        });
        return mainFragment2Holder;
    }


    /**
     * 根据首字母获取第一个对应条目的位置
     */
    public int getPositionForSection(char section) {
        // A linear scan that returns the first index whose sort string, uppercased, starts with
        // the given section. If sections B and C start at rows 0 and 4, 'C' gives 4, and a letter
        // with no rows gives -1.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = listData.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }


    @Override
    public long getHeaderId(int position) {
        // The header id is the char code of the first sort character, so 'C' gives 67. Unlike
        // getPositionForSection, this does not uppercase.
        return getItem(position).getSortLetters().charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_header, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView;
        // The header text is the whole sort string. The reserved values "$" and "%" are replaced
        // by fixed role labels.
        String header = String.valueOf(getItem(position).getSortLetters());
        if ("$".equals(header)) {
            textView.setText("群主");
        } else if ("%".equals(header)) {
            textView.setText("系统管理员");
        } else {
            textView.setText(header);
        }
    }


    public void setListener(OnClickListener onBinClickListener) {
        this.onFinishClickListener = onBinClickListener;
    }

    public interface OnClickListener {
        // 实现接口事件，使将对应的数据传到对应的Activity中
        public void onClick(String guide);
    }

    public void updateList(List<SelectCountryBean> filterDateList) {
        // Stores the given list reference itself, so later clicks, headers and index lookups all
        // read the filtered list.
        this.listData = filterDateList;
        notifyDataSetChanged();
    }
}
