/*
 * Drives a bill's payment by checking an order's payment status and requesting a WeChat order for
 * it. queryPayStatus and createWeChatOrder build the same JSON body from the order ID and the
 * Base64-encoded phone and send it with the token as Authorization. They differ only in the model
 * endpoint and the view callbacks. A status result goes to showPayStatus with failures to
 * showError, while an order result goes to showWeChatPayResult with failures to showMessage. Gson
 * is created on first use, shared by both calls and cleared in onViewDestroy.
 */
package app.car.presenter;

import android.util.Base64;

import com.an.common.bean.PlusPayStatusPayBean;
import com.an.common.bean.WeChatPayDataBean;
import com.an.common.bean.WeChatPayResultBean;
import com.an.common.utils.PlusMyLogUtils;
import com.google.gson.Gson;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;
import com.zallelin.libmvpbase.app.rxjava.BaseObserver;
import com.zallelin.libmvpbase.app.rxjava.RxSchedulers;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import app.contract.model.PayStatusModel;
import app.mvp.view.PayStatusView;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * 描述：缴费请求Presenter
 */
public class OrderPayPresenter extends BasePresenter<PayStatusModel, PayStatusView> {
    /**
     * Shared by both requests; null until first use and again after onViewDestroy.
     */
    public Gson gson = null;

    /**
     * 查看账单支付状态
     *
     * @param rxActivityEventBase RXjava
     * @param token               授权信息
     * @param phoneNum            登录用户手机号
     * @param orderId             订单ID
     */
    public void queryPayStatus(LifecycleProvider<ActivityEvent> rxActivityEventBase, String token, String phoneNum,
                               String orderId) {
        PlusMyLogUtils.ShowMsg("查看账单支付状态...");
        // Only the order ID and phone are set; the order ID is passed as given, and Gson's default
        // settings leave it out of the JSON if it is null.
        final WeChatPayDataBean dataBean = new WeChatPayDataBean();
        dataBean.setId(orderId);
        // The phone's default-charset bytes are Base64-encoded with NO_WRAP, so "123" is sent as
        // "MTIz"; a null phoneNum throws here before the request is built.
        String phone = Base64.encodeToString(phoneNum.getBytes(), Base64.NO_WRAP);
        dataBean.setPhone(phone);

        if (gson == null) {
            gson = new Gson();
        }
        String strJson = gson.toJson(dataBean);
        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        RequestBody requestBody = RequestBody.Companion.create(strJson, mediaType);
        Map<String, String> stringStringHashMap = new HashMap<>();
        // The token is used unchanged as the Authorization header.
        stringStringHashMap.put("Authorization", token);

        // getPayStatusOrderData returns the status bean; the success log below prints no response
        // details, unlike the other presenters.
        model.getPayStatusOrderData(stringStringHashMap, requestBody)
                .compose(RxSchedulers.lifecycle(rxActivityEventBase))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<PlusPayStatusPayBean>() {
                    @Override
                    public void onSuccess(final PlusPayStatusPayBean responseBean) {
                        PlusMyLogUtils.ShowMsg("查看账单支付状态成功：");
                        getView().showPayStatus(responseBean);
                    }

                    // onError and onFail both go to showError, so the view handles the
                    // two failure kinds the same way.
                    @Override
                    public void onError(String msg) {
                        PlusMyLogUtils.ShowMsg("查看账单支付状态错误：" + msg);
                        getView().showError(msg);
                    }

                    @Override
                    public void onFail(int status, String message) {
                        PlusMyLogUtils.ShowMsg("查看账单支付状态失败：" + message);
                        getView().showError(message);
                    }
                });
    }

    /**
     * 拉取微信订单
     *
     * @param rxActivityEventBase RXjava
     * @param token               授权信息
     * @param phoneNum            登录用户手机号
     * @param orderId             订单ID
     */
    public void createWeChatOrder(LifecycleProvider<ActivityEvent> rxActivityEventBase, String token, String phoneNum,
                                  String orderId) {
        PlusMyLogUtils.ShowMsg("拉取微信订单,统一下单...");
        // Built exactly like the status request, so the server tells the two calls apart only by
        // the model endpoint.
        final WeChatPayDataBean dataBean = new WeChatPayDataBean();
        dataBean.setId(orderId);
        String phone = Base64.encodeToString(phoneNum.getBytes(), Base64.NO_WRAP);
        dataBean.setPhone(phone);

        if (gson == null) {
            gson = new Gson();
        }
        String strJson = gson.toJson(dataBean);
        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        RequestBody requestBody = RequestBody.Companion.create(strJson, mediaType);
        Map<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("Authorization", token);

        // getWeChatPayData answers with a WeChatPayResultBean, handed unchanged to
        // showWeChatPayResult.
        model.getWeChatPayData(stringStringHashMap, requestBody)
                .compose(RxSchedulers.lifecycle(rxActivityEventBase))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<WeChatPayResultBean>() {
                    @Override
                    public void onSuccess(final WeChatPayResultBean responseBean) {
                        PlusMyLogUtils.ShowMsg("拉取微信订单,统一下单成功：");
                        getView().showWeChatPayResult(responseBean);
                    }

                    // Failures here use showMessage, not showError as in queryPayStatus, so the
                    // view can treat order-creation failures apart from status-check failures.
                    @Override
                    public void onError(String msg) {
                        PlusMyLogUtils.ShowMsg("拉取微信订单,统一下单错误：" + msg);
                        getView().showMessage(msg);
                    }

                    @Override
                    public void onFail(int status, String message) {
                        PlusMyLogUtils.ShowMsg("拉取微信订单,统一下单失败：" + message);
                        getView().showMessage(message);
                    }
                });
    }

    /**
     * Empty; cleanup happens in onViewDestroy.
     */
    public void onViewDetach() {
    }

    /**
     * Releases the model if set and nulls the Gson; unlike some other presenters here, nothing is
     * logged.
     */
    @Override
    public void onViewDestroy() {
        if (model != null) {
            model.release();
        }
        if (gson != null) {
            gson = null;
        }
    }

}
