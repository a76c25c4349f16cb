/*
 * Takes a face photo with the camera, shows it, and posts it to the server for registration,
 * closing the screen on success. A tap checks the camera permission, asking for it when needed,
 * then opens the image picker straight into the camera. The picker's result returns in
 * onActivityResult, where the first image is decoded at reduced size, shown in mIvFace, compressed
 * to JPEG and encoded as Base64 before registerFace posts it. A failed decode or request leaves
 * the screen open with a toast, so the member can take another photo.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;
import cn.ralvefen.zhihuijianshenfang.login.bean.SimpleBean;
import cn.ralvefen.zhihuijianshenfang.main.MainHttp;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.ralvefen.dlcpermissionlibrary.PermissionCallback;
import com.ralvefen.dlcpermissionlibrary.PermissionUtil;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * 人脸录入, shown after a membership card is paid: the member takes a photo of the face with the
 * camera, and it is sent (as Base64 JPEG) to be registered for entering the gym. The screen
 * closes once the face is registered.
 */
public class FaceActivity extends BaseActivity {

    /**
     * Checked in onActivityResult so that only this picker's result is handled.
     */
    private static final int REQUEST_CODE_TAKEPHOTO = 10001;
    /**
     * Longest side of the picture that is sent; larger photos are scaled down by powers of two.
     */
    private static final int MAX_SIDE = 800;

    private ImageView mIvFace;

    @Override
    public int getLayoutID() {
        return R.layout.activity_face;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TitleBar) findViewById(R.id.titleBar)).leftExit(this);
        mIvFace = (ImageView) findViewById(R.id.iv_face);
        findViewById(R.id.tv_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCameraPermission();
            }
        });
    }

    private void checkCameraPermission() {
        final PermissionUtil permissionUtil = PermissionUtil.getInstance(this);
        // Already granted: open the camera without asking.
        if (permissionUtil.checkPermissionGrant(Manifest.permission.CAMERA)) {
            takePhoto();
            return;
        }
        permissionUtil.requestPermisson(this, Manifest.permission.CAMERA, new PermissionCallback.TwoMethodCallback() {
            @Override
            public void onSuccessCallback(String[] permissions) {
                // The camera opens only when the callback reports a non-empty list of granted
                // permissions.
                if (permissions != null && permissions.length != 0) {
                    takePhoto();
                }
            }

            @Override
            public void onDeniedCallback(String[] permissions) {
                if (permissions != null && permissions.length != 0) {
                    // A denial shows the permission library's dialog with the xuyaokaiqiquanxian
                    // text instead of opening the camera.
                    permissionUtil.showToPermissionActivityDialog(FaceActivity.this, getString(R.string.xuyaokaiqiquanxian));
                }
            }
        });
    }

    private void takePhoto() {
        Intent intent = new Intent(this, ImageGridActivity.class);
        // Makes the picker open the camera at once rather than the image grid.
        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
        startActivityForResult(intent, REQUEST_CODE_TAKEPHOTO);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled picks and results without data are ignored.
        if (requestCode != REQUEST_CODE_TAKEPHOTO || resultCode != ImagePicker.RESULT_CODE_ITEMS || data == null) {
            return;
        }
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        if (images == null || images.isEmpty()) {
            return;
        }
        // Only the first returned item is used.
        Bitmap bitmap = decode(images.get(0).path);
        if (bitmap == null) {
            showOneToast("照片读取失败，请重新拍照");
            return;
        }
        mIvFace.setImageBitmap(bitmap);
        // The preview is set before the upload, so it stays visible if registration fails.
        registerFace(toBase64(bitmap));
    }

    private void registerFace(String image) {
        showWaitingDialog(R.string.qingshaohou, false);
        MainHttp.get().registerFace(image, new Bean01Callback<SimpleBean>() {
            @Override
            public void onSuccess(SimpleBean bean) {
                dismissWaitingDialog();
                showToast("人脸录入成功");
                finish();
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                dismissWaitingDialog();
                showOneToast(msg);
            }
        });
    }

    /**
     * Reads the photo scaled so that its longest side is at most about MAX_SIDE; null when the
     * file cannot be read as a picture.
     */
    private static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the picture's size; no pixels are decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // E.g. a 3000×4000 photo: 4000/1, 4000/2 and 4000/4 are all above 800, 4000/8 = 500 is
        // not, so sample is 8 and the result is about 375×500. An unreadable file reports sizes of
        // -1, so the loop is skipped and the second decode returns null.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private static String toBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 80; NO_WRAP keeps the Base64 output on a single line with no newlines.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
