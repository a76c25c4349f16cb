package cn.ralvefen.zhihuijianshenfang.found.bean;

/**
 * Element type of FansAttendListActivity's unused member list field. The members themselves come
 * as MemberBean.DataBean.ListBean, so this type carries nothing.
 */
public class MemberListBean {
}
