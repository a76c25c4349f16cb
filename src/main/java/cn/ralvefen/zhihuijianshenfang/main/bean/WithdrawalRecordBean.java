/*
 * Plain holder for one withdrawal record: name, time, amount as text, and an integer type.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

public class WithdrawalRecordBean {
    public String name;
    public String time;
    public String money;
    public int type;
}
