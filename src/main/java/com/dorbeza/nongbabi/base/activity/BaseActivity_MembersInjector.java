package com.dorbeza.nongbabi.base.activity;

/**
 * Writes a screen's presenter field, for the component that builds the presenter.
 */
public final class BaseActivity_MembersInjector {
    private BaseActivity_MembersInjector() {
    }

    public static <T> void injectPresenter(BaseActivity<T> instance, T presenter) {
        instance.mPresenter = presenter;
    }
}
