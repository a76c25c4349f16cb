/*
 * Public-field holder for a coded result listing student bookings, each with contact data, class
 * time, name, place and an int status.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.util.List;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class CoachMyClass {


    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String rongCloudId;
        public String rongCloudToken;
        public String nickname;
        public String headImgUrl;
        public String phone;
        public int userId;
        public String classTime;
        public String className;
        public String classPlace;
        /**
         * classStatus and sex are bare ints; this class fixes no meaning or range for them.
         */
        public int classStatus;
        public int sex;
    }
}
