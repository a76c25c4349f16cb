/*
 * Paged response listing training entries, each linking an activity-train id to an engine id with
 * its name, video cover image and train name.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.util.List;

public class gymSecondListBean {

    public int code;
    public String msg;
    public PageBean page;

    public static class PageBean {

        /**
         * The standard paging counters; currPage and totalPage let a caller decide whether to
         * request another page.
         */
        public int totalCount;
        public int pageSize;
        public int totalPage;
        public int currPage;
        public List<ListBean> list;

        public static class ListBean {

            public int activityTrainId;
            public int gymEngineId;
            public String engineName;
            public String videoImgUrl;
            public String trainName;
        }
    }
}
