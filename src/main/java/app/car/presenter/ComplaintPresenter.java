/*
 * Submits a complaint as a multipart form. The form holds a JSON "data" part with community, room,
 * Base64-encoded phone and text, plus up to two optional "picture" file parts. The view enters a
 * loading state first. Whichever result callback runs hides it, then passes the server's string to
 * onSubmitted or shows the error message. Gson is created on first use; when the view is destroyed
 * the model is released and the Gson reference cleared.
 */
package app.car.presenter;

import android.util.Base64;

import app.contract.model.ComplaintModel;
import app.mvp.view.ErrorMessageView;

import com.an.common.bean.PlusAddComplaintBean;
import com.an.common.utils.PlusMyLogUtils;
import com.google.gson.Gson;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;
import com.zallelin.libmvpbase.app.rxjava.BaseObserver;
import com.zallelin.libmvpbase.app.rxjava.RxSchedulers;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ComplaintPresenter extends BasePresenter<ComplaintModel, ErrorMessageView>
{
    /**
     * Created lazily in submitComplaint and set to null in onViewDestroy.
     */
    public Gson gson = null;

    public void release()
    {

    }

    public void submitComplaint(LifecycleProvider<ActivityEvent> provider,
                                String strCommunityCode,
                                String strRoomCode,
                                String strPhoneNumber,
                                String strComplainContent,
                                String strToken,
                                String strPicturePath1,
                                String strPicturePath2)
    {
        PlusMyLogUtils.ShowMsg("新增投诉...");
        PlusMyLogUtils.ShowMsg("图片1===" + strPicturePath1);
        PlusMyLogUtils.ShowMsg("图片2===" + strPicturePath2);

        getView().onLoading();

        PlusAddComplaintBean complaintBean = new PlusAddComplaintBean();
        complaintBean.setCommunityCode(strCommunityCode);
        complaintBean.setRoomCode(strRoomCode);
        // strPhoneNumber must not be null, since getBytes would throw after onLoading has shown
        // the loading state. NO_WRAP keeps the encoded phone on a single line.
        String strBes4PhoneNumber = Base64.encodeToString(strPhoneNumber.getBytes(), Base64.NO_WRAP);
        complaintBean.setPhone(strBes4PhoneNumber);
        complaintBean.setComplainContent(strComplainContent);

        if (gson == null)
            gson = new Gson();

        // 转成JSON
        String strJson = gson.toJson(complaintBean);

        // Every picture is labelled image/jpg, whatever its real file format.
        final MediaType imgMediaType = MediaType.parse("image/jpg");

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // The complaint fields travel as JSON text in one form field rather than as separate form
        // fields.
        builder.addFormDataPart("data", strJson);

        // 文件方式
        if (strPicturePath1.equals("")) // 没有图片
        {
            PlusMyLogUtils.ShowMsg("图片1未选择...");
        }
        else
        {
            File imgFile1 = new File(strPicturePath1);
            // A missing file is only logged and skipped; the complaint is still submitted without
            // it.
            if (imgFile1.exists())
            {
                RequestBody picRequestBody1 = RequestBody.create(imgFile1, imgMediaType);
                // The part's file name is the last path segment, for example "b.jpg" from
                // "/sdcard/a/b.jpg".
                builder.addPart(MultipartBody.Part.createFormData("picture", imgFile1.getName(), picRequestBody1));
                PlusMyLogUtils.ShowMsg("图片1===" + imgFile1.getName());
            }
            else
            {
                PlusMyLogUtils.ShowMsg("图片1不存在...");
            }
        }

        // Handled like the first picture; when both are present the form carries two "picture"
        // parts in the order 1 then 2.
        if (strPicturePath2.equals("")) // 没有图片
        {
            PlusMyLogUtils.ShowMsg("图片2未选择...");
        }
        else
        {
            File imgFile2 = new File(strPicturePath2);
            if (imgFile2.exists())
            {
                RequestBody picRequestBody2 = RequestBody.create(imgFile2, imgMediaType);
                builder.addPart(MultipartBody.Part.createFormData("picture", imgFile2.getName(), picRequestBody2));
                PlusMyLogUtils.ShowMsg("图片2===" + imgFile2.getName());
            }
            else
            {
                PlusMyLogUtils.ShowMsg("图片2不存在...");
            }
        }

        // With no usable pictures, the body holds only the "data" part.
        MultipartBody requestBody = builder.build();

        Map<String, String> headParams = new HashMap<>();
        // The token goes out unchanged as the Authorization value.
        headParams.put("Authorization", strToken);

        // 提交
        model.addComplaint(headParams, requestBody)
                                    .compose(RxSchedulers.lifecycle(provider))
                                    .compose(RxSchedulers.compose())
                                    .subscribe(new BaseObserver<String>()
                                    {
                                        @Override
                                        public void onSuccess(String data)
                                        {
                                            // Each callback hides the loading state before
                                            // reporting, so it never stays on after a result
                                            // arrives.
                                            getView().hideLoading();

                                            PlusMyLogUtils.ShowMsg("新增投诉成功：" + data);

                                            getView().onSubmitted(data);
                                        }

                                        @Override
                                        public void onError(String errMsg)
                                        {
                                            getView().hideLoading();

                                            PlusMyLogUtils.ShowMsg("新增投诉错误：" + errMsg);

                                            getView().showMessage(errMsg);
                                        }

                                        @Override
                                        public void onFail(int code, String msg)
                                        {
                                            getView().hideLoading();

                                            PlusMyLogUtils.ShowMsg("新增投诉失败：" + msg);

                                            getView().showMessage(msg);
                                        }
                                    });
    }

    @Override
    public void onViewDestroy()
    {
        if (model != null)
            model.release();

        if (gson != null)
            gson = null;
    }
}
