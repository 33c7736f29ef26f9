/*
 * Shows the door-opening records for the current user's house in a vertical list, and lets the
 * user delete all of them after a confirmation dialog. init builds the title bar and loading
 * dialog. setupList then loads the user and house singletons, binds the adapter to the shared
 * doorHistoryList and asks the presenter to fetch the logs. The presenter answers through the
 * DoorHistoryView callbacks. showDoorHistory refills the shared list in place and posts
 * refreshMessageId, so the adapter redraws from the handler's callback. The delete flow reads the
 * userInfo and houseInfo that setupList stores, so it relies on setupList having run.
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
import androidx.recyclerview.widget.RecyclerView;

import app.bluetooth.model.OpenLogModel;
import app.bluetooth.presenter.DoorOpenLogPresenter;
import app.bluetooth.view.DoorHistoryView;
import app.bluetooth.impl.PlusDeviceDoorHistoryModelImpl;

import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplusbluetooth.adapter.PlusDeviceDoorHistoryListAdapter;
import com.welbefen.ajjyplusbluetooth.databinding.ActivityPlusDeviceDoorHistoryBinding;
import com.an.base.view.PlusLoadingDialog;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.PlusDeviceDoorHistoryBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.HandleUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

@Route(value = "openDoor/PlusDeviceDoorHistoryActivity")
public class PlusDeviceDoorHistoryActivity
    extends BaseMvpActivity<OpenLogModel, DoorHistoryView, DoorOpenLogPresenter>
    implements DoorHistoryView {

  /**
   * Created in initContentView. Every view access in the other methods goes through it, so the
   * content view must be inflated before init touches the header or the list.
   */
  public ActivityPlusDeviceDoorHistoryBinding binding;

  /**
   * Filled in setupList together with houseInfo. Both stay null until then, and deleteRecords
   * reads them without a check.
   */
  public UserInfoBean userInfo = null;
  public HouseInfoBean houseInfo = null;

  public PlusDeviceDoorHistoryListAdapter adapter = null;
  /**
   * The adapter keeps this same list object, so the class clears and refills it rather than
   * assigning a new list, which the adapter would not see.
   */
  public List<PlusDeviceDoorHistoryBean> doorHistoryList = new ArrayList<>();
  public final int refreshMessageId = 10001;

  public PlusLoadingDialog loadingDialog = null;

  /**
   * Built during activity construction with no explicit Looper, so it runs on the creating
   * thread's looper. Returning false lets the Handler's own handleMessage run after the callback.
   */
  public Handler handler = new Handler(new Handler.Callback() {
    @Override
    public boolean handleMessage(@NonNull Message msg) {

      switch (msg.what) {
        case refreshMessageId:
          // Redraws every row from doorHistoryList. The adapter exists only after setupList has
          // created it.
          adapter.notifyDataSetChanged();
          break;
      }

      return false;
    }
  });

  @Override
  public void showEmpty() {
    finish();
  }

  public void closePage() {
    finish();
  }

  @Override
  public void init() {
    // Order matters: initTitleBar creates loadingDialog before setupList starts the fetch, so
    // onLoading has a dialog to show.
    presenter.release();
    initData();
    initTitleBar();
    setupList();
  }

  private void initData() {
  }

  @Override
  public OpenLogModel createModel() {
    return new PlusDeviceDoorHistoryModelImpl();
  }

  @Override
  public DoorHistoryView createView() {
    return this;
  }

  @Override
  public DoorOpenLogPresenter createPresenter() {
    return new DoorOpenLogPresenter();
  }

  public void onRequestComplete() {

  }

  @Override
  public void initContentView(Bundle bundle) {
    binding = ActivityPlusDeviceDoorHistoryBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
  }

  @Override
  public void showDoorHistory(List<PlusDeviceDoorHistoryBean> doorHistoryList) {

    PlusMyLogUtils.ShowMsg("成功===");

    // A null or empty result leaves whatever rows were already shown. For example, an empty list
    // after a delete would not clear the screen here.
    if (doorHistoryList != null) {

      PlusMyLogUtils.ShowMsg("查询可以开门主机列表成功===" + doorHistoryList.size());
      if (doorHistoryList.size() > 0) {
        // Copies the results into the list the adapter holds instead of replacing it.
        this.doorHistoryList.clear();
        this.doorHistoryList.addAll(doorHistoryList);
        // The redraw goes through the handler's callback instead of calling the adapter directly.
        HandleUtils.sendHandle(handler, refreshMessageId, "");
      }
    }
  }

  @Override
  public void showError(String msg) {

    PlusMyLogUtils.ShowMsg("失败..." + msg);

    PlusMyLogUtils.ToastMsg(getApplicationContext(), msg);
  }

  /**
   * Used as the success callback for deletion: it toasts and closes the page, so the list is never
   * redrawn empty.
   */
  @Override
  public void showMessage(String msg) {

    PlusMyLogUtils.ShowMsg("删除成功..." + msg);

    PlusMyLogUtils.ToastMsg(getApplicationContext(), "删除成功...");

    finish();
  }

  @Override
  public void showDeleteError(String msg) {

    PlusMyLogUtils.ShowMsg("删除失败..." + msg);

    PlusMyLogUtils.ToastMsg(getApplicationContext(), msg);
  }

  @Override
  public void hideLoading() {

    // loadingDialog is null until initTitleBar runs, hence the check here and in onLoading and
    // onDestroy.
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  // 一键删除点击事件
  public void onDeleteAllClicked() {
    PlusMyLogUtils.ShowMsg("一键删除开门记录界面");
    showDeleteDialog();
  }

  private void showDeleteDialog() {
    Dialog dialog = new Dialog(this, R.style.BottomDialogTheme);
    View view = View.inflate(getApplicationContext(), R.layout.dialog_ajjy_plus_delet, null);
    dialog.setContentView(view);

    Window window = dialog.getWindow();
    window.setGravity(Gravity.CENTER);
    window.setWindowAnimations(R.style.main_menu_animStyle);
    window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, // 宽度 使用自适应
        ViewGroup.LayoutParams.WRAP_CONTENT); // 高度 自适应

    TextView title = dialog.findViewById(R.id.dialog_plus_top_title);
    title.setText("删除一键开门记录");

    TextView msg = dialog.findViewById(R.id.dialog_plus_top_msg);
    msg.setText("您是否立即删除所有的开门记录?");

    TextView sure = dialog.findViewById(R.id.dialog_plus_top_sure_btn);
    sure.setText("删除");

    TextView cancel = dialog.findViewById(R.id.dialog_plus_top_cancel_btn);
    cancel.setText("取消");

    // deleteRecords only starts the request. Its outcome arrives later through showMessage
    // (success) or showDeleteError.
    sure.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        deleteRecords();
        dialog.dismiss();
      }
    });

    cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    dialog.show();
  }

  private void deleteRecords() {
    // Sends the same token, community code, room code and phone that setupList used for the fetch.
    presenter.deleteOpenLogs(this, userInfo.getToken(), houseInfo.getCommunityCode(),
        houseInfo.getRoomCode(), userInfo.getPhone());
  }

  private void setupList() {
    userInfo = UserInfoBean.getInstance(getApplicationContext());
    houseInfo = HouseInfoBean.getInstance(getApplicationContext());

    adapter = new PlusDeviceDoorHistoryListAdapter(this, doorHistoryList);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    binding.allowDoorRecycler.setLayoutManager(layoutManager);
    binding.allowDoorRecycler.setAdapter(adapter);

    // Issued after the adapter is attached, so showDoorHistory always has an adapter to notify.
    presenter.fetchOpenLogs(this, userInfo.getToken(), houseInfo.getCommunityCode(),
        houseInfo.getRoomCode(), userInfo.getPhone());
  }

  private void initTitleBar() {

    loadingDialog = new PlusLoadingDialog(PlusDeviceDoorHistoryActivity.this);

    binding.openHead.headTopCenterText.setText("一键开门记录");

    binding.openHead.headTopLeftImgLay.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        closePage();
      }
    });

    // The text is set on headTopRightText, but the click is taken on headTopRightImgLay.
    binding.openHead.headTopRightText.setText("删除");
    binding.openHead.headTopRightText.setVisibility(View.VISIBLE);
    binding.openHead.headTopRightImgLay.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onDeleteAllClicked();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  @Override
  public void onLoading() {

    if (loadingDialog != null) {
      loadingDialog.show();
    }
  }
}
