/*
 * Animation listener that sets its view to GONE when the animation ends, so a slid-out view stays
 * hidden and no longer takes up layout space. Start and repeat events are ignored.
 */
package com.telvatro.everydaywallpaper.base;

import android.view.View;
import android.view.animation.Animation;

class HideOnAnimationEnd implements Animation.AnimationListener {

    final BaseActivity activity;
    final View view;

    HideOnAnimationEnd(BaseActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override public void onAnimationStart(Animation animation) {

    }

    @Override public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
    }

    @Override public void onAnimationRepeat(Animation animation) {

    }
}
