/*
 * Injects VideoListActivity's presenter as a Dagger MembersInjector: create wraps a presenter
 * provider, and each injectMembers call takes a presenter from the provider and hands it to the
 * base activity's injector.
 */
package com.dorbeza.nongbabi.ui.trends.activity;

import com.dorbeza.nongbabi.base.activity.BaseActivity_MembersInjector;
import com.dorbeza.nongbabi.presenter.trends.VideoListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoListActivity_MembersInjector implements MembersInjector<VideoListActivity> {
  private final Provider<VideoListPresenter> mPresenterProvider;

  public VideoListActivity_MembersInjector(Provider<VideoListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoListActivity> create(
      Provider<VideoListPresenter> mPresenterProvider) {
    return new VideoListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoListActivity instance) {
    // The provider is asked again on every injection, not once at construction.
    BaseActivity_MembersInjector.injectPresenter(instance, mPresenterProvider.get());
  }
}
