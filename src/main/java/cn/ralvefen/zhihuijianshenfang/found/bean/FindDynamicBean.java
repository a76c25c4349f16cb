/*
 * One page of dynamic rows as AttentionFragment loads them; it replaces or appends list, and reads
 * dynamicId, publishId, dzStatus, dzCount and socialGroupId from each row.
 */
package cn.ralvefen.zhihuijianshenfang.found.bean;

import java.util.List;

public class FindDynamicBean {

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

            public int attentionStatus;
            public String content;
            public int dynamicId;
            /**
             * Kept as a String; AttentionFragment parses it with Integer.valueOf and writes back
             * the adjusted number, so it must hold a decimal integer.
             */
            public String dzCount;
            public int dzStatus;
            public String groupName;
            public String headImgUrl;
            public int moreFlag;
            public String nickname;
            public String plCount;
            public String publishDate;
            public int publishId;
            public String readCount;
            public String socialGroupId;
            public List<String> publishImgUrl;
        }
    }
}
