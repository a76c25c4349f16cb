/*
 * Response wrapper for one information item's detail: body content, type, id, publish time and
 * title.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

public class SLiveDetailBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String content;
        public int infType;
        public int informationId;
        public long publishTime;
        public String title;
    }
}
