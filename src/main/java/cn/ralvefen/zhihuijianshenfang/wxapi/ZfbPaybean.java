package cn.ralvefen.zhihuijianshenfang.wxapi;

/**
 * Reply of the Alipay pay request: data is the signed order string handed to AliPayHelper.pay.
 */
public class ZfbPaybean {

    /**
     * Same reply shape as WxPaybean, except data is a plain string.
     */
    public int code;
    public String msg;
    public String data;
}
