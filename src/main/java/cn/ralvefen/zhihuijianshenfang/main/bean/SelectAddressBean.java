/*
 * Plain holder for an address with its contact name and number.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

public class SelectAddressBean {
    public String address;
    public String name;
    public String number;
}
