/*
 * A callback with no arguments that ProgressWebView invokes whenever its scroll position changes.
 */
package cn.ralvefen.zhihuijianshenfang.publicview;

public interface ChangeStatusListener {
    void changeStatus();
}
