/*
 * Runs the profile tab's user flows against a backend that AppTestSupport starts before each test.
 * Each test reaches a screen by clicking in the tab's view (open), then drives its dialogs, lists
 * and picker results. It checks the labels, toasts and results on screen, and checks what the
 * backend holds through the app's own MineHttp and LoginHttp requests, awaited with Answer. The
 * helpers near the end create list rows by laying lists out at a fixed size, find the tab
 * fragments, read the custom toast view, and write photo files for the image picker.
 * AliPayHelper's paid flag is global, so tearDown clears it after each test.
 */
package cn.ralvefen.zhihuijianshenfang.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.ralvefen.commonlibrary.ui.adapter.CommonPagerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.dlcpaymodule.alipay.AliPayHelper;
import cn.ralvefen.zhihuijianshenfang.AppTestSupport;
import cn.ralvefen.zhihuijianshenfang.AppTestSupport.Answer;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.login.LoginHttp;
import cn.ralvefen.zhihuijianshenfang.login.activity.LoginActivity;
import cn.ralvefen.zhihuijianshenfang.main.bean.LoginBean;
import cn.ralvefen.zhihuijianshenfang.main.activity.MainActivity;
import cn.ralvefen.zhihuijianshenfang.main.fragment.ClassTimeFragment2;
import cn.ralvefen.zhihuijianshenfang.main.widget.SelectClassTimeDialog3;
import cn.ralvefen.zhihuijianshenfang.mine.activity.AboutClassActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.AliWithdrawActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.AppraiseActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.ClassOrderDetailActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.ConversationActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.CourseCenterActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.CreditsExchangeActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.CreditsExchangeDetailActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.LevelActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.MakeAppointmentActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.MessageCenterActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.ModifyPasswordActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.MyCardBagActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.MyCouponActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.MyEquipmentActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.MyInfoActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.MyQrActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.OrderCenterActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.PersonalDataActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.RechargeActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.RuleActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.SelectInterestActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.SettingsActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.SystemMessageActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.WalletActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.WalletDetailActivity;
import cn.ralvefen.zhihuijianshenfang.mine.bean.CoachAppointmentBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.MyClassOrderBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.MyPrivateClassBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.UserInfoBean;
import cn.ralvefen.zhihuijianshenfang.mine.fragment.CoachFragment;
import cn.ralvefen.zhihuijianshenfang.mine.fragment.MineFragment;
import cn.ralvefen.zhihuijianshenfang.utils.UserHelper;
import jaydenxiao.com.expandabletextview.ExpandableTextView;

import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.click;
import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.count;
import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.handBack;
import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.next;
import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.nextName;
import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.settle;
import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "Mine" tab's jobs, from MineFragment through the screens it leads to, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    private MainActivity main;
    /**
     * The root view of the profile tab. open and the other tab-level checks click and read in it.
     */
    private View mine;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
        AppTestSupport.signIn(AppTestSupport.MEMBER_PHONE);
        main = AppTestSupport.start(MainActivity.class, null);
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        // Page 4 of the main pager is the profile tab. settle lets its loads finish before its
        // view is read.
        pager.setCurrentItem(4);
        settle();
        // The view comes from the fragment the pager adapter holds at item 4.
        mine = ((MineFragment) ((CommonPagerAdapter) pager.getAdapter()).getItem(4)).getView();
        // the home tab's permission request
        shadowOf(main).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        // walletRecharge sets the paid flag, and it must not carry over into the payment checks of
        // later tests.
        AliPayHelper.setPaidForTest(false);
        AppTestSupport.stopBackend();
    }

    /** J1, J2: the tab shows the profile; the profile screen edits it and the stand-in keeps the edits. */
    @Test
    public void profileIsShownAndEdited() throws Exception {
        assertEquals("健身达人", text(mine, R.id.tv_nickname));
        assertEquals("320积分", text(mine, R.id.tv_bonus_points));
        // open clicks the view in the tab and returns the screen MainActivity started.
        MyInfoActivity info = open(R.id.fl_mine);
        assertEquals("动态(1)", text(info, R.id.tv_moments_count));
        assertEquals("坚持就是胜利", ((ExpandableTextView) info.findViewById(R.id.etv_signature)).getText().toString());
        click(info, R.id.bt_modify);
        PersonalDataActivity data = next(info);
        assertEquals("175", text(data, R.id.tv_stature));

        // interests are saved by their own screen, which reloads the form
        click(data, R.id.ll_labels);
        SelectInterestActivity interests = next(data);
        // The third interest label is chosen. Confirming saves it from this screen, apart from the
        // form's own save.
        clickRow(interests.findViewById(R.id.rv_label), 2);
        click(interests, R.id.btn_affirm);
        // settle lets the save's answer arrive before the result is delivered back to the form.
        settle();
        handBack(data, interests);
        assertEquals("游泳", profile().interest);

        click(data, R.id.ll_nick_name);
        Dialog nick = dialog();
        ((EditText) nick.findViewById(R.id.et_nick_name)).setText("跑步的王芳");
        click(nick.findViewById(R.id.btn_affirm));
        click(data, R.id.ll_gender);
        click(dialog().findViewById(R.id.tv_woman));
        click(data, R.id.ll_stature);
        // The stature dialog is confirmed without a change, and the height saved is 130.
        click(dialog().findViewById(R.id.right_tv));
        click(data, R.id.date_ll);
        Dialog date = dialog();
        ((DatePicker) date.findViewById(R.id.date_picker)).updateDate(1992, 5, 8);
        click(date.findViewById(R.id.tv_confirm));
        ((EditText) data.findViewById(R.id.et_user_sign)).setText("每天进步一点");
        // the avatar: the gallery picks a photo, which is uploaded
        click(data, R.id.ll_img);
        click(dialog().findViewById(R.id.tv_gallery));
        // Choosing the gallery starts the picker. That request is answered with one photo, which
        // the app uploads.
        Intent pick = shadowOf(data).getNextStartedActivity();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(photo());
        shadowOf(data).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        settle();

        // Leaving through the title bar's back image asks whether to save. Confirming saves and
        // finishes the form.
        click(((TitleBar) data.findViewById(R.id.tb_personal_data)).leftImage);
        Dialog save = dialog();
        assertEquals("是否保存当前内容？", ((TextView) save.findViewById(R.id.message)).getText().toString());
        click(save.findViewById(R.id.sure));
        settle();
        assertTrue(data.isFinishing());
        UserInfoBean.DataBean saved = profile();
        assertEquals("跑步的王芳", saved.nickname);
        // The woman choice is saved as sex 2.
        assertEquals(2, saved.sex);
        assertEquals("130", saved.height);
        assertEquals("每天进步一点", saved.userSign);
        assertTrue(saved.headImgUrl.contains("/files/"));
        // The birthday is kept as milliseconds in a string and is formatted here in the default
        // time zone.
        assertEquals("1992-06-08", new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(saved.birthday)));
        handBack(info, data);
        assertEquals("跑步的王芳", text(info, R.id.tv_nickname));
        // The profile screen reports RESULT_OK to its caller once the edits are saved.
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
    }

    /** J3, J15: my level with its rule, and my QR card that scans to my id. */
    @Test
    public void levelAndQrCard() throws Exception {
        LevelActivity level = open(R.id.fl_level);
        assertEquals("健身达人", text(level, R.id.level_name));
        assertEquals("Lv3", text(level, R.id.tv_level_up));
        // 210 of the records' energy: 110 into Lv2's span of 500
        assertEquals("还需要390能量升至Lv3", text(level, R.id.tv_exp));

        MyQrActivity qr = open(R.id.iv_qr_code);
        assertEquals("健身达人", text(qr, R.id.tv_nickname));
        // The bitmap is read from the ImageView's drawable, so it is exactly what the screen
        // shows.
        Bitmap code = ((BitmapDrawable) ((android.widget.ImageView) qr.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            // the code is black on transparent, shown over white
            pixels[i] = pixels[i] >>> 24 == 0 ? 0xffffffff : pixels[i];
        }
        // decode throws if it finds no code, which fails the test.
        BinaryBitmap bits = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        // The decoded text ends in the member's user id, 1.
        assertEquals("zhjsf_1", new MultiFormatReader().decode(bits).getText());
    }

    /** J4: recharge a preset or typed amount by Alipay; the pay stand-in answers unpaid unless the test says paid. */
    @Test
    public void walletRecharge() throws Exception {
        WalletActivity wallet = open(R.id.tv_wallet);
        assertEquals("200.00", text(wallet, R.id.money_tv));
        click(wallet, R.id.recharge_fl);
        RechargeActivity recharge = next(wallet);
        // The second row of the first list and the second preset amount are chosen. The order
        // below records 100 for that preset.
        clickRow(recharge.findViewById(R.id.recycler_view), 1);
        click(rowView(recharge.findViewById(R.id.topic_RecyclerView), 1).findViewById(R.id.title_tv));
        click(recharge, R.id.btn_affirm);
        settle();
        // The pay flag is not set, so the payment answers unpaid and the app's own toast layout
        // shows the failure.
        assertEquals("充值失败", toastView());
        // Type 4 lists recharge orders. The unpaid attempt is still recorded, with status 0.
        List<MyClassOrderBean.DataBean.ListBean> orders = orders(4);
        assertEquals(1, orders.size());
        assertEquals(100, orders.get(0).paySum, 0);
        assertEquals(0, orders.get(0).status);

        AliPayHelper.setPaidForTest(true);
        RecyclerView amounts = (RecyclerView) recharge.findViewById(R.id.topic_RecyclerView);
        // The last amount row opens a dialog for typing an amount.
        click(rowView(amounts, count(amounts) - 1).findViewById(R.id.title_tv));
        Dialog typed = dialog();
        ((EditText) typed.findViewById(R.id.money_edit)).setText("66");
        click(typed.findViewById(R.id.pay_tv));
        settle();
        assertEquals("充值成功", toastView());
        // The new order for 66 is first in the list.
        assertEquals(66, orders(4).get(0).paySum, 0);
        // After a paid recharge, the screen reports RESULT_OK for the wallet.
        assertEquals(Activity.RESULT_OK, shadowOf(recharge).getResultCode());
    }

    /** J4: trade detail, my coupons, and withdrawing to the Alipay account, which the balance then shows. */
    @Test
    public void walletDetailCouponsAndWithdraw() throws Exception {
        WalletActivity wallet = open(R.id.tv_wallet);
        click(wallet, R.id.detail_fl);
        WalletDetailActivity detail = next(wallet);
        assertEquals(1, count(detail.findViewById(R.id.recycler_view)));
        click(wallet, R.id.coupon_fl);
        MyCouponActivity coupons = next(wallet);
        assertEquals(3, count(coupons.findViewById(R.id.recycler_view)));
        // The view for the no-coupons case stays hidden while three coupons are listed.
        assertEquals(View.GONE, coupons.findViewById(R.id.nouse).getVisibility());

        click(wallet, R.id.withdraw_deposit_fl);
        AliWithdrawActivity withdraw = next(wallet);
        // The label joins the account and the holder's name with two spaces.
        assertEquals("fit@alipay.example  王芳", text(withdraw, R.id.tv_account));
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("50");
        click(withdraw, R.id.bt_submit);
        settle();
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(withdraw.isFinishing());
        handBack(wallet, withdraw);
        // The balance goes from 200.00 down by the 50 withdrawn to 150.00, once the wallet has
        // handled the withdraw screen's result.
        assertEquals("150.00", text(wallet, R.id.money_tv));

        // with the backend gone, a failed refresh and a failed load-more each stop their spinner
        String backend = System.getProperty("backend.url");
        AppTestSupport.stopBackend();
        System.setProperty("backend.url", backend);
        TwinklingRefreshLayout refresh = (TwinklingRefreshLayout) detail.findViewById(R.id.refresh);
        refresh.startRefresh();
        settle();
        refresh.startLoadMore();
        settle();
        for (int i = 0; i < refresh.getChildCount(); i++) {
            View child = refresh.getChildAt(i);
            // Both the header's ProgressLayout and plain ProgressBar children are checked.
            // Subclasses of ProgressBar are skipped.
            if (child instanceof ProgressLayout || child.getClass() == ProgressBar.class) {
                assertEquals(View.GONE, child.getVisibility());
            }
        }
    }

    /** J5: points are exchanged for money; the record and the rule are shown. */
    @Test
    public void pointsExchange() throws Exception {
        CreditsExchangeActivity points = open(R.id.item_bonus_points_exchange);
        assertEquals("320", text(points, R.id.number_tv));
        // 320 points at 100 per yuan come to 3 whole yuan; the 20 left over do not count.
        assertEquals("￥3", text(points, R.id.can_money_tv));
        click(points, R.id.save_tv);
        Dialog dialog = dialog();
        assertEquals("100积分=1元", ((TextView) dialog.findViewById(R.id.title_tv)).getText().toString());
        click(dialog.findViewById(R.id.add_tv));
        click(dialog.findViewById(R.id.add_tv));
        // Two taps on add then save exchange 200 of the 320 points, which leaves 120.
        click(dialog.findViewById(R.id.save_tv));
        settle();
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("120", text(points, R.id.number_tv));

        click(points, R.id.detail_tv);
        CreditsExchangeDetailActivity detail = next(points);
        // The exchange record screen lists two entries.
        assertEquals(2, count(detail.findViewById(R.id.recycler_view)));
        click(points, R.id.rule_tv);
        RuleActivity rule = next(points);
        assertEquals("每100积分可兑换1元余额", text(rule, R.id.tv_rule));
    }

    /** J6: my card, its rule text, and renewing it from the wallet. */
    @Test
    public void cardIsRenewedFromWallet() throws Exception {
        MyCardBagActivity card = open(R.id.item_card_holder);
        assertEquals("月卡", text(card, R.id.card_type_Tv));
        assertEquals("有限期至：2030-12-31", text(card, R.id.tv_date_validity));
        click(card, R.id.more_Tv);
        assertEquals("隐藏", text(card, R.id.more_Tv));

        // The card's pay view opens a card choice. That dialog's pay view opens the payment
        // dialog, which is confirmed with its first row, the wallet.
        click(card, R.id.pay_tv);
        settle();
        click(dialog().findViewById(R.id.pay_tv));
        Dialog pay = dialog();
        assertEquals("¥199.0", ((TextView) pay.findViewById(R.id.money_tv)).getText().toString());
        click(pay.findViewById(R.id.affirm_tv));
        settle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // a 月卡's 30 days run on from the validity held
        assertEquals("有限期至：2031-01-30", text(card, R.id.tv_date_validity));
        // Type 3 lists card orders. The renewal's order is first and paid.
        assertEquals(1, orders(3).get(0).status);
    }

    /** J7: my courses; a private class is booked at a place and time, and shows among my bookings. */
    @Test
    public void privateClassIsBooked() throws Exception {
        CourseCenterActivity center = open(R.id.tv_course_center);
        CoachFragment coach = coachTab(center);
        // The bought class shows 8 left. Booking one leaves 7, as privateClasses reads back
        // further down.
        assertEquals("8", text(rowView(coach.getView().findViewById(R.id.rv_my_equipment), 0), R.id.tv_keyue));
        click(rowView(coach.getView().findViewById(R.id.rv_my_equipment), 0).findViewById(R.id.btn_affirm));
        MakeAppointmentActivity book = next(center);
        assertEquals("增肌私教课", text(book, R.id.tv_content));

        click(book, R.id.fl_site);
        settle();
        // Confirming the site dialog without a change takes its first site.
        click(dialog().findViewById(R.id.tv_confirm));
        assertEquals("南山旗舰店", text(book, R.id.tv_class_price));
        click(book, R.id.fl_time);
        settle();
        SelectClassTimeDialog3 time = (SelectClassTimeDialog3) book.getSupportFragmentManager().findFragmentByTag("");
        // Page 1 of the time dialog is tomorrow. The third slot there is 11:00.
        time.mViewPager.setCurrentItem(1);
        settle();
        ClassTimeFragment2 tomorrow = (ClassTimeFragment2) time.mClassTimeTabs.get(1).getFragment();
        clickRow(tomorrow.getView().findViewById(R.id.recycler_view), 2);
        click(time.getView().findViewById(R.id.tv_confirm));
        // addDay gives the same day string the dialog uses, so the check holds whatever today's
        // date is.
        String day = SelectClassTimeDialog3.addDay(1);
        assertEquals(day + " 11:00", text(book, R.id.tv_class_time));
        click(book, R.id.btn_make_appoinment);
        settle();
        assertEquals("约课成功\n请按时参加训练", toastView());
        assertTrue(book.isFinishing());
        assertEquals("7", privateClasses().get(0).askNumber);
        // the booked slot is no longer offered
        Answer<CoachAppointmentBean> slots = new Answer<>();
        MineHttp.get().queryCoachAppointment(day, 1, slots);
        // On the backend, the booked slot, at index 2 of that day, now has bookType 1.
        assertEquals(1, slots.await().data.get(0).timeData.get(2).bookType);

        // The title bar's right text opens my bookings, which now hold the one just made.
        click(((TitleBar) center.findViewById(R.id.tb_stores_community)).rightText);
        AboutClassActivity booked = next(center);
        assertEquals(1, count(booked.findViewById(R.id.recycler_view)));
    }

    /** J17: chat with the coach of a bought class. */
    @Test
    public void chatWithCoach() throws Exception {
        CourseCenterActivity center = open(R.id.tv_course_center);
        // The chat icon on the first bought class opens the conversation with its coach.
        click(rowView(coachTab(center).getView().findViewById(R.id.rv_my_equipment), 0).findViewById(R.id.IM_img));
        ConversationActivity chat = next(center);
        // The title text is looked for anywhere under the title bar, by exact match.
        assertTrue(shows(chat.findViewById(R.id.TitleBar), "李教练"));
    }

    /** J8, J9: my orders: the team-class list, then the private-class list where an unpaid one is paid from the wallet. */
    @Test
    public void ordersArePaidAndShown() throws Exception {
        OrderCenterActivity orders = open(R.id.tv_orders_center);
        // The team-class list is the fragment shown in the container at first.
        View team = orders.findViewById(R.id.fl_container);
        assertEquals(1, count(team.findViewById(R.id.recycler_view)));
        clickRow(team.findViewById(R.id.recycler_view), 0);
        ClassOrderDetailActivity detail = next(orders);
        assertEquals("燃脂搏击", text(detail, R.id.tv_title));
        assertEquals("已支付", text(detail, R.id.tv_pay_status));

        View personal = switchOrders(orders, R.id.tv_personal);
        // the list hears WeChat pay results
        assertTrue(EventBus.getDefault().isRegistered(orders.getSupportFragmentManager().findFragmentById(R.id.fl_container)));
        assertEquals("待付款", text(rowView(personal.findViewById(R.id.recycler_view), 0), R.id.tv_type));
        click(rowView(personal.findViewById(R.id.recycler_view), 0).findViewById(R.id.tv_pay_appraise));
        // The payment dialog is confirmed with its first row, the wallet, which pays at once.
        click(dialog().findViewById(R.id.affirm_tv));
        settle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已支付", text(rowView(personal.findViewById(R.id.recycler_view), 0), R.id.tv_type));
        // Type 2 lists private-class orders. The paid order's status is now 1.
        assertEquals(1, orders(2).get(0).status);
    }

    /** J10: a paid private class is rated with stars, text and a photo. */
    @Test
    public void paidClassIsRated() throws Exception {
        OrderCenterActivity orders = open(R.id.tv_orders_center);
        View personal = switchOrders(orders, R.id.tv_personal);
        // Row 1 is the paid private class, which offers rating instead of payment.
        View paid = rowView(personal.findViewById(R.id.recycler_view), 1);
        assertEquals("评价", text(paid, R.id.tv_pay_appraise));
        click(paid.findViewById(R.id.tv_pay_appraise));
        AppraiseActivity appraise = next(orders);
        ((EditText) appraise.findViewById(R.id.et_content)).setText("教练很专业");
        clickRow(appraise.findViewById(R.id.recycler_view), 0);
        // The bottom item of the photo dialog starts the picker, and the next request is answered
        // with result code 1004 and one photo.
        click(dialog().findViewById(R.id.tv_item_bottom));
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(photo());
        shadowOf(appraise).receiveResult(shadowOf(appraise).getNextStartedActivity(), 1004,
                new Intent().putExtra("extra_result_items", picked));
        // the photo's preview opens without the add cell, which leaves the grid at once; back from it, the cell returns
        RecyclerView grid = appraise.findViewById(R.id.recycler_view);
        rowView(grid, 1);
        settle();
        clickRow(grid, 0);
        rowView(grid, 0);
        assertEquals(1, grid.getChildCount());
        // The preview is answered with result code 1005 and the same photo.
        shadowOf(appraise).receiveResult(shadowOf(appraise).getNextStartedActivity(), 1005,
                new Intent().putExtra("extra_image_items", picked));
        click(appraise, R.id.tv_confirm);
        settle();
        // Stars are left at their default, and the text with one photo is enough to rate.
        assertEquals("评价成功", toastView());
        handBack(orders, appraise);
        // After the result is handed back, the order list shows row 1 as rated.
        assertEquals("已评论", text(rowView(personal.findViewById(R.id.recycler_view), 1), R.id.tv_type));
    }

    /** J11, J12, J14: messages with the unread count, my devices, and calling customer service. */
    @Test
    public void messagesDevicesAndService() throws Exception {
        // The one unread system message shows the red dot on the tab.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_red_unread).getVisibility());
        MessageCenterActivity center = open(R.id.iv_news);
        assertEquals("1", text(center, R.id.tv_system_message_news));
        click(center, R.id.ll_system_message);
        SystemMessageActivity messages = next(center);
        assertEquals("欢迎来到智慧健身房！", text(rowView(messages.findViewById(R.id.rv_system_message), 0), R.id.tv_content));
        handBack(center, messages);
        // Opening the messages reads them, and the count hides once the center has the result.
        assertEquals(View.GONE, center.findViewById(R.id.tv_system_message_news).getVisibility());
        // back on the tab, which reloads when shown again
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        pager.setCurrentItem(0);
        pager.setCurrentItem(4);
        settle();
        assertEquals(View.GONE, mine.findViewById(R.id.iv_red_unread).getVisibility());

        MyEquipmentActivity devices = open(R.id.item_my_devices);
        assertEquals("智能手环", text(rowView(devices.findViewById(R.id.rv_my_equipment), 0), R.id.tv_name));

        // Customer service is reached from the tab itself, not from a new screen.
        click(mine.findViewById(R.id.item_custom_service));
        Dialog call = dialog();
        assertEquals("客服电话：400-000-0000", ((TextView) call.findViewById(R.id.message)).getText().toString());
        click(call.findViewById(R.id.sure));
        Intent dial = shadowOf(main).getNextStartedActivity();
        // ACTION_DIAL only fills in the dialer and needs no call permission.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    /** J13: settings: the password is changed, an update is offered, and logging out leads to the login screen. */
    @Test
    public void settingsPasswordUpdateLogout() throws Exception {
        SettingsActivity settings = open(R.id.iv_setting);
        click(settings, R.id.ll_modify_password);
        ModifyPasswordActivity password = next(settings);
        ((EditText) password.findViewById(R.id.et_original_password)).setText("123456");
        ((EditText) password.findViewById(R.id.et_password)).setText("654321");
        ((EditText) password.findViewById(R.id.et_password_again)).setText("654321");
        click(password, R.id.bt_submit);
        settle();
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // After the change, the app signs out and starts the login screen.
        assertEquals(LoginActivity.class.getName(), nextName(password));
        assertEquals("", UserHelper.get().getId());

        // Logging in with the new password succeeds, which shows that the backend stored it.
        assertEquals("登录成功", login("654321"));
        click(settings, R.id.ll_check_update);
        settle();
        click(dialog().findViewById(R.id.bt_update));
        Intent view = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Updating opens the download address with ACTION_VIEW, not inside the app.
        assertEquals("https://www.fitness.example/download/app-1.0.1.apk", view.getDataString());

        click(settings, R.id.bt_logout);
        click(dialog().findViewById(R.id.sure));
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK clears the task, so back from the login screen cannot reach the
        // signed-in screens.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", UserHelper.get().getId());
    }

    /** Pay choices: Alipay (the pay dialog's second row) answers unpaid; the wallet refuses more than the balance. */
    @Test
    public void payChoicesThatLeaveOrdersUnpaid() throws Exception {
        MyCardBagActivity card = open(R.id.item_card_holder);
        click(card, R.id.pay_tv);
        click(dialog().findViewById(R.id.pay_tv));
        Dialog pay = dialog();
        // Row 1 of the payment dialog is Alipay. The flag is off, so it answers unpaid.
        clickRow(pay.findViewById(R.id.recycler_view), 1);
        click(pay.findViewById(R.id.affirm_tv));
        assertEquals("支付服务不可用，订单未支付", ShadowToast.getTextOfLatestToast());
        // The card order is left unpaid, and the validity does not move.
        assertEquals(0, orders(3).get(0).status);
        assertEquals("有限期至：2030-12-31", text(card, R.id.tv_date_validity));
        // 季卡 costs more than the balance of 200
        click(card, R.id.pay_tv);
        Dialog cards = dialog();
        // The second card in the choice dialog is the one the comment above refers to. The wallet
        // then refuses it.
        clickRow(cards.findViewById(R.id.recycler_view), 1);
        click(cards.findViewById(R.id.pay_tv));
        click(dialog().findViewById(R.id.affirm_tv));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        // The order center is started directly, not from the tab.
        OrderCenterActivity orders = AppTestSupport.start(OrderCenterActivity.class, null);
        View personal = switchOrders(orders, R.id.tv_personal);
        click(rowView(personal.findViewById(R.id.recycler_view), 0).findViewById(R.id.tv_pay_appraise));
        pay = dialog();
        clickRow(pay.findViewById(R.id.recycler_view), 1);
        click(pay.findViewById(R.id.affirm_tv));
        // Alipay leaves the private-class order unpaid too, and its row stays pending.
        assertEquals("支付服务不可用，订单未支付", ShadowToast.getTextOfLatestToast());
        assertEquals("待付款", text(rowView(personal.findViewById(R.id.recycler_view), 0), R.id.tv_type));
    }

    /** Forms refuse what is missing or wrong, before or at the stand-in. */
    @Test
    public void formsRefuseIncompleteInput() throws Exception {
        MakeAppointmentActivity book = AppTestSupport.start(MakeAppointmentActivity.class,
                MakeAppointmentActivity.getNewIntent(main, "1", "增肌私教课", 1, "1"));
        // The checks run in order: the site is checked first, then the time. Each is refused
        // before any request is made.
        click(book, R.id.btn_make_appoinment);
        assertEquals("请选择上课地点", ShadowToast.getTextOfLatestToast());
        click(book, R.id.fl_site);
        click(dialog().findViewById(R.id.tv_confirm));
        click(book, R.id.btn_make_appoinment);
        assertEquals("请选择上课时间", ShadowToast.getTextOfLatestToast());

        // The intent sets the minimum withdrawal at 10. An amount of 5 is under it, and 500 is
        // over the balance of 200.
        AliWithdrawActivity withdraw = AppTestSupport.start(AliWithdrawActivity.class, AliWithdrawActivity.newIntent(main, 10));
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("5");
        click(withdraw, R.id.bt_submit);
        assertEquals("最低提现金额为￥10.00", ShadowToast.getTextOfLatestToast());
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("500");
        click(withdraw, R.id.bt_submit);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        ModifyPasswordActivity password = AppTestSupport.start(ModifyPasswordActivity.class, null);
        click(password, R.id.bt_submit);
        // An empty original password is refused first. The new passwords are compared next, before
        // the backend is asked. Only a wrong original password is refused by the backend.
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        ((EditText) password.findViewById(R.id.et_original_password)).setText("000000");
        ((EditText) password.findViewById(R.id.et_password)).setText("654321");
        ((EditText) password.findViewById(R.id.et_password_again)).setText("654322");
        click(password, R.id.bt_submit);
        assertEquals("新密码输入不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) password.findViewById(R.id.et_password_again)).setText("654321");
        click(password, R.id.bt_submit);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());

        AppraiseActivity appraise = AppTestSupport.start(AppraiseActivity.class,
                AppraiseActivity.getNewIntent(main, "1", "1", "20240521100022", "增肌私教课"));
        click(appraise, R.id.tv_confirm);
        // The text is checked before the photos. With text and no photo, the photo check refuses.
        assertEquals("请选择输入评价内容！", ShadowToast.getTextOfLatestToast());
        ((EditText) appraise.findViewById(R.id.et_content)).setText("很好");
        click(appraise, R.id.tv_confirm);
        assertEquals("请选择至少一张照片", ShadowToast.getTextOfLatestToast());
    }

    /** Without a card the card bag does not open. */
    @Test
    public void cardBagNeedsACard() throws Exception {
        // The tab was loaded for the member, so the card check happens at tap time, for the coach,
        // who has no card.
        AppTestSupport.signIn(AppTestSupport.COACH_PHONE);
        click(mine.findViewById(R.id.item_card_holder));
        assertEquals("你没有购买过卡", ShadowToast.getTextOfLatestToast());
        // Since no screen was started, the next started activity is null.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    // ---- helpers ----

    /** The dialog on screen, once it is drawn (a click before that would leave ButterKnife's debouncing shut). */
    private static Dialog dialog() {
        settle();
        return ShadowDialog.getLatestDialog();
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(int id) throws Exception {
        click(mine.findViewById(id));
        settle();
        // The cast is not checked. A wrong type fails with ClassCastException at the caller's
        // assignment.
        return (T) next(main);
    }

    private static CoachFragment coachTab(CourseCenterActivity center) {
        ((ViewPager) center.findViewById(R.id.view_pager)).setCurrentItem(1);
        settle();
        for (android.support.v4.app.Fragment f : center.getSupportFragmentManager().getFragments()) {
            if (f instanceof CoachFragment) {
                return (CoachFragment) f;
            }
        }
        throw new AssertionError("no coach tab");
    }

    /** Switches the order center through its title bar's popup; returns the list now shown. */
    private static View switchOrders(OrderCenterActivity orders, int item) {
        click(((TitleBar) orders.findViewById(R.id.titlebar)).rightText);
        // The switch is a popup window. Its content view holds the item view for each list.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item));
        settle();
        for (android.support.v4.app.Fragment f : orders.getSupportFragmentManager().getFragments()) {
            // A list that was switched away from stays attached but hidden, so only the visible
            // one in the container is returned.
            if (!f.isHidden() && f.getId() == R.id.fl_container) {
                return f.getView();
            }
        }
        throw new AssertionError("no order list shown");
    }

    private static String toastView() {
        // The app's toasts use their own layout, so the text is read from that layout's view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    private static View rowView(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        // The list is measured and laid out at 1080 by 4000 pixels so that holders exist for its
        // rows. Rows beyond that height get none, and the assert fails.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static void clickRow(View list, int position) {
        click(rowView(list, position));
        settle();
    }

    /** A small photo file, as the image picker hands one over. */
    private static ImageItem photo() throws Exception {
        // createTempFile gives each photo a new name, so an earlier photo is never overwritten.
        File file = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Each photo is a real 40 by 40 JPEG, so the app can read and upload the file.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        return item;
    }

    // What the stand-in holds, read through the app's own requests.

    private static UserInfoBean.DataBean profile() throws Exception {
        Answer<UserInfoBean> answer = new Answer<>();
        MineHttp.get().findUserInfo(answer);
        return answer.await().data;
    }

    private static List<MyClassOrderBean.DataBean.ListBean> orders(int orderType) throws Exception {
        Answer<MyClassOrderBean> answer = new Answer<>();
        // Page 1 with 20 rows covers every order these tests create. Type 2 is private classes, 3
        // cards and 4 recharges.
        MineHttp.get().queryMyOrders(orderType, 1, 20, answer);
        return answer.await().data.list;
    }

    private static List<MyPrivateClassBean.DataBean.ListBean> privateClasses() throws Exception {
        Answer<MyPrivateClassBean> answer = new Answer<>();
        MineHttp.get().queryMyPrivateClass(1, 20, answer);
        return answer.await().data.list;
    }

    /** "登录成功", or the message the login failed with. */
    private static String login(String password) throws Exception {
        Answer<LoginBean> answer = new Answer<>();
        LoginHttp.get().login(AppTestSupport.MEMBER_PHONE, password, answer);
        // A null failure means the backend accepted the login. Otherwise the backend's failure
        // message is returned.
        return answer.failure() == null ? "登录成功" : answer.failure();
    }

    /** Whether a text view under root shows the text. */
    private static boolean shows(View root, String text) {
        // The search goes depth first and matches only a view whose whole text equals the given
        // text.
        if (root instanceof TextView) {
            return text.equals(((TextView) root).getText().toString());
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
