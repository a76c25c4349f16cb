/*
 * Reply carrying protocol text and an int selected value.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean;

public class QueryProtocolBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String protocols;
        public int selected;
    }
}
