/*
 * Binds the name field, account field and title bar of CompileAccountNumberActivity by id, and
 * unbind clears them again. It sets no click listeners, since the activity wires its own title bar
 * action.
 */
package cn.ralvefen.zhihuijianshenfang.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.zhihuijianshenfang.R;

public class CompileAccountNumberActivity_ViewBinding implements Unbinder {
private CompileAccountNumberActivity target;

@UiThread
public CompileAccountNumberActivity_ViewBinding(CompileAccountNumberActivity target) {
// Without an explicit root, views are looked up in the activity window's decor view.
this(target, target.getWindow().getDecorView());
}

@UiThread
public CompileAccountNumberActivity_ViewBinding(CompileAccountNumberActivity target, View source) {
this.target = target;

// Each lookup fails with the quoted field name if the layout lacks that id.
target.mNameEdit = Utils.findRequiredViewAsType(source, R.id.name_Edit, "field 'mNameEdit'", EditText.class);
target.mNumberEdit = Utils.findRequiredViewAsType(source, R.id.number_Edit, "field 'mNumberEdit'", EditText.class);
target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'mTitleBar'", TitleBar.class);
}

@Override
@CallSuper
public void unbind() {
CompileAccountNumberActivity target = this.target;
// A repeated unbind call throws, since the target reference is already null.
if (target == null) throw new IllegalStateException("Bindings already cleared.");
this.target = null;

target.mNameEdit = null;
target.mNumberEdit = null;
target.mTitleBar = null;
}
}
