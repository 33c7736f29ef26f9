/*
 * Shows the signed-in user's avatar, name, phone, house and app version, routes to related
 * screens, logs out, and lets the user replace the avatar from the camera or the gallery. Every
 * image source ends in uploadBitmap, which shrinks the bitmap, saves a copy under external
 * Pictures, shows it and asks LogoutPresenter to upload it with the stored phone and token. The
 * imagePath field is shared: startCamera sets it before launching the camera so onActivityResult
 * can decode the photo, and uploadBitmap then points it at the saved copy. Profile text is read
 * from the UserInfoBean and HouseInfoBean singletons in init, and again in onResume when a
 * PlusUpdateUtils flag is set.
 */
package com.welbefen.ajjyplususer.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.FileProvider;

import app.remote.impl.LogoutModelImpl;
import app.remote.api.LogoutModel;
import app.account.presenter.LogoutPresenter;
import app.view.contract.CodeView;

import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplususer.databinding.ActivityAjjyPlusSettingBinding;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.AppBaseUtils;
import com.an.common.utils.PhotoBitmapUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.an.common.utils.PlusUpdateUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import com.bumptech.glide.Glide;

import java.io.File;

//设置界面
@Route(value = {"user/AjjyPlusSettingActivity"})
public class AjjyPlusSettingActivity extends BaseMvpActivity<LogoutModel, CodeView, LogoutPresenter> implements CodeView {

    public ActivityAjjyPlusSettingBinding binding;
    public UserInfoBean userInfo = null;
    public HouseInfoBean houseInfo = null;
    // Holds the camera target until the result arrives, then the saved upload copy.
    public String imagePath = "";
    // Request codes tell camera and gallery results apart in onActivityResult.
    public static final int REQUEST_CODE_CAMERA = 1111;
    public static final int REQUEST_CODE_GALLERY = 2222;

    @Override
    public LogoutModel createModel() {
        return new LogoutModelImpl();
    }

    @Override
    public CodeView createView() {
        return this;
    }

    @Override
    public LogoutPresenter createPresenter() {
        return new LogoutPresenter();
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityAjjyPlusSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {
        presenter.release();
        setupPresenter();
        setupViews();
        refreshUserInfo();
    }

    private void setupPresenter() {}

    // Halves the value with integer division until it is at most 400. Example: 1500 gives 750,
    // then 375; 800 stays 800 → 400 is not reached by halving, it stays as given only if already
    // 400 or less, so 800 becomes 400; 0 stays 0.
    private int fitHeight(int height) {
        return height > 400 ? fitHeight(height / 2) : height;
    }

    // Applies the same halving to width; each side is reduced on its own, so the aspect ratio can
    // change, e.g. 1000x300 becomes 250x300.
    private int fitWidth(int width) {
        return width > 400 ? fitWidth(width / 2) : width;
    }

    // Builds a timestamped file name under external Pictures, stores it in imagePath and asks a
    // camera app to write the photo there.
    private void startCamera() {
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures");
        if (!dir.exists()) dir.mkdirs();
        imagePath = dir.getAbsolutePath() + "/IMG_" + System.currentTimeMillis() + ".jpg";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app can take the picture, resolveActivity returns null, so nothing is launched
        // and only a log line is written.
        if (intent.resolveActivity(getPackageManager()) != null) {
            Uri uri = Uri.fromFile(new File(imagePath));
            intent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    Build.VERSION.SDK_INT >= 24
                            ? FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(imagePath))
                            : uri
            );
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } else {
            PlusMyLogUtils.ShowMsg( "拍照返回null");
        }
    }

    // A missing or empty community name shows the no-house placeholder instead of community plus
    // room.
    private void refreshUserInfo() {
        userInfo = UserInfoBean.getInstance(getApplicationContext());
        PlusMyLogUtils.ShowMsg("图片:" + userInfo.getHeadImagePath());
        Glide.with(getApplicationContext()).load(userInfo.getHeadImagePath()).into(binding.userImg);
        binding.userName.setText("名字:" + userInfo.getNickName());
        binding.userPhone.setText("账号:" + userInfo.getPhone());

        houseInfo = HouseInfoBean.getInstance(getApplicationContext());
        String communityName = houseInfo.getCommunityName();
        if (communityName == null || "".equals(communityName)) {
            binding.houseMsg.setText("暂无住宅信息");
        } else {
            binding.houseMsg.setText(communityName + houseInfo.getRoomCode() + "号房");
        }
    }

    private void setupViews() {
        binding.userHead.headTopCenterText.setText("设置");
        String version = AppBaseUtils.getAppVersionName(this);
        binding.setVersion.setText("版本:" + version);
        binding.userHead.headTopLeftImgLay.setOnClickListener(v -> onBackClicked());
        binding.houseRel.setOnClickListener(v -> openHouseSelect());
        binding.exitLogin.setOnClickListener(v -> logout());
        binding.userRel.setOnClickListener(v -> openPersonalInfo());
        binding.userImg.setOnClickListener(v -> editAvatar());
        binding.userHead.headTopRightImg.setBackgroundResource(R.drawable.plus_setting);
        binding.userHead.headTopRightImg.setVisibility(View.VISIBLE);
        binding.userHead.headTopRightImg.setOnClickListener(v -> openPushSettings());
    }

    // Shows a bottom sheet in which the camera and gallery choices dismiss the dialog after
    // starting their action. The finishing check avoids showing the dialog on a closing activity.
    private void showImageSourceDialog() {
        final Dialog dialog = new Dialog(this, R.style.BottomDialogTheme);
        dialog.setContentView(View.inflate(this, R.layout.dialog_ajjy_plus_personal_img, null));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.findViewById(R.id.dialog_user_img_camera).setOnClickListener(v -> {
            startCamera();
            dialog.dismiss();
        });
        dialog.findViewById(R.id.dialog_user_img_picture).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_CODE_GALLERY);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.dialog_user_img_cancel).setOnClickListener(v -> dialog.dismiss());
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    // Common end of both gallery paths: a null path or an undecodable file gives a failure toast,
    // and otherwise the bitmap goes to uploadBitmap.
    private void processImagePath(String imagePath) {
        if (imagePath != null) {
            PlusMyLogUtils.ShowMsg( "图片路径:" + imagePath);
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            PlusMyLogUtils.ShowMsg( "图片角度:" + PhotoBitmapUtils.readPictureDegree(imagePath));
            if (bitmap != null) {
                uploadBitmap(bitmap, 3);
            } else {
                PlusMyLogUtils.ToastMsg(getApplicationContext(), "获取图片失败");
            }
        } else {
            PlusMyLogUtils.ToastMsg(getApplicationContext(), "获取图片失败");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera result is read back from the path chosen in startCamera, because the photo
        // was written to that file.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            PlusMyLogUtils.ShowMsg("拍照返回结果：" + imagePath);
            onLoading();
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            uploadBitmap(bitmap, 2);
        } else if (requestCode == REQUEST_CODE_GALLERY && resultCode == RESULT_OK) {
            PlusMyLogUtils.ShowMsg( "选择返回结果：" + requestCode);
            // From API 19 the picker can return document URIs, which need the provider-specific
            // resolving in handleDocumentImage.
            if (Build.VERSION.SDK_INT >= 19) {
                handleDocumentImage(data);
            } else {
                handleLegacyImage(data);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PlusMyLogUtils.ShowMsg( "设置界面:onResume");
        // Either update flag triggers a reload of the profile text, and only plusUpdatePerson is
        // reset here.
        if (PlusUpdateUtils.plusUpdatePerson || PlusUpdateUtils.plusUpdateHouse) {
            PlusMyLogUtils.ShowMsg("有数据需要更新...");
            refreshUserInfo();
            PlusUpdateUtils.plusUpdatePerson = false;
        }
    }

    @Override
    public void onError(String message) {
        PlusMyLogUtils.ToastMsg(getApplicationContext(), "失败:" + message);
    }

    // On the presenter's logout success, shows a toast and ends the session.
    @Override
    public void onSuccess(String message) {
        PlusMyLogUtils.ToastMsg(getApplicationContext(), "退出登录成功...");
        AppBaseUtils.loginOutAction("账号已退出登录,请重新登录...");
    }

    // Shows the avatar success toast whatever the message text is.
    @Override
    public void showMessage(String message) {
        PlusMyLogUtils.ToastMsg(getApplicationContext(), "头像上传成功成功...");
    }

    public void goBack() {
        finish();
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onLoading() {
    }

    public void onBackClicked() {
        finish();
    }

    public void openHouseSelect() {
        PlusMyLogUtils.ShowMsg( "云对讲住宅选择");
        Router.build("user/AjjyPlusSelectHouseActivity").go(getApplicationContext());
    }

    // Ends the session through loginOutAction directly, without a presenter request.
    public void logout() {
        PlusMyLogUtils.ShowMsg( "退出登录");
        AppBaseUtils.loginOutAction("账号已退出登录,请重新登录...");
    }

    public void openPersonalInfo() {
        PlusMyLogUtils.ShowMsg( "个人信息界面");
        Router.build("user/AjjyPlusPersonalActivity").go(getApplicationContext());
    }

    public void openPushSettings() {
        PlusMyLogUtils.ShowMsg( "个性化推送服务设置");
        Router.build("user/AjjyPlusPushSetActivity").go(getApplicationContext());
    }

    public void editAvatar() {
        PlusMyLogUtils.ShowMsg( "修改个人头像");
        showImageSourceDialog();
    }


    /**
     * 4.4以上调相册图片
     */
    @TargetApi(19)
    private void handleDocumentImage(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        // Document URIs are resolved by provider. For media documents the part after the colon
        // selects the row, e.g. "image:42" gives the selection _id=42 on the external images
        // table. For downloads the whole id is parsed as a number and appended to the public
        // downloads URI.
        if (DocumentsContract.isDocumentUri(this, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String selection = MediaStore.Images.Media._ID + "=" + docId.split(":")[1];
                imagePath = queryImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A non-numeric downloads id leaves imagePath null, which processImagePath reports
                // as a failure.
                try {
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"),
                            Long.valueOf(docId)
                    );
                    imagePath = queryImagePath(contentUri, null);
                } catch (NumberFormatException ignored) {
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // For non-document URIs, content URIs are queried for their _data column and file URIs
            // give their path directly.
            imagePath = getDataColumn(getApplicationContext(), uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            imagePath = uri.getPath();
        }
        processImagePath(imagePath);
    }

    /**
     * 4.4以下调相册图片
     */
    private void handleLegacyImage(Intent data) {
        String imagePath;
        imagePath = getDataColumn(getApplicationContext(), data.getData(), null, null);
        processImagePath(imagePath);
    }


    // Compresses to the halved dimensions, saves the result to a new timestamped file (replacing
    // the imagePath field), shows it in the avatar view and uploads that file. The displayed
    // avatar changes before the upload result is known.
    private void uploadBitmap(Bitmap bitmap, int level) {
        int width = fitWidth(bitmap.getWidth());
        int height = fitHeight(bitmap.getHeight());
        PlusMyLogUtils.ShowMsg( "图片大小width:" + width);
        PlusMyLogUtils.ShowMsg( "图片大小height:" + height);

        bitmap = PhotoBitmapUtils.compressbySample(100, bitmap, Bitmap.CompressFormat.JPEG,
                width,
                height
        );

        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        imagePath = dir.getAbsolutePath() + "/IMG_" + System.currentTimeMillis() + ".jpg";
        PhotoBitmapUtils.saveBitmapFile(bitmap, imagePath);  //处理图片后再保存
        PlusMyLogUtils.ShowMsg( "加载图片:");
        Glide.with(getApplicationContext()).load(bitmap).into(binding.userImg);
        UserInfoBean userInfo = UserInfoBean.getInstance(getApplicationContext());
        presenter.uploadFacePicture(this, userInfo.getPhone(), userInfo.getToken(), new File(imagePath));
    }

    // Returns the DATA column of the first matching row, or null when the query gives no cursor or
    // no rows; any cursor is closed.
    private String queryImagePath(Uri imageUri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(imageUri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(
                        cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                );
            }
            cursor.close();
        }
        return path;
    }

    // Projects only the _data column and returns null when there is no row or the query throws;
    // the finally block closes any cursor that was opened.
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } catch (Exception e) {
            // a failed query yields no path
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }

}
