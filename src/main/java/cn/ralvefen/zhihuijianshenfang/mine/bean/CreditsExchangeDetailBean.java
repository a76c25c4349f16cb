/*
 * Flat record of one exchange line, holding a name, a time, an int type and money text.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean;

public class CreditsExchangeDetailBean {


    public String name;
    public String time;

    public int type;
    public String money;
}
