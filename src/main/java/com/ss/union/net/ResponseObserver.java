package com.ss.union.net;

import com.ss.union.net.error.CausedNetException;
import com.ss.union.net.error.ErrorHandlerChain;
import com.ss.union.net.error.NetException;
import com.ss.union.net.error.SimpleNetException;
import com.ss.union.net.model.BaseResponseModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one request. A response whose code is not success, and any error on the way, comes
 * to onFail as a NetException; a failed response's code is first offered to ErrorHandlerChain
 * (code 4 logs the user out).
 */
public abstract class ResponseObserver<T> implements Observer<T> {

    public abstract void onSuccess(T t);

    public void onFail(NetException e) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        if (t instanceof BaseResponseModel && !((BaseResponseModel) t).isSuccess()) {
            BaseResponseModel model = (BaseResponseModel) t;
            SimpleNetException exception = new SimpleNetException(model.getCode(), model.getMessage());
            ErrorHandlerChain.getInstance().handle(exception);
            onFail(exception);
            return;
        }
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof NetException) {
            onFail((NetException) e);
            return;
        }
        onFail(new CausedNetException(NetworkUtils.getErrorCode(e, null),
                BaseResponseModel.ERR_MSG_UNKNOWN, e));
    }

    @Override
    public void onComplete() {
    }
}
