/*
 * Request entry built from a listed class, keeping only its id and fee.
 */
package cn.ralvefen.zhihuijianshenfang.main.bean;

/**
 * @Packag cn.ralvefen.zhihuijianshenfang.main.bean
 */
public class CreateClassBean {

    public int classId;
    public double classFee;

    /**
     * A null classBean throws NullPointerException.
     */
    public CreateClassBean(NotAddCoachListBean.DataBean classBean) {
        classId = classBean.classId;
        classFee = classBean.classFee;
    }
}
