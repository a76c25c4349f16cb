/*
 * Saves a bitmap as a JPEG off the main thread and reports the result in a Toast. doInBackground
 * writes the first bitmap argument to a fixed folder and file name under external storage and
 * returns a message string. onPostExecute runs on the main thread, shows that message and turns
 * off the image view's drawing cache.
 */
package cn.ralvefen.zhihuijianshenfang.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

public class SaveImageUtils extends AsyncTask<Bitmap, Void, String> {
    ImageView mImageView;
    Activity mActivity;

    public SaveImageUtils(Activity activity, ImageView imageView) {
        mImageView = imageView;
        mActivity = activity;
    }

    @Override
    public String doInBackground(Bitmap... arg0) {
        try {
            File file = new File(Environment.getExternalStorageDirectory().toString() + "/123");
            // The result of mkdirs is ignored. If the folder cannot be created, opening the stream
            // throws and the failure message is returned.
            if (!file.exists()) {
                file.mkdirs();
            }
            // The file name is fixed, so each save overwrites the previous image.
            File myCaptureFile = new File(file.getAbsolutePath(), "命名.jpg");
            FileOutputStream out = new FileOutputStream(myCaptureFile);
            // Quality 100 is the highest JPEG quality. execute must receive at least one bitmap;
            // an empty array throws here and is reported as a failure.
            arg0[0].compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            return "图片成功保存至" + file.getAbsolutePath() + "目录";

        } catch (Exception e) {
            e.printStackTrace();
            return "保存失败";
        }


    }


    public void onPostExecute(String result) {
        Toast.makeText(mActivity, result, Toast.LENGTH_SHORT).show();
        // Runs after every save, whether it succeeded or not.
        mImageView.setDrawingCacheEnabled(false);
    }
}
