/*
 * Sets a BaseRootFragment's presenter field from a Provider, in the form of a Dagger
 * MembersInjector. injectMembers casts its argument to BaseRootFragment, so any other type throws
 * ClassCastException. injectFragment needs the constructor that takes a provider.
 */
package com.dorbeza.nongbabi.base.fragment;

import com.dorbeza.nongbabi.base.model.BaseModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterInjector<T extends BaseModel>
        implements MembersInjector {
    private Provider<T> presenterProvider;

    public PresenterInjector() {
    }

    public PresenterInjector(Provider<T> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(Object t) {
        injectFragment((BaseRootFragment) t);
    }
    public void injectFragment(BaseRootFragment<T> instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static <T extends BaseModel>void injectPresenter(
            BaseRootFragment<T> instance, T presenter) {
        instance.presenter = presenter;
    }
}
