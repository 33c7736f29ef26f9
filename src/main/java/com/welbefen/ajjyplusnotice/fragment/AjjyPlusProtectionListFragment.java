/*
 * Shows arm and disarm records as a list that loads one page at a time. init builds the
 * RecyclerView and requests the first page through loadNextPage. Each scroll to the bottom goes
 * through loadMore to loadNextPage, which uses pageIndex, total and requesting to decide whether
 * to ask the presenter for more. The presenter answers through showProtectionList or showError,
 * both of which clear requesting. showProtectionList appends rows to protectionList, the list the
 * adapter shows, and posts MSG_REFRESH_LIST to handler to redraw. Tapping a row opens a detail
 * screen with that row's bean.
 */
package com.welbefen.ajjyplusnotice.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.model.ProtectionModel;

import com.welbefen.ajjyplusnotice.adapter.PlusProtectionListAdapter;
import com.welbefen.ajjyplusnotice.databinding.ActivityAjjyPlusProtectionListFragmentBinding;
import com.an.common.bean.PlusProtectionItemBean;
import com.an.common.bean.PlusProtectionListBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.HandleUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.Router;
import com.zallelin.libmvpbase.app.fragment.BaseMvpFragment;

import app.alarm.impl.ProtectionModelImpl;
import app.alarm.presenter.ProtectionPresenter;
import app.alarm.view.PlusProtectionView;

import java.util.ArrayList;
import java.util.List;

public class AjjyPlusProtectionListFragment extends BaseMvpFragment<ProtectionModel, PlusProtectionView, ProtectionPresenter> implements PlusProtectionView, PlusProtectionListAdapter.ProtectionItemClickListener {
    public static final String PARAM1_KEY = "param1";
    public static final String PARAM2_KEY = "param2";
    public String firstParam;
    public String secondParam;
    public ActivityAjjyPlusProtectionListFragmentBinding binding;
    public PlusProtectionListAdapter adapter = null;
    /**
     * Handed to the adapter as the same instance and only appended to, so reassigning it would
     * leave the adapter on a stale list.
     */
    public List<PlusProtectionItemBean> protectionList = new ArrayList<>();
    /**
     * Pages requested so far; it is raised before each request, so the first request asks for page
     * 1.
     */
    public int pageIndex = 0;
    public int pageSize = 20;
    /**
     * -1 means no response has arrived yet, so loadNextPage sends its
     * request without a limit check.
     */
    public int total = -1;
    // True while a page request is waiting for its reply.
    private volatile boolean requesting = false;
    //列表刷新
    public final int MSG_REFRESH_LIST = 10001;

    @Override
    public ProtectionModel createModel() {
        return new ProtectionModelImpl();
    }

    @Override
    public ProtectionPresenter createPresenter() {
        return new ProtectionPresenter();
    }

    @Override
    public PlusProtectionView createView() {
        return this;
    }


    @Override
    public View initRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = ActivityAjjyPlusProtectionListFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void init() {
        presenter.stop();
        initFilters();
        initBanner();
        initTitle();
        // Runs last because it sends the first page request.
        initRecyclerView();
    }

    private void initTitle() {

    }

    private void initBanner() {

    }

    private void initFilters() {

    }

    public AjjyPlusProtectionListFragment() {
        // Required empty public constructor
    }

    public static AjjyPlusProtectionListFragment newInstance(String param1, String param2) {
        // The two strings go into the arguments Bundle, and onCreate reads them back.
        AjjyPlusProtectionListFragment fragment = new AjjyPlusProtectionListFragment();
        Bundle args = new Bundle();
        args.putString(PARAM1_KEY, param1);
        args.putString(PARAM2_KEY, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the bare constructor there are no arguments, so both fields stay null.
        if (getArguments() != null) {
            firstParam = getArguments().getString(PARAM1_KEY);
            secondParam = getArguments().getString(PARAM2_KEY);
        }
    }

    /**
     * 加载更多数据实现的方法
     */
    public static void loadMore(AjjyPlusProtectionListFragment protectionListFragment) {
        // Static entry point used by the scroll listener; it forwards to the private loadNextPage.
        protectionListFragment.loadNextPage();
    }


    /**
     * 请求撤防布防记录列表数据
     */
    private void requestProtectionList() {
        // The user info is read on every request instead of being cached, and only token and phone
        // are sent with the page numbers.
        UserInfoBean user = UserInfoBean.getInstance(getActivity());
        // Set before the call so scroll events during the wait are ignored by loadNextPage.
        requesting = true;
        presenter.queryProtectionList(this, user.getToken(), pageIndex, pageSize, user.getPhone());
    }

    /**
     * 加载更多数据实现的方法
     */
    private void loadNextPage() {
        // Scrolling at the bottom fires repeatedly, and this guard keeps those calls from sending
        // duplicate requests.
        if (requesting) {
            return;
        }
        if (total == -1) {
            //没有发过请求，就发请求
            pageIndex += 1;
            requestProtectionList();
        } else {
            //返回过数据了，就会更新total，只要数据没有加载完
            if (total > pageSize * pageIndex) {
                // Example with pageSize 20 and total 50: after pages 1 and 2, 50 > 40 so page 3 is
                // sent; after page 3, 50 > 60 fails and the toast is shown.
                pageIndex += 1;
                requestProtectionList();
            } else {
                // Because onScrolled keeps firing at the end, this toast may repeat on later
                // scrolls.
                PlusMyLogUtils.ToastMsg(getActivity(), "没有更多数据...");
            }
        }
    }


    /**
     * 初始化撤防布防记录列表
     */
    private void initRecyclerView() {
        adapter = new PlusProtectionListAdapter(getActivity(), protectionList);
        adapter.setItemClickListener(this);
        binding.plusProtectionListRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.plusProtectionListRecycler.setAdapter(adapter);
        binding.plusProtectionListRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isScrolledToEnd(recyclerView)) {
                    loadMore(AjjyPlusProtectionListFragment.this);
                }
            }
        });
        // Requested directly, because an empty list produces no scroll events to trigger it.
        loadNextPage();

    }


    /**
     * 判断是否滑动到底部的工具方法
     *
     * @param recyclerView recyclerView
     * @return boolean
     */
    public boolean isScrolledToEnd(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        // The extent plus the offset reaching the range means the last content is visible, e.g.
        // 800 + 2200 >= 3000. A list shorter than the view also counts as at the end.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void showError(String errorMsg) {
        // Clearing the flag lets a later scroll try again; pageIndex keeps its raised value.
        requesting = false;
        PlusMyLogUtils.ShowMsg("获取撤防布防列表失败：" + errorMsg);
    }

    @Override
    public void showProtectionList(PlusProtectionListBean protectionListBean) {
        PlusMyLogUtils.ShowMsg("获取撤防布防列表成功：" + protectionListBean.getTotal());
        // total is always replaced; only a positive total appends rows.
        requesting = false;
        // Example: total 0 is stored as 0, so the next loadNextPage sees 0 > 20 fail and shows the
        // no-more toast.
        total = protectionListBean.getTotal();
        if (protectionListBean.getTotal() > 0) {
            protectionList.addAll(protectionListBean.getRows());
            // The redraw is queued on handler, whose looper belongs to the thread that built this
            // fragment.
            HandleUtils.sendHandle(handler, MSG_REFRESH_LIST, "");
        }
    }

    //**********回调数据刷新界面的handle*********//
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_REFRESH_LIST) {
                // Assumes initRecyclerView has already created the adapter.
                adapter.notifyDataSetChanged();
            }
            return false;
        }
    });


    @Override
    public void onItemClick(View view, int position) {
        PlusMyLogUtils.ShowMsg("选择对讲列表：" + position);
        // position indexes protectionList directly because the adapter shows it in the same order;
        // the bean travels under "protectionDetailData".
        Router.build("notice/AjjyPlusProtectionDetailActivity")
                .with("protectionDetailData", protectionList.get(position))
                .go(getActivity());
    }

    @Override
    public void showLoading() {

    }

    public void dismissLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onLoading() {

    }

}
