/*
 * Shows one sub-account passed in through the "AccountManageBean" intent extra and lets the user
 * change it. The user can toggle its modify flag, edit its remark or password in
 * SetCommonActivity, pick its families in FamilySubAddActivity, or delete it after a confirmation
 * dialog. Requests go through AccountDetailsPresenter, and their results come back in
 * onHttpSuccess, told apart by request id. initData and every listener read accountManageBean,
 * which initView fills from the intent, so initView has to run before them. Each successful edit
 * posts a reload event, and a successful delete closes the screen with RESULT_OK.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.Const;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.model.bean.AccountManageBean;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.CodeBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.model.bean.UpdateAccountBean;
import com.norvivik.smarthome.presenter.AccountDetailsPresenter;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.animation.ZoomExit.ZoomInExit;
import com.flyco.dialog.widget.NormalDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description : 账号详情主界面
 */
public class AccountDetailsActivity extends BaseActivity {
    public ImageView   title_img_left;//标题栏返回按钮
    public SwitchCompat s_switch;//开关
    public TextView et_nickname;//昵称
    public TextView et_password;//密码
    public LinearLayout ll_set_remark;//修改备注
    public LinearLayout ll_set_pass;//修改密码
    public LinearLayout ll_set_fam;//设置子账号家庭
    public LinearLayout ll_del_sub_account;//删除子账号
    public TextView tv_fam_num;//家庭数量展示
    /**
     * The sub-account being edited, taken from the launching intent; the switch listener writes
     * the flag, nickname and password back into it before submitting.
     */
    public AccountManageBean.DatasBean.ResultListBean accountManageBean;//账号数据
    /**
     * Token read from shared preferences under the key "tocket"; it stays empty when nothing was
     * stored.
     */
    public String tocken="";
    public AccountDetailsPresenter accountDetailsPresenter;
    /**
     * Stays null until the family-list response arrives, so the family button passes whatever has
     * loaded by then.
     */
    public AccountManageBean manageBean;//子账号家庭列表

    @Override
    public int getLayoutRes() {
        return R.layout.activity_account_details;
    }

    @Override
    public void initData() {
        // Reads the token again instead of using the field, and builds a fresh presenter each
        // time, because onActivityResult calls this again to refresh the family count.
        String tocket= SharedPreUtil.getString(AccountDetailsActivity.this,"tocket","");
        //查询子账号都有那些家庭
        accountDetailsPresenter=new AccountDetailsPresenter(AccountDetailsActivity.this);
        // The response arrives in onHttpSuccess as request id 32's sibling, id 30, which fills
        // manageBean and the family count.
        accountDetailsPresenter.getHomeListById(tocket,accountManageBean.getId(),1,15);
    }

    @Override
    public void initListener() {
        title_img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Going back also reports a successful result to the caller.
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        //删除子账号
        ll_del_sub_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The buttons are shown in the order cancel, confirm, and the click handlers below
                // follow the same order.
                final NormalDialog dialog=new NormalDialog(AccountDetailsActivity.this);
                dialog.content(AccountDetailsActivity.this.getString(R.string.dele_account))
                        .title("确定要删除账号吗")
                        .contentGravity(Gravity.CENTER)
                        .contentTextSize(14f)
                        .style(1)
                        .cornerRadius(8f)
                        .titleTextSize(16f)
                        .titleLineHeight(0.5f)
                        .titleLineColor(getResources().getColor(R.color.line_color2))
                        .dividerColor(getResources().getColor(R.color.line_color2))
                        .titleTextColor(getResources().getColor(R.color.black))
                        .btnText(new String[]{
                                AccountDetailsActivity.this.getString(R.string.cancel),
                                AccountDetailsActivity.this.getString(R.string.sure)
                        })
                        .btnTextColor(new int[]{getResources().getColor(R.color.font_dark_gray),getResources().getColor(R.color.black)})
                        .show();

                //设置点击事件
                dialog.setOnBtnClickL(new OnBtnClickL[]{
                        () -> {
                            // The cancel button only closes the dialog.
                            dialog.dismiss();
                            dialog.dismissAnim(new ZoomInExit());
                        },
                        () -> {
                            // The confirm button sends the delete request, whose response comes
                            // back as request id 31.
                            dialog.dismiss();
                            //调用删除子账号接口
                            accountDetailsPresenter.delSubaCount(tocken,accountManageBean.getId());
                        }
                });
            }
        });

        //开关切换后提交子账号信息
        s_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Maps the checked state to the same "1"/"0" strings that initView tests when
                // setting the switch.
                if (b){
                    accountManageBean.setIsmodify("1");
                }else {
                    accountManageBean.setIsmodify("0");
                }
                //获取昵称和密码
                accountManageBean.setNickname(et_nickname.getText().toString().trim());
                // The nickname and password come from the text views rather than the bean, so
                // values returned by the edit screens are included in the next submission.
                accountManageBean.setPassword(et_password.getText().toString().trim());
                //修改子账号信息
                if (!"".equals(tocken)){
                    // The response comes back as request id 32; with an empty token nothing is
                    // sent and the change stays only in the local bean.
                    accountDetailsPresenter.changeAccpontDetails(tocken,accountManageBean);
                }
            }
        });

        //备注修改
        ll_set_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AccountDetailsActivity.this, SetCommonActivity.class);
                intent.putExtra("remark", getResources().getString(R.string.remarks));
                intent.putExtra("show", accountManageBean);
                intent.putExtra("type", "remarks");
                // The remark, password and family request codes select the matching branch in onActivityResult.
                startActivityForResult(intent, Const.SET_COMMON_DATA_REMARK);
            }
        });

        //密码修改
        ll_set_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AccountDetailsActivity.this, SetCommonActivity.class);
                intent.putExtra("remark", getResources().getString(R.string.password));
                intent.putExtra("show", accountManageBean);
                intent.putExtra("type", "password");
                startActivityForResult(intent, Const.SET_COMMON_DATA_PASS);
            }
        });

        //设置子账号家庭
        ll_set_fam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(AccountDetailsActivity.this,FamilySubAddActivity.class);
                intent.putExtra("AccountManageBean",manageBean);
                intent.putExtra("account",accountManageBean.getId());
                // The result comes back through onActivityResult, which then fetches the family
                // list again.
                startActivityForResult(intent,Const.SET_COMMON_DATA_FAM);
            }
        });

    }

    @Override
    public void initView() {
        //获取传递过来的数据
        Intent intent=getIntent();
        // Every other method reads this bean, so the launching screen must supply this extra.
        accountManageBean= (AccountManageBean.DatasBean.ResultListBean) intent.getSerializableExtra("AccountManageBean");
        tocken= SharedPreUtil.getString(AccountDetailsActivity.this,"tocket","");
        ll_set_remark = findView(R.id.ll_set_remark);
        ll_set_pass = findView(R.id.ll_set_pass);
        ll_set_fam = findView(R.id.ll_set_fam);
        ll_del_sub_account = findView(R.id.ll_del_sub_account);
        title_img_left = findView(R.id.title_img_left);
        TextView title_name = findView(R.id.title_tv);
        title_name.setText("账号详情");
        tv_fam_num = findView(R.id.tv_fam_num);

        //昵称
        et_nickname = findView(R.id.et_nickname);
        et_password = findView(R.id.et_password);
        s_switch = findView(R.id.s_switch);
        TextView  tv_account = findView(R.id.tv_account);
        // Any value other than "1", including null, leaves the switch off.
        if ("1".equals(accountManageBean.getIsmodify())){
            s_switch.setChecked(true);
        }else {
            s_switch.setChecked(false);
        }

        et_nickname.setText(accountManageBean.getNickname());
        et_password.setText(accountManageBean.getPassword());
        tv_account.setText(accountManageBean.getUsername());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. The remark and password codes return the edited value in the "change"
        // extra.
        if (resultCode == RESULT_OK) {
            if (requestCode == Const.SET_COMMON_DATA_REMARK) {
                String remark = data.getStringExtra("change");
                // Only the view is updated here, not the bean; the switch listener later copies
                // the view's text into the bean.
                et_nickname.setText(remark);
                reload();
            } else if (requestCode == Const.SET_COMMON_DATA_PASS) {
                String passChange = data.getStringExtra("change");
                et_password.setText(passChange);
                reload();
            }else if (requestCode==Const.SET_COMMON_DATA_FAM){
                // Reloads the family list so that tv_fam_num shows the new count.
                initData();
            }

        }
    }

    /**
     * Posts an "event_account_reload" event on the default EventBus with an empty ReportBean, so
     * subscribers elsewhere can refresh their account data.
     */
    private void reload() {
        ReportBean bean = new ReportBean();
        EventBus.getDefault().post(new AnyEventType("event_account_reload", 111, 200, bean));
    }

    @Override
    public void onHttpError(int requestId, String err) {
        super.onHttpError(requestId, err);
    }

    @Override
    public void onHttpSuccess(int requestId, Message msg) {
        super.onHttpSuccess(requestId, msg);
        // Id 32 is the account update, id 30 is the family list and id 31 is the delete; each
        // branch casts msg.obj to the bean type of that request.
        if (requestId==32){
            UpdateAccountBean updateAccountBean= (UpdateAccountBean) msg.obj;
            if (updateAccountBean!=null&&200==updateAccountBean.getCode()){
                // The success toast and the reload happen only when the response code is 200;
                // other codes give no feedback here.
                Toast.makeText(AccountDetailsActivity.this,"修改成功",Toast.LENGTH_LONG).show();
               reload();

            }
        }else if(requestId==30){
            AccountManageBean listBean= (AccountManageBean) msg.obj;
            if (listBean!=null&&listBean.getDatas()!=null){
                manageBean=listBean;
                // For example, a count of 3 shows "3个家庭".
                tv_fam_num.setText(manageBean.getDatas().getCount()+"个家庭");
            }
        }
        //删除子账号接口
        if (requestId==31){
            CodeBean codeBean= (CodeBean) msg.obj;
            // After a delete with code 200, the screen closes with RESULT_OK so the caller can
            // drop the account from its list.
            if (codeBean!=null&&200==codeBean.getCode()){
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {
    }

    @Override
    public void onClick(View v, int id) {

    }
}
