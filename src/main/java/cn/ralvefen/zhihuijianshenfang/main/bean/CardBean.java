/*
 * Public-field holder for a coded result listing card entries; cardPrice is text, so amounts must
 * be parsed before any arithmetic.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.util.List;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class CardBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int fitCardId;
        public int cardType;
        public String cardPrice;
        public String cardImgUrl;
        public String ctName;
    }
}
