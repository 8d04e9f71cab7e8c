// Stand-in for Fragmentation (me.yokeyword.fragmentation) DefaultHorizontalAnimator: started fragments slide in from the right.
package me.yokeyword.fragmentation.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;

public class DefaultHorizontalAnimator extends FragmentAnimator {
    @Override
    public Animator createAnimator(boolean open, boolean enter, int width, int height) {
        // On start the new page comes in from the right and the old one moves left; a pop reverses it.
        float from = open ? (enter ? 1f : 0f) : (enter ? -1f : 0f);
        float to = open ? (enter ? 0f : -1f) : (enter ? 0f : 1f);
        ObjectAnimator animator = new ObjectAnimator();
        animator.setPropertyName("translationX");
        animator.setFloatValues(from * width, to * width);
        animator.setDuration(300);
        return animator;
    }
}
