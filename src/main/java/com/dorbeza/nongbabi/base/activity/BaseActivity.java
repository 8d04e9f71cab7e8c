/*
 * Gives every screen one fixed start-up order and one tear-down order, so subclasses only fill in
 * hooks. The order in onCreate matters. Views exist before binding, the component exists before
 * injection, and the presenter is attached and the loading view is in place before initData runs.
 * The screen state (normal or loading), the progress dialog, the login check and the toasts are
 * all routed here. onDestroy undoes the setup in reverse: it closes the dialog, detaches the
 * presenter and unbinds the views.
 */
package com.dorbeza.nongbabi.base.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.dagger.component.ActivityComponent;
import com.dorbeza.nongbabi.dagger.component.ActivityComponentImpl;
import com.dorbeza.nongbabi.dagger.modules.ActivityModule;
import com.dorbeza.nongbabi.ui.login.activity.LoginActivity;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.NavigationHelper;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of every screen: sets the layout, binds views, injects the presenter and attaches it, then
 * runs the hooks in the order initData, initToolbar, initUI. A layout with R.id.normal gets a
 * loading view beside it, switched with showLoading / showNormal.
 */
public abstract class BaseActivity<T> extends SupportActivity implements BaseView {
    /**
     * Set from inside initInject through mActivityComponent. It can be of any type, but only a
     * BaseModel gets the attachView and detachView calls.
     */
    @Inject
    protected T mPresenter;
    protected Activity activity;
    /**
     * Built in onCreate just before initInject, so subclasses can use it there to inject
     * themselves.
     */
    protected ActivityComponent mActivityComponent;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;
    protected View mNormalView;
    private View loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        if (isFull()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(getLayoutId());
        // Must follow setContentView, because binding looks the annotated views up in the layout
        // that call installed.
        unbinder = ButterKnife.bind(this);
        mActivityComponent = ActivityComponentImpl.builder()
                .setActivityModule(new ActivityModule(this))
                .setAppComponent(NongBaBiApp.getInstance().getAppComponent())
                .build();
        // The component has to be built first, or subclasses would have nothing to inject from.
        initInject();
        // Attached before the init hooks, so a request started in initData already finds its view
        // when the result arrives.
        if (mPresenter instanceof BaseModel) {
            ((BaseModel) mPresenter).attachView(this);
        }
        // Runs before the hooks, so initData may call showLoading at once.
        initStateViews();
        initData();
        initToolbar();
        initUI();
    }

    private void initStateViews() {
        mNormalView = findViewById(R.id.normal);
        if (mNormalView != null && mNormalView.getParent() instanceof ViewGroup) {
            // Passing the parent as root adds the loading layout as a sibling of R.id.normal, so
            // the two can be switched in place. The loading view starts hidden.
            View.inflate(this, R.layout.loading_view, (ViewGroup) mNormalView.getParent());
            loadingView = findViewById(R.id.loading_view);
            loadingView.setVisibility(View.GONE);
        }
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initInject();

    protected abstract void initData();

    protected abstract void initToolbar();

    protected abstract void initUI();

    protected boolean isFull() {
        return false;
    }

    /**
     * Both views are null-checked, so on a layout without R.id.normal this method and showLoading
     * do nothing.
     */
    public void showNormal() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (mNormalView != null) {
            mNormalView.setVisibility(View.VISIBLE);
        }
    }

    public void showLoading() {
        if (mNormalView != null) {
            mNormalView.setVisibility(View.GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void showProgressDialog(String msg) {
        // The dialog is created once and reused; later calls only change the message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        // Showing is skipped while the activity is finishing, when its window may already be going
        // away.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    public void showProgressDialog() {
        // Default message used when the caller gives none.
        showProgressDialog("加载中");
    }

    public void cancelProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showProgress(String msg) {
        showProgressDialog(msg);
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void cancelProgress() {
        cancelProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        CommonUtils.showToast(this, message);
    }

    @Override
    public void gotoLogin() {
        NavigationHelper.startActivity(activity, LoginActivity.class);
    }

    /**
     * Without a token: a toast, the login screen, and false so the caller stops.
     */
    public boolean checkIsLogin() {
        // An empty or null token counts as logged out.
        if (TextUtils.isEmpty(AppConfig.token)) {
            CommonUtils.showToast(this, "请先登录");
            gotoLogin();
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive its window.
        cancelProgressDialog();
        // For a BasePresenter this also clears its pending requests, so no result reaches the
        // destroyed screen.
        if (mPresenter instanceof BaseModel) {
            ((BaseModel) mPresenter).detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
