/*
 * Pairs an image with content, set through the constructor and read through the UpdateBeanIntfc
 * getters.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean;

import cn.ralvefen.zhihuijianshenfang.mine.bean.intfc.UpdateBeanIntfc;

public class UpdateBean  implements UpdateBeanIntfc {
    String image;
    String content;

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public String getContent() {
        return content;
    }

    /**
     * Both arguments are Strings, in the order image then content. Swapping them still compiles,
     * so keep that order.
     */
    public UpdateBean(String image, String content) {
        this.image = image;
        this.content = content;
    }

    @Override
    public String toString() {
        return "UpdateBean{" +
                "image='" + image + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
