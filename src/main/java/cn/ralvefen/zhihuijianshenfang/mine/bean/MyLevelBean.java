/*
 * Reply with one level record: its name, level number, a double percent, rule text, proEnergy and
 * user id.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean;

public class MyLevelBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String levelName;
        public double percent;
        public String rule;
        public int level;
        public int proEnergy;
        public int userId;
    }
}
