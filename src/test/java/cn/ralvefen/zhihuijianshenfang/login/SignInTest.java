/*
 * Walks the sign-in jobs through their real screens against StubServer: logging in, registering,
 * resetting a password, binding a new phone, completing the profile and picking interests, plus
 * the input checks on the way. Results are read three ways: the latest toast, the class of the
 * screen started next, and what the server holds afterward, fetched through MineHttp.findUserInfo
 * into an AppTestSupport.Answer. Verification codes are taken from the server's console output
 * captured around the get-code tap. Its own click, unlike AppTestSupport.click, does not assert
 * that the tap was handled.
 */
package cn.ralvefen.zhihuijianshenfang.login;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.DatePicker;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.AppTestSupport;
import cn.ralvefen.zhihuijianshenfang.AppTestSupport.Answer;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.SplashActivity;
import cn.ralvefen.zhihuijianshenfang.login.activity.BindingPhoneActivity;
import cn.ralvefen.zhihuijianshenfang.login.activity.ForgetPasswordActivity;
import cn.ralvefen.zhihuijianshenfang.login.activity.InterestActivity;
import cn.ralvefen.zhihuijianshenfang.login.activity.LoginActivity;
import cn.ralvefen.zhihuijianshenfang.login.activity.PerfectInformationActivity;
import cn.ralvefen.zhihuijianshenfang.login.activity.RegisterActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.MainActivity;
import cn.ralvefen.zhihuijianshenfang.mine.MineHttp;
import cn.ralvefen.zhihuijianshenfang.mine.activity.PersonalDataActivity;
import cn.ralvefen.zhihuijianshenfang.mine.bean.UserInfoBean;
import cn.ralvefen.zhihuijianshenfang.publicview.PublicWebview;
import cn.ralvefen.zhihuijianshenfang.utils.UserHelper;

import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.MEMBER_PHONE;
import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.PASSWORD;
import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.nextName;
import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sign-in jobs through the login screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Differs from both seeded phones, so registering or binding it gives that account a phone
     * number it did not have before.
     */
    private static final String NEW_PHONE = "13912345678";

    @Before
    public void setUp() {
        // Reseeding matters here because resetForgottenPassword changes the seeded member's
        // password; without a fresh start, later tests would sign in with a stale one.
        AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend();
    }

    @Test
    public void knownUserLogsInToMain() {
        LoginActivity login = AppTestSupport.start(LoginActivity.class, null);
        logIn(login, MEMBER_PHONE, PASSWORD);
        // nextName only reads the started intent and does not launch MainActivity, so the test
        // stays on the login screen.
        assertEquals(MainActivity.class.getName(), nextName(login));
        assertTrue(login.isFinishing());
        // The id comes from the login bean the screen stored through UserHelper; the seeded member
        // is expected to have id "1".
        assertEquals("1", UserHelper.get().getId());
    }

    @Test
    public void registerThenLogInToCompleteProfile() throws Exception {
        LoginActivity login = AppTestSupport.start(LoginActivity.class, null);
        click(login, R.id.tv_register);
        RegisterActivity register = AppTestSupport.next(login);
        click(register, R.id.tv_protocol_2);
        // The agreement page gets its HTML through the "content" extra, so this checks that the
        // register screen passes on what the server returned.
        PublicWebview agreement = AppTestSupport.next(register);
        assertEquals("<p>用户注册登录协议（示例）</p>", agreement.getIntent().getStringExtra("content"));

        // Ticks the agreement row; without it the confirm tap only shows the agreement toast, as
        // phoneCodeAndAgreementChecks shows.
        click(register, R.id.ll_protocol);
        // requestCode also types the phone into et_phone, so the form is complete after the
        // password is typed.
        type(register, R.id.et_code, requestCode(register, NEW_PHONE));
        type(register, R.id.et_password, "secret1");
        click(register, R.id.btn_affirm);
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        // The register screen finishes itself, so the same LoginActivity instance is reused below,
        // as it would be on the back stack.
        assertTrue(register.isFinishing());

        logIn(login, NEW_PHONE, "secret1");
        // A freshly registered account is sent to PerfectInformationActivity, while the seeded
        // member in knownUserLogsInToMain goes to MainActivity.
        assertEquals(PerfectInformationActivity.class.getName(), nextName(login));
    }

    @Test
    public void resetForgottenPassword() throws Exception {
        LoginActivity login = AppTestSupport.start(LoginActivity.class, null);
        click(login, R.id.tv_forget_password);
        ForgetPasswordActivity forget = AppTestSupport.next(login);
        type(forget, R.id.et_code, requestCode(forget, MEMBER_PHONE));
        type(forget, R.id.et_password, "newpass");
        click(forget, R.id.btn_affirm);
        assertEquals("密码已重置，请重新登录", ShadowToast.getTextOfLatestToast());
        // The reset screen closes after success; the member is still signed out, so the checks
        // below go through the login form.
        assertTrue(forget.isFinishing());

        logIn(login, MEMBER_PHONE, PASSWORD);
        // After the reset the seeded PASSWORD is rejected with the same toast a wrong password
        // gets in phoneCodeAndAgreementChecks.
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        // The forget-password intent was already taken by next, so null here means the failed
        // login started no screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        logIn(login, MEMBER_PHONE, "newpass");
        assertEquals(MainActivity.class.getName(), nextName(login));
    }

    @Test
    public void bindNewPhoneFromPersonalData() throws Exception {
        // PersonalDataActivity reads the stored user, so the member is signed in before it starts.
        AppTestSupport.signIn(MEMBER_PHONE);
        PersonalDataActivity personal = AppTestSupport.start(PersonalDataActivity.class, null);
        click(personal, R.id.ll_phone);
        BindingPhoneActivity binding = AppTestSupport.next(personal);
        // Binding sends only the new phone and its code; no password is typed on this screen.
        type(binding, R.id.et_code, requestCode(binding, NEW_PHONE));
        click(binding, R.id.btn_affirm);

        assertTrue(binding.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(binding).getResultCode());
        // Both sides are checked: UserHelper's stored phone on the device and the phone the server
        // now holds for the user.
        assertEquals(NEW_PHONE, UserHelper.get().getPhone());
        assertEquals(NEW_PHONE, storedUser().phone);
    }

    @Test
    public void completeProfile() throws Exception {
        AppTestSupport.signIn(MEMBER_PHONE);
        PerfectInformationActivity profile = AppTestSupport.start(PerfectInformationActivity.class, null);
        type(profile, R.id.et_stature, "168");
        type(profile, R.id.et_weight, "55");
        // Choosing tv_woman is expected to store sex 2 (checked below as both the server int and
        // the stored string "2").
        click(profile, R.id.tv_woman);
        click(profile, R.id.fl_birth);
        // The birth picker is a plain Dialog, so the latest shown dialog is taken rather than
        // searching by class.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(1990, 2, 5);
        // DatePicker months start at 0, so updateDate(1990, 2, 5) is March 5th, shown as
        // "1990-3-5".
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("1990-3-5", ((TextView) profile.findViewById(R.id.tv_selector_birth)).getText().toString());
        click(profile, R.id.btn_affirm);

        assertEquals(InterestActivity.class.getName(), nextName(profile));
        UserInfoBean.DataBean user = storedUser();
        // The server keeps height as a string and weight as an int, so the same typed values are
        // compared as "168" and 55.
        assertEquals("168", user.height);
        assertEquals(55, user.weight);
        assertEquals(2, user.sex);
        // The "yyyy-M-d" pattern drops leading zeros, matching the screen's "1990-3-5" instead of
        // "1990-03-05".
        assertEquals("1990-3-5", new SimpleDateFormat("yyyy-M-d").format(user.birthday));
        assertEquals("55", UserHelper.get().getWeight());
        assertEquals("2", UserHelper.get().getSex());
        assertEquals("1990-3-5", UserHelper.get().getBirth());
    }

    @Test
    public void pickInterestsThenReachMain() throws Exception {
        AppTestSupport.signIn(MEMBER_PHONE);
        InterestActivity interest = AppTestSupport.start(InterestActivity.class, null);
        RecyclerView labels = (RecyclerView) interest.findViewById(R.id.rv_label);
        // getChildAt picks laid-out rows by position, here the third and later the fifth label;
        // settle runs the looper between the two taps as click does after each.
        labels.getChildAt(2).performClick();
        AppTestSupport.settle();
        labels.getChildAt(4).performClick();
        click(interest, R.id.btn_affirm);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The server keeps the two picked labels' names as one comma-joined string, in the order
        // they were tapped.
        assertEquals("游泳,搏击", storedUser().interest);
        // After saving, the interest screen starts the splash, which then routes the signed-in
        // member to MainActivity.
        SplashActivity splash = AppTestSupport.next(interest);
        assertEquals(MainActivity.class.getName(), nextName(splash));
    }

    @Test
    public void phoneCodeAndAgreementChecks() throws Exception {
        LoginActivity login = AppTestSupport.start(LoginActivity.class, null);
        // An empty phone and the seven-digit one below both get the same toast, so a phone that is
        // too short counts as missing.
        logIn(login, "", PASSWORD);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        logIn(login, "1380000", PASSWORD);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        logIn(login, MEMBER_PHONE, "wrong");
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        // A rejected login must start no screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        RegisterActivity register = AppTestSupport.start(RegisterActivity.class, null);
        // Appending "0" makes the code wrong while the server has still sent one for this phone.
        type(register, R.id.et_code, requestCode(register, NEW_PHONE) + "0");
        type(register, R.id.et_password, "secret1");
        click(register, R.id.btn_affirm);
        // The agreement is checked before the code: even with a wrong code, the first complaint is
        // the unticked agreement.
        assertEquals("请先阅读并同意《用户协议》", ShadowToast.getTextOfLatestToast());
        click(register, R.id.ll_protocol);
        click(register, R.id.btn_affirm);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code keeps the register screen open.
        assertFalse(register.isFinishing());
    }

    @Test
    public void skippingInterestsClosesTheProfileSteps() throws Exception {
        AppTestSupport.signIn(MEMBER_PHONE);
        PerfectInformationActivity profile = AppTestSupport.start(PerfectInformationActivity.class, null);
        click(profile, R.id.btn_affirm);
        // With every field empty, the toast that shows is the one for the missing birth date.
        assertEquals("请输入出生日期", ShadowToast.getTextOfLatestToast());

        ((TitleBar) profile.findViewById(R.id.tb_perfect_information)).rightText.performClick();
        // The title bar's right text started InterestActivity for a result; keeping the
        // IntentForResult lets the same request be answered below.
        ShadowActivity.IntentForResult forResult = shadowOf(profile).getNextStartedActivityForResult();
        // Starting InterestActivity with that intent stands in for Android launching it.
        InterestActivity interest = AppTestSupport.start(InterestActivity.class, forResult.intent);
        click(interest, R.id.btn_affirm);
        assertEquals("请选择兴趣标签", ShadowToast.getTextOfLatestToast());
        ((TitleBar) interest.findViewById(R.id.tb_interest)).rightText.performClick();
        // Skipping the interests sends the user to the splash instead of saving anything.
        assertEquals(SplashActivity.class.getName(), nextName(interest));

        // Hands the interest screen's result code back by the original request intent, with no
        // data; the profile screen reacts by finishing itself.
        shadowOf(profile).receiveResult(forResult.intent, shadowOf(interest).getResultCode(), null);
        assertTrue(profile.isFinishing());
    }

    /**
     * Overwrites both fields on each call, so one login screen can be reused for several attempts.
     */
    private static void logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
    }

    private static void click(Activity activity, int id) {
        // The result of performClick is ignored, so a tap that no handler takes still passes here.
        activity.findViewById(id).performClick();
        AppTestSupport.settle();
    }

    /** Types the phone, taps "get code" and reads the code from the stand-in's console, where the SMS would go. */
    private static String requestCode(Activity activity, String phone) {
        // The code is printed to System.out, so it is redirected only for the typing and the tap,
        // and the finally block restores the console even if the tap throws.
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            type(activity, R.id.et_phone, phone);
            click(activity, R.id.tv_getcode);
        } finally {
            System.setOut(console);
        }
        // The phone goes into the regex unescaped, which works because it is plain digits; only
        // the first match in the captured text is used.
        Matcher m = Pattern.compile("SMS to " + phone + ": verification code (\\d+)")
                .matcher(new String(printed.toByteArray(), StandardCharsets.UTF_8));
        // Fails when nothing matching was printed, such as when the server refused to send a code.
        assertTrue("no code was sent", m.find());
        return m.group(1);
    }

    /** The signed-in user as the stand-in now holds it. */
    private static UserInfoBean.DataBean storedUser() throws Exception {
        Answer<UserInfoBean> answer = new Answer<>();
        // The request goes out as the stored user, so this reads the account signed in by the
        // test.
        MineHttp.get().findUserInfo(answer);
        // await fails with the server's message if the request failed, so a null bean is never
        // returned from a failed fetch.
        return answer.await().data;
    }
}
