/*
 * Fetches one page of a phone owner's visitor car bookings and gives the list to a
 * VisitorCarListView. The page, the page size and the Base64 phone are carried in a
 * PlusAlarmListSearchBean. The bean is serialized by a Gson field created on first use and posted
 * with the token as Authorization through RxSchedulers.lifecycle and RxSchedulers.compose.
 * onViewDestroy releases the model and clears the Gson.
 */
package app.bluetooth.presenter;

import android.annotation.SuppressLint;
import android.util.Base64;

import app.bluetooth.model.VisitorCarListModel;
import app.bluetooth.view.VisitorCarListView;
import com.an.common.bean.PlusAlarmListSearchBean;
import com.an.common.bean.PlusVisitorCarListBean;
import com.an.common.utils.PlusMyLogUtils;
import com.google.gson.Gson;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayObserver;
import com.zallelin.libmvpbase.app.rxjava.RxSchedulers;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 访客约车记录相关的逻辑处理
 */
public class VisitorCarRecordPresenter extends BasePresenter<VisitorCarListModel, VisitorCarListView> {
    /**
     * Null until the first fetch and again after onViewDestroy, when the next fetch recreates it.
     */
    public Gson gson = null;

    @SuppressLint("CheckResult")
    public void fetchVisitorCarRecords(LifecycleProvider<ActivityEvent> provider, String token, String phoneNo, int page, int pageSize) {
        PlusMyLogUtils.ShowMsg("请求约车记录列表...");
        getView().onLoading();

        // This search bean type carries the query; only its page, size and phone fields are set by
        // this code.
        PlusAlarmListSearchBean alarmListSearchBean = new PlusAlarmListSearchBean();
        alarmListSearchBean.setPage(page);
        alarmListSearchBean.setSize(pageSize);
        // Base64 with NO_WRAP turns "123" into "MTIz"; a null phoneNo throws NullPointerException
        // after onLoading has been called.
        alarmListSearchBean.setPhone(Base64.encodeToString(phoneNo.getBytes(), Base64.NO_WRAP));
        if (gson == null) {
            gson = new Gson();
        }
        String gsonString = gson.toJson(alarmListSearchBean);
        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.Companion.create(gsonString, mediaType);

        Map<String, String> headersMap = new HashMap<>();
        headersMap.put("Authorization", token);

        model.getVisitorCarList(headersMap, body)
                .compose(RxSchedulers.lifecycle(provider))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseArrayObserver<PlusVisitorCarListBean>() {
                    @Override
                    public void onError(String detail) {
                        PlusMyLogUtils.ShowMsg("请求约车记录列表错误：" + detail);
                        getView().showError(detail);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        PlusMyLogUtils.ShowMsg("请求约车记录列表失败：" + msg);
                        getView().showError(msg);
                    }

                    @Override
                    public void onSuccess(List<PlusVisitorCarListBean> results) {
                        PlusMyLogUtils.ShowMsg("请求约车记录列表成功...");
                        // The results are passed through unchanged, and the presenter keeps no
                        // list of its own across pages.
                        getView().showVisitorCars(results);
                    }
                });
    }

    public void release() {

    }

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
