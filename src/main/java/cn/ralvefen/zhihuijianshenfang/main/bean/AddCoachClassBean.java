/*
 * Public-field holder for a coded result whose data is one page of class entries plus paging
 * counters; it has no logic.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.util.List;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class AddCoachClassBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int totalCount;
        public int pageSize;
        public int totalPage;
        public int currPage;
        public List<ListBean> list;

        public static class ListBean {

            public int coachClassShipId;
            public String className;
            /**
             * classFee is a double here, while ClassBean keeps the same-named fee as a String.
             */
            public double classFee;
            public String firstImgUrl;
            public int lowestClass;
        }
    }
}
