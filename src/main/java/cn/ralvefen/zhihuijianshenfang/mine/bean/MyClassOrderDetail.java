/*
 * Reply with one class-order record. It holds the status, the waiting time split into days, hours
 * and minutes, payment details, and class and coach details.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean;

public class MyClassOrderDetail {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int status;
        /**
         * waitConfirmDay, waitConfirmHours and waitConfirmMin arrive as separate ints, and nothing
         * here combines them into one duration.
         */
        public int waitConfirmHours;
        public int waitConfirmMin;
        public String finish;
        public String realPayment;
        public int classId;
        public String className;
        public String payTime;
        public String firstImgUrl;
        public String classRoom;
        public String classAddress;
        public String classTime;
        public String coachName;
        public int userId;
        public int waitConfirmDay;
        /**
         * classPrice is a double but realPayment is text, so one must be converted before the two
         * can be compared.
         */
        public double classPrice;
        public String orderNo;
        public String buyCount;
        public String createdDate;
    }
}
