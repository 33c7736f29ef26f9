/*
 * Binds one alarm record to a list row in one of two layouts. Which layout is used depends on the
 * `type` field, which both `getItemType` and `onCreateViewHolder` read. Type 0 is a video alarm
 * row: it shows a cover thumbnail and download progress, plays a local or remote video on click,
 * and starts a download on a second click. Type 1 is a plain event row filled from `MatchUtil`.
 * The public fields and setters must be filled before the row is bound. Both the download state
 * and the play target depend on `getList`, which scans a per-user folder for downloaded `.mp4`
 * files.
 */
package com.norvivik.smarthome.listbean;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.Cell;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.common.util.ImageUtil;
import com.norvivik.smarthome.common.util.LogUtil;
import com.norvivik.smarthome.common.util.MatchUtil;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.download.DownloadService;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.ui.activity.PlayLocalVideoActivity2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class EquipmentAlarmBean extends Cell {
    public int index;
    public String value;
    public String mac;
    public String name;
    public String time;
    public String coverIcon;
    public int recodeState;
    /**
     * Controls both the view type reported to the adapter and the layout chosen in
     * `onCreateViewHolder`, so change it only before the row is created.
     */
    public int type = 0;// 0是ipc警报，1是普通警报
    public int dev_type;//设备类型
    public String progress;//下载的百分比
    public String path;//文件路径
    public int alarmType;
    public int event_type;
    public String alarmId;

    /**
     * `selected` is shown only while `isHandler` is true. Otherwise the selection image is hidden
     * and `selected` is not applied.
     */
    public boolean selected=false;
    public boolean isHandler=false;
    public boolean showDownloadImage = true;
    public boolean isShowTimeTitle = false;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public int getEvent_type() {
        return event_type;
    }

    /**
     * Text for the `timeTitle` header. The header is visible only when `isShowTimeTitle` is true.
     */
    public String showTime;

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public void setEvent_type(int event_type) {
        this.event_type = event_type;
    }

    public int getDev_type() {
        return dev_type;
    }

    public void setDev_type(int dev_type) {
        this.dev_type = dev_type;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRecodeState(int recodeState) {
        this.recodeState = recodeState;
    }

    public int getRecodeState() {
        return recodeState;
    }

    public String getCoverIcon() {
        return coverIcon;
    }

    public void setCoverIcon(String coverIcon) {
        this.coverIcon = coverIcon;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        // Any `type` other than 0 or 1 binds no views. Such a row still reaches the EventBus
        // registration at the end of the method.
        if(type==0){
            ImageView selectImg= holder.getImageView(R.id.selected_img);
            ImageView downloadImage=holder.getImageView(R.id.downloadImage);
            ImageView picImg=holder.getImageView(R.id.videoThumbnail);
            ImageView playFlagImage=holder.getImageView(R.id.iv_alarm_play_err);
            TextView downloadedTip=holder.getTextView(R.id.downloadedTip);
            ProgressBar progressBar=holder.getProgressBar(R.id.pb_device_update_show);
            TextView tv_device_update_show=holder.getTextView(R.id.tv_device_update_show);
            selectImg.setVisibility(isHandler?View.VISIBLE:View.GONE);
            if(isHandler){
                selectImg.setSelected(selected);
            }

            holder.setText(R.id.name, getAlarmTypeDes());
            holder.setText(R.id.ipcLocation, getDevName() + ": " + name);
            // A time string longer than 10 characters loses its first 10 characters. For a
            // `yyyy-MM-dd HH:mm:ss` value, this leaves a leading space followed by the clock part.
            holder.setText(R.id.time, time.length() > 10 ? time.substring(10) : time);
            holder.setText(R.id.timeTitle, showTime);


            holder.getTextView(R.id.timeTitle).setVisibility(isShowTimeTitle ? View.VISIBLE : View.GONE);
            holder.getTextView(R.id.recodeState);
            // A base address read from shared preferences. It is put in front of `coverIcon` for
            // the thumbnail and in front of `path` for remote playback and download.
            String uri = SharedPreUtil.getString(holder.getContext(), "baseAppUri", "");
            // With recodeState 4, or 1 while StringUtils.isEmpty(path) holds, the play flag is hidden and "" is
            // passed to ImageUtil. Otherwise the default video icon is passed and the flag shows.
            if (recodeState == 4 || (recodeState == 1 && StringUtils.isEmpty(path))) {
                ImageUtil.with(holder.getContext(), uri + coverIcon, picImg, "");
                playFlagImage.setVisibility(View.GONE);
            } else {
                ImageUtil.with(holder.getContext(), uri + coverIcon, picImg, R.mipmap.ic_video_custom);
                playFlagImage.setVisibility(View.VISIBLE);
            }
            holder.setImage(R.id.alarm_img, getAlarmImg());

            // `lastIndex` is -1 when there is no slash, so `substring(lastIndex + 1)` returns the
            // whole path. For "a/b/c.mp4", `lastIndex` is 3 and the file name used for matching is
            // "c.mp4".
            int lastIndex = path == null ? -1 : path.lastIndexOf("/");
            // Holds bare file names, computed once per bind and captured by the play click. It is
            // null when the folder had to be created, which sends binding to the not-downloaded
            // branch.
            List<String> list = getList(holder.getContext(), 0);
            // The row counts as downloaded only if the file name exists locally and `progress` is
            // either null or parses to 100 or more. For example, "100" matches but "60" keeps the
            // progress bar.
            if (list != null && path != null && (progress == null || Integer.parseInt(progress) >= 100) && list.contains(path.substring(lastIndex + 1))) {
                progressBar.setVisibility(View.GONE);
                tv_device_update_show.setVisibility(View.GONE);
                downloadImage.setVisibility(View.GONE);
                downloadedTip.setVisibility(View.VISIBLE);
            } else {
                // The progress bar shows only while a progress value exists and StringUtils.isEmpty(path) is
                // false.
                if (progress != null && !StringUtils.isEmpty(path)) {
                    progressBar.setVisibility(View.VISIBLE);
                    tv_device_update_show.setVisibility(View.VISIBLE);
                    downloadImage.setVisibility(View.GONE);
                    tv_device_update_show.setText(progress);
                    // `progress` must be a plain integer string. The same text is shown in the
                    // label and also used as the bar value.
                    progressBar.setProgress(Integer.parseInt(progress));
                    downloadedTip.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.GONE);
                    tv_device_update_show.setVisibility(View.GONE);
                    downloadImage.setVisibility(View.VISIBLE);

                    downloadedTip.setVisibility(View.GONE);
                    // The download button is hidden again when StringUtils.isEmpty(path) holds.
                    if (StringUtils.isEmpty(path)) {
                        downloadImage.setVisibility(View.GONE);
                    }
                }
            }
            // The play handler reads `recodeState` and `path` when the click happens. It fetches
            // the absolute-path list again at that moment, but `list` and `lastIndex` keep their
            // values from bind time.
            picImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> allList = getList(holder.getContext(), 1);
                    if (recodeState == 4 || TextUtils.isEmpty(path)) {
                        ToaskUtil.show(holder.getContext(), "录像没有完成");
                    } else {
                        // When the file name was found locally, the first absolute path ending
                        // with that name is played in mode "2". If no path matches, nothing
                        // starts.
                        if (list != null && allList != null && list.contains(path.substring(lastIndex + 1))) {
                            for (String s : allList) {
                                if (s.endsWith(path.substring(lastIndex + 1))) {
                                    PlayLocalVideoActivity2.start(holder.getContext(), s, "2", mac);
                                    LogUtil.e(s);
                                    break;
                                }
                            }
                        } else {
                            // Without a local copy, an `.mp4` path plays from the base address in
                            // mode "1". Any other path gets ".notReplay" appended and plays in
                            // mode "0".
                            if (path.endsWith(".mp4")) {
                                PlayLocalVideoActivity2.start(holder.getContext(), uri + path, "1", mac);
                            } else {
                                PlayLocalVideoActivity2.start(holder.getContext(), path + ".notReplay", "0", mac);
                            }
                        }
                    }
                }
            });
            // Uses `path`, `name`, `time` and `mac` as they are at click time. The saved file name
            // comes from the same `lastIndex` split used for matching.
            downloadImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 数据库添加个条目
                    try {
                        // The DB row is written before the service starts, so if addIpcVideo
                        // throws, no download begins. The value is name&time&1&1&1, with "1" in
                        // the time slot when StringUtils.isEmpty(time) holds.
                        MyDbHelper.addIpcVideo(null, path.substring(lastIndex + 1), name + "&" + (StringUtils.isEmpty(time) ? "1" : time) + "&1&1&1", dev_type + "", mac);
                        Intent downloadService = new Intent(holder.getContext(), DownloadService.class);
                        // `DownloadService` receives the full remote address under the
                        // "download_path" extra.
                        downloadService.putExtra("download_path", uri + path);
                        holder.getContext().startService(downloadService);
                    } catch (Exception e) {
                        ToaskUtil.show(holder.getContext(), "下载失败");
                        // Any exception from the database write or the service start shows a toast
                        // and posts an "all_token_data" event on the default EventBus.
                        EventBus.getDefault().post(new AnyEventType("all_token_data", 0, "token"));
                    }
                }
            });
        }else if (type==1){
            ImageView selectImg= holder.getImageView(R.id.selected_img);
            selectImg.setVisibility(isHandler?View.VISIBLE:View.GONE);
            if(isHandler)
                selectImg.setSelected(selected);
            holder.setText(R.id.name, MatchUtil.getEventType(holder.getContext(), event_type, value));
            holder.setText(R.id.ipcLocation, getDevName() + ": " + name);
            // Same time trimming as the type 0 row, but written to `tv_alarm_time`.
            holder.setText(R.id.tv_alarm_time, time.length() > 10 ? time.substring(10) : time);
            holder.setText(R.id.timeTitle, showTime);
            holder.getTextView(R.id.timeTitle).setVisibility(isShowTimeTitle ? View.VISIBLE : View.GONE);
            holder.setImage(R.id.iv_alarm_type, MatchUtil.getTypeResourceAlarm(event_type));//根据不同类型添加图标
        }
        // Runs after both branches on every bind. The `isRegistered` check keeps the holder's
        // context from being registered twice.
        if(!EventBus.getDefault().isRegistered(holder.getContext()))
            EventBus.getDefault().register(holder.getContext());
    }

    /**
     * Returns the same label for every record, whatever `alarmType` is.
     */
    private String getAlarmTypeDes() {
        return "移动侦测报警";
    }

    /**
     * An `alarmType` of 0 gives `ic_alarm_1`, and every other value keeps the default
     * `ic_alarm_0`.
     */
    private int getAlarmImg() {
        int imgId = R.mipmap.ic_alarm_0;
        if (alarmType == 0) {
            imgId = R.mipmap.ic_alarm_1;
        }
        return imgId;
    }

    /**
     * A `dev_type` of 72 or 73 gives the "IPC" prefix, and all other values give the generic
     * device label.
     */
    private String getDevName() {

        return dev_type == 72 || dev_type == 73 ? "IPC" : "设备";
    }

    // index为0时返回mp4文件名，否则返回绝对路径；目录不存在时创建并返回null
    private List<String> getList(Context context, int index) {
        String user_name = SharedPreUtil.getString(context, "useName", "");
        File captureFile = new File(String.format(Config.VideoAlarmSavePath, user_name));
        if (!captureFile.exists()) {
            captureFile.mkdirs();
            return null;
        } else {
            List<String> list = new ArrayList<>();
            File[] files = captureFile.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile() && file.getName().endsWith(".mp4")) {
                        if (index == 0) {
                            list.add(file.getName());
                        } else {
                            list.add(file.getAbsolutePath());
                        }
                    }
                }
            }
            return list;
        }
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Chooses the layout from the cell's own `type` field and ignores the `type` argument.
        if (this.type == 0) {
            return new RVBaseViewHolder(R.layout.item_equipnebt_alarm_layout, parent);
        } else {
            return new RVBaseViewHolder(R.layout.item_equipnebt_alarm_layout2, parent);
        }
    }
}
