/*
 * Variant observer for requests whose item content is not needed. It manages the optional progress
 * indicator the same way, but calls a no-argument onSuccess for each item, with no code checks and
 * no login redirect. Errors are logged and, when a view is present, shown as a generic message.
 */
package com.dorbeza.nongbabi.data.http;

import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.utils.AppLog;

import io.reactivex.observers.DisposableObserver;

/**
 * Items of type T can be any type, not only the BaseResponse envelope.
 */
public abstract class BaseResponseObserver<T> extends DisposableObserver<T> {

    private BaseView mView;

    private boolean isShowProgress;

    private boolean isToast;

    public BaseResponseObserver(BaseView view) {
        this(view,false);
    }

    public BaseResponseObserver(boolean isShowProgress) {
        this.isShowProgress = isShowProgress;
    }

    public BaseResponseObserver(BaseView view, boolean isShowProgress){
        this.mView = view;
        this.isShowProgress=isShowProgress;
    }

    public BaseResponseObserver(BaseView view, boolean isShowProgress, boolean isToast){
        this.mView = view;
        this.isShowProgress=isShowProgress;
        this.isToast=isToast;
    }


    @Override
    protected void onStart() {
        super.onStart();
        if (isShowProgress&&mView!=null){
            mView.showProgress();
        }
    }

    @Override
    public void onNext(T o) {
        if (isShowProgress&&mView!=null){
            mView.cancelProgress();
        }
        // Runs for every emitted item, so a source that emits twice triggers onSuccess twice.
        this.onSuccess();
    }

    public abstract void onSuccess();


    @Override
    public void onError(Throwable e) {
        // Not reported to MobclickAgent, and OtherException gets no special handling here.
        AppLog.logPotato("错误"+e.toString());
        if (mView!=null) {
            mView.cancelProgress();
            mView.showMessage("网络错误");
        }
    }

    @Override
    public void onComplete() {

    }
}
