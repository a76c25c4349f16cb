/*
 * Reply whose data wraps a list of messages, each with a user id, a send time string and record
 * text.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean;

import java.util.List;

public class SystemMsgBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public List<MsgListBean> msgList;

        public static class MsgListBean {

            public int userId;
            public String sendTime;
            public String record;
        }
    }
}
