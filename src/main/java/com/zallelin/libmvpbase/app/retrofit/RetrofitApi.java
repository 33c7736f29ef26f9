/*
 * Declares the app's backend calls for Retrofit, each one a POST to a path relative to the base
 * URL set in RetrofitFactory. Gson turns each reply into the declared BaseEntity or
 * BaseArrayEntity type. getCaptcha is the exception: it returns a raw ResponseBody that Retrofit's
 * built-in converter hands over unparsed, and the caller must read and close it. A non-2xx reply
 * ends a stream with HttpException instead of emitting a value.
 */
package com.zallelin.libmvpbase.app.retrofit;

import com.an.base.view.PlusBannerView;
import com.an.common.bean.CallNoReadCountBean;
import com.an.common.bean.CommunityBean;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.LoginBean;
import com.an.common.bean.PlusAlarmListBean;
import com.an.common.bean.PlusCallHistoryListBean;
import com.an.common.bean.PlusCarBean;
import com.an.common.bean.PlusCarDataBean;
import com.an.common.bean.PlusCarInfoBean;
import com.an.common.bean.PlusCarMonthCardBean;
import com.an.common.bean.PlusCarParkBean;
import com.an.common.bean.PlusCarPayBean;
import com.an.common.bean.PlusDeployListBean;
import com.an.common.bean.PlusDeviceDoorHistoryBean;
import com.an.common.bean.PlusDeviceOnlineDoorBean;
import com.an.common.bean.PlusElevatorListResultBean;
import com.an.common.bean.PlusExtensionListBean;
import com.an.common.bean.PlusExtensionVisitsListBean;
import com.an.common.bean.PlusFaceRegisterItemBean;
import com.an.common.bean.PlusFaceRegisterResultBean;
import com.an.common.bean.PlusMemberBillResultBean;
import com.an.common.bean.PlusMemberPayResultBean;
import com.an.common.bean.PlusMemberResultBean;
import com.an.common.bean.PlusMonitorResultBean;
import com.an.common.bean.PlusPayBillResultBean;
import com.an.common.bean.PlusPayBillYearBean;
import com.an.common.bean.PlusPayStatusPayBean;
import com.an.common.bean.PlusPropertyListBean;
import com.an.common.bean.PlusProtectionListBean;
import com.an.common.bean.PlusRegisterResultBean;
import com.an.common.bean.PlusShortPassResultBean;
import com.an.common.bean.PlusUserCarBean;
import com.an.common.bean.PlusVisitorCarListBean;
import com.an.common.bean.QrCodePasswordBean;
import com.an.common.bean.RefreshTokenResultBean;
import com.an.common.bean.WeChatPayResultBean;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayEntity;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Each method returns a cold Observable from the RxJava2 call adapter, so the request goes out on
 * subscription and goes out again for each new subscriber. Most calls take a caller-built header
 * map. register, login, refreshToken, getCaptcha, getVerifyCode and checkVerifyCode send none.
 */
public interface RetrofitApi {
    // 获取房屋申请成员的二维码信息
    @POST("v2/door/QRCode/host/add")
    Observable<BaseEntity<QrCodePasswordBean>> createMainHouseCode(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 房屋申请成员的二维码数据
    @POST("v2/door/QRCode/host/list")
    Observable<BaseArrayEntity<PlusShortPassResultBean>> getShortPassList(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 获取临时通行二维码信息
    @POST("v2/door/QRCode/host/provisionalPass")
    Observable<BaseEntity<PlusShortPassResultBean>> createShortPass(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 获取访客临时通行二维码
    @POST("v2/door/QRCode/visitor/add")
    Observable<BaseEntity<QrCodePasswordBean>> createVisitorCode(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 获取访客临时通行二维码信息
    @POST("v2/door/QRCode/visitor/list")
    Observable<BaseArrayEntity<QrCodePasswordBean>> getVisitorCodeList(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    /**
     * Posts to the shared QRCode delete path rather than a host-specific one, and parses the
     * reply's data as a String.
     */
    @POST("v2/door/QRCode/delete")
    Observable<BaseEntity<String>> deleteShortPass(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    /**
     * Visitor codes use their own delete path, separate from deleteShortPass, even though both
     * calls return BaseEntity<String>.
     */
    @POST("v2/door/QRCode/visitor/delete")
    Observable<BaseEntity<String>> deleteVisitorData(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 蓝牙开门数据
    @POST("v2/door/bluetoothCode/add")
    Observable<BaseEntity<String>> getBluetoothCode(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 广告列表
    @POST("v2/notice/advertise/list")
    Observable<BaseEntity<List<PlusBannerView.BannerItem>>> getAdvertising(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 发表投诉
    @POST("v2/property/complaint/add")
    Observable<BaseEntity<String>> addComplaint(@HeaderMap Map<String, String> headers, @Body MultipartBody requestBody);

    // 投诉列表
    @POST("v2/property/complaint/list")
    Observable<BaseEntity<PlusPropertyListBean>> getPropertyList(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 社区通知
    @POST("v2/notice/list")
    Observable<BaseArrayEntity<CommunityBean>> getCommunityNotice(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 修改用户信息
    @POST("v2/user/modifyUserInfo")
    Observable<BaseEntity<String>> setUserInfoData(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 注销用户
    @POST("v2/user/cancellation")
    Observable<BaseEntity<String>> deleteUser(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 修改密码
    @POST("v2/user/modifyPassword")
    Observable<BaseEntity<String>> modifyPassword(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 查询是否被分机登录
    @POST("v2/user/extension/login")
    Observable<BaseEntity<String>> extensionLogin(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 退出登陆
    @POST("v2/user/logout")
    Observable<BaseEntity<String>> outLogin(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 注册
    @POST("v2/user/register")
    Observable<BaseEntity<PlusRegisterResultBean>> register(@Body RequestBody requestBody);

    // 登陆
    @POST("v2/user/login")
    Observable<BaseEntity<LoginBean>> login(@Body RequestBody requestBody);

    // token 刷新
    @POST("v2/user/refreshToken")
    Observable<BaseEntity<RefreshTokenResultBean>> refreshToken(@Body RequestBody requestBody);

    // 获取图形验证码
    @POST("v2/user/getCaptcha")
    Observable<ResponseBody> getCaptcha(@Body RequestBody requestBody);

    // 获取验证码
    @POST("v2/user/getVerifyCode")
    Observable<BaseEntity<String>> getVerifyCode(@Body RequestBody requestBody);

    // 校验手机号和验证码
    @POST("v2/user/checkVerifyCode")
    Observable<BaseEntity<String>> checkVerifyCode(@Body RequestBody requestBody);

    // 查询配置
    @POST("v2/user/default/configuration/reveal")
    Observable<BaseEntity<HouseInfoBean>> configurationHouse(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 获取房屋信息
    @POST("v2/user/room/list")
    Observable<BaseArrayEntity<HouseInfoBean>> getAllRoom(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 设置默认配置房屋
    @POST("v2/user/default/configuration/update")
    Observable<BaseEntity<String>> setDefaultHouse(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 推送绑定设备
    @POST("v2/push/addPushID")
    Observable<BaseEntity<String>> initALiPush(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 通话记录未读数量
    @POST("v2/notice/talk/history/unread/count")
    Observable<BaseEntity<CallNoReadCountBean>> getCallNoReadCount(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 通话记录
    @POST("v2/notice/talk/history/list")
    Observable<BaseEntity<PlusCallHistoryListBean>> getCallList(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 通话记录标记已读
    @POST("v2/notice/talk/history/mark/read")
    Observable<BaseEntity<String>> setReadCallHistory(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 通话记录已经删除
    @POST("v2/notice/talk/history/mark/delete")
    Observable<BaseEntity<String>> setDeleteCallHistory(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 设备开锁记录
    @POST("v2/door/digital/device/log")
    Observable<BaseArrayEntity<PlusDeviceDoorHistoryBean>> openDeviceLog(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 设备开门
    @POST("v2/door/digital/device/open")
    Observable<BaseEntity<String>> openDeviceDoor(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 设备删除开门记录
    @POST("v2/door/digital/device/log/delete")
    Observable<BaseEntity<String>> deleteOpenDeviceLog(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    /**
     * Retrofit sends the path literally, so the "defance" segment must stay as written to reach
     * this endpoint. The extension alarm log is parsed into PlusExtensionListBean.
     */
    @POST("v2/alarm/defance/extension/alarm/log")
    Observable<BaseEntity<PlusExtensionListBean>> getExtensionList(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    /**
     * Differs from getExtensionList only in dropping the extension segment from the path and in
     * parsing into PlusAlarmListBean.
     */
    @POST("v2/alarm/defance/alarm/log")
    Observable<BaseEntity<PlusAlarmListBean>> getAlarmList(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    /**
     * Posts a control command for an extension alarm. The reply carries only a String, so the
     * resulting state has to be read back from a log call such as getDeployList.
     */
    @POST("v2/alarm/defance/extension/alarm/control")
    Observable<BaseEntity<String>> setDeploy(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    /**
     * Reads the log under the same control path that setDeploy posts to, with a "/log" suffix, and
     * parses it into PlusDeployListBean.
     */
    @POST("v2/alarm/defance/extension/alarm/control/log")
    Observable<BaseEntity<PlusDeployListBean>> getDeployList(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    /**
     * Device control log under the alarm prefix but outside the defance subtree; the reply is
     * parsed into PlusProtectionListBean.
     */
    @POST("v2/alarm/device/control/log")
    Observable<BaseEntity<PlusProtectionListBean>> getProtectionList(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    /**
     * Creates a payment for a house bill and parses the reply into WeChatPayResultBean. The order
     * state can then be checked with getPayStatusOrderData.
     */
    @POST("v2/property/house/bill/wechat/payment")
    Observable<BaseEntity<WeChatPayResultBean>> getWeChatPayData(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 用户头像上传
    @POST("v2/user/picture/upload")
    Observable<BaseEntity<String>> uploadPersonPicture(@HeaderMap Map<String, String> headers, @Body MultipartBody fileBody);

    // 房屋的年账单
    @POST("v2/property/house/bill/history/list")
    Observable<BaseArrayEntity<PlusPayBillYearBean>> getYearPayBillList(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 待缴账单
    @POST("v2/property/house/bill/unpaid/list")
    Observable<BaseEntity<PlusPayBillResultBean>> getPayBillList(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 缴费判断房屋
    @POST("v2/property/house/owner/list")
    Observable<BaseArrayEntity<HouseInfoBean>> getPayHouseList(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 支付判断状态
    @POST("v2/property/house/bill/order")
    Observable<BaseEntity<PlusPayStatusPayBean>> getPayStatusOrderData(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 物业费缴费账单详情
    @POST("v2/fee/feeBill/list")
    Observable<BaseArrayEntity<PlusMemberBillResultBean>> plusMemberBillList(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 物业费微信支付
    @POST("v2/fee/feeBill/wechat/payment")
    Observable<BaseEntity<PlusMemberPayResultBean>> plusMemberPayWx(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 物业费查询支付是否成功
    @POST("v2/fee/paymentStatus")
    Observable<BaseEntity<PlusMemberResultBean>> plusMemberResult(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 物业费业主重新绑定清空数据
    @POST("v2/fee/feeBill/updateToEmpty")
    Observable<BaseEntity<String>> plusMemberOrderReBinging(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 物业费更新业主缴费账单数据
    @POST("v2/fee/feeBill/updateByHousehold")
    Observable<BaseEntity<String>> plusMemberSureOrder(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 物业费缴费房间列表
    @POST("v2/fee/feeBill/listByRoom")
    Observable<BaseArrayEntity<PlusMemberBillResultBean>> plusMemberBillRoomList(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 获取当前房间内的监视设备列表
    @POST("v2/user/ipcamera/revealIpcamera")
    Observable<BaseArrayEntity<PlusMonitorResultBean>> plusGetIpCameraList(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 车辆缴纳月卡
    @POST("v2/parking/get/jump")
    Observable<BaseEntity<PlusCarMonthCardBean>> queryCarMonthCard(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 获取月租账单时长
    @POST("v2/parking/get/jumpMonthlyRecord")
    Observable<BaseEntity<PlusCarMonthCardBean>> queryCarMonthCardList(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 查询电梯控制的设备数量
    @POST("v2/elevator/count")
    Observable<BaseEntity<Integer>> getElevatorCount(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 开启电梯
    @POST("v2/elevator/control")
    Observable<BaseEntity<String>> openElevator(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 查询电梯控制的记录
    @POST("v2/elevator/control/log/roomCode")
    Observable<BaseEntity<PlusElevatorListResultBean>> getElevatorRoomList(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    /**
     * The count arrives as an Integer data field. Gson leaves it null when the field is absent, so
     * unboxing it into an int without a check throws NullPointerException.
     */
    @POST("v2/elevator/interact/count")
    Observable<BaseEntity<Integer>> getElevatorVisitsCount(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    /**
     * Interact log filtered by room code. getElevatorVisitsPhoneList returns the same
     * PlusExtensionVisitsListBean type from a phone-keyed path.
     */
    @POST("v2/elevator/interact/log/roomCode")
    Observable<BaseEntity<PlusExtensionVisitsListBean>> getElevatorVisitsRoomList(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    /**
     * Phone-keyed counterpart of getElevatorRoomList. Both calls parse into
     * PlusElevatorListResultBean, and only the final path segment differs.
     */
    @POST("v2/elevator/control/log/phone")
    Observable<BaseEntity<PlusElevatorListResultBean>> getElevatorPhoneList(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    /**
     * Phone-keyed interact log; it has the same reply type as getElevatorVisitsRoomList, and only
     * the path differs.
     */
    @POST("v2/elevator/interact/log/phone")
    Observable<BaseEntity<PlusExtensionVisitsListBean>> getElevatorVisitsPhoneList(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    // 梯口呼梯
    @POST("v2/elevator/elevatorInteract")
    Observable<BaseEntity<String>> openElevatorVisits(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    /**
     * Returns the face registration status as a single BaseEntity, while faceRegister returns a
     * BaseArrayEntity of items, so the two replies are parsed into different wrapper types.
     */
    @POST("v2/face/list")
    Observable<BaseEntity<PlusFaceRegisterResultBean>> getFaceRegisterStatus(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    /**
     * Lists visitor cars as a BaseArrayEntity of PlusVisitorCarListBean; createVisitorCar adds
     * entries under the same parking/visitor prefix.
     */
    @POST("v2/parking/visitor/list")
    Observable<BaseArrayEntity<PlusVisitorCarListBean>> getVisitorCarList(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    /**
     * Only a String data field comes back, so the new visitor car shows up only after calling
     * getVisitorCarList again.
     */
    @POST("v2/parking/visitor/add")
    Observable<BaseEntity<String>> createVisitorCar(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    /**
     * Cars bound to the user, parsed as a BaseArrayEntity of PlusUserCarBean.
     */
    @POST("v2/parking/car/list")
    Observable<BaseArrayEntity<PlusUserCarBean>> getUserCarList(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    /**
     * Retrofit passes the full generic return type to Gson, so the three-level
     * PlusCarBean<PlusCarDataBean<PlusCarPayBean>> is built with typed items instead of raw maps.
     * The next two parking queries use the same nesting with other item types.
     */
    @POST("v2/parking/query/chargeLog")
    Observable<BaseEntity<PlusCarBean<PlusCarDataBean<PlusCarPayBean>>>> queryCarPayHistoryList(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    /**
     * Entry log with the same nesting as queryCarPayHistoryList, using PlusCarParkBean as the item
     * type.
     */
    @POST("v2/parking/query/enterLog")
    Observable<BaseEntity<PlusCarBean<PlusCarDataBean<PlusCarParkBean>>>> queryParkCarHistoryList(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    /**
     * Card query whose nesting ends in PlusCarInfoBean items.
     */
    @POST("v2/parking/query/card")
    Observable<BaseEntity<PlusCarBean<PlusCarDataBean<PlusCarInfoBean>>>> queryParkCarList(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);
    /**
     * Replies with a list of PlusDeviceOnlineDoorBean rather than a number; the plain door count
     * comes from allowOpenCount.
     */
    @POST("v2/door/digital/device/query")
    Observable<BaseArrayEntity<PlusDeviceOnlineDoorBean>> queryAllowDoorCount(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);
    /**
     * Elevator devices, parsed into the same PlusDeviceOnlineDoorBean items that
     * queryAllowDoorCount uses.
     */
    @POST("v2/elevator/device/query")
    Observable<BaseArrayEntity<PlusDeviceOnlineDoorBean>> queryElevatorCount(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);
    /**
     * The door device count arrives as an Integer. As with getElevatorCount, it is null when the
     * field is absent.
     */
    @POST("v2/door/digital/device/count")
    Observable<BaseEntity<Integer>> allowOpenCount(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);
    /**
     * Posts to parking/lockCar, and only a String data field comes back.
     */
    @POST("v2/parking/lockCar")
    Observable<BaseEntity<String>> setLockCar(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);
    @POST("v2/face/faceRegister")
    Observable<BaseArrayEntity<PlusFaceRegisterItemBean>> faceRegister(@HeaderMap Map<String, String> headers, @Body MultipartBody fileBody);
    /**
     * Sends a plain RequestBody, unlike the multipart upload that faceRegister uses.
     */
    @POST("v2/face/deleteFace")
    Observable<BaseEntity<String>> deleteFace(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);
}
