/*
 * Fetches one page of extension alarm records for a room and passes the result to an
 * ExtensionListView. loadAlarmRecords fills a CallListSearchBean and serialises it with a Gson
 * kept in a field and created on first use. It posts the JSON with the token as the Authorization
 * header and subscribes to the model's observable. The view gets onLoading first, then hideLoading
 * followed by showExtensionList or showError from whichever callback fires. onViewDestroy releases
 * the model and drops the Gson reference.
 */
package app.elevator.presenter;

import android.util.Base64;

import app.elevator.model.ExtensionListModel;
import app.mvp.view2.ExtensionListView;
import com.an.common.bean.CallListSearchBean;
import com.an.common.bean.PlusExtensionListBean;
import com.an.common.utils.PlusMyLogUtils;
import com.google.gson.Gson;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;
import com.zallelin.libmvpbase.app.rxjava.BaseObserver;
import com.zallelin.libmvpbase.app.rxjava.RxSchedulers;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AlarmRecordPresenter extends BasePresenter<ExtensionListModel, ExtensionListView>
{
    public Gson gson=null;


    /*****
     * 查看分机报警列表记录
     *****/
    public void loadAlarmRecords(LifecycleProvider<ActivityEvent> lifecycleProvider, String token, String roomcode, String phone, String communityCode, int page, int size) {
        PlusMyLogUtils.ShowMsg("查看分机报警列表记录...");
        getView().onLoading();


        // Page and size are copied as given and not range-checked here, so a zero or negative page
        // reaches the server unchanged.
        CallListSearchBean callListSearchBean = new CallListSearchBean();
        callListSearchBean.setRoomCode(roomcode);

        // phone must be non-null because getBytes is called on it; its bytes in the platform
        // default charset are Base64-encoded without line breaks, so "1234" becomes "MTIzNA==".
        callListSearchBean.setPhone(Base64.encodeToString(phone.getBytes(), Base64.NO_WRAP));
        callListSearchBean.setCommunityCode(communityCode);
        callListSearchBean.setPage(page);
        callListSearchBean.setSize(size);

        // Created on first use and reused by later calls until onViewDestroy clears it; the next
        // call after that builds a new one.
        if (gson == null)
        {
            gson = new Gson();
        }

        String json = gson.toJson(callListSearchBean);

        MediaType JSON = MediaType.Companion.parse("application/json;charset=utf-8");

        RequestBody body = RequestBody.Companion.create(json, JSON);

        Map<String, String> map = new HashMap<>();
        map.put("Authorization", token);

        // On success the whole PlusExtensionListBean goes to showExtensionList; no filtering or
        // paging is done here.
        model.getExtensionList(map, body)
                .compose(RxSchedulers.lifecycle(lifecycleProvider))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<PlusExtensionListBean>()
                {

                    @Override
                    public void onSuccess(PlusExtensionListBean response)
                    {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("查看分机报警列表记录*****成功：");
                        getView().showExtensionList(response);


                    }

                    @Override
                    public void onError(String message)
                    {

                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("查看分机报警列表记录*****错误：" + message);
                        // onError carries no status code, so -1 is passed to keep the same
                        // showError call that onFail makes with the server's code.
                        getView().showError(-1, message);

                    }


                    @Override
                    public void onFail(int code, String message)
                    {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("查看分机报警列表记录*****失败：" + message);
                        getView().showError(code, message);
                    }
                });

    }



    public void releaseModel() {

    }

    @Override
    public void onViewDestroy()
    {
        if (model != null)
        {
            model.release();
        }

        if (gson != null)
        {
            gson = null;
        }
    }
}
