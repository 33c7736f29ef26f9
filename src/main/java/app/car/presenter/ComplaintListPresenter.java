/*
 * Loads one page of a list for the logged-in user and hands the response to the view.
 * loadComplaintList packs the page number, page size and Base64-encoded phone into a JSON body. It
 * sends the body with the token as the Authorization header through the model's getPropertyList
 * call, then routes the success bean to showPropertyList and both failure kinds to showMessage.
 * The Gson instance is created lazily on the first request and reused, and onViewDestroy releases
 * the model and clears Gson so a later call would create a new one.
 */
package app.car.presenter;

import android.util.Base64;

import com.an.common.bean.PlusAlarmListSearchBean;
import com.an.common.bean.PlusPropertyListBean;
import com.an.common.utils.PlusMyLogUtils;
import com.google.gson.Gson;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;
import com.zallelin.libmvpbase.app.rxjava.BaseObserver;
import com.zallelin.libmvpbase.app.rxjava.RxSchedulers;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import app.contract.model.PropertyListModel;
import app.mvp.view.PropertyListView;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * 描述：投诉列表Presenter
 */
public class ComplaintListPresenter extends BasePresenter<PropertyListModel, PropertyListView> {

    /**
     * Shared by every request from this presenter; null until the first call and again after
     * onViewDestroy.
     */
    public Gson gson = null;

    /**
     * 查看投诉页面
     *
     * @param rxActivityEvent RXjava
     * @param token           授权信息
     * @param phoneNum        登录用户手机号
     */
    public void loadComplaintList(LifecycleProvider<ActivityEvent> rxActivityEvent,
                                  String token, String phoneNum, String communityCode, int pageNum, int pageSize) {
        PlusMyLogUtils.ShowMsg("查看投诉页面...");
        PlusAlarmListSearchBean deBean = new PlusAlarmListSearchBean();
        deBean.setPage(pageNum);
        deBean.setSize(pageSize);

        // getBytes uses the platform default charset, UTF-8 on Android, and NO_WRAP keeps the
        // result on one line with no trailing newline, so a phone of "123" is sent as "MTIz". A
        // null phoneNum throws here, before any request is built.
        String phone = Base64.encodeToString(phoneNum.getBytes(), Base64.NO_WRAP);
        deBean.setPhone(phone);

        if (gson == null) {
            gson = new Gson();
        }
        String strJson = gson.toJson(deBean);
        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        RequestBody requestBody = RequestBody.Companion.create(strJson, mediaType);
        Map<String, String> stringStringHashMap = new HashMap<>();
        // token is sent unchanged as the Authorization value.
        stringStringHashMap.put("Authorization", token);

        model.getPropertyList(stringStringHashMap, requestBody)
                .compose(RxSchedulers.lifecycle(rxActivityEvent))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<PlusPropertyListBean>() {
                    @Override
                    public void onSuccess(final PlusPropertyListBean responseBean) {
                        PlusMyLogUtils.ShowMsg("查看投诉页面成功：" + responseBean);
                        // The response bean is passed through unchanged; no filtering or paging
                        // state is kept in this presenter.
                        getView().showPropertyList(responseBean);

                    }

                    @Override
                    public void onError(String msg) {
                        PlusMyLogUtils.ShowMsg("查看投诉页面错误：" + msg);
                        getView().showMessage(msg);
                    }

                    @Override
                    public void onFail(int status, String message) {
                        PlusMyLogUtils.ShowMsg("查看投诉页面失败：" + message);
                        getView().showMessage(message);
                    }
                });
    }

    public void onViewDetach() {
    }

    @Override
    public void onViewDestroy() {
        if (model != null) {
            model.release();
        }
        if (gson != null) {
            gson = null;
        }
        PlusMyLogUtils.ShowMsg("结束...");
    }
}
