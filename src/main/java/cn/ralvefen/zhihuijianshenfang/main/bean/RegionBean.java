/*
 * Simple id-and-name pair, both fixed at construction.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

public class RegionBean {

    public int id;

    public String name;

    public RegionBean(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
