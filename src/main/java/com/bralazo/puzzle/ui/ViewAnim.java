package com.bralazo.puzzle.ui;

import android.view.View;
import android.view.animation.AlphaAnimation;

import org.jetbrains.annotations.Nullable;

/**
 * Visibility helpers that do nothing when the view is null.
 */
public final class ViewAnim {
    public static final void hide(@Nullable View view) {

        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public static final void hideWithFade(@Nullable View view, long duration) {
        if (view != null) {
            // The visibility change applies at once. The fade is started afterwards on the same
            // view; the parent keeps drawing a hidden child while its animation runs.
            view.setVisibility(View.GONE);
        }
        if (view != null) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(duration);
            // No fill-after: the ended fade is dropped, so a later show draws the view opaque.
            alphaAnimation.setFillAfter(false);
            view.startAnimation(alphaAnimation);
        }
    }

    /**
     * Mask bit 1 selects the default duration of 500 ms.
     */
    public static /* synthetic */ void hideWithFade$default(View view, long duration, int mask, Object marker) {
        if ((mask & 1) != 0) {
            duration = 500;
        }
        hideWithFade(view, duration);
    }

    public static final void makeInvisible(@Nullable View view) {

        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public static final void makeInvisibleWithFade(@Nullable View view, long duration) {
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
        if (view != null) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(duration);
            // As in hideWithFade: no fill-after, so the zero alpha does not outlive the fade.
            alphaAnimation.setFillAfter(false);
            view.startAnimation(alphaAnimation);
        }
    }

    public static /* synthetic */ void makeInvisibleWithFade$default(View view, long duration, int mask, Object marker) {
        if ((mask & 1) != 0) {
            duration = 500;
        }
        makeInvisibleWithFade(view, duration);
    }

    public static final void show(@Nullable View view) {

        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static final void showWithFade(@Nullable View view, long duration) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        if (view != null) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(duration);
            // Keeps the view at full alpha after the fade-in completes.
            alphaAnimation.setFillAfter(true);
            view.startAnimation(alphaAnimation);
        }
    }

    public static /* synthetic */ void showWithFade$default(View view, long duration, int mask, Object marker) {
        if ((mask & 1) != 0) {
            duration = 500;
        }
        showWithFade(view, duration);
    }
}
