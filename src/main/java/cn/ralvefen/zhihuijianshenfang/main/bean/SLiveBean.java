/*
 * Paged response for the information list that AdvisoryTypeFragment loads ten items at a time.
 * Every nested level is Serializable so the whole tree can be stored in a Bundle or Intent.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.io.Serializable;
import java.util.List;

public class SLiveBean implements Serializable {

    public int code;
    public String msg;
    public PageBean page;

    public static class PageBean implements Serializable{

        public int totalCount;
        public int pageSize;
        public int totalPage;
        public int currPage;
        /**
         * AdvisoryTypeFragment checks this for null or empty to decide whether more pages exist.
         */
        public List<ListBean> list;

        public static class ListBean implements Serializable{

            public String infImgUrl;
            public long publishTime;
            public int informationId;
            public String title;
        }
    }
}
