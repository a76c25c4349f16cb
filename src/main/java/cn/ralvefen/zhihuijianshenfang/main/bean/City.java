package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A city of the bundled address list, with its districts and the name of its province. It travels
 * as a Serializable result extra of the city picker.
 */
public class City implements Serializable {

    private int id;
    private String name;
    private String pid;
    private String shortName;
    private String type;
    private String sort;
    /**
     * Declared as an ArrayList, which is serializable, because a City travels as a Serializable
     * extra; its Area items are serializable too.
     */
    private ArrayList<Area> area;
    public String provinceName;
    /**
     * Index letter of the city picker (first letter of the name's pinyin, or "#"); set by the
     * picker, null until then.
     */
    public String Sort_char;

    /**
     * Sort_char is not set here, so it stays null until the picker fills it in.
     */
    public City(int id, String name, String pid, String shortName, String type, String sort, ArrayList<Area> area, String provinceName) {
        this.id = id;
        this.name = name;
        this.pid = pid;
        this.shortName = shortName;
        this.type = type;
        this.sort = sort;
        this.area = area;
        this.provinceName = provinceName;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Area> getArea() {
        return area;
    }

    /**
     * Returns null for a city the picker has not indexed.
     */
    public String getSort_char() {
        return Sort_char;
    }
}
