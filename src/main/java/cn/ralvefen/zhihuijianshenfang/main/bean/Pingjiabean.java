/*
 * Response wrapper whose payload carries a single integer count in EvaNum.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

public class Pingjiabean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int EvaNum;
    }
}
