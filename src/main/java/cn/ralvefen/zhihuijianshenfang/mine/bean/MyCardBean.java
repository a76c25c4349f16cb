/*
 * Reply carrying one card record: its type, name, image, validity, price and rule text, and a card
 * id.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean;

public class MyCardBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int cardType;
        public String ctName;
        public String cardImgUrl;
        public String validityDate;
        public String cardPrice;
        public String cardRule;
        public int fitCardId;
    }
}
