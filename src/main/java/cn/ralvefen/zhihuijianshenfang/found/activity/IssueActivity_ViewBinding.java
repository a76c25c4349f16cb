/*
 * Binds IssueActivity's seven annotated view fields and routes clicks on the generate, publish,
 * community and topic views to its onViewClicked. It keeps those four views so that unbind can
 * detach their listeners.
 */
package cn.ralvefen.zhihuijianshenfang.found.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

public class IssueActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  private IssueActivity target;

  /**
   * These four views are held only so that unbind can remove the click listeners set on them.
   */
  private View mGenerateProjectView;
  private View mPublishImmediatelyView;
  private View mCommunityView;
  private View mTopicView;

  @UiThread
  public IssueActivity_ViewBinding(IssueActivity target) {
    // Without an explicit source view, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueActivity_ViewBinding(final IssueActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found and cast in two steps because the same view also receives a
    // listener. The description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.btn_generate_project, "field 'mBtnGenerateProject' and method 'onViewClicked'");
    target.mBtnGenerateProject = Utils.castView(view, R.id.btn_generate_project, "field 'mBtnGenerateProject'", Button.class);
    mGenerateProjectView = view;
    // Butter Knife's DebouncingOnClickListener suppresses rapid repeated clicks before passing the
    // view on to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_publish_immediately, "field 'mBtnPublishImmediately' and method 'onViewClicked'");
    target.mBtnPublishImmediately = Utils.castView(view, R.id.btn_publish_immediately, "field 'mBtnPublishImmediately'", Button.class);
    mPublishImmediatelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling use the one-step typed lookup.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRvPingjiaImgs = Utils.findRequiredViewAsType(source, R.id.rv_pingjia_imgs, "field 'mRvPingjiaImgs'", RecyclerView.class);
    target.mTbIssue = Utils.findRequiredViewAsType(source, R.id.tb_issue, "field 'mTbIssue'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_community, "field 'mTvCommunity' and method 'onViewClicked'");
    target.mTvCommunity = Utils.castView(view, R.id.tv_community, "field 'mTvCommunity'", TextView.class);
    mCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_topic, "field 'mTvTopic' and method 'onViewClicked'");
    target.mTvTopic = Utils.castView(view, R.id.tv_topic, "field 'mTvTopic'", TextView.class);
    mTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueActivity target = this.target;
    // unbind is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so the activity no longer refers to the released
    // views.
    target.mBtnGenerateProject = null;
    target.mBtnPublishImmediately = null;
    target.mEtContent = null;
    target.mRvPingjiaImgs = null;
    target.mTbIssue = null;
    target.mTvCommunity = null;
    target.mTvTopic = null;

    // Listeners are detached so these views stop referring back to the activity through the
    // anonymous listeners.
    mGenerateProjectView.setOnClickListener(null);
    mGenerateProjectView = null;
    mPublishImmediatelyView.setOnClickListener(null);
    mPublishImmediatelyView = null;
    mCommunityView.setOnClickListener(null);
    mCommunityView = null;
    mTopicView.setOnClickListener(null);
    mTopicView = null;
  }
}
