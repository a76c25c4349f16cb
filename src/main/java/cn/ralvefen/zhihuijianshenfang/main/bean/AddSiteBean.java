/*
 * Plain site entry with name, distance and address text, plus a selection flag that starts false.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class AddSiteBean {


    public String name;
    public String distance;
    public String address;
    public boolean isSelecter;
}
