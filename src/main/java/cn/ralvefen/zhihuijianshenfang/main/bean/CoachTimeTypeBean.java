/*
 * Plain time option with a selection flag that starts false.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class CoachTimeTypeBean {

    public String time;
    public boolean isSelecter;
}
