/*
 * Reply made of a code, a message and a payload held as one plain string.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean;

public class AlipayBean  {

    public int code;
    public String msg;
    public String data;
}
