/*
 * Read-only accessors for one moments post: image URLs, address, poster avatar and nickname, time,
 * text, and like, watch and comment counts.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean.intfc;

import java.util.List;

public interface MomentsBeanIntfc {
    List<String> getImgUrls();

    String getAddress();

    String getAvatar();

    String getTime();

    int getLikeCount();

    int getWatchCount();

    int getCommentCount();

    String getContent();

    String getNickName();
}
