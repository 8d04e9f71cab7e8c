package com.dorbeza.nongbabi.base.presenter;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.DataManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the data manager, the attached view (under both names the presenters use) and the
 * requests in flight, which are disposed when the view is detached.
 */
public class BasePresenter<V extends BaseView> implements BaseModel {
    protected DataManager dataManager;
    protected V view;
    protected V mView;
    private CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attachView(BaseView view) {
        this.view = (V) view;
        this.mView = (V) view;
    }

    @Override
    public void detachView() {
        disposables.clear();
        this.view = null;
        this.mView = null;
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    protected void addSubscription(Disposable disposable) {
        addDisposable(disposable);
    }
}
