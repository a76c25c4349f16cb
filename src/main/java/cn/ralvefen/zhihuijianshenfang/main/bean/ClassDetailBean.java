/*
 * Public-field holder for a coded result and one class record; only the inner record is
 * Serializable, so it alone can travel through Java serialization.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.io.Serializable;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class ClassDetailBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable{

        public String classDetail;
        public int privateClassId;
        public String firstImgUrl;
        public int classTime;
        public String className;
        public String classFee;
        public int lowestClass;
    }
}
