package cn.ralvefen.zhihuijianshenfang.mine.bean;

/**
 * A place where a private class can be held. PlaceClassDialog only names it as the element type
 * of its (unfilled) list; the places it shows come from PcStoreAdInfoBean.
 */
public class PlaceClassBean {
}
