/*
 * Reply listing devices, each given by a device number and a device name.
 */
package cn.ralvefen.zhihuijianshenfang.mine.bean;

import java.util.List;

public class MyDeviceBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String deviceNo;
        public String deviceName;
    }
}
