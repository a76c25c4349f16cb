// Stand-in for the app's pay module (cn.ralvefen.dlcpaymodule), which wraps Alipay, a billing service: a plain stand-in.
// No payment is made: it answers unpaid, and only a test's own call to setPaidForTest makes it answer paid.
package cn.ralvefen.dlcpaymodule.alipay;

import android.app.Activity;

import io.reactivex.Single;

/** Pays an order; the Single always succeeds with a result and never signals an error. */
public class AliPayHelper {
    /** Alipay's status for a failed payment. */
    public static final String STATUS_FAILED = "4000";
    public static final String STATUS_PAID = "9000";

    private static volatile boolean paidForTest;

    private AliPayHelper() {
    }

    /** Answers STATUS_FAILED with a memo, or STATUS_PAID once a test has called setPaidForTest(true). */
    public static Single<AliPayResult> pay(Activity activity, String orderInfo) {
        if (paidForTest) {
            return Single.just(new AliPayResult(STATUS_PAID, "支付成功"));
        }
        return Single.just(new AliPayResult(STATUS_FAILED, "支付服务不可用，订单未支付"));
    }

    /** For tests only: makes every later payment answer paid (true) or unpaid (false). */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }
}
