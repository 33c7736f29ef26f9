/*
 * Shows the user's homes as a single-column list and opens the alarm list of the tapped home.
 * initData asks HomePresenter for page 1 with up to 50 homes using the stored token and user id. A
 * success with request code 9 and response code 200 replaces listBeans with the server's result
 * list. Any HTTP error rebuilds listBeans from the local "home_message" table instead. Both paths
 * end in setListUI, which maps each entry to a MyHomeBean of name and id for the adapter.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.MyApp;
import com.norvivik.smarthome.common.base.RVBaseAdapter;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.common.util.ScreeUtils;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.helper.GridSpacingItemDecoration;
import com.norvivik.smarthome.listbean.MyHomeBean;
import com.norvivik.smarthome.model.bean.HomeResultBean;
import com.norvivik.smarthome.presenter.HomePresenter;
import com.norvivik.smarthome.ui.widgets.CommonTitleView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MessageOtherHomeActivity extends BaseActivity {

    public CommonTitleView commonBar;
    public RecyclerView recyclerView;
    public RVBaseAdapter<MyHomeBean> adapter;
    /**
     * Source for the displayed rows; either the server result list or the rows rebuilt from the
     * database.
     */
    public List<HomeResultBean.DatasBean.ResultListBean> listBeans = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, MessageOtherHomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_message_other_home;
    }

    @Override
    public void initData() {
        // Page 1, page size 50; token and user id come from shared preferences, defaulting to
        // empty strings.
        new HomePresenter(this).getHomeList(SharedPreUtil.getString(this, "tocket", ""), SharedPreUtil.getString(this, "userId", ""), 1, 50, "");

    }

    @Override
    public void initListener() {
        adapter.setListener(new RVBaseAdapter.OnItemClickListener<MyHomeBean>() {

            @Override
            public void onItemClick(MyHomeBean myHomeBean, RVBaseViewHolder rvBaseViewHolder, int i) {
                // The tapped row's home id selects which home's alarms are listed.
                MessageHomeAlarmListActivity.start(getContext(), myHomeBean.getHomeId());

            }
        });
    }

    @Override
    public void initView() {
        commonBar = findView(R.id.commonBar);
        recyclerView = findView(R.id.recyclerView);
        commonBar.leftImg().title(getString(R.string.my_home));
        adapter = new RVBaseAdapter<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // One column with 10 dp spacing converted to pixels.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, ScreeUtils.dpToPx(10), false));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onClick(View v, int position) {

    }

    @Override
    public void onHttpError(int requestCode, String msg) {
        super.onHttpError(requestCode, msg);
        // Cleared first so cached rows replace, rather than add to, what was shown before.
        listBeans.clear();
        Cursor homeMessage = MyApp.getDbs().query("home_message", new String[]{"masterid", "homename", "rooms", "id"}, null, null, null, null, null, null);
        while (homeMessage.moveToNext()) {
            String masterid = homeMessage.getString(0);
            String homename = homeMessage.getString(1);
            String rooms = homeMessage.getString(2);
            String id = homeMessage.getString(3);
            HomeResultBean.DatasBean.ResultListBean listBean = new HomeResultBean.DatasBean.ResultListBean();
            listBean.setMasterid(masterid);
            Gson gson = new Gson();
            // The rooms column holds a JSON array, parsed into room beans through a TypeToken
            // because the element type is generic.
            List<HomeResultBean.DatasBean.ResultListBean.RoomsBean> list = gson.fromJson(rooms, new TypeToken<List<HomeResultBean.DatasBean.ResultListBean.RoomsBean>>() {
            }.getType());
            listBean.setRooms(list);
            listBean.setHomename(homename);
            listBean.setId(id);
            listBeans.add(listBean);
        }
        // Cursor closed once every row has been read.
        homeMessage.close();
        setListUI();
    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {


        // Other request codes and non-200 responses leave listBeans as it was, and the list is
        // still redrawn below.
        switch (requestCode) {
            case 9:
                HomeResultBean homeResultBean = (HomeResultBean) msg.obj;
                if (homeResultBean != null) {
                    if (homeResultBean.getCode() == 200) {
                        listBeans = homeResultBean.getDatas().getResultList();
                    }

                }
                break;

        }
        setListUI();
    }

    /**
     * Rebuilds the adapter's data from listBeans in order, keeping only home name and id.
     */
    private void setListUI() {
        List<MyHomeBean> myHomeBeans = new LinkedList<>();
        for (HomeResultBean.DatasBean.ResultListBean resultListBean : listBeans) {
            myHomeBeans.add(new MyHomeBean(resultListBean.getHomename(), resultListBean.getId()));
        }
        adapter.refreshData(myHomeBeans);
    }


}
