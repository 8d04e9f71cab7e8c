/*
 * Hosts the mobile-number change flow. It reads the current number from the intent extra p1 and
 * loads a VerifyOldMobileFragment with that number as the root fragment of the fm container.
 * Fragment changes slide horizontally.
 */
package com.dorbeza.nongbabi.ui.setting.activity;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.ui.setting.fragment.VerifyOldMobileFragment;
import com.dorbeza.nongbabi.utils.StatusBarUtils;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Description:修改手机号
 */

public class ChangeMobileActivity extends BaseActivity {

    /**
     * Set only in initData; if initUI runs first, the fragment receives null.
     */
    private String mobile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_mobile;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initUI() {
        StatusBarUtils.setTranslucentStatusBar(this);
        VerifyOldMobileFragment fragment = findFragment(VerifyOldMobileFragment.class);
        // The root fragment is added only when none exists, so a fragment restored with saved
        // state is not added a second time.
        if (fragment == null) {
            loadRootFragment(R.id.fm, VerifyOldMobileFragment.newInstance(mobile, ""));
        }
    }

    @Override
    protected void initData() {
        mobile = getIntent().getStringExtra("p1");
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // 设置横向切换动画
        return new DefaultHorizontalAnimator();
    }
}
