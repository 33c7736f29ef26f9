/*
 * Pages through arm and disarm records for the current user's house and opens the detail screen
 * for a tapped record. init loads the user and house singletons, then sets up the RecyclerView and
 * requests the first page. Reaching the bottom while scrolling asks for the next page, but only
 * when no request is in flight and the known total says rows remain. Presenter results come back
 * through showDeployList or showError, and both clear isLoading. New rows are appended to
 * deployList, and the adapter is refreshed through the handler's updateMessage.
 */
package com.welbefen.ajjyplussecurity.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.model.DeployApiImpl;
import app.elevator.model.DeployListModel;
import app.elevator.presenter.DeployListPresenter;
import app.mvp.view2.DeployListView;

import com.welbefen.ajjyplussecurity.adapter.PlusDeployListAdapter;
import com.welbefen.ajjyplussecurity.databinding.ActivityAjjyPlusDeployListBinding;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.PlusDeployBean;
import com.an.common.bean.PlusDeployListBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.HandleUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/** 布防列表 */
@Route("security/AjjyPlusDeployListActivity")
public class AjjyPlusDeployListActivity
        extends BaseMvpActivity<DeployListModel, DeployListView, DeployListPresenter>
        implements DeployListView, PlusDeployListAdapter.OnItemClickListener {

    public ActivityAjjyPlusDeployListBinding binding;
    public HouseInfoBean houseInfo = null;
    public UserInfoBean userInfo = null;
    public PlusDeployListAdapter adapter = null;
    public List<PlusDeployBean> deployList = null;

    /**
     * Page number of the last request. It starts at 0 and is incremented before each request, so
     * the first page sent is 1.
     */
    public int pageNum = 0;
    public int pageSize = 20;
    /**
     * A total of -1 means no positive total has been received yet, and in that case
     * loadMoreIfNeeded requests a page unconditionally.
     */
    public int total = -1;
    /**
     * Set just before each request and cleared by both result callbacks. Because onScrolled fires
     * many times per gesture, this flag keeps those events from piling up duplicate page requests.
     */
    private boolean isLoading = false;

    /**
     * The only message code the handler acts on.
     */
    public final int updateMessage = 10001;

    @Override
    public void init(){
        presenter.release();
        userInfo = UserInfoBean.getInstance(this);
        houseInfo = HouseInfoBean.getInstance(this);
        initData();
        initTitleBar();
        initRecyclerView();
    }

    private void initData() {

    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityAjjyPlusDeployListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued updateMessage so the adapter is not refreshed after the activity is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public DeployListPresenter createPresenter() {
        return new DeployListPresenter();
    }

    @Override
    public DeployListModel createModel() {
        return new DeployApiImpl();
    }

    @Override
    public DeployListView createView() {
        return this;
    }

    @Override
    public void onRefresh() {
        finish();
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onLoading() {}

    @Override
    public void hideLoading() {}

    @Override
    public void showError(int code, String msg) {
        // The page increment is undone only when a request was actually pending, so the next
        // bottom scroll retries the same page. For example, if page 2 fails, pageNum falls back to
        // 1 and page 2 is asked for again.
        if (isLoading) {
            isLoading = false;
            pageNum--;
        }
        PlusMyLogUtils.ShowMsg("记录失败："+msg+code);
        PlusMyLogUtils.ToastMsg(this,msg);
    }

    @Override
    public void showDeployList(PlusDeployListBean bean) {
        // Cleared before the checks, so the next scroll may load again even when this response
        // carried no rows.
        isLoading = false;
        if (bean != null) {
            if (bean.getTotal() > 0) {
                if (bean.getRows() != null) {
                    deployList.addAll(bean.getRows());
                    // The total is refreshed from each page that has rows. When the total is zero
                    // or the rows are null, it is left unchanged, so a -1 stays "unknown".
                    this.total = bean.getTotal();
                    HandleUtils.sendHandle(handler, updateMessage, "");
                }else {
                    PlusMyLogUtils.ShowMsg("布防撤防列表数据为空...");
                }
            }else {
                PlusMyLogUtils.ShowMsg("布防撤防列表数据为0...");
                PlusMyLogUtils.ToastMsg(this,"未查询到相关数据...");
            }
        }else {
            PlusMyLogUtils.ShowMsg("布防撤防列表为空...");
        }
    }

    /**
     * Handles only updateMessage by notifying the adapter. Returning false lets Handler also run
     * its own handleMessage.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case updateMessage:
                    adapter.notifyDataSetChanged();
                    break;
            }
            return false;
        }
    });

    private void initRecyclerView() {
        // The list is created before the adapter is built and before the first request, because
        // showDeployList appends to it.
        deployList = new ArrayList<>();
        adapter = new PlusDeployListAdapter(this, deployList);
        adapter.setListener(this);
        binding.deployListRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.deployListRecycler.setAdapter(adapter);

        binding.deployListRecycler.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(
                            @NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        PlusMyLogUtils.ShowMsg("滑动位置:" + dx);
                        PlusMyLogUtils.ShowMsg("滑动位置:" + dy);
                        // Each scroll event that ends at the bottom attempts a load, and
                        // loadMoreIfNeeded filters out the redundant ones.
                        if (isScrolledToBottom(recyclerView)) {
                            loadMoreIfNeeded();
                        }
                    }
                });

        // Initial load. With total at -1 and pageNum at 0, this requests page 1.
        loadMoreIfNeeded();
    }

    /**
     * The view counts as at the bottom when visible extent plus scroll offset reaches the full
     * range. For example, extent 800 plus offset 1200 against range 2000 is true. Content shorter
     * than the view also counts, since offset 0 plus an extent at or above the range passes.
     */
    private boolean isScrolledToBottom(RecyclerView recyclerView) {
            if (recyclerView == null) return false;
            return recyclerView.computeVerticalScrollExtent() +
                    recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
        }

    private void loadMoreIfNeeded() {
        if (isLoading) return;
        if (total == -1) {
            pageNum++;
            requestDeployList();
        }else {
            // Loads only while the total exceeds the rows already requested. With total 45 and
            // pageSize 20, page 3 is fetched because 45 > 40, and after it 45 > 60 fails, so
            // loading stops.
            if (total > pageSize*pageNum) {
                pageNum++;
                requestDeployList();
            }
        }
    }

    private void requestDeployList() {
        // Set before calling the presenter so that scroll events during the request are ignored.
        isLoading = true;
        presenter.loadDeployList(this, userInfo.getToken(), houseInfo.getRoomCode(), userInfo.getPhone(), houseInfo.getCommunityCode(), pageNum, pageSize);
    }

    @Override
    public void onItemClick(View view, int position) {
        PlusMyLogUtils.ShowMsg("选择布撤防列表："+position);
        Router.build("security/AjjyPlusDeployDetailActivity")
                .with("DetailData", deployList.get(position))
                .go(this);
    }

    private void initTitleBar() {
        binding.headBinding.topCenterText.setText("布撤防记录");
        binding.headBinding.topLeftImgLay.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackClick();
                    }
                });
    }

    public void onBackClick() {
        finish();
    }
}
