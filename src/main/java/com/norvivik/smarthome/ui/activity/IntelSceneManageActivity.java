/*
 * Lists the scenes stored locally for one gateway and lets the user toggle scenes into a selection
 * that is returned to the caller. The "udpGwon" extra is split into its first eight characters and
 * the rest to query MyDbHelper. initView must run before initData and initListener, since both use
 * the views, the adapter and the selection objects it creates. The uuid list and
 * selectscenelistBeans are kept in step by the adapter callback. The right title button puts
 * tryActionBean in the result under "intelSceneListBean" with RESULT_OK.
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

public class IntelSceneManageActivity extends BaseActivity {

    public RelativeLayout title_right_bg;
    public TextView title_tv;
    public RelativeLayout title_left_bg;

    public TextView title_tv_right;
    public ListView recyclerView;
    public String udpGwon;
    public IntelSceneManageAdapter sceneManageAdapter;
    public List<SceneListGetBean.ScenelistBean> scenelistBeans;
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
        // For a value such as "ABCDEFGH12" this queries with "ABCDEFGH" and "12". udpGwon must be
        // non-null and at least eight characters long, or substring throws.
        scenelistBeans = MyDbHelper.qureySceneByid(udpGwon.substring(0, 8), udpGwon.substring(8));
        // On a null or empty result the adapter keeps the empty state it was built with.
        if (scenelistBeans!=null && scenelistBeans.size() > 0) {
            sceneManageAdapter.setDatas(scenelistBeans);
        }
    }

    @Override
    public void initListener() {
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

            // Done returns tryActionBean as it stands, so with no taps its scenes were never set
            // by this screen.
            title_tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("intelSceneListBean", tryActionBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Each callback toggles the tapped scene in or out of the selection rather than deleting
        // anything.
        sceneManageAdapter.setListener(new IntelSceneManageAdapter.OnSceneDelteClickListener() {
            @Override
            public void onSceneDelteClick(SceneListGetBean.ScenelistBean scenelistBean) {
                // The bean is built on every tap but only stored when the scene is being selected.
                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTrySceneBean sceneSceneBean = new SceneSmartListGetBean.
                        SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTrySceneBean();
                sceneSceneBean.setScene_uuid(scenelistBean.getScene_uuid());  //场景uuid
                sceneSceneBean.setScene_name(scenelistBean.getScene_name());  //名称
                // The count stored is the number of devices in the scene, so getDevices must not
                // return null.
                sceneSceneBean.setScene_count(scenelistBean.getDevices().size());//联动设备数量
                sceneSceneBean.setScene_type(scenelistBean.getScene_type());  //场景类型
                sceneSceneBean.setSenceicoclr(scenelistBean.getScene_colour()); //场景颜色
                sceneSceneBean.setSenceico(scenelistBean.getScene_picture());  //场景图标
                // The uuid list decides the direction. Tapping A gives list [A] and one bean for
                // A; tapping A again removes A from the list and its bean from the selection.
                if (list.contains(scenelistBean.getScene_uuid())) {
                    list.remove(scenelistBean.getScene_uuid());
                    for (int i = 0; i < selectscenelistBeans.size(); i++) {
                        if (selectscenelistBeans.get(i).getScene_uuid().equals(scenelistBean.getScene_uuid())) {
                            selectscenelistBeans.remove(i);
                            // Stepping back after a removal re-checks the element that shifted
                            // into index i, so every bean with that uuid is removed, not only the
                            // first.
                            i--;
                        }
                    }
                } else {
                    list.add(scenelistBean.getScene_uuid());
                    selectscenelistBeans.add(sceneSceneBean);
                }
                // The same list object is set after every toggle, so the result always reflects
                // the current selection.
                tryActionBean.setScenes(selectscenelistBeans);
            }
        });
    }

    @Override
    public void initView() {
        udpGwon = getIntent().getStringExtra("udpGwon");
        title_right_bg = findView(R.id.title_right_bg);
        title_tv = findView(R.id.title_tv);
        title_left_bg = findView(R.id.title_left_bg);
        title_right_bg.setVisibility(View.VISIBLE);
        title_tv_right = findView(R.id.title_tv_right);
        title_tv_right.setText("完成");

        recyclerView = findView(R.id.rv_scene_manage);
        sceneManageAdapter = new IntelSceneManageAdapter(this, null);  //配置适配器
        recyclerView.setAdapter(sceneManageAdapter);
        recyclerView.setDivider(null);
        // The selection starts empty on each view setup, together with the fresh bean list below.
        list.clear();
        selectscenelistBeans = new ArrayList<>();
        tryActionBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean();


    }

    /**
     * Always returns null.
     */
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
