/*
 * Shows the short-term passes of the current user's room, loads them from the presenter each time
 * the screen resumes, and lets the user open or delete a pass. The presenter answers through the
 * ShortPassListView callbacks: showShortPassList replaces passList, showMessage is logged as a
 * delete success and starts a fresh load, and showError shows a toast. passList is the same list
 * the adapter draws, so it is changed in place and the adapter is told to redraw through the
 * handler. A tap opens the password or QR detail screen by the pass type. A long press opens a
 * confirmation dialog that asks the presenter to delete the pass.
 */
package com.welbefen.ajjyplusbluetooth.activity;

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

import app.plus.bluetooth.impl.PlusShortPassListModelImpl;
import app.bluetooth.model.ShortPassListModel;
import app.bluetooth.presenter.VisitorPassPresenter2;
import app.bluetooth.view.ShortPassListView;

import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplusbluetooth.adapter.PlusShortPassListAdapter;
import com.welbefen.ajjyplusbluetooth.databinding.ActivityPlusShortPassListBinding;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.PlusShortPassResultBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.HandleUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

@Route("openDoor/PlusShortPassListActivity")
public class PlusShortPassListActivity
        extends BaseMvpActivity<ShortPassListModel, ShortPassListView, VisitorPassPresenter2>
        implements ShortPassListView , PlusShortPassListAdapter.PlusShortPassItemListener {
    /**
     * Filled by initToolbar from the stored user and house records. loadPassList and the delete
     * dialog both read these, so initToolbar must have run before either is used.
     */
    public UserInfoBean userInfo = null;
    public HouseInfoBean houseInfo = null;

    public ActivityPlusShortPassListBinding binding;
    public PlusShortPassListAdapter adapter = null;
    /**
     * This is the list instance the adapter is built with in setupRecyclerView. It is only cleared
     * and refilled in place, never reassigned, so the adapter keeps pointing at current data.
     */
    public List<PlusShortPassResultBean> passList = new ArrayList<>();

    public final int refreshMsgId = 10001;
    public final int longPressMsgId = 10002;
    /**
     * Created without an explicit Looper, so it posts to the thread that constructs the activity,
     * and refreshes and the delete dialog run there. Returning false lets the Handler's own
     * handleMessage also run, which adds nothing here.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == refreshMsgId) {
                adapter.notifyDataSetChanged();
            } else if (msg.what == longPressMsgId) {
                // The long-press position arrives boxed in msg.obj and is unboxed here. It indexes
                // passList as the list stands when the message is handled.
                int pos = (int) msg.obj;
                showDeleteDialog(passList.get(pos));
                adapter.notifyDataSetChanged();
            }
            return false;
        }
    });

    private void loadPassList() {
        // The caller is identified by token and phone, and the room by community code and room
        // code. The result comes back through showShortPassList or showError.
        presenter.getShortPassList2(this,
                userInfo.getToken(),
                userInfo.getPhone(),
                houseInfo.getCommunityCode(),
                houseInfo.getRoomCode(), "0");
    }

    private void setupRecyclerView() {
        adapter = new PlusShortPassListAdapter(this, passList);
        binding.visitorHistoryList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.visitorHistoryList.setAdapter(adapter);
        adapter.setListener(this);
    }

    private void initToolbar() {
        binding.openHead.headTopCenterText.setText("通行证记录");
        binding.openHead.headTopLeftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        userInfo = UserInfoBean.getInstance(getApplicationContext());
        houseInfo = HouseInfoBean.getInstance(getApplicationContext());
    }

    public void goBack() {
        finish();
    }

    @Override
    public void init() {
        presenter.releaseModel();
        initExtras();
        initToolbar();
        setupRecyclerView();
    }

    private void initExtras() {
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityPlusShortPassListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public ShortPassListModel createModel() {
        return new PlusShortPassListModelImpl();
    }

    @Override
    public void onLoading() {
    }

    public void onComplete() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {
        // Closes the screen when the presenter reports that there is nothing to show.
        finish();
    }

    @Override
    public VisitorPassPresenter2 createPresenter() {
        return new VisitorPassPresenter2();
    }

    @Override
    public ShortPassListView createView() {
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        PlusMyLogUtils.ShowMsg("查看访客列表:onResume");
        // Reloading on every resume also refreshes the list after the user returns from a detail
        // screen.
        loadPassList();
    }

    @Override
    public void showShortPassList(List<PlusShortPassResultBean> respList) {
        PlusMyLogUtils.ShowMsg("获取访客列表成功:" + respList.size());
        // An empty response leaves passList and the display unchanged. Otherwise the whole list is
        // replaced and a redraw is queued on the handler.
        if (respList.size() > 0) {
            passList.clear();
            passList.addAll(respList);
            HandleUtils.sendHandle(handler, refreshMsgId, "");
        }
    }

    @Override
    public void showError(String errorMsg) {
        PlusMyLogUtils.ShowMsg("获取访客列表失败:" + errorMsg);
        PlusMyLogUtils.ToastMsg(getApplicationContext(), errorMsg);
    }

    @Override
    public void showMessage(String resMsg) {
        PlusMyLogUtils.ShowMsg("删除成功:" + resMsg);
        PlusMyLogUtils.ToastMsg(getApplicationContext(), "删除成功...");
        // Reloads so that the deleted pass drops out of the list.
        loadPassList();
    }

    @Override
    public void onItemClick(View view, int position) {
        PlusMyLogUtils.ShowMsg("点击列表数据:" + position);
        // 1：密码通行证 2：二维码通行证
        int isQr = passList.get(position).getIsQRCode();
        // Type 1 opens the password screen and type 2 opens the QR screen. Each receives the whole
        // pass bean under "data". Any other value opens nothing.
        if (isQr == 1) {
            Router.build("openDoor/PlusShortPassWordActivity")
                    .with("data", passList.get(position))
                    .with("title", "通行证密码")
                    .go(getApplicationContext());
        } else if (isQr == 2) {
            Router.build("openDoor/PlusShortPassQrActivity")
                    .with("data", passList.get(position))
                    .with("title", "通行证二维码")
                    .go(getApplicationContext());
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
        PlusMyLogUtils.ShowMsg("长按列表数据:" + position);
        // The dialog is shown through the handler, with the position passed as the message object.
        HandleUtils.sendHandle(handler,longPressMsgId,position);
    }

    /**
     * 删除确认对话框
     */
    private void showDeleteDialog(PlusShortPassResultBean bean){
        // Uses the activity rather than the application context, because a Dialog needs an
        // activity window to attach to.
        Dialog deleteDialog = new Dialog(PlusShortPassListActivity.this, R.style.BottomDialogTheme);
        View mView = View.inflate(getApplicationContext(), R.layout.dialog_ajjy_plus_delet, null);
        deleteDialog.setContentView(mView);
        Window deleteWindow = deleteDialog.getWindow();
        deleteWindow.setGravity(Gravity.CENTER);
        deleteWindow.setWindowAnimations(R.style.main_menu_animStyle);
        deleteWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView deleteMsg = deleteDialog.findViewById(R.id.dialog_plus_top_msg);
        deleteMsg.setText("您要删除该条【"+bean.getVisitorName()+"】短期通行证记录?");
        deleteDialog.findViewById(R.id.dialog_plus_top_sure_btn).setOnClickListener(view -> {
            // Sends the pass type, visitor name and door permit id for deletion. The dialog closes
            // as soon as the request is issued and does not wait for its result.
            presenter.deleteShortPass2(this,
                    userInfo.getToken(),
                    userInfo.getPhone(),
                    houseInfo.getCommunityCode(),
                    houseInfo.getRoomCode(),
                    bean.getIsQRCode(), bean.getVisitorName(),
                    bean.getDoorPermitUuid());
            deleteDialog.dismiss();
        });
        deleteDialog.findViewById(R.id.dialog_plus_top_cancel_btn).setOnClickListener(view -> deleteDialog.dismiss());
        // Skips showing the dialog while the activity is finishing, since a dialog cannot attach
        // to a window that is going away.
        if (!isFinishing() && !deleteDialog.isShowing()) {
            deleteDialog.show();
        }
    }
}
