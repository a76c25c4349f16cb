/*
 * Drives the mall screens under Robolectric against a backend started for each test with a
 * signed-in member: browsing goods, editing the cart, checking out with a picked address and
 * coupon, paying, and listing shop orders. Each test taps views through AppTestSupport helpers and
 * follows each started screen with next or nextController. It checks what the screens show and,
 * through the private query helpers at the end, what the backend holds afterwards. A screen that
 * returns a result runs on its own, and returnResult hands its result to the caller with the
 * lifecycle steps a real return takes.
 */
package cn.ralvefen.zhihuijianshenfang.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.AppTestSupport;
import cn.ralvefen.zhihuijianshenfang.AppTestSupport.Answer;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.activity.PayTrueActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.SelectAddressActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.ShopCarActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.SshopActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.SshopConfirmOrderActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.SshopTypeActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.SshopTypeMessageActivity;
import cn.ralvefen.zhihuijianshenfang.main.bean.CouponBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.ShoppingCartBean;
import cn.ralvefen.zhihuijianshenfang.main.fragment.OrderFragment;
import cn.ralvefen.zhihuijianshenfang.main.fragment.PingjiaFragment;
import cn.ralvefen.zhihuijianshenfang.main.fragment.SshopTypeFragment;
import cn.ralvefen.zhihuijianshenfang.main.fragment.SshopTypeMessageFragment;
import cn.ralvefen.zhihuijianshenfang.main.widget.PayTypeDialog;
import cn.ralvefen.zhihuijianshenfang.main.widget.SpecificationDialog;
import cn.ralvefen.zhihuijianshenfang.mine.MineHttp;
import cn.ralvefen.zhihuijianshenfang.mine.activity.CouponActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.OrderCenterActivity;
import cn.ralvefen.zhihuijianshenfang.mine.activity.ShopOrderDetailActivity;
import cn.ralvefen.zhihuijianshenfang.mine.bean.ShopOrderBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.saveOrUpdateBean;
import cn.ralvefen.zhihuijianshenfang.mine.fragment.ShopOrderFragment;

import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.click;
import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.clickRow;
import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.count;
import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.nextController;
import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.row;
import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.shown;
import static cn.ralvefen.zhihuijianshenfang.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall jobs: browse goods, the cart, check out and pay, and the shop orders. */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {

    @Before
    public void setUp() throws Exception {
        // The backend is started before signing in, and every test begins as this member; a test
        // that needs another user signs in again itself.
        AppTestSupport.startBackend();
        AppTestSupport.signIn(AppTestSupport.MEMBER_PHONE);
    }

    @After
    public void tearDown() {
        // Runs after every test, pass or fail, to match the start in setUp.
        AppTestSupport.stopBackend();
    }

    @Test
    public void browseGoodsFromBannerAndCategories() throws Exception {
        SshopActivity mall = AppTestSupport.start(SshopActivity.class, null);
        // The mall home lists three goods.
        assertEquals(3, count(mall.findViewById(R.id.shop_recycler_view)));
        click(mall.findViewById(R.id.banner_image));
        SshopTypeMessageActivity fromBanner = AppTestSupport.next(mall);
        assertEquals("加厚瑜伽垫 紫色", text(fromBanner.findViewById(R.id.shop_name_tv)));
        // The goods screen opened from the banner holds a PingjiaFragment whose list has exactly
        // one row.
        assertEquals(1, count(fragments(fromBanner, PingjiaFragment.class).get(0).getView().findViewById(R.id.recycler_view)));

        clickRow(mall.findViewById(R.id.recycler_view), 0, 0);
        SshopTypeActivity category = AppTestSupport.next(mall);
        List<SshopTypeFragment> pages = fragments(category, SshopTypeFragment.class);
        // The category screen holds three SshopTypeFragment pages, in fragment-manager order: the
        // first lists two goods and the third lists one.
        assertEquals(3, pages.size());
        RecyclerView all = pages.get(0).getView().findViewById(R.id.recycler_view);
        assertEquals(2, count(all));
        assertEquals(1, count(pages.get(2).getView().findViewById(R.id.recycler_view)));
        clickRow(all, 1, 0);
        SshopTypeMessageActivity goods = AppTestSupport.next(category);
        assertEquals("可调节哑铃 黑色", text(goods.findViewById(R.id.shop_name_tv)));
        assertEquals("¥299.0", text(goods.findViewById(R.id.price_tv)));
        WebView details = fragments(goods, SshopTypeMessageFragment.class).get(0).getView().findViewById(R.id.webView);
        // The detail page is loaded as HTML data through loadDataWithBaseURL, so the check reads
        // that data from the shadow rather than a URL.
        assertTrue(shadowOf(details).getLastLoadDataWithBaseURL().data.contains("快速调节重量"));
    }

    @Test
    public void addToCartThenCountSelectAndDelete() throws Exception {
        SshopTypeMessageActivity goods = openGoods("1");
        click(goods.findViewById(R.id.add_car_tv));
        SpecificationDialog spec = shown(SpecificationDialog.class);
        // Picks the second colour and raises the count from 1 to 2, which the cart row then
        // reports as goodsNum 2.
        clickRow(spec.findViewById(R.id.colour_recyclerview), 1, 0);
        click(spec.findViewById(R.id.add_tv));
        click(spec.findViewById(R.id.queren_tv));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Reads the cart from the backend, not the screen, so the add is proven to be stored.
        ShoppingCartBean.DataBean row = cart().get(0);
        assertEquals("蓝色 183x61cm 2", row.color + " " + row.size + " " + row.goodsNum);

        // The goods screen's title-bar right text opens the cart.
        click(((TitleBar) goods.findViewById(R.id.TitleBar)).rightText);
        ShopCarActivity car = AppTestSupport.next(goods);
        RecyclerView rows = car.findViewById(R.id.recycler_view);
        // Selecting the only row and adding one more makes three mats: at 89 each (178 for two in
        // openCartOrder), 3 × 89 = 267.00.
        clickRow(rows, 0, R.id.select_fl);
        clickRow(rows, 0, R.id.add_tv);
        assertEquals("合计：￥267.00", text(car.findViewById(R.id.heji_tv)));
        // With its only row selected, the select-all mark turns on as well.
        assertTrue(car.findViewById(R.id.select_iamge).isSelected());
        // The right text switches to edit mode, where the same bottom button deletes instead of
        // settling, as the toast shows.
        click(((TitleBar) car.findViewById(R.id.TitleBar)).rightText);
        click(car.findViewById(R.id.jiesuan_tv));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(rows));
        // Both the list and the backend must be empty after the delete.
        assertTrue(cart().isEmpty());
    }

    @Test
    public void checkOutWithPickedAddressAndCouponFromWallet() throws Exception {
        // Saves a second address before the order screen opens; the screen still shows 张三, so the
        // new one is not picked for it.
        saveAddress("李四", "长安街1号");
        ActivityController<SshopConfirmOrderActivity> controller = openCartOrder();
        SshopConfirmOrderActivity confirm = controller.get();
        assertEquals("收货人：张三", text(confirm.findViewById(R.id.name_tv)));
        click(confirm.findViewById(R.id.fl_select_address));
        // The intent the confirm screen started is kept so returnResult can deliver the result
        // against the same request.
        Intent request = shadowOf(confirm).getNextStartedActivity();
        SelectAddressActivity addresses = AppTestSupport.start(SelectAddressActivity.class, request);
        clickRow(addresses.findViewById(R.id.recycler_view), 0, R.id.ll_top_item);
        returnResult(controller, request, addresses);
        assertEquals("收货人：李四", text(confirm.findViewById(R.id.name_tv)));

        click(confirm.findViewById(R.id.discounts_fl));
        request = shadowOf(confirm).getNextStartedActivity();
        CouponActivity coupons = AppTestSupport.start(CouponActivity.class, request);
        clickRow(coupons.findViewById(R.id.recycler_view), 0, 0);
        returnResult(controller, request, coupons);
        // With the first coupon applied, 158.0 is payable against 178 of goods.
        assertEquals("¥158.0", text(confirm.findViewById(R.id.end_pay_money_ty)));

        click(confirm.findViewById(R.id.pay_tv));
        // Confirms the pay dialog without changing its choice, which leads to the paid screen.
        click(shown(PayTypeDialog.class).findViewById(R.id.affirm_tv));
        PayTrueActivity paid = AppTestSupport.next(confirm);
        click(paid.findViewById(R.id.lock_tv));
        ShopOrderDetailActivity detail = AppTestSupport.next(paid);
        assertEquals("待发货", text(detail.findViewById(R.id.tv_status)));
        assertEquals("收货人：李四", text(detail.findViewById(R.id.tv_user_name)));
        assertEquals("￥158.0", text(detail.findViewById(R.id.tv_real_payment)));
        // After paying, the status "0" query returns one coupon, and the cart that was settled is
        // emptied.
        assertEquals(1, coupons("0").size());
        assertTrue(cart().isEmpty());
    }

    @Test
    public void shopOrdersByStateOpenTheirDetail() throws Exception {
        SshopConfirmOrderActivity confirm = openCartOrder().get();
        click(confirm.findViewById(R.id.pay_tv));
        click(shown(PayTypeDialog.class).findViewById(R.id.affirm_tv));
        // The order just paid is the first one in the query made with an empty status.
        String orderNo = orders("").get(0).orderNo;

        OrderCenterActivity centre = AppTestSupport.start(OrderCenterActivity.class, null);
        click(((TitleBar) centre.findViewById(R.id.titlebar)).rightText);
        // The title bar's right text opens a popup; its tv_shop entry switches the centre to shop
        // orders.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.tv_shop));
        ShopOrderFragment shop = fragments(centre, ShopOrderFragment.class).get(0);
        ((ViewPager) shop.getView().findViewById(R.id.viewPager)).setCurrentItem(3);
        AppTestSupport.settle();
        // the tabs 全部 / 待付款 / 待发货 / 待收货 list the paid order by its state
        View[] lists = new View[4];
        for (Fragment page : shop.getChildFragmentManager().getFragments()) {
            // Every child fragment is taken to be an OrderFragment whose mType runs 1 to 4, so
            // mType - 1 indexes lists.
            lists[((OrderFragment) page).mType - 1] = page.getView().findViewById(R.id.recycler_view);
        }
        // The paid order appears under 全部 and 待发货 only.
        assertEquals("1 0 1 0", count(lists[0]) + " " + count(lists[1]) + " " + count(lists[2]) + " " + count(lists[3]));

        clickRow(lists[0], 0, 0);
        ShopOrderDetailActivity detail = AppTestSupport.next(centre);
        // The row opens the detail of that same order.
        assertEquals(orderNo, text(detail.findViewById(R.id.tv_order_no)));
    }

    /** Buy now: the total follows the picked size, the count and the coupon, and "no coupon" undoes it. */
    @Test
    public void buyNowTotalsFollowSpecificationCountAndCoupon() throws Exception {
        SshopTypeMessageActivity goods = openGoods("2");
        click(goods.findViewById(R.id.pay_tv));
        SpecificationDialog spec = shown(SpecificationDialog.class);
        clickRow(spec.findViewById(R.id.colour_recyclerview), 1, 0);
        clickRow(spec.findViewById(R.id.measure_recyclerview), 0, 0);
        click(spec.findViewById(R.id.add_tv));
        click(spec.findViewById(R.id.add_tv));
        click(spec.findViewById(R.id.queren_tv));
        // The controller is kept because this screen later receives coupon results.
        ActivityController<SshopConfirmOrderActivity> controller = nextController(goods);
        SshopConfirmOrderActivity confirm = controller.get();
        View row = row(confirm.findViewById(R.id.recycler_view), 0);
        assertEquals("黑色/20kg/标准款 x3", text(row.findViewById(R.id.specification_tv)) + " " + text(row.findViewById(R.id.number_tv)));
        // Three dumbbells at 299 give 897; adding 10 freight gives 907 payable.
        assertEquals("¥897.0 ¥10.0 ¥907.0", totals(confirm));

        click(confirm.findViewById(R.id.discounts_fl));
        Intent request = shadowOf(confirm).getNextStartedActivity();
        CouponActivity coupons = AppTestSupport.start(CouponActivity.class, request);
        // The second coupon takes 50 off: 907 - 50 = 857.
        clickRow(coupons.findViewById(R.id.recycler_view), 1, 0);
        returnResult(controller, request, coupons);
        assertEquals("¥897.0 ¥10.0 ¥857.0", totals(confirm));
        assertEquals("-¥50", text(confirm.findViewById(R.id.discounts_money_tv)));

        click(confirm.findViewById(R.id.discounts_fl));
        request = shadowOf(confirm).getNextStartedActivity();
        coupons = AppTestSupport.start(CouponActivity.class, request);
        // The "no coupon" choice returns a result that restores 907 and hides the discount row.
        click(coupons.findViewById(R.id.nouse));
        returnResult(controller, request, coupons);
        assertEquals("¥897.0 ¥10.0 ¥907.0", totals(confirm));
        assertEquals(View.GONE, confirm.findViewById(R.id.fl_discount).getVisibility());
    }

    /** Alipay is picked as such, and the pay stand-in answers unpaid: the order waits for payment. */
    @Test
    public void alipayLeavesShopOrderUnpaid() throws Exception {
        SshopConfirmOrderActivity confirm = openCartOrder().get();
        click(confirm.findViewById(R.id.pay_tv));
        PayTypeDialog pay = shown(PayTypeDialog.class);
        // Picks the second pay type before confirming.
        clickRow(pay.findViewById(R.id.recycler_view), 1, 0);
        click(pay.findViewById(R.id.affirm_tv));

        assertEquals("支付服务不可用，订单未支付", ShadowToast.getTextOfLatestToast());
        // The confirm screen stays open, and the order is saved unpaid, found by the status "0"
        // query.
        assertFalse(confirm.isFinishing());
        assertEquals(1, orders("0").size());
    }

    /** An empty cart settles or deletes nothing, and an order needs an address. */
    @Test
    public void emptyCartAndMissingAddressStopTheOrder() throws Exception {
        // Signs in as the coach, whose cart starts empty, as the empty view then shows.
        AppTestSupport.signIn(AppTestSupport.COACH_PHONE);
        ShopCarActivity car = AppTestSupport.start(ShopCarActivity.class, null);
        assertEquals(View.VISIBLE, car.findViewById(R.id.emptyView).getVisibility());
        // Select-all on an empty list selects nothing, so settling is refused with a toast.
        click(car.findViewById(R.id.quanxuan_ll));
        click(car.findViewById(R.id.jiesuan_tv));
        assertEquals("请选择要购买的商品", ShadowToast.getTextOfLatestToast());
        // In edit mode the same button deletes, and with nothing selected it is refused too.
        click(((TitleBar) car.findViewById(R.id.TitleBar)).rightText);
        click(car.findViewById(R.id.jiesuan_tv));
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());

        // Goes through the cart to an order as the coach, who has no saved address, so the
        // add-address prompt shows.
        SshopConfirmOrderActivity confirm = openCartOrder().get();
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.add_address_tv).getVisibility());
        click(confirm.findViewById(R.id.pay_tv));
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        // Paying without an address creates no order.
        assertTrue(orders("").isEmpty());
    }

    /** SshopTypeMessageActivity for the goods. */
    private static SshopTypeMessageActivity openGoods(String goodsId) {
        return AppTestSupport.start(SshopTypeMessageActivity.class,
                SshopTypeMessageActivity.newIntent(RuntimeEnvironment.getApplication(), goodsId));
    }

    /** Two purple mats into the cart, all selected and settled: the order screen (178 in all). */
    private static ActivityController<SshopConfirmOrderActivity> openCartOrder() throws Exception {
        // Goods "1" with one count step gives two mats.
        SshopTypeMessageActivity goods = openGoods("1");
        click(goods.findViewById(R.id.add_car_tv));
        SpecificationDialog spec = shown(SpecificationDialog.class);
        click(spec.findViewById(R.id.add_tv));
        click(spec.findViewById(R.id.queren_tv));
        ShopCarActivity car = AppTestSupport.start(ShopCarActivity.class, null);
        // Selects every row before settling; the cart screen finishes once it starts the order
        // screen.
        click(car.findViewById(R.id.quanxuan_ll));
        click(car.findViewById(R.id.jiesuan_tv));
        assertTrue(car.isFinishing());
        return nextController(car);
    }

    /** The caller is covered while the started screen runs, then gets its result and comes back. */
    private static void returnResult(ActivityController<?> caller, Intent request, Activity callee) {
        // The called screen must already have set its result and finished.
        assertTrue(callee.isFinishing());
        // The caller is paused and stopped first, then restarted and resumed after receiveResult,
        // the lifecycle a real return runs, so code in onActivityResult and onResume behaves as in
        // use.
        caller.pause().stop();
        shadowOf(caller.get()).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        caller.restart().resume();
        // Lets work started by the result finish before the caller is checked.
        AppTestSupport.settle();
    }

    private static String totals(SshopConfirmOrderActivity confirm) {
        // Gives goods, freight and payable amounts, single-spaced, e.g. "¥897.0 ¥10.0 ¥907.0".
        return text(confirm.findViewById(R.id.heji_money_tv)) + " " + text(confirm.findViewById(R.id.freight_money_tv))
                + " " + text(confirm.findViewById(R.id.end_pay_money_ty));
    }

    /**
     * Keeps the activity's support fragments that are instances of cls, in fragment-manager order;
     * the list is empty when none match, and callers that take get(0) then fail.
     */
    private static <T extends Fragment> List<T> fragments(FragmentActivity activity, Class<T> cls) {
        List<T> out = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                out.add(cls.cast(f));
            }
        }
        return out;
    }

    private static List<ShoppingCartBean.DataBean> cart() throws Exception {
        // Reads the signed-in user's cart straight from the backend and returns the data delivered
        // to the Answer.
        Answer<ShoppingCartBean> answer = new Answer<>();
        MainHttp.get().getShoppingCart(answer);
        return answer.await().data;
    }

    private static List<CouponBean.DataBean> coupons(String status) throws Exception {
        // Passes status through unchanged and returns the coupon data from the backend.
        Answer<CouponBean> answer = new Answer<>();
        MainHttp.get().getCouponList(status, answer);
        return answer.await().data;
    }

    private static void saveAddress(String name, String addr) throws Exception {
        Answer<saveOrUpdateBean> answer = new Answer<>();
        // Saves an address for the signed-in user with a fixed phone and district, then waits for
        // the reply before the test goes on.
        MineHttp.get().saveOrUpdate("", name, "13900000009", "北京市", "北京市", "东城区", addr, answer);
        answer.await();
    }

    private static List<ShopOrderBean.DataBean.ListBean> orders(String status) throws Exception {
        Answer<ShopOrderBean> answer = new Answer<>();
        // Returns the list from one query with the given status; each call above only checks its
        // count or first row.
        MineHttp.get().queryMyOrders(0, status, 1, 20, answer);
        return answer.await().data.list;
    }
}
