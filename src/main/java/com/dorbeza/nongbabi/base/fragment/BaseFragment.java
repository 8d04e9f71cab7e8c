/*
 * Adds a three-panel screen state (loading, error, content) and a modal spinner dialog on top of
 * the presenter-backed fragment. When the layout has a view with id normal, initViews inflates the
 * loading and error panels into that view's parent and starts in loading. showLoadingState and
 * showNormalState then swap panels through hideCurrentState, with viewState recording which panel
 * is visible. onDestroyView dismisses the dialog before the base classes detach the presenter and
 * unbind views.
 */
package com.dorbeza.nongbabi.base.fragment;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.ui.login.activity.LoginActivity;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.NavigationHelper;

public abstract class BaseFragment<T extends BasePresenter> extends BaseRootFragment<T> {
    private View loadingView;
    private View errorView;
    private View normalView;
    private ProgressDialog progressDialog;
    private static final int STATE_NORMAL = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_ERROR = 2;
    /**
     * Starts as loading to match what initViews shows. The state methods need initViews to have
     * found a normal view, because they use the panel fields directly.
     */
    private int viewState = STATE_LOADING;
    private ProgressBar progressBar;

    @Override
    protected void initViews() {
        // Created before the getView check, so the dialog methods work even when the layout has no
        // normal container.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (getView() == null) return;
        normalView = getView().findViewById(R.id.normal);
        if (null != normalView) {
            if (null == normalView)
                throw new IllegalStateException("The subclass of RootActivity must contain" +
                        " a View named 'mNormalView'.");
            if (!(normalView.getParent() instanceof ViewGroup)) throw new IllegalStateException
                    ("mNormalView's ParentView should be a ViewGroup.");
            ViewGroup parent = (ViewGroup) normalView.getParent();

            // A loading view already in the fragment's own layout is kept; otherwise the stock one
            // is added. The error layout is always added.
            if (getView().findViewById(R.id.loading_view) == null) {
                View.inflate(activity, R.layout.loading_view, parent);
            }
            View.inflate(activity, R.layout.error_view, parent);

            loadingView = getView().findViewById(R.id.loading_view);
            errorView = getView().findViewById(R.id.error_view);


            errorView.findViewById(R.id.btn_reload).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onReload();
                }
            });
            progressBar = loadingView.findViewById(R.id.progress_bar);

            errorView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            normalView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        dismissProgressDialog();
        super.onDestroyView();
    }

    @Override
    public void showLoadingState() {
        super.showLoadingState();
        // Calls for the current state return early, so the first call after initViews does
        // nothing: the loading panel is already showing.
        if (viewState == STATE_LOADING) {
            return;
        }
        hideCurrentState();
        viewState = STATE_LOADING;
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNormalState() {
        super.showNormalState();
        if (viewState == STATE_NORMAL) {
            return;
        }
        hideCurrentState();
        viewState = STATE_NORMAL;
        // Alpha is set to 0 before the view is shown and then animated to 1 over 500 ms, so the
        // content fades in instead of appearing at full opacity.
        normalView.setAlpha(0f);
        normalView.setVisibility(View.VISIBLE);
        normalView.animate().setDuration(500).alpha(1);
    }

    /**
     * Hides only the panel named by viewState, so each caller sets viewState right after. For
     * example, going from loading to normal hides loadingView, sets viewState to normal, then
     * shows normalView.
     */
    private void hideCurrentState() {
        switch (viewState) {
            case STATE_LOADING:
                loadingView.setVisibility(View.GONE);
                break;
            case STATE_ERROR:
                errorView.setVisibility(View.GONE);
                break;
            case STATE_NORMAL:
                normalView.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * The back key can cancel the dialog, but touches outside it cannot.
     */
    public void showProgressDialog(String msg) {
        if (progressDialog != null) {
            progressDialog.setMessage(msg);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }

    public void showLoadingDialog() {
        showProgressDialog("加载中");
    }
    @Override
    public void showProgress(String msg) {
        showProgressDialog( msg);}
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    @Override
    public void showProgress( ) {
        showLoadingDialog();
    }
    @Override
    public void cancelProgress(){
        dismissProgressDialog();
    }

    /**
     * With more than one back-stack entry the top fragment is popped; with one or none the
     * activity finishes. Nothing happens when getFragmentManager returns null.
     */
    public void popOrFinish(){
        if (getFragmentManager() != null) {
            if (getFragmentManager().getBackStackEntryCount() > 1) {
                pop();
            } else {
                activity.finish();
            }
        }
    }

    /**
     * A null or empty AppConfig.token counts as logged out. A toast and the login screen are
     * shown, and false is returned so the caller can stop.
     */
    public boolean checkLogin() {
        if (TextUtils.isEmpty(AppConfig.token)) {
            CommonUtils.showToast(activity, "请先登录");
            NavigationHelper.startActivity(activity, LoginActivity.class);
            return false;
        }
        return true;
    }

    @Override
    public void gotoLogin() {
       NavigationHelper.startActivity(activity, LoginActivity.class);
    }
}
