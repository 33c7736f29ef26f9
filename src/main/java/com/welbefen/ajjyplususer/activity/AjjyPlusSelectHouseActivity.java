/*
 * Lists the user's houses and lets them pick one as the current house. init creates the loading
 * dialog, shows the stored HouseInfoBean in the header, binds the adapter to the shared houses
 * list, and then calls presenter.listAllHouses with this activity, which supplies the phone and
 * token through its view methods. Results arrive in onHouseListLoaded: the list is refilled in
 * place, and the refresh goes through the handler, which calls notifyDataSetChanged. Tapping an
 * item updates the header, saves that house locally as JSON, and asks the presenter to make it the
 * default; on success onDefaultHouseSet raises PlusUpdateUtils.plusUpdateHouse.
 */
package com.welbefen.ajjyplususer.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.account.presenter.HouseListPresenter;
import app.remote.api.RoomModel;
import app.remote.impl.RoomModelImpl;
import app.view.contract.HouseListView;

import com.welbefen.ajjyplususer.adapter.SelectHouseAdapter;
import com.welbefen.ajjyplususer.databinding.ActivityAjjyPlusSelectHouseBinding;
import com.an.base.view.LoadingDialog;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.HandleUtils;
import com.an.common.utils.PlusJsonUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.an.common.utils.PlusUpdateUtils;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

@Route("user/AjjyPlusSelectHouseActivity")
public class AjjyPlusSelectHouseActivity extends BaseMvpActivity<RoomModel, HouseListView, HouseListPresenter> implements HouseListView, SelectHouseAdapter.ItemClickListener{

    public ActivityAjjyPlusSelectHouseBinding binding;

    public SelectHouseAdapter houseAdapter = null;
    /**
     * The adapter is built from this same instance, and onHouseListLoaded clears and refills it
     * rather than assigning a new list.
     */
    public List<HouseInfoBean> houses = new ArrayList<>();
    public LoadingDialog loadingDialog = null;

    /**
     * This is the only message code that the handler acts on; any other code is passed through
     * untouched.
     */
    public final int updateWhat = 10001;
    /**
     * new Handler(Callback) binds to the Looper of the thread that builds the activity, which is
     * the main thread, so notifyDataSetChanged runs there even when results arrive on another
     * thread.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == updateWhat) {
                houseAdapter.notifyDataSetChanged();
            }
            // Returning false lets Handler go on to its own handleMessage, which this class does
            // not override.
            return false;
        }
    });

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityAjjyPlusSelectHouseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        exitPage();
    }

    @Override
    public void onLoading() {
        PlusMyLogUtils.ShowMsg("加载...");
    }

    public void exitPage() {
        finish();
    }

    @Override
    public RoomModel createModel() {
        return new RoomModelImpl();
    }

    @Override
    public HouseListPresenter createPresenter() {
        return new HouseListPresenter();
    }

    @Override
    public HouseListView createView() {
        return this;
    }

    @Override
    public String getPhone() {
        return UserInfoBean.getInstance(getApplicationContext()).getPhone();
    }

    /**
     * Never returns null: a missing or empty stored token becomes "".
     */
    @Override
    public String getToken() {
        String token = UserInfoBean.getInstance(getApplicationContext()).getToken();
        if (token != null && token.length() > 0) {
            return token;
        } else {
            return "";
        }
    }

    @Override
    public void hideLoading() {
        PlusMyLogUtils.ShowMsg("取消加载...");
    }

    @Override
    public void onDefaultHouseSet(String tip) {
        PlusMyLogUtils.ShowMsg("设置默认住宅成功："+tip);
        PlusMyLogUtils.ToastMsg(getApplicationContext(),"设置默认住宅成功...");
        // This is the only place in this class that sets the shared static flag, and it is never
        // cleared here.
        PlusUpdateUtils.plusUpdateHouse = true;
    }

    @Override
    public void init() {
        presenter.release();
        loadingDialog = new LoadingDialog(this).setMessage("努力加载中...");
        initLayout();
        initCurrentHouse();
        initRecycler();
        requestHouses();
    }

    private void requestHouses() {
        presenter.listAllHouses(this);
    }

    private void initRecycler() {
        houseAdapter = new SelectHouseAdapter(getApplicationContext(),houses);
        houseAdapter.setOnItemClickListener(this);
        //房屋列表
        binding.houseRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.houseRecycler.setAdapter(houseAdapter);
    }

    @SuppressLint("SetTextI18n")
    private void initCurrentHouse() {
        binding.userHead.headTopCenterText.setText("选择当前住宅");
        HouseInfoBean houseInfoBean = HouseInfoBean.getInstance(getApplicationContext());
        // A null or empty community code shows the placeholder text. Otherwise the name, community
        // code and room code are joined and followed by "号房".
        if (houseInfoBean.getCommunityCode() == null || houseInfoBean.getCommunityCode().equals("")) {
            binding.houseSelectSure.setText("暂无住宅信息");
        } else {
            binding.houseSelectSure.setText(houseInfoBean.getCommunityName()+houseInfoBean.getCommunityCode()+houseInfoBean.getRoomCode()+"号房");
        }

        binding.userHead.headTopLeftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    public void goBack() {
        exitPage();
    }

    private void initLayout() {

    }

    @Override
    public void onHouseListLoaded(List<HouseInfoBean> houses) {
        PlusMyLogUtils.ShowMsg("成功："+houses.size());
        // An empty result keeps the previous list and skips the refresh. The parameter shadows the
        // field, hence the this. prefix.
        if (houses.size() > 0) {
            this.houses.clear();
            this.houses.addAll(houses);
            // The adapter is refreshed through the handler's updateWhat message rather than by
            // calling notifyDataSetChanged directly from this callback.
            HandleUtils.sendHandle(handler,updateWhat,"");
        }
    }

    @Override
    public void showError(String message) {
        PlusMyLogUtils.ShowMsg("失败："+message);
        PlusMyLogUtils.ToastMsg(getApplicationContext(),message);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onItemClick(View view, int position) {
        PlusMyLogUtils.ShowMsg("点击房号:"+position);
        // Does nothing while the list is empty. The header and the locally stored HouseInfoBean
        // change before the server call, and showError only shows a toast, so a failed
        // setDefaultHouse2 leaves the local choice in place.
        if (this.houses.size() > 0) {
            binding.houseSelectSure.setText(houses.get(position).getCommunityName()+houses.get(position).getCommunityCode()+houses.get(position).getRoomCode()+"号房");
            HouseInfoBean.init(getApplicationContext(), PlusJsonUtils.toJson(houses.get(position)));
            presenter.setDefaultHouse2(this,houses.get(position).getCommunityCode(),houses.get(position).getRoomCode());
        }
    }
}
