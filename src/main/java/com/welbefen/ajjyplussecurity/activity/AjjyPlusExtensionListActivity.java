/*
 * Shows the stored user's extension alarm records as a paged list and opens a detail screen for a
 * tapped record. init loads the user and house info and sets the title, then initRecyclerView
 * reads "fromActivity" from the intent, builds the adapter over extensionList and requests the
 * first page. Further pages are requested each time the list reaches the bottom. showExtensionList
 * appends the rows and posts a message so the handler refreshes the adapter. isLoading allows one
 * request at a time, and showError rolls page back so a failed page is retried. Leaving by the
 * back arrow also opens the main screen when fromActivity is "main".
 */
package com.welbefen.ajjyplussecurity.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elevator.model.ExtensionListModel;
import app.elevator.presenter.AlarmRecordPresenter;
import app.mvp.model.ExtensionApiImpl;
import app.mvp.view2.ExtensionListView;

import com.welbefen.ajjyplussecurity.adapter.PlusExtensionListAdapter;
import com.welbefen.ajjyplussecurity.databinding.ActivityAjjyPlusExtensionListBinding;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.PlusExtensionBean;
import com.an.common.bean.PlusExtensionListBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.HandleUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 分机报警
 */
@Route("security/AjjyPlusExtensionListActivity")
public class AjjyPlusExtensionListActivity extends BaseMvpActivity<ExtensionListModel, ExtensionListView, AlarmRecordPresenter> implements ExtensionListView, PlusExtensionListAdapter.ItemClickListener {

    /**
     * Created in initContentView; all list and title setup reads it.
     */
    public ActivityAjjyPlusExtensionListBinding binding;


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
    public PlusExtensionListAdapter adapter = null;

    /**
     * 告警列表
     */
    public List<PlusExtensionBean> extensionList = null;

    /**
     * 请求数据
     */
    public int page = 0;
    /**
     * Rows per request. The page check compares total against pageSize * page.
     */
    public int pageSize = 20;
    /**
     * total stays -1 until a response with a positive total and non-null rows arrives. While it is
     * -1, every loadNextPage call with no request pending requests another page.
     */
    public int total = -1; //总数据为-1代表尚未查询。
    /**
     * 是否有分页请求正在进行
     */
    private boolean isLoading = false;





    /**
     * Sets isLoading before the presenter call so overlapping scroll events cannot send a second
     * request. It reads userInfo and houseInfo, so init must load them first.
     */
    private void requestList() {
        isLoading = true;
        presenter.loadAlarmRecords(this,userInfo.getToken(),houseInfo.getRoomCode(),userInfo.getPhone(),houseInfo.getCommunityCode(),page,pageSize);
    }

    /**
     * 加载更多数据
     */
    private void loadNextPage() {
        if (isLoading) {
            return;
        }

        if (total == -1) {
            page++;
            requestList();
        } else {
            // Another page is requested only while the pages loaded so far hold fewer rows than
            // total. For example, with total 45 and pageSize 20, page 1 leads to 2, page 2 leads
            // to 3, and page 3 stops, since 45 > 60 is false.
            if (total > pageSize * page) {
                page++;
                requestList();
            }
        }
    }

    private void initRecyclerView() {

        if (getIntent() != null) {
            // A missing extra becomes "", so the equals call in finishActivity never sees null.
            fromActivity = getIntent().getStringExtra("fromActivity");
            PlusMyLogUtils.ShowMsg("界面来源:" + fromActivity);
            if (fromActivity == null) {
                fromActivity = "";
            }
        }
        extensionList = new ArrayList<>();
        // The adapter wraps this same list instance, which showExtensionList appends to and
        // onItemClick indexes.
        adapter = new PlusExtensionListAdapter(this,extensionList);
        adapter.setItemClickListener(this);

        binding.extensionListRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.extensionListRecycler.setAdapter(adapter);

        binding.extensionListRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
                    // Repeated calls while at the bottom are ignored by the isLoading guard in
                    // loadNextPage.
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

        //初始化标题栏
        binding.securityHead.topCenterText.setText("分机报警记录");

        // 当点击“< 返回”时
        binding.securityHead.topLeftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
    }

    /**
     * 如果来自主页则跳转到主页，然后结束当前页面。
     */
    public void finishActivity() {

        // When opened with fromActivity "main", this routes to the main screen before finishing;
        // otherwise it only finishes. Only the title-bar back arrow calls this.
        if (fromActivity.equals("main")) {
            Router.build("home/AjjyPlusMainActivity").go(AjjyPlusExtensionListActivity.this);
        }

        // 结束本页面
        finish();
    }

    /**
     * 初始化
     */
    @Override
    public void init() {
        // Order matters: userInfo and houseInfo must be set before initRecyclerView, whose first
        // loadNextPage builds a request from them.
        presenter.releaseModel();


        //从全局数据中获取房屋信息和用户信息
        userInfo = UserInfoBean.getInstance(this);
        houseInfo = HouseInfoBean.getInstance(this);

        setupViews();

        //标题栏
        initTitleBar();

        //初始化列表
        initRecyclerView();

    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        //不使用反射binding
        binding = ActivityAjjyPlusExtensionListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onFinish() {
    }


    /**
     * Drops queued refresh messages so the adapter is not notified after the screen is destroyed.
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

        // The list is at the bottom when extent plus offset reaches the range. For example, range
        // 1000, extent 600 and offset 400 gives 1000 >= 1000. A list shorter than the view also
        // counts as the bottom.
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange();
    }


    /**
     * Finishes the screen instead of reloading the list.
     */
    @Override
    public void onRefresh() {
        finish();
    }

    @Override
    public void showError(int errorCode, String msg) {
        // Only a pending page request is rolled back, and page never goes below 0. For example, if
        // page 1 fails, page becomes 0 and the next loadNextPage requests page 1 again.
        if (isLoading) {
            isLoading = false;
            if (page > 0) {
                page--;
            }
        }
        PlusMyLogUtils.ShowMsg("记录失败："+ msg + errorCode);
        PlusMyLogUtils.ToastMsg(this,msg);
    }

    /**
     * 显示数据
     *
     * @param result 数据
     */
    @Override
    public void showExtensionList(PlusExtensionListBean result) {
        // Cleared first so every branch below, including a null result, allows the next page
        // request.
        isLoading = false;
        if (result != null) {

            // Rows are appended and total is set only when total > 0 and rows is non-null.
            // Otherwise total keeps its value, and page is not rolled back.
            if (result.getTotal() > 0) {
                if (result.getRows() != null) {
                    //分机报警列表
                    extensionList.addAll(result.getRows());

                    //设置列表总数
                    total = result.getTotal();
                    // The adapter is refreshed through the handler's message queue.
                    HandleUtils.sendHandle(handler, refreshMessageWhat, "");
                } else {
                    PlusMyLogUtils.ShowMsg("分机报警列表数据为空...");
                }
            } else {
                PlusMyLogUtils.ShowMsg("分机报警列表数据为0...");
                PlusMyLogUtils.ToastMsg(this,"未查询到相关数据...");
            }
        } else {
            PlusMyLogUtils.ShowMsg("分机报警列表为空...");
        }

    }

    @Override
    public AlarmRecordPresenter createPresenter() {
        return new AlarmRecordPresenter();
    }

    @Override
    public ExtensionListModel createModel() {
        return new ExtensionApiImpl();
    }

    @Override
    public ExtensionListView createView() {
        return this;
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onLoading() {
    }



    /**
     * 在handleMessage里面去刷新UI
     */
    public final int refreshMessageWhat = 10001;
    /**
     * Created with no explicit Looper, so it uses the looper of the thread constructing the
     * activity. Returning false also passes each message to Handler's own handleMessage.
     */
    public Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == refreshMessageWhat) {
                adapter.notifyDataSetChanged();
            }
            return false;
        }
    });


    @Override
    public void onItemClick(View view, int position) {

        PlusMyLogUtils.ShowMsg("选择报警列表：" + position);

        // Sends the tapped record under "DetailData", the key that AjjyPlusExtensionDetailActivity
        // reads. The position indexes extensionList, which is the adapter's data.
        Router.build("security/AjjyPlusExtensionDetailActivity").with("DetailData",extensionList.get(position)).go(this);
    }


    /**
     * 得到前页面的Activity名字，为了后面决定前页面
     */
    public String fromActivity = "";
    private void setupViews() {
    }
}
