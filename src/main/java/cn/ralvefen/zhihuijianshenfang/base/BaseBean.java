/*
 * Carries a public int code and a String msg for subclasses.
 */
package cn.ralvefen.zhihuijianshenfang.base;

public class BaseBean {
    public int code;
    public String msg;
}
