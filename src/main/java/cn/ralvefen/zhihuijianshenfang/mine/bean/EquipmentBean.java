package cn.ralvefen.zhihuijianshenfang.mine.bean;

/**
 * One of the user's devices as the device list shows it: its name and its number.
 */
public class EquipmentBean {

    /**
     * Stored as text, so the device number is shown exactly as given.
     */
    private String name;
    private String num;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
