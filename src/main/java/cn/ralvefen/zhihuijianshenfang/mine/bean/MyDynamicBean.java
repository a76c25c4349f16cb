/*
 * Paged reply of published posts. Its entries implement MomentsBeanIntfc, so the interface-based
 * code that reads MomentsBean can read them too. The getters map this reply's own field names onto
 * the interface: headImgUrl becomes the avatar, groupName the address and publishDate the time.
 * dzCount, plCount and readCount become the like, comment and watch counts.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean;

import cn.ralvefen.zhihuijianshenfang.mine.bean.intfc.MomentsBeanIntfc;

import java.util.List;

/**
 * 发布动态
 */
public class MyDynamicBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int currPage;
        public int totalPage;
        public int pageSize;
        public int totalCount;
        public List<ListBean> list;

        /**
         * moreFlag, socialGroupId, publishId, dynamicId and dzStatus have no interface getter, so
         * reach them through this type directly.
         */
        public static class ListBean implements MomentsBeanIntfc {

            public int dzCount;
            public String nickname;
            public String headImgUrl;
            public String groupName;
            public int readCount;
            public int moreFlag;
            public int plCount;
            public int socialGroupId;
            public String publishDate;
            public String content;
            public int publishId;
            public int dynamicId;
            public List<String> publishImgUrl;
            public int dzStatus;

            @Override
            public String getAvatar() {
                return headImgUrl;
            }

            @Override
            public String getNickName() {
                return nickname;
            }

            @Override
            public String getContent() {
                return content;
            }

            @Override
            public List<String> getImgUrls() {
                return publishImgUrl;
            }

            /**
             * The interface's address slot shows the group name here, not a location.
             */
            @Override
            public String getAddress() {
                return groupName;
            }

            @Override
            public String getTime() {
                return publishDate;
            }

            @Override
            public int getLikeCount() {
                return dzCount;
            }

            @Override
            public int getCommentCount() {
                return plCount;
            }

            @Override
            public int getWatchCount() {
                return readCount;
            }
        }
    }
}
