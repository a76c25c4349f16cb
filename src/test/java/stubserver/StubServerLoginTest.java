package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.zhihuijianshenfang.login.LoginHttp;
import cn.ralvefen.zhihuijianshenfang.login.bean.SimpleBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.LoginBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Sign-up and login through the app's own LoginHttp against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StubServerLoginTest {

    private static final String PHONE = "13912345678";

    /** Keeps what the request answered; the wrapper calls it on the main looper. */
    private static class Result<T> extends Bean01Callback<T> {
        T bean;
        String failure;
        boolean done;

        @Override
        public void onSuccess(T bean) {
            this.bean = bean;
            done = true;
        }

        @Override
        public void onFailure(String msg, Throwable e) {
            failure = msg;
            done = true;
        }

        Result<T> await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (!done && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("no answer", done);
            return this;
        }
    }

    @Before
    public void setUp() {
        StubServer.startAsBackend();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Asks for a code and reads it from the server's console, where the SMS would go. */
    private String sendCode() throws InterruptedException {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            Result<SimpleBean> sent = new Result<>();
            LoginHttp.get().getCode(PHONE, sent);
            assertNull(sent.await().failure);
        } finally {
            System.setOut(console);
        }
        Matcher m = Pattern.compile("SMS to " + PHONE + ": verification code (\\d+)")
                .matcher(new String(printed.toByteArray(), StandardCharsets.UTF_8));
        assertTrue("no code on the console", m.find());
        return m.group(1);
    }

    @Test
    public void registerWithTheTextedCodeThenLogIn() throws InterruptedException {
        String code = sendCode();

        Result<SimpleBean> registered = new Result<>();
        LoginHttp.get().regist(PHONE, "secret1", code, registered);
        assertNull(registered.await().failure);

        Result<LoginBean> wrongPassword = new Result<>();
        LoginHttp.get().login(PHONE, "secret2", wrongPassword);
        assertEquals("手机号或密码错误", wrongPassword.await().failure);

        Result<LoginBean> login = new Result<>();
        LoginHttp.get().login(PHONE, "secret1", login);
        LoginBean.DataBean.UserInfoBean user = login.await().bean.data.userInfo;
        assertNotNull(user);
        assertEquals(PHONE, user.phone);
        assertTrue(user.userId > 0);
    }

    @Test
    public void wrongCodeComesBackAsTheFailureMessage() throws InterruptedException {
        String code = sendCode();

        Result<SimpleBean> registered = new Result<>();
        LoginHttp.get().regist(PHONE, "secret1", code + "0", registered);
        assertEquals("验证码错误", registered.await().failure);

        Result<LoginBean> login = new Result<>();
        LoginHttp.get().login(PHONE, "secret1", login);
        assertEquals("手机号或密码错误", login.await().failure);
    }
}
