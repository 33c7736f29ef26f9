/*
 * Shows elevator call records from visits in a RecyclerView, fetched a page at a time through the
 * presenter, by phone or by room depending on the type extra. loadNextPage runs once at start and
 * again whenever the list reports it is scrolled to the bottom. The loading flag allows one
 * request in flight, and page and total decide whether another request is sent. showVisitsList
 * appends rows to the list the adapter shares and posts a handler message to refresh it. showError
 * rolls the page back, so the same page is requested next time.
 */
package com.welbefen.ajjyplussecurity.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elevator.model.ExtensionVisitsModel;
import app.elevator.presenter.ElevatorVisitsPresenter;
import app.mvp.model.ExtensionVisitsApiImpl;
import app.mvp.view2.ExtensionVisitsView;

import com.welbefen.ajjyplussecurity.databinding.ActivityPlusElevatorVisitsListBinding;
import com.welbefen.ajjyplussecurity.databinding.AdapterPlusElevatorVisitsListBinding;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.PlusElevatorResultBean;
import com.an.common.bean.PlusExtensionVisitsListBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.HandleUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 互访呼叫电梯记录列表，type 为 phone 时按手机号查询，其他按房号查询
 */
@Route("security/PlusElevatorVisitsListActivity")
public class PlusElevatorVisitsListActivity extends BaseMvpActivity<ExtensionVisitsModel, ExtensionVisitsView, ElevatorVisitsPresenter> implements ExtensionVisitsView {

    public ActivityPlusElevatorVisitsListBinding binding;
    /**
     * Both are filled from stored data in init; they supply the token, phone, room code and
     * community code for every request.
     */
    public HouseInfoBean houseInfo = null;
    public UserInfoBean userInfo = null;

    /**
     * 互访记录列表，与适配器共用同一个列表
     */
    public List<PlusElevatorResultBean> visitsList = null;
    /**
     * Holds the same list object as visitsList, so appending to visitsList and notifying is enough
     * to show new rows.
     */
    public VisitsAdapter adapter = null;

    /**
     * 查询类型 phone：手机号，其他：房号
     */
    public String type = "phone";

    /**
     * Number of pages requested so far; incremented before each request and decremented on a
     * request error.
     */
    public int page = 0;
    public int pageSize = 20;
    public int total = -1;   //总数据为-1代表尚未查询。
    /**
     * Needed because onScrolled can call loadNextPage many times while one page is still loading.
     */
    private boolean loading = false;   //是否有请求尚未返回

    /**
     * The what value of the refresh message; the callback ignores any other value.
     */
    public final int refreshMessageWhat = 10001;

    /**
     * Created while the activity is constructed, so the callback runs on that thread's looper.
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
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityPlusElevatorVisitsListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {
        presenter.release();
        userInfo = UserInfoBean.getInstance(this);
        houseInfo = HouseInfoBean.getInstance(this);
        initTitleBar();
        initRecyclerView();
    }

    private void initTitleBar() {
        binding.plusSecurityHead.topCenterText.setText("互访呼梯记录");
        binding.plusSecurityHead.topLeftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        if (getIntent() != null) {
            // A missing extra keeps the default phone type and title; any value other than phone
            // selects the room query and title.
            String realType = getIntent().getStringExtra("type");
            if (realType != null) {
                this.type = realType;
                binding.plusSecurityHead.topCenterText.setText(realType.equals("phone") ? "手机号互访记录" : "房号互访记录");
            }
        }
        // Created only here; the adapter keeps this reference, so rows must be added to this same
        // list.
        visitsList = new ArrayList<>();
        adapter = new VisitsAdapter(visitsList);
        binding.elevatorVisitList.setLayoutManager(new LinearLayoutManager(this));
        binding.elevatorVisitList.setAdapter(adapter);
        binding.elevatorVisitList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Extent plus offset reaching the range means the list is at the bottom.
                // RecyclerView also reports a zero scroll after layout, so a first page too short
                // to fill the screen can request the next page without any scroll.
                if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                        >= recyclerView.computeVerticalScrollRange()) {
                    loadNextPage();
                }
            }
        });
        // Initial request. total is still -1 here, so it always goes out.
        loadNextPage();
    }

    /**
     * 加载下一页，total为-1时总是请求，否则还有未加载的记录时才请求
     */
    private void loadNextPage() {
        // With pageSize 20 and total 45, requests go out for pages 1, 2 and 3 (45 > 0, 20, 40).
        // They stop at page 4, since 45 > 60 fails.
        if (!loading && (total == -1 || total > pageSize * page)) {
            loading = true;
            page++;
            // An empty type also takes the phone query.
            if (!this.type.equals("") && !this.type.equals("phone")) {
                presenter.queryCallListByRoom(this, userInfo.getToken(), houseInfo.getRoomCode(), userInfo.getPhone(), houseInfo.getCommunityCode(), page, pageSize);
            } else {
                presenter.queryCallListByPhone(this, userInfo.getToken(), houseInfo.getRoomCode(), userInfo.getPhone(), houseInfo.getCommunityCode(), page, pageSize);
            }
        }
    }

    @Override
    public void showVisitsList(PlusExtensionVisitsListBean bean) {
        loading = false;
        // Rows are appended only when the total is positive and rows are present, and total is
        // then updated from the response.
        if (bean != null && bean.getTotal() > 0 && bean.getRows() != null) {
            visitsList.addAll(bean.getRows());
            total = bean.getTotal();
            // The rows are already in the shared list; the message makes the handler call
            // notifyDataSetChanged.
            HandleUtils.sendHandle(handler, refreshMessageWhat, "");
        } else {
            // An empty answer sets total to the number of rows loaded so far, so the check in
            // loadNextPage fails and paging stops. For example, 25 rows after page 2 gives 25 >
            // 40, which is false.
            total = visitsList.size();
            PlusMyLogUtils.ShowMsg("互访呼叫电梯列表数据为空...");
            PlusMyLogUtils.ToastMsg(this, "未查询到相关数据...");
        }
    }

    @Override
    public void showError(int errorCode, String errorMessage) {
        // Only an error during a page request undoes the page increment and clears loading, so the
        // next scroll asks for the same page again.
        if (loading) {
            loading = false;
            page--;
        }
        PlusMyLogUtils.ShowMsg("互访记录失败：" + errorMessage + errorCode);
        PlusMyLogUtils.ToastMsg(this, errorMessage);
    }

    @Override
    public void onRefresh() {
        finish();
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops any pending refresh message so it does not reach the adapter after the
            // activity is gone.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * These three factories supply BaseMvpActivity's model, view and presenter; the view is this
     * activity.
     */
    @Override
    public ExtensionVisitsModel createModel() {
        return new ExtensionVisitsApiImpl();
    }

    @Override
    public ExtensionVisitsView createView() {
        return this;
    }

    @Override
    public ElevatorVisitsPresenter createPresenter() {
        return new ElevatorVisitsPresenter();
    }

    /**
     * 互访记录：起始房号、目标房号、结果和时间
     */
    public static class VisitsAdapter extends RecyclerView.Adapter<VisitsAdapter.Holder> {
        /**
         * The same list object as the activity's visitsList; the constructor stores the reference
         * it is given.
         */
        public List<PlusElevatorResultBean> records;

        public VisitsAdapter(List<PlusElevatorResultBean> records) {
            this.records = records;
        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with the parent for layout parameters but not attached, as RecyclerView
            // requires.
            return new Holder(AdapterPlusElevatorVisitsListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            PlusElevatorResultBean bean = records.get(position);
            holder.binding.type.setText("互访呼梯");
            // The row shows the start room and the floor string, joined by an arrow.
            holder.binding.position.setText(bean.getRoomCode() + " → " + bean.getFloor());
            holder.binding.status.setText(bean.getResult());
            holder.binding.time.setText(bean.getDateTime());
        }

        public static class Holder extends RecyclerView.ViewHolder {
            public final AdapterPlusElevatorVisitsListBinding binding;

            public Holder(AdapterPlusElevatorVisitsListBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
