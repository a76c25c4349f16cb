/*
 * Abstract fragment base over BaseCommonFragment. Its onViewCreated only calls the superclass and
 * adds no behaviour.
 */
package cn.ralvefen.zhihuijianshenfang.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.ralvefen.commonlibrary.ui.base.BaseCommonFragment;

public abstract class BaseFragment extends BaseCommonFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
