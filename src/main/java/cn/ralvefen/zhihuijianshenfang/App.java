package cn.ralvefen.zhihuijianshenfang;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import cn.ralvefen.commonlibrary.okgo.OkGoWrapper;
import cn.ralvefen.commonlibrary.okgo.logger.DefaultRequestLogger;
import cn.ralvefen.commonlibrary.utils.ImageCompress;
import cn.ralvefen.commonlibrary.utils.PrefUtil;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.zhihuijianshenfang.utils.GlideImageLoader;
import cn.ralvefen.zhihuijianshenfang.utils.MyErrorTranslator;

import com.lzy.imagepicker.ImagePicker;

import java.util.UUID;

/**
 * Sets up, before any screen, what the code reaches without a Context: preferences (which the
 * stored user is read from), resources, image compression, the HTTP wrapper's error texts and
 * logging, and the image picker's loader.
 */
public class App extends Application {

    private static final String DEVICE_TOKEN = "device_token";

    private static String sDeviceToken;

    @Override
    public void onCreate() {
        super.onCreate();
        // Preferences come first: the stored user and the device token below are both read from
        // them.
        PrefUtil.init(this);
        ResUtil.init(this);
        ImageCompress.init(this);

        OkGoWrapper okGoWrapper = OkGoWrapper.instance();
        okGoWrapper.setErrorTranslator(new MyErrorTranslator());
        // Request logging follows whether this build is debuggable.
        boolean debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        okGoWrapper.setRequestLogger(new DefaultRequestLogger(debuggable));

        ImagePicker.getInstance().setImageLoader(new GlideImageLoader());

        sDeviceToken = loadDeviceToken();
    }

    /**
     * The token the login calls send as "deviceToken". No push service is part of this build, so
     * a random id, made once per install and kept in the preferences, stands in for the push
     * device token.
     */
    private static String loadDeviceToken() {
        String token = PrefUtil.getDefault().getString(DEVICE_TOKEN, "");
        // An empty value means no token has been made on this install yet.
        if (token.isEmpty()) {
            // A random UUID without its four dashes, 32 hex characters, saved so later starts
            // reuse it.
            token = UUID.randomUUID().toString().replace("-", "");
            PrefUtil.getDefault().saveString(DEVICE_TOKEN, token);
        }
        return token;
    }

    /**
     * The device token, or "" before the application has started.
     */
    public static String getDeviceToken() {
        return sDeviceToken == null ? "" : sDeviceToken;
    }
}
