package com.dorbeza.nongbabi.weight;

import android.support.v4.view.animation.FastOutSlowInInterpolator;

import com.lxj.xpopup.a_2;

public class FadeAnimator extends com.lxj.xpopup.a.a {
  @Override
  public void a() {
    a_2.a(150);
    // Starts fully transparent; b fades to 1 and c fades back to 0.
    this.a.setAlpha(0.0F);
  }

  @Override
  public void b() {
    this.a.animate().alpha(1.0F).setInterpolator(new FastOutSlowInInterpolator()).start();
  }

  @Override
  public void c() {
    this.a.animate().alpha(0.0F).setInterpolator(new FastOutSlowInInterpolator()).start();
  }
}
