package cn.ralvefen.zhihuijianshenfang.mine.bean;

/**
 * A private-class row of the course center. CoachFragment only names it as the element type of
 * its (unfilled) list; the rows it shows come from MyPrivateClassBean.
 */
public class CoachBean {
}
