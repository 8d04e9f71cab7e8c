/*
 * Base RxJava observer that ties a request to an optional BaseView. onStart shows progress when it
 * is enabled, and onNext hides it and passes the item to the subclass's onSuccess. onError turns a
 * failure into either a login redirect or a logged, reported generic network error message. A
 * status of 402 calls gotoLogin instead of the normal path, whether it comes as the code of a
 * BaseResponse item or as the type of an OtherException. Without a view, progress and redirects
 * are skipped.
 */
package com.dorbeza.nongbabi.data.http;

import android.text.TextUtils;

import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.utils.AppLog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.observers.DisposableObserver;

public abstract class BaseObserver<T> extends DisposableObserver<T> {

    private BaseView mView;

    private boolean isShowProgress;

    private String progressMsg;

    public BaseObserver(BaseView view) {
        this(view,false);
    }

    /**
     * Leaves mView null, so the progress flag has no visible effect and a 402 item is dropped
     * without a redirect.
     */
    public BaseObserver(boolean isShowProgress) {
        this.isShowProgress = isShowProgress;
    }

    public BaseObserver(BaseView view, boolean isShowProgress) {
        this.mView = view;
        this.isShowProgress=isShowProgress;
    }

    public BaseObserver( BaseView view, boolean isShowProgress, String msg){
        this.mView = view;
        this.isShowProgress=isShowProgress;
        this.progressMsg=msg;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (isShowProgress&&mView!=null){
            // An empty or null message falls back to the default progress display.
            if (TextUtils.isEmpty(progressMsg))
                mView.showProgress();
            else
                mView.showProgress(progressMsg);
        }
    }

    @Override
    public void onNext(T o) {
        if (isShowProgress&&mView!=null){
            mView.cancelProgress();
        }
        // A BaseResponse with code 402 never reaches onSuccess; any other code, including failure
        // codes, is passed through for the subclass to inspect.
        if (o instanceof BaseResponse){
            if(((BaseResponse)o).code==402){
                if (mView!=null){
                    mView.gotoLogin();
                }
            }else{
                onSuccess(o);
            }
        }else {
            onSuccess(o);
        }
    }

    public abstract void onSuccess(T response);


    @Override
    public void onError(Throwable e) {
        if (e instanceof OtherException){
            int type = ((OtherException) e).getType();
            if (type==402){
                if (mView!=null) {
                    mView.gotoLogin();
                }
                // Returns before logging, reporting or showMessage.
                return;
            }
        }

        AppLog.logPotato("错误"+e.toString());
        MobclickAgent.reportError(NongBaBiApp.getInstance().getApplicationContext(),"NBB错误"+e.toString());
        if (mView!=null) {
            mView.cancelProgress();
            mView.showMessage("网络错误");
        }
    }

    @Override
    public void onComplete() {

    }

}
