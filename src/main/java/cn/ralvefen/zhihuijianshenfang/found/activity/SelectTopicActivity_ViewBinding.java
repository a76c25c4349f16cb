/*
 * Butter Knife binding for the topic picker. It assigns the list and the title bar to the
 * activity's fields from a source view, which by default is the window's decor view, and unbind
 * clears both fields. A missing or mistyped view throws during construction. Each binding supports
 * a single unbind.
 */
package cn.ralvefen.zhihuijianshenfang.found.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

public class SelectTopicActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private SelectTopicActivity target;

  @UiThread
  public SelectTopicActivity_ViewBinding(SelectTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTopicActivity_ViewBinding(SelectTopicActivity target, View source) {
    this.target = target;

    target.mRvSelectTopic = Utils.findRequiredViewAsType(source, R.id.rv_select_topic, "field 'mRvSelectTopic'", RecyclerView.class);
    target.mTbSelectTopic = Utils.findRequiredViewAsType(source, R.id.tb_select_topic, "field 'mTbSelectTopic'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTopicActivity target = this.target;
    // A second unbind throws here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSelectTopic = null;
    target.mTbSelectTopic = null;
  }
}
