/*
 * A plain holder for one activity entry, filled once through its constructor with an id, image,
 * type, title, label and time plus a current and a total count.
 */
package cn.ralvefen.zhihuijianshenfang.shop.bean;

public class ShopActivityBean {
    public int id ;
    public String img ;
    public String type ;
    public String title ;
    public int current ;
    public int total ;
    public String label ;
    public String time ;

    public ShopActivityBean(int id, String img, String type, String title, int current, int total, String label, String time) {
        this.id = id;
        this.img = img;
        this.type = type;
        this.title = title;
        this.current = current;
        this.total = total;
        this.label = label;
        this.time = time;
    }
}
