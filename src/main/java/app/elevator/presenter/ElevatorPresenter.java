/*
 * Sends four kinds of elevator request for a household and reports each outcome to a UserView:
 * calls left, visit calls left, a visit call between two houses, and a direct call to a floor.
 * Every method follows the same path. It shows loading, fills a request bean whose phone is
 * Base64-encoded, serialises it with the shared Gson field and posts it as JSON with the token as
 * the Authorization header. Success goes to a view call that differs by method, and errors go to
 * showError. The four methods are independent, so none needs to run before another. onViewDestroy
 * releases the model and clears the Gson reference.
 */
package app.elevator.presenter;

import android.util.Base64;

import app.elevator.model.ElevatorCountModel;
import app.mvp.view2.UserView;
import com.an.common.bean.DefaultHouseBean;
import com.an.common.bean.PlusElevatorBean;
import com.an.common.bean.PlusElevatorVisitsReqBean;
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

public class ElevatorPresenter extends BasePresenter<ElevatorCountModel, UserView>
{
    /**
     * Shared by all four request methods and created by whichever one runs first; it is null again
     * after onViewDestroy.
     */
    public Gson gson = null;

    /*****
     * 可呼叫电梯次数
     *****/
    public void loadElevatorCount(LifecycleProvider<ActivityEvent> lifecycleProvider, String token, String community,String phone, String roomcode) {
        PlusMyLogUtils.ShowMsg("可呼叫电梯次数...");
        // Loading is shown before any work so that each of the three callbacks below can close it
        // with hideLoading.
        getView().onLoading();


        // Community, phone and room code make up the whole body for both count queries; only the
        // model endpoint differs between them.
        DefaultHouseBean defaultHouseBean = new DefaultHouseBean();
        defaultHouseBean.setCommunityCode(community);
        // the phone number is sent Base64-encoded
        defaultHouseBean.setPhone(Base64.encodeToString(phone.getBytes(), Base64.NO_WRAP));

        defaultHouseBean.setRoomCode(roomcode);

        if (gson == null)
        {
            gson = new Gson();
        }

        String json = gson.toJson(defaultHouseBean);

        // The charset in the media type makes OkHttp encode the JSON string as UTF-8 when building
        // the body.
        MediaType JSON = MediaType.Companion.parse("application/json;charset=utf-8");

        RequestBody body = RequestBody.Companion.create(json, JSON);

        Map<String, String> map = new HashMap<>();
        // The token is sent exactly as passed; no scheme prefix is added here.
        map.put("Authorization", token);

        // The chain is first tied to the caller's lifecycle through RxSchedulers.lifecycle and
        // then passed through RxSchedulers.compose. The observer receives the count as an Integer.
        model.getElevatorCount(map, body)
                .compose(RxSchedulers.lifecycle(lifecycleProvider))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<Integer>()
                {
                    @Override
                    public void onSuccess(Integer response)
                    {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("可呼叫电梯次数*****成功：");
                        // The general count always reaches the view through setCallCount; the visit
                        // count uses setVisitsCount instead.
                        getView().setCallCount(response);

                    }

                    @Override
                    public void onError(String message)
                    {

                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("可呼叫电梯次数*****错误：" + message);
                        // -1 marks an error that has no server code, which keeps it apart from
                        // onFail, where the received code is forwarded.
                        getView().showError(-1, message);

                    }


                    @Override
                    public void onFail(int code, String message)
                    {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("可呼叫电梯次数*****失败：" + message);
                        // Server-reported failures keep their own code, so the view can tell them
                        // apart from onError's -1.
                        getView().showError(code, message);
                    }
                });

    }



    /*****
 * 查询互访呼梯可用次数
 *****/
    public void loadVisitsCount(LifecycleProvider<ActivityEvent> lifecycleProvider, String token, String community, String phone, String roomcode) {
        PlusMyLogUtils.ShowMsg("查询互访呼梯可用次数...");
        getView().onLoading();


        // The request has the same shape as in loadElevatorCount; only the endpoint,
        // getElevatorVisitsCount, separates the two counts.
        DefaultHouseBean defaultHouseBean = new DefaultHouseBean();
        defaultHouseBean.setCommunityCode(community);
        defaultHouseBean.setPhone(Base64.encodeToString(phone.getBytes(), Base64.NO_WRAP));
        defaultHouseBean.setRoomCode(roomcode);

        if (gson == null)
        {
            gson = new Gson();
        }

        String json = gson.toJson(defaultHouseBean);

        MediaType JSON = MediaType.Companion.parse("application/json;charset=utf-8");

        RequestBody body = RequestBody.Companion.create(json, JSON);

        Map<String, String> map = new HashMap<>();
        map.put("Authorization", token);

        // The Integer result is forwarded unchanged; the count is not checked for zero here.
        model.getElevatorVisitsCount(map, body)
                .compose(RxSchedulers.lifecycle(lifecycleProvider))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<Integer>()
                {
                    @Override
                    public void onSuccess(Integer response)
                    {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("查询互访呼梯可用次数*****成功：");
                        // The visit count goes to setVisitsCount, unlike loadElevatorCount, which uses
                        // setCallCount.
                        getView().setVisitsCount(response);

                    }

                    @Override
                    public void onError(String message)
                    {

                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("查询互访呼梯可用次数*****错误：" + message);
                        // Errors from the visit count share showError with every other method, so
                        // the view cannot tell which request failed from the call alone.
                        getView().showError(-1, message);

                    }


                    @Override
                    public void onFail(int code, String message)
                    {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("查询互访呼梯可用次数*****失败：" + message);
                        getView().showError(code, message);
                    }
                });

    }


    /*****
     * 互访呼梯
     *****/
    public void openVisitsElevator(LifecycleProvider<ActivityEvent> lifecycleProvider,
                                   String token,
                                   String community,
                                   String departure,
                                   String destination,
                                   String phone,
                                   String roomcode) {
        PlusMyLogUtils.ShowMsg("互访呼梯操作...");
        getView().onLoading();


        // Departure and destination are house numbers passed through unchanged as strings; the
        // caller's own room code and encoded phone are sent with them.
        PlusElevatorVisitsReqBean plusElevatorVisitsReqBean = new PlusElevatorVisitsReqBean();
        plusElevatorVisitsReqBean.setCommunityCode(community);
        plusElevatorVisitsReqBean.setDepartureHouseNo(departure);
        plusElevatorVisitsReqBean.setDestinationHouseNo(destination);
        plusElevatorVisitsReqBean.setPhone(Base64.encodeToString(phone.getBytes(), Base64.NO_WRAP));
        plusElevatorVisitsReqBean.setRoomCode(roomcode);

        if (gson == null)
        {
            gson = new Gson();
        }

        String json = gson.toJson(plusElevatorVisitsReqBean);

        MediaType JSON = MediaType.Companion.parse("application/json;charset=utf-8");

        RequestBody body = RequestBody.Companion.create(json, JSON);

        Map<String, String> map = new HashMap<>();
        map.put("Authorization", token);

        // The response is a String and is forwarded to the view without parsing.
        model.openElevatorVisits(map, body)
                .compose(RxSchedulers.lifecycle(lifecycleProvider))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>()
                {
                    @Override
                    public void onSuccess(String response)
                    {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("互访呼梯操作*****成功：");
                        // A visit call's response string is shown through showVisitsCallResult, a direct
                        // call's through showTip.
                        getView().showVisitsCallResult(response);

                    }

                    @Override
                    public void onError(String message)
                    {

                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("互访呼梯操作*****错误：" + message);
                        // As in the count methods, an error without a server code is reported with
                        // -1.
                        getView().showError(-1, message);

                    }


                    @Override
                    public void onFail(int code, String message)
                    {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("互访呼梯操作*****失败：" + message);
                        getView().showError(code, message);
                    }
                });

    }
    /*****
     * 呼叫电梯
     *****/
    public void openElevator2(LifecycleProvider<ActivityEvent> lifecycleProvider,
                              String token,
                              String community,
                              String deviceCode,
                              String floor,
                              String option,
                              String phone,
                              String roomcode,
                              String number) {
        PlusMyLogUtils.ShowMsg("呼叫电梯...");
        getView().onLoading();


        // Every argument goes into the bean unchanged except phone, which is encoded. number
        // becomes roomNumber, and floor and option stay strings, so format checks are left to the
        // server.
        PlusElevatorBean elevatorBean = new PlusElevatorBean();
        elevatorBean.setCommunityCode(community);
        elevatorBean.setDeviceCode(deviceCode);
        elevatorBean.setFloor(floor);
        elevatorBean.setOption(option);
        elevatorBean.setPhone(Base64.encodeToString(phone.getBytes(), Base64.NO_WRAP));
        elevatorBean.setRoomCode(roomcode);
        elevatorBean.setRoomNumber(number);

        if (gson == null)
        {
            gson = new Gson();
        }

        String json = gson.toJson(elevatorBean);

        // Same JSON media type as the other three requests; the body differs only in the bean
        // serialised above.
        MediaType JSON = MediaType.Companion.parse("application/json;charset=utf-8");

        RequestBody body = RequestBody.Companion.create(json, JSON);

        Map<String, String> map = new HashMap<>();
        map.put("Authorization", token);

        // openElevator is the direct-call endpoint, as opposed to openElevatorVisits used for
        // calls between houses.
        model.openElevator(map, body)
                .compose(RxSchedulers.lifecycle(lifecycleProvider))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>()
                {
                    @Override
                    public void onSuccess(String response)
                    {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("呼叫电梯*****成功：");
                        // showTip receives the server's string as it is.
                        getView().showTip(response);

                    }

                    @Override
                    public void onError(String message)
                    {

                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("呼叫电梯*****错误：" + message);
                        getView().showError(-1, message);

                    }


                    @Override
                    public void onFail(int code, String message)
                    {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("呼叫电梯*****失败：" + message);
                        // Failures keep the server code, so callers can tell a refused call from a
                        // transport error that reports -1.
                        getView().showError(code, message);
                    }
                });

    }





    public void releaseModel() {

    }

    @Override
    public void onViewDestroy()
    {
        // Guarded because the model may be null at this point; releasing its resources is left to
        // the model.
        if (model != null)
        {
            model.release();
        }

        // Any load method called after this recreates the Gson through its own null check.
        if (gson != null)
        {
            gson = null;
        }
    }








}
