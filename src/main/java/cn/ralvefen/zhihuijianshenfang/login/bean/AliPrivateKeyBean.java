package cn.ralvefen.zhihuijianshenfang.login.bean;

/**
 * Reply of getPrivateKeyAndPid: what an Alipay login request is signed with.
 */
public class AliPrivateKeyBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String privateKey;
        public String pid;
    }
}
