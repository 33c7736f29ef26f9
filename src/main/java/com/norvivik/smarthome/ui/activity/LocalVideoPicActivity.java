/*
 * Hosts two swipeable pages, a local-video list and a local-picture list, under a two-label tab
 * strip with a sliding indicator. It also switches the title bar between a normal state and an
 * edit (delete) state. initView sizes the tab strip from the screen width, places the indicator,
 * builds the pager and wires the listeners. Page swipes and tab clicks both go through setIndex,
 * which moves the indicator and recolors the labels. Edit mode is entered through sticky EventBus
 * events carrying a video or picture edit command, recorded in mEditMode, and left through the
 * cancel button. The delete button acts on whichever fragment mEditMode names.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.ScreenUtil;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.listbean.LocalPictrueParentBean;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.ui.adapter.LocalVideoWithPicFragmentAdapter;
import com.norvivik.smarthome.ui.fragment.LocalPictureFragment;
import com.norvivik.smarthome.ui.fragment.LocalVideoFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description 本地视频与图片Activity
 */
public class LocalVideoPicActivity extends BaseActivity implements View.OnClickListener {

    public RelativeLayout header_layout;
    public RelativeLayout second_title, reDelete;
    public View mViewIndicator;
    public ViewPager mViewPager;
    public View mLayoutTab;
    public TextView mTxtLocalVideo, tip_delete_text, editTitle;
    public TextView mTxtLocalPic;
    public List<Fragment> fragments;
    public LocalVideoFragment localVideoFragment;
    public LocalPictureFragment pictureFragment;
    public ImageView mImgBackView;
    public int mTabWidth;
    public int mIndicatorWidth;
    public int screenWidth;

    public TranslateAnimation mAnimation;
    public RelativeLayout reLeftBg;
    public Gson gson=new Gson();
   /**
    * Edit state, set only by setMode: 0 is normal, 1 is video edit and 2 is picture edit. The
    * delete button reads it to pick which fragment deletes its selection.
    */
   public int mEditMode=0;

    public static void start(Context context) {
        Intent intent = new Intent(context, LocalVideoPicActivity.class);
        context.startActivity(intent);
    }

    /**
     * The subscription is sticky and runs on the main thread, so an event of this type posted
     * before registration can still be delivered, and views can be touched directly. A msg_id of 0
     * switches into edit mode for the matching page. Any other msg_id puts code into the delete
     * label as the selected count. Commands other than the two cases are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Override
    public void EventBus(AnyEventType anyEventType) {
        switch (anyEventType.getCmd()) {
            case "VIDEO_LOCAL_EDIT_MODE":
                if (anyEventType.getMsg_id() == 0) {
                    setMode(1);
                } else {
                    int code = anyEventType.getCode();
                    tip_delete_text.setText(String.format(getString(R.string.delete_selected_num),"" + code));
                }
                break;
            case "PICTURE_LOCAL_EDIT_MODE":
                if (anyEventType.getMsg_id() == 0) {
                    setMode(2);
                } else {
                    int code = anyEventType.getCode();
                    tip_delete_text.setText(String.format(getString(R.string.delete_selected_num),"" + code));
                }
                break;
        }
    }
    @Override
    public int getLayoutRes() {
        return R.layout.activity_local_video_pic;
    }

    @Override
    public void initData() {
        // Starts in the normal state, the same layout that setMode(0) restores: the ordinary title
        // is shown, and the edit header and delete label are hidden.
        second_title.setVisibility(View.VISIBLE);
        header_layout.setVisibility(View.GONE);
        tip_delete_text.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        mTxtLocalVideo = findViewById(R.id.activity_video_play_local_video);
        mTxtLocalPic = findViewById(R.id.activity_video_play_local_pic);
        tip_delete_text = findViewById(R.id.tip_delete_text);
        editTitle = findViewById(R.id.editTitle);
        mViewIndicator = findViewById(R.id.activity_video_play_tab_indicator);
        mViewPager = findViewById(R.id.activity_video_play_view_pager);
        mLayoutTab = findViewById(R.id.ll_tab);
        mImgBackView = findViewById(R.id.title_img_left);
        reLeftBg = findViewById(R.id.title_left_bg);
        reDelete = findViewById(R.id.title_right_bg);
        second_title = findViewById(R.id.second_title);
        header_layout = findViewById(R.id.header_layout);

        // initTab must run before initIndicator, because it computes screenWidth, mIndicatorWidth
        // and mTabWidth, which the indicator layout reads. Before initTab runs those fields are
        // still 0.
        initTab();
        initIndicator();
        initPager();
        setLinstener();

    }

    private void initIndicator() {
        ViewGroup.LayoutParams params = mViewIndicator.getLayoutParams();
        params.width = mIndicatorWidth;
        params.height = 4;
        // Aligns the indicator with the left edge of the centered tab strip, under the first
        // label. With a 1080 px screen: indicator 240, strip 540, x = (1080 - 540) / 2 = 270. The
        // height is a fixed 4 pixels.
        mViewIndicator.setX((screenWidth - mTabWidth) / 2);
        mViewIndicator.setLayoutParams(params);
    }

    private void initPager() {
        fragments = new ArrayList<>();
        localVideoFragment =(LocalVideoFragment) LocalVideoFragment.getInstance();
        pictureFragment =(LocalPictureFragment) LocalPictureFragment.getInstance();
        fragments.add(localVideoFragment);
        fragments.add(pictureFragment);
        // List order sets the page indices: 0 is video and 1 is pictures. This matches setIndex,
        // the tab click ids and the current-item test in the title_right_bg branch.
        LocalVideoWithPicFragmentAdapter adapter = new LocalVideoWithPicFragmentAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
    }

    private void initTab() {
        screenWidth = ScreenUtil.getScreenWidth(this);
        // The indicator is two ninths of the screen width. The strip is two indicator widths plus
        // a quarter-width gap, and that gap becomes the picture label's left margin. With 1080 px
        // this gives 240, 540 and a 60 px gap. Integer division truncates at each step.
        mIndicatorWidth = screenWidth * 2 / 9;
        mTabWidth = mIndicatorWidth * 2 + mIndicatorWidth / 4;

        ViewGroup.LayoutParams params = mLayoutTab.getLayoutParams();
        params.width = mTabWidth;
        mLayoutTab.setLayoutParams(params);

        LinearLayout.LayoutParams picParams = (LinearLayout.LayoutParams) mTxtLocalPic.getLayoutParams();
        picParams.leftMargin = mIndicatorWidth / 4;
        mTxtLocalPic.setLayoutParams(picParams);

    }

    private void setIndex(int index) {
        mViewPager.setCurrentItem(index);

        switch (index) {
            case 0:
                // Slides the indicator from the second label's offset back to 0; the offset is
                // mTabWidth - mIndicatorWidth, which is 300 px in the 1080 px example.
                // setFillAfter keeps it at the end position, because a view animation does not
                // move the view itself.
                mAnimation = new TranslateAnimation(mTabWidth - mIndicatorWidth, 0, 0, 0);
                mAnimation.setFillAfter(true);
                mAnimation.setDuration(250);
                mViewIndicator.startAnimation(mAnimation);
                mTxtLocalVideo.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_main));
                mTxtLocalPic.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_second));
                break;

            case 1:
                // Mirror of case 0: slides right to the second label and swaps the two label
                // colors.
                mAnimation = new TranslateAnimation(0, mTabWidth - mIndicatorWidth, 0, 0);
                mAnimation.setFillAfter(true);
                mAnimation.setDuration(250);
                mViewIndicator.startAnimation(mAnimation);
                mTxtLocalVideo.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_second));
                mTxtLocalPic.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_main));
                break;

        }
    }

    private void setLinstener() {
        mTxtLocalVideo.setOnClickListener(this);
        mTxtLocalPic.setOnClickListener(this);
        reLeftBg.setOnClickListener(this);
        reDelete.setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.select_all).setOnClickListener(this);
        findViewById(R.id.tip_delete_text).setOnClickListener(this);

        // Swipes and tab clicks share setIndex. A tab click sets the page, and when the page
        // actually changes, ViewPager fires onPageSelected, which calls setIndex again with the
        // same index.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                setIndex(position);
            }
        });
    }

    @Override
    public void onClick(View view, int position) {

    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.activity_video_play_local_video) {
                setIndex(0);
        } else if (viewId == R.id.activity_video_play_local_pic) {
                setIndex(1);
        } else if (viewId == R.id.title_right_bg) {
               // Opens the manager screen for the visible page, passing that fragment's bean list
               // serialized with Gson. Nothing happens until the fragment reports isLoaded() and
               // the Config.notDoubleChick() check passes.
               if(mViewPager.getCurrentItem()==0){
                   if (localVideoFragment.isLoaded() && Config.notDoubleChick()){
                       String json = gson.toJson(localVideoFragment.getBeanList());
                       LocalVideoManagerActivity.start(getActivity(),json);
                   }
               }else {
                   if (pictureFragment.isLoaded() && Config.notDoubleChick()){
                       List<LocalPictrueParentBean> beanList = pictureFragment.getBeanList();
                       String json = gson.toJson(beanList);
                       LocalPictrueManagerActivity.start(getContext(),json);
                   }
               }
        } else if (viewId == R.id.title_left_bg) {
                finish();
        } else if (viewId == R.id.cancel) {
                setMode(0);
        } else if (viewId == R.id.select_all) {
                // Select-all leaves the activity's mEditMode unchanged and calls setMode(1) on
                // both fragments.
                localVideoFragment.setMode(1);
                pictureFragment.setMode(1);
        } else if (viewId == R.id.tip_delete_text) {
                // Deletion is routed by mEditMode, so in mode 0 the click does nothing.
                if (Config.notDoubleChick()){
                    if(mEditMode==1)
                        localVideoFragment.deleteSelectFile();
                    else if(mEditMode==2)
                        pictureFragment.deleteSelectFile();
                }
        }

    }

    /**
     * Mode 0 also resets both fragments through setMode(0). A nonzero mode changes only the header
     * and its title and leaves the fragments as they are. Any mode other than 1 gets the picture
     * title.
     */
    private void setMode(int mode) {
        Logger.d("Logger","LocalVideoPicActivity_log:setMode: "+mode);
        mEditMode=mode;
        if (mode==0) {
            second_title.setVisibility(View.VISIBLE);
            header_layout.setVisibility(View.GONE);
            tip_delete_text.setVisibility(View.GONE);
            localVideoFragment.setMode(0);
            pictureFragment.setMode(0);
        } else {
            second_title.setVisibility(View.GONE);
            header_layout.setVisibility(View.VISIBLE);
            tip_delete_text.setVisibility(View.VISIBLE);
            if(mode==1)
              editTitle.setText("本地录像");
            else
                editTitle.setText("本地图片");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }
}
