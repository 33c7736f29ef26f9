/*
 * Lists the gateways of the current home. initView connects the RecyclerView to a
 * StickLayoutManager and a MessageAllWanAdapter that starts with no data. initData reads the token
 * and home id from shared preferences and asks the presenter for the home's gateways. A status-18
 * reply with code 200 refills mCompanylist from the server data, or from locally stored gateways
 * when the server returns none. The list is then given to the adapter, and the empty view is shown
 * or hidden.
 */
package com.norvivik.smarthome.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseFragment;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.model.bean.BindWanBean;
import com.norvivik.smarthome.model.bean.QuryWanofHomeBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.presenter.MessageInfoPresenter;
import com.norvivik.smarthome.ui.adapter.MessageAllWanAdapter;
import com.norvivik.smarthome.ui.adapter.StickLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class DeviceUpdateFragment extends BaseFragment {
    public MessageInfoPresenter presenter;
    public String home_id;

    public static Fragment getInstance() {
        Fragment baseFragment = new DeviceUpdateFragment();
        Bundle bundle = new Bundle();
        baseFragment.setArguments(bundle);
        return baseFragment;
    }

    public RecyclerView recyclerView;
    public View empty_layout;
    public ArrayList<QuryWanofHomeBean.DatasBean> mCompanylist;
    public MessageAllWanAdapter messageAllWanAdapter;

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_device_update_layout;
    }

    @Override
    public void initView() {
        recyclerView = findView(R.id.recyclerView);
        empty_layout = findView(R.id.empty_layout);
        // Created here so it exists before any reply arrives; onHttpSuccess clears and refills
        // this same instance.
        mCompanylist = new ArrayList<>();
        // The presenter is created in initView, so initView must run before initData sends the
        // query.
        presenter = new MessageInfoPresenter(this);
        // The adapter starts with null data and receives the list only after the gateway query
        // succeeds.
        messageAllWanAdapter = new MessageAllWanAdapter(getActivity(), null);
        StickLayoutManager layoutManager = new StickLayoutManager(getActivity());
        layoutManager.setStickPosition(5);
        layoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(messageAllWanAdapter);
    }

    @Override
    public void initData() {
        String token = SharedPreUtil.getString(mActivity, "tocket", "");
        home_id = SharedPreUtil.getString(mActivity, "home_id", "");
        presenter.quryWanofHomeId(token, home_id);
    }

    @Override
    public void onHttpSuccess(int status, Message message) {
        switch (status) {
            case 18:
                QuryWanofHomeBean quryWanofHomeBean = (QuryWanofHomeBean) message.obj;
                if (quryWanofHomeBean != null) {
                    // Only code 200 updates the list. Any other code, or a null body, leaves the
                    // adapter and the empty view as they were.
                    if (quryWanofHomeBean.getCode() == 200) {
                        List<QuryWanofHomeBean.DatasBean> datas = quryWanofHomeBean.getDatas();
                        mCompanylist.clear();
                        if (datas != null) {
                            mCompanylist.addAll(datas);
                        } else {
                            // Unlike the record screen, every locally stored gateway is kept here,
                            // with no gwno excluded. Integer.parseInt throws if a stored gwtype is
                            // not numeric.
                            ArrayList<BindWanBean> gatewayBeanList = MyDbHelper.qureyGatewayByid(home_id);
                            if (gatewayBeanList != null) {
                                for (int j = 0; j < gatewayBeanList.size(); j++) {

                                    QuryWanofHomeBean.DatasBean datasBean = new QuryWanofHomeBean.DatasBean();
                                    datasBean.setGwno(gatewayBeanList.get(j).getGwno());
                                    datasBean.setGwtype(Integer.parseInt(gatewayBeanList.get(j).getGwtype()));
                                    datasBean.setGwname(gatewayBeanList.get(j).getGwname());
                                    datasBean.setIpwlan0(gatewayBeanList.get(j).getBssid());
                                    mCompanylist.add(datasBean);
                                }
                            }
                        }
                        // The same list instance is passed on each reply, after being cleared and
                        // refilled above.
                        messageAllWanAdapter.setDatas(mCompanylist);
                        // The empty view is shown when neither the server nor the local store
                        // yields a gateway.
                        if (mCompanylist.isEmpty()) {
                            empty_layout.setVisibility(View.VISIBLE);
                        } else {
                            empty_layout.setVisibility(View.GONE);
                        }
                    }
                }

                break;
        }
    }

    @Override
    public void onClick(View v, int pos) {

    }
}
