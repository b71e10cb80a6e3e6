/*
 * Observer of an upload: the reply goes to onUpLoadSuccess, any error to onUpLoadFail, and
 * UploadFileRequestBody reports the percentage written through onProgress while it sends.
 */
package com.mirozo.app.http.upLoad;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class FileUploadObserver<T> implements Observer<T> {

    public abstract void onUpLoadSuccess(T t);

    public abstract void onUpLoadFail(Throwable e);

    /** 0..100, called on the thread that writes the request. */
    public abstract void onProgress(int progress);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onUpLoadSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onUpLoadFail(e);
    }

    @Override
    public void onComplete() {
    }
}
