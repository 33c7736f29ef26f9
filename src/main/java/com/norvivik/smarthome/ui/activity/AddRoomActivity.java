/*
 * Collects a new room name, typed or picked from preset tags, and adds it to the home given by the
 * "home_id" extra. The confirm button rejects an empty name or one already in the "data" room
 * list. When a home id is present, it asks AddRoomPresenter to add the room on the server if a
 * token is stored, and appends the name to the home's rooms JSON in the local home_message table.
 * It then returns the trimmed name as "add_data_message" with RESULT_OK and finishes. A successful
 * server reply, delivered to onHttpSuccess with request code 13, adds the room to mRoomBeans and
 * posts the home id on EventBus.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.Global;
import com.norvivik.smarthome.common.base.MyApp;
import com.norvivik.smarthome.common.util.LogUtil;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.StringUtil;
import com.norvivik.smarthome.model.bean.AddRoomBean;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.CodeBean;
import com.norvivik.smarthome.model.bean.GetRoomBean;
import com.norvivik.smarthome.presenter.AddRoomPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddRoomActivity extends BaseActivity {

    public RelativeLayout title_right_bg;
    public RelativeLayout title_left_bg;
    public TagFlowLayout flowlayout;
    public EditText et_familyname;
    public String homename;
    public String homeId;
    public AddRoomPresenter addRoomPresenter;
    /**
     * Existing rooms of the home, used for the duplicate-name check; it becomes an empty list when
     * the extra is missing, so the check still runs.
     */
    public ArrayList<GetRoomBean.DatasBean.ResultListBean> mRoomBeans;
    /**
     * Compared with the current time on confirm; the server request and local update run only when
     * at least 2000 ms have passed since this timestamp.
     */
    public long mExitTime;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_addroom;
    }

    @Override
    public void initView() {
        homeId = getIntent().getStringExtra("home_id");
        mRoomBeans = (ArrayList<GetRoomBean.DatasBean.ResultListBean>) getIntent().getSerializableExtra("data");
        if (mRoomBeans==null){
            mRoomBeans=new ArrayList<>();
        }
        flowlayout = findView(R.id.flowlayout);
        et_familyname = findView(R.id.et_familyname);
        et_familyname.requestFocus();
        title_right_bg = findView(R.id.title_right_bg);
        title_left_bg = findView(R.id.title_left_bg);
        TextView title_tv_right = findView(R.id.title_tv_right);
        TextView title_tv = findView(R.id.title_tv);
        title_tv.setText("添加房间");
        title_tv_right.setText("确定");
        title_right_bg.setVisibility(View.VISIBLE);

        // Preset names shown as tags; tapping one copies it into the edit field, where it goes
        // through the same filter and duplicate check as typed text.
        final List<String> list = new ArrayList<>();
        list.add("客厅");
        list.add("主卧");
        list.add("次卧");
        list.add("餐厅");
        list.add("厨房");
        list.add("书房");
        list.add("玄关");
        list.add("阳台");
        list.add("儿童房");
        list.add("衣帽间");


        TagAdapter adapter = new TagAdapter<String>(list) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is a TextView inflated from R.layout.tv and labelled with its preset
                // name.
                TextView tv = (TextView) Global.inflate(R.layout.tv, parent);
                tv.setText(s);
                return tv;
            }

        };
        flowlayout.setAdapter(adapter);
        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                LogUtil.e("点击了:" + list.get(position));
                homename=list.get(position);
                et_familyname.setText(""+list.get(position));
                return false;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        addRoomPresenter = new AddRoomPresenter(this);
    }

    @Override
    public void initListener() {
        title_right_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked before the duplicate scan, so an empty name never reaches the server,
                // the database or the caller.
                if (et_familyname.getText().toString().isEmpty()){
                    Toast.makeText(AddRoomActivity.this,"请输入房间名称",Toast.LENGTH_SHORT).show();
                    return;
                }
                // An exact String.equals match against each existing room name rejects the new
                // name and keeps the screen open.
                for (int i=0;i<mRoomBeans.size();i++){
                    if (mRoomBeans.get(i).getRoomname().equals(et_familyname.getText().toString())){
                        Toast.makeText(AddRoomActivity.this,"房间名称不能重复",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Without a home id neither the server nor the local table is touched, but the
                // name is still returned to the caller below.
                if (homeId!=null){
                    if (System.currentTimeMillis()-mExitTime<2000){
                        mExitTime=System.currentTimeMillis();
                    }else {
                        // The server call is skipped when no token is stored under "tocket"; the
                        // local table below is updated either way.
                        String toket = SharedPreUtil.getString(AddRoomActivity.this, "tocket", "");
                        if (!"".equals(toket)&&!"".equals(et_familyname.getText().toString())){
                            AddRoomBean addRoomBean =new AddRoomBean();
                            addRoomBean.setHomeid(homeId);
                            addRoomBean.setRoomname(et_familyname.getText().toString());
                            addRoomPresenter.addRoom(toket,addRoomBean);
                        }
                    String id=homeId;
                    // Reads the rooms JSON of this home's row; if no row has this id the loop body
                    // never runs and the update below matches no row.
                    Cursor cursor = MyApp.getDbs().query("home_message",new String[]{"rooms"},"id=?",new String[]{id},null,null,null,null);
                    List<GetRoomBean.DatasBean.ResultListBean> roomBeans=new ArrayList<>();
                    while (cursor.moveToNext()) {
                        String roomsjson=cursor.getString(0);
                        roomBeans=new Gson().fromJson(roomsjson,new TypeToken<List<GetRoomBean.DatasBean.ResultListBean>>() {}.getType());
                        // An empty or "null" rooms column parses to null; the new room starts the list.
                        if (roomBeans==null){
                            roomBeans=new ArrayList<>();
                        }
                        GetRoomBean.DatasBean.ResultListBean newBean=new GetRoomBean.DatasBean.ResultListBean();
                        newBean.setRoomname(et_familyname.getText().toString());
                        roomBeans.add(newBean);
                    }
                    cursor.close();
                    // Writes the whole list back as JSON, so a home whose rooms were [A] ends up
                    // with [A, new].
                    String json = new Gson().toJson(roomBeans);
                    ContentValues values = new ContentValues();
                    values.put("rooms",json);
                    MyApp.getDbs().update("home_message",values,"id=?",new String[]{id});
                    }
                }
                Intent intent = new Intent();
                // The caller receives the trimmed name, while the server request and local table
                // use the text as typed.
                intent.putExtra("add_data_message", et_familyname.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();

            }

        });
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        et_familyname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The field is replaced only when filtering changed the text; setText fires this
                // watcher again, and the equality check ends that cycle once filtering leaves the
                // text unchanged.
                String editable = et_familyname.getText().toString();

                String str = StringUtil.stringFilter(editable.toString());
                if (!editable.equals(str)) {
                    et_familyname.setText(str);
                    //设置新的光标所在位置
                    et_familyname.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View view, int position) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {

    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {
        super.onHttpSuccess(requestCode, msg);
        switch (requestCode) {
            case 13:
                CodeBean result = (CodeBean) msg.obj;
                // Only code 200 counts as success; the name is read from the field at reply time
                // and appended to mRoomBeans so later duplicate checks include it.
                if (result.getCode() == 200) {

                    Toast.makeText(this, "添加房间成功", Toast.LENGTH_SHORT).show();
                    GetRoomBean.DatasBean.ResultListBean messageBean = new GetRoomBean.DatasBean.ResultListBean();
                    messageBean.setRoomname(et_familyname.getText().toString());
                    messageBean.setHomeid(homeId);
                    mRoomBeans.add(messageBean);
                    // Posts the home id string itself as the event, so it reaches subscribers that
                    // accept a String.
                    EventBus.getDefault().post(homeId);

                }
                break;
        }
    }


}
