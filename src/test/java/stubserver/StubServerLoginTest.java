/*
 * Robolectric tests of sign-up and login through LoginHttp against StubServer, which is started
 * before each test and stopped after it. sendCode captures System.out while a code is requested
 * and pulls the code out with a regex. The tests then register with that code or a wrong one and
 * try logging in. Each call reports through an Answer, read by failure() for the error message or
 * by await() for the bean.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.ralvefen.zhihuijianshenfang.AppTestSupport.Answer;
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

    /**
     * One phone number serves the code request, the registration, the login and the console regex.
     */
    private static final String PHONE = "13912345678";

    @Before
    public void setUp() {
        StubServer.startAsBackend();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Asks for a code and reads it from the server's console, where the SMS would go. */
    private String sendCode() throws Exception {
        // The real console is kept so the finally block can restore it even if the assertion
        // fails.
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush makes each printed line reach the buffer at once.
        System.setOut(new PrintStream(printed, true));
        try {
            Answer<SimpleBean> sent = new Answer<>();
            LoginHttp.get().getCode(PHONE, sent);
            assertNull(sent.failure());
        } finally {
            System.setOut(console);
        }
        // find() scans all captured output, and group(1) takes only the digits, so the line "SMS
        // to 13912345678: verification code 4821" gives "4821".
        Matcher m = Pattern.compile("SMS to " + PHONE + ": verification code (\\d+)")
                .matcher(new String(printed.toByteArray(), StandardCharsets.UTF_8));
        assertTrue("no code on the console", m.find());
        return m.group(1);
    }

    @Test
    public void registerWithTheTextedCodeThenLogIn() throws Exception {
        String code = sendCode();

        Answer<SimpleBean> registered = new Answer<>();
        LoginHttp.get().regist(PHONE, "secret1", code, registered);
        assertNull(registered.failure());

        Answer<LoginBean> wrongPassword = new Answer<>();
        LoginHttp.get().login(PHONE, "secret2", wrongPassword);
        assertEquals("手机号或密码错误", wrongPassword.failure());

        Answer<LoginBean> login = new Answer<>();
        LoginHttp.get().login(PHONE, "secret1", login);
        // On success, await() yields the LoginBean, whose userInfo must carry the phone and a
        // positive id.
        LoginBean.DataBean.UserInfoBean user = login.await().data.userInfo;
        assertNotNull(user);
        assertEquals(PHONE, user.phone);
        assertTrue(user.userId > 0);
    }

    @Test
    public void wrongCodeComesBackAsTheFailureMessage() throws Exception {
        String code = sendCode();

        Answer<SimpleBean> registered = new Answer<>();
        // Appending "0" makes the string longer than the sent code, so it can never match, and
        // "4821" becomes "48210".
        LoginHttp.get().regist(PHONE, "secret1", code + "0", registered);
        assertEquals("验证码错误", registered.failure());

        Answer<LoginBean> login = new Answer<>();
        // The login fails with the wrong-password message, which shows the rejected registration
        // created no account.
        LoginHttp.get().login(PHONE, "secret1", login);
        assertEquals("手机号或密码错误", login.failure());
    }
}
