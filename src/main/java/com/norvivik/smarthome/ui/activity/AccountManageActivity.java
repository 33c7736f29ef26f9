/*
 * Shows the account list for the current user in a vertical RecyclerView and reloads it when
 * something signals a change. initData creates an AccountDetailsPresenter and requests page 1 with
 * 15 entries, using the token saved in shared preferences. onHttpSuccess handles the reply for
 * what value 2 and hands its result list to the adapter. A reload happens when a matching EventBus
 * command arrives, or when a screen started for a result returns RESULT_OK with a known request
 * code. Tapping a row opens AccountDetailsActivity with that row's bean.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.Const;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.model.bean.AccountManageBean;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.presenter.AccountDetailsPresenter;
import com.norvivik.smarthome.ui.adapter.AccountManageAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class AccountManageActivity extends BaseActivity {
    public ImageView title_img_left, title_img_right;
    public RecyclerView rv_account;
    /**
     * Holds the last list received from the server; each successful reply replaces it rather than
     * adding to it.
     */
    public List<AccountManageBean.DatasBean.ResultListBean> resultList = new ArrayList<>();

    public AccountManageAdapter accountManageAdapter;
    public AccountDetailsPresenter accountManagePresenter;

    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType anyEventType) {
        // Both known commands do the same full reload; any other command is ignored.
        switch (anyEventType.getCmd()) {
            case "event_account_reload":
                initData();

                break;
            case "AddSubaCcountActivity_pass_finish":
                initData();
                break;

        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_account_manage;
    }

    @Override
    public void initView() {
        rv_account = findView(R.id.rv_account);
        TextView title_tv = findView(R.id.title_tv);
        title_tv.setText("账号管理");
        title_img_left = findView(R.id.title_img_left);
        RelativeLayout title_right_bg = findView(R.id.title_right_bg);
        TextView title_tv_right = findView(R.id.title_tv_right);
        title_tv_right.setVisibility(View.GONE);
        title_right_bg.setVisibility(View.VISIBLE);
        title_img_right = findView(R.id.title_img_right);
        title_img_right.setVisibility(View.VISIBLE);
        title_img_right.setImageResource(R.mipmap.plus);

        rv_account.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; rows appear only after onHttpSuccess calls setDatas.
        accountManageAdapter = new AccountManageAdapter(this, null);
        rv_account.setAdapter(accountManageAdapter);

    }

    @Override
    public void initData() {
        // A new presenter is built on every reload, so repeated events each issue a separate
        // request.
        accountManagePresenter = new AccountDetailsPresenter(this);
        String tocket = SharedPreUtil.getString(this, "tocket", "");
        // Only the first page of 15 accounts is requested; an empty token is sent if none was
        // saved.
        accountManagePresenter.getAccountManage(tocket, 1, 15);

    }

    @Override
    public void initListener() {
        title_img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title_img_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddSubaCcountActivity2.start(getContext());
            }
        });
        // This relies on accountManageAdapter having been created in initView; if it were still
        // null here, this call would throw.
        accountManageAdapter.setListener(new AccountManageAdapter.OnClickListener() {
            @Override
            public void onClick(AccountManageBean.DatasBean.ResultListBean b) {
                Intent intent = new Intent(AccountManageActivity.this, AccountDetailsActivity.class);
                intent.putExtra("AccountManageBean", b);
                // The request code is matched in onActivityResult, which reloads the list when the
                // details screen returns RESULT_OK.
                startActivityForResult(intent, Const.UPDATEACCOUNT);
            }
        });
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        super.onHttpSuccess(what, msg);
        switch (what) {
            case 2:
                AccountManageBean accountManageBean = (AccountManageBean) msg.obj;
                // Any code other than 200 leaves the list already on screen unchanged.
                if (accountManageBean.getCode() == 200) {
                    resultList = accountManageBean.getDatas().getResultList();
                    accountManageAdapter.setDatas(resultList);
                }
                break;

        }
    }

    @Override
    public void onHttpError(int what, String error) {
        super.onHttpError(what, error);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, whatever the request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == Const.ADDSUB) {
                initData();
            } else if (requestCode == Const.UPDATEACCOUNT) {
                initData();


            }

        }
    }

    @Override
    public void onClick(View v, int position) {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
