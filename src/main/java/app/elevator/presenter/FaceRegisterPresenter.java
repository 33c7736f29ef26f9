/*
 * Handles face registration for a household member against a FaceModel and reports to a
 * FaceRegisterView: querying registration status, uploading a face image, and deleting a
 * registered face. Status and delete build a PlusBaseRequestBean, serialise it with a shared Gson
 * created on first use and post it as JSON. The upload instead sends a multipart form with that
 * JSON in a data field and the image in an mfile part. Each path shows loading first and hides it
 * again in every callback. Status and delete results each have their own view methods, while
 * upload results go to showFaceList and showFaceMessage.
 */
package app.elevator.presenter;

import android.util.Base64;

import app.elevator.model.FaceModel;
import app.mvp.view2.FaceRegisterView;
import com.an.common.bean.PlusBaseRequestBean;
import com.an.common.bean.PlusFaceRegisterItemBean;
import com.an.common.bean.PlusFaceRegisterResultBean;
import com.an.common.utils.PlusMyLogUtils;
import com.google.gson.Gson;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayObserver;
import com.zallelin.libmvpbase.app.rxjava.BaseObserver;
import com.zallelin.libmvpbase.app.rxjava.RxSchedulers;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FaceRegisterPresenter extends BasePresenter<FaceModel, FaceRegisterView>
{
    /**
     * Shared by the three request methods; after onViewDestroy clears it, each method's null check
     * recreates it.
     */
    public Gson gson=null;


    /*****
     * 查看人脸注册结果
     *****/
    public void loadFaceRegisterStatus(LifecycleProvider<ActivityEvent> lifecycleProvider,String communityCode,String roomCode, String phone, String token,String openId) {
        PlusMyLogUtils.ShowMsg("人脸注册结果查看..."+openId);
        getView().onLoading();


        // The room code goes into houseCode and openId goes into userName, which is the person
        // field the server receives.
        PlusBaseRequestBean plusBaseRequestBean = new PlusBaseRequestBean();
        plusBaseRequestBean.setHouseCode(roomCode);
        plusBaseRequestBean.setCommunityCode(communityCode);
        // phone must be non-null; it is Base64-encoded without line breaks, so "123" is sent as
        // "MTIz".
        plusBaseRequestBean.setPhone(Base64.encodeToString(phone.getBytes(), Base64.NO_WRAP));
        plusBaseRequestBean.setUserName(openId);

        if (gson == null)
        {
            gson = new Gson();
        }

        String json = gson.toJson(plusBaseRequestBean);
        // The logged JSON is exactly the body that is posted, with the phone already encoded.
        PlusMyLogUtils.ShowMsg("查询人脸参数:"+json);

        MediaType JSON = MediaType.Companion.parse("application/json;charset=utf-8");

        RequestBody body = RequestBody.Companion.create(json, JSON);

        Map<String, String> map = new HashMap<>();
        map.put("Authorization", token);

        model.getFaceRegisterStatus(map, body)
                .compose(RxSchedulers.lifecycle(lifecycleProvider))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<PlusFaceRegisterResultBean>()
                {
                    @Override
                    public void onSuccess(PlusFaceRegisterResultBean response)
                    {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("人脸注册结果查看成功222：");
                        // The parsed result bean is handed to showRegisterResult without
                        // inspection; deciding whether registration succeeded is left to the view.
                        getView().showRegisterResult(response);

                    }

                    @Override
                    public void onError(String message)
                    {

                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("人脸注册结果查看错误：" + message);
                        // onError has no server code, so -1 is passed; onFail below forwards the
                        // code it receives.
                        getView().showRegisterError(-1, message);

                    }


                    @Override
                    public void onFail(int code, String message)
                    {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("人脸注册结果查看失败：" + message);
                        getView().showRegisterError(code, message);
                    }
                });

    }


    /*****
     * 添加人脸图片
     *****/
    public void addFaceImage(LifecycleProvider<ActivityEvent> lifecycleProvider,String communityCode
            , String roomCode
            , String phone
            , String token
            ,File curFaceImg
            ,String openId)
    {
        PlusMyLogUtils.ShowMsg("添加人脸图片...");
        getView().onLoading();


        PlusBaseRequestBean plusBaseRequestBean = new PlusBaseRequestBean();
        plusBaseRequestBean.setHouseCode(roomCode);
        plusBaseRequestBean.setCommunityCode(communityCode);
        plusBaseRequestBean.setPhone(Base64.encodeToString(phone.getBytes(), Base64.NO_WRAP));
        plusBaseRequestBean.setUserName(openId);

        if (gson == null)
        {
            gson = new Gson();
        }

        // The JSON is built before the file check, so it is computed even when the upload is
        // skipped.
        String json = gson.toJson(plusBaseRequestBean);

        // Every image part is labelled image/jpg, regardless of the file's actual contents.
        MediaType imgType = MediaType.Companion.parse("image/jpg");




        // FORM makes the body multipart/form-data, so the server receives data and mfile as named
        // fields.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        // request parameters go as JSON in the "data" form field
        builder.addFormDataPart("data",json);

        // the upload is only sent when the image file exists
        if(curFaceImg.exists())
        {
            // curFaceImg must be non-null, since exists() has already been called on it; the
            // part's filename is the file's own name.
            RequestBody imageBody1 = RequestBody.Companion.create(curFaceImg, imgType);
            builder.addPart(MultipartBody.Part.createFormData("mfile", curFaceImg.getName(), imageBody1));

            MultipartBody mb = builder.build();




            Map<String, String> map = new HashMap<>();
            // The token goes in a header map, as in the JSON requests, not inside the multipart
            // body.
            map.put("Authorization", token);

            model.faceRegister(map, mb)
                    .compose(RxSchedulers.lifecycle(lifecycleProvider))
                    .compose(RxSchedulers.compose())
                    .subscribe(new BaseArrayObserver<PlusFaceRegisterItemBean>() {
                        @Override
                        public void onError(String message) {
                            getView().hideLoading();
                            PlusMyLogUtils.ShowMsg("添加人脸图片错误：" + message);
                            // Upload errors and failures both reach showFaceMessage with the
                            // message only; onFail's code is not passed to the view.
                            getView().showFaceMessage(message);
                        }

                        @Override
                        public void onFail(int code, String message) {
                            getView().hideLoading();
                            PlusMyLogUtils.ShowMsg("添加人脸图片失败：" + message);
                            getView().showFaceMessage(message);
                        }

                        @Override
                        public void onSuccess(List<PlusFaceRegisterItemBean> response) {
                            getView().hideLoading();
                            PlusMyLogUtils.ShowMsg("添加人脸图片成功：" + response);
                            getView().showFaceList(response);


                        }
                    });
        }
        else
        {
            // No request is made when the file is missing; loading is hidden and the view is told.
            PlusMyLogUtils.ShowMsg("图片1不存在...");
            getView().hideLoading();
            getView().showFaceMessage("图片1不存在...");
        }
    }




    /*****
     * 删除人脸图片
     *****/
    public void deleteFaceImage(LifecycleProvider<ActivityEvent> lifecycleProvider, String communityCode
            , String roomCode
            , String phone
            , String token
            ,String userName
            , boolean delete)
    {

        PlusMyLogUtils.ShowMsg("删除人脸图片...");
        getView().onLoading();





        PlusBaseRequestBean plusBaseRequestBean = new PlusBaseRequestBean();
        plusBaseRequestBean.setHouseCode(roomCode);
        plusBaseRequestBean.setCommunityCode(communityCode);
        plusBaseRequestBean.setPhone(Base64.encodeToString(phone.getBytes(), Base64.NO_WRAP));
        // Unlike the status query, the person is identified by the userName argument rather than
        // an openId.
        plusBaseRequestBean.setUserName(userName);

        if (gson == null)
        {
            gson = new Gson();
        }

        String json = gson.toJson(plusBaseRequestBean);

        MediaType JSON = MediaType.Companion.parse("application/json;charset=utf-8");

        RequestBody body = RequestBody.Companion.create(json, JSON);

        Map<String, String> map = new HashMap<>();
        map.put("Authorization", token);

        // Delete posts the same JSON body shape as the status query, sent to the deleteFace
        // endpoint.
        model.deleteFace(map, body)
                .compose(RxSchedulers.lifecycle(lifecycleProvider))
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String response) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("删除人脸图片成功：");
                        // A delete reports through showDeleteMessage and showDeleteError, not
                        // through the register callbacks.
                        getView().showDeleteMessage(response);

                    }

                    @Override
                    public void onError(String message) {

                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("删除人脸图片错误：" + message);
                        // -1 separates errors without a server code from onFail, which forwards
                        // the server's code to showDeleteError.
                        getView().showDeleteError(-1, message);

                    }


                    @Override
                    public void onFail(int code, String message) {
                        getView().hideLoading();
                        PlusMyLogUtils.ShowMsg("删除人脸图片失败：" + message);
                        getView().showDeleteError(code, message);
                    }
                });

    }



    public void releaseModel() {

    }

    @Override
    public void onViewDestroy() {

        // The model is released only when set; the view's state is left as it is.
        if(model!=null)
        {
            model.release();
        }

        if(gson!=null)
        {
            // A later request recreates the Gson through its null check, so the presenter stays
            // usable after this runs.
            gson=null;
        }

    }
}
