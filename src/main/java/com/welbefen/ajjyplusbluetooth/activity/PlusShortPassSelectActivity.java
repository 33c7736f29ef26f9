/*
 * Entry screen for short-term passes. The right header button opens the list of issued passes, and
 * two rows open the pass editor for either a QR pass or a password pass. Both rows route to the
 * same editor screen and differ only in the "title" extra they send, so that text is the only
 * thing the editor receives to tell the two kinds apart.
 */
package com.welbefen.ajjyplusbluetooth.activity;

import android.os.Bundle;
import android.view.View;

import app.plus.bluetooth.impl.PlusShortPassSelectModelImpl;
import app.bluetooth.model.ParkingModel;
import app.plus.bluetooth.presenter.ShortPassSelectPresenter;
import app.plus.bluetooth.view.ShortPassSelectView;

import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplusbluetooth.databinding.ActivityPlusShortPassSelectBinding;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

@Route("openDoor/PlusShortPassSelectActivity")
public class PlusShortPassSelectActivity
        extends BaseMvpActivity<ParkingModel, ShortPassSelectView, ShortPassSelectPresenter>
        implements ShortPassSelectView {

    public ActivityPlusShortPassSelectBinding binding;

    private void setupViews() {
        // title
        binding.openHead.headTopCenterText.setText("短期通行证");
        binding.openHead.headTopLeftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        // The right header icon is shown and wired here because this screen uses it as the way
        // into the pass list.
        binding.openHead.headTopRightImg.setImageResource(R.drawable.plus_visitor_detail);
        binding.openHead.headTopRightImg.setVisibility(View.VISIBLE);
        binding.openHead.headTopRightImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPassList();
            }
        });

        // 二维码
        binding.plusShortPassQrRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openQrEdit();
            }
        });

        // 密码
        binding.plusShortPassPasswordRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPasswordEdit();
            }
        });
    }

    @Override
    public void showEmpty() {
        // Closes the screen when the presenter reports that there is nothing to show.
        finish();
    }

    public void goBack() {
        finish();
    }

    @Override
    public void init() {
        presenter.releaseModel();
        initExtras();
        setupViews();
    }

    private void initExtras() {
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityPlusShortPassSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public void openPassList() {
        // Starts the list screen with no extras. That screen reads the stored user and house
        // records itself and loads its data on resume.
        Router.build("openDoor/PlusShortPassListActivity")
                .go(getApplicationContext());
    }

    public void openPasswordEdit() {
        PlusMyLogUtils.ShowMsg("通行证密码");
        // Uses the same route as openQrEdit. Only this title extra differs between the two.
        Router.build("openDoor/PlusShortPassEditActivity")
                .with("title", "通行证密码")
                .go(getApplicationContext());
    }

    public void openQrEdit() {
        PlusMyLogUtils.ShowMsg("通行证二维码");
        // Sends the QR title, which is the only thing that separates this path from
        // openPasswordEdit.
        Router.build("openDoor/PlusShortPassEditActivity")
                .with("title", "通行证二维码")
                .go(getApplicationContext());
    }

    @Override
    public ParkingModel createModel() {
        return new PlusShortPassSelectModelImpl();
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
    public ShortPassSelectPresenter createPresenter() {
        return new ShortPassSelectPresenter();
    }

    @Override
    public ShortPassSelectView createView() {
        return this;
    }

}
