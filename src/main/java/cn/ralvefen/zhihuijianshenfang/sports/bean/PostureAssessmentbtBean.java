/*
 * A row model for PostureAssessmentAdapter. It holds a title and two named readings, whose
 * difference the adapter computes as liftValue minus centenValue.
 */
package cn.ralvefen.zhihuijianshenfang.sports.bean;

public class PostureAssessmentbtBean {


    /**
     * Every field is set from the arguments, in the same order as they are declared.
     */
    public PostureAssessmentbtBean(String name, String liftName, double liftValue, String centenName, double centenValue) {
        this.name = name;
        this.liftName = liftName;
        this.liftValue = liftValue;
        this.centenName = centenName;
        this.centenValue = centenValue;
    }

    public String name;
    public String liftName;
    public double liftValue;
    public String centenName;
    public double centenValue;
}
