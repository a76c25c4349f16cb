/*
 * Carries a single int as an event payload.
 */
package cn.ralvefen.zhihuijianshenfang.sports.bean;

/**
 * EventBus发送数据模型
 */

public class EventBusBean {

    public int number;


}
