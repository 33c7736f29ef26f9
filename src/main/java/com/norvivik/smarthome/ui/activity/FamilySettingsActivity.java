/*
 * Shows one home's settings, passed in as JSON, and lets the user rename it, open room management,
 * delete it or unbind it. initView parses the home into addFamilySencordBean. Every listener,
 * onActivityResult and both exits then read that bean, and each exit hands it back as JSON.
 * initListener depends on the views found in initView and on the presenter made in initData.
 * Delete and unbind call the server only when a token is stored, and they clear the matching local
 * home_message rows straight away. The screen closes with RESULT_OK when the server answers code
 * 200 in onHttpSuccess.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.Const;
import com.norvivik.smarthome.common.base.MyApp;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.model.bean.CodeBean;
import com.norvivik.smarthome.model.bean.HomeResultBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.presenter.HomePresenter;
import com.google.gson.Gson;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.animation.ZoomExit.ZoomInExit;
import com.flyco.dialog.widget.NormalDialog;

import org.apache.commons.lang3.StringUtils;

/*
* 家庭设置页面
* */
public class FamilySettingsActivity extends BaseActivity {

    public TextView tv_f_name;
    public TextView tv_room;
    public TextView tv_dele;
    public RelativeLayout rl_familsetting_name;
    public RelativeLayout rl_familsetting_manage;

    /**
     * The home being edited, rebuilt from the "addFamilySencordBean" extra. A rename changes its
     * name in place, so the JSON sent back on close carries the new name.
     */
    public HomeResultBean.DatasBean.ResultListBean addFamilySencordBean;
    public TextView title_tv;
    public RelativeLayout title_left_bg;
    public HomePresenter homePresenter;
    /**
     * Shown only when the stored "isProject" preference equals "1"; otherwise it is hidden in
     * initView.
     */
    public TextView tv_unbind;

    @Override
    public void initData() {
        homePresenter = new HomePresenter(this);
    }

    @Override
    public void initListener() {
        tv_dele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NormalDialog dialog = new NormalDialog(FamilySettingsActivity.this);
                // Button texts are given as cancel then confirm, and the handler array set below
                // follows the same order.
                dialog.content(getString(R.string.dele_app)).title("确定要删除家庭吗?").contentGravity(Gravity.CENTER).contentTextSize(14f).style(1).cornerRadius(8f).titleTextSize(16f).titleLineHeight(0.5f).contentTextColor(getResources().getColor(R.color.text_message)).titleLineColor(getResources().getColor(R.color.white)).dividerColor(getResources().getColor(R.color.line_color2)).titleTextColor(getResources().getColor(R.color.black)).btnText(new String[]{getString(R.string.cancel),getString(R.string.sure)}).btnTextColor(new int[]{getResources().getColor(R.color.text_message),getResources().getColor(R.color.title_bar_bg)}).show();
                // The first handler only closes the dialog; the second carries out the delete.
                dialog.setOnBtnClickL(new OnBtnClickL[]{
                        () -> {

                            dialog.dismiss();
                            dialog.dismissAnim(new ZoomInExit());

                        },()->{
                            // The login token is read under the key "tocket". An empty value skips
                            // the server call, but the local rows below are still removed.
                            String tocket = SharedPreUtil.getString(FamilySettingsActivity.this, "tocket", "");

                            if (!"".equals(tocket)) {

                                homePresenter.deletehome(tocket, addFamilySencordBean.getId());
                            }



                            // Removes cached rows whose homeid equals this home's id. The returned
                            // row count only decides whether the success toast appears; with 0
                            // rows nothing is shown.
                            int deleted = MyDbHelper.commentDeletedb("home_message", "homeid" + "=?", new String[]{String.valueOf(addFamilySencordBean.getId())});
                            if (deleted > 0) {
                                Toast.makeText(getApplicationContext(), "删除成功", Toast.LENGTH_LONG).show();
                            }
                            dialog.dismiss();
                        }
                });
            }
        });
        tv_unbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NormalDialog dialog = new NormalDialog(FamilySettingsActivity.this);
                dialog.content(getString(R.string.lan_cfg_37)).title("确定要解绑家庭吗?").contentGravity(Gravity.CENTER).contentTextSize(14f).style(1).cornerRadius(8f).titleTextSize(16f).titleLineHeight(0.5f).contentTextColor(getResources().getColor(R.color.text_message)).titleLineColor(getResources().getColor(R.color.white)).dividerColor(getResources().getColor(R.color.line_color2)).titleTextColor(getResources().getColor(R.color.black)).btnText(new String[]{getString(R.string.cancel),getString(R.string.sure)}).btnTextColor(new int[]{getResources().getColor(R.color.text_message),getResources().getColor(R.color.title_bar_bg)}).show();
                dialog.setOnBtnClickL(new OnBtnClickL[]{
                        () -> {
                            dialog.dismiss();
                            dialog.dismissAnim(new ZoomInExit());
                        },()->{
                    // Same flow as delete, but it calls unbindhome; onHttpSuccess treats both
                    // replies alike.
                    String tocket = SharedPreUtil.getString(FamilySettingsActivity.this, "tocket", "");
                    if (!"".equals(tocket)) {
                        homePresenter.unbindhome(tocket, addFamilySencordBean.getId());
                    }

                    // The unbound home is also dropped from the local home_message table by
                    // homeid.
                    int deleted = MyDbHelper.commentDeletedb("home_message", "homeid" + "=?", new String[]{String.valueOf(addFamilySencordBean.getId())});
                    if (deleted > 0) {
                        Toast.makeText(getApplicationContext(), "解绑成功", Toast.LENGTH_LONG).show();
                    }
                    dialog.dismiss();
                }
                });
            }

        });

        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rl_familsetting_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current name is passed under "family_name_mesage" so the edit screen can
                // start from it.
                Intent intent = new Intent(FamilySettingsActivity.this, FamilyNameActivity.class);
                String homename = addFamilySencordBean.getHomename();
                intent.putExtra("family_name_mesage", homename);
                // This request code comes back to onActivityResult with the edited name.
                startActivityForResult(intent, Const.FAMILY_NAME);
            }
        });
        rl_familsetting_manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The home id travels under "homeid" so the room screen knows which home to
                // manage.
                Intent intent = new Intent(FamilySettingsActivity.this, RoomManageActivity.class);
                // This request code comes back with the new room count.
                intent.putExtra("homeid", addFamilySencordBean.getId());
                startActivityForResult(intent, Const.FAMILY_ROOM);
            }
        });
    }

    @Override
    public void initView() {

        Intent intent = getIntent();
        String stringExtra = intent.getStringExtra("addFamilySencordBean");
        // Gson turns the JSON string built by the home list screen back into a bean; its position
        // field set there is kept too.
        addFamilySencordBean = new Gson().fromJson(stringExtra, HomeResultBean.DatasBean.ResultListBean.class);
        new Gson().toJson(addFamilySencordBean);
        tv_f_name = findView(R.id.tv_f_name);
        tv_room = findView(R.id.tv_room);

        tv_f_name.setText(addFamilySencordBean.getHomename());

        // A home without a rooms list shows "0个房间"; with 3 rooms the label reads "3个房间".
        if (addFamilySencordBean.getRooms() != null) {
            int size = addFamilySencordBean.getRooms().size();
            tv_room.setText(size + "个房间");
        } else {
            tv_room.setText( "0个房间");
        }

        title_tv = findView(R.id.title_tv);
        title_tv.setText("家庭设置");
        tv_dele = findView(R.id.tv_dele);
        title_left_bg = findView(R.id.title_left_bg);
        rl_familsetting_name = findView(R.id.rl_familsetting_name);
        rl_familsetting_manage = findView(R.id.rl_familsetting_manage);
        String isProject = SharedPreUtil.getString(this, "isProject", "");
        tv_unbind = findView(R.id.tv_unbind);
        // isEmpty guards the empty default, so only the exact value "1" shows the unbind button.
        if (!StringUtils.isEmpty(isProject) && isProject.equals("1")) {
            tv_unbind.setVisibility(View.VISIBLE);
        }else{
            tv_unbind.setVisibility(View.GONE);
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_familysetting;
    }

    @Override
    public void onClick(View v, int type) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled edit leaves the name and room
        // label as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == Const.FAMILY_NAME) {
                // The edited name comes back under "family_name_mesage_return".
                String stringExtra = data.getStringExtra("family_name_mesage_return");
                tv_f_name.setText(stringExtra);
                // The label, the bean, the server and the local table are updated in that order.
                // The bean must change first because updateHome sends the whole bean.
                addFamilySencordBean.setHomename(stringExtra);
                homePresenter.updateHome(SharedPreUtil.getString(this, "tocket", ""), addFamilySencordBean);

                ContentValues values = new ContentValues();
                values.put("homename", stringExtra);
                SQLiteDatabase dbs = MyApp.getDbs();
                // The local row is matched on its homeid column, and the number of rows updated is not
                // checked.
                dbs.update("home_message", values, "homeid" + "=?", new String[]{addFamilySencordBean.getId()});
            } else if (requestCode == Const.FAMILY_ROOM) {
                // A missing extra gives 0, so the label would read "0个房间".
                int roomnum = data.getIntExtra("family_room_mesage_return", 0);
                tv_room.setText(roomnum + "个房间");
            }
        }
    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {
        super.onHttpSuccess(requestCode, msg);
        // 11、116：删除或解绑家庭；10：更新家庭
        if (requestCode == 11||requestCode == 116) {
            // The presenter delivers its reply as a CodeBean in msg.obj for these request codes.
            CodeBean codeBean = (CodeBean) msg.obj;
            // Any code other than 200 keeps the screen open with no message.
            if (codeBean.getCode() == 200) {

                Intent intent = new Intent();
                //吧修改的条目位置，和名称返回去
                intent.putExtra("family_manage_setting_mesage", new Gson().toJson(addFamilySencordBean));
                setResult(RESULT_OK, intent);
                finish();
            }
        } else if (requestCode == 10) {
            CodeBean codeBean = (CodeBean) msg.obj;
            if (codeBean.getCode() == 200) {

                Toast.makeText(this, "家庭更新完成", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back also returns the bean with RESULT_OK, so a rename made here reaches the list screen
        // even without a delete.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("family_manage_setting_mesage", new Gson().toJson(addFamilySencordBean));
            setResult(RESULT_OK, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
