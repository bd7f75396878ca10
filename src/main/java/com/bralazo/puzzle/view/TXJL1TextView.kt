/*
 * Text view that always uses AppFonts font1. The one-argument constructor delegates to the
 * two-argument one, and the typeface is set after super, replacing any font from XML or style
 * attributes.
 */
package com.bralazo.puzzle.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.bralazo.puzzle.util.AppFonts

class TXJL1TextView : AppCompatTextView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs, 0
    ) {
        typeface = AppFonts.INSTANCE.font1
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        typeface = AppFonts.INSTANCE.font1
    }
}
