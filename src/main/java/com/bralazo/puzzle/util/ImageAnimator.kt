/*
 * Runs an endless scale pulse on a view and ties the pulse's end to the view leaving its window.
 */
package com.bralazo.puzzle.util

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

object ImageAnimator {

    /**
     * Pulses the view (grows to 110 % and back) until it is detached, to draw the eye to it.
     */
    fun animate(view: View) {
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f, 1f)
        )
        animator.duration = 1000L
        // With INFINITE repeats, only the detach listener below ever ends the pulse; each 1000 ms
        // cycle reaches 1.1 halfway and is back at 1 when it ends.
        animator.repeatCount = ValueAnimator.INFINITE
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                animator.cancel()
            }
        })
        animator.start()
    }
}
