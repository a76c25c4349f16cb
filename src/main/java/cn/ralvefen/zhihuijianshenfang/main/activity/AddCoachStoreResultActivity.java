/*
 * Screen opened after stores are linked to a coach; it loads its layout and makes the title bar's
 * left button close the activity.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.os.Bundle;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;

public class AddCoachStoreResultActivity extends BaseActivity {

  @BindView(R.id.TitleBar)
  TitleBar mTitlebar;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initTitleBar();
  }

  @Override
  public int getLayoutID() {
    return R.layout.activity_add_coach_store_result;
  }

  private void initTitleBar() {
    mTitlebar.leftExit(this);
  }
}
