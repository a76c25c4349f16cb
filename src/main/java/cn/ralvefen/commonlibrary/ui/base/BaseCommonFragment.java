package cn.ralvefen.commonlibrary.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.ralvefen.commonlibrary.utils.ToastUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: onCreateView inflates getLayoutId() and binds ButterKnife; the
 * toast, waiting dialog and start helpers work like BaseCommonActivity's (the waiting dialog is
 * the host activity's). After the fragment has left its activity, they do nothing.
 */
public abstract class BaseCommonFragment extends Fragment {

    protected Activity mActivity;
    private Unbinder mUnbinder;

    public abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept from attach on; the helpers below check getActivity() instead, which is null again
        // once the fragment has left its activity.
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // False because the fragment manager adds the returned view to the container itself;
        // attaching it here too would add it twice.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view can be destroyed while the fragment lives on, so the bindings go with the view;
        // nulling makes a later call do nothing.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    public void showToast(String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(@StringRes int resId) {
        if (getActivity() != null) {
            showToast(getString(resId));
        }
    }

    public void showOneToast(String msg) {
        if (getActivity() != null) {
            ToastUtil.showOne(getActivity(), msg);
        }
    }

    public void showOneToast(@StringRes int resId) {
        if (getActivity() != null) {
            showOneToast(getString(resId));
        }
    }

    public void showWaitingDialog(String msg, boolean cancelable) {
        // instanceof is false for null as well, so a detached fragment and a host of another class
        // both skip the dialog.
        if (getActivity() instanceof BaseCommonActivity) {
            ((BaseCommonActivity) getActivity()).showWaitingDialog(msg, cancelable);
        }
    }

    public void showWaitingDialog(@StringRes int resId, boolean cancelable) {
        // getString needs an attached fragment, so the check comes before it.
        if (getActivity() != null) {
            showWaitingDialog(getString(resId), cancelable);
        }
    }

    public void dismissWaitingDialog() {
        if (getActivity() instanceof BaseCommonActivity) {
            ((BaseCommonActivity) getActivity()).dismissWaitingDialog();
        }
    }

    public void startActivity(Class<?> cls) {
        if (getActivity() != null) {
            startActivity(new Intent(getActivity(), cls));
        }
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        if (getActivity() != null) {
            startActivityForResult(new Intent(getActivity(), cls), requestCode);
        }
    }
}
