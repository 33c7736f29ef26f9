/*
 * Shows a paged list of elevator call records for the stored user and house, searched by phone or
 * by room depending on the "type" intent extra. init loads the user and house info and sets the
 * title, then initRecyclerView builds the adapter over elevatorList and requests the first page.
 * Each time the list is scrolled to the bottom, loadNextPage asks for another page.
 * showElevatorList appends the returned rows, records total and posts a message so the handler
 * refreshes the adapter. The loading flag allows only one page request at a time, and showError
 * rolls page back so a failed page is asked for again.
 */
package com.welbefen.ajjyplussecurity.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elevator.model.ElevatorListModel;
import app.elevator.presenter.ElevatorCallPresenter;
import app.mvp.model.ElevatorListApiImpl;
import app.mvp.view2.ElevatorListView;

import com.welbefen.ajjyplussecurity.adapter.PlusElevatorListAdapter;
import com.welbefen.ajjyplussecurity.databinding.ActivityAjjyPlusElevatorListBinding;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.PlusElevatorListResultBean;
import com.an.common.bean.PlusElevatorResultBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.HandleUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 呼叫电梯记录列表
 */
@Route("home/AjjyPlusElevatorListActivity")
public class AjjyPlusElevatorListActivity extends BaseMvpActivity<ElevatorListModel, ElevatorListView, ElevatorCallPresenter> implements ElevatorListView, PlusElevatorListAdapter.OnItemClickListener {

    /**
     * Created in initContentView; every view access in init and its helpers goes through it.
     */
    public ActivityAjjyPlusElevatorListBinding binding;

    /**
     * 房间数据
     */
    public HouseInfoBean houseInfo = null;

    /**
     * 用户信息数据
     */
    public UserInfoBean userInfo = null;


    /**
     * 列表适配器
     */
    public PlusElevatorListAdapter adapter = null;

    /**
     * 呼叫电梯列表
     */
    public List<PlusElevatorResultBean> elevatorList = null;


    /**
     * 查询类型
     * phone：手机号
     * 其他：房号
     */
    public String type = "phone";


    /**
     * 请求数据
     */
    public int page = 0;
    public int pageSize = 20;
    /**
     * Stays -1 until a response with a positive total and non-null rows arrives.
     */
    public int total = -1;   //总数据为-1代表尚未查询。

    /**
     * 是否有分页请求尚未返回
     */
    private volatile boolean loading = false;


    /**
     * Finishes the screen instead of reloading the list.
     */
    @Override
    public void onRefresh() {
        finish();
    }

    /**
     * If a page request is pending, the flag is cleared and page is stepped back so the next
     * loadNextPage asks for the same page again. For example, if the request for page 2 fails,
     * page drops to 1 and the next call requests 2.
     */
    @Override
    public void showError(int errorCode, String msg) {
        if (loading) {
            loading = false;
            page--;
        }
        PlusMyLogUtils.ShowMsg("记录失败：" + msg + errorCode);
        PlusMyLogUtils.ToastMsg(this, msg);
    }

    /**
     * 显示数据
     *
     * @param result 数据
     */
    @Override
    public void showElevatorList(PlusElevatorListResultBean result) {
        // Rows are appended and total is set only when total > 0 and rows is non-null. In every
        // other case total is unchanged, and page is not rolled back.
        if (result != null) {

            if (result.getTotal() > 0) {
                if (result.getRows() != null) {
                    //呼叫电梯列表
                    elevatorList.addAll(result.getRows());

                    //设置列表总数
                    total = result.getTotal();
                    // The adapter is refreshed through the handler's message queue rather than
                    // here.
                    HandleUtils.sendHandle(handler, refreshMessageWhat, "");
                } else {
                    PlusMyLogUtils.ShowMsg("呼叫电梯列表数据为空...");
                }
            } else {
                PlusMyLogUtils.ShowMsg("呼叫电梯列表数据为0...");
                PlusMyLogUtils.ToastMsg(this, "未查询到相关数据...");
            }
        } else {
            PlusMyLogUtils.ShowMsg("呼叫电梯列表为空...");
        }
        // The flag is cleared in every branch, including a null result, so scrolling can request
        // another page.
        loading = false;
    }


    /**
     * 在handleMessage里面去刷新UI
     */
    public final int refreshMessageWhat = 10001;

    public Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == refreshMessageWhat) {
                // The adapter wraps the same elevatorList instance that showElevatorList appends
                // to, so this notification is enough to show the new rows.
                adapter.notifyDataSetChanged();
            }
            // Returning false lets Handler pass the message on to its own handleMessage as well.
            return false;
        }
    });


    /**
     * @param view      被点击的view
     * @param position 被点击的条目
     */
    @Override
    public void onItemClick(View view, int position) {

        // Only logs the position; no navigation happens.
        PlusMyLogUtils.ShowMsg("选择呼叫列表：" + position);

    }

    /**
     * Sets loading before calling the presenter so loadNextPage cannot start a second request. It
     * reads userInfo and houseInfo, so init must load them first.
     */
    private void requestList() {
        loading = true;

        // Any type other than "" or "phone" searches by room, and an empty type falls back to the
        // phone search. Both calls pass the same arguments.
        if (!this.type.equals("") && !this.type.equals("phone")) {
            presenter.searchElevatorByRoom(this, userInfo.getToken(), houseInfo.getRoomCode(), userInfo.getPhone(), houseInfo.getCommunityCode(), page, pageSize);
        } else {
            presenter.searchElevatorByPhone(this, userInfo.getToken(), houseInfo.getRoomCode(), userInfo.getPhone(), houseInfo.getCommunityCode(), page, pageSize);
        }
    }

    /**
     * 加载更多数据
     */
    private void loadNextPage() {

        // page starts at 0 and is incremented before each request, so the first request asks for
        // page 1. While total is -1, every call with no request pending requests another page.
        if (loading) return;
        if (total == -1) {
            page++;
            requestList();
        } else {
            // Once total is known, another page is requested only while the pages loaded so far
            // hold fewer rows than total. For example, with total 45 and pageSize 20, page 1 leads
            // to 45 > 20 and page 2, page 2 leads to 45 > 40 and page 3, and at page 3, 45 > 60 is
            // false, so loading stops.
            if (total > pageSize * page) {
                page++;
                requestList();
            }
        }
    }

    /**
     * The type must be read before the adapter is built, because the adapter receives it. Without
     * the extra, type stays "phone" and the title stays the one set by initTitleBar.
     */
    private void initRecyclerView() {

        //加载传递过来的type类型，默认是手机号
        if (getIntent() != null) {
            String realType = getIntent().getStringExtra("type");
            if (realType != null) {
                this.type = realType;
                String title;
                if (realType.equals("phone")) {
                    title = "手机号呼梯记录";
                } else {
                    title = "房号呼梯记录";
                }
                // Overwrites the title from initTitleBar, so initTitleBar has to run first, as
                // init does.
                binding.securityHead.topCenterText.setText(title);
            }
        }

        //加载列表数据
        elevatorList = new ArrayList<>();
        adapter = new PlusElevatorListAdapter(this, elevatorList, this.type);
        adapter.setListener(this);

        binding.elevatorListRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.elevatorListRecycler.setAdapter(adapter);

        binding.elevatorListRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }


            /**
             * 列表被滑动时调用。
             *
             * @param dx 水平方向滑动的距离（负数为向左滚动，正数为向右滚动）
             * @param dy 垂直方向滑动的距离（负数为向上滚动，正数为向下滚动）
             */
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                PlusMyLogUtils.ShowMsg("滑动位置:" + dx);
                PlusMyLogUtils.ShowMsg("滑动位置:" + dy);

                //滑动到底部
                if (checkAtBottom(recyclerView)) {
                    // Scrolling near the bottom can call this repeatedly. The loading guard in
                    // loadNextPage drops the calls made while a request is pending.
                    loadNextPage();
                }
            }
        });

        //加载数据
        loadNextPage();
    }

    /**
     * 标题栏
     */
    private void initTitleBar() {

        binding.securityHead.topCenterText.setText("呼叫电梯记录");

        binding.securityHead.topLeftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
    }

    public void finishActivity() {
        finish();
    }


    /**
     * Order matters: userInfo and houseInfo must be set before initRecyclerView, whose first
     * loadNextPage builds a request from them.
     */
    @Override
    public void init() {
        presenter.release();

        //从全局数据中获取房屋信息和用户信息
        userInfo = UserInfoBean.getInstance(this);
        houseInfo = HouseInfoBean.getInstance(this);

        setupViews();

        //标题栏
        initTitleBar();

        //初始化记录列表
        initRecyclerView();

    }

    /**
     * Runs before init's view setup, because binding is read there.
     */
    @Override
    public void initContentView(Bundle savedInstanceState) {
        //不使用反射binding
        binding = ActivityAjjyPlusElevatorListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }


    /**
     * Drops any queued refresh message so the adapter is not notified after the screen is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * 列表是否已滑动到底部
     */
    private boolean checkAtBottom(RecyclerView recyclerView) {

        if (recyclerView == null) return  false;

        // The list is at the bottom when visible extent plus offset reaches the full range. For
        // example, range 1000, extent 600 and offset 400 gives 1000 >= 1000. Content shorter than
        // the view also counts as the bottom.
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange();
    }

    @Override
    public void onFinish() {
    }

    private void setupViews() {
    }

    @Override
    public ElevatorListModel createModel() {
        return new ElevatorListApiImpl();
    }

    @Override
    public ElevatorCallPresenter createPresenter() {
        return new ElevatorCallPresenter();
    }

    /**
     * Returning this makes the presenter deliver showElevatorList and showError to this activity.
     */
    @Override
    public ElevatorListView createView() {
        return this;
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onLoading() {
    }

}
