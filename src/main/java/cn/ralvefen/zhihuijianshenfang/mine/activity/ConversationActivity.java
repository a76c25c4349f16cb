/*
 * Shows a conversation screen whose title bar takes its text from the title query parameter of the
 * launching intent's data URI, and whose left button exits. Touch dispatch repeats the default
 * activity steps: the user-interaction callback on a press, then the window, then the activity's
 * own onTouchEvent.
 */
package cn.ralvefen.zhihuijianshenfang.mine.activity;

import android.os.Bundle;
import android.view.MotionEvent;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;

public class ConversationActivity extends BaseActivity {

    @BindView(R.id.TitleBar)
    TitleBar mTitlebar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_conversation;
    }
    private void initTitleBar(){
        mTitlebar.leftExit(this);
        // Precondition: the launching intent carries a data URI that includes a title query
        // parameter.
        mTitlebar.setTitle(getIntent().getData().getQueryParameter("title").toString());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            onUserInteraction();
        }
        // If the window's view hierarchy consumes the event, the activity's onTouchEvent is
        // skipped.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }
}
