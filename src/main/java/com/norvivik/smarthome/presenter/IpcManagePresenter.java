package com.norvivik.smarthome.presenter;

import com.norvivik.smarthome.base.BasePresenter;
import com.norvivik.smarthome.base.BaseView;

/**
 * <p>摄像头管理：视频、录像与对讲</p>
 */
public class IpcManagePresenter extends BasePresenter {
    public IpcManagePresenter(BaseView baseView) {
        super(baseView);
    }


    public void playRecordFile(String token, String sessionId, String channelId, String startTime, String endTime, String speed, String repeatPlay, String userId) {
        mProtocol.playRecordFile(mBaseCallback, token, sessionId, channelId, startTime, endTime, speed, repeatPlay, userId);
    }

    public void startWatchVideo(String token, String deviceId, String channelId, int streamType) {
        mProtocol.startWatchVideo(mBaseCallback, token, deviceId, channelId, streamType);
    }

    public void stopWatchVideo(String token, String deviceId, String channelId, String streamId, int streamType) {
        mProtocol.stopWatchVideo(mBaseCallback, token, deviceId, channelId, streamId, streamType);
    }

    public void changeWatchVideo(String token, String deviceId, String channelId, String streamId, int streamType) {
        mProtocol.changeWatchVideo(mBaseCallback, token, deviceId, channelId, streamId, streamType);
    }

    public void getDayRecordFileInfo(String token, String deviceId, String channelId, String date) {
        mProtocol.getDayRecordFileInfo(mBaseCallback, token, deviceId, channelId, date);
    }

    public void getMonthRecordFileInfo(String token, String deviceId, String channelId, String date) {
        mProtocol.getMonthRecordFileInfo(mBaseCallback, token, deviceId, channelId, date);
    }

    public void getTFRecordFile(String token, String deviceId, String channelId, String date) {
        mProtocol.getTFRecordFile(mBaseCallback, token, deviceId, channelId, date);
    }

    public void downloadRecordFile(String token, String sessionId, String userId, String startTime) {
        mProtocol.downloadRecordFile(mBaseCallback, token, sessionId, userId, startTime);
    }

    public void startTalkVoice(String token, String sessionId, String userId, String deviceId, String streamId) {
        mProtocol.startTalkVoice(mBaseCallback, token, sessionId, userId, deviceId, streamId);
    }

    public void startSendRecordMStream(String token, String deviceId, String channelId, String streamId, int enableImageQuality, int soundSwitch) {
        mProtocol.startSendRecordMStream(mBaseCallback, token, deviceId, channelId, streamId, enableImageQuality, soundSwitch);
    }

    public void stopTalkVoice(String token, String sessionId, String userId, String deviceId, String streamId) {
        mProtocol.stopTalkVoice(mBaseCallback, token, sessionId, userId, deviceId, streamId);
    }

    public void stopSendRecordMStream(String token, String deviceId, String channelId, String streamId, int enableSoundRecord) {
        mProtocol.stopSendRecordMStream(mBaseCallback, token, deviceId, channelId, streamId, enableSoundRecord);
    }

    public void stopDownloadRecordFile(String token, String sessionId, String userId, String streamId, String startTime) {
        mProtocol.stopDownloadRecordFile(mBaseCallback, token, sessionId, userId, streamId, startTime);

    }
}
