/*
 * Paged reply of team-class entries. Each entry holds a name, type, time, status, label, image,
 * id, price text and student id.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean;

import java.util.List;

public class MyTeamClassBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int currPage;
        public int totalPage;
        public int pageSize;
        public int totalCount;
        public List<ListBean> list;

        public static class ListBean {

            public String teamClassName;
            public String teamClassType;
            public String classTime;
            public int classStatus;
            public String classLabel;
            public String classImgUrl;
            public int classId;
            /**
             * classPrice is text here, unlike the double in MyClassOrderDetail, so show it as
             * given or parse it first.
             */
            public String classPrice;
            public int studentId;
        }
    }
}
