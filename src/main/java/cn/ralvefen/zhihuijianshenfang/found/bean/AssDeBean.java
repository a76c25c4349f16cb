/*
 * One group's details: a single detail record with address, image, name, id, dyNum and attention
 * status, a member total kept as a String, and a list of members that gives only head image and
 * nickname.
 */
package cn.ralvefen.zhihuijianshenfang.found.bean;

import java.util.List;

public class AssDeBean {

    public DataBean data;
    public String msg;
    public int code;

    public static class DataBean {

        public GroupDetailBean groupDetail;
        public String memberTotal;
        public List<GroupMembersBean> groupMembers;

        public static class GroupDetailBean {

            public int dyNum;
            public String groupAddr;
            public String groupImg;
            public String groupName;
            public int storeGroupId;
            public int attentionStatus;
        }

        public static class GroupMembersBean {

            public String headImgUrl;
            public String nickname;
        }
    }
}
