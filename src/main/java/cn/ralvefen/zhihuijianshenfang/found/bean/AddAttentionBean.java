/*
 * Reply passed to addAttention callbacks: a nested status plus top-level msg, code and status.
 */
package cn.ralvefen.zhihuijianshenfang.found.bean;

public class AddAttentionBean {

    public DataBean data;
    public String msg;
    public int code;
    public int status;

    public static class DataBean {

        public int status;
    }
}
