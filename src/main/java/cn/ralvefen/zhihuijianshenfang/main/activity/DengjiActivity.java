/*
 * Shows a coach level description received through the intent, with a fixed placeholder when none
 * is given.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;
import cn.ralvefen.zhihuijianshenfang.base.BaseActivity;

/**
 * 教练等级: the text about the coach's level that the coach home passes in.
 */
public class DengjiActivity extends BaseActivity {

    private static final String EXTRA_INTRODUCE = "extra_introduce";

    /**
     * Builds the only intent this screen reads from: the text travels under EXTRA_INTRODUCE and
     * may be null.
     */
    public static Intent newIntent(Context context, String introduce) {
        Intent intent = new Intent(context, DengjiActivity.class);
        intent.putExtra(EXTRA_INTRODUCE, introduce);
        return intent;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_dengji;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TitleBar) findViewById(R.id.titleBar)).leftExit(this);
        // A null or empty extra shows the placeholder 暂无等级说明 rather than a blank text view.
        String introduce = getIntent().getStringExtra(EXTRA_INTRODUCE);
        ((TextView) findViewById(R.id.tv_content)).setText(TextUtils.isEmpty(introduce) ? "暂无等级说明" : introduce);
    }
}
