// Stand-in for FlycoAnimation's ZoomExit.ZoomInExit (not served): the view grows a little, then
// shrinks to nothing while fading out.
package com.flyco.animation.ZoomExit;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class ZoomInExit extends BaseAnimatorSet {
    public ZoomInExit() {
        duration = 300;
    }

    @Override
    public void setAnimation(View view) {
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.2f, 0f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.2f, 0f),
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f, 0f));
    }
}
