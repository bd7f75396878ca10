/*
 * Open text view that sets AppFonts font2 in each of its three constructors. Because this happens
 * after the superclass has applied the XML and style attributes, any typeface those attributes
 * gave is replaced.
 */
package com.bralazo.puzzle.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.bralazo.puzzle.util.AppFonts

open class TXJL2TextView : AppCompatTextView {
    constructor(context: Context) : super(context, null) {
        typeface = AppFonts.INSTANCE.font2
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs, 0
    ) {
        typeface = AppFonts.INSTANCE.font2
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        typeface = AppFonts.INSTANCE.font2
    }
}
