/*
 * Builds the local video list: a background scan collects mp4 files from the user's recording
 * folder, the alarm folder and finished cloud downloads recorded in the database, and buckets them
 * by creation day. The main thread then shows one row per day, newest day first, and each row
 * holds a two-column grid. initView must run before initData, because it creates the datas map
 * that the scan fills and the adapter that receives the result. A long press switches every item
 * into edit mode, after which taps toggle selection and each change posts the selected count on
 * EventBus under VIDEO_LOCAL_EDIT_MODE. Deleting the selected files, or receiving
 * NOTIFICATION_LOCAL_VIDEO_REFRESH with a list of paths, prunes beanList in place and drops days
 * left empty.
 */
package com.norvivik.smarthome.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseFragment;
import com.norvivik.smarthome.common.base.RVBaseAdapter;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.common.util.ListUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.ScreeUtils;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.TimeUtil;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.helper.FileManager;
import com.norvivik.smarthome.helper.OnDeleteCallback;
import com.norvivik.smarthome.helper.FullyGridLayoutManager;
import com.norvivik.smarthome.helper.GridSpacingItemDecoration;
import com.norvivik.smarthome.listbean.IpcDownloadBean;
import com.norvivik.smarthome.listbean.LocalVideoBean;
import com.norvivik.smarthome.listbean.LocalVideoParentBean;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.ui.activity.PlayLocalVideoActivity2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LocalVideoFragment extends BaseFragment {
    public RecyclerView videoRecyclerView;
    public RVBaseAdapter<LocalVideoParentBean> mAdapter;

    /**
     * Day key (creation time formatted as yyyy-MM-dd) to the videos of that day; saveMap fills it
     * during the scan, and refreshData and refreshData2 edit beanList, not this map.
     */
    public Map<String, List<LocalVideoBean>> datas;
    /**
     * Day groups in display order; null until the scan's result or error arrives, after which
     * deletions and refresh events edit this list in place.
     */
    public List<LocalVideoParentBean> beanList;
    /**
     * Set once the scan ends, on success or on failure; read through isLoaded.
     */
    public boolean loaded = false;

    public Handler mHandler = new Handler(Looper.myLooper());

    /**
     * Returns a new instance with an empty arguments bundle, so no parameters reach the fragment.
     */
    public static Fragment getInstance() {
        LocalVideoFragment fragment = new LocalVideoFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_local_video_layout;
    }

    @Override
    public void initView() {
        // The check keeps a repeated initView from registering twice, which EventBus would reject
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        datas = new HashMap<>();
        // Outer adapter with one row per day; each bind builds a fresh inner grid adapter for that
        // day's videos.
        mAdapter = new RVBaseAdapter<LocalVideoParentBean>() {
            @Override
            public void onViewHolderBound(LocalVideoParentBean localVideoParentBean, final RVBaseViewHolder holder, int i) {
                RecyclerView gridView = holder.getView(R.id.recyclerView);
                RVBaseAdapter<LocalVideoBean> mGridViewAdapter = new RVBaseAdapter<>();

                GridLayoutManager gridLayoutManager = new FullyGridLayoutManager(holder.getContext(), 2, GridLayoutManager.VERTICAL, false);
                gridView.setLayoutManager(gridLayoutManager);
                // Rows are recycled, so the spacing decoration (two columns, 10dp) is added only
                // on the first bind of a given inner RecyclerView; adding it on every bind would
                // stack the gaps.
                if (gridView.getItemDecorationCount() == 0)
                    gridView.addItemDecoration(new GridSpacingItemDecoration(2, ScreeUtils.dpToPx(10), false));
                gridView.setAdapter(mGridViewAdapter);
                mGridViewAdapter.setListener(new RVBaseAdapter.OnItemClickListener<LocalVideoBean>() {
                    @Override
                    public void onItemClick(LocalVideoBean localVideoBean, RVBaseViewHolder childViewHolder, int i) {

                        // In edit mode a tap flips the bean's selection and updates only its check
                        // image, without rebinding the grid, then re-posts the count.
                        if (isEditMode) {
                            localVideoBean.isSelected = !localVideoBean.isSelected;
                            childViewHolder.getImageView(R.id.selected_img).setSelected(localVideoBean.isSelected);
                            notifyItemChangedNumber();
                        } else {
                            // Outside edit mode the tap opens the player for this file only when
                            // Config.notDoubleChick returns true.
                            if (Config.notDoubleChick())
                                PlayLocalVideoActivity2.start(childViewHolder.getContext(), localVideoBean.getPath(), "2", localVideoBean.getName());
                        }
                    }

                    @Override
                    public void onItemLongClick(LocalVideoBean localVideoBean, RVBaseViewHolder holder, int i) {
                        // A long press while already editing does nothing, so it cannot disturb
                        // the current selection.
                        if (isEditMode)
                            return;
                        isEditMode = true;
                        // Entering edit mode sets type 1 on every bean of every day and marks as
                        // selected the pressed bean, matched by reference rather than by equals.
                        for (LocalVideoParentBean parentBean : mAdapter.getData()) {
                            for (LocalVideoBean bean : parentBean.getLocalVideoBeans()) {
                                if (bean == localVideoBean) {
                                    bean.isSelected = true;
                                }
                                bean.type = 1;
                            }
                        }
                        mAdapter.notifyDataSetChanged();

                        // The event with 0,0 announces edit mode; the count event that follows
                        // carries code 1 and the number selected.
                        EventBus.getDefault().post(new AnyEventType("VIDEO_LOCAL_EDIT_MODE", 0, 0));
                        notifyItemChangedNumber();//长按最初状态就是选择一个
                    }
                });
                mGridViewAdapter.refreshData(localVideoParentBean.getLocalVideoBeans());
            }
        };
        videoRecyclerView = findView(R.id.videoRecyclerView);
        videoRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        videoRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Scans the three sources and returns datas, or null when the folder checks below fail; every
     * video goes through saveMap, so the result is the shared field, not a new map.
     */
    private Map<String, List<LocalVideoBean>> getList() {
        // The user name from preferences is formatted into each configured folder path, so each
        // user gets separate folders.
        String userName = SharedPreUtil.getString(getContext(), "useName", "");
        File file = new File(String.format(Config.VideoSavePath, userName));
        File downloadDir = new File(String.format(Config.DOWNLOAD_VIDEO_PATH, userName));

        Logger.d("Logger", "LocalVideoFragment_log:getList: ");
        // When the base folder does not exist yet, it is created and the scan goes on with the
        // other sources.
        if (!file.exists()) {
            file.mkdirs();
        }

        // Because the base folder was just created, this branch and the next are reached only if
        // mkdirs failed; each then creates its other folder and ends the scan with null.
        if (!file.exists() && !downloadDir.exists()) {
            downloadDir.mkdirs();
            return null;
        }

        File file_limit = new File(String.format(Config.VideoAlarmSavePath, userName));

        if (!file.exists() && !file_limit.exists()) {
            file_limit.mkdirs();
            return null;
        }


        // Recording folder: only regular files ending in .mp4 count; a name like cam$_$tail.mp4 is
        // shown as cam, while a name without the marker, or starting with it (index 0), is kept
        // whole.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile() && f.getName().endsWith(".mp4")) {
                    LocalVideoBean videoBean = new LocalVideoBean();
                    String name = f.getName();
                    if (name.indexOf("$_$") > 0)
                        videoBean.setName(name.subSequence(0, name.indexOf("$_$")).toString());
                    else
                        videoBean.setName(name);
                    videoBean.setPath(f.getAbsolutePath());
                    videoBean.setSize(f.length());
                    videoBean.setCreateTime(f.lastModified());
                    saveMap(videoBean);
                }
            }
        }

        File[] alarmFiles = file_limit.listFiles();
        if (alarmFiles != null)
            for (File f : alarmFiles) {
                if (f.isFile() && f.getName().endsWith(".mp4")) {
                    if (StringUtils.isEmpty(f.getAbsolutePath()))
                        continue;
                    LocalVideoBean videoBean = new LocalVideoBean();
                    String name = f.getName();

                    // The file's modified time is the default date; it is set first so the
                    // database lookup below can replace it.
                    videoBean.setCreateTime(f.lastModified());

                    if (name.indexOf("$_$") > 0)
                        videoBean.setName(name.subSequence(0, name.indexOf("$_$")).toString());
                    else {
                        videoBean.setName(name);
                        // Without the marker, the file name is looked up as a download url; a
                        // match renames the item to gwno&gw_type and, when create_time is longer
                        // than five characters, takes that value parsed as yyyy-MM-dd HH:mm:ss as
                        // the date.
                        IpcDownloadBean data = MyDbHelper.getIpcDownloadByUrl(name);
                        if (data != null) {
                            videoBean.setName(data.getGwno() + "&" + data.getGw_type());
                            if (data.getCreate_time() != null
                                    && data.getCreate_time().length() > 5) {

                                videoBean.setCreateTime(TimeUtil.getTime(data.getCreate_time(), "yyyy-MM-dd HH:mm:ss"));
                            }

                        }
                    }
                    videoBean.setPath(f.getAbsolutePath());
                    videoBean.setSize(f.length());

                    saveMap(videoBean);

                }
            }

        //云存视频
        List<IpcDownloadBean> ipcDownloadList = MyDbHelper.getAllIpcDownloadList();
        // Only records with status 4 whose joined local_url and save_file_name path is an existing
        // .mp4 file are listed; they also carry file and url, which refreshData uses when
        // deleting, and always take the database create_time as their date.
        if (ipcDownloadList != null)
            for (IpcDownloadBean ipcDownloadBean : ipcDownloadList) {
                String path = ipcDownloadBean.getLocal_url() + File.separator + ipcDownloadBean.getSave_file_name();

                File downloadedFile = new File(path);
                if (ipcDownloadBean.getStatus() == 4) {
                    if (downloadedFile.exists() && downloadedFile.isFile() && downloadedFile.getName().endsWith(".mp4")) {
                        LocalVideoBean videoBean = new LocalVideoBean();
                        String name = downloadedFile.getName();
                        if (name.indexOf("$_$") > 0)
                            videoBean.setName(name.subSequence(0, name.indexOf("$_$")).toString());
                        else {
                            // When gwno is empty the plain file name is kept.
                            if (!StringUtils.isEmpty(ipcDownloadBean.getGwno()))
                                name = ipcDownloadBean.getGwno() + "&" + ipcDownloadBean.getGw_type();
                            videoBean.setName(name);
                        }
                        videoBean.setPath(downloadedFile.getAbsolutePath());
                        videoBean.setSize(downloadedFile.length());
                        videoBean.setFile(ipcDownloadBean.getFile());
                        videoBean.setUrl(ipcDownloadBean.getUrl());
                        videoBean.setCreateTime(TimeUtil.getTime(ipcDownloadBean.getCreate_time(), "yyyy-MM-dd HH:mm:ss"));

                        saveMap(videoBean);
                    }
                }
            }

        return datas;
    }

    /**
     * Buckets a video under the yyyy-MM-dd string of its creation time, so all videos made on the
     * same calendar day share one list; the list is created on first use.
     */
    private void saveMap(LocalVideoBean videoBean) {
        String format = TimeUtil.getTargetString(videoBean.getCreateTime(), "yyyy-MM-dd");
        List<LocalVideoBean> list = datas.get(format);
        if (list == null)
            list = new LinkedList<>();
        list.add(videoBean);
        datas.put(format, list);
    }


    @Override
    public void initData() {
        // Scanning and sorting both run on io threads; only the final hand-over runs on the main
        // thread, where the adapter is touched.
        Observable.create(new ObservableOnSubscribe<Map<String, List<LocalVideoBean>>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, List<LocalVideoBean>>> emitter) throws Exception {
                // getList may return null; RxJava 2 refuses null in onNext and signals a
                // NullPointerException instead, which ends in the error consumer below.
                Map<String, List<LocalVideoBean>> map = getList();
                Logger.d("Logger", "LocalVideoFragment_log:subscribe: 扫描文件完成");
                emitter.onNext(map);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<Map<String, List<LocalVideoBean>>, List<LocalVideoParentBean>>() {
                    @Override
                    public List<LocalVideoParentBean> apply(Map<String, List<LocalVideoBean>> stringListMap) throws Exception {
                        List<LocalVideoParentBean> localVideoParentBeanList = new LinkedList<>();
                        // yyyy-MM-dd keys sort as text in date order, so walking the sorted array
                        // backwards puts the newest day first.
                        Set<String> stringSet = stringListMap.keySet();
                        int size = stringSet.size();
                        String keys[] = new String[size];
                        int j = 0;
                        for (String sub : stringSet) {
                            keys[j] = sub;
                            j++;
                        }
                        Arrays.sort(keys);
                        for (int i = size - 1; i >= 0; i--) {
                            List<LocalVideoBean> list = stringListMap.get(keys[i]);
                            // Each day's videos are ordered by LocalVideoBean's own comparison.
                            Collections.sort(list);
                            localVideoParentBeanList.add(new LocalVideoParentBean(keys[i], list));
                        }
                        Logger.d("Logger", "LocalVideoFragment_log:apply: " + System.currentTimeMillis());
                        return localVideoParentBeanList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<LocalVideoParentBean>>() {
                    @Override
                    public void accept(List<LocalVideoParentBean> localVideoParentBeans) throws Exception {
                        Logger.d("Logger", "LocalVideoFragment_log:accept: 显示");

                        // The same list goes to beanList and to the adapter; later deletions edit
                        // beanList and then call notifyDataSetChanged.
                        beanList = localVideoParentBeans;
                        loaded = true;
                        mAdapter.setData(localVideoParentBeans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the fragment still counts as loaded, with an empty list, so
                        // callers of getBeanList see no days instead of null.
                        loaded = true;
                        beanList = new LinkedList<>();
                        throwable.printStackTrace();
                    }
                });

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v, int position) {

    }

    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }


    public List<LocalVideoParentBean> getBeanList() {
        return beanList;
    }

    public Map<String, List<LocalVideoBean>> getDatas() {
        return datas;
    }

    /**
     * Collects the paths of selected videos across all days; with none selected it shows a hint
     * and stops, otherwise a confirm dialog hands the paths to FileManager.
     */
    public void deleteSelectFile() {
        final List<String> deleteImage = new LinkedList<>();
        int num = 0;
        for (LocalVideoParentBean parentBean : beanList) {
            for (LocalVideoBean bean : parentBean.getLocalVideoBeans()) {
                if (bean.isSelected) {
                    num++;
                    deleteImage.add(bean.getPath());
                }
            }
        }
        if (num <= 0) {
            ToaskUtil.show(getContext(), R.string.tip_selecet_delete_please);
            return;
        }
        showDialog("", "是否删除选择?", new OnDialogClickListener() {
            @Override
            public void onConfirm(DialogInterface dialog) {

                showLoading();
                FileManager.getInstance().delete(deleteImage, new OnDeleteCallback() {
                    @Override
                    public void onDeleted(boolean success) {
                        // Loading is hidden whatever the result, but the list is pruned only when
                        // the delete reports success.
                        hideLoading();
                        if (success) {
                            ToaskUtil.show(getContext(), R.string.successfully_delete);
                            refreshData();
                        }
                    }
                });
            }

            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
    }

    /**
     * Removes the selected beans from beanList after the files are deleted, drops days left empty,
     * then refreshes the adapter and posts the new count.
     */
    private void refreshData() {
        Iterator<LocalVideoParentBean> parentBeanIterator = beanList.iterator();
        while (parentBeanIterator.hasNext()) {
            List<LocalVideoBean> videoBeans = parentBeanIterator.next().getLocalVideoBeans();
            Iterator<LocalVideoBean> iterator = videoBeans.iterator();
            while (iterator.hasNext()) {
                LocalVideoBean localVideoBean = iterator.next();
                if (localVideoBean.isSelected) {


                    // Beans from cloud downloads carry a non-empty file value; for them the
                    // database record keyed by it and the file at their url are removed as well.
                    if (!StringUtils.isEmpty(localVideoBean.getFile())) {//如果 有数据


                        MyDbHelper.deleteIpcRecordByUrl(localVideoBean.getFile());
                        File file = new File(localVideoBean.getUrl());
                        if (file.exists())
                            file.delete();
                    }
                    // Removal goes through the iterator so the list can shrink while it is walked.
                    iterator.remove();
                }
            }
            if (ListUtil.isEmpty(videoBeans))
                parentBeanIterator.remove();
        }

        mAdapter.notifyDataSetChanged();
        notifyItemChangedNumber();

    }


    /**
     * Linear scan with string equality; path is the receiver of equals, so it has to be non-null.
     */
    private boolean inList(List<String> list, String path) {
        for (String s : list) {
            if (path.equals(s))
                return true;
        }
        return false;
    }

    /**
     * Removes every bean whose path appears in list, then drops empty days; unlike refreshData it
     * touches no files or database records and posts no count.
     */
    private void refreshData2(List<String> list) {
        Iterator<LocalVideoParentBean> parentBeanIterator = beanList.iterator();
        while (parentBeanIterator.hasNext()) {
            LocalVideoParentBean parentBean = parentBeanIterator.next();
            List<LocalVideoBean> videoBeans = parentBean.getLocalVideoBeans();
            Iterator<LocalVideoBean> iterator = videoBeans.iterator();
            while (iterator.hasNext()) {
                LocalVideoBean localVideoBean = iterator.next();
                if (inList(list, localVideoBean.getPath())) {
                    iterator.remove();
                }
            }
            parentBean.setLocalVideoBeans(videoBeans);
            if (ListUtil.isEmpty(videoBeans))
                parentBeanIterator.remove();
        }

        mAdapter.notifyDataSetChanged();
    }


    /**
     * True between a long press and setMode(0); switches taps from playing to selecting.
     */
    public boolean isEditMode = false;
    /**
     * Select-all toggle state; cleared when edit mode ends.
     */
    public boolean mAllSelected = false;

    @Subscribe
    public void getLocalData(AnyEventType anyEventType) {
        if (anyEventType == null)
            return;
        if ("NOTIFICATION_LOCAL_VIDEO_REFRESH".equals(anyEventType.getCmd())) {
            List<String> list = (List<String>) anyEventType.getObj();
            refreshData2(list);
        }

    }

    /**
     * Mode 0 leaves edit mode and clears type and selection on every bean; mode 1 toggles
     * select-all. Both do nothing outside edit mode, other values are ignored, and leaving edit
     * mode posts no count.
     */
    public void setMode(int mode) {
        if (mode == 0) {// 取消编辑状态
            if (isEditMode) {
                isEditMode = false;
                mAllSelected = false;
                //item回到初始状态
                for (LocalVideoParentBean parentBean : mAdapter.getData()) {
                    for (LocalVideoBean bean : parentBean.getLocalVideoBeans()) {
                        bean.type = 0;
                        bean.isSelected = false;
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        } else if (mode == 1) {// 全选
            if (isEditMode) {
                List<LocalVideoParentBean> localVideoParentBeans = mAdapter.getData();
                if (ListUtil.isEmpty(localVideoParentBeans))
                    return;
                // mAllSelected flips on each call, so a second select-all clears everything.
                mAllSelected = !mAllSelected;
                for (LocalVideoParentBean parentBean : localVideoParentBeans) {
                    for (LocalVideoBean bean : parentBean.getLocalVideoBeans()) {
                        bean.isSelected = mAllSelected;
                    }
                }

                mAdapter.notifyDataSetChanged();
                notifyItemChangedNumber();
            }
        }

    }

    /**
     * Counts selected beans across beanList and posts the number with code 1; only the count is
     * sent, not the paths.
     */
    private void notifyItemChangedNumber() {
        int num = 0;
        List<String> list = new LinkedList<>();
        for (LocalVideoParentBean parentBean : beanList) {
            for (LocalVideoBean bean : parentBean.getLocalVideoBeans()) {
                if (bean.isSelected) {
                    list.add(bean.getPath());//存储选择路径
                    num++;
                }
            }
        }
        EventBus.getDefault().post(new AnyEventType("VIDEO_LOCAL_EDIT_MODE", 1, num));
    }
}
