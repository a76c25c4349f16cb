/*
 * Holds one line of an order's goods for display: item id, image path, title, color, size,
 * quantity and price, all set once through the constructor.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

public class OrderGoodsDetailBean {
    public int id;
    public String path;
    public String title;
    public String color;

    public String size;
    public int count;
    public String price;

    /**
     * Copies every argument straight into its field; price stays a String, so any arithmetic on it
     * needs parsing first.
     */
    public OrderGoodsDetailBean(int id, String path, String title, String color, String size, int count, String price) {
        this.id = id;
        this.path = path;
        this.title = title;
        this.color = color;
        this.size = size;
        this.count = count;
        this.price = price;
    }
}
