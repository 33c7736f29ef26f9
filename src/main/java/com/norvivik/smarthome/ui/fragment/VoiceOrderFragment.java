/*
 * Shows a list of VioceListBean items parsed from a JSON string handed over in the fragment
 * arguments. getInstance stores the JSON under "json", and initView2 decodes it into
 * VioceOrderBean.DataBean and gives that object's list to the base adapter. Tapping any row opens
 * SelectVoiceDevicesActivity, and getData loads nothing.
 */
package com.norvivik.smarthome.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norvivik.smarthome.common.base.AbsBaseFragment;
import com.norvivik.smarthome.common.base.RVBaseAdapter;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.common.util.ScreeUtils;
import com.norvivik.smarthome.helper.GridSpacingItemDecoration;
import com.norvivik.smarthome.model.bean.VioceListBean;
import com.norvivik.smarthome.model.bean.VioceOrderBean;
import com.norvivik.smarthome.ui.activity.SelectVoiceDevicesActivity;
import com.google.gson.Gson;

import java.util.List;

public class VoiceOrderFragment extends AbsBaseFragment<VioceListBean> {
    public VioceOrderBean.DataBean dataBean;

    /**
     * Arguments survive fragment recreation, so the JSON is read back in initView2 rather than
     * kept in a field.
     */
    public static Fragment getInstance(String json) {
        Fragment fragment = new VoiceOrderFragment();
        Bundle args = new Bundle();
        args.putString("json", json);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView2() {
        // The check stops a second initView2 on the same list from stacking another 10dp spacing
        // decoration.
        if (baseRv.getItemDecorationCount() == 0) {
            baseRv.addItemDecoration(new GridSpacingItemDecoration(1, ScreeUtils.dpToPx(10), false));
        }
        Bundle arguments = getArguments();
        String json = arguments.getString("json");
        // Needs the "json" argument that getInstance sets; without it the arguments are null and
        // this step throws.
        dataBean = new Gson().fromJson(json, VioceOrderBean.DataBean.class);
        List<VioceListBean> lists = dataBean.getList();
        baseAdapter.setListener(new RVBaseAdapter.OnItemClickListener<VioceListBean>() {
            @Override
            public void onItemClick(VioceListBean vioceListBean, RVBaseViewHolder holder, int position) {
                SelectVoiceDevicesActivity.start(getContext());
            }
        });
        baseAdapter.setData(lists);

    }

    @Override
    public boolean enable() {
        return false;
    }

    @Override
    public void getData(int page, int count) {

    }
}
