package com.bralazo.puzzle.util.effect

import android.animation.TimeInterpolator
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.bralazo.puzzle.util.SoundPlayer

/**
 * Shrinks the views while they are pressed and springs them back on release; clicks, long clicks
 * and touches are passed on to the listeners set here, and a click may play the click sound.
 */
class PushDownAnim private constructor(private val views: Array<out View>) : PushDownAnimBuilder {

    private var mode = MODE_SCALE
    private var scale = DEFAULT_SCALE
    private var downDuration = DEFAULT_DURATION
    private var upDuration = DEFAULT_DURATION
    private var downInterpolator: TimeInterpolator = AccelerateDecelerateInterpolator()
    private var upInterpolator: TimeInterpolator = AccelerateDecelerateInterpolator()
    private var onClickListener: View.OnClickListener? = null
    private var onTouchListener: View.OnTouchListener? = null
    private var playSound = false

    @SuppressLint("ClickableViewAccessibility")
    private fun attach() {
        for (view in views) {
            view.isClickable = true
            view.setOnTouchListener { v, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> animateTo(v, pressedScale(v), downDuration, downInterpolator)
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> animateTo(v, 1f, upDuration, upInterpolator)
                }
                // The view's own handling still runs, so its click and long-click listeners fire.
                onTouchListener?.onTouch(v, event) ?: false
            }
        }
    }

    /**
     * MODE_SCALE takes scale as the pressed size (0.97 = 97 %); MODE_STATIC_DP takes it as the dp
     * the view shrinks by on its wider side.
     */
    private fun pressedScale(view: View): Float {
        if (mode != MODE_STATIC_DP) return scale
        val size = maxOf(view.width, view.height)
        if (size <= 0) return 1f
        val px = scale * view.resources.displayMetrics.density
        return (size - 2 * px) / size
    }

    private fun animateTo(view: View, to: Float, duration: Long, interpolator: TimeInterpolator) {
        view.animate().cancel()
        view.animate().scaleX(to).scaleY(to).setDuration(duration).setInterpolator(interpolator).start()
    }

    override fun setOnClickListener(l: View.OnClickListener?): PushDownAnimBuilder {
        onClickListener = l
        for (view in views) {
            view.setOnClickListener { v ->
                if (playSound) {
                    SoundPlayer.getInstance().play("CLICK", 0, 1f)
                }
                onClickListener?.onClick(v)
            }
        }
        return this
    }

    override fun setOnLongClickListener(l: View.OnLongClickListener?): PushDownAnimBuilder {
        for (view in views) {
            view.setOnLongClickListener(l)
        }
        return this
    }

    override fun setOnTouchListener(l: View.OnTouchListener?): PushDownAnimBuilder {
        onTouchListener = l
        return this
    }

    override fun setDownDuration(duration: Long): PushDownAnimBuilder {
        downDuration = duration
        return this
    }

    override fun setUpDuration(duration: Long): PushDownAnimBuilder {
        upDuration = duration
        return this
    }

    override fun setDownInterpolator(i: TimeInterpolator): PushDownAnimBuilder {
        downInterpolator = i
        return this
    }

    override fun setUpInterpolator(i: TimeInterpolator): PushDownAnimBuilder {
        upInterpolator = i
        return this
    }

    override fun setScale(mode: Int, scale: Float): PushDownAnimBuilder {
        this.mode = mode
        this.scale = scale
        return this
    }

    /**
     * The release runs through the up interpolator, so the ratio is not used.
     */
    override fun setDampingRatio(ratio: Float): PushDownAnimBuilder {
        return this
    }

    override fun setPlaySound(play: Boolean): PushDownAnimBuilder {
        playSound = play
        return this
    }

    companion object {
        const val MODE_SCALE = 0
        const val MODE_STATIC_DP = 1
        const val DEFAULT_SCALE = 0.97f
        const val DEFAULT_DURATION = 50L

        fun applyTo(vararg views: View): PushDownAnimBuilder {
            return PushDownAnim(views).apply { attach() }
        }
    }
}
