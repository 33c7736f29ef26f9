/*
 * Shows locally stored pictures grouped into parent beans, lets the user pick some, and deletes
 * the picked files. A JSON list passed in the start intent is parsed into beanList and handed to
 * an outer one-column list, where each row builds its own four-column grid of LocalPictureBean
 * items. Selection lives in each item's isSelected flag: taps and select-all change it, and
 * notifyItemChangedNumber recounts it into the delete label. Deleting collects the selected paths,
 * asks for confirmation and deletes through FileManager. On success it prunes beanList and posts
 * an event carrying the deleted paths.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.RVBaseAdapter;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.common.util.ListUtil;
import com.norvivik.smarthome.common.util.ScreeUtils;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.helper.FileManager;
import com.norvivik.smarthome.helper.FullyGridLayoutManager;
import com.norvivik.smarthome.helper.GridSpacingItemDecoration;
import com.norvivik.smarthome.listbean.LocalPictrueParentBean;
import com.norvivik.smarthome.listbean.LocalPictureBean;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.greenrobot.eventbus.EventBus;

public class LocalPictrueManagerActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public TextView cancel;
    public TextView select_all;

    public RVBaseAdapter<LocalPictrueParentBean> adapter;

    public TextView tip_delete_text;
    /**
     * Holds the last select-all state so each select_all tap flips it; tapping single items never
     * changes it.
     */
    public boolean mAllSelected = false;

    /**
     * Parsed groups that deletion and counting walk; initData also hands this list to the adapter.
     */
    public List<LocalPictrueParentBean> beanList;

    /**
     * The JSON goes under the extra key "iamgeJson", which initData reads back with the same
     * spelling, so both places must change together.
     */
    public static void start(Context context, String imagJson) {
        Intent intent = new Intent(context, LocalPictrueManagerActivity.class);
        intent.putExtra("iamgeJson", imagJson);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_local_picture_manager;
    }

    @Override
    public void initData() {
        // Gson builds the typed list through the TypeToken; adapter must already exist here, so
        // initView, which calls initRecyclerView, has to run before this method.
        String iamgeJson = getIntent().getStringExtra("iamgeJson");
        Gson gson = new Gson();
        List<LocalPictrueParentBean> localPictrueParentBeans = gson.fromJson(iamgeJson, new TypeToken<List<LocalPictrueParentBean>>() {
        }.getType());
        beanList=localPictrueParentBeans;
        adapter.setData(localPictrueParentBeans);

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
            // Deletion starts only when Config.notDoubleChick() returns true; otherwise the tap
            // does nothing.
            if (Config.notDoubleChick()) {
                deleteSelectFile();
            }
        }
    }

    private void initRecyclerView() {

        adapter = new RVBaseAdapter<LocalPictrueParentBean>() {
            @Override
            public void onViewHolderBound(LocalPictrueParentBean data, RVBaseViewHolder holder, int position) {

                // Each bind builds a fresh inner adapter and four-column layout manager for the
                // row's own RecyclerView, so a recycled holder never keeps the previous group's
                // items.
                RecyclerView recyclerView = holder.getView(R.id.recyclerView);

                RVBaseAdapter<LocalPictureBean> item_adapter = new RVBaseAdapter<>();

                FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(holder.getContext(), 4, GridLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(fullyGridLayoutManager);

                // Item decorations accumulate on a RecyclerView, so this check keeps a rebound
                // holder from stacking another 3dp spacing decoration on each bind.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreeUtils.dpToPx(3), false));
                }

                recyclerView.setAdapter(item_adapter);

                item_adapter.setListener(new RVBaseAdapter.OnItemClickListener<LocalPictureBean>() {
                    @Override
                    public void onItemClick(LocalPictureBean bean, RVBaseViewHolder holder, int position) {
                        // The bean is toggled and its image's selected state is set directly,
                        // without notifying the adapter, then the label is recounted across all
                        // groups.
                        bean.isSelected = !bean.isSelected;
                        holder.getImageView(R.id.selected_img).setSelected(bean.isSelected);
                        notifyItemChangedNumber();
                    }

                });

                List<LocalPictureBean> localPictureBeans = data.getLocalPictureBeans();
                for (LocalPictureBean localPictureBean : localPictureBeans) {
                    // Every child bean gets type 1 before the inner adapter receives the list.
                    localPictureBean.type = 1;
                }
                item_adapter.refreshData(localPictureBeans);
            }
        };

        // With one column, each group row spans the full width and holds its own grid.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false));

        recyclerView.setAdapter(adapter);
    }

    private void deleteSelectFile() {
        // The selected paths collected here are captured by the dialog callback and used as the
        // exact list to delete, prune and broadcast.
        int selectedNum = 0;
        final List<String> deleteImage = new LinkedList<>();

        for (LocalPictrueParentBean localPictrueParentBean : beanList) {
            for (LocalPictureBean localPictureBean : localPictrueParentBean.getLocalPictureBeans()) {
                if (localPictureBean.isSelected) {
                    selectedNum++;
                    deleteImage.add(localPictureBean.getPath());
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
                        //通知图片已删除
                        AnyEventType anyEventType = new AnyEventType("NOTIFICATION_LOCAL_PICTRUE_REFRESH", 0, deleteImage);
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
        // Removes each item whose path is in deleteImage, then drops groups left empty; for
        // example deleting a.jpg and b.jpg from groups [a.jpg, c.jpg] and [b.jpg] leaves one group
        // holding c.jpg. Iterator removal lets both lists shrink while they are being walked.
        Iterator<LocalPictrueParentBean> iterator = beanList.iterator();
        while (iterator.hasNext()) {
            LocalPictrueParentBean localPictrueParentBean = iterator.next();
            List<LocalPictureBean> localPictureBeans = localPictrueParentBean.getLocalPictureBeans();
            ListIterator<LocalPictureBean> listIterator = localPictureBeans.listIterator();

            while (listIterator.hasNext()) {
                LocalPictureBean localPictureBean = listIterator.next();
                String name = localPictureBean.getPath();
                if (inList(deleteImage, name)) {
                    listIterator.remove();
                }
            }

            //没有数据了，移除知条路
            localPictrueParentBean.setLocalPictureBeans(localPictureBeans);
            if (ListUtil.isEmpty(localPictureBeans)) {
                iterator.remove();
            }
        }
        // The lists were changed in place, so a full notify redraws the outer list; the count is
        // then redone from the pruned beanList.
        adapter.notifyDataSetChanged();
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
        List<LocalPictrueParentBean> new_beanList = adapter.getData();
        if (ListUtil.isEmpty(new_beanList)) {
            return;
        }

        for (LocalPictrueParentBean localPictrueParentBean : new_beanList) {
            List<LocalPictureBean> localPictureBeans = localPictrueParentBean.getLocalPictureBeans();
            for (LocalPictureBean localPictureBean : localPictureBeans) {
                localPictureBean.isSelected = isSelected;
            }
        }
        notifyItemChangedNumber();
        // Rebinding every row rebuilds each inner grid from the updated flags.
        adapter.notifyDataSetChanged();

    }

    private void notifyItemChangedNumber() {
        // Counts selected items across every group in beanList and puts the count, as a string,
        // into the delete_selected_num format; for example three selected items pass "3".
        int selectedNum = 0;
        final List<String> deleteImage = new LinkedList<>();
        for (LocalPictrueParentBean localPictrueParentBean : beanList) {
            for (LocalPictureBean localPictureBean : localPictrueParentBean.getLocalPictureBeans()) {
                if (localPictureBean.isSelected) {
                    selectedNum++;
                    deleteImage.add(localPictureBean.getPath());
                }
            }
        }
        tip_delete_text.setText(String.format(getString(R.string.delete_selected_num), selectedNum + ""));
    }
}
