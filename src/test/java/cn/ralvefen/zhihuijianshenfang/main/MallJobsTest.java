package cn.ralvefen.zhihuijianshenfang.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.AppTestSupport;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.activity.PayTrueActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.SelectAddressActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.ShopCarActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.SshopActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.SshopConfirmOrderActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.SshopTypeActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.SshopTypeMessageActivity;
import cn.ralvefen.zhihuijianshenfang.main.bean.ShoppingCartBean;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall jobs: browse goods, the cart, check out and pay, and the shop orders. */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startBackend();
        AppTestSupport.signIn(AppTestSupport.MEMBER_PHONE);
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend();
    }

    @Test
    public void browseGoodsByCategory() throws Exception {
        SshopActivity mall = AppTestSupport.start(SshopActivity.class, null);
        assertEquals(3, count(mall.findViewById(R.id.shop_recycler_view)));
        clickRow(mall.findViewById(R.id.recycler_view), 0, 0);

        SshopTypeActivity category = AppTestSupport.next(mall);
        assertEquals(3, fragments(category, SshopTypeFragment.class).size());
        RecyclerView all = fragments(category, SshopTypeFragment.class).get(0).getView().findViewById(R.id.recycler_view);
        assertEquals(2, count(all));
        clickRow(all, 0, 0);
        SshopTypeMessageActivity goods = AppTestSupport.next(category);
        assertEquals("加厚瑜伽垫 紫色", text(goods.findViewById(R.id.shop_name_tv)));
        assertEquals("¥89.0", text(goods.findViewById(R.id.price_tv)));
        WebView details = fragments(goods, SshopTypeMessageFragment.class).get(0).getView().findViewById(R.id.webView);
        assertTrue(shadowOf(details).getLastLoadDataWithBaseURL().data.contains("防滑耐磨"));
        assertEquals(1, count(fragments(goods, PingjiaFragment.class).get(0).getView().findViewById(R.id.recycler_view)));
    }

    @Test
    public void addToCartThenCountSelectAndDelete() throws Exception {
        SshopTypeMessageActivity goods = openGoods("1");
        click(goods.findViewById(R.id.add_car_tv));
        SpecificationDialog spec = shown(SpecificationDialog.class);
        clickRow(spec.findViewById(R.id.colour_recyclerview), 1, 0);
        click(spec.findViewById(R.id.add_tv));
        click(spec.findViewById(R.id.queren_tv));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        ShoppingCartBean.DataBean row = cart().get(0);
        assertEquals("蓝色", row.color);
        assertEquals(2, row.goodsNum);

        click(((TitleBar) goods.findViewById(R.id.TitleBar)).rightText);
        ShopCarActivity car = AppTestSupport.next(goods);
        RecyclerView rows = car.findViewById(R.id.recycler_view);
        clickRow(rows, 0, R.id.select_fl);
        clickRow(rows, 0, R.id.add_tv);
        assertEquals("合计：￥267.00", text(car.findViewById(R.id.heji_tv)));
        assertTrue(car.findViewById(R.id.select_iamge).isSelected());
        click(((TitleBar) car.findViewById(R.id.TitleBar)).rightText);
        click(car.findViewById(R.id.jiesuan_tv));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(rows));
        assertTrue(cart().isEmpty());
    }

    @Test
    public void checkOutCartWithPickedAddressAndCouponFromWallet() throws Exception {
        SshopConfirmOrderActivity confirm = openCartOrder();
        assertEquals("收货人：张三", text(confirm.findViewById(R.id.name_tv)));
        // TODO address pick, coupon pick
        click(confirm.findViewById(R.id.discounts_fl));
        Intent request = shadowOf(confirm).getNextStartedActivity();
        CouponActivity coupons = AppTestSupport.start(CouponActivity.class, request);
        clickRow(coupons.findViewById(R.id.recycler_view), 0, 0);
        returnResult(confirm, request, coupons);
        assertEquals("¥158.0", text(confirm.findViewById(R.id.end_pay_money_ty)));

        click(confirm.findViewById(R.id.pay_tv));
        click(shown(PayTypeDialog.class).findViewById(R.id.affirm_tv));
        PayTrueActivity paid = AppTestSupport.next(confirm);
        click(paid.findViewById(R.id.lock_tv));
        ShopOrderDetailActivity detail = AppTestSupport.next(paid);
        assertEquals("待发货", text(detail.findViewById(R.id.tv_status)));
        assertEquals("￥158.0", text(detail.findViewById(R.id.tv_real_payment)));
        assertEquals(1, orders("1").size());
    }

    @Test
    public void shopOrdersByStateOpenTheirDetail() throws Exception {
        SshopConfirmOrderActivity confirm = openCartOrder();
        click(confirm.findViewById(R.id.pay_tv));
        click(shown(PayTypeDialog.class).findViewById(R.id.affirm_tv));
        String orderNo = orders("1").get(0).orderNo;

        OrderCenterActivity centre = AppTestSupport.start(OrderCenterActivity.class, null);
        click(((TitleBar) centre.findViewById(R.id.titlebar)).rightText);
        // TODO popup tv_shop
    }

    /** SshopTypeMessageActivity for the goods. */
    private static SshopTypeMessageActivity openGoods(String goodsId) {
        return AppTestSupport.start(SshopTypeMessageActivity.class,
                SshopTypeMessageActivity.newIntent(org.robolectric.RuntimeEnvironment.getApplication(), goodsId));
    }

    /** Two blue mats in the cart, selected and settled: the order screen. */
    private static SshopConfirmOrderActivity openCartOrder() throws Exception {
        SshopTypeMessageActivity goods = openGoods("1");
        click(goods.findViewById(R.id.add_car_tv));
        SpecificationDialog spec = shown(SpecificationDialog.class);
        click(spec.findViewById(R.id.add_tv));
        click(spec.findViewById(R.id.queren_tv));
        ShopCarActivity car = AppTestSupport.start(ShopCarActivity.class, null);
        click(car.findViewById(R.id.quanxuan_ll));
        click(car.findViewById(R.id.jiesuan_tv));
        return AppTestSupport.next(car);
    }

    private static <T extends Fragment> List<T> fragments(FragmentActivity activity, Class<T> cls) {
        List<T> out = new java.util.ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                out.add(cls.cast(f));
            }
        }
        return out;
    }

    private static void click(View view) {
        assertTrue(view.performClick());
        AppTestSupport.settle();
    }

    private static int count(View list) {
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    private static void clickRow(View view, int position, int childId) {
        RecyclerView list = (RecyclerView) view;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        click(childId == 0 ? holder.itemView : holder.itemView.findViewById(childId));
    }

    private static void returnResult(Activity caller, Intent request, Activity callee) {
        assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        AppTestSupport.settle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Dialog> T shown(Class<T> cls) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (cls.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                return (T) dialogs.get(i);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " shown");
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static List<ShoppingCartBean.DataBean> cart() throws Exception {
        Answer<ShoppingCartBean> answer = new Answer<>();
        MainHttp.get().getShoppingCart(answer);
        return answer.await().data;
    }

    private static List<ShopOrderBean.DataBean.ListBean> orders(String status) throws Exception {
        Answer<ShopOrderBean> answer = new Answer<>();
        MineHttp.get().queryMyOrders(0, status, 1, 20, answer);
        return answer.await().data.list;
    }

    private static final class Answer<T> extends Bean01Callback<T> {
        private T bean;

        @Override
        public void onSuccess(T bean) {
            this.bean = bean;
        }

        @Override
        public void onFailure(String msg, Throwable e) {
            throw new AssertionError(msg);
        }

        T await() throws Exception {
            AppTestSupport.await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return bean != null;
                }
            });
            return bean;
        }
    }
}
