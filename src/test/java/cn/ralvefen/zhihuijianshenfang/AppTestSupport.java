package cn.ralvefen.zhihuijianshenfang;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.zhihuijianshenfang.login.LoginHttp;
import cn.ralvefen.zhihuijianshenfang.main.bean.LoginBean;
import cn.ralvefen.zhihuijianshenfang.utils.UserHelper;
import stubserver.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the job tests: the backend stand-in, waiting for its answers, and a signed-in user. */
public final class AppTestSupport {

    /** Seeded accounts of the backend stand-in. */
    public static final String MEMBER_PHONE = "13800000001";
    public static final String COACH_PHONE = "13800000002";
    public static final String PASSWORD = "123456";

    private AppTestSupport() {
    }

    /**
     * Starts the stand-in with fresh seed data, points the app at it and signs the stored user out. ButterKnife's
     * click debounce is a static flag that a click re-enables only through its own view's queue, so a test that
     * ends right after a click would leave every click of the next test ignored: it is let go here.
     */
    public static void startBackend() {
        StubServer.startAsBackend();
        UserHelper.get().logout();
        try {
            Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
            debounce.setAccessible(true);
            debounce.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void stopBackend() {
        StubServer.stop();
    }

    /** Runs the main looper until requests have come back and nothing is left to run for a while. */
    public static void settle() {
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        while (quiet < 20 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            sleep();
        }
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
    }

    /** Signs in the way LoginActivity does on success: LoginHttp.login, then the phone and the user are stored. */
    public static void signIn(final String phone) throws Exception {
        final boolean[] done = {false};
        LoginHttp.get().login(phone, PASSWORD, new Bean01Callback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                UserHelper.get().savePhone(phone);
                UserHelper.get().saveUserInfo(bean);
                done[0] = true;
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                throw new AssertionError("login failed: " + msg);
            }
        });
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return done[0];
            }
        });
    }

    /** Starts the activity the given one started last, as Android would, and lets its requests come back. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started from " + from.getClass().getSimpleName(), intent);
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** Starts an activity with the given intent (or none) and lets its requests come back. */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
