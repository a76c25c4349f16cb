/*
 * Reply whose data returns only a user id.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean;

public class saveOrUpdateBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int userId;
    }
}
