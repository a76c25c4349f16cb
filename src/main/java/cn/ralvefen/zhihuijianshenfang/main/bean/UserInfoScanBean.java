/*
 * Paged response for a user's posts, with the paging fields under data. Each post carries author
 * details, text, image list, group, and counts for comments, likes and reads, plus a like status.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.util.List;

public class UserInfoScanBean {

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

            public String content;
            public String headImgUrl;
            public String publishDate;
            public int plCount;
            public String groupName;
            public int publishId;
            public int socialGroupId;
            public int dzCount;
            public int readCount;
            public int dynamicId;
            public int moreFlag;
            public String nickname;
            public int dzStatus;
            /**
             * A post can have several images, so they arrive as a list of URLs.
             */
            public List<String> publishImgUrl;
        }
    }
}
