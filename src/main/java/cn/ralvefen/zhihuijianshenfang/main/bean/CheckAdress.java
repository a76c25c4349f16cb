/*
 * Public-field holder for a coded result listing address entries; isDefault and status are plain
 * ints with no meaning fixed here.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.util.List;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */

public class CheckAdress {


    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int userAddressId;
        public String userName;
        public String phone;
        public String city;
        public String zone;
        public String province;
        public String addr;
        public int isDefault;
        public int status;
    }
}
