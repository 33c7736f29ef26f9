/*
 * Lets the user pick which homes a sub-account is bound to. initData reads the sub-account id and
 * an AccountManageBean of the homes already bound, collects their ids into selectlist, then
 * requests the home list. The server reply, or the local table on failure, is checked against
 * selectlist to pre-tick homes before they reach the adapter. Save joins the ticked ids and sends
 * the bind request; a code 200 reply returns RESULT_OK and closes. initListener uses the adapter
 * that initView creates.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.model.bean.AccountManageBean;
import com.norvivik.smarthome.model.bean.CodeBean;
import com.norvivik.smarthome.model.bean.HomeResultBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.presenter.AccountDetailsPresenter;
import com.norvivik.smarthome.presenter.HomePresenter;
import com.norvivik.smarthome.ui.adapter.FamilySubAddAdapter;

import java.util.ArrayList;
import java.util.List;

/*子账号选择绑定家庭*/
public class FamilySubAddActivity extends BaseActivity {


    public RecyclerView rv_familmang;
    /**
     * The homes on screen; the save handler reads each one's check flag from this list.
     */
    public List<HomeResultBean.DatasBean.ResultListBean> listBeans = new ArrayList<>();

    public TextView id_title_tv;
    public FamilySubAddAdapter familySubAddAdapter;
    public RelativeLayout title_left_bg;
    public ImageView title_img_left;
    public TextView title_tv_left;
    public RelativeLayout title_right_bg;
    public TextView title_tv_right;
    public String subAccountUserId;
    public String tocken;
    public String userId;
    public List<HomeResultBean.DatasBean.ResultListBean> selectlistBeans = new ArrayList<>();
    public AccountManageBean accountManageBean;
    /**
     * Ids of homes already bound to the sub-account, used only to pre-tick rows when a list
     * arrives.
     */
    public List<String> selectlist = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.famil_sub_add_activity;
    }

    @Override
    public void initData() {
        Intent intent=getIntent();
        subAccountUserId = intent.getStringExtra("account");
        accountManageBean = (AccountManageBean) intent.getSerializableExtra("AccountManageBean");
       if(accountManageBean!=null)
       {
           if(accountManageBean.getDatas()!=null){
               // The loop bound comes from getCount while the ids are read from getResultList by
               // index.
               for (int i = 0; i <accountManageBean.getDatas().getCount() ; i++) {
                   selectlist.add(accountManageBean.getDatas().getResultList().get(i).getId());
               }
           }
       }


        HomePresenter homePresenter = new HomePresenter(this);
        tocken = SharedPreUtil.getString(this, "tocket", "");
        userId = SharedPreUtil.getString(this, "userId", "");
        homePresenter.getHomeList(tocken, userId, 1, 15, "");
    }



    @Override
    public void initListener() {
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        familySubAddAdapter.setListener(new FamilySubAddAdapter.OnSelectClickListener() {
            @Override
            public void onSelectClick(List<HomeResultBean.DatasBean.ResultListBean> selectlistBeans) {
              FamilySubAddActivity.this.selectlistBeans=selectlistBeans;

            }
        });
        title_tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String selecid="";
                for (int i = 0; i < listBeans.size(); i++) {

                    HomeResultBean.DatasBean.ResultListBean resultListBean = listBeans.get(i);
                    // This if has no braces, so it guards the whole if/else below; unchecked homes
                    // add nothing.
                    if(resultListBean.getCheck())
                    if (selecid.isEmpty()) {
                        selecid = resultListBean.getId();
                    } else {
                        selecid += "," + resultListBean.getId();
                    }

                }
                // A new presenter is built on each save, and its reply comes back to
                // onHttpSuccess.
                new AccountDetailsPresenter(FamilySubAddActivity.this).subAccountBindHome(tocken, subAccountUserId, selecid);

            }

        });

    }

    @Override
    public void initView() {
        title_right_bg = findView(R.id.title_right_bg);

        id_title_tv = findView(R.id.title_tv);
        title_left_bg = findView(R.id.title_left_bg);
        rv_familmang = findView(R.id.rv_familmang);
        id_title_tv.setText(getResources().getString(R.string.modidefammissions));
        title_tv_right = findView(R.id.title_tv_right);
        title_tv_right.setText(getResources().getString(R.string.save));
        title_tv_right.setVisibility(View.VISIBLE);

        title_img_left = findView(R.id.title_img_left);
        title_img_left.setVisibility(View.GONE);
        title_tv_left = findView(R.id.title_tv_left);
        title_tv_left.setText(getResources().getString(R.string.cancel));
        title_tv_left.setVisibility(View.VISIBLE);
        title_right_bg.setVisibility(View.VISIBLE);


        rv_familmang.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data and is filled by setDatas once a list loads.
        familySubAddAdapter = new FamilySubAddAdapter(this, null);
        rv_familmang.setAdapter(familySubAddAdapter);
    }

    @Override
    public void onClick(View v, int type) {

    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {
        super.onHttpSuccess(requestCode, msg);
        // 9：家庭列表；23：子账号绑定家庭
        if (requestCode == 9) {
            HomeResultBean homeResult = (HomeResultBean) msg.obj;


            if (homeResult != null) {
                if (homeResult.getCode() == 200) {
                    // This replaces the list reference, so the save handler reads the newly loaded
                    // homes.
                    listBeans = homeResult.getDatas().getResultList();
                    if (listBeans != null) {
                        for (int i = 0; i < listBeans.size()  ; i++) {
                            // A home is pre-ticked when its id is among the ids already bound.
                            if(selectlist.contains(listBeans.get(i).getId()))
                            {
                                listBeans.get(i).setCheck(true);
                            }
                        }
                        familySubAddAdapter.setDatas(listBeans);
                    }

                }
            }

        } else if (requestCode == 23) {
            CodeBean codeBean = (CodeBean) msg.obj;

            // Any other code leaves the screen open so the user can try again.
            if (codeBean.getCode() == 200) {

                    setResult(RESULT_OK,new Intent());
                    finish();
            }
        }

    }


    @Override
    public void onHttpError(int requestCode, String errorTip) {
        super.onHttpError(requestCode, errorTip);
        // This runs for any failed request except the bind, and rebuilds the list from the
        // local table for the stored user. A null user id falls back to "0".
        if (requestCode == 23) {
            return;
        }
        // The old contents are cleared before the list is replaced with the local result.
        listBeans.clear();
        String userId = this.userId;
        if (userId == null) {
            userId = "0";
        }
        listBeans = MyDbHelper.getHomeByid(userId);
        // When the local lookup gives null, an empty list is kept and the adapter keeps whatever
        // it showed before.
        if (listBeans == null) {
            listBeans = new ArrayList<>();
            return;
        }
        for (int i = 0; i < listBeans.size()  ; i++) {
            if(selectlist.contains(listBeans.get(i).getId()))
            {
                listBeans.get(i).setCheck(true);
            }
        }
        familySubAddAdapter.setDatas(listBeans);
    }
}
