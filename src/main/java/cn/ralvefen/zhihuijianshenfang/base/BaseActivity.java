/*
 * Base for the app's activities. It calls setTranslucentStatus before the content view is set and
 * passes permission results to PermissionUtil.
 */
package cn.ralvefen.zhihuijianshenfang.base;

import android.os.Bundle;

import cn.ralvefen.commonlibrary.ui.base.BaseCommonActivity;

import com.ralvefen.dlcpermissionlibrary.PermissionUtil;

import io.reactivex.annotations.NonNull;

public abstract class BaseActivity extends BaseCommonActivity {
    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // Runs after the superclass step and before any layout is set.
        setTranslucentStatus();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Runs before the superclass handler, so PermissionUtil sees each result first.
        PermissionUtil.getInstance(this).onRequestPermissionsResult(requestCode,permissions,grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }



}
