/*
 * Fetches one page of the user's vehicles and passes the result or the failure to a CarInfoView.
 * queryParkCarList2 builds a PlusCarRequestBean with a Base64 phone, community code and paging,
 * serializes it with the shared gson into a JSON body, and sends it through the model with the
 * token as the Authorization header. It shows the loading indicator before the request. Each of
 * the three observer callbacks hides that indicator first and then hands the data or an error code
 * to the view. onViewDestroy releases the model and drops gson, and a later query recreates it.
 */
package app.car.presenter;

import android.util.Base64;

import com.an.common.bean.PlusCarBean;
import com.an.common.bean.PlusCarDataBean;
import com.an.common.bean.PlusCarInfoBean;
import com.an.common.bean.PlusCarRequestBean;
import com.an.common.utils.PlusMyLogUtils;
import com.google.gson.Gson;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;
import com.zallelin.libmvpbase.app.rxjava.BaseObserver;
import com.zallelin.libmvpbase.app.rxjava.RxSchedulers;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import app.contract.model.ParkCarListModel;
import app.mvp.view.CarInfoView;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 查询用户的车辆信息
 */
public class CarListPresenter extends BasePresenter<ParkCarListModel, CarInfoView> {

    /**
     * Created lazily by the first query and reused by later ones until onViewDestroy sets it back
     * to null.
     */
    public Gson gson = null;

    /**
     * page and pageSize go into the request as the caller's strings, unchanged. phone must be
     * non-null, because getBytes is called on it before any request is sent.
     */
    public void queryParkCarList2(LifecycleProvider<ActivityEvent> provider, String token, String phone,
                                  String communityCode, String page, String pageSize) {

        PlusMyLogUtils.ShowMsg("查询用户的车辆信息...");
        getView().onLoading();

        PlusCarRequestBean requestBean = new PlusCarRequestBean();

        //2.手机号
        String encodesPhone = Base64.encodeToString(phone.getBytes(), Base64.NO_WRAP);
        // An 11-digit phone is 11 bytes, which NO_WRAP Base64 turns into one unbroken 16-character
        // string ending in a single '=' pad.
        requestBean.setPhone(encodesPhone);
        //1.社区代码
        requestBean.setCommunityCode(communityCode);
        //5.页码
        requestBean.setPage(page);
        requestBean.setPageSize(pageSize);

        if (gson == null) gson = new Gson();
        String strJson = gson.toJson(requestBean);
        MediaType JSON = MediaType.Companion.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.Companion.create(strJson, JSON);

        Map<String, String> mapHead = new HashMap<>();
        // The token is sent exactly as given, with no scheme prefix added.
        mapHead.put("Authorization", token);

        model.queryParkCarList(mapHead, body).compose(RxSchedulers.lifecycle(provider))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<PlusCarBean<PlusCarDataBean<PlusCarInfoBean>>>() {
                    @Override
                    public void onSuccess(PlusCarBean<PlusCarDataBean<PlusCarInfoBean>> carBean) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("查询用户的车辆信息*****成功：");
                        getView().showCarInfo(carBean);
                    }

                    @Override
                    public void onError(String msg) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("查询用户的车辆信息*****错误：" + msg);
                        // onError carries no code, so the view receives -1 here, while onFail
                        // forwards the server's errorCode.
                        getView().showErrorCode(-1, msg);
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("查询用户的车辆信息*****失败：" + msg);
                        getView().showErrorCode(errorCode, msg);
                    }
                });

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

    public void release() {

    }
}
