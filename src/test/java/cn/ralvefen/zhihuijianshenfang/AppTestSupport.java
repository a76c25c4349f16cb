package cn.ralvefen.zhihuijianshenfang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import java.util.List;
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

/** Shared by the job tests: the backend stand-in, waiting for its answers, a signed-in user, and taps and reads. */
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
        // Seeds the server before signing out, so every test starts from the same data with no
        // stored user; signIn has to come after this call.
        StubServer.startAsBackend();
        UserHelper.get().logout();
        try {
            // The flag is static, which is why setBoolean takes null for the instance. A renamed
            // field fails setup here with IllegalStateException, so clicks are never left silently
            // blocked.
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
        // Replies come in from other threads and may post to the looper after an idle pass. So it
        // only counts as settled after 20 quiet passes in a row, about 200 ms. After ten seconds
        // it returns without failing, unlike await.
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        while (quiet < 20 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Any pass that finds work resets the count, so the quiet has to be unbroken.
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            sleep();
        }
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // The condition is checked before the first looper pass, so one that already holds returns
        // at once.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
    }

    /** Signs in the way LoginActivity does on success: LoginHttp.login, then the phone and the user are stored. */
    public static void signIn(final String phone) throws Exception {
        // An array, because the anonymous callback can only capture final locals.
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
                // done stays false on failure, so even if this error is not passed on, await fails
                // with "timed out".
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
    public static <T extends Activity> T next(Activity from) throws Exception {
        // T appears only in the return type, so the witness passes the caller's type through.
        return AppTestSupport.<T>nextController(from).get();
    }

    /** As next, keeping the controller for the screen's later lifecycle. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> nextController(Activity from) throws Exception {
        // This takes the intent off the started list, so each started screen can be followed only
        // once. nextName takes it too.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started from " + from.getClass().getSimpleName(), intent);
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, resume and makes the window visible, so views and their first
        // requests exist.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        settle();
        return controller;
    }

    /** The class name of the activity the given one started last, or null. */
    public static String nextName(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Starts an activity with the given intent (or none) and lets its requests come back. */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** A tap that must be taken, then the answers it asked for (ButterKnife's handlers take one tap per looper turn). */
    public static void click(View view) {
        // performClick returns false when the view has no click listener, so a tap that does
        // nothing fails here.
        assertTrue(view.performClick());
        settle();
    }

    /** As click, on the activity's view with the id. */
    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** A RecyclerView laid out on a phone-sized screen, and its row at the position. */
    public static View row(View list, int position) {
        // Without a measure and layout pass the RecyclerView has no view holders. Only rows that
        // fit in 1920 px exist, and the rest come back null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = ((RecyclerView) list).findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Clicks the row at the position, or its child with the id (0: the row itself). */
    public static void clickRow(View list, int position, int childId) {
        View row = row(list, position);
        click(childId == 0 ? row : row.findViewById(childId));
    }

    /** The number of items of a RecyclerView. */
    public static int count(View list) {
        // Fails with a NullPointerException when no adapter is set.
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    /** The text of a TextView. */
    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The text of the TextView with the id under root. */
    public static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    /** The text of the activity's TextView with the id. */
    public static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    /** Types the text into the activity's EditText with the id. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The latest shown dialog of the class that is still showing. */
    @SuppressWarnings("unchecked")
    public static <T extends Dialog> T shown(Class<T> cls) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Searched from the end because the list also keeps dismissed dialogs. The newest one
        // still showing wins.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (cls.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                return (T) dialogs.get(i);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " shown");
    }

    /** Hands what the finished callee was started with by request back to the caller, as Android does. */
    public static void returnResult(Activity caller, Intent request, Activity callee) {
        // The callee must have finished. The request is the caller's own intent, while handBack
        // uses the finished screen's intent and does not check that it finished.
        assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        settle();
    }

    /** Hands a screen's result back to the screen that started it, by the intent it was started with. */
    public static void handBack(Activity from, Activity finished) {
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        settle();
    }

    /** Records what a request answered: await() gives the bean (failing with a failure's message), failure() the message. */
    public static class Answer<T> extends Bean01Callback<T> {
        private T bean;
        private String failure;
        private boolean done;

        @Override
        public void onSuccess(T bean) {
            this.bean = bean;
            done = true;
        }

        @Override
        public void onFailure(String msg, Throwable e) {
            // String.valueOf turns a null message into "null", so failure is never null once a
            // request failed, and await() still reports it.
            failure = String.valueOf(msg);
            done = true;
        }

        /** Waits for the answer and returns its bean; fails if the request failed. */
        public T await() throws Exception {
            // failure() waits for the answer first, so bean is read only after done.
            if (failure() != null) {
                throw new AssertionError(failure);
            }
            return bean;
        }

        /** Waits for the answer and returns the failure's message, or null when it succeeded. */
        public String failure() throws Exception {
            AppTestSupport.await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return done;
                }
            });
            return failure;
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching cleared.
            Thread.currentThread().interrupt();
        }
    }
}
