/*
 * Shows a resident's face-registration state and lets them capture, upload or delete a face photo.
 * On start it loads the user and house singletons, wires the views, then asks the presenter for
 * the registration status. Presenter callbacks feed updateView, which shows one panel chosen by a
 * numeric code and relabels the single action button. The button's click handler picks its action
 * from that label, so the label strings double as page state. A capture goes rationale dialog,
 * permission request, onPlusResult, camera, onActivityResult, processPhoto, and then uploadPhoto
 * on the next tap, all sharing photoFile.
 */
package com.welbefen.ajjyplussecurity.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.elevator.model.FaceModel;
import app.elevator.presenter.FaceRegisterPresenter;
import app.mvp.model.FaceApiImpl;
import app.mvp.view2.FaceRegisterView;

import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplussecurity.databinding.ActivityAjjyPlusFaceBinding;
import com.an.base.view.PlusLoadingDialog;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.PlusFaceRegisterItemBean;
import com.an.common.bean.PlusFaceRegisterResultBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.PhotoBitmapUtils;
import com.an.common.utils.PlusCameraPictureUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 人脸注册
 */
@Route("home/AjjyPlusFaceActivity")
public class AjjyPlusFaceActivity extends BaseMvpActivity<FaceModel, FaceRegisterView, FaceRegisterPresenter> implements FaceRegisterView, BaseMvpActivity.PlusPermissionResult {
    public ActivityAjjyPlusFaceBinding binding;
    public String pageTitle = "图片人脸注册";
    public UserInfoBean userInfo = null;//用户信息
    public HouseInfoBean houseInfo = null;//住宅信息
    public final int PERMISSION_REQUEST_CODE = 10001;//请求码
    /**
     * The same code is handed to PlusCameraPictureUtils.initPicture and matched in
     * onActivityResult, so the two must stay equal or captured photos are ignored.
     */
    public static final int CAMERA_REQUEST_CODE = 4222;//相机请求码
    /**
     * Storage plus camera permissions, returned by getPermissions and requested only after the
     * user accepts the rationale dialog.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Created in initViews, dismissed and set to null by hideLoading and onDestroy, and recreated
     * by onLoading whenever it is null.
     */
    public PlusLoadingDialog loadingDialog = null;
    /**
     * Picture reference taken from the status result; updateView loads it with Glide for codes 1,
     * 2, 2302 to 2304, 3 and 4, so it must be assigned before updateView is called.
     */
    public String facePicture = "";//人脸返回图片
    /**
     * Null until permission is granted and initPicture returns a file; processPhoto later
     * overwrites it with the compressed image that uploadPhoto sends.
     */
    public File photoFile = null;//拍照保存的图片文件
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
            }
            return false;
        }
    });

    @Override
    public FaceRegisterView createView() {
        return this;
    }
    @Override
    public FaceModel createModel() {
        return new FaceApiImpl();
    }

    @Override
    public FaceRegisterPresenter createPresenter() {
        return new FaceRegisterPresenter();
    }

    @Override
    public void init() {
        // Both singletons must be loaded before requestRegister, uploadPhoto or submitDelete,
        // which read the community code, room code, phone, token and nickname from them.
        userInfo = UserInfoBean.getInstance(getApplicationContext());
        houseInfo = HouseInfoBean.getInstance(getApplicationContext());
        presenter.releaseModel();
        initData();
        // initViews makes the delete action visible and a null status result hides it again, so
        // the views are set up before the status request is sent.
        initViews();
        requestRegister();
    }
    private void initData() {

    }
    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityAjjyPlusFaceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
    /**
     * The outcome arrives in showRegisterResult, or in showRegisterError with a code that
     * updateView uses directly.
     */
    private void requestRegister(){
        presenter.loadFaceRegisterStatus(AjjyPlusFaceActivity.this,houseInfo.getCommunityCode(),houseInfo.getRoomCode(),userInfo.getPhone(),userInfo.getToken(),userInfo.getNickName());
    }
    @Override
    public void showRegisterResult(PlusFaceRegisterResultBean bean) {
        // A null bean means no registration exists: the capture panel is shown and the delete
        // action is hidden, since there is nothing to delete.
        if (bean!=null) {
            PlusMyLogUtils.ShowMsg("人脸注册查询成功..."+bean.getEnrollState());
            PlusMyLogUtils.ShowMsg("人脸注册查询成功..."+bean.getResults());
            // Only enroll state 1 carries per-device results; every other state goes straight to
            // the failure panel.
            if (bean.getEnrollState()==1){//人脸结果返回
                boolean isCheckUpload = false;//是否有注册成功的结果
                try {
                    // Results is a JSON array of objects with a boolean status. For example,
                    // [{"status":false},{"status":true}] stops at index 1 and shows success. A
                    // parse error, or an element without status, lands in the catch with the flag
                    // still false, so it counts as a failure.
                    JSONArray jsonArray = new JSONArray(bean.getResults());
                    for (int i = 0; i <jsonArray.length(); i++) {
                        if (jsonArray.getJSONObject(i).getBoolean("status")){
                            isCheckUpload = true;
                            break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (isCheckUpload){
                    facePicture = bean.getPicture();
                    updateView("返回首页",1);
                }else {
                    facePicture = bean.getPicture();
                    // For code 2 updateView replaces this label with 重新上传照片, so a tap then only
                    // asks the user to delete the old face first.
                    updateView("重试一次",2);
                }
            }else {
                facePicture = bean.getPicture();
                updateView("重试一次",2);
            }
        }else {
            binding.noRegisterLay.setVisibility(View.VISIBLE);
            updateView("拍照注册",0);
            binding.securityHead.topRightText.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRegisterError(int code,String error) {
        // The presenter's error code doubles as the panel code. 2301 hides the button, 2302 to
        // 2304 show the failure panel, and 3 or 4 show the review messages. Any other code leaves
        // every panel hidden, with the button reading 返回首页, which closes the activity.
        updateView("返回首页",code);
    }

    @Override
    public void showFaceMessage(String msg) {
        PlusMyLogUtils.ToastMsg(AjjyPlusFaceActivity.this,msg);
        PlusMyLogUtils.ShowMsg("注册失败:"+msg);
    }

    @Override
    public void showFaceList(List<PlusFaceRegisterItemBean> beanList) {
        boolean isCheck = false;//是否有注册成功的结果
        PlusMyLogUtils.ShowMsg("人脸注册成功..."+beanList);
        for (int i = 0; i < beanList.size(); i++) {
            if (beanList.get(i).isStatus()){
                isCheck = true;
                break;
            }
        }
        if (isCheck){
            PlusMyLogUtils.ToastMsg(AjjyPlusFaceActivity.this,"人脸注册成功...");
        }else {
            PlusMyLogUtils.ToastMsg(AjjyPlusFaceActivity.this,"人脸注册失败...");
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful camera return is handled. A missing photoFile, a file BitmapFactory
        // cannot decode (decodeFile then returns null) or any exception ends in the same failure
        // toast.
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (photoFile!=null){
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
                    if (bitmap != null) {
                        processPhoto(bitmap,2);
                    } else {
                        PlusMyLogUtils.ToastMsg(AjjyPlusFaceActivity.this,"相机拍照失败...");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    PlusMyLogUtils.ToastMsg(AjjyPlusFaceActivity.this,"相机拍照失败...");
                }
            }else {
                PlusMyLogUtils.ToastMsg(AjjyPlusFaceActivity.this,"相机拍照失败...");
            }
        }
    }

    private void processPhoto(Bitmap bitmap, int size) {
        int outWidth = 480;
        int outHeight = 480;
        PlusMyLogUtils.ShowMsg("图片大小width:" + outWidth);
        PlusMyLogUtils.ShowMsg("图片大小height:" + outHeight);
        // Scales toward a 480 by 480 target before the result is written back over the captured
        // file.
        Bitmap outputBitmap = PhotoBitmapUtils.compressBySampleSize(100, bitmap, Bitmap.CompressFormat.JPEG, outWidth,
                outHeight, 200, Bitmap.Config.ARGB_8888);
        // The compressed image replaces the camera original in photoFile, so uploadPhoto sends the
        // smaller version.
        PhotoBitmapUtils.saveBitmapToFile(outputBitmap, photoFile);
        Glide.with(AjjyPlusFaceActivity.this).load(photoFile).into(binding.registerShowImg);
        // Code 11 shows only the preview panel and labels the button 上传照片, so the next tap
        // uploads.
        updateView("上传照片", 11);
    }

    @Override
    public void onPlusResult(boolean isAllow) {
        PlusMyLogUtils.ShowMsg("相机读写权限：" + isAllow);
        // Called through the listener registered in initViews. The returned file is what
        // onActivityResult later decodes. On denial photoFile keeps its previous value.
        if (isAllow) {
            photoFile = PlusCameraPictureUtils.initPicture(AjjyPlusFaceActivity.this, CAMERA_REQUEST_CODE, "Face");
        } else {
            PlusMyLogUtils.ToastMsg(AjjyPlusFaceActivity.this, "请允许获取相机、读写权限,用户可在应用权限中进行设置...");
        }
    }
    private void initViews() {
        loadingDialog = new PlusLoadingDialog(AjjyPlusFaceActivity.this);
        binding.securityHead.topCenterText.setText("人脸注册");
        binding.securityHead.topLeftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exit();
            }
        });

        binding.securityHead.topRightText.setVisibility(View.VISIBLE);
        binding.securityHead.topRightText.setText("删除");
        binding.securityHead.topRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDelete();
            }
        });

        // Dispatch compares the trimmed label with the exact strings written by updateView and
        // showRegisterResult, so changing one side without the other silently disables the action.
        // A label that matches none of them does nothing.
        binding.noRegisterSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = binding.noRegisterSure.getText().toString().trim();
                if (text.equals("重新上传照片")) {
                    PlusMyLogUtils.ToastMsg(getApplicationContext(), "请先删除旧的人脸信息再重新注册人脸信息...");
                } else if (text.equals("拍照注册")||text.equals("重试一次")) {
                    showPermissionDialog();
                } else if (text.equals("上传照片")) {
                    uploadPhoto();
                } else if (text.equals("返回首页")) {
                    onRefresh();
                }
            }
        });

        // Tapping the preview retakes the photo through the same rationale and permission flow.
        binding.noRegisterShowLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPermissionDialog();
            }
        });
        // Without this registration the permission outcome would never reach onPlusResult and the
        // camera would not open.
        setPermissionsListener(AjjyPlusFaceActivity.this);
    }

    private void showPermissionDialog() {
        showCameraPermissionDialog();
    }

    private void uploadPhoto() {
        PlusMyLogUtils.ShowMsg("上传照片");
        presenter.addFaceImage(AjjyPlusFaceActivity.this, houseInfo.getCommunityCode(), houseInfo.getRoomCode(), userInfo.getPhone(), userInfo.getToken(), photoFile, userInfo.getNickName());
    }

    /**
     * Every panel is hidden first, so at most one is visible afterwards. The label is set before
     * the branches because some of them override it.
     */
    private void updateView(String text, int code) {
        binding.noRegisterSure.setText(text);
        binding.noRegisterLay.setVisibility(View.GONE);
        binding.noRegisterShowLay.setVisibility(View.GONE);
        binding.successLay.setVisibility(View.GONE);
        binding.noServerLay.setVisibility(View.GONE);
        binding.noQualifiedAboutLay.setVisibility(View.GONE);
        if (code == 0) {
            binding.noRegisterLay.setVisibility(View.VISIBLE);
        } else if (code == 1) {
            PlusMyLogUtils.ShowMsg("注册成功:" + code);
            binding.successLay.setVisibility(View.VISIBLE);
            Glide.with(AjjyPlusFaceActivity.this).load(facePicture).into(binding.successImg);
            // The success panel shows the house singleton's community name and room code next to
            // the registered picture.
            binding.successAboutCommunityName.setText(houseInfo.getCommunityName());
            binding.successAboutCommunityHouse.setText(houseInfo.getRoomCode());
        } else if (code == 2 || code == 2301 || code == 2302 || code == 2303 || code == 2304) {//人脸注册失败
            binding.noServerLay.setVisibility(View.VISIBLE);
            if (code == 2301) {//未找到小区服务器
                binding.noServerDescription.setText("未找到该小区服务器！");
                binding.noServerDetail.setText("若未接通该小区人脸注册服务，建议联系物业咨询");
                binding.noServerImg.setBackgroundResource(R.drawable.plus_face_no_server);
                // Nothing in this class makes the button visible again, so this page stays without
                // an action until it is reopened.
                binding.noRegisterSure.setVisibility(View.GONE);
            } else {
                binding.noServerDescription.setText("人脸注册失败，请重新注册上传！");
                binding.noServerDetail.setText("");
                Glide.with(AjjyPlusFaceActivity.this).load(facePicture).into(binding.noServerImg);
                binding.noQualifiedAboutLay.setVisibility(View.VISIBLE);
                binding.noRegisterSure.setText("重新上传照片");
            }
        } else if (code == 3) {
            binding.noServerLay.setVisibility(View.VISIBLE);
            binding.noServerDescription.setText("您的人脸照片还在审核中…");
            binding.noServerDetail.setText("物业审核中，若有疑问请联系物业管理人员");
            Glide.with(AjjyPlusFaceActivity.this).load(facePicture).into(binding.noServerImg);
        } else if (code == 4) {
            binding.noServerLay.setVisibility(View.VISIBLE);
            binding.noServerDescription.setText("您的人脸照片已经通过审核…");
            binding.noServerDetail.setText("审核通过，若有疑问请联系物业管理人员");
            Glide.with(AjjyPlusFaceActivity.this).load(facePicture).into(binding.noServerImg);
        } else if (code == 11) {
            // The captured image was already loaded into the preview by processPhoto, so this
            // branch only reveals its panel.
            binding.noRegisterShowLay.setVisibility(View.VISIBLE);
        }
    }

    public void exit() {
        finish();
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps a showing loading dialog from outliving its activity window.
        super.onDestroy();
        if(loadingDialog!=null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onRefresh() {
        finish();
    }

    @Override
    public void onFinish() {

    }

    /**
     * Setting the field to null makes the next onLoading build a fresh dialog instead of reusing
     * the dismissed one.
     */
    @Override
    public void hideLoading() {
        if(loadingDialog!=null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void showDeleteError(int code,String error) {
        PlusMyLogUtils.ShowMsg("人脸信息删除失败..." + error);
        // The presenter's error text is shown as is; the page stays open so the user can retry.
        PlusMyLogUtils.ToastMsg(AjjyPlusFaceActivity.this, error);
    }

    @Override
    public void showDeleteMessage(String msg) {
        PlusMyLogUtils.ShowMsg("人脸信息删除成功..." + msg);
        PlusMyLogUtils.ToastMsg(AjjyPlusFaceActivity.this, msg);
        // Finishing after a successful delete means the next visit queries the now empty status
        // and shows the capture panel.
        finish();
    }

    @Override
    public void onLoading() {
        if(loadingDialog!=null){
            loadingDialog.show();
        }else {
            loadingDialog = new PlusLoadingDialog(AjjyPlusFaceActivity.this);
            loadingDialog.show();
        }
    }

    public void confirmDelete() {
        PlusMyLogUtils.ShowMsg("删除注册信息...");
        showDeleteDialog();
    }

    /**
     * 删除人脸确认弹窗
     */
    private void showDeleteDialog() {
        // A centred confirmation dialog. Only its confirm button sends the delete, and cancel only
        // closes it.
        final Dialog dialog = new Dialog(this, R.style.BottomDialogTheme);
        View dialogView = View.inflate(this, R.layout.dialog_ajjy_plus_security, null);
        dialog.setContentView(dialogView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView tv_title = dialog.findViewById(R.id.dialog_plus_top_title);
        TextView tv_message = dialog.findViewById(R.id.dialog_plus_top_msg);
        TextView tv_submit = dialog.findViewById(R.id.dialog_plus_top_sure_btn);
        TextView tv_cancel = dialog.findViewById(R.id.dialog_plus_top_cancel_btn);
        tv_title.setText("删除人脸");
        tv_message.setText("您确定删除已注册的人脸信息?");
        tv_submit.setText("删除");
        tv_cancel.setText("取消");
        tv_submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The request is sent before the dialog closes. On success, showDeleteMessage
                // finishes the activity.
                submitDelete(true);
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Showing a dialog while the activity is finishing can fail because its window is going
        // away, so the dialog is skipped in that case.
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }


    private void submitDelete(boolean isDelete) {
        // isDelete is passed straight to the presenter; the only caller in this class passes true.
        presenter.deleteFaceImage(AjjyPlusFaceActivity.this, houseInfo.getCommunityCode(), houseInfo.getRoomCode(), userInfo.getPhone(), userInfo.getToken(), userInfo.getNickName(), isDelete);
    }

    private void showCameraPermissionDialog() {
        // A bottom-anchored rationale dialog that explains why the permissions are needed before
        // the system prompt appears.
        final Dialog dialog = new Dialog(this, R.style.BottomDialogThemeBottom);
        View dialogView = View.inflate(this, R.layout.dialog_plus_car_lock_show, null);
        dialog.setContentView(dialogView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView tv_title = dialog.findViewById(R.id.plus_car_lock_title);
        TextView tv_message = dialog.findViewById(R.id.plus_car_lock_message);
        TextView tv_cancel = dialog.findViewById(R.id.plus_car_lock_cancel);
        TextView tv_sure = dialog.findViewById(R.id.plus_car_lock_sure);
        tv_title.setText("申请相机、读写权限");
        tv_message.setText("使用人脸注册功能，需要使用相机、读取权限，用于拍照、读取人脸图片信息实现门禁的人脸开门功能，是否允许获取该权限？");
        tv_cancel.setText("取消");
        tv_sure.setText("允许");
        PlusMyLogUtils.ShowMsg("弹窗提示:"+"申请相机、读写权限");
        tv_sure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                PlusMyLogUtils.ShowMsg("拍照注册");

                // The base class performs the actual request, and its result comes back to
                // onPlusResult. Cancelling instead leaves the page unchanged.
                requestPermissionType(getPermissions());
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static String[] getPermissions() {
        // Returns the shared static array itself, not a copy, so a caller that changes an element
        // changes PERMISSIONS for every later request.
        return PERMISSIONS;
    }
}
