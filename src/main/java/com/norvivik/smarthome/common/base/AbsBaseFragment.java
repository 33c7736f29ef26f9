/*
 * Base for list screens: it builds a RecyclerView inside a SmartRefreshLayout plus an empty-state
 * container, and drives paging through pageNo. Pull-to-refresh resets to page 1; load-more
 * advances the page; both call the subclass's getData. The subclass reports each result through
 * listCallback, which replaces or appends rows, toggles the empty view, and stops both refresh
 * indicators. initData only resets pageNo, so the subclass must trigger the first getData itself.
 */
package com.norvivik.smarthome.common.base;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 分页列表页面的基类：下拉刷新从第 1 页重新取，上拉加载取下一页（每页 pageSize 条）；
 * 子类在 getData 中请求，结果交给 listCallback；没有数据时显示 initEmptyLayout 给出的空白页。
 */
public abstract class AbsBaseFragment<T extends Cell> extends BaseFragment {
    public RecyclerView baseRv;
    public SmartRefreshLayout refreshLayout;
    public FrameLayout emptyLayout;
    public RVBaseAdapter<T> baseAdapter;
    /**
     * 1-based. listCallback reads it to tell a fresh first page from an appended one.
     */
    public int pageNo = 1;
    public int pageSize = 20;

    /** 取第 page 页数据 */
    public abstract void getData(int page, int pageSize);

    /** 空白页，默认没有 */
    public View initEmptyLayout() {
        return null;
    }

    /** 是否允许下拉刷新和上拉加载 */
    public boolean enable() {
        return true;
    }

    /** 子类自己的控件初始化（列表已就绪） */
    public abstract void initView2();

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_abs_base;
    }

    @Override
    public void initView() {
        // The three ids must exist in fragment_abs_base or any subclass override of getLayoutRes.
        baseRv = findView(R.id.base_rv);
        refreshLayout = findView(R.id.refreshLayout);
        emptyLayout = findView(R.id.fl_empty);
        baseRv.setLayoutManager(new LinearLayoutManager(getContext()));
        baseAdapter = new RVBaseAdapter<>();
        baseRv.setAdapter(baseAdapter);
        View empty = initEmptyLayout();
        if (empty != null) {
            emptyLayout.addView(empty);
        }
        // A single enable() switch governs both refresh and load-more.
        refreshLayout.setEnableRefresh(enable());
        refreshLayout.setEnableLoadMore(enable());
        refreshLayout.setOnRefreshListener(layout -> {
            // Resetting before the call makes the next listCallback replace the list rather than
            // append.
            pageNo = 1;
            getData(pageNo, pageSize);
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // The page is incremented before the request, so listCallback sees the new number and
            // appends.
            pageNo++;
            getData(pageNo, pageSize);
        });
        // Runs last, so subclasses can use baseAdapter and refreshLayout.
        initView2();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        pageNo = 1;
    }

    @Override
    public void onClick(View v, int action) {
    }

    /** 第 1 页换成这份数据，之后的页追加，并按有无数据切换空白页 */
    public void listCallback(List<T> list) {
        if (pageNo == 1) {
            // Page 1 always replaces, even with an empty or null list, so a refresh that returns
            // nothing clears stale rows.
            baseAdapter.refreshData(list);
        } else if (list != null && !list.isEmpty()) {
            // Later pages append a copy. An empty later page adds nothing and leaves existing rows
            // visible.
            baseAdapter.addAll(new java.util.ArrayList<>(list));
        }
        // Decided by the adapter's total count, not by this page, so page 3 returning nothing
        // after 40 rows still shows the list.
        boolean empty = baseAdapter.getItemCount() == 0;
        emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        baseRv.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Both are stopped on every callback because either gesture may have started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
