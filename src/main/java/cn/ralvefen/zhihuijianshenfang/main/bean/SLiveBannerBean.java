/*
 * Response wrapper for banner images; AdvisoryTypeFragment hands data.infImgUrl to the Banner
 * widget as its image list.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.util.List;

public class SLiveBannerBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<String> infImgUrl;
    }
}
