/*
 * Drives the coach screens end to end under Robolectric. Each test signs in through AppTestSupport
 * and starts real activities. It taps views and follows the intents they start with
 * AppTestSupport.next, nextController or returnResult. It then asserts on rendered text, toasts
 * and, for the application, on the record read back from the backend. The backend is started
 * before and stopped after every test. Screens that are checked again after a child screen closes
 * are held as ActivityController, so back can replay the lifecycle that brings them forward.
 */
package cn.ralvefen.zhihuijianshenfang.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.AppTestSupport;
import cn.ralvefen.zhihuijianshenfang.AppTestSupport.Answer;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.activity.AddCoachCourseActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.AddCoachStoreResultActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.AddSiteActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.AliAccountNumberActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.ApplyCoachActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.ApplyCoachTrueActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.CoachActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.CoachCourseActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.CoachOrderActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.CoachOrderDetailActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.CoachTimeActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.CompileAccountNumberActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.DengjiActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.EarningsActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.MainActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.MyImgLookActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.SiteActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.SubscribeClassActivity;
import cn.ralvefen.zhihuijianshenfang.main.bean.CheckCoachStatusBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.CoachInfoBean;
import cn.ralvefen.zhihuijianshenfang.main.widget.SelectAddressDialog;
import cn.ralvefen.zhihuijianshenfang.main.widget.SexDialog;
import cn.ralvefen.zhihuijianshenfang.main.widget.TakePhotoDialog;
import cn.ralvefen.zhihuijianshenfang.mine.activity.WalletActivity;

import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.click;
import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.clickRow;
import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.count;
import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.nextController;
import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.nextName;
import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.returnResult;
import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.row;
import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.shown;
import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.text;
import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The coach jobs from the home grid's coach item: apply, the coach's workspace and earnings. */
@RunWith(RobolectricTestRunner.class)
public class CoachJobsTest {

    /** A seeded member whose coach application was refused. */
    private static final String REFUSED_PHONE = "13800000011";

    @Before
    public void setUp() {
        // Runs before every test body, so each test's sign-in and screens meet a running backend.
        AppTestSupport.startBackend();
        // Granted on the application's shadow, so permission checks for the camera pass without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        // Stopped after each test, so the next setUp starts it afresh.
        AppTestSupport.stopBackend();
    }

    @Test
    public void memberAppliesToBeCoach() throws Exception {
        AppTestSupport.signIn(AppTestSupport.MEMBER_PHONE);
        MainActivity main = AppTestSupport.start(MainActivity.class, null);
        // Position 4 of the home grid is the coach item. For a member with no application it opens
        // ApplyCoachActivity, which next returns as that type.
        clickRow(main.findViewById(R.id.recycler_view), 4, 0);
        ApplyCoachActivity apply = AppTestSupport.next(main);

        // Fields are filled in the order save checks them, as formsRefuseIncompleteInput shows:
        // name, then phone, then sex.
        type(apply, R.id.name_edit, "赵新");
        type(apply, R.id.phone_edit, "13800000001");
        type(apply, R.id.ic_card_edit, "440300199501011234");
        click(apply.findViewById(R.id.sex_ll));
        // SexDialog's right-hand button picks the value that the stored record later reads as sex
        // 1.
        click(shown(SexDialog.class).findViewById(R.id.right_tv));
        click(apply.findViewById(R.id.city_ll));
        // The address dialog is confirmed without changing its selection.
        click(shown(SelectAddressDialog.class).findViewById(R.id.tv_confirm));
        // Each of the three image slots gets its own temp file through pickPhoto. The stored
        // diploma URL, checked below, shows that the upload reached the backend.
        for (int id : new int[]{R.id.card_top_img, R.id.card_botton_img, R.id.qualification_top_img}) {
            pickPhoto(apply, id);
        }
        click(apply.findViewById(R.id.time_ll));
        // The time row reuses SexDialog, so the same right-hand button picks its value.
        click(shown(SexDialog.class).findViewById(R.id.right_tv));
        click(apply.findViewById(R.id.shop_ll));
        // The shop row starts AddSiteActivity for a result. The request is captured so the site
        // screen can be started with it and its result routed back to apply.
        Intent request = shadowOf(apply).getNextStartedActivity();
        AddSiteActivity site = AppTestSupport.start(AddSiteActivity.class, request);
        // Row 1 of the site list is selected, and the later check that storeId is "2" verifies
        // this pick.
        clickRow(site.findViewById(R.id.recycler_view), 1, R.id.select_fl);
        click(((TitleBar) site.findViewById(R.id.TitleBar)).rightText);
        // Delivers the site screen's result to apply against the captured request, as the system
        // would once the site screen finishes.
        returnResult(apply, request, site);

        click(apply.findViewById(R.id.save_tv));
        ApplyCoachTrueActivity result = AppTestSupport.next(apply);
        assertEquals("资料提交成功！", text(result, R.id.title_tv));
        // After submitting, apply is expected to be finishing, with the result screen on top.
        assertTrue(apply.isFinishing());

        // A second tap on the coach item now opens the result screen directly, which shows the
        // application was recorded and not only displayed.
        clickRow(main.findViewById(R.id.recycler_view), 4, 0);
        ApplyCoachTrueActivity again = AppTestSupport.next(main);
        assertEquals("资料提交成功！", text(again, R.id.title_tv));
        // The bean in the extra carries the new coach id, which coachInfo uses to read the record
        // from the backend rather than from a screen.
        CheckCoachStatusBean status = (CheckCoachStatusBean) again.getIntent().getSerializableExtra("extra_bean");
        CoachInfoBean.DataBean held = coachInfo(status.data.coachId);
        assertEquals("赵新", held.coachName);
        assertEquals(1, held.sex);
        assertEquals("2", held.storeId);
        assertTrue(held.diplomaImgUrl.contains("/files/"));
    }

    @Test
    public void refusedApplicantResubmits() throws Exception {
        // REFUSED_PHONE's application is refused, so the coach item opens the result screen with
        // the refusal title instead of the form.
        AppTestSupport.signIn(REFUSED_PHONE);
        MainActivity main = AppTestSupport.start(MainActivity.class, null);
        clickRow(main.findViewById(R.id.recycler_view), 4, 0);
        ApplyCoachTrueActivity refused = AppTestSupport.next(main);
        assertEquals("您的资料审核不通过！", text(refused, R.id.title_tv));

        // The resubmit button reopens the form, and its name field shows that the earlier
        // application was loaded back into it.
        click(refused.findViewById(R.id.updata_tv));
        ApplyCoachActivity apply = AppTestSupport.next(refused);
        assertEquals("陈同学", text(apply, R.id.name_edit));
        // Saving without edits is enough, since the prefilled fields pass validation.
        click(apply.findViewById(R.id.save_tv));
        assertEquals("资料提交成功！", text(AppTestSupport.<ApplyCoachTrueActivity>next(apply), R.id.title_tv));
        // The repeat tap checks that the backend now holds a submitted application instead of the
        // refused one.
        clickRow(main.findViewById(R.id.recycler_view), 4, 0);
        assertEquals("资料提交成功！", text(AppTestSupport.<ApplyCoachTrueActivity>next(main), R.id.title_tv));
    }

    @Test
    public void coachSetsTimesCoursesAndSites() throws Exception {
        CoachActivity coach = openWorkspace();
        // The name label shows that CoachActivity loaded the signed-in coach's profile.
        assertEquals("李教练", text(coach, R.id.name_tv));

        // Grid position 0 opens CoachTimeActivity. tapGrid returns coach so next can read the
        // activity that coach started.
        CoachTimeActivity time = AppTestSupport.next(tapGrid(coach, 0));
        // The two taps on right_tv bracket the toggle of row 0; after the second tap, row 0 reads
        // as not bookable.
        click(time.findViewById(R.id.right_tv));
        clickRow(time.findViewById(R.id.recycler_view), 0, 0);
        click(time.findViewById(R.id.right_tv));
        assertEquals("不可预订", rowText(time.findViewById(R.id.recycler_view), 0, R.id.title_tv));
        // The title holds the weekday being edited. It is read so the test can switch to a
        // different day whatever day it runs on.
        String today = text(time, R.id.title_tv);
        click(time.findViewById(R.id.title_tv));
        // The day list opens in a popup window, not a dialog, so it is taken from the latest popup
        // the application's shadow saw.
        View days = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view);
        // If today is 周一 the row at position 2 (周二) is taken, otherwise position 1 (周一). For
        // example, on a Tuesday other is 1 and the list moves to Monday, so the chosen day never
        // equals the edited one.
        int other = "周一".equals(today) ? 2 : 1;
        clickRow(days, other, 0);
        assertEquals(other == 1 ? "周一" : "周二", text(time, R.id.title_tv));
        // Row 0 of the other day still reads as bookable, so the toggle was kept for its own day
        // only.
        assertEquals("可预订", rowText(time.findViewById(R.id.recycler_view), 0, R.id.title_tv));

        // Held as a controller so back can resume the course list after the add screen closes.
        ActivityController<CoachCourseActivity> courses = nextController(tapGrid(coach, 1));
        RecyclerView courseList = (RecyclerView) courses.get().findViewById(R.id.recycler_view);
        clickRow(courseList, 0, R.id.add_tv);
        // One tap on add_tv in row 0 is expected to leave that row's number at 6.
        assertEquals("6", rowText(courseList, 0, R.id.number_tv));
        click(courses.get().findViewById(R.id.right_tv));
        AddCoachCourseActivity add = AppTestSupport.next(courses.get());
        clickRow(add.findViewById(R.id.recycler_view), 0, R.id.select_fl);
        // The title bar's right text submits the row picked on the add screen, and the toast shows
        // the backend accepted it.
        click(((TitleBar) add.findViewById(R.id.TitleBar)).rightText);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        back(courses);
        // The count reaches 3 only if the course screen reloads its list when resumed.
        assertEquals(3, count(courseList));

        // Grid position 3 opens the coach's sites, which start with two entries.
        ActivityController<SiteActivity> sites = nextController(tapGrid(coach, 3));
        RecyclerView siteList = (RecyclerView) sites.get().findViewById(R.id.recycler_view);
        assertEquals(2, count(siteList));
        click(sites.get().findViewById(R.id.right_tv));
        AddSiteActivity pick = AppTestSupport.next(sites.get());
        clickRow(pick.findViewById(R.id.recycler_view), 2, R.id.select_fl);
        click(((TitleBar) pick.findViewById(R.id.TitleBar)).rightText);
        // Only the class name of the next screen is checked; that screen is not driven further.
        assertEquals(AddCoachStoreResultActivity.class.getName(), nextName(pick));
        back(sites);
        assertEquals("【宝安海港店】", rowText(siteList, 0, R.id.title_tv));
        // After back the list holds a single entry, the store just picked at row 2.
        assertEquals(1, count(siteList));
    }

    @Test
    public void coachSeesStudentsOrdersLevelAndAvatar() throws Exception {
        CoachActivity coach = openWorkspace();
        // Grid position 2 opens the list of booked students.
        SubscribeClassActivity students = AppTestSupport.next(tapGrid(coach, 2));
        View studentList = students.findViewById(R.id.recycler_view);
        assertEquals("陈同学", rowText(studentList, 0, R.id.name_tv));
        clickRow(studentList, 0, R.id.phone_img);
        // The phone icon starts a dial intent whose data is the tel: scheme followed by the
        // student's number.
        assertEquals("tel:13800000011", shadowOf(students).getNextStartedActivity().getDataString());

        // Grid position 5 opens the coach's orders, and row 0 opens its detail with status, name
        // and order code.
        CoachOrderActivity orders = AppTestSupport.next(tapGrid(coach, 5));
        clickRow(orders.findViewById(R.id.recycler_view), 0, 0);
        CoachOrderDetailActivity order = AppTestSupport.next(orders);
        assertEquals("学员已支付", text(order, R.id.tv_pay_status));
        assertEquals("陈同学", text(order, R.id.tv_name));
        assertEquals("20240601190001", text(order, R.id.tv_order_code));

        // The level area opens DengjiActivity, which shows the coach's description.
        click(coach.findViewById(R.id.dengji_fl));
        DengjiActivity level = AppTestSupport.next(coach);
        assertEquals("国家级健身教练，擅长增肌与体态矫正", text(level, R.id.tv_content));
        // The avatar opens MyImgLookActivity with the image address in the "url" extra.
        click(coach.findViewById(R.id.hend_img));
        MyImgLookActivity avatar = AppTestSupport.next(coach);
        assertEquals("https://img.fitness.example/u2.jpg", avatar.getIntent().getStringExtra("url"));
    }

    @Test
    public void coachSetsAccountAndWithdraws() throws Exception {
        CoachActivity coach = openWorkspace();
        // Grid position 4 opens earnings. It is held as a controller because its account line is
        // checked again after the account screens close.
        ActivityController<EarningsActivity> earningsCtl = nextController(tapGrid(coach, 4));
        EarningsActivity earnings = earningsCtl.get();
        // The balance is shown with the currency sign and two decimals, and no account is set yet.
        assertEquals("￥800.00", text(earnings, R.id.tv_balance));
        assertEquals("未设置支付宝账号", text(earnings, R.id.tv_account));

        click(((TitleBar) earnings.findViewById(R.id.titleBar)).rightText);
        // Also held as a controller, since its number label must show the account once editing
        // ends.
        ActivityController<AliAccountNumberActivity> account = nextController(earnings);
        click(((TitleBar) account.get().findViewById(R.id.TitleBar)).rightText);
        CompileAccountNumberActivity edit = AppTestSupport.next(account.get());
        type(edit, R.id.number_Edit, "li@alipay.example");
        type(edit, R.id.name_Edit, "李明");
        // Both fields are filled, so saving passes validation and the toast confirms the account
        // was stored.
        click(((TitleBar) edit.findViewById(R.id.TitleBar)).rightText);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // Each back replays the lifecycle on the screen below. Both screens must reload for the
        // new account to show in the number label and the earnings line.
        back(account);
        assertEquals("li@alipay.example", text(account.get(), R.id.number_tv));
        back(earningsCtl);
        assertEquals("提现至支付宝：li@alipay.example", text(earnings, R.id.tv_account));

        // Withdrawing 100 from a balance of 800.00 is expected to leave 700.00 and add one row to
        // the withdrawal list.
        type(earnings, R.id.et_money, "100");
        click(earnings.findViewById(R.id.tv_withdraw));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("￥700.00", text(earnings, R.id.tv_balance));
        assertEquals(1, count(earnings.findViewById(R.id.recycler_view)));
    }

    @Test
    public void memberSetsWithdrawAccountFromWallet() throws Exception {
        AppTestSupport.signIn(AppTestSupport.MEMBER_PHONE);
        // WalletActivity reaches the same account screens from a member's wallet, outside the
        // coach workspace.
        WalletActivity wallet = AppTestSupport.start(WalletActivity.class, null);
        click(((TitleBar) wallet.findViewById(R.id.titlebar)).rightText);
        ActivityController<AliAccountNumberActivity> account = nextController(wallet);
        click(((TitleBar) account.get().findViewById(R.id.TitleBar)).rightText);
        CompileAccountNumberActivity edit = AppTestSupport.next(account.get());
        type(edit, R.id.number_Edit, "wang@alipay.example");
        type(edit, R.id.name_Edit, "王小芳");
        click(((TitleBar) edit.findViewById(R.id.TitleBar)).rightText);
        // The edit screen finishes itself once the account is saved.
        assertTrue(edit.isFinishing());
        back(account);
        assertEquals("wang@alipay.example", text(account.get(), R.id.number_tv));
        // After back, both the number and the name come from the saved account.
        assertEquals("王小芳", text(account.get(), R.id.name_tv));
    }

    @Test
    public void formsRefuseIncompleteInput() throws Exception {
        AppTestSupport.signIn(AppTestSupport.MEMBER_PHONE);
        // Started with no intent, so the form is empty and each save meets the first failing
        // check.
        ApplyCoachActivity apply = AppTestSupport.start(ApplyCoachActivity.class, null);
        click(apply.findViewById(R.id.save_tv));
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.name_edit, "赵新");
        // A ten-digit phone fails the phone check. The eleven-digit one typed next passes, so sex
        // is reported next.
        type(apply, R.id.phone_edit, "1380000000");
        click(apply.findViewById(R.id.save_tv));
        assertEquals("请输入您的手机号码", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.phone_edit, "13800000001");
        click(apply.findViewById(R.id.save_tv));
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());

        AddSiteActivity site = AppTestSupport.start(AddSiteActivity.class, null);
        click(((TitleBar) site.findViewById(R.id.TitleBar)).rightText);
        // With nothing selected the site screen refuses to submit and stays open.
        assertEquals("至少选择一个", ShadowToast.getTextOfLatestToast());
        assertFalse(site.isFinishing());

        // newIntent gets apply as the context and 1 as its second argument. Submitting with no row
        // selected shows the prompt toast.
        AddCoachCourseActivity add = AppTestSupport.start(AddCoachCourseActivity.class, AddCoachCourseActivity.newIntent(apply, 1));
        click(((TitleBar) add.findViewById(R.id.TitleBar)).rightText);
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());

        CompileAccountNumberActivity edit = AppTestSupport.start(CompileAccountNumberActivity.class, null);
        // Both fields are cleared first, so the empty-account check runs whatever text they
        // started with.
        type(edit, R.id.number_Edit, "");
        type(edit, R.id.name_Edit, "");
        click(((TitleBar) edit.findViewById(R.id.TitleBar)).rightText);
        assertEquals("请输入你的账号", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.number_Edit, "fit@alipay.example");
        // With only the account filled, the name check fails and the screen stays open.
        click(((TitleBar) edit.findViewById(R.id.TitleBar)).rightText);
        assertEquals("请输入你的真实名称", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        EarningsActivity earnings = AppTestSupport.start(EarningsActivity.class, EarningsActivity.newIntent(apply, 1));
        // With no account set and no amount typed, withdrawing asks for the account.
        click(earnings.findViewById(R.id.tv_withdraw));
        assertEquals("请先设置支付宝账号", ShadowToast.getTextOfLatestToast());
    }

    /** The coach signs in and taps the home grid's coach item. */
    private static CoachActivity openWorkspace() throws Exception {
        // Same path as a member's tap, but with the coach phone, position 4 opens CoachActivity
        // instead of the apply form.
        AppTestSupport.signIn(AppTestSupport.COACH_PHONE);
        MainActivity main = AppTestSupport.start(MainActivity.class, null);
        clickRow(main.findViewById(R.id.recycler_view), 4, 0);
        return AppTestSupport.next(main);
    }

    /**
     * Taps a workspace grid position and returns the same CoachActivity, so callers can pass it to
     * next or nextController to get the screen it started.
     */
    private static CoachActivity tapGrid(CoachActivity coach, int position) {
        clickRow(coach.findViewById(R.id.recycler_view), position, 0);
        return coach;
    }

    /** The coach record the stand-in holds. */
    private static CoachInfoBean.DataBean coachInfo(int coachId) throws Exception {
        // Calls the app's MainHttp client directly and waits on Answer.await, so the assertions
        // read what the backend stored.
        Answer<CoachInfoBean> answer = new Answer<>();
        MainHttp.get().getCoachInfo(coachId, answer);
        return answer.await().data;
    }

    /** The user comes back to the screen from the one it opened. */
    private static void back(ActivityController<?> controller) {
        // Replays pause, stop, restart, start and resume, the callbacks a screen gets when the one
        // above it closes. settle then lets any reload they trigger be answered.
        controller.pause().stop().restart().start().resume();
        AppTestSupport.settle();
    }

    private static String rowText(View list, int position, int id) {
        // Text of the view with the given id inside the list row at the position.
        return text(row(list, position), id);
    }

    /** Taps a photo slot, picks the album in TakePhotoDialog and hands back one image as the picker does. */
    private static void pickPhoto(Activity activity, int slot) throws Exception {
        click(activity.findViewById(slot));
        // Choosing the gallery in TakePhotoDialog starts the picker, whose intent becomes the
        // request this result answers.
        click(shown(TakePhotoDialog.class).findViewById(R.id.tv_gallery));
        Intent request = shadowOf(activity).getNextStartedActivity();
        // A temp file with four bytes written and closed, so the path handed back names a real,
        // non-empty file.
        File file = File.createTempFile("photo", ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        out.close();
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // The result follows ImagePicker's own form: RESULT_CODE_ITEMS with an ArrayList of
        // ImageItem under EXTRA_RESULT_ITEMS, delivered for the captured request.
        shadowOf(activity).receiveResult(request, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        // Lets any work triggered by the result finish before the next slot is tapped.
        AppTestSupport.settle();
    }
}
