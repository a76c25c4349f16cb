/*
 * Report choices as a flat data list, each with a type, a name and a selection flag that starts
 * false.
 */
package cn.ralvefen.zhihuijianshenfang.found.bean;

import java.util.List;

public class ReportBean {

    public String msg;
    public int code;
    public List<DataBean> data;

    public static class DataBean {

        public int reportType;
        public String reportName;
        public boolean isPitchOn=false;
    }
}
