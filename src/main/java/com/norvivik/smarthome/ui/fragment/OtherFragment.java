/*
 * Lists log records one page at a time inside the base list fragment. getData asks
 * MessageInfoPresenter for a page with the saved token, and onHttpSuccess turns response 110's
 * result list into LogRecordBean rows passed to listCallback. initView2 creates the presenter and
 * adds item spacing. initData starts the first page of 20 after a short delay on a plain thread.
 * Refresh and load-more indicators are finished after both a 110 response and an error.
 */
package com.norvivik.smarthome.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.AbsBaseFragment;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.helper.GridSpacingItemDecoration;
import com.norvivik.smarthome.listbean.LogRecordBean;
import com.norvivik.smarthome.model.bean.LogResultBean;
import com.norvivik.smarthome.presenter.MessageInfoPresenter;

import java.util.LinkedList;
import java.util.List;

public class OtherFragment extends AbsBaseFragment<LogRecordBean> {

    /**
     * Buffer for a single response. It is cleared in getData and initData, so listCallback
     * receives only the rows just converted, not the whole list.
     */
    public List<LogRecordBean> list = new LinkedList<>();
    public MessageInfoPresenter presenter;
    public String tocken;

    public static Fragment getInstance() {
        Fragment fragment = new OtherFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getData(int page, int pageSize) {
        list.clear();
        // Page 1 empties the adapter so a refresh replaces the rows; any later page leaves them in
        // place and is appended to.
        if (page == 1) {
            baseAdapter.clear();
        }
        presenter.getLog(tocken, page, pageSize);
    }

    @Override
    public void initData() {
        super.initData();
        tocken = SharedPreUtil.getString(mActivity, "tocket", "");
        list.clear();
        baseAdapter.clear();
        // The first request waits about 500 ms on its own thread; the presenter it uses must
        // already exist from initView2.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                presenter.getLog(tocken, 1, 20);
            }
        }).start();
    }

    @Override
    public View initEmptyLayout() {
        return LayoutInflater.from(getContext()).inflate(R.layout.include_empty, null);
    }

    @Override
    public void initView2() {
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(1, 15, false);
        baseRv.addItemDecoration(itemDecoration);
        presenter = new MessageInfoPresenter(this);
    }


    @Override
    public void onHttpError(int what, String errorMsg) {
        super.onHttpError(what, errorMsg);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            this.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onHttpSuccess(int what, Message message) {
        super.onHttpSuccess(what, message);
        if (what == 110) {
            LogResultBean bean = (LogResultBean) message.obj;
            if (bean != null) {
                // Rows are built only for code 200 with a non-null result list; any other response
                // adds nothing, but the indicators below are still finished.
                if (bean.getCode() == 200 && bean.getDatas().getResultList() != null) {
                    List<LogResultBean.DatasBean.ResultListBean> data = bean.getDatas().getResultList();
                    for (int i = 0; i < data.size(); i++) {
                        LogRecordBean logRecordBean = new LogRecordBean();
                        logRecordBean.setGwname(data.get(i).getGwname());
                        logRecordBean.setGwno(data.get(i).getGwno());
                        logRecordBean.setGwtype(data.get(i).getGwtype());
                        logRecordBean.setLogcontent(data.get(i).getLogcontent());
                        logRecordBean.setLogtype(data.get(i).getLogtype());
                        // The record's creation date is stored as the row's time.
                        logRecordBean.setTime(data.get(i).getCreateDate());
                        list.add(logRecordBean);
                    }
                    listCallback(list);
                }
            }

            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                this.refreshLayout.finishLoadMore();
            }
        }
    }
}
