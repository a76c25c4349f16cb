/*
 * Holds a posture-assessment response. The measurements are doubles, and results is a list of
 * strings.
 */
package cn.ralvefen.zhihuijianshenfang.sports.bean;

import java.util.List;

public class PostureAssessmentBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public double acromionReference;
        public double cavumConchae;
        public long createTime;
        public double hipJoint;
        public int id;
        public double leftLeg;
        public double leftShoulder;
        public double rightLeg;
        public double rightShoulder;
        public String scanId;
        public double shoulderMidpoint;
        public int userId;
        public int vid;
        /**
         * A list of text results that go with the numeric readings above.
         */
        public List<String> results;

    }
}
