/*
 * Base fragment that inflates the layout from getLayoutId, binds ButterKnife views to it, and runs
 * initComponent then initPresenter before returning the view. View setup waits until
 * onLazyInitView. The Unbinder is released in onDestroyView, and again in onDestroy if it is still
 * held; the null check makes the second release a no-op.
 */
package com.dorbeza.nongbabi.base.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import me.yokeyword.fragmentation.SupportFragment;

public abstract  class SimpleFragment extends SupportFragment {
    private Unbinder unbinder;
    protected Activity activity;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself; attaching
        // here would add it twice.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        activity = this.getActivity();
        // initComponent runs first, so a subclass that builds a component there, as
        // BaseRootFragment does, can use it in initPresenter.
        initComponent();
        initPresenter();
        return rootView;
    }
    protected abstract void initComponent();
    protected abstract void initViews();
    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initPresenter();
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // After super.onLazyInitView, the hooks run in a fixed order: views, listeners, data, then afterInit.
        super.onLazyInitView(savedInstanceState);
        initViews();
        initListeners();
        initData();
        afterInit();

    }

    protected abstract void afterInit();

    protected abstract void initListeners();

    protected abstract void initData();

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
