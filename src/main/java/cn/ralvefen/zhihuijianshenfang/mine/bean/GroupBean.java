package cn.ralvefen.zhihuijianshenfang.mine.bean;

/**
 * A team-class row of the course center. GroupFragment only names it as the element type of its
 * (unfilled) list; the rows it shows come from MyTeamClassBean.
 */
public class GroupBean {
}
