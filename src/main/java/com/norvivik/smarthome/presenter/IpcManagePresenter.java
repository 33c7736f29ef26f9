/*
 * Passes camera requests to the protocol layer: live video, TF-card playback and download, month
 * and day recording lookups, voice talk, and recording streams. Every method forwards its
 * arguments unchanged after the inherited mBaseCallback, so results, including any stream address
 * or session id, arrive through that callback. Each device is given by type and gwno. Some methods
 * also take homeid.
 */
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


    public void playRecordFile(String token, String type, String gwno, String filename, String starttime, String endtime, String framenumber, String homeid) {
        // The time range and frame number are passed on as strings, with no parsing or range check
        // here.
        mProtocol.playRecordFile(mBaseCallback, token, type, gwno, filename, starttime, endtime, framenumber, homeid);
    }

    /**
     * startWatchVideo takes no rtspurl, but stopWatchVideo and changeWatchVideo below do.
     */
    public void startWatchVideo(String token, String type, String gwno, int streamType) {
        mProtocol.startWatchVideo(mBaseCallback, token, type, gwno, streamType);
    }

    public void stopWatchVideo(String token, String type, String gwno, String rtspurl, int streamType) {
        mProtocol.stopWatchVideo(mBaseCallback, token, type, gwno, rtspurl, streamType);
    }

    public void changeWatchVideo(String token, String type, String gwno, String rtspurl, int streamType) {
        mProtocol.changeWatchVideo(mBaseCallback, token, type, gwno, rtspurl, streamType);
    }

    public void getDayRecordFileInfo(String token, String type, String gwno, String days) {
        // days is a string in the format the protocol layer expects, and month in
        // getMonthRecordFileInfo works the same way.
        mProtocol.getDayRecordFileInfo(mBaseCallback, token, type, gwno, days);
    }

    public void getMonthRecordFileInfo(String token, String type, String gwno, String month) {
        mProtocol.getMonthRecordFileInfo(mBaseCallback, token, type, gwno, month);
    }

    public void getTFRecordFile(String token, String type, String gwno, String filename) {
        mProtocol.getTFRecordFile(mBaseCallback, token, type, gwno, filename);
    }

    public void downloadRecordFile(String token, String type, String gwno, String fileName) {
        mProtocol.downloadRecordFile(mBaseCallback, token, type, gwno, fileName);
    }

    public void startTalkVoice(String token, String type, String gwno, String appSupportCodec, String homeid) {
        // appSupportCodec names the audio codecs the app can handle and is passed through
        // unchanged.
        mProtocol.startTalkVoice(mBaseCallback, token, type, gwno, appSupportCodec, homeid);
    }

    public void startSendRecordMStream(String token, String type, String gwno, String sessionid, int streamType, int channel) {
        // The only call here that takes a channel number; its stop counterpart takes none.
        mProtocol.startSendRecordMStream(mBaseCallback, token, type, gwno, sessionid, streamType, channel);
    }

    public void stopTalkVoice(String token, String type, String gwno, String sessionid, String homeid) {
        // Ends the talk session given by sessionid; startTalkVoice takes no sessionid.
        mProtocol.stopTalkVoice(mBaseCallback, token, type, gwno, sessionid, homeid);
    }

    public void stopSendRecordMStream(String token, String type, String gwno, String sessionid, int streamType) {
        mProtocol.stopSendRecordMStream(mBaseCallback, token, type, gwno, sessionid, streamType);
    }

    public void stopDownloadRecordFile(String token, String type, String gwno, String homeId, String filename) {
        // The argument order differs from downloadRecordFile: homeId comes before filename here.
        mProtocol.stopDownloadRecordFile(mBaseCallback, token, type, gwno, homeId, filename);

    }
}
