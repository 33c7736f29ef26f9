/*
 * Lists voice commands in tabs. On first data load, a background task reads voice.json from the
 * app assets, parses it into a VioceOrderBean, and posts setUI back to the handler's thread. setUI
 * turns each data entry into one tab title and one VoiceOrderFragment built from that entry's
 * JSON, then hands both lists to a ViewPagerAdapter that is linked to the TabLayout. The header's
 * left area closes the screen, and the right side of the header is hidden.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.model.bean.VioceOrderBean;
import com.norvivik.smarthome.thread_m.ExecutorManager;
import com.norvivik.smarthome.ui.adapter.ViewPagerAdapter;
import com.norvivik.smarthome.ui.fragment.VoiceOrderFragment;
import com.norvivik.smarthome.ui.widgets.RoundTextView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.List;

public class SuperPanelVioceListActivity extends BaseActivity {

    public TextView titleTv;

    public ImageView titleImgLeft;

    public TextView titleTvLeft;

    public RelativeLayout titleLeftBg;

    public ImageView titleImgRight;

    public TextView titleTvRight;

    public RoundTextView idTitleTvRight2;

    public RelativeLayout titleRightBg;

    public TextView idTitleTvRight3;

    public RelativeLayout idTitleBg;
    public LinearLayout idTopLl;
    public TabLayout tablayout;
    public ViewPager viewpager;
    public ViewPagerAdapter viewPagerAdapter;
    /**
     * Parallel lists: the title at index i labels the fragment at index i, because setUI appends
     * to both in the same loop iteration.
     */
    public List<Fragment> fragments = new LinkedList<>();
    public List<String> titles = new LinkedList<>();
    /**
     * Bound to the looper of the thread that constructs the activity, so work posted from the
     * background loader runs there rather than on the executor thread.
     */
    public Handler mh = new Handler(Looper.myLooper());



    @Override
    public int getLayoutRes() {
        return R.layout.activity_super_panel_vioce_list;
    }

    public VioceOrderBean vioceOrderBean;
    public Gson gson = new Gson();
    @Override
    public void initData() {

        // Loading is skipped once the bean exists. This matters because setUI only appends to the
        // lists, so running it again would duplicate the tabs.
        if (vioceOrderBean == null) {
            ExecutorManager.getInstance().request(() -> {
                String assets = getFromAssets("voice.json");
                vioceOrderBean = new Gson().fromJson(assets, VioceOrderBean.class);

                // Views must not be touched from the worker thread, so building the tabs is posted
                // back through mh. setUI relies on initView having already found tablayout and
                // viewpager.
                mh.post(() ->{
                    setUI();

                });

            });
        }

    }

    private void setUI() {
        List<VioceOrderBean.DataBean> data = vioceOrderBean.getData();
        for (VioceOrderBean.DataBean dataBean : data) {
            String title = dataBean.getTitle();
            titles.add(title);

            

            // Each entry is serialized again so its fragment receives only that section as a JSON
            // string.
            String json = gson.toJson(dataBean);
            Fragment fragment = VoiceOrderFragment.getInstance(json);
            fragments.add(fragment);
        }
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        // The adapter receives the same list instances that the loop filled, in the same order.
        viewpager.setAdapter(viewPagerAdapter);
        //设置缓存fragment的数量
        viewpager.setOffscreenPageLimit(10);
        //设置TabLayout和ViewPager进行关联
        tablayout.setupWithViewPager(viewpager);

    }

    public static void start(Context context, String qurywanofhomebean) {

        Intent intent = new Intent(context, SuperPanelVioceListActivity.class);
        intent.putExtra("qurywanofhomebean", qurywanofhomebean);
        context.startActivity(intent);

    }



    /**
     * Reads a whole asset file as text and returns an empty string if opening or reading it throws
     * an IOException.
     */
    public String getFromAssets(String fileName) {
        InputStreamReader inputReader = null;
        BufferedReader bufReader = null;
        try {
            inputReader = new InputStreamReader(getResources().getAssets().open(fileName));
            bufReader = new BufferedReader(inputReader);
            String line = "";
            String result = "";
            // readLine strips line terminators, so lines are joined with nothing between them. For
            // example, the lines {"a": and 1} become {"a":1}.
            while ((line = bufReader.readLine()) != null)
                result += line;
            return result;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both readers are closed in the finally block on success and on failure. A null check
            // covers the case where open threw before either reader existed.
            try {
                if (inputReader != null)
                    inputReader.close();
                if (bufReader != null)
                    bufReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    @Override
    public void initListener() {
        // Tapping the header's left area is the only close action this screen wires up.
        titleLeftBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleImgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void initView() {
        titleImgRight = findView(R.id.title_img_right);
        titleTvRight = findView(R.id.title_tv_right);
        idTitleTvRight2 = findView(R.id.id_title_tv_right2);
        titleRightBg = findView(R.id.title_right_bg);
        idTitleTvRight3 = findView(R.id.id_title_tv_right3);
        titleTv = findView(R.id.title_tv);
        titleImgLeft = findView(R.id.title_img_left);
        titleTvLeft = findView(R.id.title_tv_left);
        titleLeftBg = findView(R.id.title_left_bg);
        idTitleBg = findView(R.id.id_title_bg);
        idTopLl = findView(R.id.id_top_ll);
        tablayout = findView(R.id.tablayout);
        viewpager = findView(R.id.viewpager);
        // Sets the header title and hides the whole right side of the header, including the
        // settings image.
        titleTv.setText("语言命令");
        titleRightBg.setVisibility(View.GONE);
        titleTvRight.setVisibility(View.GONE);
        titleImgRight.setVisibility(View.GONE);
        titleImgRight.setImageResource(R.mipmap.ic_setting);
    }

    @Override
    public void onClick(View v, int resId) {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
