/*
 * Connects CardBagActivity's annotated fields and its click handler to the layout. The constructor
 * finds each view by id, casts it into the matching field, and gives the add, minus, more and pay
 * views debouncing click listeners that forward to onClick. unbind reverses this by nulling the
 * fields and detaching the listeners, and it may be called only once.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

public class CardBagActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value afterwards marks the binding as released.
   */
  private CardBagActivity target;

  /**
   * Holds the add view so unbind can remove its listener; the next three fields do the same for
   * the minus, more and pay views.
   */
  private View view2131296306;

  private View view2131296596;

  private View view2131296679;

  private View view2131296711;

  @UiThread
  public CardBagActivity_ViewBinding(CardBagActivity target) {
    // Looks up the ids anywhere in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardBagActivity_ViewBinding(final CardBagActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the id is missing from the layout, naming the field and the
    // method that need the view.
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'mAddTv' and method 'onClick'");
    target.mAddTv = Utils.castView(view, R.id.add_tv, "field 'mAddTv'", ImageView.class);
    view2131296306 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // released on the main thread, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCardTypeTv = Utils.findRequiredViewAsType(source, R.id.card_type_Tv, "field 'mCardTypeTv'", TextView.class);
    target.mContextTv = Utils.findRequiredViewAsType(source, R.id.context_tv, "field 'mContextTv'", TextView.class);
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.jian_tv, "field 'mJianTv' and method 'onClick'");
    target.mJianTv = Utils.castView(view, R.id.jian_tv, "field 'mJianTv'", ImageView.class);
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'mMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_Tv, "field 'mMoreTv' and method 'onClick'");
    target.mMoreTv = Utils.castView(view, R.id.more_Tv, "field 'mMoreTv'", TextView.class);
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'mNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_tv, "field 'mPayTv' and method 'onClick'");
    target.mPayTv = Utils.castView(view, R.id.pay_tv, "field 'mPayTv'", TextView.class);
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardBagActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddTv = null;
    target.mCardTypeTv = null;
    target.mContextTv = null;
    target.mHeadImg = null;
    target.mJianTv = null;
    target.mMoneyTv = null;
    target.mMoreTv = null;
    target.mNumberTv = null;
    target.mPayTv = null;
    target.mTitleBar = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
  }
}
