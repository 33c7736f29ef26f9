/*
 * Shows locally stored videos grouped into parent beans, lets the user pick some, and deletes the
 * picked files. The screen can open with one video already selected and scrolled into view. The
 * start intent carries the JSON list plus a group index and a video index, each -1 when unused.
 * initData parses the list into beanList, preselects the video and scrolls the outer one-column
 * list to the group; binding that group's row later scrolls its two-column inner grid to the
 * video. Selection, counting and deletion follow each LocalVideoBean's isSelected flag, and a
 * successful delete prunes beanList and posts an event with the deleted paths.
 */
package com.norvivik.smarthome.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.RVBaseAdapter;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.common.util.ListUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.ScreeUtils;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.helper.FileManager;
import com.norvivik.smarthome.helper.FullyGridLayoutManager;
import com.norvivik.smarthome.helper.GridSpacingItemDecoration;
import com.norvivik.smarthome.helper.TopSmoothScroller;
import com.norvivik.smarthome.listbean.LocalVideoBean;
import com.norvivik.smarthome.listbean.LocalVideoParentBean;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.greenrobot.eventbus.EventBus;

public class LocalVideoManagerActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public TextView cancel;
    public TextView select_all;

    public RVBaseAdapter<LocalVideoParentBean> adapter;

    public TextView tip_delete_text;
    /**
     * Holds the last select-all state so each select_all tap flips it; tapping single items never
     * changes it.
     */
    public boolean mAllSelected = false;

    public List<LocalVideoParentBean> beanList;
    /**
     * Index of the group to open at, or -1; compared with the bound row position to choose which
     * row scrolls its inner grid.
     */
    public int groupPosition;
    /**
     * Index of the video inside that group, or -1; reset to -1 once the inner scroll has run.
     */
    public int videoPosition;
    /**
     * Set on the first matching bind and never cleared in this class, so the inner scroll happens
     * at most once per activity instance.
     */
    public boolean isScroll = false;
    /**
     * Outer layout manager, kept in a field so initData can start a smooth scroll on it.
     */
    public FullyGridLayoutManager mManager;
    /**
     * Created with the no-argument constructor when the activity is instantiated, so it posts to
     * that thread's looper, the main thread for an activity.
     */
    public Handler mHandler=new Handler();

    public static void start(Activity activity, String imagJson) {
        // Opening without a target passes -1 for both indexes, which skips preselection and all
        // scrolling.
        start(activity, imagJson,-1,-1);
    }

    public static void start(Activity activity, String imagJson, int groupPosition, int videoPosition) {
        Intent intent = new Intent(activity, LocalVideoManagerActivity.class);
        intent.putExtra("iamgeJson", imagJson);
        intent.putExtra("position", groupPosition);
        intent.putExtra("position2", videoPosition);
        activity.startActivity(intent);
        // Zero animation resources switch off the enter transition; finish does the same for the
        // exit.
        activity.overridePendingTransition(0,0);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0,0);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_local_video_manager;
    }

    @Override
    public void initData() {

        String iamgeJson = getIntent().getStringExtra("iamgeJson");
        // The extras "position" and "position2" are written by start; missing extras fall back to
        // -1.
        groupPosition = getIntent().getIntExtra("position", -1);
        videoPosition = getIntent().getIntExtra("position2", -1);

        Gson gson = new Gson();
        List<LocalVideoParentBean> localVideoParentBeans = gson.fromJson(iamgeJson, new TypeToken<List<LocalVideoParentBean>>() {
        }.getType());
        beanList = localVideoParentBeans;

        // Both indexes must be valid for the parsed list, or get throws IndexOutOfBoundsException;
        // for example group 1 and video 0 mark the first video of the second group selected before
        // the adapter sees the data.
        if (groupPosition != -1 && videoPosition != -1) {
            LocalVideoBean localVideoBean =localVideoParentBeans.get(groupPosition).getLocalVideoBeans().get(videoPosition);
            localVideoBean.isSelected = true;
        }

        adapter.refreshData(beanList);
        // Only the group index is needed to scroll the outer list, so a group given without a
        // video index still scrolls but nothing is selected.
        if (groupPosition != -1) {
            TopSmoothScroller scroller = new TopSmoothScroller(getContext());
            scroller.setTargetPosition(groupPosition);
            mManager.startSmoothScroll(scroller);
        }
        // Recounting here makes the label show the preselected video, for example 1, from the
        // start.
        notifyItemChangedNumber();
    }

    @Override
    public void initView() {
        cancel = findView(R.id.cancel);
        select_all = findView(R.id.select_all);
        tip_delete_text = findView(R.id.tip_delete_text);

        recyclerView = findView(R.id.recyclerView);
        cancel.setOnClickListener(this);
        select_all.setOnClickListener(this);
        tip_delete_text.setOnClickListener(this);
        initRecyclerView();
    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean isShowLoading() {
        return true;
    }

    @Override
    public void onClick(View view, int resId) {
        if (resId == R.id.cancel) {
            finish();
        } else if (resId == R.id.select_all) {
            selectAll(!mAllSelected);
        } else if (resId == R.id.tip_delete_text) {
            if (Config.notDoubleChick()) {
                deleteSelectFile();
            }
        }
    }

    private void initRecyclerView() {

        adapter = new RVBaseAdapter<LocalVideoParentBean>() {
            @Override
            public void onViewHolderBound(LocalVideoParentBean data, RVBaseViewHolder holder, int position) {

                RecyclerView recyclerView = holder.getView(R.id.recyclerView);

                RVBaseAdapter<LocalVideoBean> item_adapter = new RVBaseAdapter<>();

                // Each bind builds a fresh inner adapter and two-column layout manager, so a
                // recycled holder never keeps the previous group's items.
                FullyGridLayoutManager fullyGridLayoutManager= new FullyGridLayoutManager(holder.getContext(), 2, GridLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(fullyGridLayoutManager);

                // Item decorations accumulate on a RecyclerView, so this check keeps a rebound
                // holder from stacking another 10dp spacing decoration.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreeUtils.dpToPx(10), false));
                }

                recyclerView.setAdapter(item_adapter);

                item_adapter.setListener(new RVBaseAdapter.OnItemClickListener<LocalVideoBean>() {
                    @Override
                    public void onItemClick(LocalVideoBean bean, RVBaseViewHolder holder, int position) {
                        // The bean is toggled and its image's selected state is set directly,
                        // without notifying the adapter, then the label is recounted across all
                        // groups.
                        bean.isSelected = !bean.isSelected;
                        holder.getImageView(R.id.selected_img).setSelected(bean.isSelected);
                        notifyItemChangedNumber();
                    }

                });

                List<LocalVideoBean> localVideoBeans = data.getLocalVideoBeans();
                for (LocalVideoBean localVideoBean : localVideoBeans) {
                    // Every child bean gets type 1 before the inner adapter receives the list.
                    localVideoBean.type = 1;
                }
                item_adapter.refreshData(localVideoBeans);

                // Only the holder for group `groupPosition` scrolls its inner grid, and only once:
                // isScroll blocks rebinds of that group. Here `position` is the bound row, and the
                // activity field is reached through LocalVideoManagerActivity.this.
                if (videoPosition!=-1&&LocalVideoManagerActivity.this.groupPosition == position && !isScroll) {
                    isScroll = true;
                    // The scroll runs 200 ms after the bind, on mHandler, and targets the inner
                    // layout manager and holder captured from this bind.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Logger.d("Logger", "LocalVideoManagerActivity_log:onViewHolderBound: 滚动："+LocalVideoManagerActivity.this.groupPosition+","+LocalVideoManagerActivity.this.videoPosition);
                            TopSmoothScroller scroller = new TopSmoothScroller(holder.getContext());
                            scroller.setTargetPosition(LocalVideoManagerActivity.this.videoPosition);
                            fullyGridLayoutManager.startSmoothScroll(scroller);
                            // Clearing videoPosition makes the first condition false for every
                            // later bind as well.
                            videoPosition=-1;
                        }
                    },200);
                }
            }
        };

        // One column, so each group row spans the full width; TopSmoothScroller positions in
        // initData index these rows.
        mManager = new FullyGridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mManager);

        recyclerView.setAdapter(adapter);
    }

    private void deleteSelectFile() {
        // The selected paths collected here are captured by the dialog callback and used as the
        // exact list to delete, prune and broadcast.
        int selectedNum = 0;
        final List<String> deleteImage = new LinkedList<>();

        for (LocalVideoParentBean localVideoParentBean : beanList) {
            for (LocalVideoBean localVideoBean : localVideoParentBean.getLocalVideoBeans()) {
                if (localVideoBean.isSelected) {
                    selectedNum++;
                    deleteImage.add(localVideoBean.getPath());
                }
            }
        }
        // With nothing selected the user only gets a toast and no dialog appears.
        if (selectedNum <= 0) {
            ToaskUtil.show(getContext(), R.string.tip_selecet_delete_please);
            return;
        }

        showDialog("", "是否删除选择?", new OnDialogClickListener() {
            @Override
            public void onConfirm(DialogInterface dialog) {
                showLoading();
                // The callback hides the loading view in both outcomes; only a true result prunes
                // the list and posts the event, so after a failed delete the selection stays as it
                // was.
                FileManager.getInstance().delete(deleteImage, result -> {
                    hideLoading();
                    if (result) {
                        ToaskUtil.show(getContext(), R.string.successfully_delete);
                        refreshData(deleteImage);
                        //通知视频已删除
                        AnyEventType anyEventType = new AnyEventType("NOTIFICATION_LOCAL_VIDEO_REFRESH", 0, deleteImage);
                        EventBus.getDefault().post(anyEventType);
                    }
                });
            }

            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });

    }

    private void refreshData(final List<String> deleteImage) {
        // Removes each video whose path is in deleteImage, then drops groups left empty; for
        // example deleting v1.mp4 from groups [v1.mp4, v2.mp4] and [v1.mp4] leaves one group
        // holding v2.mp4. Iterator removal lets both lists shrink while being walked.
        Iterator<LocalVideoParentBean> iterator = beanList.iterator();
        while (iterator.hasNext()) {
            LocalVideoParentBean localVideoParentBean = iterator.next();
            List<LocalVideoBean> localVideoBeans = localVideoParentBean.getLocalVideoBeans();
            ListIterator<LocalVideoBean> listIterator = localVideoBeans.listIterator();

            while (listIterator.hasNext()) {
                LocalVideoBean localVideoBean = listIterator.next();
                String name = localVideoBean.getPath();
                if (inList(deleteImage, name)) {
                    listIterator.remove();
                }
            }

            //没有数据了，移除知条路
            localVideoParentBean.setLocalVideoBeans(localVideoBeans);
            if (ListUtil.isEmpty(localVideoBeans)) {
                iterator.remove();
            }
        }
        // The pruned beanList is handed to the adapter again, then the label is recounted from it.
        adapter.refreshData(beanList);
        notifyItemChangedNumber();
    }

    /**
     * Linear scan with exact String equality, so a path must match character for character to
     * count as deleted.
     */
    private boolean inList(List<String> deleteImage, String name) {
        for (String image : deleteImage) {
            if (name.equals(image)) {
                return true;
            }
        }
        return false;
    }

    private void selectAll(boolean isSelected) {
        // The flag is stored before the empty check, so a tap on an empty list still flips it.
        mAllSelected = isSelected;
        List<LocalVideoParentBean> new_beanList = adapter.getData();
        if (ListUtil.isEmpty(new_beanList)) {
            return;
        }

        for (LocalVideoParentBean localVideoParentBean : new_beanList) {
            List<LocalVideoBean> localVideoBeans = localVideoParentBean.getLocalVideoBeans();
            for (LocalVideoBean localVideoBean : localVideoBeans) {
                localVideoBean.isSelected = isSelected;
            }
        }
        notifyItemChangedNumber();
        // Rebinding every row rebuilds each inner grid from the updated flags.
        adapter.notifyDataSetChanged();

    }

    private void notifyItemChangedNumber() {
        // Counts selected videos across every group in beanList and puts the count, as a string,
        // into the delete_selected_num format; for example two selected videos pass "2".
        int selectedNum = 0;
        final List<String> deleteImage = new LinkedList<>();
        for (LocalVideoParentBean localVideoParentBean : beanList) {
            for (LocalVideoBean localVideoBean : localVideoParentBean.getLocalVideoBeans()) {
                if (localVideoBean.isSelected) {
                    selectedNum++;
                    deleteImage.add(localVideoBean.getPath());
                }
            }
        }
        tip_delete_text.setText(String.format(getString(R.string.delete_selected_num), selectedNum + ""));
    }
}
