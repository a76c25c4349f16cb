/*
 * Plain order entry for display, filled in one step by its constructor.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class ClassOrderBean {

    public String title;
    public String time;
    public String type;
    public String price;
    public int id;
    public String path;

    /**
     * The parameter order (id, time, type, path, title, price) differs from the field order, so
     * swapping two String arguments compiles without warning.
     */
    public ClassOrderBean(int id, String time, String type,String path,String title,String price) {
        this.id = id;
        this.time = time;
        this.type = type;
        this.path = path;
        this.title = title;
        this.price = price;
    }
}
