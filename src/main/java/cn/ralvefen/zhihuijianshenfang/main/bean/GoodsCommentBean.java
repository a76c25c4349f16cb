/*
 * Public-field holder for a coded result with one page of goods reviews and paging counters; no
 * value is checked here.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.util.List;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class GoodsCommentBean {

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

            public int goodsEvaluatId;
            public int userId;
            public int goodsId;
            public String nickname;
            public String headImgUrl;
            public String evContent;
            /**
             * evaluatDate is a long here and evLevel a float, unlike the String date and int level
             * in AppraiseBean.
             */
            public long evaluatDate;
            public float evLevel;
            public String evaluatImgUrl;
        }
    }
}
