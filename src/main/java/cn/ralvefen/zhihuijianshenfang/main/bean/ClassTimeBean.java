/*
 * Plain time-slot entry with an id, time text and type text, all set once by its constructor.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class ClassTimeBean {

    public int id;
    public String time;
    public String type;

    public ClassTimeBean(int id, String time, String type) {
        this.id = id;
        this.time = time;
        this.type = type;
    }
}
