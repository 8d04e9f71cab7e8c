// Stand-in for Fragmentation (me.yokeyword.fragmentation) SupportFragment: lazy init, visibility callbacks, start/pop on the stack.
package me.yokeyword.fragmentation;

import android.animation.Animator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;

public class SupportFragment extends Fragment implements ISupportFragment {
    private boolean supportVisible;
    private boolean lazyInitDone;
    private boolean resumed;
    private Bundle savedState;

    /** Called once per created view, the first time that view is visible to the user. */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    @Override
    public final boolean isSupportVisible() {
        return supportVisible;
    }

    /** Return true to consume the back key. */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Starts a fragment on top of this one in the same container; back pops it. */
    public void start(ISupportFragment toFragment) {
        Fragment fragment = (Fragment) toFragment;
        String tag = fragment.getClass().getName();
        // The new fragment is added and this one hidden in one transaction using the open
        // transition. The library also offers launch modes and start-for-result, which this stub
        // lacks.
        getFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(getId(), fragment, tag)
                .hide(this)
                .addToBackStack(tag)
                .commit();
    }

    public void pop() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        updateSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateSupportVisible();
    }

    @Override
    public void onDestroyView() {
        // A new view gets its own lazy init.
        lazyInitDone = false;
        super.onDestroyView();
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // Only the open and close transitions get the activity's animator, which is built from the
        // screen size. Fragmentation instead plays view animations from the anim resources its
        // FragmentAnimator names.
        if ((transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN || transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                && getActivity() instanceof SupportActivity) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            return ((SupportActivity) getActivity()).getFragmentAnimator()
                    .createAnimator(transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN, enter, dm.widthPixels, dm.heightPixels);
        }
        return super.onCreateAnimator(transit, enter, nextAnim);
    }

    private void updateSupportVisible() {
        Fragment parent = getParentFragment();
        boolean parentVisible = parent == null || (parent instanceof SupportFragment
                ? ((SupportFragment) parent).supportVisible : parent.isVisible() && parent.getUserVisibleHint());
        boolean visible = resumed && !isHidden() && getUserVisibleHint() && getView() != null && parentVisible;
        if (visible == supportVisible) return;
        supportVisible = visible;
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                onLazyInitView(savedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) ((SupportFragment) child).updateSupportVisible();
            }
        }
    }

    static <T extends ISupportFragment> T findIn(FragmentManager fm, Class<T> fragmentClass) {
        for (Fragment f : fm.getFragments()) {
            if (f.getClass() == fragmentClass) return fragmentClass.cast(f);
        }
        return null;
    }
}
