// Stand-in for BGAQRCode's cn.bingoogolapple.qrcode.core.QRCodeView: a plain stand-in for a camera scanner (a device).
// There is no camera here: frames come in as Bitmaps through decodeQRCode, and decoding hands on to the subclass.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A scanner view; while spotting, the first decoded code goes to the delegate and spotting stops. */
public abstract class QRCodeView extends RelativeLayout {
    private Delegate delegate;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Starts looking for one code. */
    public void startSpot() {
        spotting = true;
    }

    /** Starts looking for one code; the stand-in shows no frame. */
    public void startSpotAndShowRect() {
        startSpot();
    }

    /** Stops looking. */
    public void stopCamera() {
        spotting = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /**
     * Decodes a frame; while spotting, a found code is handed to the delegate's onScanQRCodeSuccess (once per
     * startSpot). Returns the text, or null when the frame holds no code.
     */
    public String decodeQRCode(Bitmap bitmap) {
        String text = decode(bitmap);
        if (text != null && spotting && delegate != null) {
            spotting = false;
            delegate.onScanQRCodeSuccess(text);
        }
        return text;
    }

    /** The text of the code in the bitmap, or null. */
    protected abstract String decode(Bitmap bitmap);

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
