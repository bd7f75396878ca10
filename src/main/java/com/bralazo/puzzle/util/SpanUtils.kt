package com.bralazo.puzzle.util

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.widget.TextView

/**
 * Builds styled text for a TextView piece by piece: each set call styles the text appended last,
 * and create puts the result on the view.
 */
class SpanUtils private constructor(private val textView: TextView) {

    private val builder = SpannableStringBuilder()
    private var start = 0
    private var clickable = false

    fun append(text: CharSequence): SpanUtils {
        start = builder.length
        builder.append(text)
        return this
    }

    fun setClickSpan(span: ClickableSpan): SpanUtils {
        clickable = true
        return setSpan(span)
    }

    fun setFontSize(size: Int, isDp: Boolean = false): SpanUtils = setSpan(AbsoluteSizeSpan(size, isDp))

    fun setBold(): SpanUtils = setSpan(StyleSpan(Typeface.BOLD))

    fun create(): SpannableStringBuilder {
        if (clickable) {
            // Click spans only receive taps through LinkMovementMethod.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
        textView.text = builder
        return builder
    }

    private fun setSpan(span: Any): SpanUtils {
        builder.setSpan(span, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    companion object {
        @JvmStatic
        fun with(textView: TextView): SpanUtils = SpanUtils(textView)
    }
}
