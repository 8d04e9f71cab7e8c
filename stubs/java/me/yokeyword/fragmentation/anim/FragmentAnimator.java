// Stand-in for Fragmentation (me.yokeyword.fragmentation) FragmentAnimator: the animations of started and popped fragments (none here).
package me.yokeyword.fragmentation.anim;

import android.animation.Animator;

public class FragmentAnimator {
    /**
     * Animator for a fragment view entering (enter) or leaving on a start (open) or a pop;
     * FragmentManager sets its target. Null means no animation.
     */
    public Animator createAnimator(boolean open, boolean enter, int width, int height) {
        return null;
    }
}
