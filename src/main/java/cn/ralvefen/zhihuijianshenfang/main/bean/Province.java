/*
 * Stores one province record as given to the constructor, with getters for id, name and cities
 * only. Unlike City and Area, it is not Serializable.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

import java.util.ArrayList;

/**
 * A province of the bundled address list (assets/address.json), with its cities.
 */
public class Province {

    private int id;
    private String name;
    private String pid;
    private String shortName;
    private String type;
    private String sort;
    private ArrayList<City> cities;

    public Province(int id, String name, String pid, String shortName, String type, String sort, ArrayList<City> cities) {
        this.id = id;
        this.name = name;
        this.pid = pid;
        this.shortName = shortName;
        this.type = type;
        this.sort = sort;
        this.cities = cities;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up here.
     */
    public ArrayList<City> getCities() {
        return cities;
    }
}
