/*
 * Lets the user pick one of thirteen push notification sounds: it plays a preview, marks the
 * chosen row's icon as selected, saves the index in preferences and sends it to the server through
 * AccountDetailsPresenter. On start, initData reads the token, asks the presenter for the server's
 * ring and loads the stored index as a fallback. The case 114 branch in onHttpSuccess either
 * applies the server value without posting it back, or re-applies and posts the local value. Each
 * row tap plays a preview and calls setType with post 1. The mediaPlayer field holds the current
 * preview player, freed by releasePlayer before each new preview and in onDestroy.
 */
package com.norvivik.smarthome.ui.activity;

import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.CodeAlarmBean;
import com.norvivik.smarthome.presenter.AccountDetailsPresenter;

/**
 * 推送提示音设置
 */
public class AppAlarmMusicSetActivity extends BaseActivity {
    public RelativeLayout title_left_bg; //头部布局  返回图标图标
    /**
     * Row n is tapped to choose sound n; its index must match iv_alarm_n and the branch for n in
     * setType.
     */
    public RelativeLayout rl_alarm_0, rl_alarm_1,rl_alarm_2,rl_alarm_3,rl_alarm_4,rl_alarm_5,
            rl_alarm_6,rl_alarm_7,rl_alarm_8,rl_alarm_9 ,rl_alarm_10,rl_alarm_11,rl_alarm_12;
    /**
     * Icons whose selected state shows the current choice; setType clears all thirteen and then
     * selects exactly one.
     */
    public ImageView iv_alarm_0, iv_alarm_1,iv_alarm_2,iv_alarm_3,iv_alarm_4,iv_alarm_5,
            iv_alarm_6,iv_alarm_7,iv_alarm_8,iv_alarm_9,iv_alarm_10,iv_alarm_11 ,iv_alarm_12;
    /**
     * Preview player for rows 1 to 12; null when no preview is held.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Index of the current sound, 0 for the system default; filled from preferences in initData
     * and replaced by the server value on a 200 response.
     */
    public int alarmType = 0;
    public AccountDetailsPresenter accountDetailsPresenter;
    /**
     * Token read from preferences and passed to every presenter call on this screen.
     */
    public String tocken;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_app_alarm_music;
    }

    @Override
    public void initData() {
        // Read under the key "tocket" with an empty default, so a missing value is sent as an
        // empty token.
        tocken = SharedPreUtil.getString(getContext(), "tocket", "");
        accountDetailsPresenter = new AccountDetailsPresenter(this);
        // The reply arrives later in onHttpSuccess or onHttpError; until then the stored index
        // below is what those callbacks fall back to.
        accountDetailsPresenter.getAlarmRing(tocken);
        //默认设置成默认提示音
        alarmType = SharedPreUtil.getInt(this, "alarmMusicType", 0);


    }

    @Override
    public void initListener() {
        //返回
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //默认提示音0
        rl_alarm_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row acts only when Config.notDoubleChick() returns true; otherwise the tap
                // plays nothing and changes nothing.
                if(Config.notDoubleChick()){
                // The default row plays the system default notification sound through a Ringtone
                // rather than the mediaPlayer field, so releasePlayer neither creates nor frees
                // it.
                Uri alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Ringtone ringtone = RingtoneManager.getRingtone(getApplicationContext(), alert);
                ringtone.play();
                setType(0,1);
            }}
        });
        //提示音1
        rl_alarm_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(Config.notDoubleChick()){
                // Each tap releases the previous preview's MediaPlayer and creates a new one.
                releasePlayer();
                // MediaPlayer.create returns a player already prepared for the raw resource, so
                // start can be called at once.
                mediaPlayer = MediaPlayer.create(AppAlarmMusicSetActivity.this, R.raw.push1);
                mediaPlayer.start(); //开启音效
                setType(1,1);
            }}
        });
        //提示音2
        rl_alarm_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(Config.notDoubleChick()){
                releasePlayer();
                mediaPlayer = MediaPlayer.create(AppAlarmMusicSetActivity.this, R.raw.push2);
                mediaPlayer.start(); //开启音效
                setType(2,1);
            }}
        });
        //提示音3
        rl_alarm_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(Config.notDoubleChick()){
                releasePlayer();
                mediaPlayer = MediaPlayer.create(AppAlarmMusicSetActivity.this, R.raw.push3);
                mediaPlayer.start(); //开启音效
                setType(3,1);
            }}
        });
        //提示音4
        rl_alarm_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(Config.notDoubleChick()){
                releasePlayer();
                mediaPlayer = MediaPlayer.create(AppAlarmMusicSetActivity.this, R.raw.push4);
                mediaPlayer.start(); //开启音效 push4
                setType(4,1);
            }}
        });
        //提示音5
        rl_alarm_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(Config.notDoubleChick()){
                releasePlayer();
                mediaPlayer = MediaPlayer.create(AppAlarmMusicSetActivity.this, R.raw.push5);
                mediaPlayer.start(); //开启音效 push5
                setType(5,1);
            }}
        });
        //提示音6
        rl_alarm_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(Config.notDoubleChick()){
                releasePlayer();
                mediaPlayer = MediaPlayer.create(AppAlarmMusicSetActivity.this, R.raw.push6);
                mediaPlayer.start(); //开启音效 push6
                setType(6,1);
            }}
        });
        //提示音7
        rl_alarm_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(Config.notDoubleChick()){
                releasePlayer();
                mediaPlayer = MediaPlayer.create(AppAlarmMusicSetActivity.this, R.raw.push7);
                mediaPlayer.start(); //开启音效 push7
                setType(7,1);
            }}
        });
        //提示音8
        rl_alarm_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(Config.notDoubleChick()){
                releasePlayer();
                mediaPlayer = MediaPlayer.create(AppAlarmMusicSetActivity.this, R.raw.push8);
                mediaPlayer.start(); //开启音效 push8
                setType(8,1);
            }}
        });
        //提示音9
        rl_alarm_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(Config.notDoubleChick()){
                releasePlayer();
                mediaPlayer = MediaPlayer.create(AppAlarmMusicSetActivity.this, R.raw.push9);
                mediaPlayer.start(); //开启音效 push9
                setType(9,1);
            }}
        });
        //提示音10
        rl_alarm_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(Config.notDoubleChick()){
                releasePlayer();
                // Rows 10 to 12 use the audio_like, beep and shake resources instead of the push
                // files, but they follow the same index rule as the rows above.
                mediaPlayer = MediaPlayer.create(AppAlarmMusicSetActivity.this, R.raw.audio_like);
                mediaPlayer.start(); //开启音效 audio_like
                setType(10,1);
            }}
        });
        //提示音11
        rl_alarm_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(Config.notDoubleChick()){
                releasePlayer();
                mediaPlayer = MediaPlayer.create(AppAlarmMusicSetActivity.this, R.raw.beep);
                mediaPlayer.start(); //开启音效 beep
                setType(11, 1);
            }}
        });
        //提示音12
        rl_alarm_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(Config.notDoubleChick()){
                releasePlayer();
                mediaPlayer = MediaPlayer.create(AppAlarmMusicSetActivity.this, R.raw.shake);
                mediaPlayer.start(); //开启音效 shake
                setType(12, 1);
            }}
        });
    }

    @Override
    public void initView() {
        ((TextView) findView(R.id.title_tv)).setText("推送提示音");
        title_left_bg = findView(R.id.title_left_bg);

        rl_alarm_0 = findView(R.id.rl_alarm_0);//默认
        rl_alarm_1 = findView(R.id.rl_alarm_1);
        rl_alarm_2 = findView(R.id.rl_alarm_2);
        rl_alarm_3 = findView(R.id.rl_alarm_3);
        rl_alarm_4 = findView(R.id.rl_alarm_4);
        rl_alarm_5 = findView(R.id.rl_alarm_5);
        rl_alarm_6 = findView(R.id.rl_alarm_6);
        rl_alarm_7 = findView(R.id.rl_alarm_7);
        rl_alarm_8 = findView(R.id.rl_alarm_8);
        rl_alarm_9 = findView(R.id.rl_alarm_9);
        rl_alarm_10= findView(R.id.rl_alarm_10);
        rl_alarm_11= findView(R.id.rl_alarm_11);
        rl_alarm_12= findView(R.id.rl_alarm_12);

        iv_alarm_0 = findView(R.id.iv_alarm_0);
        iv_alarm_1 = findView(R.id.iv_alarm_1);
        iv_alarm_2 = findView(R.id.iv_alarm_2);
        iv_alarm_3 = findView(R.id.iv_alarm_3);
        iv_alarm_4 = findView(R.id.iv_alarm_4);
        iv_alarm_5 = findView(R.id.iv_alarm_5);
        iv_alarm_6 = findView(R.id.iv_alarm_6);
        iv_alarm_7 = findView(R.id.iv_alarm_7);
        iv_alarm_8 = findView(R.id.iv_alarm_8);
        iv_alarm_9 = findView(R.id.iv_alarm_9);
        iv_alarm_10= findView(R.id.iv_alarm_10);
        iv_alarm_11= findView(R.id.iv_alarm_11);
        iv_alarm_12= findView(R.id.iv_alarm_12);
    }

    @Override
    public void onHttpSuccess(int code, Message message) {
        super.onHttpSuccess(code, message);
        // Only code 114 is handled here; other codes get just the base class handling.
        switch (code) {
            case 114:
                CodeAlarmBean bean = (CodeAlarmBean) message.obj;
                // A 200 response carries the server's choice. For example, ring "3" sets alarmType
                // to 3, selects iv_alarm_3, saves 3 and posts nothing, because post is 0.
                if (bean.getCode() == 200) {
                    // parseInt needs a decimal string; any number outside 1 to 12 still ends up
                    // selecting row 0 in setType.
                    alarmType = Integer.parseInt(bean.getAlarmRing());
                    setType(alarmType, 0);
                }else{
                    // When the server does not answer 200, the locally stored index is shown and
                    // posted back so the server gets a value.
                    setType(alarmType, 1);
                }
                break;
        }
    }
    @Override
    public void onHttpError(int type, String errorMsg) {
        super.onHttpError(type, errorMsg);
        switch (type) {
            case 114:
                // On a failed request the same fallback applies: show the stored index and post
                // it.
                setType(alarmType, 1);
                break;
        }


    }


    @Override
    public void onClick(View v, int pos) {

    }

    @Override
    protected void onDestroy() {
        // Frees the preview player before the activity goes away, so a running preview does not
        // outlive the screen.
        releasePlayer();
        super.onDestroy();
    }

    /**
     * The null check makes repeated calls harmless, and setting the field to null keeps the same
     * player from being released twice.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
    /**
     * The parameter shadows the field, so setType does not change the field alarmType; post 1 also
     * sends the index to the server, post 0 only updates the screen and preferences.
     */
    public void setType(int alarmType, int post){
        iv_alarm_0.setSelected(false);
        iv_alarm_1.setSelected(false);
        iv_alarm_2.setSelected(false);
        iv_alarm_3.setSelected(false);
        iv_alarm_4.setSelected(false);
        iv_alarm_5.setSelected(false);
        iv_alarm_6.setSelected(false);
        iv_alarm_7.setSelected(false);
        iv_alarm_8.setSelected(false);
        iv_alarm_9.setSelected(false);
        iv_alarm_10.setSelected(false);
        iv_alarm_11.setSelected(false);
        iv_alarm_12.setSelected(false);
        // Values 1 to 12 select their own icon; 0, negatives and anything above 12 fall to the
        // else branch and select the default row.
        if (alarmType == 1) {
            iv_alarm_1.setSelected(true);
        } else if (alarmType == 2) {
            iv_alarm_2.setSelected(true);
        } else if (alarmType == 3) {
            iv_alarm_3.setSelected(true);
        } else if (alarmType == 4) {
            iv_alarm_4.setSelected(true);
        }else if (alarmType == 5) {
            iv_alarm_5.setSelected(true);
        }else if (alarmType == 6) {
            iv_alarm_6.setSelected(true);
        }else if (alarmType == 7) {
            iv_alarm_7.setSelected(true);
        }else if (alarmType == 8) {
            iv_alarm_8.setSelected(true);
        }else if (alarmType == 9) {
            iv_alarm_9.setSelected(true);
        }else if (alarmType == 10) {
            iv_alarm_10.setSelected(true);
        }else if (alarmType == 11) {
            iv_alarm_11.setSelected(true);
        }else if (alarmType == 12) {
            iv_alarm_12.setSelected(true);
        } else {
            iv_alarm_0.setSelected(true);
        }
        // Saved under the same key initData reads, even when post is 0, so the next visit starts
        // from the last applied value.
        SharedPreUtil.saveInt(this, "alarmMusicType", alarmType);
        if (post == 1) {
            CodeAlarmBean bean = new CodeAlarmBean();
            // The index is sent as a decimal string; for example, 11 becomes "11".
            bean.setAlarmRing("" + alarmType);
            accountDetailsPresenter.setAlarmRing(tocken, bean);
        }
    }
}
