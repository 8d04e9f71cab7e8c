/*
 * Fades an XPopup popup's target view in and out: initAnimator sets the 150 ms popup animation
 * duration and makes the view transparent, then animateShow and animateDismiss run
 * fast-out-slow-in alpha animations from that starting point.
 */
package com.dorbeza.nongbabi.weight;

import android.support.v4.view.animation.FastOutSlowInInterpolator;

import com.lxj.xpopup.XPopup;

public class FadeAnimator extends com.lxj.xpopup.animator.PopupAnimator {
  @Override
  public void initAnimator() {
    XPopup.setAnimationDuration(150);
    // Starts fully transparent; animateShow fades to 1 and animateDismiss fades back to 0.
    this.targetView.setAlpha(0.0F);
  }

  @Override
  public void animateShow() {
    this.targetView.animate().alpha(1.0F).setInterpolator(new FastOutSlowInInterpolator()).start();
  }

  @Override
  public void animateDismiss() {
    this.targetView.animate().alpha(0.0F).setInterpolator(new FastOutSlowInInterpolator()).start();
  }
}
