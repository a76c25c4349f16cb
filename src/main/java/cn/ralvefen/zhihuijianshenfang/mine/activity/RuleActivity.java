/*
 * Shows the description extra from getNewIntent in one TextView, with no request made.
 */
package cn.ralvefen.zhihuijianshenfang.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;

/**
 * 积分规则: shows the points rule text the exchange screen already loaded.
 */
public class RuleActivity extends BaseActivity {

    /**
     * Extra key shared by getNewIntent and onCreate.
     */
    private static final String DESCRIPTION = "description";

    public static Intent getNewIntent(Context context, String description) {
        Intent intent = new Intent(context, RuleActivity.class);
        intent.putExtra(DESCRIPTION, description);
        return intent;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_rule;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.leftExit(this);
        TextView ruleTv = (TextView) findViewById(R.id.tv_rule);
        // A missing extra gives null, which the TextView shows as empty text.
        ruleTv.setText(getIntent().getStringExtra(DESCRIPTION));
    }
}
