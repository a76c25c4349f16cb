// Stand-in for the app's pay module (cn.ralvefen.dlcpaymodule), which wraps Alipay, a billing service: a plain stand-in.
package cn.ralvefen.dlcpaymodule.alipay;

/** The outcome of a payment: status "9000" means paid; the memo says why not. */
public class AliPayResult {
    private final String resultStatus;
    private final String memo;

    public AliPayResult(String resultStatus, String memo) {
        this.resultStatus = resultStatus;
        this.memo = memo;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}
