/*
 * Serializable pair of topic id and name, filled by its only constructor; both fields stay public
 * and mutable.
 */
package cn.ralvefen.zhihuijianshenfang.found.bean;

import java.io.Serializable;

public class SelectBean implements Serializable {
    public int topicId;
    public String topicName;

    public SelectBean(int topicId, String topicName) {
        this.topicId = topicId;
        this.topicName = topicName;
    }
}
