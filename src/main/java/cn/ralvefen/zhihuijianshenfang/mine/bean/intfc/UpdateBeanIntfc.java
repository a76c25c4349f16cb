/*
 * Read-only accessors for an update entry's image and its content text.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean.intfc;

public interface UpdateBeanIntfc {

    String getImage();  //图片

    String getContent(); //更新内容
}
