/*
 * Holds one page of a store's team classes, read by ShopFragment to replace or extend its list and
 * by ShopActivityAdapter to draw each row.
 */
package cn.ralvefen.zhihuijianshenfang.shop.bean;

import java.util.List;

public class StoreTeamClassListBean {

        public static class PageBean {
            public int currPage;
            public int pageSize;
            public int totalCount;
            public int totalPage;
            public List<ListBean> list;

                public static class ListBean {
                    public int actulNum; //实际报名人数
                    public String classLabel;
                    public String classTime;
                    public String firstImgUrl;
                    public int storeId;
                    public int teamClassId;
                    public String teamClassName;
                    /**
                     * 0 gets one tag in the adapter; any other value gets the second tag.
                     */
                    public int teamClassType;
                    /**
                     * Compared for equality with actulNum to choose the full-booking text.
                     */
                    public int totalNum;//课程总人数
                    public String classImgUrl; //图片
                }
        }

    public PageBean page;

    public int code;
    public String msg;

}
