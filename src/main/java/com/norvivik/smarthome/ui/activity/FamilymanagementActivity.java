/*
 * Lists the user's homes and routes to adding or editing one. initData asks the server for the
 * home list. On any failed request, onHttpError builds the list instead from local home_message
 * rows whose masterid matches the stored user id. Tapping a row opens FamilySettingsActivity with
 * the home as JSON, and the add button opens AddFamilymanageActivity. A RESULT_OK from either
 * reloads the list and posts a sticky "homebean" event.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.Const;
import com.norvivik.smarthome.common.base.MyApp;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.model.bean.HomeResultBean;
import com.norvivik.smarthome.presenter.HomePresenter;
import com.norvivik.smarthome.ui.adapter.FamilyManagementAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
* 家庭管理
* */
public class FamilymanagementActivity extends BaseActivity {


    public RecyclerView rv_familmang;
    public List<HomeResultBean.DatasBean.ResultListBean> listBeans = new ArrayList<>();
    public FamilyManagementAdapter familyManagementAdapter;
    public TextView id_title_tv;
    public RelativeLayout title_left_bg;
    public RelativeLayout rl_addpepo;

    @Override
    public int getLayoutRes() {
        return R.layout.familmanagement_activity;
    }

    @Override
    public void initData() {

        HomePresenter homePresenter = new HomePresenter(this);
        String tocket = SharedPreUtil.getString(this, "tocket", "");
        String userId = SharedPreUtil.getString(this, "userId", "");
        homePresenter.getHomeList(tocket, userId, 1, 15, "");
    }

    @Override
    public void initListener() {
        rl_addpepo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FamilymanagementActivity.this, AddFamilymanageActivity.class);
                startActivityForResult(intent, 1);
            }
        });
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        familyManagementAdapter.setListener(new FamilyManagementAdapter.OnClickListener() {
            @Override
            public void onClick(HomeResultBean.DatasBean.ResultListBean homeResultbean, int position) {

                // The row position is stored in the bean, so it travels to the settings screen and
                // back in its result JSON.
                homeResultbean.setPostion(position);
                String s = new Gson().toJson(homeResultbean);
                Intent intent = new Intent(FamilymanagementActivity.this, FamilySettingsActivity.class);
                intent.putExtra("addFamilySencordBean", s);
                startActivityForResult(intent, Const.FAMILY_MANAGE_SETTING);
            }
        });
    }

    @Override
    public void initView() {

        id_title_tv = findView(R.id.title_tv);
        title_left_bg = findView(R.id.title_left_bg);
        rv_familmang = findView(R.id.rv_familmang);
        rl_addpepo = findView(R.id.rl_addpepo);
        id_title_tv.setText("家庭管理");

        rv_familmang.setLayoutManager(new LinearLayoutManager(this));
        familyManagementAdapter = new FamilyManagementAdapter(this, null);
        rv_familmang.setAdapter(familyManagementAdapter);
    }

    @Override
    public void onClick(View v, int type) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
                // Calling initData again sends a fresh list request, and the reply refreshes the
                // adapter in onHttpSuccess.
                initData();
                // A sticky post is kept by EventBus, so subscribers that register later still
                // receive "homebean".
                EventBus.getDefault().postSticky("homebean");
            } else if (requestCode == Const.FAMILY_MANAGE_SETTING) {

                initData();
                EventBus.getDefault().postSticky("homebean");
            }

        }

    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {
        super.onHttpSuccess(requestCode, msg);
        // 9：家庭列表
        if (requestCode == 9) {
            HomeResultBean homeResult = (HomeResultBean) msg.obj;
            if (homeResult != null) {
                if (homeResult.getCode() == 200) {
                    // The server list replaces the field, and the adapter is given the same list.
                    listBeans = homeResult.getDatas().getResultList();
                    familyManagementAdapter.setDatas(listBeans);
                }
            }
        }
    }


    @Override
    public void onHttpError(int requestCode, String errorTip) {
        super.onHttpError(requestCode, errorTip);
        // Clearing first keeps local rows from being appended to an earlier list.
        listBeans.clear();
        String userId = SharedPreUtil.getString(FamilymanagementActivity.this, "userId", "");
        // All rows are read with no where clause; the owner filter is applied in the loop instead.
        Cursor cursor = MyApp.getDbs().query("home_message", new String[]{"masterid", "homename", "rooms", "id"}, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            String masterid = cursor.getString(0);
            String homename = cursor.getString(1);
            String rooms = cursor.getString(2);
            String id = cursor.getString(3);

            // With no stored user id the default "" is compared, so only rows whose masterid
            // equals "" are kept.
            if (userId.equals(masterid)) {
                HomeResultBean.DatasBean.ResultListBean resultListBean = new HomeResultBean.DatasBean.ResultListBean();
                resultListBean.setMasterid(masterid);

                // The rooms column holds a JSON array that is parsed back into RoomsBean objects.
                List<HomeResultBean.DatasBean.ResultListBean.RoomsBean> roomsBeans = new Gson().fromJson(rooms, new TypeToken<List<HomeResultBean.DatasBean.ResultListBean.RoomsBean>>() {
                }.getType());
                resultListBean.setRooms(roomsBeans);
                resultListBean.setHomename(homename);
                resultListBean.setId(id);
                listBeans.add(resultListBean);
            }
        }
        // The cursor is closed before the adapter is updated, once every row has been read.
        cursor.close();
        familyManagementAdapter.setDatas(listBeans);

    }
}
