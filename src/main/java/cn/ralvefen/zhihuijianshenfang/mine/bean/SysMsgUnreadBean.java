/*
 * Reply holding one int count of unread system messages.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean;

public class SysMsgUnreadBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int unRead;
    }
}
