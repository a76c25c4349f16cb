/*
 * Public-field holder for a coded result with one page of class entries and paging counters;
 * nothing is computed here.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.util.List;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class ClassBean {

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

            public int classId;
            public int coachClassShipId;
            /**
             * classFee is a String here, unlike the double in AddCoachClassBean, so it needs
             * parsing before arithmetic.
             */
            public String classFee;
            public int lowestClass;
            public String firstImgUrl;
            public String className;
        }
    }
}
