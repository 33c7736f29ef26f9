/*
 * Declares the cloud REST endpoints as a Retrofit interface: Retrofit generates an implementation
 * that turns each method call into an HTTP request whose path resolves against the client's base
 * URL. Every method but one returns an RxJava Observable, so no request is sent until something
 * subscribes. The interface keeps no state, so the caller supplies the signature, timestamp, token
 * and any session or stream ids on each call. The converter given to the Retrofit instance parses
 * each response into the bean type named in the return type.
 */
package com.norvivik.smarthome.model.protocol;

import com.google.gson.JsonObject;
import com.norvivik.smarthome.model.bean.AccountManageBean;
import com.norvivik.smarthome.model.bean.AddFamilySencordBean;
import com.norvivik.smarthome.model.bean.AddRoomBean;
import com.norvivik.smarthome.model.bean.AddSubaCountBean;
import com.norvivik.smarthome.model.bean.AddSubaCountResultBean;
import com.norvivik.smarthome.model.bean.AlarmTypeBean;
import com.norvivik.smarthome.model.bean.AppExceptionLogBean;
import com.norvivik.smarthome.model.bean.BindWanBean;
import com.norvivik.smarthome.model.bean.ChangePassBean;
import com.norvivik.smarthome.model.bean.ChangePassResultBean;
import com.norvivik.smarthome.model.bean.CodeAlarmBean;
import com.norvivik.smarthome.model.bean.CodeBean;
import com.norvivik.smarthome.model.bean.DeviceInfoBean;
import com.norvivik.smarthome.model.bean.DeviceLastVersionBean;
import com.norvivik.smarthome.model.bean.DeviceNewSelectBean;
import com.norvivik.smarthome.model.bean.GetRoomBean;
import com.norvivik.smarthome.model.bean.HomeResultBean;
import com.norvivik.smarthome.model.bean.IpcDataBean;
import com.norvivik.smarthome.model.bean.IpcVoiceBean;
import com.norvivik.smarthome.model.bean.LogResultBean;
import com.norvivik.smarthome.model.bean.LogResultListBean;
import com.norvivik.smarthome.model.bean.LoginBean;
import com.norvivik.smarthome.model.bean.LoginResultBean;
import com.norvivik.smarthome.model.bean.MqttDataBean;
import com.norvivik.smarthome.model.bean.PlayIPCRecoredBean;
import com.norvivik.smarthome.model.bean.QuryWanofHomeBean;
import com.norvivik.smarthome.model.bean.RegisterBean;
import com.norvivik.smarthome.model.bean.SceneHttpGetBean;
import com.norvivik.smarthome.model.bean.SceneListHttpGetBean;
import com.norvivik.smarthome.model.bean.SmsBean;
import com.norvivik.smarthome.model.bean.SmsResultBean;
import com.norvivik.smarthome.model.bean.SyncRoomBean;
import com.norvivik.smarthome.model.bean.TimeZoneBean;
import com.norvivik.smarthome.model.bean.UpdateAccountBean;
import com.norvivik.smarthome.model.bean.UserInfo;
import com.norvivik.smarthome.model.bean.WarningMessageBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 智能家居云端接口。签名（sign）、时间戳（timeStamp）和令牌（Authorization）放在请求头；
 * 参与签名的参数以签名时的名字作为查询参数发送，对象参数放在请求体（不参与签名）。
 */
public interface IHttpService {
    /**
     * Interface fields are implicitly public static final, and these are compile-time constant
     * strings, so they can name the headers in the annotations below; changing one value renames
     * that header on every endpoint at once.
     */
    String SIGN = "sign";
    String TIME = "timeStamp";
    /**
     * Retrofit leaves out a header whose argument is null, so a null token sends the request
     * without Authorization rather than failing on the device.
     */
    String AUTH = "Authorization";

    // ---------- 账号 ----------
    @POST("app/user/login")
    Observable<LoginResultBean> login(@Header(SIGN) String sign, @Header(TIME) String time, @Body LoginBean bean);

    @POST("app/user/logout")
    Observable<CodeBean> loginOut(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token);

    /**
     * Returns the same UserInfo type that updateUserInfo answers with, and the update takes
     * UserInfo's nested DatasBean as its body, so a fetched record's data part can be edited and
     * posted back.
     */
    @GET("app/user/info")
    Observable<UserInfo> getUserInfo(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token);

    @POST("app/user/update")
    Observable<UserInfo> updateUserInfo(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token, @Body UserInfo.DatasBean bean);

    @POST("app/user/password")
    Observable<ChangePassResultBean> changePassword(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token, @Body ChangePassBean bean);

    /**
     * Sending an SMS needs the token as well as the signature, unlike captchaRandomCode below,
     * which takes no header arguments at all.
     */
    @POST("app/sms/send")
    Observable<SmsResultBean> getSmsVerificationCode(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token, @Body SmsBean bean);

    /**
     * Verification is a GET, so all three values go in the URL query string, and Retrofit drops
     * any of them that is passed as null.
     */
    @GET("app/sms/verify")
    Observable<CodeBean> verificationCode(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token,
                                          @Query("moduleCode") String moduleCode, @Query("phone") String phone, @Query("verificationCode") String verificationCode);

    /**
     * No sign, timeStamp or Authorization parameter here, so only headers added elsewhere in the
     * client, such as by an interceptor, go out with this request.
     */
    @GET("app/sms/captcha")
    Observable<SmsResultBean> captchaRandomCode(@Query("moduleCode") String moduleCode, @Query("phone") String phone, @Query("verificationCode") String verificationCode);

    /**
     * Register, like login, takes no Authorization argument, while forgetPwd posts the same
     * RegisterBean type and does take a token header.
     */
    @POST("app/user/register")
    Observable<CodeBean> register(@Header(SIGN) String sign, @Header(TIME) String time, @Body RegisterBean bean);

    @POST("app/user/forget")
    Observable<CodeBean> forgetPwd(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token, @Body RegisterBean bean);

    /**
     * The version check sends only the token and a type query, with no sign or timeStamp header.
     */
    @GET("app/version/latest")
    Observable<UpdateAccountBean> getLatestVersion(@Header(AUTH) String token, @Query("type") String type);

    /**
     * The server receives the lowercase key userid exactly as written in the annotation, and the
     * Java parameter name plays no part in the request.
     */
    @GET("app/mqtt/address")
    Observable<MqttDataBean> getMqttAddress(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token, @Query("userid") String userid);

    // ---------- 子账号 ----------
    @GET("app/subaccount/list")
    Observable<AccountManageBean> getAccountManage(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token,
                                                   @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Adding a sub-account parses the reply into its own result bean, while deleting one returns
     * the generic CodeBean.
     */
    @POST("app/subaccount/add")
    Observable<AddSubaCountResultBean> addSubaCount(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token, @Body AddSubaCountBean bean);

    @POST("app/subaccount/delete")
    Observable<CodeBean> delSubaCount(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token, @Query("id") String ids);

    /**
     * The body is a single row type nested in AccountManageBean, so an entry from
     * getAccountManage's result list can be edited and posted back as it is.
     */
    @POST("app/subaccount/update")
    Observable<UpdateAccountBean> changeAccpontDetails(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token,
                                                       @Body AccountManageBean.DatasBean.ResultListBean bean);

    /**
     * The masterid argument is sent under the key appuserid; pageNo and pageSize are primitives,
     * so they are always present in the query.
     */
    @GET("app/subaccount/homes")
    Observable<AccountManageBean> getHomeListById(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token,
                                                  @Query("appuserid") String masterid, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * homeIds is one query string, so the caller must join several ids into it, and the separator
     * is the caller's choice.
     */
    @POST("app/subaccount/bindhome")
    Observable<CodeBean> subAccountBindHome(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token,
                                            @Query("subAccountUserId") String subAccountUserId, @Query("homeIds") String homeIds);

    // ---------- 家庭与房间 ----------
    @GET("app/home/list")
    Observable<HomeResultBean> getHomeList(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token,
                                           @Query("masterid") String masterid, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                           @Query("homename") String homename);

    @POST("app/home/save")
    Observable<CodeBean> saveFamilyManage(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token, @Body AddFamilySencordBean bean);

    /**
     * The body is one row of HomeResultBean's result list, the same type getHomeList returns.
     */
    @POST("app/home/update")
    Observable<CodeBean> updateHome(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token,
                                    @Body HomeResultBean.DatasBean.ResultListBean bean);

    /**
     * deletehome and unbindhome have the same parameters and differ only in the path they post to.
     */
    @POST("app/home/delete")
    Observable<CodeBean> deletehome(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token, @Query("ids") String ids);

    @POST("app/home/unbind")
    Observable<CodeBean> unbindhome(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token, @Query("ids") String ids);

    /**
     * addRoom and updateRoom post the same AddRoomBean, so the path alone decides which operation
     * the server performs.
     */
    @POST("app/room/add")
    Observable<CodeBean> addRoom(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token, @Body AddRoomBean bean);

    @POST("app/room/update")
    Observable<CodeBean> updateRoom(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token, @Body AddRoomBean bean);

    @POST("app/room/delete")
    Observable<CodeBean> deleRoom(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token, @Query("ids") String ids);

    /**
     * Rooms are listed per home and page; an int page argument is always sent, unlike a String
     * query, which is dropped when null.
     */
    @GET("app/room/list")
    Observable<GetRoomBean> getRoomList(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token,
                                        @Query("homeid") String homeid, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Both room sync calls post a SyncRoomBean; the second one posts it to the device-relation
     * path.
     */
    @POST("app/room/sync")
    Observable<CodeBean> syncRoom(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token, @Body SyncRoomBean bean);

    @POST("app/room/device/sync")
    Observable<CodeBean> batchSyncRoomDeviceRel(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token, @Body SyncRoomBean bean);

    // ---------- 网关与设备 ----------
    @POST("app/gateway/bind")
    Observable<CodeBean> bindWan(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token, @Body BindWanBean bean);

    /**
     * Sent as lowercase homeid, whereas deleteWan below uses homeId; Retrofit sends each key
     * exactly as it is spelled in the annotation.
     */
    @GET("app/gateway/list")
    Observable<QuryWanofHomeBean> quryWanofHomeId(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token, @Query("homeid") String homeid);

    /**
     * A gateway is identified here by home, an int gwtype and gwno together; gwtype is an int in
     * these calls but a String in the scene, info and version queries.
     */
    @POST("app/gateway/delete")
    Observable<CodeBean> deleteWan(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token,
                                   @Query("homeId") String homeid, @Query("gwtype") int gwtype, @Query("gwno") String gwno);

    @POST("app/gateway/rename")
    Observable<CodeBean> updateGetwayName(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token,
                                          @Query("id") String id, @Query("name") String name, @Query("gwtype") int gwtype, @Query("gwno") String gwno);

    @GET("app/gateway/info")
    Observable<CodeBean> getInfo(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token,
                                 @Query("id") String gwno, @Query("gwtype") String devicetype, @Query("gwno") String status);

    /**
     * The firmware version lookup carries only the token and three String queries, with no sign or
     * timeStamp header.
     */
    @GET("app/gateway/version")
    Observable<DeviceLastVersionBean> upgradeLatestVersion(@Header(AUTH) String token, @Query("gwver") String gwver,
                                                           @Query("gwtype") String gwtype, @Query("gwno") String gwno);

    /**
     * The time-zone list takes no query parameters, only the three headers.
     */
    @GET("app/timezone/list")
    Observable<TimeZoneBean> getTimeZoneList(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token);

    @POST("app/device/add")
    Observable<CodeBean> addDevice(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token, @Body DeviceNewSelectBean bean);

    /** 请求体是调用方给的设备列表（RoomEquitFragment 给的是 DeviceBean：mac、type），按各元素自己的类型写出 */
    @POST("app/device/delete")
    Observable<CodeBean> deleteDevice(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token,
                                      @Query("ids") String ids, @Body List deviceIds);

    /**
     * Device sync posts a DeviceInfoBean and parses the reply into that same type, which
     * getDevicePageList also returns.
     */
    @POST("app/device/sync")
    Observable<DeviceInfoBean> syncDeviceInfo(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token, @Body DeviceInfoBean bean);

    /**
     * Devices are listed per gateway, keyed by gwid, one page at a time.
     */
    @GET("app/device/list")
    Observable<DeviceInfoBean> getDevicePageList(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token,
                                                 @Query("gwid") String gwid, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    // ---------- 场景 ----------
    @POST("app/scene/save")
    Observable<SceneHttpGetBean> saveOrUpdate(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token, @Body SceneHttpGetBean bean);

    @POST("app/scene/delete")
    Observable<CodeBean> deleteScene(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token, @Query("ids") String ids);

    /**
     * Scenes are listed per gateway, using gwno and a String gwtype, with the same paging as the
     * other list calls.
     */
    @GET("app/scene/list")
    Observable<SceneListHttpGetBean> getSceneInfo(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token,
                                                  @Query("gwno") String gwno, @Query("gwtype") String gwtype, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    // ---------- 告警与日志 ----------
    @GET("app/alarm/list")
    Observable<WarningMessageBean> getAlarmInfo(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token,
                                                @Query("homeid") String homeid, @Query("mac") String mac, @Query("devicetype") String devicetype,
                                                @Query("beginTime") String beginTime, @Query("endTime") String endTime, @Query("alarmType") String alarmType,
                                                @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * The reply is parsed as AlarmTypeBean whatever dictcode is passed.
     */
    @GET("app/dict/items")
    Observable<AlarmTypeBean> getDictItemByCode(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token, @Query("dictcode") String dictcode);

    @POST("app/alarm/delete")
    Observable<CodeBean> AlarmRecordDelete(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token, @Query("ids") String ids);

    /**
     * The same path serves a GET with no parameters and a POST that takes a CodeAlarmBean body,
     * and both parse the reply as CodeAlarmBean.
     */
    @GET("app/alarm/ring")
    Observable<CodeAlarmBean> getAlarmRing(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token);

    @POST("app/alarm/ring")
    Observable<CodeAlarmBean> setAlarmRing(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token, @Body CodeAlarmBean bean);

    /**
     * getLog and gatewayLoginLog take the same parameters and both parse into LogResultBean, so
     * only the path tells them apart.
     */
    @GET("app/log/list")
    Observable<LogResultBean> getLog(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token,
                                     @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("app/log/gateway")
    Observable<LogResultBean> gatewayLoginLog(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token,
                                              @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * The operation and exception log calls each post a bean and parse the reply into that same
     * bean type.
     */
    @POST("app/log/operate")
    Observable<LogResultListBean> operateLog(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token, @Body LogResultListBean bean);

    @POST("app/log/exception")
    Observable<AppExceptionLogBean> appExceptionLog(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token, @Body AppExceptionLogBean bean);

    // ---------- 摄像机 ----------
    @GET("app/ipc/talk/start")
    Observable<IpcVoiceBean> startTalkVoice(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token,
                                            @Query("type") String type, @Query("gwno") String gwno, @Query("appSupportCodec") String appSupportCodec,
                                            @Query("homeid") String homeid);

    /**
     * Stopping talk sends a sessionid in place of appSupportCodec; the caller must keep that id,
     * because the interface holds no state.
     */
    @GET("app/ipc/talk/stop")
    Observable<IpcVoiceBean> stopTalkVoice(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token,
                                           @Query("type") String type, @Query("gwno") String gwno, @Query("sessionid") String sessionid,
                                           @Query("homeid") String homeid);

    /**
     * All timing and frame values are Strings, so the caller formats them, and any that are null
     * are left out of the query.
     */
    @GET("app/ipc/record/play")
    Observable<PlayIPCRecoredBean> playRecordFile(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token,
                                                  @Query("type") String type, @Query("gwno") String gwno, @Query("filename") String filename,
                                                  @Query("starttime") String starttime, @Query("endtime") String endtime,
                                                  @Query("framenumber") String framenumber, @Query("homeid") String homeid);

    @GET("app/ipc/record/file")
    Observable<PlayIPCRecoredBean> getTFRecordFile(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token,
                                                   @Query("type") String type, @Query("gwno") String gwno, @Query("filename") String filename);

    /**
     * This is the only method that returns a Retrofit Call rather than an Observable, so nothing
     * is sent until the caller runs execute() or enqueue(). The reply is parsed into a raw Gson
     * JsonObject rather than a bean, and idx and gap are ints, so they are always sent.
     */
    @GET("app/ipc/record/download")
    Call<JsonObject> downloadRecordFile2(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token,
                                         @Query("type") String type, @Query("gwno") String gwno, @Query("filename") String filename,
                                         @Query("starttime") String starttime, @Query("endtime") String endtime,
                                         @Query("idx") int idx, @Query("gap") int gap, @Query("framenumber") String framenumber,
                                         @Query("homeid") String homeid);

    @GET("app/ipc/record/download/stop")
    Observable<IpcDataBean> stopDownloadRecordFile(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token,
                                                   @Query("type") String type, @Query("gwno") String gwno, @Query("homeid") String homeid,
                                                   @Query("filename") String filename);

    /**
     * Starting a record download sends only the token, with no sign or timeStamp header.
     */
    @GET("app/ipc/record/download/start")
    Observable<IpcVoiceBean> downloadRecordFile(@Header(AUTH) String token, @Query("type") String type, @Query("gwno") String gwno,
                                                @Query("filename") String filename);

    /**
     * streamtype is an int and is always sent; stopWatchVideo also passes an rtspurl.
     */
    @GET("app/ipc/video/start")
    Observable<IpcDataBean> startWatchVideo(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token,
                                            @Query("type") String type, @Query("gwno") String gwno, @Query("streamtype") int streamType);

    @GET("app/ipc/video/stop")
    Observable<IpcDataBean> stopWatchVideo(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token,
                                           @Query("type") String type, @Query("gwno") String gwno, @Query("rtspurl") String rtspurl,
                                           @Query("streamtype") int streamType);

    /**
     * Switching streams also takes only the token header.
     */
    @GET("app/ipc/video/change")
    Observable<IpcDataBean> changeWatchVideo(@Header(AUTH) String token, @Query("type") String type, @Query("gwno") String gwno,
                                             @Query("rtspurl") String rtspurl, @Query("streamtype") int streamtype);

    /**
     * The day and month record lookups have the same shape and differ only in path and in the days
     * or month query.
     */
    @GET("app/ipc/record/day")
    Observable<IpcDataBean> getDayRecordFileInfo(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token,
                                                 @Query("type") String type, @Query("gwno") String gwno, @Query("days") String days);

    @GET("app/ipc/record/month")
    Observable<IpcDataBean> getMonthRecordFileInfo(@Header(SIGN) String sign, @Header(TIME) String time, @Header(AUTH) String token,
                                                   @Query("type") String type, @Query("gwno") String gwno, @Query("month") String month);

    /**
     * Both record-stream calls carry only the token header; start also takes an int channel, which
     * stop does not.
     */
    @GET("app/ipc/record/stream/start")
    Observable<IpcVoiceBean> startSendRecordMStream(@Header(AUTH) String token, @Query("type") String type, @Query("gwno") String gwno,
                                                    @Query("sessionid") String sessionid, @Query("streamtype") int streamType, @Query("channel") int channel);

    @GET("app/ipc/record/stream/stop")
    Observable<IpcDataBean> stopSendRecordMStream(@Header(AUTH) String token, @Query("type") String type, @Query("gwno") String gwno,
                                                  @Query("sessionid") String sessionid, @Query("streamtype") int streamType);
}
