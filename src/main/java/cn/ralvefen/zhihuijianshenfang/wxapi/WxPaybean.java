package cn.ralvefen.zhihuijianshenfang.wxapi;

/**
 * Reply of the WeChat pay request. data carries the WeChat pay parameters; the screens hand it
 * to their weixinPay methods, which do not read any of it yet.
 */
public class WxPaybean {

    public int code;
    public String msg;
    /**
     * DataBean declares no fields, so nothing from data can be read from it.
     */
    public DataBean data;

    public static class DataBean {
    }
}
