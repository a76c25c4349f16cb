/*
 * Runs the buying jobs end to end through their screens: a gym card from PurchaseActivity through
 * CardBagActivity to ConfirmOrderActivity with store, coupon and payment; delivery addresses
 * added, edited and picked; private classes bought from a coach with place, time and Alipay; and a
 * team class paid from the wallet, plus the cases that leave orders unpaid or uncreated. Screens
 * opened for a result are started by hand with the intent their caller sent and answered through
 * returnResult. Outcomes are checked by toasts and by the member's orders fetched from the server,
 * of type 3 after card buys, 2 after class buys and 1 after the team class.
 */
package cn.ralvefen.zhihuijianshenfang.main;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.dlcpaymodule.alipay.AliPayHelper;
import cn.ralvefen.zhihuijianshenfang.AppTestSupport;
import cn.ralvefen.zhihuijianshenfang.AppTestSupport.Answer;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.activity.AddAddressActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.AddServiceSiteActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.AppraiseListActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.BuyCardActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.BuyClassActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.CardBagActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.ClassDetailActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.ClassPlaceActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.CoachDetailActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.ConfirmOrderActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.PaySuccessActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.PurchaseActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.SelectAddressActivity;
import cn.ralvefen.zhihuijianshenfang.main.widget.DiscountCouponDialog;
import cn.ralvefen.zhihuijianshenfang.main.widget.PayTypeDialog;
import cn.ralvefen.zhihuijianshenfang.main.widget.SelectAddressDialog;
import cn.ralvefen.zhihuijianshenfang.main.widget.SelectClassTimeDialog2;
import cn.ralvefen.zhihuijianshenfang.main.widget.SelectPayWayDialog;
import cn.ralvefen.zhihuijianshenfang.mine.MineHttp;
import cn.ralvefen.zhihuijianshenfang.mine.activity.ClassOrderDetailActivity;
import cn.ralvefen.zhihuijianshenfang.mine.bean.AddressListBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.MyClassOrderBean;
import cn.ralvefen.zhihuijianshenfang.mine.widget.AdressCheckView;
import cn.ralvefen.zhihuijianshenfang.shop.activity.ShopTeamClassActivity;

import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.click;
import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.clickRow;
import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.count;
import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.returnResult;
import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.shown;
import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The buying jobs: a gym card, delivery addresses, private classes and a team class. */
@RunWith(RobolectricTestRunner.class)
public class BuyJobsTest {

    /**
     * The toast expected when Alipay is chosen while AliPayHelper has not been marked paid.
     */
    private static final String UNPAID = "支付服务不可用，订单未支付";

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
        // Every job here runs as the seeded member.
        AppTestSupport.signIn(AppTestSupport.MEMBER_PHONE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        // setPaidForTest is static, so it is reset after each test; otherwise
        // cardPayChoiceAlipayLeavesOrderUnpaid would see Alipay succeed after
        // buyPrivateClassesFromCoach.
        AliPayHelper.setPaidForTest(false);
        AppTestSupport.stopBackend();
    }

    @Test
    public void buyGymCardWithCouponFromWallet() throws Exception {
        ConfirmOrderActivity confirm = openCardOrder();
        pickStore(confirm);
        click(confirm.findViewById(R.id.ll_protocol));
        click(confirm.findViewById(R.id.pay_tv));
        PayTypeDialog pay = shown(PayTypeDialog.class);
        // select_fl opens the coupon list from inside the pay dialog; both dialogs stay shown, and
        // shown finds each by class.
        click(pay.findViewById(R.id.select_fl));
        DiscountCouponDialog coupons = shown(DiscountCouponDialog.class);
        // Position 1 is the second coupon; 0 taps the row itself instead of a child view.
        clickRow(coupons.findViewById(R.id.recycler_view), 1, 0);
        click(coupons.findViewById(R.id.affirm_tv));
        // The first card costs 199 and the chosen coupon brings the total to ¥179.0, a discount of
        // 20.
        assertEquals("¥179.0", text(pay.findViewById(R.id.money_tv)));
        // No payment row is tapped, so the dialog's preselected way pays; the Alipay test taps row
        // 1 instead.
        click(pay.findViewById(R.id.affirm_tv));

        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(confirm.isFinishing());
        // The first listed card order is taken as the one just paid; status 1 and a paySum of 179
        // show the server recorded the discounted payment.
        MyClassOrderBean.DataBean.ListBean order = orders(3).get(0);
        assertEquals(1, order.status);
        assertEquals(179.0, order.paySum, 0.001);
    }

    @Test
    public void manageAddressesAndPickOneForTheOrder() throws Exception {
        ConfirmOrderActivity confirm = openCardOrder();
        // Switching to delivery shows the address picker; the later pay check for a missing
        // address also depends on this switch.
        click(confirm.findViewById(R.id.distribution_ll));
        click(confirm.findViewById(R.id.select_address_ll));
        // The intent is taken rather than launched with next, so the same request can be answered
        // later through returnResult.
        Intent request = shadowOf(confirm).getNextStartedActivity();
        SelectAddressActivity list = AppTestSupport.start(SelectAddressActivity.class, request);
        RecyclerView rows = list.findViewById(R.id.recycler_view);

        // a new address, its region from address.json
        click(list.findViewById(R.id.ad_address_tv));
        Intent addRequest = shadowOf(list).getNextStartedActivity();
        AddAddressActivity add = AppTestSupport.start(AddAddressActivity.class, addRequest);
        ((EditText) add.findViewById(R.id.name_edit)).setText("李四");
        ((EditText) add.findViewById(R.id.phone_tv_edit)).setText("13900000009");
        ((EditText) add.findViewById(R.id.address_edit)).setText("长安街1号");
        click(add.findViewById(R.id.item_address));
        // The region dialog is confirmed with its initial selection, which ends up as the
        // province, city and zone checked at the end.
        click(shown(SelectAddressDialog.class).findViewById(R.id.tv_confirm));
        // On the add screen ad_address_tv saves; returnResult then requires that the add screen
        // has finished.
        click(add.findViewById(R.id.ad_address_tv));
        returnResult(list, addRequest, add);
        // The seeded address plus the new one; the list refreshes after the result comes back.
        assertEquals(2, count(rows));

        // the seeded address (now below the new one) edited: its region stays as it was
        clickRow(rows, 1, R.id.compile_tv);
        Intent editRequest = shadowOf(list).getNextStartedActivity();
        AddAddressActivity edit = AppTestSupport.start(AddAddressActivity.class, editRequest);
        // The edit screen loads the seeded region into its region picker, so leaving it alone must
        // keep the region unchanged.
        assertEquals("广东省", ((AdressCheckView) edit.findViewById(R.id.item_address)).getProvince());
        ((EditText) edit.findViewById(R.id.name_edit)).setText("张三丰");
        click(edit.findViewById(R.id.ad_address_tv));
        returnResult(list, editRequest, edit);
        // Read back from the server, not the screen, to show that only the name changed.
        AddressListBean.DataBean edited = addresses().get(1);
        assertEquals("张三丰", edited.userName);
        assertEquals("广东省深圳市南山区", edited.province + edited.city + edited.zone);

        // Tapping the new address's row picks it and finishes the list, which returnResult then
        // hands to the order.
        clickRow(rows, 0, R.id.ll_top_item);
        returnResult(confirm, request, list);
        // The order shows the province, city, zone and street of the picked address joined without
        // separators.
        assertEquals("北京市北京市东城区长安街1号", text(confirm.findViewById(R.id.select_address_tv)));
    }

    @Test
    public void buyPrivateClassesFromCoach() throws Exception {
        // With this set, Alipay reports the payment as paid, so the class order can reach
        // PaySuccessActivity.
        AliPayHelper.setPaidForTest(true);
        CoachDetailActivity coach = AppTestSupport.start(CoachDetailActivity.class,
                CoachDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "1", 1));
        // Coach "1" is the seeded coach; the name confirms the detail screen loaded from the
        // server.
        assertEquals("李教练", text(coach.findViewById(R.id.tv_name)));
        click(coach.findViewById(R.id.ll_appraise));
        AppraiseListActivity reviews = AppTestSupport.next(coach);
        // One seeded review for this coach.
        assertEquals(1, count(reviews.findViewById(R.id.recyclerView)));
        click(coach.findViewById(R.id.ll_time));
        // The time table is a DialogFragment, so it is looked up in the fragment manager rather
        // than among shown dialogs.
        assertTrue(dialogFragment(coach).getDialog().isShowing());

        // Taps the first class row itself (child id 0).
        clickRow(coach.findViewById(R.id.class_recyclerView), 0, 0);
        ClassDetailActivity detail = AppTestSupport.next(coach);
        click(detail.findViewById(R.id.tv_pay));
        BuyClassActivity buy = AppTestSupport.next(detail);
        pickPlaceAndTime(buy);
        click(buy.findViewById(R.id.tv_pay));
        SelectPayWayDialog payWay = shown(SelectPayWayDialog.class);
        // Picks Alipay explicitly, unlike the wallet jobs that confirm the preselected way.
        click(payWay.findViewById(R.id.item_ali_pay));
        click(payWay.findViewById(R.id.tv_confirm));

        PaySuccessActivity success = AppTestSupport.next(buy);
        click(success.findViewById(R.id.tv_detail));
        ClassOrderDetailActivity order = AppTestSupport.next(success);
        assertEquals("增肌私教课", text(order.findViewById(R.id.tv_title)));
        // The order number on the detail screen must match the first listed class order on the
        // server.
        assertEquals(orders(2).get(0).orderNo, text(order.findViewById(R.id.tv_order_code)));
    }

    @Test
    public void payForTeamClassFromWallet() throws Exception {
        // Team class 3 is opened directly by its "id" extra rather than through the shop list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopTeamClassActivity.class).putExtra("id", 3);
        ShopTeamClassActivity team = AppTestSupport.start(ShopTeamClassActivity.class, intent);
        click(team.findViewById(R.id.btn_order));
        BuyCardActivity buy = AppTestSupport.next(team);
        click(buy.findViewById(R.id.tv_pay));
        // Confirms the preselected pay way, which pays from the wallet.
        click(shown(SelectPayWayDialog.class).findViewById(R.id.tv_confirm));

        PaySuccessActivity success = AppTestSupport.next(buy);
        click(success.findViewById(R.id.tv_detail));
        ClassOrderDetailActivity order = AppTestSupport.next(success);
        assertEquals("已支付", text(order.findViewById(R.id.tv_pay_status)));
        // Status 1 on the server agrees with the paid status shown on the order screen.
        assertEquals(1, orders(1).get(0).status);
    }

    /** Picking Alipay in the card order's pay dialog pays by Alipay, which answers unpaid here. */
    @Test
    public void cardPayChoiceAlipayLeavesOrderUnpaid() throws Exception {
        ConfirmOrderActivity confirm = openCardOrder();
        pickStore(confirm);
        click(confirm.findViewById(R.id.ll_protocol));
        click(confirm.findViewById(R.id.pay_tv));
        PayTypeDialog pay = shown(PayTypeDialog.class);
        // Row 1 of the pay dialog is the Alipay choice; AliPayHelper is not marked paid here.
        clickRow(pay.findViewById(R.id.recycler_view), 1, 0);
        click(pay.findViewById(R.id.affirm_tv));

        assertEquals(UNPAID, ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isFinishing());
        // The card order is created but stays at status 0, and the order screen stays open.
        assertEquals(0, orders(3).get(0).status);
    }

    /** The wallet pays only what it holds: 5 private classes cost more than the member's 200. */
    @Test
    public void shortWalletLeavesClassOrderUnpaid() throws Exception {
        BuyClassActivity buy = openBuyClass();
        click(buy.findViewById(R.id.tv_pay));
        click(shown(SelectPayWayDialog.class).findViewById(R.id.tv_confirm));

        // The wallet refuses the payment, leaving the class order at status 0 and the screen open.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(buy.isFinishing());
        assertEquals(0, orders(2).get(0).status);
    }

    /** What the order screens ask for before they pay: agreement, store, address, first class time. */
    @Test
    public void missingChoicesStopThePayment() throws Exception {
        // Counts are taken first so the end of the test can show that no failed attempt created an
        // order.
        int cardOrders = orders(3).size();
        int classOrders = orders(2).size();
        ConfirmOrderActivity confirm = openCardOrder();
        // The checks come in a fixed order: agreement, then store, then (for delivery only)
        // address, each shown before the next is looked at.
        click(confirm.findViewById(R.id.pay_tv));
        assertEquals("请先阅读并同意《会员购买协议》", ShadowToast.getTextOfLatestToast());
        click(confirm.findViewById(R.id.ll_protocol));
        click(confirm.findViewById(R.id.pay_tv));
        assertEquals("请选择门店", ShadowToast.getTextOfLatestToast());
        pickStore(confirm);
        click(confirm.findViewById(R.id.distribution_ll));
        click(confirm.findViewById(R.id.pay_tv));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        BuyClassActivity buy = openBuyClass();
        click(buy.findViewById(R.id.ll_first_time));
        // Confirming the time dialog with no slot picked gets a toast and leaves the dialog open.
        click(dialogFragment(buy).getView().findViewById(R.id.tv_confirm));
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        // The dialog is dismissed by hand so its fragment no longer counts as a shown dialog and
        // the place screen can be reached.
        dialogFragment(buy).dismiss();
        pickPlace(buy);
        click(buy.findViewById(R.id.tv_pay));
        // With a place but no first class time, paying stops at the time check.
        assertEquals("请首次上课时间！", ShadowToast.getTextOfLatestToast());
        // Neither the card nor the class attempt added an order on the server.
        assertEquals(cardOrders, orders(3).size());
        assertEquals(classOrders, orders(2).size());
    }

    /** PurchaseActivity -> CardBagActivity -> ConfirmOrderActivity for the first card (月卡, 199). */
    private static ConfirmOrderActivity openCardOrder() throws Exception {
        PurchaseActivity purchase = AppTestSupport.start(PurchaseActivity.class, null);
        // pay_tv in the first card's row opens the card bag for that card.
        clickRow(purchase.findViewById(R.id.recycler_view), 0, R.id.pay_tv);
        CardBagActivity bag = AppTestSupport.next(purchase);
        // The bag must show the first card, a monthly card priced 199, before ordering.
        assertEquals("月卡", text(bag.findViewById(R.id.card_type_Tv)));
        click(bag.findViewById(R.id.pay_tv));
        return AppTestSupport.next(bag);
    }

    /** CoachDetailActivity -> ClassDetailActivity -> BuyClassActivity for coach 1's first class. */
    private static BuyClassActivity openBuyClass() throws Exception {
        CoachDetailActivity coach = AppTestSupport.start(CoachDetailActivity.class,
                CoachDetailActivity.getIntent(RuntimeEnvironment.getApplication(), "1", 1));
        // The first class of coach 1, the same class buyPrivateClassesFromCoach buys.
        clickRow(coach.findViewById(R.id.class_recyclerView), 0, 0);
        ClassDetailActivity detail = AppTestSupport.next(coach);
        click(detail.findViewById(R.id.tv_pay));
        return AppTestSupport.next(detail);
    }

    /** Picks the first store through AddServiceSiteActivity and hands the pick back to the order. */
    private static void pickStore(ConfirmOrderActivity confirm) {
        click(confirm.findViewById(R.id.select_shop_ll));
        Intent request = shadowOf(confirm).getNextStartedActivity();
        AddServiceSiteActivity site = AppTestSupport.start(AddServiceSiteActivity.class, request);
        // No row is tapped: the title bar's right text confirms with the first store, whose
        // address is then shown on the order.
        click(((TitleBar) site.findViewById(R.id.TitleBar)).rightText);
        returnResult(confirm, request, site);
        assertEquals("深圳市南山区科技园路1号", text(confirm.findViewById(R.id.tv_store_name)));
    }

    private static void pickPlace(BuyClassActivity buy) {
        click(buy.findViewById(R.id.ll_place));
        Intent request = shadowOf(buy).getNextStartedActivity();
        ClassPlaceActivity place = AppTestSupport.start(ClassPlaceActivity.class, request);
        // Unlike the store picker, the place list needs its first row tapped before the title bar
        // confirms it.
        clickRow(place.findViewById(R.id.recycler), 0, 0);
        click(((TitleBar) place.findViewById(R.id.TitleBar)).rightText);
        returnResult(buy, request, place);
        assertEquals("南山旗舰店", text(buy.findViewById(R.id.class_place_tv)));
    }

    /** A place through ClassPlaceActivity, then tomorrow's first hour through SelectClassTimeDialog2 (today's may be past). */
    private static void pickPlaceAndTime(BuyClassActivity buy) {
        pickPlace(buy);
        click(buy.findViewById(R.id.ll_first_time));
        SelectClassTimeDialog2 times = (SelectClassTimeDialog2) dialogFragment(buy);
        // Page 1 is tomorrow; settle lets the pager create that day's fragment and its view.
        times.mViewPager.setCurrentItem(1);
        AppTestSupport.settle();
        RecyclerView tomorrow = null;
        for (Fragment day : times.getChildFragmentManager().getFragments()) {
            // Only the day the pager has made current carries the user-visible hint, so this finds
            // the fragment actually on screen; if several match, the last one wins.
            if (day.getUserVisibleHint() && day.getView() != null) {
                tomorrow = day.getView().findViewById(R.id.recycler_view);
            }
        }
        assertNotNull(tomorrow);
        clickRow(tomorrow, 0, 0);
        click(times.getView().findViewById(R.id.tv_confirm));
        // Only the time is checked because the date part depends on the day the test runs; the
        // first slot of a day is 09:00.
        assertTrue(text(buy.findViewById(R.id.class_time_tv)).endsWith(" 09:00"));
    }

    private static DialogFragment dialogFragment(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Returns the first added DialogFragment, so it assumes only one dialog fragment is up
            // at a time.
            if (f instanceof DialogFragment && f.isAdded()) {
                return (DialogFragment) f;
            }
        }
        throw new AssertionError("no dialog shown");
    }

    /** The signed-in user's orders of the type, as the stand-in holds them. */
    private static List<MyClassOrderBean.DataBean.ListBean> orders(int type) throws Exception {
        Answer<MyClassOrderBean> answer = new Answer<>();
        // Asks for page 1 with 20 per page, so only the first 20 orders of the type are seen.
        MineHttp.get().queryMyOrders(type, 1, 20, answer);
        return answer.await().data.list;
    }

    /** The signed-in user's addresses, as the stand-in holds them. */
    private static List<AddressListBean.DataBean> addresses() throws Exception {
        Answer<AddressListBean> answer = new Answer<>();
        // Fetched for the stored user, so it matches the addresses the SelectAddressActivity list
        // shows.
        MineHttp.get().addressList(answer);
        return answer.await().data;
    }
}
