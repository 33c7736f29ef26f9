/*
 * Shows alarm records as a scrolling list that loads one page at a time. init builds the
 * RecyclerView and fetches the first page through loadNextPage. Each scroll to the bottom goes
 * through loadMore to loadNextPage, which uses pageIndex, total and the requesting flag to decide
 * whether to ask the presenter for another page. The presenter answers through showAlarmList or
 * showError, and both clear requesting. showAlarmList appends rows to alarmList, the list the
 * adapter shows, then posts MSG_REFRESH_LIST to handler, which redraws the list. Tapping a row
 * routes to a detail screen carrying that row's bean.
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

import app.alarm.model.AlarmModel;

import com.welbefen.ajjyplusnotice.adapter.PlusAlarmListAdapter;
import com.welbefen.ajjyplusnotice.databinding.ActivityAjjyPlusAjbAlarmListFragmentBinding;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.PlusAlarmListBean;
import com.an.common.bean.PlusAlarmOneBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.HandleUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.Router;
import com.zallelin.libmvpbase.app.fragment.BaseMvpFragment;

import app.alarm.impl.AlarmModelImpl;
import app.alarm.presenter.AlarmPresenter;
import app.alarm.view.PlusAlarmView;

import java.util.ArrayList;
import java.util.List;

public class AjjyPlusAjbAlarmListFragment extends BaseMvpFragment<AlarmModel, PlusAlarmView, AlarmPresenter> implements PlusAlarmView, PlusAlarmListAdapter.AlarmItemClickListener {
    public static final String PARAM1_KEY = "param1";
    public static final String PARAM2_KEY = "param2";
    public ActivityAjjyPlusAjbAlarmListFragmentBinding binding;

    public String firstParam;
    public String secondParam;
    public PlusAlarmListAdapter adapter = null;
    /**
     * The adapter is given this same list instance, so rows appended here appear after
     * notifyDataSetChanged; reassigning the field would disconnect the adapter from new data.
     */
    public List<PlusAlarmOneBean> alarmList = new ArrayList<>();
    /**
     * Number of pages requested so far. It is raised before each request, so the first request
     * asks for page 1.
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
    public AlarmModel createModel() {
        return new AlarmModelImpl();
    }

    @Override
    public AlarmPresenter createPresenter() {
        return new AlarmPresenter();
    }

    @Override
    public PlusAlarmView createView() {
        return this;
    }

    @Override
    public View initRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = ActivityAjjyPlusAjbAlarmListFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void init() {
        presenter.stop();
        initFilters();
        initBanner();
        initTitle();
        // Runs last because it also sends the first page request.
        initRecyclerView();
    }


    private void initTitle() {

    }

    private void initBanner() {

    }

    private void initFilters() {

    }

    public AjjyPlusAjbAlarmListFragment() {
        // Required empty public constructor
    }

    public static AjjyPlusAjbAlarmListFragment newInstance(String param1, String param2) {
        // The two strings travel in the arguments Bundle, which the framework keeps, and onCreate
        // reads them back into firstParam and secondParam.
        AjjyPlusAjbAlarmListFragment fragment = new AjjyPlusAjbAlarmListFragment();
        Bundle args = new Bundle();
        args.putString(PARAM1_KEY, param1);
        args.putString(PARAM2_KEY, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built with the bare constructor has no arguments, and both fields then stay
        // null.
        if (getArguments() != null) {
            firstParam = getArguments().getString(PARAM1_KEY);
            secondParam = getArguments().getString(PARAM2_KEY);
        }
    }

    /**
     * 加载更多数据实现的方法
     */
    public static void loadMore(AjjyPlusAjbAlarmListFragment alarmListFragment) {
        // Static entry point used by the scroll listener; it forwards to the private loadNextPage.
        alarmListFragment.loadNextPage();
    }


    /**
     * 请求报警记录列表数据
     */
    private void requestAlarmList() {
        UserInfoBean userInfo = UserInfoBean.getInstance(getActivity());
        HouseInfoBean houseInfo = HouseInfoBean.getInstance(getActivity());
        // Set before the call so that scroll events arriving while the reply is pending are
        // ignored by loadNextPage.
        requesting = true;
        presenter.queryAlarmList(this, userInfo.getToken(), houseInfo.getCommunityCode(), pageIndex, pageSize, userInfo.getPhone());
    }

    /**
     * 加载更多数据实现的方法
     */
    private void loadNextPage() {
        // onScrolled fires many times while the list sits at its end, and this guard keeps those
        // calls from sending duplicate requests.
        if (requesting) {
            return;
        }
        if (total == -1) {
            //没有发过请求，就发请求
            pageIndex += 1;
            requestAlarmList();
        } else {
            //返回过数据了，就会更新total，只要数据没有加载完
            if (total > pageSize * pageIndex) {
                // Example with pageSize 20 and total 45: after page 1, 45 > 20 so page 2 is
                // requested; after page 2, 45 > 40 so page 3; after page 3, 45 > 60 fails.
                pageIndex += 1;
                requestAlarmList();
            } else {
                // Because onScrolled keeps firing at the bottom, this toast can appear again on
                // later scrolls once every page has loaded.
                PlusMyLogUtils.ToastMsg(getActivity(), "没有更多数据...");
            }
        }
    }


    /**
     * 初始化报警记录列表
     */
    private void initRecyclerView() {
        adapter = new PlusAlarmListAdapter(getActivity(), alarmList);
        adapter.setItemClickListener(this);
        binding.alarmListRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.alarmListRecycler.setAdapter(adapter);
        binding.alarmListRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isScrolledToEnd(recyclerView)) {
                    loadMore(AjjyPlusAjbAlarmListFragment.this);
                }
            }
        });
        // Sends the first request directly, since a list with no rows produces no scroll events to
        // trigger it.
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
        // The visible extent plus the scrolled offset reaching the content range means the bottom
        // is showing, e.g. range 3000, extent 1000, offset 2000 gives true. Content shorter than
        // the view also gives true.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void showLoading() {

    }

    public void dismissLoading() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // Clearing the flag lets a later scroll send another request; pageIndex keeps the value it
        // was raised to.
        requesting = false;
        PlusMyLogUtils.ShowMsg("报警记录失败:" + errorMsg);
    }

    @Override
    public void showAlarmList(PlusAlarmListBean alarmListBean) {
        PlusMyLogUtils.ShowMsg("报警记录成功失败:" + alarmListBean.getTotal());
        // total is always replaced; only a positive total appends rows.
        requesting = false;
        // Example: a reply with total 0 sets total to 0, so the next loadNextPage sees 0 > 20 fail
        // and shows the no-more toast.
        total = alarmListBean.getTotal();
        if (alarmListBean.getTotal() > 0) {
            alarmList.addAll(alarmListBean.getRows());
            // The redraw goes through handler, so notifyDataSetChanged runs on the looper of the
            // thread that built this fragment.
            HandleUtils.sendHandle(handler, MSG_REFRESH_LIST, "");
        }
    }

    //**********回调数据刷新界面的handle*********//
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_REFRESH_LIST) {
                // adapter is set in initRecyclerView, so a refresh message assumes the list has
                // been built.
                adapter.notifyDataSetChanged();
            }
            return false;
        }
    });


    @Override
    public void onItemClick(View view, int position) {
        PlusMyLogUtils.ShowMsg("选择对讲列表：" + position);
        // position indexes alarmList directly because the adapter shows that list in the same
        // order; the bean is passed under the key "alarmDetailData".
        Router.build("notice/AjjyPlusAlarmDetailActivity")
                .with("alarmDetailData", alarmList.get(position))
                .go(getActivity());
    }

}
