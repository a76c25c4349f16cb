/*
 * One page of comments beside the paging counters; each row holds content, date, reviewer id and
 * the reviewer's head image and nickname.
 */
package cn.ralvefen.zhihuijianshenfang.found.bean;

import java.util.List;

public class CommentBean {

    public DataBean data;
    public String msg;
    public int code;

    public static class DataBean {

        public int currPage;
        public int pageSize;
        public int totalCount;
        public int totalPage;
        public List<ListBean> list;

        public static class ListBean {

            public String evContent;
            public String evaluatDate;
            public String headImgUrl;
            public String nickname;
            public int reviewerId;
        }
    }
}
