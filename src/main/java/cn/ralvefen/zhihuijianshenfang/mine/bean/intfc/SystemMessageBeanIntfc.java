/*
 * Read-only accessors for a system message's time and its content text.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean.intfc;

public interface SystemMessageBeanIntfc {
    String getTime();

    String getContent();
}
