/*
 * Renders a month as a 42-cell calendar grid from a matrix of day numbers. Days spilling over from
 * neighbouring months are greyed out, and the selected date is highlighted. A tap on an in-month
 * day is reported to the listener from setListener as a "year-month-day" string. Both the
 * constructor and setMsg flatten the matrix into days and store year, month and date, and getView
 * reads these on every bind.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.model.bean.SceneListGetBean;
import com.norvivik.smarthome.ui.widgets.RoundTextView;

public class DateGridAdapter extends BaseAdapter {

    public LayoutInflater mLayoutInflater;
    /**
     * This is filled row by row from the matrix, which must hold at most 42 cells in total. Cells
     * the matrix does not supply keep their earlier values, which are zero on first use.
     */
    public int[] days = new int[42];
    public Context context;
    public int year;
    public int month;
    public int date;

    public DateGridAdapter(Context contexts, int [][] mat, int year, int month, int date) {
        this.context = contexts;
        int i = 0;
        for (int week[]:mat) {
            for (int day: week) {
                days[i] = day;
                i++;
            }
        }
        this.year = year;
        this.month = month;
        this.date = date;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (days != null) {
            return days.length;
        } else
            return 0;
    }

    /**
     * Items are not looked up by position; getView reads days directly, so this returns null.
     */
    @Override
    public SceneListGetBean.ScenelistBean getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_date_set, null);
            holder = new ViewHolder();
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Days of the previous/next month shown in the grid are greyed out
        if (position < 7 && days[position] > 20) {
            holder.tv_name.setTextColor(Color.rgb(204, 204, 204));
        } else if (position > 20 && days[position] < 15) {
            holder.tv_name.setTextColor(Color.rgb(204, 204, 204));
        }  else if (days[position] == date) {
            holder.tv_name.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.text_blue_0));
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
        }
        holder.tv_name.setText(days[position] + "");
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (position < 7 && days[position] > 20) {
                        return;
                    } else if (position > 20 && days[position] < 15) {
                        return;
                    } else {
                        if (onBinClickListener != null) {
                            // The numbers are not zero padded, so month 3 and day 5 end the string
                            // with "-3-5".
                            onBinClickListener.onClick(year + "-" + month + "-" + days[position]);
                        }
                    }
                } catch (NullPointerException e) {

                }
            }
        });
        return convertView;
    }

    public class ViewHolder {
        public RoundTextView tv_name;
    }

    public OnClickListener onBinClickListener;

    public interface OnClickListener {
        void onClick(String content);
    }

    public void setListener(OnClickListener l) {
        onBinClickListener = l;
    }


    /**
     * Refills days and the year, month and date fields the same way the constructor does, but does
     * not call notifyDataSetChanged itself.
     */
    public void setMsg(int [][] mat, int year, int month, int date){
        int i = 0;
        for (int week[]:mat) {
            for (int day: week) {
                days[i] = day;
                i++;
            }
        }
        this.year = year;
        this.month = month;
        this.date = date;
        mLayoutInflater = LayoutInflater.from(context);
    }
}
