/*
 * Shows a paged list of complaint records fetched through the presenter, and opens a full-screen
 * image pager for a tapped record. setupList builds the adapter over the shared items list and
 * requests page 1. Each scroll that reaches the bottom calls loadNextPage, which uses pageIndex,
 * pageSize and the total from the last response to decide whether another page exists. The
 * requesting flag blocks overlapping requests, and showPropertyList and showMessage clear it,
 * either appending rows or rolling pageIndex back. New rows are drawn by posting a message to
 * handler, which refreshes the adapter.
 */
package com.welbefen.ajjyplusproperty.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.contract.model.PropertyListModel;
import app.mvp.view.PropertyListView;
import app.plus.data.PropertyApiImpl;
import app.car.presenter.ComplaintListPresenter;

import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplusproperty.adapter.PlusImageShowAdapter;
import com.welbefen.ajjyplusproperty.adapter.PlusPropertyListAdapter;
import com.welbefen.ajjyplusproperty.databinding.ActivityAjjyPlusPropertyListBinding;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.PlusPropertyItemBean;
import com.an.common.bean.PlusPropertyListBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.HandleUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 物业投诉列表
 */
@Route(value = {"home/AjjyPlusPropertyListActivity"})
public class AjjyPlusPropertyListActivity extends BaseMvpActivity<PropertyListModel, PropertyListView, ComplaintListPresenter> implements PropertyListView, PlusPropertyListAdapter.ComplaintClickListener {
    public ActivityAjjyPlusPropertyListBinding binding;
    public UserInfoBean userInfo = null;
    public HouseInfoBean houseInfo = null;

    public PlusPropertyListAdapter adapter = null;
    // Shared with the adapter, so rows appended here appear once the adapter is notified; it grows
    // page by page and is never cleared here.
    public List<PlusPropertyItemBean> items = null;
    // Last page requested, starting at 0 so the first request asks for page 1; it is raised before
    // each request and lowered again when a request fails.
    public int pageIndex = 0;
    public int pageSize = 20;
    // -1 means no response has arrived yet, so the first load skips the has-more check; afterwards
    // it holds the record count reported by the server.
    public int total = -1;
    // true while a page request is waiting for its response.
    private boolean requesting = false;

    // Message code that handler treats as a request to redraw the list.
    public final int refreshWhat = 10001;
    // Created during activity construction, so it runs on the main thread's queue; returning false
    // lets the handler's own handleMessage run as well.
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == refreshWhat) {
                adapter.notifyDataSetChanged();
            }
            return false;
        }
    });

    @Override
    public PropertyListModel createModel() {
        return new PropertyApiImpl();
    }

    @Override
    public PropertyListView createView() {
        return this;
    }

    @Override
    public ComplaintListPresenter createPresenter() {
        return new ComplaintListPresenter();
    }

    public void close() {
        finish();
    }

    @Override
    public void init() {
        presenter.onViewDetach();
        onPostInit();
        setupTitleBar();
        setupList();
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityAjjyPlusPropertyListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private void onPostInit() {
    }

    private void setupTitleBar() {
        binding.propertyHead.centerText.setText("物业维护");
        binding.propertyHead.leftImgLay.setOnClickListener(view -> {
            close();
        });
        binding.addButton.setOnClickListener(view -> {
            openAddComplaint();
        });
    }

    private void setupList() {
        userInfo = UserInfoBean.getInstance(this.getApplicationContext());
        houseInfo = HouseInfoBean.getInstance(this.getApplicationContext());

        // The same list instance goes to the adapter, so later addAll calls are visible to it.
        items = new ArrayList<>();
        adapter = new PlusPropertyListAdapter(this.getApplicationContext(), items);
        adapter.setComplaintClickListener(this);
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        binding.recyclerList.setAdapter(adapter);

        //滚动监听
        binding.recyclerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // onScrolled fires many times while at the bottom; the requesting check in
                // loadNextPage keeps this from sending duplicate requests.
                if (isReachedBottom(recyclerView)) {
                    //到达底部，加载下一页
                    loadNextPage();
                }
            }
        });
        // First load: with total still -1, this requests page 1.
        loadNextPage();
    }

    /**
     * 加载下页
     */
    private void loadNextPage() {
        // Skip while a page is in flight, so the same page is never requested twice.
        if (requesting) {
            return;
        }
        if (total == -1) {
            pageIndex += 1;
            requestPropertyList();
        } else {
            // More pages exist only while the pages already fetched cover fewer than total
            // records. For example, with total 45 and pageSize 20, page 3 is requested after page
            // 2 (40 < 45), and nothing happens after page 3 (60 >= 45).
            if (total > pageIndex * pageSize) {
                pageIndex += 1;
                requestPropertyList();
            }
        }
    }

    /**
     * 请求物业列表
     */
    private void requestPropertyList() {
        // Set before the call so that scroll events arriving in the meantime are ignored.
        requesting = true;
        presenter.loadComplaintList(this, userInfo.getToken(), userInfo.getPhone(), houseInfo.getCommunityCode(), pageIndex, pageSize);
    }

    /**
     * 判断RecyclerView是否到达底部
     *
     * @param recyclerView recyclerView
     * @return 是否到达底部
     */
    private boolean isReachedBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        //scrollOffset:滑过偏移高度---滑过掉多少高度,其实就是滑动距离的高度
        int scrollOffset = recyclerView.computeVerticalScrollOffset();
        //extent:当前屏幕能展示的高度
        int extent = recyclerView.computeVerticalScrollExtent();
        //range:总高度
        int range = recyclerView.computeVerticalScrollRange();
        // 如果滚动到底部
        return (scrollOffset + extent) >= range;
    }

    @Override
    public void showLoading() {
        finish();
    }

    @Override
    public void showMessage(String info) {
        // A failure while a page is pending undoes the increment from loadNextPage, so the next
        // scroll to the bottom retries the same page.
        if (requesting) {
            requesting = false;
            pageIndex--;
        }
        PlusMyLogUtils.ShowMsg("物业记录失败：" + info);
        PlusMyLogUtils.ToastMsg(this.getApplicationContext(), info);
    }

    @Override
    public void showPropertyList(PlusPropertyListBean resultBean) {
        requesting = false;
        PlusMyLogUtils.ShowMsg("物业记录：" + resultBean.getTotal());
        //记录总数，用于判断是否还有下一页
        total = (int) resultBean.getTotal();
        if (resultBean.getTotal() > 0) {
            if (resultBean.getRows() != null) {
                items.addAll(resultBean.getRows());
                //刷新数据
                HandleUtils.sendHandle(this.handler, refreshWhat, "");
            } else {
                PlusMyLogUtils.ShowMsg("数据为空...");
            }
        }
    }

    public void openAddComplaint() {
        Router.build("home/AjjyPlusAddComplaintActivity").go(this.getApplicationContext());
        finish();
    }

    /**
     * 点击投诉物业维护列表，打开大图展示
     *
     * @param v        view
     * @param position 位置
     */
    @Override
    public void onComplaintClick(View v, int position) {
        PlusMyLogUtils.ShowMsg("选择物业列表：" + position);
        // The position comes from the adapter, which displays this same items list.
        PlusPropertyItemBean bean = items.get(position);
        showBigImageDialog(bean);
    }

    private void showBigImageDialog(PlusPropertyItemBean bean) {
        // One pager page per image URL; a record with no images opens no dialog.
        final int size = bean.getComplainUrl().length;
        if (size > 0) {
            final Dialog dialog = new Dialog(this, R.style.BottomDialogTheme);
            //填充对话框的布局
            View root = View.inflate(this.getApplicationContext(), R.layout.dialog_ajjy_plus_property_big_img, null);
            //将布局设置给Dialog
            dialog.setContentView(root);
            //获取当前Activity所在的窗体
            Window dialogWindow = dialog.getWindow();
            //设置Dialog在窗体居中弹出
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
            //设置窗口宽高为充满全屏
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

            TextView titleView = dialog.findViewById(R.id.dialog_head_top_center_text);
            // The title counts from 1, so the first image shows as 1/size.
            titleView.setText(" " + 1 + "/" + size);
            ViewPager img_show_page = dialog.findViewById(R.id.dialog_plus_property_img_show_page);
            PlusImageShowAdapter bigImgAdapter = new PlusImageShowAdapter(this.getApplicationContext(), bean.getComplainUrl());
            img_show_page.setAdapter(bigImgAdapter);
            bigImgAdapter.notifyDataSetChanged();

            //滑动监听
            img_show_page.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int position) {
                    PlusMyLogUtils.ShowMsg("滑动的位置:" + position);
                    // Page indices start at 0, hence position + 1.
                    titleView.setText(" " + (position + 1) + "/" + size);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            dialog.findViewById(R.id.dialog_head_top_left_img).setOnClickListener(view -> {
                dialog.dismiss();
            });
            // The dialog is shown only while the activity is not finishing.
            if (!AjjyPlusPropertyListActivity.this.isFinishing()) {
                //显示Dialog
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        }
    }

    public void onComplete() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onLoading() {
    }
}
