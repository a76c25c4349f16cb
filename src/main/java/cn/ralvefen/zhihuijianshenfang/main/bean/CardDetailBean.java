/*
 * Public-field holder for a coded result with one card record.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.io.Serializable;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class CardDetailBean {

    public int code;
    public String msg;
    public DataBean data;

    /**
     * Only this inner record is Serializable, so it can go through Java serialization on its own
     * while the outer wrapper cannot.
     */
    public static class DataBean implements Serializable {

        public int fitCardId;
        public int cardType;
        public int price;
        public String cardImgUrl;
        public String ctName;
        public String cardPrice;
        public String cardRule;
        public String braceletName;
    }
}
