/*
 * Binds one endpoint of a device as a list row that shows a numbered label and a status, in one of
 * two modes chosen by isSceneSetting. In scene mode, the status is the bound scene's name, found
 * by matching the endpoint's first property value against scene_uuid in sceneListGetBean. In
 * rename mode, the status is the endpoint's device name. The flags and the mode are public and are
 * read fresh on every bind, so they must be set before the adapter binds or rebinds the row.
 */
package com.norvivik.smarthome.listbean;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.Cell;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.common.util.ListUtil;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.SceneListGetBean;
import com.norvivik.smarthome.ui.util.TextUtil;

import java.util.Iterator;
import java.util.List;

public class SceneBean extends Cell {

    public DevicePropertyBean.EndpointsBean data;
    /**
     * Each of these flags, when true, shifts the scene number shown in scene mode. They are
     * checked in a fixed order, and a later flag whose threshold is passed overwrites the text an
     * earlier one wrote.
     */
    public boolean is12 = false;
    public boolean is24 = false;
    public boolean is42 = false;
    public boolean is22 = false;
    public boolean is31 = false;
    public boolean is33 = false;
    public SceneListGetBean sceneListGetBean;

    public boolean isSceneSetting = true;//true:设置情景,false:重命名

    public SceneBean(DevicePropertyBean.EndpointsBean data, SceneListGetBean sceneListGetBean) {
        this.data = data;
        this.sceneListGetBean = sceneListGetBean;
    }

    public DevicePropertyBean.EndpointsBean getData() {
        return data;
    }


    public boolean isSceneSetting() {
        return isSceneSetting;
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder viewHolder, int position) {
        if (data == null) {
            return;
        }

        // The default label is the mode's prefix plus the raw endpoint index. In rename mode it is
        // never changed after this; only scene mode is renumbered below.
        String sceneXh = isSceneSetting ? "情景" : "灯";
        viewHolder.setText(R.id.sceneName, sceneXh + data.getIndex());

        // With is24, indexes above 2 drop by 2, so index 5 shows scene 3, while indexes 1 and 2
        // keep their raw number.
        if (is24) {
            if (isSceneSetting) {
                if (data.getIndex() > 2){
                    viewHolder.setText(R.id.sceneName, "情景" + (data.getIndex() - 2) );
                }

            }
        }
        // With is12, is22, is31 and is33, the number drops by 1 once the index passes 1, 2, 3 and
        // 3 respectively; for example, is22 with index 4 shows scene 3.
        if (is12) {
            if (isSceneSetting) {
                if (data.getIndex() > 1){
                    viewHolder.setText(R.id.sceneName, "情景" + (data.getIndex() - 1) );
                }

            }
        }
        // With is42, the number drops by 1 once the index passes 4, so index 5 shows scene 4.
        if (is42) {
            if (isSceneSetting) {
                if (data.getIndex() > 4){
                    viewHolder.setText(R.id.sceneName, "情景" + (data.getIndex() - 1) );
                }

            }
        }
        if (is22) {
            if (isSceneSetting) {
                if (data.getIndex() > 2){
                    viewHolder.setText(R.id.sceneName, "情景" + (data.getIndex() - 1) );
                }

            }
        }
        if (is31) {
            if (isSceneSetting) {
                if (data.getIndex() > 3){
                    viewHolder.setText(R.id.sceneName, "情景" + (data.getIndex() - 1) );
                }

            }
        }
        if (is33) {
            if (isSceneSetting) {
                if (data.getIndex() > 3){
                    viewHolder.setText(R.id.sceneName, "情景" + (data.getIndex() - 1) );
                }

            }
        }


        TextView statusText = viewHolder.getTextView(R.id.statusText);
        List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> lis = data.getProperties();
        // An endpoint with no properties shows the unbound prompt in scene mode or the rename
        // prompt in rename mode, both in the blue colour.
        if (ListUtil.isEmpty(lis)) { //未绑定
            String txt = isSceneSetting ? "未绑定" : "重命名";
            statusText.setText(txt);
            statusText.setTextColor(Color.parseColor("#268CFF"));
        } else {
            if (isSceneSetting) {
                // Only the first property is read, and its value's string form is the scene id. An
                // empty id or "0" also counts as unbound.
                String sceneId = lis.get(0).getValue().toString();
                if (TextUtils.isEmpty(sceneId) || sceneId.equals("0")) {
                    statusText.setText("未绑定");
                    statusText.setTextColor(Color.parseColor("#268CFF"));
                } else {
                    if (sceneListGetBean != null) {
                        // If no scene has a matching scene_uuid, the name stays empty and a blank
                        // status is shown. When sceneListGetBean is null, this branch writes no
                        // status text.
                        String sceneName = "";
                        List<SceneListGetBean.ScenelistBean> sceneList = sceneListGetBean.getScene_list();
                        for (SceneListGetBean.ScenelistBean bean : sceneList) {
                            if (bean.getScene_uuid().equals(sceneId)) {
                                sceneName = bean.getScene_name();
                                break;
                            }
                        }
                        statusText.setText(sceneName);
                        // With eight hex digits, alpha comes first, so 0x80 draws the dark text at
                        // about half opacity.
                        statusText.setTextColor(Color.parseColor("#800D1B29"));
                    }
                }
            } else {
                if (TextUtils.isEmpty(data.getDevname())) {
                    statusText.setText("重命名");
                    statusText.setTextColor(Color.parseColor("#268CFF"));
                } else {
                    TextUtil.setText(statusText, data.getDevname());
                    statusText.setTextColor(Color.parseColor("#800D1B29"));
                }
            }
        }
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVBaseViewHolder(R.layout.item_scene_status_layout, parent);
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public void setSceneSetting(boolean sceneSetting) {
        isSceneSetting = sceneSetting;
    }


}
