/*
 * Stores one district record as given to the constructor; no field changes afterwards except
 * provinceName, which is public. It is Serializable so that a City, which is Serializable and
 * holds a list of Areas, can be serialized along with them.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.io.Serializable;

/**
 * A district of the bundled address list, with the names of its province and city.
 */
public class Area implements Serializable {

    private int id;
    private String name;
    private String pid;
    private String shortName;
    private String type;
    private String sort;
    public String provinceName;
    private String cityName;

    public Area(int id, String name, String pid, String shortName, String type, String sort, String provinceName, String cityName) {
        this.id = id;
        this.name = name;
        this.pid = pid;
        this.shortName = shortName;
        this.type = type;
        this.sort = sort;
        this.provinceName = provinceName;
        this.cityName = cityName;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }
}
