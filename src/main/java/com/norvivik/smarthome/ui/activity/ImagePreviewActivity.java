/*
 * Shows a horizontal, swipeable pager of images whose paths arrive through the launching intent,
 * with a title of the form current number over total. start packs the path list and a zero-based
 * starting index into the intent. initView must run before initData, because initData fills the
 * adapter that initRecyclerView creates. initData reads the extras, wraps each path in a
 * PreviewImageBean, loads the pager and jumps to the start page. Tapping an image or the back icon
 * closes the screen.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.RVBaseAdapter;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.common.util.ListUtil;
import com.norvivik.smarthome.listbean.PreviewImageBean;
import com.norvivik.smarthome.ui.widgets.PhotoView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ImagePreviewActivity extends BaseActivity {

    public ImageView backIamge;
    public TextView title;
    public ViewPager2 imageRecycler;
    public RVBaseAdapter<PreviewImageBean> adapter;

    public ArrayList<String> paths;
    public int position;

    private void initRecyclerView() {
        adapter = new RVBaseAdapter<PreviewImageBean>() {
            @Override
            public void onViewHolderBound(PreviewImageBean bean, RVBaseViewHolder holder, int holderPosition) {
                // Binding only wires a tap on the page's PhotoView to close the activity, so a
                // single tap anywhere on an image dismisses the preview.
                PhotoView iamge = ((PhotoView) holder.getView(R.id.iamge));
                iamge.setOnViewTapListener((view, x, y) -> finish());
            }
        };
        imageRecycler.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        imageRecycler.setAdapter(adapter);
        imageRecycler.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Page indices are zero-based, so selecting the third of five images passes "3"
                // and "5" as the two format arguments.
                String num = position + 1 + "";
                ImagePreviewActivity.this.title.setText(String.format(getString(R.string.image_preview_title_number), num, paths.size() + ""));
            }
        });
    }

    /**
     * The list goes in as a serializable ArrayList extra under "paths", and position is the
     * zero-based index of the page to open first.
     */
    public static void start(Context c, ArrayList<String> paths, int position) {
        Intent intent = new Intent(c, ImagePreviewActivity.class);
        intent.putExtra("paths", paths);
        intent.putExtra("position", position);
        c.startActivity(intent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_image_preview_layout;
    }

    @Override
    public void initData() {
        paths = getIntent().getStringArrayListExtra("paths");
        // Defaults to the first page when the caller gave no position.
        position = getIntent().getIntExtra("position", 0);
        // When ListUtil reports the list empty, the activity closes before the adapter, title or
        // pager are touched.
        if (ListUtil.isEmpty(paths)) {
            finish();
            return;
        }
        List<PreviewImageBean> list = new LinkedList<>();
        for (String path : paths) {
            list.add(new PreviewImageBean(path));
        }
        adapter.refreshData(list);
        // The title is set here as well as in the page callback, so it shows the starting page's
        // number, e.g. position 0 of 4 gives "1" and "4".
        String num = position + 1 + "";
        title.setText(String.format(getString(R.string.image_preview_title_number), num, paths.size() + ""));
        // This runs after refreshData so the target page already exists in the adapter.
        imageRecycler.setCurrentItem(position);
    }

    @Override
    public void initListener() {
        backIamge.setOnClickListener(this);
    }

    @Override
    public void initView() {
        backIamge = findView(R.id.backIamge);
        title = findView(R.id.title);
        imageRecycler = findView(R.id.viewpager);
        initRecyclerView();
    }

    @Override
    public void onClick(View v, int id) {
        // Only the back icon's id is handled; clicks on any other view do nothing.
        if (id == R.id.backIamge) {
            finish();
        }
    }
}
