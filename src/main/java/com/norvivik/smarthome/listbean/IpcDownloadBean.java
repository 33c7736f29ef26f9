/*
 * Represents one video download job and binds it to a list row. The `status` value decides which
 * parts of the row are visible: the percent label, the retry controls, the size or the local
 * thumbnail. `compareByStatus` gives a hand-written rank between two jobs by status. On binding,
 * the display name is taken from `save_file_name`, the progress percent is computed from
 * `progress` and `total`, and when the job has finished a thumbnail is loaded with Glide from
 * `local_url` joined to `save_file_name`.
 */
package com.norvivik.smarthome.listbean;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.Cell;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.ui.widgets.ProgressTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;

public class IpcDownloadBean extends Cell {
    public int status;// ipc下载状态，0未下载，1已开始，2下载中，3下载失败，4下载完成，5下载异常
    public int size;// 视频大小
    public int brokenly;
    public int count;
    public String type;
    public String url;// 下载的url
    public String local_url;// 保存url
    public String create_time;
    public String video_create_time;
    public String file;
    public String save_file_name;
    /**
     * `progress` and `total` are counted in the same unit, and together they give the percent
     * shown while `status` is 2.
     */
    public long progress;// 当前下载进度
    public long total;// 视频总大小
    public String user_name;
    public int brokenlySize;
    public String gwno;
    public String gw_type;


    /**
     * Fills ten fields. `count`, `progress`, `total`, `user_name`, `brokenlySize`, `gwno` and
     * `gw_type` keep their defaults until set.
     */
    public IpcDownloadBean(int status, int size, int brokenly, String type, String url, String local_url, String create_time, String video_create_time, String file, String save_file_name) {
        this.status = status;
        this.size = size;
        this.brokenly = brokenly;
        this.type = type;
        this.url = url;
        this.local_url = local_url;
        this.create_time = create_time;
        this.video_create_time = video_create_time;
        this.file = file;
        this.save_file_name = save_file_name;
    }

    public IpcDownloadBean() {
    }

    public int getBrokenlySize() {
        return brokenlySize;
    }

    public void setBrokenlySize(int brokenlySize) {
        this.brokenlySize = brokenlySize;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getVideo_create_time() {
        return video_create_time;
    }

    public void setVideo_create_time(String video_create_time) {
        this.video_create_time = video_create_time;
    }

    public int getBrokenly() {
        return brokenly;
    }

    public void setBrokenly(int brokenly) {
        this.brokenly = brokenly;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getSave_file_name() {
        return save_file_name;
    }

    public void setSave_file_name(String save_file_name) {
        this.save_file_name = save_file_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getGwno() {
        return gwno;
    }

    public void setGwno(String gwno) {
        this.gwno = gwno;
    }

    public String getGw_type() {
        return gw_type;
    }

    public void setGw_type(String gw_type) {
        this.gw_type = gw_type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocal_url() {
        return local_url;
    }

    public void setLocal_url(String local_url) {
        this.local_url = local_url;
    }

    /**
     * Returns 0 when both statuses are equal. If the argument's status is 2, the result is 1, and
     * if it is 4, the result is -1. Statuses 3 and 5 depend on this job's status, and any other
     * argument status gives 0. For example, this 0 against 2 gives 1, and this 2 against 5 gives
     * -1.
     */
    public int compareByStatus(IpcDownloadBean ipcDownloadBean) {
        if (status == ipcDownloadBean.status) {
            return 0;
        } else {
            if (ipcDownloadBean.status == 2) {//下载中
                return 1;
            } else if (ipcDownloadBean.status == 3) {//失败
                // When the argument has status 3, this job gets -1 only if it has status 2.
                // Statuses 0, 4 and 5 give 1, and any other status gives 0.
                if (status == 0) {// 待下载
                    return 1;
                } else if (status == 2) {//下载中
                    return -1;
                } else if (status == 4) {//完成
                    return 1;
                } else if (status == 5) {//异常
                    return 1;
                } else {
                    return 0;
                }
            } else if (ipcDownloadBean.status == 4) {//完成
                return -1;
            } else if (ipcDownloadBean.status == 5) {//异常
                // When the argument has status 5, this job gets -1 for statuses 2 and 3, and 1 for
                // statuses 0 and 4.
                if (status == 0) {//待下载
                    return 1;
                } else if (status == 2) {//下载中
                    return -1;
                } else if (status == 4) {//完成
                    return 1;
                } else if (status == 3) {//失败
                    return -1;
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        }
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position) {
        String[] infos = file.split("&");
        // Removes the first `file` field, then "$_$" and the extension. For a `file` starting with
        // "abc&" and a `save_file_name` of "abc$_$cam1.mp4", the result is "cam1".
        String name = save_file_name.replace(infos[0], "").replace("$_$", "").replace(".mp4", "").replace(".MP4", "");
        // An empty name falls back to `gwno` and `gw_type` joined by '&'.
        holder.setText(R.id.tv_device_call_name, name.equals("") ? gwno + "&" + gw_type : name);
        holder.setText(R.id.tv_device_call_what, create_time);
        TextView stopTip = holder.getTextView(R.id.stopTip);
        ProgressTextView satusText = holder.getView(R.id.satusText);
        ImageView downloadAgainImg = holder.getImageView(R.id.downloadAgainImg);
        // Both controls are hidden on every bind, so a reused row does not keep the retry controls
        // from another job.
        stopTip.setVisibility(View.GONE);
        downloadAgainImg.setVisibility(View.GONE);

        // Integer division, so 2048 shows as "2K" and 5242880 as "5M".
        String sizeText = size + "B";
        if (size >= 1024) {
            sizeText = size / 1024 + "K";
            if (size >= 1024 * 1024) {
                sizeText = size / 1024 / 1024 + "M";
            }
        }

        holder.setText(R.id.tv_device_call_time, sizeText);
        TextView tv_device_call_time = holder.getTextView(R.id.tv_device_call_time);
        // The size label is visible only when `status` is 4.
        if (status == 4) {
            tv_device_call_time.setVisibility(View.VISIBLE);
        } else {
            tv_device_call_time.setVisibility(View.GONE);
        }
        satusText.setVisibility(View.VISIBLE);
        if (status == 0) {//等待下载
            satusText.setPro(0);
            satusText.setText("等待下载");
        } else if (status == 1) {//下载中
            satusText.setPro(0);
            satusText.setText("下载中...");
        } else if (status == 2) {
            // Starts at "0%". If `total` is above zero, the percent is `progress * 100 / total`,
            // capped at 100. For example, 512 of 2048 gives 25.
            satusText.setText(0 + "%");
            if (total > 0) {
                int proInt = (int) (progress * 100 / total);// 进度
                if (proInt >= 100) {
                    proInt = 100;
                }
                satusText.setText(proInt + "%");
                satusText.setPro(proInt);
            }
        } else if (status == 3) {
            // Status 3 shows the stop tip and the retry image and clears the percent text.
            stopTip.setVisibility(View.VISIBLE);
            downloadAgainImg.setVisibility(View.VISIBLE);
            satusText.setText("");
            satusText.setPro(0);
        } else if (status == 4) {
            satusText.setVisibility(View.GONE);
            satusText.setPro(0);
        } else if (status == 5) {
            satusText.setText("下载异常");
            satusText.setPro(0);
        }

        ImageView playFlagImage = holder.getImageView(R.id.iv_device_call_show);
        // Status 4 loads the saved file at `local_url` plus `save_file_name` into the thumbnail
        // view, and falls back to `ic_video_custom` if loading fails.
        if (status == 4) {
            holder.getView(R.id.playFlagImage).setVisibility(View.VISIBLE);
            holder.getView(R.id.downloadedTip).setVisibility(View.VISIBLE);
            String localUrl = local_url + File.separator + save_file_name;
            RequestBuilder<?> request = Glide.with(holder.getContext()).load(Uri.fromFile(new File(localUrl))).error(R.mipmap.ic_video_custom);
            request.into(playFlagImage);
        } else {
            holder.getView(R.id.playFlagImage).setVisibility(View.GONE);
            holder.getView(R.id.downloadedTip).setVisibility(View.GONE);
            // Clears any pending Glide request for this view before setting the static icon, so an
            // earlier load cannot replace it in a reused row.
            Glide.with(holder.getContext()).clear(playFlagImage);
            playFlagImage.setImageResource(R.mipmap.ic_video_custom);
        }
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new RVBaseViewHolder(R.layout.item_tf_download_record, parent);
    }
}
