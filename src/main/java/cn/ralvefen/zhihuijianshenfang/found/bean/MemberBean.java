/*
 * One page of users beside the paging counters; each row gives nickname, sex, attention status,
 * head image URL and user id.
 */
package cn.ralvefen.zhihuijianshenfang.found.bean;

import java.util.List;

public class MemberBean {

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

            public String nickname;
            public int sex;
            public int attentionStatus;
            public String headImgUrl;
            public int userId;
        }
    }
}
