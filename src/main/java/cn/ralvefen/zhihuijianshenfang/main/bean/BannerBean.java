/*
 * Public-field holder for a coded result whose data is a list of banner entries, each with an ad
 * id, an image and a goods id.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.util.List;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class BannerBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int advId;
        public String advMainImg;
        public String goodsId;
    }
}
