/*
 * Exposes a native media player and downloader to Java through JNI. The static initializer loads
 * three native libraries. Each native method is private and is reached through a public wrapper of
 * the same name without the JNI suffix, and shorter overloads fill in fixed defaults before
 * calling the fuller form. An instance keeps the AudioManager taken from its Context, and the full
 * Play and DownloadStart use it to switch the audio mode before handing off to native code. Events
 * come back through Callback, and the nested classes hold the int constants for errors, control
 * codes and status.
 */
package com.norvivik.base;

import android.content.Context;
import android.media.AudioManager;

public class MediaSDK {

    /**
     * Listener handed to native code by Play, SetCallback and DownloadStart. Every method takes an
     * int id first, which separates events when one listener serves several players; the other
     * ints are passed from native code unchanged.
     */
    public interface Callback {
        void onNetStatus(int id, int status);

        void onStatusChanged(int id, int status);

        void onPosChanged(int id, int pos);

        void onBitrateChanged(int id, int bitrate);

        void onResolutionChanged(int id, int width, int height);

        void onDownloadPlayPosChanged(int id, int pos);

        void onResult(int id, int result);
    }


    /**
     * 设置根路径
     */
    private native int SetRootPathJNI(String path);

    /**
     * Returns the native result as is; no wrapper in this class checks or translates what native
     * code returns.
     */
    public int SetRootPath(String path) {
        return SetRootPathJNI(path);
    }

    /**
     * 初始化debug等级
     */
    private native void SetDebugLevelJNI(int nLevel);

    public void SetDebugLevel(int nLevel) {
        SetDebugLevelJNI(nLevel);
    }

    /**
     * 初始化是否硬解
     */
    private native void SetHWAccelEnableJNI(boolean bEnable);

    public void SetHWAccelEnable(boolean bEnable) {
        SetHWAccelEnableJNI(bEnable);
    }

    /**
     * 开始播放
     */
    private native int PlayJNI(String szURL,
                               Object surface,
                               boolean bAutoReplay,
                               int nReplayDelay,
                               int nBufferMillisecond,
                               String szUserName,
                               String szPassword,
                               boolean bControlSpeed,
                               boolean bRocketPipe,
                               boolean bISupport,
                               Callback callback);

    /**
     * Full form that every shorter Play overload reaches. A URL whose text contains .mp4 or .3gp
     * anywhere, matched case-sensitively, first puts the AudioManager into MODE_RINGTONE: clip.mp4
     * and clip.mp4?t=5 both match, CLIP.MP4 does not. This class sets the mode and never restores
     * it. A null URL throws NullPointerException before any native call, and bISupport is always
     * passed as false.
     */
    public int Play(String szURL,
                    Object surface,
                    boolean bAutoReplay,
                    int nReplayDelay,
                    int nBufferMillisecond,
                    String szUserName,
                    String szPassword,
                    boolean bControlSpeed,
                    boolean bRocketPipe,
                    Callback callback) {
        if (szURL.contains(".mp4") || szURL.contains(".3gp")) {
            audioManager.setMode(AudioManager.MODE_RINGTONE);
        }
        return PlayJNI(szURL, surface, bAutoReplay, nReplayDelay, nBufferMillisecond, szUserName, szPassword, bControlSpeed, bRocketPipe, false, callback);
    }


    /**
     * Same as the full Play, with bRocketPipe false.
     */
    public int Play(String szURL,
                    Object surface,
                    boolean bAutoReplay,
                    int nReplayDelay,
                    int nBufferMillisecond,
                    String szUserName,
                    String szPassword,
                    boolean bControlSpeed,
                    Callback callback) {
        return Play(szURL, surface, bAutoReplay, nReplayDelay, nBufferMillisecond, szUserName, szPassword, bControlSpeed, false, callback);
    }


    /**
     * Fills in bAutoReplay true, nReplayDelay 1, nBufferMillisecond 200 and an empty user name,
     * and keeps the caller's password, speed and bRocketPipe flags.
     */
    public int Play(String szURL,
                    Object surface,
                    String szPassword,
                    boolean bControlSpeed,
                    boolean bRocketPipe,
                    Callback callback) {
        return Play(szURL, surface, true, 1, 200, "", szPassword, bControlSpeed, bRocketPipe, callback);
    }


    /**
     * Goes through the nine-argument overload, so native code gets auto-replay on, delay 1, buffer
     * 200, empty user name and password, speed control on, and bRocketPipe and bISupport false.
     */
    public int Play(String szURL,
                    Object surface,
                    Callback callback) {
        return Play(szURL, surface, true, 1, 200, "", "", true, callback);
    }


    /**
     * 结束播放
     */
    private native int StopJNI(int nPlayerID);

    /**
     * Takes a player id, the same nPlayerID the control, sound, recording and snapshot methods
     * use.
     */
    public int Stop(int nPlayerID) {
        return StopJNI(nPlayerID);
    }

    /**
     * 媒体控制
     */
    private native int MediaControlJNI(int nPlayerID, int nControlCode, int nControlValue);

    /**
     * ControlCode below names the values 0 to 12 for nControlCode; nControlValue reaches native
     * code unchanged whatever the code.
     */
    public int MediaControl(int nPlayerID, int nControlCode, int nControlValue) {
        return MediaControlJNI(nPlayerID, nControlCode, nControlValue);
    }

    /**
     * 回调绑定
     * 设置回调
     */
    private native int SetCallbackJNI(int nPlayerID, Callback callback);

    /**
     * Binds a listener to a player id afterwards, whereas Play and DownloadStart take theirs when
     * they start.
     */
    public int SetCallback(int nPlayerID, Callback callback) {
        return SetCallbackJNI(nPlayerID, callback);
    }

    /**
     * 声音控制
     * 关闭声音
     */
    private native int CloseSoundJNI(int nPlayerID);

    public int CloseSound(int nPlayerID) {
        return CloseSoundJNI(nPlayerID);
    }

    /**
     * 声音控制
     * 开启声音
     */
    private native int OpenSoundJNI(int nPlayerID);

    public int OpenSound(int nPlayerID) {
        return OpenSoundJNI(nPlayerID);
    }

    /**
     * 获取文件总时间
     */
    private native float GetFileTotalTimeJNI(int nPlayerID);

    public float GetFileTotalTime(int nPlayerID) {
        return GetFileTotalTimeJNI(nPlayerID);
    }

    /**
     * 获取文件当前时间
     */
    private native float GetFileCurrentTimeJNI(int nPlayerID);

    public float GetFileCurrentTime(int nPlayerID) {
        return GetFileCurrentTimeJNI(nPlayerID);

    }

    /**
     * 开始录屏
     */
    private native int RecordStartJNI(int nPlayerID, String szPathName);

    /**
     * Pairs with RecordStop on the same player id.
     */
    public int RecordStart(int nPlayerID, String szPathName) {
        return RecordStartJNI(nPlayerID, szPathName);
    }

    /**
     * 停止录屏
     */
    private native int RecordStopJNI(int nPlayerID);

    public int RecordStop(int nPlayerID) {
        return RecordStopJNI(nPlayerID);

    }

    /**
     * 设置播放窗口(可通过该函数切CPU渲染或GPU渲染)
     */
    private native int SetPlayWindowJNI(int nPlayerID, Object surface, boolean bUseOpenGL, boolean bInTouchThread);

    /**
     * bInTouchThread is forwarded unchanged, as in SetBackgroundImage.
     */
    public int SetPlayWindow(int nPlayerID, Object surface, boolean bUseOpenGL, boolean bInTouchThread) {
        return SetPlayWindowJNI(nPlayerID, surface, bUseOpenGL, bInTouchThread);
    }

    /**
     * 设置播放窗口
     */
    public int SetPlayWindow(int nPlayerID, Object surface, boolean bUseOpenGL) {
        // bInTouchThread defaults to false.
        return SetPlayWindow(nPlayerID, surface, bUseOpenGL, false);
    }


    /**
     * 快照
     */
    private native int SnapshotJNI(int nPlayerID, String szPathName);

    public int Snapshot(int nPlayerID, String szPathName) {
        return SnapshotJNI(nPlayerID, szPathName);
    }


    private native int ClearWindowJNI(Object surface);

    /**
     * Keyed by surface, not by player id.
     */
    public int ClearWindow(Object surface) {
        return ClearWindowJNI(surface);
    }


    private native int SetBackgroundImageJNI(String szPathName, Object surface, boolean bFill, boolean bKeepRatio, boolean bShowLogo, boolean bInTouchThread);

    /**
     * Full form; the two shorter overloads below chain into it.
     */
    public int SetBackgroundImage(String szPathName, Object surface, boolean bFill, boolean bKeepRatio, boolean bShowLogo, boolean bInTouchThread) {
        return SetBackgroundImageJNI(szPathName, surface, bFill, bKeepRatio, bShowLogo, bInTouchThread);
    }

    public int SetBackgroundImage(String szPathName, Object surface, boolean bFill, boolean bKeepRatio, boolean bShowLogo) {
        return SetBackgroundImage(szPathName, surface, bFill, bKeepRatio, bShowLogo, false);
    }

    /**
     * Reaches the full form through the five-argument overload, so bShowLogo and bInTouchThread
     * both become false.
     */
    public int SetBackgroundImage(String szPathName, Object surface, boolean bFill, boolean bKeepRatio) {
        return SetBackgroundImage(szPathName, surface, bFill, bKeepRatio, false);
    }

    /**
     * 下载开始
     */
    private native int DownloadStartJNI(String szURL, float fSpeed, int nStartPos, String szPathName, Object surface, boolean bMute, boolean bFastDownload, Callback callback);

    /**
     * Unlike Play, sets MODE_RINGTONE on every call, whatever the URL, before the native download
     * starts.
     */
    public int DownloadStart(String szURL, float fSpeed, int nStartPos, String szPathName, Object surface, boolean bMute, boolean bFastDownload, Callback callback) {
        audioManager.setMode(AudioManager.MODE_RINGTONE);
        return DownloadStartJNI(szURL, fSpeed, nStartPos, szPathName, surface, bMute, bFastDownload, callback);
    }


    public int DownloadStart(String szURL, float fSpeed, int nStartPos, String szPathName, Object surface, boolean bMute, Callback callback) {
        return DownloadStart(szURL, fSpeed, nStartPos, szPathName, surface, bMute, false, callback);
    }

    /**
     * 下载结束
     */
    private native int DownloadStopJNI(int nPlayerID, boolean bForceEnd);

    /**
     * bForceEnd is forwarded unchanged; how true and false differ is decided in native code.
     */
    public int DownloadStop(int nPlayerID, boolean bForceEnd) {
        return DownloadStopJNI(nPlayerID, bForceEnd);
    }

    /**
     * 生成录像文件缩略图
     */
    private native int DumpRecordFileThumbnailJNI(String szURL);

    public int DumpRecordFileThumbnail(String szURL) {
        return DumpRecordFileThumbnailJNI(szURL);
    }


    /**
     * 获取错误信息
     */
    private native String GetErrorMsgJNI(int nErrorCode);

    /**
     * Turns a code, such as those in ErrorCode, into text on the native side; the Java wrapper
     * adds no fallback for unknown codes.
     */
    public String GetErrorMsg(int nErrorCode) {
        return GetErrorMsgJNI(nErrorCode);
    }


    static {
        // Loads ILog, JNIHelper and MediaSDK in that order inside one try, so a failure on any of
        // them skips the ones after it. The error is only printed and the class still loads, so
        // native calls can then fail with UnsatisfiedLinkError.
        try {
            System.loadLibrary("ILog");
            System.loadLibrary("JNIHelper");
            System.loadLibrary("MediaSDK");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a non-null Context, because getSystemService is called at once; the AudioManager it
     * yields is the one Play and DownloadStart change.
     */
    public MediaSDK(Context context) {
        _context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public Context _context;
    /**
     * Must stay non-null for the full Play and DownloadStart, which call setMode on it.
     */
    public AudioManager audioManager;

    /**
     * Codes 0 to -7 are general results and the rest are grouped under playback; -110 is the
     * connection timeout.
     */
    public final static class ErrorCode {
        /* common */
        public final static int MediaSDK_NoError = 0;

        public final static int MediaSDK_InvalidHandle = -1;

        public final static int MediaSDK_NullResource = -2;

        public final static int MediaSDK_Exception = -3;

        public final static int MediaSDK_InvalidParameter = -4;

        public final static int MediaSDK_ResourceAllocFailed = -5;

        public final static int MediaSDK_OperationInterrupted = -6;

        public final static int MediaSDK_VideoSwitchOff = -7;

        /* playback */
        public final static int MediaSDK_StreamNotFound = -1381258232;

        public final static int MediaSDK_401Unauthorized = -825242872;

        public final static int MediaSDK_404StreamNotFound = -875574520;

        public final static int MediaSDK_ConnectionTimedOut = -110;
    }


    /**
     * Codes 0 to 3 change playback state or speed; 4 to 12 are named as queries, except 5, which
     * sets the play position.
     */
    public final static class ControlCode {
        public final static int MediaControl_Pause = 0;

        public final static int MediaControl_Resume = 1;

        public final static int MediaControl_Fast = 2;

        public final static int MediaControl_Slow = 3;


        public final static int MediaControl_GetPlayPos = 4;

        public final static int MediaControl_SetPlayPos = 5;

        public final static int MediaControl_GetBufferPos = 6;

        public final static int MediaControl_GetWidth = 7;

        public final static int MediaControl_GetHeight = 8;

        public final static int MediaControl_GetPlayStatus = 9;

        public final static int MediaControl_GetBitrate = 10;

        public final static int MediaControl_GetTotalTime = 11;

        public final static int MediaControl_GetCurrentTime = 12;
    }



    /**
     * Most values are distinct powers of two, and FILE_END is 0.
     */
    public final static class StatusCode {
        public final static int MEDIASDK_PLAY_STATUS_FILE_END = 0;

        public final static int MEDIASDK_PLAY_STATUS_START = 1;

        public final static int MEDIASDK_PLAY_STATUS_REPLAYING = 2;

        public final static int MEDIASDK_PLAY_STATUS_PAUSE = 4;

        public final static int MEDIASDK_PLAY_STATUS_NEED_REPLAY = 8;

        public final static int MEDIASDK_DOWNLOAD_COMPLETE = 16;

        public final static int MEDIASDK_DOWNLOAD_INTERRUPTED = 32;

        /**
         * START_DISPLAY equals REPLAYING (2), and START_SOUND below equals PAUSE (4), so a plain
         * comparison with one also matches its twin.
         */
        public final static int MEDIASDK_PLAY_STATUS_START_DISPLAY = 2;

        public final static int MEDIASDK_PLAY_STATUS_START_SOUND = 4;

        /**
         * Rate-control values 1 and 2 equal START and REPLAYING numerically, so compare them only
         * with rate-control statuses.
         */
        public final static int MediaSDK_RateControlStatus_Slowest = 1;

        public final static int MediaSDK_RateControlStatus_Fastest = 2;
    }
}
