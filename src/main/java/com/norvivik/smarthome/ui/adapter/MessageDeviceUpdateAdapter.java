/*
 * Binds a list of device records to rows that show the device name, a type icon, the current and
 * offered firmware version, and an update status with progress. The list comes from the
 * constructor or from setDatas, which replaces it and triggers a redraw. getView reads the list by
 * position. A tap on a row's status text is passed, with that record and its position, to the
 * listener registered through setListener. Each row's child views are looked up once and cached in
 * a ViewHolder stored as the view's tag.
 */
package com.norvivik.smarthome.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.util.MatchUtil;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;

import java.util.List;

public class MessageDeviceUpdateAdapter extends BaseAdapter {
    public Context mContext;
    public List<DevicePropertyBean.DevicelistBean> mRecordInfos;
    public LayoutInflater mLayoutInflater;
    /**
     * Called on every tap of a row's status text, so it is expected to be registered through
     * setListener before rows can be tapped.
     */
    public OnClickListener onBinClickListener;

    public class ViewHolder {
        public RelativeLayout rl_select_all;
        public ImageView iv_device_update_show;
        public TextView tv_device_update_name;
        public TextView tv_device_old_version_name;
        public TextView tv_device_new_version_name;
        public TextView tv_device_update_show;
        public ProgressBar pb_device_update_show;
    }

    public MessageDeviceUpdateAdapter(Context mContext,
                                      List<DevicePropertyBean.DevicelistBean> mRecordInfos) {
        this.mContext = mContext;
        this.mRecordInfos = mRecordInfos;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list is shown as zero rows rather than failing.
        if (mRecordInfos != null) {
            return mRecordInfos.size();
        }
        return 0;
    }

    @Override
    public DevicePropertyBean.DevicelistBean getItem(int position) {
        return null;
    }

    /**
     * Keeps the given list reference rather than a copy. notifyDataSetChanged makes the list view
     * call getCount and getView again. Passing null empties the view.
     */
    public void setDatas(List<DevicePropertyBean.DevicelistBean> mRecordInfos) {
        this.mRecordInfos = mRecordInfos;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public void setListener(OnClickListener onBinClickListener) {
        this.onBinClickListener = onBinClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and looks up the children only for new rows. Recycled rows reuse the holder
        // from their tag, so each bind only sets data.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_message_device_update, null);
            holder = new ViewHolder();
            holder.iv_device_update_show = convertView.findViewById(R.id.iv_device_update_show);
            holder.tv_device_update_name = convertView.findViewById(R.id.tv_device_update_name);
            holder.tv_device_update_show = convertView.findViewById(R.id.tv_device_update_show);
            holder.pb_device_update_show = convertView.findViewById(R.id.pb_device_update_show);
            holder.tv_device_old_version_name = convertView.findViewById(R.id.tv_device_old_version_name);
            holder.tv_device_new_version_name = convertView.findViewById(R.id.tv_device_new_version_name);
            holder.rl_select_all = convertView.findViewById(R.id.rl_select_all);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DevicePropertyBean.DevicelistBean recodeInfo = mRecordInfos.get(position);
        holder.tv_device_update_name.setText(recodeInfo.getName());
        // Builds each version line from a localized prefix followed by the version value, for
        // example the prefix followed by "1.2".
        String str_old = mContext.getResources().getString(R.string.mine_message_device_version) + recodeInfo.getVersion();
        String str_new = mContext.getResources().getString(R.string.mine_message_device_version_update) + recodeInfo.getNewversion();
        holder.tv_device_old_version_name.setText(str_old);
        // When no new version is present, the line is blank rather than showing the prefix alone.
        holder.tv_device_new_version_name.setText(recodeInfo.getNewversion() == null ? "" : str_new);

        // With a percent string such as "45", the row shows "45%" in gray and sets the bar to 45.
        // Integer.parseInt requires a plain decimal integer here. Without one, the row shows the
        // update action label in blue and resets the bar to 0, which clears progress left over
        // from a recycled row.
        if (recodeInfo.getPrecent() != null) {

            holder.tv_device_update_show.setText(recodeInfo.getPrecent() + "%");
            holder.tv_device_update_show.setTextColor(mContext.getResources().getColor(R.color.darker_gray));
            holder.pb_device_update_show.setProgress(Integer.parseInt(recodeInfo.getPrecent()));
        } else {

            holder.tv_device_update_show.setText(mContext.getResources().getString(R.string.mine_message_center_update));
            holder.tv_device_update_show.setTextColor(mContext.getResources().getColor(R.color.text_blue_0));
            holder.pb_device_update_show.setProgress(0);
        }

        // Sets a new listener on each bind, replacing the one from any earlier row. A recycled
        // view therefore reports the record and position it now shows.
        holder.tv_device_update_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBinClickListener.onClick(recodeInfo, position);
            }
        });

        // Chooses the icon from the device type through MatchUtil.
        holder.iv_device_update_show.setImageResource(MatchUtil.getTypeResourceAll(recodeInfo.getDev_type()));
        return convertView;
    }


    /**
     * Callback for a status-text tap. It receives the bound record and its list position.
     */
    public interface OnClickListener {
        void onClick(DevicePropertyBean.DevicelistBean data, int position);
    }
}
