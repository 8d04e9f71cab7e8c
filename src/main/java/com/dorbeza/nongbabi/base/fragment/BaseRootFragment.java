/*
 * Connects a fragment to its injected presenter and to the dependency graph. initComponent builds
 * a per-fragment FragmentComponent on top of the application's AppComponent. The presenter is
 * attached to this view in onViewCreated, then detached and cleared in onDestroyView before the
 * superclass unbinds views. The empty state and reload hooks let subclasses such as BaseFragment
 * add screen states.
 */
package com.dorbeza.nongbabi.base.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.dagger.component.DaggerFragmentComponent;
import com.dorbeza.nongbabi.dagger.component.FragmentComponent;
import com.dorbeza.nongbabi.dagger.modules.FragmentModule;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.CommonUtils;

import javax.inject.Inject;

public abstract class BaseRootFragment<T extends BaseModel> extends SimpleFragment implements BaseView {

    @Inject
    protected T presenter;
    /**
     * Read from the argument keys param1 and param2 in onViewCreated. Each stays null when there
     * are no arguments or the key is absent.
     */
    public String param1;
    public String param2;
    protected FragmentComponent fragmentComponent;
    @Override
    protected void initComponent() {
        fragmentComponent = DaggerFragmentComponent.builder()
                .appComponent(NongBaBiApp.getInstance().getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter != null) {
            presenter.attachView(this);
        }
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
            // Cleared after detaching, so later onViewCreated or onDestroyView calls skip it
            // unless it is injected again.
            presenter = null;
        }
        super.onDestroyView();
    }
    @Override
    public void showMessage(String message) {
        CommonUtils.showToast(activity, message);
            AppLog.logPotato(message);
        
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // onAttach runs before onCreateView, so activity is usable from here on; onCreateView
        // later reassigns it from getActivity.
        this.activity = activity;
    }

    public void onReload() {

    }

    public void showLoadingState() {

    }

    public void showNormalState() {

    }
}
