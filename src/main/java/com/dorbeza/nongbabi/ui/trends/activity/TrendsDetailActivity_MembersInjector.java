/*
 * Supplies a TrendsDetailActivity with its presenter. create wraps the given provider, and each
 * injectMembers call asks that provider for a presenter and hands it, with the activity, to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package com.dorbeza.nongbabi.ui.trends.activity;

import com.dorbeza.nongbabi.presenter2.TrendsDetailPresenter;
import com.dorbeza.nongbabi.base.activity.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts a TrendsDetailPresenter into a TrendsDetailActivity through BaseActivity_MembersInjector.injectPresenter.
 */
public final class TrendsDetailActivity_MembersInjector implements MembersInjector<TrendsDetailActivity> {
  private final Provider<TrendsDetailPresenter> mPresenterProvider;

  public TrendsDetailActivity_MembersInjector(Provider<TrendsDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TrendsDetailActivity> create(
      Provider<TrendsDetailPresenter> mPresenterProvider) {
    return new TrendsDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TrendsDetailActivity instance) {
    // The provider is queried on every call, so whether activities share one presenter depends on
    // how that provider was built.
    BaseActivity_MembersInjector.injectPresenter(instance, mPresenterProvider.get());
  }
}
