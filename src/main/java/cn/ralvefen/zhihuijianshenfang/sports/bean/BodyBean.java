/*
 * Holds a body-composition result as public fields with no behaviour. code and msg sit beside
 * data, which pairs one measurement record (dataInfo) with rangeInfo. rangeInfo holds nine nested
 * types, one per metric, each with the same three float fields h, l and m.
 */
package cn.ralvefen.zhihuijianshenfang.sports.bean;

public class BodyBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public DataInfoBean dataInfo;
        public RangeInfoBean rangeInfo;

        /**
         * One measurement record, with floats for the body metrics and createTime as a long.
         */
        public static class DataInfoBean {

            public float bmi;
            public float bodyFat;
            public long createTime;
            public int expires_in;
            public float fluid;
            public int id;
            public float kcal;
            public String model_url;
            public float muscle;
            public float percentBodyFat;
            public String scanid;
            public int userId;
            public int vid;
            public float waistToHip;
            public float weight;

        }

        /**
         * Each metric has its own class, even though all nine share the same h, l and m fields. So
         * the types are not interchangeable, and a change to one leaves the others as they are.
         */
        public static class RangeInfoBean {

            public String ScanId;
            public WTBean WT;
            public BFMBean BFM;
            public TBWBean TBW;
            public PBFBean PBF;
            public PTBWBean PTBW;
            public LMBean LM;
            public WHRBean WHR;
            public BMRBean BMR;
            public BMIBean BMI;
            /**
             * Unlike DataInfoBean.createTime, this CreateTime is an int, and its name is
             * capitalised like the other fields here.
             */
            public int CreateTime;
            public int code;

            /**
             * Each of the nine metric classes from here to BMIBean has only the three float fields
             * h, l and m.
             */
            public static class WTBean {

                public float h;
                public float l;
                public float m;

            }

            public static class BFMBean {

                public float h;
                public float l;
                public float m;

            }

            public static class TBWBean {

                public float h;
                public float l;
                public float m;

            }

            public static class PBFBean {

                public float h;
                public float l;
                public float m;

            }

            public static class PTBWBean {

                public float h;
                public float l;
                public float m;

            }

            public static class LMBean {

                public float h;
                public float l;
                public float m;

            }

            public static class WHRBean {

                public float h;
                public float l;
                public float m;

            }

            public static class BMRBean {

                public float h;
                public float l;
                public float m;

            }

            public static class BMIBean {

                public float h;
                public float l;
                public float m;

            }
        }
    }
}
