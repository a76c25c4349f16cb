/*
 * Shows a bottom-anchored dialog with three rows: take a photo, pick from the gallery, or cancel.
 * The constructor builds the whole view. Each click reads mListener only when it happens, so a
 * listener set later with setOnSelectListener is still used.
 */
package cn.ralvefen.zhihuijianshenfang.main.widget;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import cn.ralvefen.commonlibrary.utils.DialogUtil;
import cn.ralvefen.zhihuijianshenfang.R;

/**
 * Bottom dialog asking where a picture comes from: the camera or the album. A choice closes the
 * dialog and is reported to the listener; cancel just closes it.
 */
public class TakePhotoDialog extends Dialog {

    /**
     * Null until setOnSelectListener is called. Until then a choice only closes the dialog.
     */
    private OnSelectListener mListener;

    public TakePhotoDialog(@NonNull Activity activity) {
        super(activity, R.style.CommonDialogStyle);
        DialogUtil.adjustDialogLayout(this, true, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        setContentView(R.layout.dialog_take_photo);

        findViewById(R.id.tv_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so it is already closing when the
                // listener runs.
                dismiss();
                if (mListener != null) mListener.clickSelectTakePhoto();
            }
        });
        findViewById(R.id.tv_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) mListener.clickSelectGallery();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mListener = listener;
    }

    /**
     * Callbacks for the two picture sources. Cancel has no callback.
     */
    public interface OnSelectListener {
        void clickSelectTakePhoto();

        void clickSelectGallery();
    }
}
