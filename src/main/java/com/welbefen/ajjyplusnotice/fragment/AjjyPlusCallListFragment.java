/*
 * Shows the intercom call history as a list that loads one page at a time, and also handles
 * marking records read and deleting them all. init caches the user and house info, then builds the
 * RecyclerView and requests the first page. Scrolling to the bottom calls loadNextPage, which uses
 * pageIndex, total and requesting to decide whether another page is due. The presenter replies
 * through showCallHistory or showError. showCallHistory appends to callList and posts a refresh
 * message to handler. The delete dialog calls deleteAllCalls, whose result arrives in
 * showDeleteSuccess, which closes the host activity, or in showDeleteError.
 */
package com.welbefen.ajjyplusnotice.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.model.CallHistoryModel;

import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplusnotice.adapter.PlusCallListAdapter;
import com.welbefen.ajjyplusnotice.databinding.ActivityAjjyPlusCallListFragmentBinding;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.PlusCallHistoryBean;
import com.an.common.bean.PlusCallHistoryListBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.HandleUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.an.common.utils.PlusUpdateUtils;
import com.chenenyu.router.Router;
import com.zallelin.libmvpbase.app.fragment.BaseMvpFragment;

import app.alarm.impl.CallHistoryModelImpl;
import app.alarm.presenter.CallHistoryPresenter;
import app.alarm.view.PlusCallHistoryView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AjjyPlusCallListFragment extends BaseMvpFragment<CallHistoryModel, PlusCallHistoryView, CallHistoryPresenter> implements PlusCallHistoryView, PlusCallListAdapter.CallItemListener {
    public static final String PARAM1_KEY = "param1";
    public static final String PARAM2_KEY = "param2";
    public ActivityAjjyPlusCallListFragmentBinding binding;

    public String firstParam;
    public String secondParam;
    public PlusCallListAdapter adapter = null;
    /**
     * Shared with the adapter as the same instance; rows are only appended, so reassigning it
     * would leave the adapter showing an old list.
     */
    public List<PlusCallHistoryBean> callList = new ArrayList<>();
    /**
     * Filled in init and read by every presenter call; deleteAllCalls fetches it again if init has
     * not run yet.
     */
    public HouseInfoBean houseInfo = null;
    public UserInfoBean userInfo = null;
    /**
     * Pages requested so far; it is raised before each request, so the first request asks for page
     * 1.
     */
    public int pageIndex = 0;
    public int pageSize = 20;
    /**
     * -1 means no response has arrived yet. Until then loadNextPage requests the next page.
     */
    public int total = -1;
    // True while a page request is waiting for its reply.
    private volatile boolean requesting = false;
    //列表刷新
    public final int MSG_REFRESH_LIST = 10001;


    @Override
    public CallHistoryModel createModel() {
        return new CallHistoryModelImpl();
    }

    @Override
    public CallHistoryPresenter createPresenter() {
        return new CallHistoryPresenter();
    }

    @Override
    public PlusCallHistoryView createView() {
        return this;
    }

    @Override
    public View initRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = ActivityAjjyPlusCallListFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void init() {
        // Must come before initRecyclerView, because the first page request and the mark-read call
        // both read these fields.
        userInfo = UserInfoBean.getInstance(getActivity());
        houseInfo = HouseInfoBean.getInstance(getActivity());
        presenter.stop();
        initFilters();
        initBanner();
        initTitle();
        // Runs last because it sends the first page request and may send the mark-read request.
        initRecyclerView();
    }


    private void initTitle() {

    }

    private void initBanner() {

    }

    private void initFilters() {

    }

    public AjjyPlusCallListFragment() {
        // Required empty public constructor
    }

    public static AjjyPlusCallListFragment newInstance(String param1, String param2) {
        // Arguments go through the Bundle so onCreate can read them back into firstParam and
        // secondParam.
        AjjyPlusCallListFragment fragment = new AjjyPlusCallListFragment();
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
    public static void loadMore(AjjyPlusCallListFragment callListFragment) {
        // Static entry point used by the scroll listener; it forwards to the private loadNextPage.
        callListFragment.loadNextPage();
    }


    /**
     * 请求对讲记录列表数据
     */
    private void requestCallList() {
        // Set before the call so scroll events during the wait are turned away by loadNextPage.
        requesting = true;
        // The page is scoped by community code and room code as well as the user's token and
        // phone.
        presenter.queryCallHistory(this, userInfo.getToken(), houseInfo.getCommunityCode(), houseInfo.getRoomCode(),
                pageIndex, pageSize, userInfo.getPhone());
    }

    /**
     * 加载更多数据实现的方法
     */
    private void loadNextPage() {
        // onScrolled fires repeatedly at the bottom, and this guard stops those calls from sending
        // a second request before the first returns.
        if (requesting) {
            return;
        }
        if (total == -1) {
            //没有发过请求，就发请求
            pageIndex += 1;
            requestCallList();
        } else {
            //返回过数据了，就会更新total，只要数据没有加载完
            if (total > pageSize * pageIndex) {
                // Example with pageSize 20 and total 35: after page 1, 35 > 20 so page 2 is sent;
                // after page 2, 35 > 40 fails and the method returns without a message.
                pageIndex += 1;
                requestCallList();
            }
        }
    }


    /**
     * 初始化对讲记录列表
     */
    private void initRecyclerView() {
        adapter = new PlusCallListAdapter(getActivity(), callList);
        adapter.setItemListener(this);
        binding.callListRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.callListRecycler.setAdapter(adapter);
        binding.callListRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Logs both scroll deltas on every onScrolled event.
                PlusMyLogUtils.ShowMsg("滑动位置:" + dx);
                PlusMyLogUtils.ShowMsg("滑动位置:" + dy);
                if (isScrolledToEnd(recyclerView)) {
                    loadMore(AjjyPlusCallListFragment.this);
                }

            }
        });
        // Requested directly, since an empty list produces no scroll events to start loading.
        loadNextPage();
        // The static flag is cleared before the request is sent, so this fragment does not send
        // the mark-read call again even if it fails; showReadMarked only logs the reply.
        if (PlusUpdateUtils.plusNewCall) {
            PlusUpdateUtils.plusNewCall = false;
            PlusMyLogUtils.ShowMsg("更新标记云对讲记录已读");
            presenter.markCallHistoryRead(this, userInfo.getToken(), houseInfo.getCommunityCode(), userInfo.getPhone());
        }
    }


    /**
     * 判断是否滑动到底部的工具方法
     *
     * @param recyclerView recyclerView
     * @return boolean
     */
    private boolean isScrolledToEnd(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        // The visible extent plus the offset reaching the range means the bottom is in view, e.g.
        // 1000 + 2000 >= 3000. A list shorter than the screen also counts as at the end.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 删除云对讲的处理
     */
    @Override
    public void showDeleteSuccess(String result) {
        PlusMyLogUtils.ShowMsg("云对讲删除成功..." + result);
        PlusMyLogUtils.ToastMsg(getActivity(), "云对讲删除成功...");
        // requireNonNull throws if the fragment is no longer attached when the reply arrives;
        // otherwise the host activity is closed after the delete.
        Objects.requireNonNull(getActivity()).finish();
    }


    @Override
    public void showDeleteError(String msg) {
        PlusMyLogUtils.ShowMsg("云对讲删除失败：" + msg);
        PlusMyLogUtils.ToastMsg(getActivity(), msg);
    }

    @Override
    public void showReadMarked(String msg) {
        PlusMyLogUtils.ShowMsg("云对讲记录读取成功成功...");
    }

    @Override
    public void showError(String msg) {
        // Clearing the flag lets a later scroll send another request; pageIndex keeps its raised
        // value.
        requesting = false;
        PlusMyLogUtils.ShowMsg("云对讲记录失败：" + msg);
        PlusMyLogUtils.ToastMsg(getActivity(), msg);
    }

    @Override
    public void showCallHistory(PlusCallHistoryListBean bean) {
        // A null bean, a zero total or null rows is only logged, and callList stays unchanged.
        // total is replaced by any non-null bean.
        requesting = false;
        if (bean != null) {
            total = bean.getTotal();
            if (bean.getTotal() > 0) {
                if (bean.getRows() != null) {
                    callList.addAll(bean.getRows());
                    HandleUtils.sendHandle(handler, MSG_REFRESH_LIST, "");
                } else {
                    PlusMyLogUtils.ShowMsg("数据为空...");
                }
            } else {
                PlusMyLogUtils.ShowMsg("云对讲记录数据为0...");
            }
        } else {
            PlusMyLogUtils.ShowMsg("云对讲记录数据为空...");
        }
    }

    //**********回调数据刷新界面的handle*********//
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_REFRESH_LIST) {
                // adapter is created in initRecyclerView, so this assumes the list has already
                // been built.
                adapter.notifyDataSetChanged();
            }
            return false;
        }
    });

    @Override
    public void onItemClick(View view, int position) {
        PlusMyLogUtils.ShowMsg("选择对讲列表：" + position);
        // position indexes callList directly because the adapter shows that same list in order;
        // the bean travels under "callDetailData".
        Router.build("notice/AjjyPlusCallDetailActivity")
                .with("callDetailData", callList.get(position))
                .go(getActivity());
    }

    @Override
    public void onDelete(View view, int position) {
        // Only logs; no single record is removed here or in onItemLongClick.
        PlusMyLogUtils.ShowMsg("删除：" + position);
    }

    @Override
    public void onItemLongClick(View view, int position) {
        PlusMyLogUtils.ShowMsg("长按删除：" + position);
    }

    public void deleteAllCalls() {
        // If either field is null, both are fetched again from their stores before the request.
        if (userInfo == null || houseInfo == null) {
            userInfo = UserInfoBean.getInstance(getActivity());
            houseInfo = HouseInfoBean.getInstance(getActivity());
        }
        // Deletes the whole history for this room, not single rows; the reply comes back through
        // showDeleteSuccess or showDeleteError.
        presenter.markCallHistoryDeleted(this, userInfo.getToken(), houseInfo.getCommunityCode(), houseInfo.getRoomCode(), userInfo.getPhone());
    }

    public void showDeleteDialog() {
        // A new dialog is built on each call from a layout that must contain the four view ids
        // used below.
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialogTheme);
        View view = View.inflate(getActivity(), R.layout.dialog_ajjy_plus_notice_delete, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // Centered and sized to its content, so the layout's own dimensions decide the dialog
        // size.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView title = dialog.findViewById(R.id.dialog_plus_top_title);
        TextView msg = dialog.findViewById(R.id.dialog_plus_top_msg);
        title.setText("删除对讲记录");
        msg.setText("您是否立即删除所有的对讲记录?");
        TextView sureBtn = dialog.findViewById(R.id.dialog_plus_top_sure_btn);
        sureBtn.setText("删除");
        TextView cancelBtn = dialog.findViewById(R.id.dialog_plus_top_cancel_btn);
        cancelBtn.setText("取消");
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete is only requested here; the dialog closes at once, and the result is
                // reported later by the presenter callbacks.
                deleteAllCalls();
                dialog.dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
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
