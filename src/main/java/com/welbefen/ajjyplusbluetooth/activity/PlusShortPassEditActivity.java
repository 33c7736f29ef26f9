/*
 * A form for creating a short-term pass, either a password or a QR code, chosen by the "title"
 * extra. initTitle reads the title and labels the header and the confirm button. generatePass
 * checks the name and a day count of 1 to 7, maps the title to a type code and calls the
 * presenter's createShortPass2 with the user and house data. showShortPass opens the password page
 * or the QR page according to the result's getIsQRCode value, passes along the result and the
 * title, and closes the form.
 */
package com.welbefen.ajjyplusbluetooth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.bluetooth.model.ShortPassModel;
import app.bluetooth.presenter.ShortPassCreatePresenter;
import app.bluetooth.view.ShortPassCreateView;
import app.bluetooth.impl.PlusShortPassEditModelImpl;

import com.welbefen.ajjyplusbluetooth.databinding.ActivityPlusShortPasssEditBinding;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.PlusShortPassResultBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

@Route(value = "openDoor/PlusShortPassEditActivity")
public class PlusShortPassEditActivity
    extends BaseMvpActivity<ShortPassModel, ShortPassCreateView, ShortPassCreatePresenter>
    implements ShortPassCreateView {

  public ActivityPlusShortPasssEditBinding binding;

  /**
   * Stays "" when the intent has no extras. It is compared against the two pass labels in
   * generatePass and forwarded to the display page in showShortPass.
   */
  public String title = "";
  public String type = "1";

  @Override
  public void init() {
    // initTitle runs after the listeners are set, but it completes in init, before any tap can
    // call generatePass, which reads title.
    presenter.releaseModel();
    initDataSources();
    setupClickListeners();
    initTitle();
  }

  private void initDataSources() {
  }

  @Override
  public ShortPassModel createModel() {
    return new PlusShortPassEditModelImpl();
  }

  @Override
  public ShortPassCreateView createView() {
    return this;
  }

  @Override
  public ShortPassCreatePresenter createPresenter() {
    return new ShortPassCreatePresenter();
  }

  public void onRequestComplete() {

  }

  @Override
  public void initContentView(Bundle bundle) {
    binding = ActivityPlusShortPasssEditBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
  }

  @Override
  public void showEmpty() {
    finish();
  }

  @Override
  public void onLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showError(String msg) {

    PlusMyLogUtils.ShowMsg("短期通行证数据生成失败:" + msg);
    PlusMyLogUtils.ToastMsg(getApplicationContext(), msg);
  }

  private void setupClickListeners() {
    binding.openHead.headTopLeftImgLay.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        closePage();
      }
    });

    binding.plusShortPassSureBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        generatePass();
      }
    });

    initPlaceholders();
  }

  public void closePage() {
    finish();
  }

  public void generatePass() {

    String name = binding.plusShortPassNameEdit.getText().toString().trim();
    String day = binding.plusShortDayEdit.getText().toString().trim();

    // The name was trimmed first, so input made only of spaces also fails this check.
    if (name.equals("")) {
      PlusMyLogUtils.ToastMsg(getApplicationContext(), "姓名不能为空...");
      return;
    }

    if (day.equals("")) {
      PlusMyLogUtils.ToastMsg(getApplicationContext(), "请输入天数...");
      return;
    } else {
      int dayInt;
      try {
        // Non-numeric input is mapped to 0 so that it fails the range check below. For example,
        // "abc" becomes 0 and is rejected, "8" is rejected, and "3" passes.
        dayInt = Integer.parseInt(day);
      } catch (NumberFormatException e) {
        dayInt = 0;
      }

      if (dayInt < 1 || dayInt > 7) {
        PlusMyLogUtils.ToastMsg(getApplicationContext(), "请输入1~7内的天数...");

        return;
      }
    }

    PlusMyLogUtils.ShowMsg("生成" + title);

    // The type code is 2 for the QR title and 1 for the password title. Any other title, including
    // an empty one, sends -1.
    int type = -1;

    if (title.equals("通行证二维码")) {
      type = 2;
    } else if (title.equals("通行证密码")) {
      type = 1;
    }

    UserInfoBean userInfo = UserInfoBean.getInstance(getApplicationContext());
    HouseInfoBean houseInfo = HouseInfoBean.getInstance(getApplicationContext());

    // The day count is sent as the trimmed string, not the parsed int. The result returns through
    // showShortPass or showError.
    presenter.createShortPass2(this, userInfo.getToken(), userInfo.getPhone(),
        houseInfo.getCommunityCode(), houseInfo.getRoomCode(), type, name, day);
  }

  private void initPlaceholders() {
  }

  private void initTitle() {

    Intent intent = getIntent();
    if (intent != null) {

      Bundle bundle = intent.getExtras();
      if (bundle != null) {

        title = bundle.getString("title");

        if (title.equals("通行证二维码")) {

          binding.openHead.headTopCenterText.setText("通行证二维码");

          binding.plusShortPassSureBtn.setText("生成二维码");
        } else if (title.equals("通行证密码")) {

          binding.openHead.headTopCenterText.setText("通行证密码");

          binding.plusShortPassSureBtn.setText("生成密码");
        }
      }
    }
  }

  @Override
  public void showShortPass(PlusShortPassResultBean shortPassResultBean) {

    // isQRCode 的判断既可以获取到当前应该跳转到二维码界面，还是显示密码界面
    if (shortPassResultBean.getIsQRCode() == 1) {
      Router
          .build("openDoor/PlusShortPassWordActivity")
          .with("data", shortPassResultBean)
          .with("title", title)
          .go(getApplicationContext());
    } else if (shortPassResultBean.getIsQRCode() == 2) {
      Router
          .build("openDoor/PlusShortPassQrActivity")
          .with("data", shortPassResultBean)
          .with("title", title)
          .go(getApplicationContext());
    }

    // The form always closes once a result is delivered, so pressing back from the display page
    // does not return here.
    finish();
  }
}
