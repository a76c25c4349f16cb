package cn.ralvefen.commonlibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shrinks picked images before upload: each is scaled down by powers of two until its long side
 * is at most MAX_SIDE and written as a JPEG to the app's cache dir. init(Context) must run first
 * (App.onCreate).
 */
public class ImageCompress {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;
    private static final ImageCompress INSTANCE = new ImageCompress();

    private Context mContext;

    public static void init(Context context) {
        INSTANCE.mContext = context.getApplicationContext();
    }

    public static ImageCompress get() {
        return INSTANCE;
    }

    /**
     * Compresses the first count images (items without a path are skipped). An image that cannot
     * be decoded is passed on as its original file.
     */
    public List<File> compressImg(List<ImageItem> images, int count) {
        List<File> files = new ArrayList<>();
        File dir = new File(mContext.getCacheDir(), "compress");
        dir.mkdirs();
        for (int i = 0; i < Math.min(count, images.size()); i++) {
            String path = images.get(i).path;
            if (path == null || path.isEmpty()) {
                continue;
            }
            File source = new File(path);
            File target = new File(dir, System.currentTimeMillis() + "_" + i + ".jpg");
            files.add(compress(source, target) ? target : source);
        }
        return files;
    }

    private static boolean compress(File source, File target) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return false;
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(target)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } catch (IOException e) {
            return false;
        } finally {
            bitmap.recycle();
        }
    }
}
