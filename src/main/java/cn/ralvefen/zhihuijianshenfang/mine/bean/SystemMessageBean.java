/*
 * One system message, set once through the constructor and read through the SystemMessageBeanIntfc
 * getters.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean;

import cn.ralvefen.zhihuijianshenfang.mine.bean.intfc.SystemMessageBeanIntfc;

public class SystemMessageBean implements SystemMessageBeanIntfc{
    String time;
    String content;

    @Override
    public String getTime() {
        return time;
    }

    @Override
    public String getContent() {
        return content;
    }

    /**
     * The argument order is time, then content. Both are Strings, so swapping them still compiles
     * without error.
     */
    public SystemMessageBean(String time, String content) {
        this.time = time;
        this.content = content;
    }

    @Override
    public String toString() {
        return "SystemMessageBean{" +
                "time=" + time +
                ", content='" + content + '\'' +
                '}';
    }
}
