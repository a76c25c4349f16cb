/*
 * Holds one moments post, set wholly through its constructor and read through the MomentsBeanIntfc
 * getters. Code written against that interface can therefore show it the same way as
 * MyDynamicBean.DataBean.ListBean, which implements the same interface. Two ids, dynamicId and
 * publishId, sit outside the interface and have their own getters.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean;

import cn.ralvefen.zhihuijianshenfang.mine.bean.intfc.MomentsBeanIntfc;

import java.util.List;

/**
 * 我的朋友圈
 * 朋友圈
 */
public class MomentsBean implements MomentsBeanIntfc {
    /**
     * These fields are package-private and not final, so other classes in this package can change
     * them after construction.
     */
    String avatar;
    String nickName;
    String content;
    List<String> imgUrls;
    String address;
    String time;
    int likeCount;
    int commentCount;
    int watchCount;
    int dynamicId; // 动态id
    int publishId; // 我的关注-动态Id
    /**
     * This getter is not part of MomentsBeanIntfc. A caller holding only the interface type must
     * cast to reach it, and the same applies to getDynamicId.
     */
    public int getPublishId() {
        return publishId;
    }
    public int getDynamicId() {
        return dynamicId;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getNickName() {
        return nickName;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public List<String> getImgUrls() {
        return imgUrls;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getTime() {
        return time;
    }

    @Override
    public int getLikeCount() {
        return likeCount;
    }

    @Override
    public int getCommentCount() {
        return commentCount;
    }

    @Override
    public int getWatchCount() {
        return watchCount;
    }

    /**
     * Takes eleven arguments in field order. The last two are both int ids, so dynamicId must come
     * before publishId or they swap silently. The imgUrls list is stored as given, not copied, so
     * later changes to the caller's list show through getImgUrls.
     */
    public MomentsBean(String avatar, String nickName, String content, List<String> imgUrls, String address, String time, int likeCount, int commentCount, int watchCount, int dynamicId, int publishId) {
        this.avatar = avatar;
        this.nickName = nickName;
        this.content = content;
        this.imgUrls = imgUrls;
        this.address = address;
        this.time = time;
        this.likeCount = likeCount;
        this.commentCount = commentCount;
        this.watchCount = watchCount;
        this.dynamicId = dynamicId;
        this.publishId = publishId;
    }

    @Override
    public String toString() {
        return "MomentsBean{" +
                "avatar='" + avatar + '\'' +
                ", nickName='" + nickName + '\'' +
                ", content='" + content + '\'' +
                ", imgUrls=" + imgUrls +
                ", address='" + address + '\'' +
                ", time=" + time +
                ", likeCount=" + likeCount +
                ", commentCount=" + commentCount +
                ", watchCount=" + watchCount +
                '}';
    }
}
