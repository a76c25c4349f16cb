/*
 * Order line built from a shopping-cart entry, copying its fields one by one into the names this
 * type uses.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class CreateGoodsBean {


    public int goodsId;
    public String style;
    public String color;
    public String size;
    public double goodsPrice;
    public int goodsNum;
    public String goodsName;
    public String imgUrl;
    public String categoryId;

    public CreateGoodsBean(ShoppingCartBean.DataBean dataBean) {
        goodsId = dataBean.goodsId;
        style = dataBean.style;
        color = dataBean.color;
        size = dataBean.size;
        goodsName = dataBean.goodsName;
        // The source names differ here: goodsImgUrl goes to imgUrl and price to goodsPrice.
        imgUrl = dataBean.goodsImgUrl;
        goodsPrice = dataBean.price;
        goodsNum = dataBean.goodsNum;
        categoryId = dataBean.categoryId;
    }
}
