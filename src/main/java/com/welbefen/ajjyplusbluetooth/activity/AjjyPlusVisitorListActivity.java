/*
 * Lists the visitor passes for the current house and reloads them every time the screen resumes. A
 * tap opens a password or QR-code screen, and a long press deletes a pass after a confirmation
 * dialog. init wires the views, the user and house singletons, and the adapter, and loadVisitors
 * in onResume then reads those singletons. showQrPasswords replaces the list contents, and a
 * successful delete comes back through showMessage, which reloads. Adapter refreshes and the
 * delete dialog are both driven by messages to handler, keyed by refreshWhat and deleteWhat.
 */
package com.welbefen.ajjyplusbluetooth.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.bluetooth.mvp.impl.VisitorListModelImpl;
import app.bluetooth.model.VisitorRecordModel;
import app.bluetooth.presenter.VisitorPassPresenter;
import app.bluetooth.view.QrPasswordListView;

import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplusbluetooth.adapter.PlusVisitorListAdapter;
import com.welbefen.ajjyplusbluetooth.databinding.ActivityAjjyPlusVisitorListBinding;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.QrCodePasswordBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.HandleUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

@Route(value = "visitor/AjjyPlusVisitorListActivity")
public class AjjyPlusVisitorListActivity extends BaseMvpActivity<VisitorRecordModel, QrPasswordListView, VisitorPassPresenter> implements QrPasswordListView, PlusVisitorListAdapter.PlusVisitorItemListener {
    public ActivityAjjyPlusVisitorListBinding binding;
    public UserInfoBean userInfo = null;
    public HouseInfoBean houseInfo = null;
    public PlusVisitorListAdapter adapter = null;
    /**
     * This instance is handed to the adapter in initAdapter, and showQrPasswords changes it in
     * place with clear and addAll, so the adapter keeps seeing the current contents.
     */
    public List<QrCodePasswordBean> visitorList = new ArrayList<>();
    public final int refreshWhat = 10001;
    public final int deleteWhat = 10002;
    public Handler handler = new Handler(new Handler.Callback() {


        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == refreshWhat) {
                adapter.notifyDataSetChanged();
            } else if (msg.what == deleteWhat) {
                // msg.obj carries the position sent by onItemLongClick, and the cast unboxes it,
                // so obj must be an Integer. The position indexes visitorList as it stands when
                // the message is handled, not when the press happened.
                int position = (int) msg.obj;
                showDeleteDialog(visitorList.get(position));
                adapter.notifyDataSetChanged();
            }
            return false;
        }
    });

    @Override
    public VisitorPassPresenter createPresenter() {
        return new VisitorPassPresenter();
    }

    @Override
    public VisitorRecordModel createModel() {
        return new VisitorListModelImpl();
    }

    @Override
    public QrPasswordListView createView() {
        return this;
    }

    @Override
    public void init() {
        // initViews sets userInfo and houseInfo here, and loadVisitors in onResume dereferences
        // both.
        presenter.release();
        initData();
        initViews();
        initAdapter();
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityAjjyPlusVisitorListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onResume() {
        super.onResume();
        PlusMyLogUtils.ShowMsg("查看访客列表:onResume");
        loadVisitors();
    }

    private void initViews() {
        binding.openHeadBinding.headTopCenterText.setText("通行证记录");
        binding.openHeadBinding.headTopLeftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        userInfo = UserInfoBean.getInstance(getApplicationContext());
        houseInfo = HouseInfoBean.getInstance(getApplicationContext());
    }

    private void initData() {

    }

    private void initAdapter() {
        adapter = new PlusVisitorListAdapter(this, visitorList);
        binding.visitorHistoryList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.visitorHistoryList.setAdapter(adapter);
        adapter.setListener(this);
    }

    private void loadVisitors() {
        // The community and room codes of the current house limit the query to that home's passes.
        presenter.fetchVisitorPasses(this, userInfo.getToken(), userInfo.getPhone(), houseInfo.getCommunityCode(), houseInfo.getRoomCode());
    }

    @Override
    public void showEmpty() {
        finish();
    }

    public void goBack() {
        finish();
    }


    @Override
    public void showQrPasswords(List<QrCodePasswordBean> data) {
        PlusMyLogUtils.ShowMsg("获取访客列表成功:" + data.size());
        if (data.size() > 0) {
            visitorList.clear();
            visitorList.addAll(data);
            HandleUtils.sendHandle(handler, refreshWhat, "");
        }
    }

    @Override
    public void showError(String e) {
        PlusMyLogUtils.ShowMsg("获取访客列表失败:" + e);
        PlusMyLogUtils.ToastMsg(getApplicationContext(), e);
    }

    @Override
    public void showMessage(String msg) {
        PlusMyLogUtils.ShowMsg("删除成功:" + msg);
        PlusMyLogUtils.ToastMsg(getApplicationContext(), "删除成功...");
        loadVisitors();

    }

    public void onComplete() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onItemClick(View view, int position) {
        PlusMyLogUtils.ShowMsg("点击列表数据:" + position);
        // getIsQRCode picks the screen: 1 opens the password route, 2 opens the QR-code route, and
        // any other value does nothing. Both routes pass the bean under "visitorData", which the
        // password activity reads back with getSerializableExtra.
        int isQRCode = visitorList.get(position).getIsQRCode();
        if (isQRCode == 1) {
            Router.build("visitor/AjjyPlusVisitorPasswordActivity").with("visitorData", visitorList.get(position)).with("title", "一次性密码").go(getApplicationContext());
        } else if (isQRCode == 2) {
            Router.build("visitor/AjjyPlusVisitorQrCodeActivity").with("visitorData", visitorList.get(position)).with("title", "邀请码").go(getApplicationContext());
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
        PlusMyLogUtils.ShowMsg("长按列表数据:" + position);
        // The long press only posts the boxed position; the dialog itself is built later, in the
        // handler callback.
        HandleUtils.sendHandle(handler, deleteWhat, position);
    }

    private void showDeleteDialog(QrCodePasswordBean item) {
        final Dialog dayDialog = new Dialog(this, R.style.BottomDialogTheme);
        View dialogView = View.inflate(getApplicationContext(), R.layout.dialog_ajjy_plus_delet, null);
        dayDialog.setContentView(dialogView);
        Window dialogWindow = dayDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        dialogWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvMsg = dayDialog.findViewById(R.id.dialog_plus_top_msg);
        tvMsg.setText("您要删除该条【" + item.getVisitorName() + "】访客记录?");
        View sureBtn = dayDialog.findViewById(R.id.dialog_plus_top_sure_btn);
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete request carries the house codes plus the item's type, name, car
                // number, identity card and door permit id. The dialog closes as soon as the
                // request is issued, and the outcome arrives later through showMessage or
                // showError.
                presenter.deleteVisitorPass(AjjyPlusVisitorListActivity.this, userInfo.getToken(), userInfo.getPhone(), houseInfo.getCommunityCode(), houseInfo.getRoomCode(), item.getIsQRCode(), item.getVisitorName(), item.getCarNumber(), item.getIdentityCard(), item.getDoorPermitUuid());
                dayDialog.dismiss();
            }
        });
        View cancelBtn = dayDialog.findViewById(R.id.dialog_plus_top_cancel_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dayDialog.dismiss();
            }
        });
        // Showing is skipped while the activity is finishing, so no dialog window is attached to
        // an activity that is going away.
        if (!isFinishing()) {
            if (!dayDialog.isShowing()) {
                dayDialog.show();
            }
        }
    }
}
