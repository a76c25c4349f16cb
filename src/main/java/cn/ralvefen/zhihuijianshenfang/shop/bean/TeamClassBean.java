/*
 * Holds the detail response for a single team class, with coach, place, room, price, energy and
 * creation time alongside the fields the list entries also carry.
 */
package cn.ralvefen.zhihuijianshenfang.shop.bean;

import java.io.Serializable;

public class TeamClassBean {

    public DataBean data;

        /**
         * Serializable lets a DataBean go whole into an Intent extra or Bundle; counts and price
         * arrive as strings here, unlike the int counts in the list bean.
         */
        public static class DataBean implements Serializable {
            public String actulNum;
            public String classDetail;
            public String classImgUrl;
            public String classLabel;
            public String classPrice;
            public String classTime;
            public String coachId;
            public String coachName;
            public long createdDate;
            public int energy;
            public String firstImgUrl;
            public String introduce;
            public String place;
            public String room;
            public int storeId;
            public int teamClassId;
            public String teamClassName;
            public int teamClassType;
            public String totalNum;
        }


    public int code;
    public String msg;

}
