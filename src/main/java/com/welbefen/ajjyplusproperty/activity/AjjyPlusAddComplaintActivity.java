/*
 * Lets a user write a complaint, attach up to two compressed photos taken with the camera or
 * chosen from a document picker, and send the text, the stored house and user details and both
 * image paths through the presenter. Tapping a grid cell records its index in selectedPosition and
 * opens an explanation dialog, then a source dialog. The source dialog stores the choice in
 * photoSource and requests permissions, and onPlusResult reads that field to launch the camera or
 * the picker. The result comes back through onActivityResult and becomes a file path, which is
 * decoded, compressed and saved. The saved path goes into firstImagePath or secondImagePath, and
 * the compressed bitmap goes into imageList, after which a refreshWhat message is posted to redraw
 * the grid.
 */
package com.welbefen.ajjyplusproperty.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.plus.data.ComplaintApiImpl;
import app.contract.model.ComplaintModel;
import app.car.presenter.ComplaintPresenter;
import app.mvp.view.ErrorMessageView;

import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplusproperty.adapter.PlusImageShowAdapter;
import com.welbefen.ajjyplusproperty.adapter.PlusSelectImageAdapter;
import com.welbefen.ajjyplusproperty.databinding.ActivityAjjyPlusAddComplaintBinding;
import com.an.base.view.LoadingDialog;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.PlusImageSelectBean;
import com.an.common.bean.PlusPropertyItemBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.HandleUtils;
import com.an.common.utils.PhotoBitmapUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Registered under a router path rather than opened by class name. It acts as the presenter's
 * view, as the listener for grid taps and deletes, and as the receiver of permission results.
 */
@Route("home/AjjyPlusAddComplaintActivity")
public class AjjyPlusAddComplaintActivity extends BaseMvpActivity<ComplaintModel, ErrorMessageView, ComplaintPresenter>
        implements ErrorMessageView, PlusSelectImageAdapter.ImageSelectListener, BaseMvpActivity.PlusPermissionResult {
    /**
     * Assigned in initContentView; every view access in init and the dialogs depends on it being
     * set first.
     */
    public ActivityAjjyPlusAddComplaintBinding binding;
    /**
     * Requested for the camera choice; the grant or denial arrives in onPlusResult.
     */
    public static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Holds one of the two marker literals set by the source dialog; onPlusResult compares against
     * the same literals, so the strings in both places must stay identical.
     */
    public String photoSource = "拍照";
    /**
     * Request codes that onActivityResult uses to tell a camera result from a picker result.
     */
    public static final int REQUEST_CAMERA = 1111;
    public static final int REQUEST_PICK_IMAGE = 2222;
    public PlusSelectImageAdapter imageAdapter = null;
    /**
     * The list handed to the adapter; code here edits it in place and then posts refreshWhat so
     * the adapter is told to redraw.
     */
    public List<PlusImageSelectBean> imageList = null;   //临时图片列表
    /**
     * Message code the handler reacts to; other codes are ignored.
     */
    public final int refreshWhat = 10001;
    public UserInfoBean userInfo = null;
    public HouseInfoBean houseInfo = null;
    /**
     * Set by createImageFile before the camera starts so onActivityResult can find the written
     * file; onImagePicked also overwrites it with the picked path.
     */
    public String photoPath = "";
    /**
     * Paths of the saved compressed copies; an empty string means no image for that slot, and both
     * are passed to the presenter as they are.
     */
    public String firstImagePath = "";                    //第一张图片地址
    public String secondImagePath = "";                   //第二张图片地址
    /**
     * Grid index of the last tapped cell, kept across the permission and activity round trip and
     * read in compressAndSetImage.
     */
    public int selectedPosition = 0;
    public LoadingDialog loadingDialog = null;
    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Halves the value with integer division until it is at most 400, e.g. 900 gives 450 then 225,
     * and 401 gives 200; values of 400 or less return unchanged.
     */
    private int shrinkWidth(int data) {
        if (data > 400) {
            data = shrinkWidth(data / 2);
        }
        return data;
    }

    /**
     * Same halving rule as shrinkWidth, applied to a height.
     */
    private int shrinkHeight(int data) {
        if (data > 400) {
            data = shrinkHeight(data / 2);
        }
        return data;
    }

    public static String[] getCameraPermissions() {
        return CAMERA_PERMISSIONS;
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }


    /**
     * Creates an empty uniquely named jpg in the app's external pictures folder; createTempFile
     * adds a random suffix after the timestamp prefix, so two calls in the same second still
     * differ. As a side effect it records the path in photoPath for the camera result.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        photoPath = image.getAbsolutePath();
        PlusMyLogUtils.ShowMsg("图片绝对路径：" + photoPath);
        return image;
    }

    /**
     * Launches the camera only when some activity can handle the capture intent. If the file
     * cannot be created, the IOException is swallowed and nothing is launched, with no message to
     * the user.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (intent.resolveActivity(getPackageManager()) != null) {
            File file = null;
            try {
                file = createImageFile();
            } catch (IOException ignored) {
                // Error occurred while creating the File
            }
            Uri photoURI = null;
            if (file != null) {
                // From API 24 a file URI passed to another app throws FileUriExposedException, so
                // a FileProvider content URI is used; its authority must match a provider declared
                // for this package.
                if (Build.VERSION.SDK_INT >= 24) {
                    photoURI = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
                } else {
                    photoURI = Uri.fromFile(new File(photoPath));
                }
                if (photoURI != null) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    // The camera writes into EXTRA_OUTPUT, and the result returns to
                    // onActivityResult under REQUEST_CAMERA.
                    startActivityForResult(intent, REQUEST_CAMERA);
                }
            }
        } else {
            PlusMyLogUtils.ShowMsg("拍照返回null");
        }
    }

    /**
     * Loads the user and house singletons that submitComplaint reads later, and seeds the grid
     * with a single add-image placeholder in a two-column layout.
     */
    private void initImageList() {
        userInfo = UserInfoBean.getInstance(getApplicationContext());
        houseInfo = HouseInfoBean.getInstance(getApplicationContext());
        imageList = new ArrayList<>();
        PlusImageSelectBean item = createAddImageItem();
        imageList.add(item);
        imageAdapter = new PlusSelectImageAdapter(getApplicationContext(), imageList);
        imageAdapter.setImageSelectListener(this);
        binding.complaintList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        binding.complaintList.setAdapter(imageAdapter);
    }

    /**
     * Decodes a fresh placeholder bitmap from the drawable's raw stream on each call; hasData
     * false is what marks the cell as the add button rather than a chosen image.
     */
    private PlusImageSelectBean createAddImageItem() {
        InputStream ins = getResources().openRawResource(R.drawable.plus_img_add_img);
        Bitmap defaultBitmap = BitmapFactory.decodeStream(ins);
        try {
            ins.close();
        } catch (IOException ignored) {
        }
        PlusImageSelectBean item = new PlusImageSelectBean();
        item.setBitmap(defaultBitmap);
        item.setHasData(false);
        return item;
    }

    /**
     * Registering this activity as the permissions listener is what routes requestPermissionType
     * results to onPlusResult.
     */
    private void initViews() {
        binding.propertyHead.centerText.setText("新增投诉");
        binding.propertyHead.leftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
        binding.sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitComplaint();
            }
        });
        setPermissionsListener(this);
    }

    /**
     * Bottom sheet offering camera, album or cancel. Each choice sets photoSource before
     * requesting permissions, because onPlusResult has no other way to know which source was
     * picked.
     */
    private void showImageSourceDialog() {
        final Dialog dialog = new Dialog(this, R.style.BottomDialogTheme);
        View view = View.inflate(this, R.layout.plus_dialog_ajjy_plus_take_img, null);
        dialog.setContentView(view);
        Window w = dialog.getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.setWindowAnimations(R.style.main_menu_animStyle);
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View dialog_user_img_camera = dialog.findViewById(R.id.dialog_user_img_camera);
        dialog_user_img_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoSource = "拍照";
                requestPermissionType(getCameraPermissions());
                dialog.dismiss();
            }
        });
        View dialog_user_img_picture = dialog.findViewById(R.id.dialog_user_img_picture);
        dialog_user_img_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("IntentReset")
            public void onClick(View view) {
                photoSource = "相册";

                requestPermissionType(getStoragePermissions());
                dialog.dismiss();
            }
        });
        View dialog_user_img_cancel = dialog.findViewById(R.id.dialog_user_img_cancel);
        dialog_user_img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Showing a dialog on a finishing activity throws BadTokenException, hence the guard.
        if (!isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }

        }
    }

    /**
     * Shows the saved images full-screen in a pager. The array always has two slots, with an empty
     * string for an unset path, so size is 2 and the header reads 1/2.
     */
    private void showBigImageDialog() {
        String[] imgList = new String[2];
        final PlusPropertyItemBean itemBean = new PlusPropertyItemBean();
        imgList[0] = "";
        imgList[1] = "";
        if (!firstImagePath.equals("")) {
            imgList[0] = firstImagePath;
        }
        if (!secondImagePath.equals("")) {
            imgList[1] = secondImagePath;
        }
        itemBean.setComplainUrl(imgList);
        int size = itemBean.getComplainUrl().length;
        if (size > 0) {
            final Dialog dialog = new Dialog(this, R.style.BottomDialogTheme);
            View view = View.inflate(this, R.layout.dialog_ajjy_plus_property_big_img, null);
            dialog.setContentView(view);
            Window w = dialog.getWindow();
            w.setGravity(Gravity.CENTER);
            w.setWindowAnimations(R.style.main_menu_animStyle);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            TextView dialog_head_top_center_text = dialog.findViewById(R.id.dialog_head_top_center_text);
            dialog_head_top_center_text.setText(" " + 1 + "/" + size);
            ViewPager dialog_plus_property_img_show_page = dialog.findViewById(R.id.dialog_plus_property_img_show_page);
            PlusImageShowAdapter propertyAdapter = new PlusImageShowAdapter(getApplicationContext(), itemBean.getComplainUrl());
            dialog_plus_property_img_show_page.setAdapter(propertyAdapter);
            propertyAdapter.notifyDataSetChanged();
            //给viewPager设置监听器，注意直接实现了接口
            dialog_plus_property_img_show_page.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                //在页面选中时调用
                @Override
                public void onPageSelected(int position) {
                }

                //在pageview滚动状态发生改变时调用
                @Override
                public void onPageScrollStateChanged(int arg0) {
                }
            });
            View dialog_head_top_left_img = dialog.findViewById(R.id.dialog_head_top_left_img);
            dialog_head_top_left_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            if (!isFinishing()) {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        }
    }

    /**
     * Explains why permissions are needed before any system prompt; pressing allow only opens the
     * source dialog, and cancel just closes it.
     */
    private void showPermissionDialog() {
        final Dialog dialog = new Dialog(this, R.style.BottomDialogThemeBottom);
        View view = View.inflate(this, R.layout.dialog_plus_car_query_show, null);
        dialog.setContentView(view);
        Window w = dialog.getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.setWindowAnimations(R.style.main_menu_animStyle);
        w.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView plus_car_lock_title = dialog.findViewById(R.id.plus_car_lock_title);
        TextView plus_car_lock_message = dialog.findViewById(R.id.plus_car_lock_message);
        TextView plus_car_lock_cancel = dialog.findViewById(R.id.plus_car_lock_cancel);
        TextView plus_car_lock_sure = dialog.findViewById(R.id.plus_car_lock_sure);
        plus_car_lock_title.setText("申请相机、相册、读写权限");
        plus_car_lock_message.setText("使用新增投诉功能，需要获取相机、相册、读写等权限，上传图片反映相关的情况，是否允许获取该权限？");
        plus_car_lock_cancel.setText("取消");
        plus_car_lock_sure.setText("允许");
        PlusMyLogUtils.ShowMsg("弹窗提示:" + "申请相机、相册、读写权限");
        plus_car_lock_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                showImageSourceDialog();
            }
        });
        plus_car_lock_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        if (!isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }

        }
    }

    /**
     * A null path means the URI could not be resolved, so the user is told; otherwise the
     * full-size file is decoded and handed on for compression into the selected cell.
     */
    private void onImagePicked(String imagePath) {
        if (imagePath != null) {
            PlusMyLogUtils.ShowMsg("图片路径:" + imagePath);
            photoPath = imagePath;
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            compressAndSetImage(bitmap, 3);
        } else {
            PlusMyLogUtils.ToastMsg(getApplicationContext(), "获取图片失败");
        }
    }


    /**
     * With one item left, the cell is replaced by a new placeholder instead of removed so the grid
     * never empties; otherwise the slot's path is cleared and the item removed. For example
     * [image, add] deleting 0 clears firstImagePath and leaves [add].
     */
    @Override
    public void onDeleteClick(View view, int position) {
        PlusMyLogUtils.ShowMsg("删除图片位置:" + position);
        if (imageList.size() == 1) {
            firstImagePath = "";
            imageList.set(position, createAddImageItem());
        } else {
            int imgPosition = position;
            if (imgPosition == 0) {
                firstImagePath = "";
            } else if (imgPosition == 1) {
                secondImagePath = "";
            }
            imageList.remove(position);
        }
        HandleUtils.sendHandle(handler, refreshWhat, "");
    }

    /**
     * The position is stored because the image arrives later, after the dialogs, permissions and
     * another activity.
     */
    @Override
    public void onImageClick(View view, int position) {
        selectedPosition = position;
        showPermissionDialog();
    }

    @Override
    public void hideLoading() {
        PlusMyLogUtils.ShowMsg("取消加载...");
    }

    public void onBackClick() {
        finish();
    }

    /**
     * Relies on binding from initContentView; initViews and initImageList both touch it.
     */
    @Override
    public void init() {
        presenter.release();
        loadingDialog = new LoadingDialog(this).setMessage("努力加载中...");
        initData();
        initViews();
        initImageList();
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityAjjyPlusAddComplaintBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * Rejects a trimmed description shorter than 10 chars (String length, so UTF-16 units); empty
     * image paths are sent unchanged.
     */
    public void submitComplaint() {
        PlusMyLogUtils.ShowMsg("图片1===" + firstImagePath);
        PlusMyLogUtils.ShowMsg("图片2===" + secondImagePath);
        String msg = binding.complaintMsg.getText().toString().trim();
        if (msg.length() < 10) {
            PlusMyLogUtils.ToastMsg(getApplicationContext(), "内容描述不能少于10个字...");
            return;
        }
        presenter.submitComplaint(this, houseInfo.getCommunityCode(), houseInfo.getRoomCode(), userInfo.getPhone(), msg, userInfo.getToken(), firstImagePath, secondImagePath);
    }

    /**
     * Dispatches by request code; any result other than RESULT_OK is dropped silently.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA) {
            // The camera wrote to the EXTRA_OUTPUT file, so the image is read from photoPath rather
            // than from data.
            if (resultCode == RESULT_OK) {
                PlusMyLogUtils.ShowMsg("拍照返回结果：" + photoPath);
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
                    compressAndSetImage(bitmap, 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == REQUEST_PICK_IMAGE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    PlusMyLogUtils.ShowMsg("选择返回结果：" + requestCode);
                    // From API 19 the picker returns document URIs that need the
                    // authority-specific lookup; older results are queried directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        handlePickedImageKitKat(data);
                    } else {
                        handlePickedImageLegacy(data);
                    }
                } else {
                    PlusMyLogUtils.ToastMsg(getApplicationContext(), "图片损坏,请重新选择...");
                }
            }
        }
    }

    /**
     * Drops queued refresh messages so none reaches the adapter after the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 加载
     */
    @Override
    public void onLoading() {
        PlusMyLogUtils.ShowMsg("加载...");

    }

    /**
     * Acts on the source stored in photoSource: the camera path goes through openCamera, and the
     * album path starts GET_CONTENT below API 19 or OPEN_DOCUMENT otherwise. A denial only shows a
     * toast naming the missing permissions.
     */
    @Override
    public void onPlusResult(boolean isAllow) {
        PlusMyLogUtils.ShowMsg("相机读写权限：" + isAllow);
        if (isAllow) {
            if (photoSource.equals("拍照")) {
                openCamera();
            } else if (photoSource.equals("相册")) {
                if (Build.VERSION.SDK_INT < 19) {
                    Intent intent = new Intent(
                            Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    startActivityForResult(intent, REQUEST_PICK_IMAGE);
                } else {
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/*");
                    startActivityForResult(intent, REQUEST_PICK_IMAGE);
                }
            }
        } else {
            if (photoSource.equals("拍照")) {
                PlusMyLogUtils.ToastMsg(this, "请允许获取相机、读写权限,用户可在应用权限中进行设置...");
            } else if (photoSource.equals("相册")) {
                PlusMyLogUtils.ToastMsg(this, "请允许获取相册的读写权限,用户可在应用权限中进行设置...");
            }
        }
    }

    /**
     * A successful submit shows a toast and closes the screen.
     */
    @Override
    public void onSubmitted(String result) {
        PlusMyLogUtils.ShowMsg("新增投诉成功:" + result);
        PlusMyLogUtils.ToastMsg(getApplicationContext(), "新增投诉成功...");
        finish();
    }

    @Override
    public ErrorMessageView createView() {
        return this;
    }

    @Override
    public ComplaintModel createModel() {
        return new ComplaintApiImpl();
    }

    @Override
    public ComplaintPresenter createPresenter() {
        return new ComplaintPresenter();
    }

    @Override
    public void showLoading() {
        finish();
    }

    public void hideLoading30() {

    }

    @Override
    public void showMessage(String msg) {
        PlusMyLogUtils.ShowMsg("新增投诉失败:" + msg);
        PlusMyLogUtils.ToastMsg(getApplicationContext(), msg);
    }

    /**
     * Created during field initialisation, so it binds to the looper of the thread that builds the
     * activity; it only redraws the grid for refreshWhat.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == refreshWhat) {
                imageAdapter.notifyDataSetChanged();
            }
            return false;
        }
    });

    /**
     * Resolves a picked URI to a file path. For media documents, a document id such as prefix:42
     * splits to 42 and queries images with _id=42. For downloads, the numeric id is appended to
     * the public downloads URI. A plain content URI reads its _data column, and a file URI gives
     * its path directly. Any other authority leaves the path null, which onImagePicked reports.
     */
    @TargetApi(19)
    private void handlePickedImageKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getPathFromUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Only a numeric download document id is resolved here. Any other id leaves
                // imagePath null.
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = getPathFromUri(contentUri, null);
                } catch (NumberFormatException e) {
                    imagePath = null;
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            imagePath = getDataColumnPath(getApplicationContext(), uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            imagePath = uri.getPath();
        }
        onImagePicked(imagePath);
    }

    /**
     * Writes the bitmap to a new temp jpg in the app pictures folder and returns its path; an
     * IOException propagates so the caller can abort before changing any state.
     */
    private String saveCompressedImage(Bitmap compressedImage) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        PhotoBitmapUtils.saveBitmapFile(compressedImage, image.getAbsolutePath());
        PlusMyLogUtils.ShowMsg("压缩后路径:" + image.getAbsolutePath());
        return image.getAbsolutePath();
    }

    /**
     * With one item, the image fills slot 0, sets firstImagePath, clears secondImagePath and
     * appends a new placeholder: [add] becomes [image, add]. With two items, the selected slot's
     * path is set and the cell replaced: tapping 1 in [image, add] gives [image, image]. A save
     * failure returns before the list changes, so the paths and cells stay matched.
     */
    private void compressAndSetImage(Bitmap bitmap, int i) {
        int width = 480;
        PlusMyLogUtils.ShowMsg("图片大小width:" + width);
        int height = 480;
        PlusMyLogUtils.ShowMsg("图片大小height:" + height);
        Bitmap compressedImage = PhotoBitmapUtils.compressBySampleSize(90, bitmap, Bitmap.CompressFormat.JPEG, 480, 480, 150, Bitmap.Config.ARGB_8888);
        PlusMyLogUtils.ShowMsg("最终图片:" + selectedPosition);
        PlusImageSelectBean newItem = new PlusImageSelectBean();
        newItem.setBitmap(compressedImage);
        newItem.setHasData(true);
        if (imageList.size() == 1) {
            try {
                firstImagePath = saveCompressedImage(compressedImage);
            } catch (IOException e) {
                e.printStackTrace();
                PlusMyLogUtils.ToastMsg(getApplicationContext(), "获取图片失败");
                return;
            }
            secondImagePath = "";
            imageList.set(selectedPosition, newItem);
            imageList.add(createAddImageItem());
        } else {
            int imgPosition = selectedPosition;
            if (imgPosition == 0) {
                try {
                    firstImagePath = saveCompressedImage(compressedImage);
                } catch (IOException e) {
                    e.printStackTrace();
                    PlusMyLogUtils.ToastMsg(getApplicationContext(), "获取图片失败");
                    return;
                }
            } else if (imgPosition == 1) {
                try {
                    secondImagePath = saveCompressedImage(compressedImage);
                } catch (IOException e) {
                    e.printStackTrace();
                    PlusMyLogUtils.ToastMsg(getApplicationContext(), "获取图片失败");
                    return;
                }
            }
            imageList.set(selectedPosition, newItem);
        }
        HandleUtils.sendHandle(handler, refreshWhat, "");
    }

    /**
     * Below API 19 the returned URI is queried directly for its _data column.
     */
    private void handlePickedImageLegacy(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        imagePath = getDataColumnPath(getApplicationContext(), uri, null, null);
        onImagePicked(imagePath);
    }

    /**
     * Returns the DATA column of the first matching row, or null when the query gives no cursor or
     * no rows; the cursor is closed in either case.
     */
    private String getPathFromUri(Uri uri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Any exception from the query or column lookup leaves the result null, and the finally block
     * closes the cursor on every path.
     */
    public static String getDataColumnPath(Context context, Uri uri, String selection, String[] selectionArgs) {
        String imagePath = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(projection[0]);
                imagePath = cursor.getString(index);
            }
        } catch (Exception e) {
            // the path stays null when the query fails
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return imagePath;
    }

    private void initData() {
    }

}
