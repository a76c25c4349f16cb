/*
 * Holds a body-dimension response: a scanId and a list of named girth entries.
 */
package cn.ralvefen.zhihuijianshenfang.sports.bean;

import java.util.List;

public class DimensionalityBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public String scanId;
        public List<BodyDimensionInfoBean> bodyDimensionInfo;

        /**
         * DimensionalityAdapter switches on name to pick a label and icon. The sign of difference
         * picks the arrow.
         */
        public static class BodyDimensionInfoBean {

            public String name;
            public String value;
            public float difference;

        }
    }
}
