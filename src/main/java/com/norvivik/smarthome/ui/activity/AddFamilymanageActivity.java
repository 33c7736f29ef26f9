/*
 * Lets the user create a home from a name field, a checklist of rooms and a Save action in the
 * title bar. The checklist starts with six default names, all checked. Extra rooms come back from
 * AddRoomActivity through onActivityResult and are appended unless the name already exists. Save
 * collects the checked rooms from the adapter and sends them with the home name through
 * AddRoomPresenter when a stored token and user id exist, and it also inserts the same data into
 * the local home_message table. onHttpSuccess and onHttpError close the progress dialog, and a
 * response code of 200 finishes the screen with RESULT_OK.
 */
package com.norvivik.smarthome.ui.activity;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteConstraintException;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.MyApp;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AddFamilySencordBean;
import com.norvivik.smarthome.model.bean.AddFamilyTypeBean;
import com.norvivik.smarthome.model.bean.CodeBean;
import com.norvivik.smarthome.presenter.AddRoomPresenter;
import com.norvivik.smarthome.ui.adapter.AddFamilymanageAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Function: 添加家庭管理
 */

public class AddFamilymanageActivity extends BaseActivity {

    public AddFamilymanageAdapter addFamilymanageAdapter;
    public RecyclerView rv_check;
    /**
     * Created in initData and used only by Save to send the new home.
     */
    public AddRoomPresenter addFamilymanagePresenter;
    public RelativeLayout rl_addotherRoom;
    public EditText add_f_ed;

    public RelativeLayout title_left_bg;

    /**
     * Default room names (living room, master bedroom, second bedroom, dining room, kitchen,
     * study), loaded into list in initView with every entry checked.
     */
    public String[] rooms={
            "客厅", "主卧", "次卧", "餐厅", "厨房", "书房"
    };

    /**
     * Room rows shown in rv_check. onActivityResult checks new names against this list and appends
     * to it before passing it back to the adapter.
     */
    public List<AddFamilyTypeBean> list;

    public TextView title_tv_right;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_addframilymanage;
    }

    @Override
    public void initData() {
        addFamilymanagePresenter=new AddRoomPresenter(this);
    }

    @Override
    public void initListener() {
        rl_addotherRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 0 is the one onActivityResult checks for when reading the added
                // room name.
                Intent intent = new Intent(AddFamilymanageActivity.this, AddRoomActivity.class);
                startActivityForResult(intent, 0);
            }
        });
        title_tv_right.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View view) {
                // All spaces are stripped before the StringUtils.isEmpty check, while the name that gets saved is
                // only trimmed at the ends.
                if(StringUtils.isEmpty(add_f_ed.getText().toString().replace(" ",""))){
                    Toast.makeText(AddFamilymanageActivity.this,"请输入家庭名称",Toast.LENGTH_SHORT).show();
                }else{
                    if(Config.notShowDoubleChick("f")){
                        showProgressDialog("");
                        AddFamilySencordBean addFamilySencordBean=new AddFamilySencordBean();
                        // The name is trimmed at both ends before it is sent, and the same trimmed
                        // text is stored locally.
                        addFamilySencordBean.setHomename(add_f_ed.getText().toString().trim());
                        List<AddFamilySencordBean.RoomsBean> list=new ArrayList<>();
                        // Rooms are read from the adapter's listData rather than from list, so the
                        // check flags held there decide which rooms are sent. Unchecked rooms are
                        // left out, and if nothing is checked an empty rooms array is sent.
                        for(int i=0;i<addFamilymanageAdapter.listData.size();i++){
                            AddFamilyTypeBean addFamilyTypeBean=(AddFamilyTypeBean) addFamilymanageAdapter.listData.get(i);
                            if(addFamilyTypeBean.getCheck()){
                                AddFamilySencordBean.RoomsBean roomsBean=new AddFamilySencordBean.RoomsBean();
                                roomsBean.setRoomname(addFamilyTypeBean.getName());
                                list.add(roomsBean);
                            }
                        }
                        String tocket= SharedPreUtil.getString(AddFamilymanageActivity.this, "tocket", "");
                        String userId= SharedPreUtil.getString(AddFamilymanageActivity.this, "userId", "");
                        addFamilySencordBean.setRooms(list);
                        // Without a stored token or user id no request is sent and the progress
                        // dialog closes at once, so the screen stays open.
                        if(!"".equals(tocket) && !"".equals(userId))
                        addFamilymanagePresenter.saveFamilyManage(tocket,addFamilySencordBean);
                        else
                        dismissProgressDialog();

                        //------------------------------------加入数据库---------------------------
                        ContentValues values =new ContentValues();
                        // The local row is inserted whether or not the request was sent, and
                        // userId may be empty here. The rooms are stored as a JSON array of
                        // room-name objects.
                        values.put("masterid",userId);
                        values.put("homename",add_f_ed.getText().toString().trim());
                        values.put("rooms", new Gson().toJson(list));
                        try {
                            MyApp.getDbs().insertOrThrow("home_message", null, values);
                        }catch (SQLiteConstraintException e) {
                            // constraint violations are ignored
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
            }
        });

        add_f_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @SuppressLint("ResourceAsColor")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The Save text colour follows StringUtils.isNotEmpty on the current text. The same check sets the
                // starting colour in initView.
                if(!StringUtils.isNotEmpty(add_f_ed.getText().toString())){
                    title_tv_right.setTextColor(R.color.font_dark_gray);
                    title_tv_right.setTextColor(getResources().getColor(R.color.font_dark_gray));
                }else{
                    title_tv_right.setTextColor(getResources().getColor(R.color.add_pepo));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initView() {
        RelativeLayout title_right_bg = findView(R.id.title_right_bg);
        title_left_bg=findView(R.id.title_left_bg);
        add_f_ed=findView(R.id.add_f_ed);
        add_f_ed.requestFocus();
        title_tv_right=findView(R.id.title_tv_right);
        TextView textView = findView(R.id.title_tv);
        textView.setText("添加家庭");
        title_tv_right.setText("保存");
        title_right_bg.setVisibility(View.VISIBLE);
        rv_check=findView(R.id.rv_check);
        rl_addotherRoom=findView(R.id.rl_addotherRoom);
        rv_check.setLayoutManager(new LinearLayoutManager(this));
        addFamilymanageAdapter=new AddFamilymanageAdapter(this,null);
        rv_check.setAdapter(addFamilymanageAdapter);
        if(!StringUtils.isNotEmpty(add_f_ed.getText().toString())){
            title_tv_right.setTextColor(getResources().getColor(R.color.font_dark_gray));
        }else{
                title_tv_right.setTextColor(getResources().getColor(R.color.add_pepo));
        }
        list=new ArrayList<>();
        for(int i=0;i<rooms.length;i++){
            AddFamilyTypeBean addFamilyTypeBean=new AddFamilyTypeBean();
            addFamilyTypeBean.setName(rooms[i]);
            addFamilyTypeBean.setCheck(true);
            list.add(addFamilyTypeBean);
        }
        addFamilymanageAdapter.setDatas(list);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK for request 0 is expected to carry the room name in the add_data_message
        // extra.
        if (resultCode == RESULT_OK && requestCode == 0) {
            // Names are compared exactly against every row, defaults included, so adding 客厅 again
            // shows a toast and changes nothing. A name that differs only in spaces or letter case
            // is accepted.
            for(int i=0;i<list.size();i++){
                if(list.get(i).getName().equals(data.getStringExtra("add_data_message"))){
                    Toast.makeText(this,"不能添加重复房间",Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            Toast.makeText(
                    this,
                    "RESULT=" + data.getStringExtra("add_data_message"),
                    Toast.LENGTH_SHORT).show();
            // A new room starts checked, and the whole list is passed to setDatas again to refresh
            // the rows.
            AddFamilyTypeBean addFamilyTypeBean=new AddFamilyTypeBean();
            addFamilyTypeBean.setName(data.getStringExtra("add_data_message"));
            addFamilyTypeBean.setCheck(true);
            list.add(addFamilyTypeBean);
            addFamilymanageAdapter.setDatas(list);
        }
    }

    @Override
    public void onHttpError(int msgId, String errorMsg) {
        // A failed request shows the same failure toast as a non-200 code and closes the progress
        // dialog. The row already inserted locally stays.
        super.onHttpError(msgId, errorMsg);
        Toast.makeText(this,"添加失败",Toast.LENGTH_SHORT).show();
        dismissProgressDialog();
    }

    @Override
    public void onHttpSuccess(int result, Message msg) {
        super.onHttpSuccess(result, msg);
        // msg.obj is cast to CodeBean. Only code 200 closes the screen, returning RESULT_OK with
        // an empty family_manage_mesage extra; any other code shows the failure toast and keeps
        // the screen open.
        if(((CodeBean) msg.obj).getCode()==200){
            Intent intent = new Intent();
            intent.putExtra("family_manage_mesage", "");
            setResult(RESULT_OK, intent);
            finish();
        }else{
            Toast.makeText(this,"添加失败",Toast.LENGTH_SHORT).show();
        }
        dismissProgressDialog();
    }

    @Override
    public void onClick(View view, int position) {
    }
}
