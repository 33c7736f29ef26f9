/*
 * Works like the single-gateway scene picker, but "udpGwon" is a list of gateway strings. Scenes
 * from every gateway are merged into one list, skipping scenes whose uuid is already present. The
 * field list is used twice. initData first uses it as scratch space for the merge and then clears
 * it. After that the adapter callback uses it to track the selected uuids, and
 * selectscenelistBeans is kept in step with it. initView must run first, since it reads the extra
 * and creates the adapter, the selection list and tryActionBean. The Done button returns
 * tryActionBean under "intelSceneListBean" with RESULT_OK.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.model.bean.SceneListGetBean;
import com.norvivik.smarthome.model.bean.SceneSmartListGetBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.ui.adapter.IntelSceneManageAdapter;

import java.util.ArrayList;
import java.util.List;

public class IntelSceneManageActivity2 extends BaseActivity {

    public RelativeLayout title_right_bg;
    public TextView title_tv;
    public RelativeLayout title_left_bg;

    public TextView title_tv_right;
    public ListView recyclerView;
    public List<String> udpGwon;
    public IntelSceneManageAdapter sceneManageAdapter;
    public List<SceneListGetBean.ScenelistBean> scenelistBeans =new ArrayList<>();
    public List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTrySceneBean> selectscenelistBeans;
    public List<String> list = new ArrayList<>();   //临时存储代理选中的list集合作为基础判断用
    public SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean tryActionBean;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_scene_manage;
    }

    @Override
    public void initData() {
        title_tv.setText(getResources().getString(R.string.intelligence_one));
        // Both lists are cleared so that running initData again does not stack a second copy of
        // the scenes or of the scratch uuids.
        scenelistBeans.clear();
        list.clear();
        // Each entry is split like the single-gateway case: its first eight characters and the
        // remainder go to the query, so every entry needs at least eight characters.
        for (int i = 0; i < udpGwon.size(); i++) {
            List<SceneListGetBean.ScenelistBean> scenelistBeansa = MyDbHelper.qureySceneByid(udpGwon.get(i).substring(0, 8), udpGwon.get(i).substring(8));
            if (scenelistBeansa != null && scenelistBeansa.size() > 0) {
                // The first non-empty result is taken whole, with no uuid check.
                if(scenelistBeans.size()==0){
                    scenelistBeans.addAll(scenelistBeansa);
                }else{
                    // The current uuids are appended on every pass without clearing. Gateway one
                    // giving A,B and gateway two giving B,C leaves list [A,B] and adds only C; a
                    // third pass appends A,B,C again, which contains ignores.
                    for (int j = 0; j <scenelistBeans.size() ; j++) {
                        list.add(scenelistBeans.get(j).getScene_uuid());
                    }
                    for (int k = 0; k < scenelistBeansa.size() ; k++) {
                        if(!(list.contains(scenelistBeansa.get(k).getScene_uuid())))
                        scenelistBeans.add(scenelistBeansa.get(k));
                    }

                }
            }
        }
        if (scenelistBeans!=null && scenelistBeans.size() > 0) {
            sceneManageAdapter.setDatas(scenelistBeans);
        }
        // Clearing here is required: otherwise the merge uuids would make the first tap on each
        // scene count as a deselect.
        list.clear();
    }

    @Override
    public void initListener() {
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

            title_tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("intelSceneListBean", tryActionBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        sceneManageAdapter.setListener(new IntelSceneManageAdapter.OnSceneDelteClickListener() {
            @Override
            public void onSceneDelteClick(SceneListGetBean.ScenelistBean scenelistBean) {
                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTrySceneBean sceneSceneBean = new SceneSmartListGetBean.
                        SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTrySceneBean();
                sceneSceneBean.setScene_uuid(scenelistBean.getScene_uuid());  //场景uuid
                sceneSceneBean.setScene_name(scenelistBean.getScene_name());  //名称
                // The count is the scene's device count, so getDevices must not return null.
                sceneSceneBean.setScene_count(scenelistBean.getDevices().size());//联动设备数量
                sceneSceneBean.setScene_type(scenelistBean.getScene_type());  //场景类型
                sceneSceneBean.setSenceicoclr(scenelistBean.getScene_colour()); //场景颜色
                sceneSceneBean.setSenceico(scenelistBean.getScene_picture());  //场景图标
                // The uuid list decides whether the tap selects or deselects. Selecting A stores A
                // and its bean; tapping A again removes both.
                if (list.contains(scenelistBean.getScene_uuid())) {
                    list.remove(scenelistBean.getScene_uuid());
                    for (int i = 0; i < selectscenelistBeans.size(); i++) {
                        if (selectscenelistBeans.get(i).getScene_uuid().equals(scenelistBean.getScene_uuid())) {
                            selectscenelistBeans.remove(i);
                            // Decrementing after a removal re-checks the element that shifted into
                            // index i, so all beans with that uuid are removed.
                            i--;
                        }
                    }
                } else {
                    list.add(scenelistBean.getScene_uuid());
                    selectscenelistBeans.add(sceneSceneBean);
                }
                tryActionBean.setScenes(selectscenelistBeans);
                String count = "" + selectscenelistBeans.size();
            }
        });
    }

    @Override
    public void initView() {
        // Unchecked cast: the extra must be a serializable List of Strings, and it must not be
        // null, because initData calls size on it.
        udpGwon = (List<String>) getIntent().getSerializableExtra("udpGwon");
        title_right_bg = (RelativeLayout) findView(R.id.title_right_bg);
        title_tv = (TextView) findView(R.id.title_tv);
        title_left_bg = (RelativeLayout) findView(R.id.title_left_bg);
        title_right_bg.setVisibility(View.VISIBLE);
        title_tv_right = (TextView) findView(R.id.title_tv_right);
        title_tv_right.setText("完成");

        recyclerView = (ListView) findView(R.id.rv_scene_manage);
        sceneManageAdapter = new IntelSceneManageAdapter(this, null);  //配置适配器
        recyclerView.setAdapter(sceneManageAdapter);
        recyclerView.setDivider(null);
        // The selection starts empty; tryActionBean only gets its scenes once the user taps a
        // scene.
        selectscenelistBeans = new ArrayList<>();
        tryActionBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean();


    }

    public String getHomeId() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHttpError(int requestCode, String errorMsg) {
        super.onHttpError(requestCode, errorMsg);
    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {
        super.onHttpSuccess(requestCode, msg);
    }

    @Override
    public void onClick(View v, int id) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
