package cn.ralvefen.zhihuijianshenfang.login.bean;

/**
 * Reply of the calls that return no payload (send code, register, update profile...): only the
 * result code and the server's message, which the screens show.
 */
public class SimpleBean {

    public int code;
    public String msg;
}
