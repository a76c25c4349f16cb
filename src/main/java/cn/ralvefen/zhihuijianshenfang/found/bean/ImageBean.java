package cn.ralvefen.zhihuijianshenfang.found.bean;

/**
 * One picture in the image picking grid: its address and whether it is ticked.
 */
public class ImageBean {

    private String image;
    /**
     * False until ticked; ImageAdapter writes it through setSelected.
     */
    private boolean selected;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
