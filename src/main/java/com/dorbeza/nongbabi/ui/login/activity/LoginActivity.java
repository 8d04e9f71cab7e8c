/*
 * Hosts the login flow: once its UI is set up, the activity places LoginFragment in the R.id.fm
 * container as the root of a fragment stack whose screens slide horizontally.
 */
package com.dorbeza.nongbabi.ui.login.activity;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.ui.login.fragment.LoginFragment;
import com.dorbeza.nongbabi.utils.StatusBarUtils;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class LoginActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initUI() {
        StatusBarUtils.applyStatusBar(this);
        // Loading only when none is found keeps a recreated activity, whose restored fragment is
        // already in the stack, from getting a second root.
        LoginFragment fragment = findFragment(LoginFragment.class);
        if (fragment == null) {
            loadRootFragment(R.id.fm, LoginFragment.newInstance("", ""));
        }
    }

    @Override
    protected void initData() {

    }
}
