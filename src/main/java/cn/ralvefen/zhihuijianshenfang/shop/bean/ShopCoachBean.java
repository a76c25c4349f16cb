/*
 * Holds the recommended-coach response, a list of coaches that ShopCoachAdapter shows in
 * ShopFragment.
 */
package cn.ralvefen.zhihuijianshenfang.shop.bean;

import java.util.List;

public class ShopCoachBean {

    public List<DataBean> data;

        public static class DataBean {
            public String classCount;
            public String coachId;
            public String coachName;
            public String headImgUrl;
            public String introduce;
            public int grade;
            /**
             * Fractional; the adapter floors it for the star bar.
             */
            public double level;
            public double score;
        }


    public int code;
    public String msg;

}
