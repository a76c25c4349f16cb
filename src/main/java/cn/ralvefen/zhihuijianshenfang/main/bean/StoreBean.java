/*
 * Paged response listing gyms. Each entry is Serializable so one store can be passed on to another
 * screen.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.io.Serializable;
import java.util.List;

public class StoreBean {

    public int code;
    public String msg;
    public PageBean page;

    public static class PageBean {

        public int totalCount;
        public int pageSize;
        public int totalPage;
        public int currPage;
        public List<ListBean> list;

        public static class ListBean implements Serializable{

            /**
             * Distance comes as text and is shown as is, not computed here.
             */
            public String distance;
            public String storeImgUrl;    //图片
            public String storeAddrDetail;      //地址
            public String storeName;        //健身房名称
            public int storeAddrId;
            public int storeId;          //店(周边详情)
            /**
             * Written by the app rather than expected in the response; it defaults to false on
             * each new instance.
             */
            public boolean isSelecter;   //是否选中;
        }
    }
}
