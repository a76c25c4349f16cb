/*
 * One page of groups beside the usual paging counters; each row gives image, name, an int
 * storeGroupId and an attention status.
 */
package cn.ralvefen.zhihuijianshenfang.found.bean;

import java.util.List;

public class AssociationBean {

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

            public String groupImg;
            public String groupName;
            public int storeGroupId;
            public int attentionStatus;
        }
    }
}
