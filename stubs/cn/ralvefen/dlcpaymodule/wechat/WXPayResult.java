// Stand-in for the app's pay module (cn.ralvefen.dlcpaymodule), which wraps WeChat Pay, a billing service: a plain stand-in.
package cn.ralvefen.dlcpaymodule.wechat;

/** The EventBus event of a finished WeChat payment; the stand-in never posts one. */
public class WXPayResult {
}
