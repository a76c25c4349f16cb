package cn.ralvefen.commonlibrary.okgo.rx;

import cn.ralvefen.commonlibrary.okgo.OkGoWrapper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Observer of OkGoWrapper.rxPostBean01: onSuccess with the bean, onFailure like Bean01Callback. */
public abstract class OkObserver<T> implements Observer<T> {

    public abstract void onSuccess(T bean);

    public abstract void onFailure(String msg, Throwable e);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(OkGoWrapper.instance().translate(e), e);
    }

    @Override
    public void onComplete() {
    }
}
