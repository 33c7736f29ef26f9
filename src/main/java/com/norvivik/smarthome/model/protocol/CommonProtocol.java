/*
 * Builds and sends the app's smart-home backend HTTP requests. Each public method gets one call
 * from the base class's service object and hands it to execute, together with the caller's
 * OnHttpCallback, a number of its own and the bean class for the reply. Most methods first store
 * the current millisecond time in the time field, clear and refill the shared params map with
 * timeStamp, usually version "v1", and their scalar query arguments. They then pass params to
 * StringUtil.getSign and send the resulting sign and time next to the token; body beans never
 * enter params, and a few methods skip signing altogether. Since params, time, sign and toket are
 * instance fields that each signing call overwrites, they only ever hold the latest such request,
 * and results arrive solely through the callback because every method returns void.
 */
package com.norvivik.smarthome.model.protocol;

import com.norvivik.smarthome.common.util.StringUtil;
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

import java.util.HashMap;
import java.util.List;

/**
 * 接口管理
 */

public class CommonProtocol extends BaseProtocol {
    /**
     * Scratch map that each signing method clears and refills before calling StringUtil.getSign;
     * values are Strings or boxed Integers, and a call's entries stay here until the next signing
     * call clears them, while unsigned methods leave it untouched.
     */
    public HashMap<String, Object> params = new HashMap<>();
    /**
     * Decimal string of System.currentTimeMillis for the latest signed request, e.g. 1234567890123
     * becomes "1234567890123"; the same string goes into params as timeStamp and to the call as
     * its time argument, so the signed and the sent value match.
     */
    public String time;
    /**
     * Output of StringUtil.getSign for the most recent signed request; it is recomputed in every
     * signing method after params is complete, so it only matches the request built by the method
     * that just set it.
     */
    public String sign;
    /**
     * Token taken from StringUtil.getToken, written only by getSmsVerificationCode and
     * verificationCode, which take no token parameter and send this value instead.
     */
    public String toket;

    //登录
    public void login(OnHttpCallback callback, final LoginBean requestBean) {
        // Signs timeStamp alone, with no version entry, and passes no token; the LoginBean body is
        // sent but not signed, and the reply is read as LoginResultBean under number 1.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("timeStamp", time);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().login(sign, time, requestBean), callback, 1, LoginResultBean.class);
    }

    // 账号管理
    public void getAccountManage(OnHttpCallback callback, String token, int pageNo, int pageSize) {
        // pageNo and pageSize go both into params, boxed as Integers, and into the call, so the
        // sign covers the paging values; any new query argument needs the same pairing to be
        // covered.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("version", "v1");
        params.put("timeStamp", time);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().getAccountManage(sign, time, token, pageNo, pageSize), callback, 2, AccountManageBean.class);
    }

    //添加子账号
    public void addSubaCount(OnHttpCallback callback, String token, AddSubaCountBean requestBean) {
        // Only version and timeStamp are signed; the AddSubaCountBean body travels unsigned and
        // the reply is read as AddSubaCountResultBean.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().addSubaCount(sign, time, token, requestBean), callback, 3, AddSubaCountResultBean.class);
    }

    //删除子账号
    public void delSubaCount(OnHttpCallback callback, String token, String ids) {
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        // The ids argument is signed under the singular key id while the same value is passed to
        // the call as ids, e.g. "5,9" is one params entry.
        params.put("id", ids);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().delSubaCount(sign, time, token, ids), callback, 31, CodeBean.class);
    }

    //更新子账号信息
    public void changeAccpontDetails(OnHttpCallback callback, String token, AccountManageBean.DatasBean.ResultListBean requestBean) {
        // Sends an account list entry back as the body; only version and timeStamp are signed, and
        // the reply is read as UpdateAccountBean under number 32.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().changeAccpontDetails(sign, time, token, requestBean), callback, 32, UpdateAccountBean.class);
    }

    //修改密码
    public void changePassword(OnHttpCallback callback, String token, ChangePassBean requestBean) {
        // Signs only version and timeStamp; the ChangePassBean body is not part of the sign and
        // the reply is read as ChangePassResultBean.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().changePassword(sign, time, token, requestBean), callback, 8, ChangePassResultBean.class);
    }

    //获取验证码
    public void getSmsVerificationCode(OnHttpCallback callback, final SmsBean requestBean) {
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        sign = StringUtil.getSign(params);
        // The token comes from StringUtil.getToken, not from the caller, and is fetched after the
        // sign is computed, so it never enters params.
        toket = StringUtil.getToken();
        super.execute(super.getHttpService().getSmsVerificationCode(sign, time, toket, requestBean), callback, 0, SmsResultBean.class);
    }

    //验证验证码

    public void verificationCode(OnHttpCallback callback, String moduleCode, String phone, String verificationCode) {
        // All three verification values are signed and sent, so the sign covers moduleCode, phone
        // and verificationCode besides version and timeStamp; toket is refreshed on every call.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        params.put("moduleCode", moduleCode);
        params.put("phone", phone);
        params.put("verificationCode", verificationCode);
        sign = StringUtil.getSign(params);
        toket = StringUtil.getToken();
        super.execute(super.getHttpService().verificationCode(sign, time, toket, moduleCode, phone, verificationCode), callback, 5, CodeBean.class);
    }

    //注册
    public void register(OnHttpCallback callback, final RegisterBean requestBean) {
        // Passes no token at all; version and timeStamp are the only signed entries and the
        // RegisterBean body is sent as is.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().register(sign, time, requestBean), callback, 6, CodeBean.class);
    }

    //登出
    public void loginOut(OnHttpCallback callback, String token) {
        // Like login, signs timeStamp without version, then sends the caller's token; the reply is
        // read as CodeBean under number 7.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("timeStamp", time);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().loginOut(sign, time, token), callback, 7, CodeBean.class);
    }

    //获取app版本
    public void getLatestVersion(OnHttpCallback callback, String token, String type) {
        // Unsigned request: time, sign and params are not touched, so they keep whatever the
        // previous signed call left; the reply is read as UpdateAccountBean under number 100.
        super.execute(super.getHttpService().getLatestVersion(token, type), callback, 100, UpdateAccountBean.class);
    }

    //获取时区列表
    public void getTimeZoneList(OnHttpCallback callback, String token) {
        // No query values besides version and timeStamp are signed; the reply is read as
        // TimeZoneBean under number 101.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().getTimeZoneList(sign, time, token), callback, 101, TimeZoneBean.class);
    }

    //获取最新的固件版本
    public void upgradeLatestVersion(OnHttpCallback callback, String token, String gwver, String gwtype, String gwno) {
        // Also unsigned: firmware version, type and number go straight to the service call and
        // nothing is written to the shared fields.
        super.execute(super.getHttpService().upgradeLatestVersion(token, gwver, gwtype, gwno), callback, 34, DeviceLastVersionBean.class);
    }

//----------------------------------------------首页-------------------------------------------------------

    //修改网关信息
    public void updateGetwayName(OnHttpCallback callback, String token, String id, String name, int gwtype, String gwno) {
        // gwtype is an int here and enters params as a boxed Integer, while several other methods
        // sign gwtype as a String; id, name, gwtype and gwno are all signed and sent.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        params.put("id", id);
        params.put("name", name);
        params.put("gwtype", gwtype);
        params.put("gwno", gwno);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().updateGetwayName(sign, time, token, id, name, gwtype, gwno), callback, 21, CodeBean.class);
    }

    //获取用户信息
    public void getUserInfo(OnHttpCallback callback, String token) {
        // Signs only version and timeStamp and reads the reply as UserInfo under number 22.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().getUserInfo(sign, time, token), callback, 22, UserInfo.class);
    }

    //修改用户信息
    public void updateUserInfo(OnHttpCallback callback, String token, UserInfo.DatasBean requestBean) {
        // The body is the DatasBean part of UserInfo, while the reply is read as the whole
        // UserInfo under number 26.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().updateUserInfo(sign, time, token, requestBean), callback, 26, UserInfo.class);
    }

    //查询家庭列表

    public void getHomeListById(OnHttpCallback callback, String token, String masterid, int pageNo, int pageSize) {
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        // masterid is signed under the key appuserid, whereas getHomeList signs its masterid under
        // masterid; the reply reuses AccountManageBean under number 30.
        params.put("appuserid", masterid);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().getHomeListById(sign, time, token, masterid, pageNo, pageSize), callback, 30, AccountManageBean.class);
    }

    //绑定子账号到家庭
    public void subAccountBindHome(OnHttpCallback callback, String token, String subAccountUserId, String homeIds) {
        // homeIds is a single string, signed and sent as one value, so several homes reach the
        // server as one preformatted string.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        params.put("subAccountUserId", subAccountUserId);
        params.put("homeIds", homeIds);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().subAccountBindHome(sign, time, token, subAccountUserId, homeIds), callback, 23, CodeBean.class);
    }

    //绑定WAN接口
    public void bindWan(OnHttpCallback callback, String token, BindWanBean requestBean) {
        // Only version and timeStamp are signed; the BindWanBean body is sent unsigned under
        // number 17.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().bindWan(sign, time, token, requestBean), callback, 17, CodeBean.class);
    }

    //删除网关信息
    public void deleteWanofHomeId(OnHttpCallback callback, String token, String homeid, int gwtype, String gwno) {
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        // The home id is signed under homeId with a capital I, while quryWanofHomeId signs it as
        // homeid; the service method called is deleteWan.
        params.put("homeId", homeid);
        params.put("gwtype", gwtype);
        params.put("gwno", gwno);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().deleteWan(sign, time, token, homeid, gwtype, gwno), callback, 20, CodeBean.class);
    }

    //查询网关信息(通过家庭id)
    public void quryWanofHomeId(OnHttpCallback callback, String token, String homeid) {
        // Signs homeid besides version and timeStamp and reads the reply as QuryWanofHomeBean
        // under number 18.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        params.put("homeid", homeid);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().quryWanofHomeId(sign, time, token, homeid), callback, 18, QuryWanofHomeBean.class);
    }

    //获取mqtt服务器(User)
    public void getMqttAddress(OnHttpCallback callback, String token, String userid) {
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        params.put("userid", userid);
        sign = StringUtil.getSign(params);
        // The only method here that goes through getHttpServicez instead of getHttpService, while
        // signing in the same way as the rest.
        super.execute(super.getHttpServicez().getMqttAddress(sign, time, token, userid), callback, 27, MqttDataBean.class);
    }

    //同步家庭 新增或者更新
    public void saveFamilyManage(OnHttpCallback callback, String token, AddFamilySencordBean requestBean) {
        // Only version and timeStamp are signed; the AddFamilySencordBean body is sent unsigned
        // under number 12.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().saveFamilyManage(sign, time, token, requestBean), callback, 12, CodeBean.class);
    }

    //家庭列表
    public void getHomeList(OnHttpCallback callback, String token, String masterid, int pageNo, int pageSize, String homename) {
        // Signs six entries including homename; HashMap accepts a null value, so a null homename
        // still becomes an entry handed to getSign.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        params.put("masterid", masterid);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("homename", homename);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().getHomeList(sign, time, token, masterid, pageNo, pageSize, homename), callback, 9, HomeResultBean.class);
    }

    //更新家庭设置
    public void updateHome(OnHttpCallback callback, String token, HomeResultBean.DatasBean.ResultListBean requestBean) {
        // Sends one home list entry as the body, signing only version and timeStamp; reply read as
        // CodeBean under number 10.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().updateHome(sign, time, token, requestBean), callback, 10, CodeBean.class);
    }

    //删除家庭信息
    /**
     *ids     多个ids之间使用英文逗号分隔
     */
    public void deletehome(OnHttpCallback callback, String token, String ids) {
        // The comma-joined ids string is signed as a single value, e.g. "3,7" is one params entry,
        // not two.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        params.put("ids", ids);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().deletehome(sign, time, token, ids), callback, 11, CodeBean.class);
    }

    //添加房间

    public void addRoom(OnHttpCallback callback, String token, AddRoomBean requestBean) {
        // Only version and timeStamp are signed; the AddRoomBean body travels unsigned under
        // number 13.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().addRoom(sign, time, token, requestBean), callback, 13, CodeBean.class);
    }

    //更新房间
    public void updateRoom(OnHttpCallback callback, String token, AddRoomBean requestBean) {
        // Same AddRoomBean body type as addRoom; only the service method and number 14 differ.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().updateRoom(sign, time, token, requestBean), callback, 14, CodeBean.class);
    }

    //删除房间
    /**
     *ids     多个ids之间使用英文逗号分隔
     */
    public void deleRoom(OnHttpCallback callback, String token, String ids) {
        // As with deletehome, the comma-joined ids string is one signed entry; reply read as
        // CodeBean under number 16.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        params.put("ids", ids);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().deleRoom(sign, time, token, ids), callback, 16, CodeBean.class);
    }

    //获取房间信息
    public void getRoomList(OnHttpCallback callback, String token, String homeid, int pageNo, int pageSize) {
        // Signs homeid and the two paging values and reads the reply as GetRoomBean under number
        // 15.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        params.put("homeid", homeid);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().getRoomList(sign, time, token, homeid, pageNo, pageSize), callback, 15, GetRoomBean.class);
    }

    //同步房间
    public void syncRoom(OnHttpCallback callback, String token, SyncRoomBean requestBean) {
        // Only version and timeStamp are signed; the SyncRoomBean body is sent under number 19.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().syncRoom(sign, time, token, requestBean), callback, 19, CodeBean.class);
    }

    //批量同步房间和设备关联关系
    public void batchSyncRoomDeviceRel(OnHttpCallback callback, String token, SyncRoomBean requestBean) {
        // Takes the same SyncRoomBean as syncRoom but calls a different service method under
        // number 36.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().batchSyncRoomDeviceRel(sign, time, token, requestBean), callback, 36, CodeBean.class);
    }

    //设备信息查询
    public void getDevicePageList(OnHttpCallback callback, String token, String gwid, int pageNo, int pageSize) {
        // Signs gwid and the paging values and reads the reply as DeviceInfoBean under number 35.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        params.put("gwid", gwid);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().getDevicePageList(sign, time, token, gwid, pageNo, pageSize), callback, 35, DeviceInfoBean.class);
    }

    /**
     *同步设备信息
     */

    public void syncDeviceInfo(OnHttpCallback callback, String token, DeviceInfoBean requestBean) {
        // DeviceInfoBean serves both as the body and as the reply class here, under number 33.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().syncDeviceInfo(sign, time, token, requestBean), callback, 33, DeviceInfoBean.class);
    }

    //添加设备
    public void addDevice(OnHttpCallback callback, String token, DeviceNewSelectBean requestBean) {
        // Only version and timeStamp are signed; the DeviceNewSelectBean body is sent under number
        // 28.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().addDevice(sign, time, token, requestBean), callback, 28, CodeBean.class);
    }

    //删除设备
    public void deleteDevice(OnHttpCallback callback, String token, String ids, List<String> deviceIds) {
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        // Only the ids string is signed; the deviceIds list is passed to the call but never put
        // into params, so it has no effect on the sign.
        params.put("ids", ids);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().deleteDevice(sign, time, token, ids, deviceIds), callback, 29, CodeBean.class);
    }

    //------------------------------------自动化----------------------------------------------------------------------------

    /**
     * 获取场景管理列表
     */
    public void getSceneInfo(OnHttpCallback callback, String token, String homeId, int devicetype, String gwno, String gwtype, int pageNo, int pageSize) {
        // Signs gwno, gwtype as a String, pageNo and pageSize, the same four values handed to the
        // call after the token; the reply is read as SceneListHttpGetBean.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        params.put("gwno", gwno);
        params.put("gwtype", gwtype);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().getSceneInfo(sign, time, token, gwno, gwtype, pageNo, pageSize), callback, 41, SceneListHttpGetBean.class);
    }

    /**
     * 场景模块-新建
     */
    public void saveOrUpdate(OnHttpCallback callback, String token, SceneHttpGetBean requestBean) {
        // SceneHttpGetBean is both the body and the reply class; only version and timeStamp are
        // signed.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().saveOrUpdate(sign, time, token, requestBean), callback, 40, SceneHttpGetBean.class);
    }

    //场景模块-删除
    public void deleteScene(OnHttpCallback callback, String token, String sceneIds) {
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        // sceneIds is signed under the key ids and passed unchanged to deleteScene.
        params.put("ids", sceneIds);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().deleteScene(sign, time, token, sceneIds), callback, 42, CodeBean.class);
    }

    //--------------------------------------------------------ipc--------------------------------------------------------------------
    /**
     * 开始观看实虚拟时户外的视频
     */
    public void startWatchVideo(OnHttpCallback callback, String token, String Type, String gwNo, int streamType) {
        // The Type parameter is signed under lowercase type and gwNo under gwno; streamType enters
        // params as a boxed Integer under streamtype.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        params.put("type", Type);
        params.put("gwno", gwNo);
        params.put("streamtype", streamType);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().startWatchVideo(sign, time, token, Type, gwNo, streamType), callback, 50, IpcDataBean.class);
    }

    /**
     * 停止观看实虚拟时户外的视频
     */
    public void stopWatchVideo(OnHttpCallback callback, String token, String Type, String gwNo, String rtspurl, int streamType) {
        // Signs the same values as startWatchVideo plus rtspurl, and reads the reply as
        // IpcDataBean under number 51.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        params.put("type", Type);
        params.put("gwno", gwNo);
        params.put("rtspurl", rtspurl);
        params.put("streamtype", streamType);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().stopWatchVideo(sign, time, token, Type, gwNo, rtspurl, streamType), callback, 51, IpcDataBean.class);
    }

    /**
     * 查询实时视频回放录像列表(按天查询)
     */

    public void getDayRecordFileInfo(OnHttpCallback callback, String token, String Type, String gwNo, String days) {
        // Signs type, gwno and the days string; the reply is read as IpcDataBean under number 55.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        params.put("type", Type);
        params.put("gwno", gwNo);
        params.put("days", days);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().getDayRecordFileInfo(sign, time, token, Type, gwNo, days), callback, 55, IpcDataBean.class);
    }

    /**
     * 查询实时视频回放录像列表(按月查询)
     */
    public void getMonthRecordFileInfo(OnHttpCallback callback, String token, String Type, String gwNo, String month) {
        // Same as the day query but signs month instead of days, under number 56.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        params.put("type", Type);
        params.put("gwno", gwNo);
        params.put("month", month);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().getMonthRecordFileInfo(sign, time, token, Type, gwNo, month), callback, 56, IpcDataBean.class);
    }

    /**
     * 下载实时视频录像
     */
    public void downloadRecordFile(OnHttpCallback callback, String token, String Type, String gwNo, String fileName) {
        // Unsigned request: the shared fields are left as they were, and the reply is read as
        // IpcVoiceBean under number 53.
        super.execute(super.getHttpService().downloadRecordFile(token, Type, gwNo, fileName), callback, 53, IpcVoiceBean.class);
    }

    /**
     * 停止下载实时视频录像
     */
    public void stopDownloadRecordFile(OnHttpCallback callback, String token, String Type, String gwNo, String homeId, String filename) {
        // Signs type, gwno, filename and homeid; the call receives homeId before filename, so
        // argument order there must follow the service method, not params.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        params.put("type", Type);
        params.put("gwno", gwNo);
        params.put("filename", filename);
        params.put("homeid", homeId);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().stopDownloadRecordFile(sign, time, token, Type, gwNo, homeId, filename), callback, 54, IpcDataBean.class);
    }

    /**
     * 推送录像流
     */
    public void startSendRecordMStream(OnHttpCallback callback, String token, String Type, String gwNo, String sessionid, int streamType,int channel) {

        // Unsigned; channel is passed only by this method and the reply is read as IpcVoiceBean
        // under number 57.
        super.execute(super.getHttpService().startSendRecordMStream(token, Type, gwNo, sessionid, streamType,channel), callback, 57, IpcVoiceBean.class);
    }

    /**
     * 停止推送录像流
     */
    public void stopSendRecordMStream(OnHttpCallback callback, String token, String Type, String gwNo, String sessionid, int streamType) {
        // Unsigned, with no channel argument, unlike the start call; the reply is read as
        // IpcDataBean under number 58.
        super.execute(super.getHttpService().stopSendRecordMStream(token, Type, gwNo, sessionid, streamType), callback, 58, IpcDataBean.class);
    }

    //-----------------------------------日志-------------------------------------------------------------------

    //操作日志数据接收API
    public void operateLog(OnHttpCallback callback, String token, LogResultListBean requestBean) {
        // LogResultListBean is both the body and the reply class; only version and timeStamp are
        // signed.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().operateLog(sign, time, token, requestBean), callback, 112, LogResultListBean.class);
    }

    //网关登录记录
    public void gatewayLoginLog(OnHttpCallback callback, String token, int pageNo, int pageSize) {
        // Signs the paging values; the reply shares LogResultBean with getLog but uses number 111.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().gatewayLoginLog(sign, time, token, pageNo, pageSize), callback, 111, LogResultBean.class);
    }

    //获取操作日志记录
    public void getLog(OnHttpCallback callback, String token, int pageNo, int pageSize) {
        // Same signed entries as gatewayLoginLog, but a different service method and number 110.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().getLog(sign, time, token, pageNo, pageSize), callback, 110, LogResultBean.class);
    }

    //获取日志状态
    public void getInfo(OnHttpCallback callback, String token, String gwno, String devicetype, String status) {
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        // The params keys are id, gwtype and gwno, holding gwno, devicetype and status in that
        // order, which is also the order of the three values given to the call.
        params.put("id", gwno);
        params.put("gwtype", devicetype);
        params.put("gwno", status);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().getInfo(sign, time, token, gwno, devicetype, status), callback, 109, CodeBean.class);
    }

    //APP日志接口
    public void appExceptionLog(OnHttpCallback callback, String token, AppExceptionLogBean requestBean) {
        // AppExceptionLogBean is both the body and the reply class; only version and timeStamp are
        // signed, under number 113.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().appExceptionLog(sign, time, token, requestBean), callback, 113, AppExceptionLogBean.class);

    }

    //----------------------告警信息----------------------------------------------------------------

    /*
    * 查询告警信息
    * */
    public void getAlarmInfo(OnHttpCallback callback, String token, String homeId, String mac, String gwType, String startTime, String endTime, String alarmType, int pageNo, int pageSize) {
        // Signs ten entries: version, timeStamp and eight query values; gwType is signed under
        // devicetype and startTime under beginTime, names that differ from the parameters.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        //家庭id
        params.put("homeid", homeId);
        //网关号
        params.put("mac", mac);
        // 网关类型
        params.put("devicetype", gwType);
        // 开始时间
        params.put("beginTime", startTime);
        // 结束时间
        params.put("endTime", endTime);
        //告警类型
        params.put("alarmType", alarmType);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().getAlarmInfo(sign, time, token, homeId, mac, gwType, startTime, endTime, alarmType, pageNo, pageSize), callback, 103, WarningMessageBean.class);
    }

    //告警清除通知接口
    public void unbindhome(OnHttpCallback callback, String token, String ids) {
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        // Signs ids and calls the service's unbindhome method; the reply is read as CodeBean under
        // number 116.
        params.put("ids", ids);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().unbindhome(sign, time, token, ids), callback, 116, CodeBean.class);
    }

    //告警类型
    public void getDictItemByCode(OnHttpCallback callback, String token, String dictcode) {
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        // Signs dictcode and reads the reply as AlarmTypeBean under number 107.
        params.put("dictcode", dictcode);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().getDictItemByCode(sign, time, token, dictcode), callback, 107, AlarmTypeBean.class);
    }

    //告警类型发送验证码
    public void moduleCode(OnHttpCallback callback, String moduleCode, String phone, String verificationCode) {
        // Unsigned and without any token; calls captchaRandomCode and reads the reply as
        // SmsResultBean under number 106.
        super.execute(super.getHttpService().captchaRandomCode(moduleCode, phone, verificationCode), callback, 106, SmsResultBean.class);
    }

    //告警记录删除
    public void AlarmRecordDelete(OnHttpCallback callback, String token, String ids) {
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        //告警记录表id
        params.put("ids", ids);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().AlarmRecordDelete(sign, time, token, ids), callback, 108, CodeBean.class);
    }

    //点击忘记密码验证验证码
    public void forgetPwd(OnHttpCallback callback, String token, RegisterBean requestBean) {
        // Takes the same RegisterBean as register but, unlike it, also sends a caller token; only
        // version and timeStamp are signed.
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().forgetPwd(sign, time, token, requestBean), callback, 102, CodeBean.class);
    }

    //点击剩余天数
    public void playRecordFile(OnHttpCallback callback, String token, String type, String gwno, String filename, String starttime, String endtime, String framenumber, String homeid) {
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        // network/video/pns500
        params.put("type", type);
        //内网网关的mac地址
        params.put("gwno", gwno);
        //存储器的盘位号
        params.put("filename", filename);
        //"2020-11-07 14:55:51";
        params.put("starttime", starttime);
        //"2020-11-13 18:16:00"
        params.put("endtime", endtime);
        // framenumber is a String and is signed as is; together with type, gwno, filename,
        // starttime, endtime and homeid that makes seven signed query values.
        params.put("framenumber", framenumber);
        // 家庭id
        params.put("homeid", homeid);
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().playRecordFile(sign, time, token, type, gwno, filename, starttime, endtime, framenumber, homeid), callback, 104, PlayIPCRecoredBean.class);
    }

    //查询TF录像
    public void getTFRecordFile(OnHttpCallback callback, String token, String type, String gwno, String filename) {
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        // network/video/pns500
        params.put("type", type);
        //内网网关的mac地址
        params.put("gwno", gwno);
        //存储器的盘位号
        params.put("filename", filename);
        // Signs type, gwno and filename and shares the PlayIPCRecoredBean reply class with
        // playRecordFile under number 105.
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().getTFRecordFile(sign, time, token, type, gwno, filename), callback, 105, PlayIPCRecoredBean.class);
    }

    //告警铃声设置(如果alerttype为空，服务端会识别为消除铃声，连接之前会进行互斥操作)
    public void setAlarmRing(OnHttpCallback callback, String token, CodeAlarmBean requestBean) {
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        // The CodeAlarmBean body is not signed, so its alerttype value plays no part in the sign;
        // CodeAlarmBean is also the reply class.
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().setAlarmRing(sign, time, token, requestBean), callback, 115, CodeAlarmBean.class);
    }

    //告警铃声查询
    public void getAlarmRing(OnHttpCallback callback, String token) {
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        // No query values besides version and timeStamp; reply read as CodeAlarmBean under number
        // 114.
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().getAlarmRing(sign, time, token), callback, 114, CodeAlarmBean.class);
    }

    //开启对讲
    public void startTalkVoice(OnHttpCallback callback, String token, String type, String gwno, String appSupportCodec, String homeid) {
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        //设备类型
        params.put("type", type);
        //内网网关的mac地址
        params.put("gwno", gwno);
        //app支持的语音模式
        params.put("appSupportCodec", appSupportCodec);
        params.put("homeid", homeid);
        // homeid is signed after type, gwno and appSupportCodec, and all four go to the call in
        // the same order; reply read as IpcVoiceBean under number 59.
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().startTalkVoice(sign, time, token, type, gwno, appSupportCodec, homeid), callback, 59, IpcVoiceBean.class);
    }


    //停止对讲
    public void stopTalkVoice(OnHttpCallback callback, String token, String type, String gwno, String sessionid, String homeid) {
        time = "" + System.currentTimeMillis();
        params.clear();
        params.put("version", "v1");
        params.put("timeStamp", time);
        //设备类型
        params.put("type", type);
        //内网网关的mac地址
        params.put("gwno", gwno);
        //会话id
        params.put("sessionid", sessionid);
        params.put("homeid", homeid);
        // Signs sessionid where startTalkVoice signs appSupportCodec, with the same type, gwno and
        // homeid entries, under number 60.
        sign = StringUtil.getSign(params);
        super.execute(super.getHttpService().stopTalkVoice(sign, time, token, type, gwno, sessionid, homeid), callback, 60, IpcVoiceBean.class);
    }

    //服务端切流
    public void changeWatchVideo(OnHttpCallback callback, String token, String type, String gwno, String rtspurl, int streamtype) {
        // Unsigned like the other stream calls; the shared fields stay unchanged and the reply is
        // read as IpcDataBean under number 52.
        super.execute(super.getHttpService().changeWatchVideo(token, type, gwno, rtspurl, streamtype), callback, 52, IpcDataBean.class);
    }
}
