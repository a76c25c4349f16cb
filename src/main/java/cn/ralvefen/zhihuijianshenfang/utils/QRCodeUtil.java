/*
 * Renders text as a square QR code Bitmap using ZXing. Options include colors, a background image
 * that shows through the dark modules, and a centered logo. Every overload calls the full
 * createQRCodeBitmap with UTF-8, error correction level H and a margin of 4. The full method
 * builds the encoder hints, encodes the text to a BitMatrix, fills a pixel array row by row, and
 * passes the result to addLogo when a logo is given. It returns null for empty content, a size of
 * zero or less, or a WriterException.
 */
package cn.ralvefen.zhihuijianshenfang.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.ColorInt;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import io.reactivex.annotations.Nullable;

import java.util.Hashtable;

public class QRCodeUtil {

    @Nullable
    public static Bitmap createQRCodeBitmap(@Nullable String content, int size) {
        // Passing 0 as the light color makes the light modules fully transparent rather than
        // white.
        return createQRCodeBitmap(content, size, "UTF-8", "H", "4",
                0xff000000, 0, null, null, 0f);
    }

    @Nullable
    public static Bitmap createQRCodeBitmap(@Nullable String content, int size,
                                            @ColorInt int color_black, @ColorInt int color_white) {
        return createQRCodeBitmap(content, size, "UTF-8", "H", "4",
                color_black, color_white, null, null, 0f);
    }

    @Nullable
    public static Bitmap createQRCodeBitmap(String content, int size,
                                            @Nullable Bitmap logoImg, float ratio) {
        // ratio is the logo's share of the code's width and height. addLogo replaces any value
        // outside 0 to 1 with 0.2.
        return createQRCodeBitmap(content, size, "UTF-8", "H", "4",
                0xff000000, 0, null, logoImg, ratio);
    }


    @Nullable
    public static Bitmap createQRCodeBitmap(String content, int size, Bitmap background) {
        // The background is scaled to size by size and is used only where modules are dark.
        return createQRCodeBitmap(content, size, "UTF-8", "H", "4",
                0xff000000, 0, background, null, 0f);
    }

    @Nullable
    public static Bitmap createQRCodeBitmap(@Nullable String content, int size,
                                            @Nullable String character_set, @Nullable String error_correction, @Nullable String margin,
                                            @ColorInt int color_black, @ColorInt int color_white,
                                            @Nullable Bitmap background, @Nullable Bitmap logoImg, float ratio) {
        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        // 宽和高>0
        if (size <= 0) {
            return null;
        }

        try {
            // 设置二维码的参数
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            if (!TextUtils.isEmpty(character_set)) {
                hints.put(EncodeHintType.CHARACTER_SET, character_set); // 字符转码格式设置
            }
            if (!TextUtils.isEmpty(error_correction)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, error_correction); // 容错级别设置
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin); // 空白边距设置
            }
            // 生成矩阵
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            Bitmap backgroundScaled = null;
            if (background != null) {
                backgroundScaled = Bitmap.createScaledBitmap(background, size, size, false);
            }
            // Pixels are stored row by row: pixel (x, y) is at index y * size + x. For example,
            // x=3 and y=2 with size 100 is index 203.
            int[] pixels = new int[size * size];
            // 使用比特矩阵画并保存图像
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (bitMatrix.get(x, y)) {
                        if (backgroundScaled != null) {
                            // A dark module takes the background pixel at the same point, so the
                            // image shows only through the code's dark parts.
                            pixels[y * size + x] = backgroundScaled.getPixel(x, y);
                        } else {
                            pixels[y * size + x] = color_black;
                        }
                    } else {
                        pixels[y * size + x] = color_white;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            // The stride equals size because each row in pixels is exactly size entries long.
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            if (logoImg != null) {
                bitmap = addLogo(bitmap, logoImg, ratio);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Draws the code, then draws the logo on top, scaled to cover ratio of the code's width and
     * height and centered.
     */
    @Nullable
    private static Bitmap addLogo(@Nullable Bitmap srcBitmap, @Nullable Bitmap logoBitmap, float ratio) {
        // 二维码图片判空
        if (srcBitmap == null) {
            return null;
        }
        // logo判空，比例不在0到1之间时取0.2
        if (logoBitmap == null) {
            return srcBitmap;
        }
        // A ratio of exactly 0 passes this check and scales the logo to nothing.
        if (ratio < 0f || ratio > 1f) {
            ratio = 0.2f;
        }
        // 获取图片的宽高
        int srcWidth = srcBitmap.getWidth();
        int srcHeight = srcBitmap.getHeight();
        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();
        // 创建输出图片
        Bitmap outBitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outBitmap);
        canvas.drawBitmap(srcBitmap, 0, 0, null);
        // logo大小为二维码整体大小取比例
        float scaleWidth = srcWidth * ratio / logoWidth;
        float scaleHeight = srcHeight * ratio / logoHeight;
        // The canvas is scaled about the code's center, and the unscaled logo is then drawn with
        // its midpoint on that center, so it stays centered after scaling.
        canvas.scale(scaleWidth, scaleHeight, srcWidth / 2, srcHeight / 2);
        canvas.drawBitmap(logoBitmap, srcWidth / 2 - logoWidth / 2, srcHeight / 2 - logoHeight / 2, null);
        return outBitmap;
    }
}
