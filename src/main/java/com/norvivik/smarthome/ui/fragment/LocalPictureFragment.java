/*
 * Shows the image files of a per-user folder as day-grouped sections and lets the user preview,
 * multi-select and delete them. initData runs getList on an io thread, which fills the shared
 * datas map through saveMap, keyed by each file's modification day. That map becomes a
 * newest-first list of parent beans, stored in beanList and given to the outer adapter on the main
 * thread. Each outer row binds its own four-column grid, whose tap and long-press handlers drive
 * edit mode, selection and preview. initView must run before initData, and the selection, delete
 * and event-removal methods iterate beanList, which is set only once loading ends.
 */
package com.norvivik.smarthome.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseFragment;
import com.norvivik.smarthome.common.base.RVBaseAdapter;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.common.util.FileUtils;
import com.norvivik.smarthome.common.util.ListUtil;
import com.norvivik.smarthome.common.util.ScreeUtils;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.TimeUtil;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.helper.FileManager;
import com.norvivik.smarthome.helper.FullyGridLayoutManager;
import com.norvivik.smarthome.helper.GridSpacingItemDecoration;
import com.norvivik.smarthome.listbean.LocalPictrueParentBean;
import com.norvivik.smarthome.listbean.LocalPictureBean;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.ui.activity.ImagePreviewActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LocalPictureFragment extends BaseFragment{

    /**
     * Outer vertical list; each row is one day section holding its own picture grid.
     */
    public RecyclerView imageRecyclerView;
    public RVBaseAdapter<LocalPictrueParentBean> mAdapter;
    /**
     * Day string to the pictures modified on that day, created in initView and filled by saveMap
     * during a load.
     */
    public Map<String,List<LocalPictureBean>> datas;
    /**
     * Day sections in display order; set by initData and edited in place when pictures are deleted
     * or removed by event.
     */
    public List<LocalPictrueParentBean> beanList;
    /**
     * Attaches an empty arguments bundle so the fragment always has a non-null arguments object.
     */
    public static Fragment getInstance(){
        Fragment fragment = new LocalPictureFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Set to true once initData's subscriber finishes, whether the load succeeded or failed.
     */
    public boolean loaded = false;
    /**
     * True while the user is selecting pictures; taps then toggle selection instead of opening the
     * preview.
     */
    public boolean isEditMode = false;
    /**
     * Tracks the select-all toggle in setMode, so successive mode-1 calls alternate between
     * selecting and clearing every picture.
     */
    public boolean mAllSelected = false;
    /**
     * Runs on the io thread from initData; the folder path comes from Config.PictureSavePath
     * formatted with the stored "useName" preference, defaulting to an empty name.
     */
    private Map<String,List<LocalPictureBean>> getList(){
        String  uname =  SharedPreUtil.getString(getContext(),"useName","");
        String rootPath = String.format(Config.PictureSavePath,uname);

        File file = new File(rootPath);
        // A missing folder is created, and this load returns the empty map.
        if (!file.exists()){
            file.mkdirs();
            return datas;
        }

        // listFiles returns null when the path is not a readable directory, so that case also
        // yields the map unchanged.
        File[] files = file.listFiles();
        if (files == null) return datas;

        for (File picture : files) {
            // Subfolders are skipped and only files that FileUtils.isImageFile accepts become
            // entries.
            if (picture.isFile()) {
                if (FileUtils.isImageFile(picture.getAbsolutePath())) {
                LocalPictureBean item = new LocalPictureBean();
                item.setName(picture.getName());
                item.setPath(picture.getAbsolutePath());
                // Size is the file length in bytes and createTime is the last-modified time in
                // milliseconds, which saveMap uses for grouping.
                item.setSize(picture.length());
                item.setCreateTime(picture.lastModified());
                saveMap(item);
                }
            }
        }

        return datas;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_local_video_layout;
    }

    @Override
    public void initView() {
        // The check stops a second registration if initView runs again; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        datas = new HashMap<>();
        mAdapter = new RVBaseAdapter<LocalPictrueParentBean>(){
            @Override
            public void onViewHolderBound(LocalPictrueParentBean data, RVBaseViewHolder holder, int position) {
                RecyclerView recyclerView = holder.getView(R.id.recyclerView);
                // A fresh inner adapter is built on every bind, so a recycled row shows only the
                // current section's pictures.
                RVBaseAdapter<LocalPictureBean> mAdapter = new RVBaseAdapter<LocalPictureBean>();
                recyclerView.setLayoutManager(new FullyGridLayoutManager(holder.getContext(),4,GridLayoutManager.VERTICAL,false));
                // Rows are rebound when recycled; adding the decoration only when none exists
                // keeps the spacing from stacking on each bind.
                if (recyclerView.getItemDecorationCount() == 0)
                    recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreeUtils.dpToPx(3),false));
                recyclerView.setAdapter(mAdapter);
                mAdapter.setListener(new OnItemClickListener<LocalPictureBean>() {
                    @Override
                    public void onItemClick(LocalPictureBean data, RVBaseViewHolder holder, int position) {
                        if (!isEditMode) {
                            // The preview receives every picture across all sections, flattened in
                            // display order, plus the start index found below.
                            ArrayList<String> paths = getPaths();
                            int index = 0;
                            // The loop looks for the tapped picture's position; index stays 0 if
                            // no entry matches, so the preview opens at the first picture.
                            for (int i = 0; i < paths.size(); i++) {
                                if (paths.get(i) == data.getPath()) {
                                    index = i;
                                    break;
                                }
                            }
                            ImagePreviewActivity.start(holder.getContext(), paths, index);
                        } else {
                            // Only the tapped cell's image is updated directly, then the new
                            // selection count is broadcast.
                            data.isSelected = !data.isSelected;
                            holder.getImageView(R.id.selected_img).setSelected(data.isSelected);
                            notifyItemChangedNumber();
                        }
                    }

                    @Override
                    public void onItemLongClick(LocalPictureBean data, RVBaseViewHolder holder, int position) {
                        // A long press while already in edit mode does nothing; otherwise it
                        // enters edit mode with the pressed picture preselected.
                        if (isEditMode) return;
                        // 进入编辑模式
                        isEditMode = true;
                        for (LocalPictrueParentBean bean : LocalPictureFragment.this.mAdapter.getData()) {
                            for (LocalPictureBean item : bean.getLocalPictureBeans()) {
                                // Matches by object identity, so only the exact pressed bean is
                                // selected and every other bean keeps its earlier flag.
                                if (item == data){
                                    item.isSelected = true;
                                }
                                // 0 正常模式  1 编辑模式
                                item.type = 1;
                            }
                        }
                        LocalPictureFragment.this.mAdapter.notifyDataSetChanged();
                        // Code 0 announces that edit mode started; notifyItemChangedNumber then
                        // sends code 1 with the count.
                        EventBus.getDefault().post(new AnyEventType("PICTURE_LOCAL_EDIT_MODE", 0,0));
                        notifyItemChangedNumber();
                    }
                });
                mAdapter.refreshData(data.getLocalPictureBeans());
            }
        };
        imageRecyclerView = findView(R.id.videoRecyclerView);
        imageRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        imageRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v, int type) {

    }

    /**
     * 获取所有图像的数据(给预览调用)
     */
    private ArrayList<String> getPaths() {
        // Walks sections and their pictures in the adapter's order, so a path's position here
        // equals its visual position.
        ArrayList<String> paths = new ArrayList<>();
        List<LocalPictrueParentBean> data = mAdapter.getData();
        for (LocalPictrueParentBean bean : data) {
            for (LocalPictureBean item : bean.getLocalPictureBeans()) {
                paths.add(item.getPath());
            }
        }
        return paths;
    }

    /**
     * 保存图片列表，以日期区分
     * @param item
     */
    private void saveMap(LocalPictureBean item){
        // Grouping key is the modification time formatted as "yyyy-MM-dd"; two files modified on
        // the same day share one key and list, in listing order.
        String vtime = TimeUtil.getTargetString(item.getCreateTime(),"yyyy-MM-dd");
        List<LocalPictureBean> itemList = datas.get(vtime);
        // The first picture for a day creates its list; later ones append to it.
        if (itemList==null) itemList = new LinkedList<>();
        itemList.add(item);
        datas.put(vtime,itemList);
    }

    /**
     * Deletes the selected picture
     */
    public void deleteSelectFile() {
        // Counts and collects paths of selected pictures in beanList, so it needs a finished load.
        int selected = 0;
        final List<String> deleteImage = new LinkedList<>();
        for (LocalPictrueParentBean parent : beanList) {
            for (LocalPictureBean bean : parent.getLocalPictureBeans()) {
                if (bean.isSelected) {
                    selected ++;
                    deleteImage.add(bean.getPath());
                }
            }
        }

        // With nothing selected a toast is shown and no dialog opens.
        if (selected <= 0) {
            ToaskUtil.show(getContext(),R.string.tip_selecet_delete_please);
            return;
        }

        showDialog("", "是否删除选择?", new OnDialogClickListener() {
            @Override
            public void onConfirm(DialogInterface dialog) {
                showLoading();
              // Deletion is delegated to FileManager with the collected paths; the callback hides
              // the loader and, only on success, drops the selected beans from memory.
              FileManager.getInstance().delete(deleteImage, success -> {
                      hideLoading();
                      if (success) {
                          ToaskUtil.show(getContext(), R.string.successfully_delete);
                          refreshData();
                      }
              });
            }

            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
    }

    public List<LocalPictrueParentBean> getBeanList() {
        return beanList;
    }

    public Map<String, List<LocalPictureBean>> getDatas() {
        return datas;
    }

    /**
     * 刷新下数据
     */
    private void refreshData() {
        // Removes selected pictures from each section through their iterators, which avoids
        // modifying the lists during for-each loops, then drops sections left empty.
        for (Iterator<LocalPictrueParentBean> iterator = beanList.iterator(); iterator.hasNext();) {
            LocalPictrueParentBean bean = iterator.next();
            List<LocalPictureBean> beans = bean.getLocalPictureBeans();
            for (Iterator<LocalPictureBean> childIterator = beans.iterator(); childIterator.hasNext();) {
                LocalPictureBean child = childIterator.next();
                if (child.isSelected) {
                    childIterator.remove();
                }
            }
            bean.setLocalPictureBeans(beans);
            if (ListUtil.isEmpty(beans)) iterator.remove();
        }
        mAdapter.notifyDataSetChanged();
        // After removal no selected beans remain, so the broadcast count is normally 0.
        notifyItemChangedNumber();
    }

    /**
     * Update the quantity of selected
     */
    private void notifyItemChangedNumber() {
        // Recounts selected pictures across all sections and posts the total with code 1; the
        // collected paths are not sent.
        int selected = 0;
        List<String> selectImage = new LinkedList<>();
        for (LocalPictrueParentBean parent : beanList) {
            for (LocalPictureBean bean : parent.getLocalPictureBeans()) {
                if (bean.isSelected) {
                    selected ++;
                    selectImage.add(bean.getPath());
                }
            }
        }

        EventBus.getDefault().post(new AnyEventType("PICTURE_LOCAL_EDIT_MODE", 1,selected));
    }

    /**
     * Mode 0 leaves edit mode, clearing every selection and resetting each item to type 0; mode 1
     * toggles select-all, but only in edit mode with data present. Any other value is ignored.
     */
    public void setMode(int mode) {

        if (mode == 0) {
            // Leaving edit mode does not post a new selection count.
            if (isEditMode) {
                isEditMode = false;
                mAllSelected = false;
                for (LocalPictrueParentBean bean : mAdapter.getData()) {
                    for (LocalPictureBean item : bean.getLocalPictureBeans()) {
                        item.isSelected = false;
                        item.type = 0;
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

        } else if (mode == 1) {
            if (!isEditMode) return;
            List<LocalPictrueParentBean> data = mAdapter.getData();
            if (ListUtil.isEmpty(data)) return;
            // Example: starting from false, the first mode-1 call selects every picture and the
            // second clears them all, regardless of taps made in between.
            mAllSelected = !mAllSelected;
            for (LocalPictrueParentBean bean : data) {
                for (LocalPictureBean item : bean.getLocalPictureBeans()) {
                    item.isSelected = mAllSelected;
                }
            }
            mAdapter.notifyDataSetChanged();
            notifyItemChangedNumber();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void initData() {
        // The scan runs on an io thread, sorting and grouping stay there, and only the final list
        // is delivered on the main thread.
        Observable.create(new ObservableOnSubscribe<Map<String,List<LocalPictureBean>>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String,List<LocalPictureBean>>> data) throws Exception {
                data.onNext(getList());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<Map<String,List<LocalPictureBean>>, List<LocalPictrueParentBean>>() {
                    @Override
                    public List<LocalPictrueParentBean> apply(Map<String, List<LocalPictureBean>> data) throws Exception {
                        List<LocalPictrueParentBean> list = new LinkedList<>();
                        Set<String> sets = data.keySet();
                        // Keys are copied into an array so they can be sorted.
                        String[] keys = new String[sets.size()];
                        int index = 0;
                        for (String key : sets) {
                            keys[index] = key;
                            index++;
                        }

                        // Because "yyyy-MM-dd" is fixed width and zero padded, string order equals
                        // day order, so walking the sorted keys backwards gives newest day first.
                        Arrays.sort(keys);
                        // newest date first
                        for (int i=keys.length-1;i>=0;i--){
                            List<LocalPictureBean> itemList =  data.get(keys[i]);
                            // Each day's pictures are ordered by LocalPictureBean's own natural
                            // ordering.
                            Collections.sort(itemList);
                            list.add(new LocalPictrueParentBean(keys[i],itemList));
                        }
                        return list;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<LocalPictrueParentBean>>() {
                    @Override
                    public void accept(List<LocalPictrueParentBean> list) throws Exception {
                        loaded = true;
                        beanList = list;
                        // beanList and the adapter's data are set together, so later in-place
                        // edits of beanList are followed by adapter notifications.
                        mAdapter.setData(beanList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure beanList becomes empty so later loops over it still run,
                        // while the adapter is left without new data.
                        loaded = true;
                        beanList = new LinkedList<>();
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Handles "NOTIFICATION_LOCAL_PICTRUE_REFRESH" events, whose obj is treated as a list of file
     * paths to drop from the display; other commands are ignored.
     */
    @Subscribe
    public void getLocalData(AnyEventType type) {
        if (type==null) return;
        if ("NOTIFICATION_LOCAL_PICTRUE_REFRESH".equals(type.getCmd())) {
            refreshData2((List<String>)type.getObj());
        }
    }

    /**
     * 刷新下数据
     */
    private void refreshData2(List<String> list) {
        // Same in-place removal as refreshData, but it matches by path instead of by selection and
        // does not rebroadcast the count.
        for (Iterator<LocalPictrueParentBean> iterator = beanList.iterator(); iterator.hasNext();) {
            LocalPictrueParentBean bean = iterator.next();
            List<LocalPictureBean> beans = bean.getLocalPictureBeans();

            for (Iterator<LocalPictureBean> childIterator = beans.iterator(); childIterator.hasNext();) {
                LocalPictureBean child = childIterator.next();
                if (inList(list,child.getPath())) childIterator.remove();
            }
            bean.setLocalPictureBeans(beans);
            if (ListUtil.isEmpty(beans)) iterator.remove();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Linear scan comparing with equals, so each picture costs one pass over the removed paths;
     * null entries in the list never match.
     */
    private boolean inList(List<String> list, String path) {
        for (String s : list) {
            if (path.equals(s)) return true;
        }
        return false;
    }
}
