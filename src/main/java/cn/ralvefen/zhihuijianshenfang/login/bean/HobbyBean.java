package cn.ralvefen.zhihuijianshenfang.login.bean;

import java.util.List;

/**
 * Reply of queryHobbies: the interest tags the user can pick, as plain texts.
 */
public class HobbyBean {

    public int code;
    public String msg;
    /**
     * The tags arrive as bare texts; LabelBean adds the picked flag.
     */
    public List<String> data;
}
