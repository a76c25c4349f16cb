package cn.ralvefen.zhihuijianshenfang.main;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.dlcpaymodule.alipay.AliPayHelper;
import cn.ralvefen.zhihuijianshenfang.AppTestSupport;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.main.activity.AddServiceSiteActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.CardBagActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.ConfirmOrderActivity;
import cn.ralvefen.zhihuijianshenfang.main.activity.PurchaseActivity;
import cn.ralvefen.zhihuijianshenfang.main.widget.PayTypeDialog;
import cn.ralvefen.zhihuijianshenfang.mine.MineHttp;
import cn.ralvefen.zhihuijianshenfang.mine.bean.MyClassOrderBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The buying jobs: a gym card, delivery addresses, private classes and a team class. */
@RunWith(RobolectricTestRunner.class)
public class BuyJobsTest {

    @Before
    public void setUp() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        AppTestSupport.startBackend();
        AppTestSupport.signIn(AppTestSupport.MEMBER_PHONE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        AliPayHelper.setPaidForTest(false);
        AppTestSupport.stopBackend();
    }

    @Test
    public void buyGymCardPaidFromWallet() throws Exception {
        PurchaseActivity purchase = AppTestSupport.start(PurchaseActivity.class, null);
        clickRow(purchase.findViewById(R.id.recycler_view), 0, R.id.pay_tv);
        CardBagActivity bag = AppTestSupport.next(purchase);
        assertEquals("月卡", text(bag, R.id.card_type_Tv));
        click(bag.findViewById(R.id.pay_tv));
        ConfirmOrderActivity confirm = AppTestSupport.next(bag);

        pickStore(confirm);
        click(confirm.findViewById(R.id.ll_protocol));
        click(confirm.findViewById(R.id.pay_tv));
        click(shown(PayTypeDialog.class).findViewById(R.id.affirm_tv));
        System.out.println("DBG toasts=" + ShadowToast.shownToastCount() + " finishing=" + confirm.isFinishing() + " dialogs=" + ShadowDialog.getShownDialogs());
        for (Dialog d : ShadowDialog.getShownDialogs()) System.out.println("DBG " + d + " " + d.isShowing());

        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(confirm.isFinishing());
        MyClassOrderBean.DataBean.ListBean order = orders(3).get(0);
        assertEquals(1, order.status);
        assertEquals(199.0, order.paySum, 0.001);
    }

    /** Picks the first store through AddServiceSiteActivity and hands the pick back to the order. */
    private static void pickStore(ConfirmOrderActivity confirm) {
        confirm.findViewById(R.id.select_shop_ll).performClick();
        Intent request = shadowOf(confirm).getNextStartedActivity();
        AddServiceSiteActivity site = AppTestSupport.start(AddServiceSiteActivity.class, request);
        ((TitleBar) site.findViewById(R.id.TitleBar)).rightText.performClick();
        returnResult(confirm, request, site);
    }

    /** A tap, then the answers it asked for (ButterKnife's handlers also take one tap per looper turn). */
    private static void click(View view) {
        assertTrue(view.performClick());
        AppTestSupport.settle();
    }

    private static void returnResult(Activity caller, Intent request, Activity callee) {
        assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        AppTestSupport.settle();
    }

    private static void clickRow(RecyclerView list, int position, int childId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        (childId == 0 ? holder.itemView : holder.itemView.findViewById(childId)).performClick();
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

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The signed-in user's orders of the type, as the stand-in holds them. */
    private static List<MyClassOrderBean.DataBean.ListBean> orders(int type) throws Exception {
        final MyClassOrderBean[] answer = {null};
        MineHttp.get().queryMyOrders(type, 1, 20, new Bean01Callback<MyClassOrderBean>() {
            @Override
            public void onSuccess(MyClassOrderBean bean) {
                answer[0] = bean;
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                throw new AssertionError(msg);
            }
        });
        AppTestSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return answer[0] != null;
            }
        });
        return answer[0].data.list;
    }
}
