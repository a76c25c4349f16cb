/*
 * Sets the selection limit and the single- or multi-select mode on the shared ImagePicker
 * instance, so each change applies to every later pick.
 */
package cn.ralvefen.zhihuijianshenfang.utils;

import com.lzy.imagepicker.ImagePicker;

public class ImagePickerHelper {

    public static void setImagePickerLimit(int limit) {
        ImagePicker.getInstance().setSelectLimit(limit);
    }

    public static void setMultiMode(boolean b) {
        ImagePicker.getInstance().setMultiMode(b);
    }

}
