/*
 * Reply carrying the WeChat pay parameters as strings.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean;

import com.google.gson.annotations.SerializedName;

public class WeChatBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String appId;
        public String partnerid;
        public String nonceStr;
        public String prepayid;
        public String paySign;
        public String timeStamp;
        public String signType;
        /**
         * package is a Java keyword, so Gson maps the JSON key "package" onto packageX. Without
         * the annotation, this field would stay unfilled.
         */
        @SerializedName("package")
        public String packageX;
    }
}
