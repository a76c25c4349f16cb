/*
 * Flat list of selectable topics, each with id, name and a selection flag; only the rows are
 * Serializable, not the wrapper.
 */
package cn.ralvefen.zhihuijianshenfang.found.bean;

import java.io.Serializable;
import java.util.List;

public class SelectTopicBean {

    public String msg;
    public int code;
    public List<DataBean> data;

    /**
     * data is printed through the list's own toString, so rows appear in their default Object
     * form.
     */
    @Override
    public String toString() {
        return "SelectTopicBean{" +
                "msg='" + msg + '\'' +
                ", code=" + code +
                ", data=" + data +
                '}';
    }

    public static class DataBean implements Serializable {

        public int topicId;
        public String topicName;
        public boolean isPitchOn;
    }
}
