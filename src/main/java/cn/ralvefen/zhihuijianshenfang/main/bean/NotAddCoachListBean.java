/*
 * Public-field holder for a coded result listing classes; isSelect starts false, and
 * CreateClassBean copies only classId and classFee from each entry.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.util.List;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class NotAddCoachListBean {


    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public double classFee;
        public int classId;
        public String className;
        public String firstImgUrl;
        public boolean isSelect;
    }
}
