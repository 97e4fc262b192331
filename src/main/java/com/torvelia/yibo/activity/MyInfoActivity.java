/*
 * Shows the logged-in user's name, phone, avatar and company list. It also lets the user replace
 * the avatar by taking a photo or picking one, cropping it to 300 by 300, and uploading it. The
 * avatar flow is a chain of activity results: the dialog leads to the camera (after a permission
 * grant through getPermission) or to the album; both results feed startCrop; and the crop result
 * triggers display and upload. Name and phone edits open their own screens, and onResume redraws
 * from GlobalConsts.loginInfo so that changes made there appear on return.
 */
package com.torvelia.yibo.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvelia.yibo.R;
import com.torvelia.yibo.adapter.CompanyAdapter;
import com.torvelia.yibo.model.LoginModel;
import com.torvelia.yibo.model.ResponseInfoListener;
import com.torvelia.yibo.utils.FileUtils;
import com.torvelia.yibo.utils.GlideUtil;
import com.torvelia.yibo.utils.GlobalConsts;
import com.torvelia.yibo.wiget.PhotoDialog;

import java.io.File;

public class MyInfoActivity extends BaseActivity {
    /**
     * Request codes that onActivityResult uses to tell which step of the avatar flow has returned.
     * They must stay distinct from one another.
     */
    private static final int ALBUM_REQUEST_CODE = 1;
    private static final int CAMERA_REQUEST_CODE = 2;
    private static final int CROP_REQUEST_CODE = 4;

    @BindView(R.id.ivHead) ImageView ivHead;
    @BindView(R.id.tvName) TextView tvName;
    @BindView(R.id.tvPhone) TextView tvPhone;
    @BindView(R.id.rvCompany) RecyclerView rvCompany;

    private String photoPath;
    /**
     * Shared across the flow: set by pickImageFromCamera or startCrop, then read in
     * onActivityResult once the crop returns. It is kept across recreation through the saved state.
     */
    private File photo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            photo = (File) savedInstanceState.getSerializable("photo");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("photo", photo);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Nothing is drawn while loginInfo is null. The company list is set only when the store
        // list is present.
        if (GlobalConsts.loginInfo != null) {
            tvName.setText(GlobalConsts.loginInfo.getNickName());
            tvPhone.setText(GlobalConsts.loginInfo.getMobile());
            //显示头像
            GlideUtil.displayImageRound(GlobalConsts.loginInfo.getHeadPicture() + "!300x300", ivHead);
            if (GlobalConsts.loginInfo.getStore() != null) {
                rvCompany.setLayoutManager(new LinearLayoutManager(this));
                rvCompany.setAdapter(new CompanyAdapter(this, GlobalConsts.loginInfo.getStore()));
            }
        }
    }


    /**
     * 启动裁切动作
     *
     * @param sourceUri 源Uri
     */
    private void startCrop(Uri sourceUri) {
        // photo now points at a file of the source image's name under CameraPhoto in the external
        // cache, and that file becomes the crop output below: a photo taken is already there, and
        // a picture from the album stays as it was.
        photo = new File(getExternalCacheDir(), "CameraPhoto/" + new File(FileUtils.getRealFilePath(this, sourceUri)).getName());
        // The CameraPhoto folder is created on first use, so the crop tool has a place to write
        // its output.
        if (!photo.getParentFile().exists()) {
            photo.getParentFile().mkdirs();
        }

        if (photo == null)
            return;
        //启动裁切动作
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The extras ask the crop tool for a square 1:1 selection scaled to 300 by 300 pixels. The
        // image is written to the photo file rather than returned in the result, so the file is
        // what gets read afterwards.
        intent.setDataAndType(sourceUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("output", Uri.fromFile(photo));
        intent.putExtra("return-data", false);
        startActivityForResult(intent, CROP_REQUEST_CODE);
    }


    /**
     * All four rows share this handler and are told apart by view id.
     */
    @OnClick({R.id.ivBack, R.id.llHead, R.id.llName, R.id.llPhone}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llHead:
                PhotoDialog dialog = new PhotoDialog(this, new PhotoDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Position 0 reaches the camera only through checkPermission, whose grant
                        // arrives later in getPermission. Any other position opens the album
                        // directly.
                        if (position == 0) {
                            checkPermission(new String[]{"android.permission.CAMERA"});
                        } else {
                            pickImageFromAlbum();
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.llName:
                startActivity(new Intent(this, ChangeNameActivity.class));
                break;
            case R.id.llPhone:
                startActivity(new Intent(this, ChangeAccActivity.class));
                break;
        }
    }

    @Override
    protected void getPermission(String permission) {
        // Only the camera permission is acted on here. Any other granted permission does nothing.
        if (permission.equals("android.permission.CAMERA")) {
            pickImageFromCamera();
        }
    }

    public void pickImageFromCamera() {
        // The current time in milliseconds gives each capture its own file name inside the
        // CameraPhoto folder.
        photo = new File(getExternalCacheDir(), "CameraPhoto/" + "temp" + System.currentTimeMillis() + ".jpg");
        if (!photo.getParentFile().exists()) {
            photo.getParentFile().mkdirs();
        }
        // 拍照的入口
        Intent intentFromCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app receives a content Uri from the FileProvider, with read access granted,
        // rather than a raw file path. The authority string must match the provider declared for
        // the app.
        Uri photoUrl = FileProvider.getUriForFile(this, "com.torvelia.yibo.fileprovider", photo);
        intentFromCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intentFromCamera.putExtra(MediaStore.EXTRA_OUTPUT, photoUrl);
        // 启动相机
        startActivityForResult(intentFromCamera, CAMERA_REQUEST_CODE);
    }

    public void pickImageFromAlbum() {
        // 从相册中选取照片的入口（含裁切）
        Intent intentFromAlbum = new Intent(Intent.ACTION_PICK, null);
        // ACTION_PICK over the external images collection returns the chosen image's content Uri
        // in the result data.
        intentFromAlbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // 启动相册
        startActivityForResult(intentFromAlbum, ALBUM_REQUEST_CODE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ALBUM_REQUEST_CODE:
                // Without result data there is no source image, so the flow stops here.
                if (null == data)
                    return;
                Uri sourceUri = data.getData();
                startCrop(sourceUri);
                break;
            case CAMERA_REQUEST_CODE:
                // 拍照后裁切
                if (!photo.exists())
                    return;
                // The captured file is registered in the media store so the crop tool receives a
                // content Uri for it. startCrop then resolves that Uri back to a path to name its
                // output file.
                ContentValues values = new ContentValues(1);
                values.put(MediaStore.Images.ImageColumns.DATA, photo.getAbsolutePath());
                Uri imageUri = getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                startCrop(imageUri);
                break;
            case CROP_REQUEST_CODE:
                // photo is the file the crop tool was told to write. A null photo or missing
                // result data skips both display and upload.
                if (null == photo || null == data)
                    return;
                // The new avatar is shown from the local file at once, before the upload result is
                // known. An upload error only shows a toast and leaves the local image in place.
                GlideUtil.displayImageRound(photo.getAbsolutePath(), ivHead);
                new LoginModel(this).changeHeadPic(photo.getAbsolutePath(), new ResponseInfoListener() {
                    @Override
                    public void onSuccess(String msg) {
                        Toast.makeText(MyInfoActivity.this, "头像修改成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(String msg) {
                        Toast.makeText(MyInfoActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
                break;
        }
    }
}
