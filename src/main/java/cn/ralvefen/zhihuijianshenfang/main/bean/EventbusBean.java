package cn.ralvefen.zhihuijianshenfang.main.bean;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class EventbusBean {

    /**
     * Event payload; each field matters only for the event that sets it.
     */
    public String cityName;
    public int type;//器材大全类型 1时为器材  0为动作
    public boolean isSports;//运动用品是否下单
    public boolean isComplice;//运动器材是否下单
}
