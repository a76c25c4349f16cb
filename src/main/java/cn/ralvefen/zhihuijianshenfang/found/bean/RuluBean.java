/*
 * Reply whose data carries a user id, a rule text and a level.
 */
package cn.ralvefen.zhihuijianshenfang.found.bean;

public class RuluBean {

    public DataBean data;
    public String msg;
    public int code;

    public static class DataBean {

        public int userId;
        public String rule;
        public int level;
    }
}
