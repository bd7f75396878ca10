package com.bralazo.puzzle.util.effect

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Frame that shrinks a little while it is pressed and returns to full size on release, so a row
 * rooted in it reacts to a tap like the buttons that go through PushDownAnim.
 */
class ScaleContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        val to = if (pressed) PushDownAnim.DEFAULT_SCALE else 1f
        animate().scaleX(to).scaleY(to).setDuration(PushDownAnim.DEFAULT_DURATION).start()
    }
}
