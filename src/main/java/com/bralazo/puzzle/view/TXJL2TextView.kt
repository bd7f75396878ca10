package com.bralazo.puzzle.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.bralazo.puzzle.util.TypeFaceUtil

/**
 * Every constructor sets the font after super, overriding any typeface or fontFamily from XML.
 */
open class TXJL2TextView : AppCompatTextView {
    constructor(context: Context) : super(context, null) {
        typeface = TypeFaceUtil.getTXJL2Typeface()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs, 0
    ) {
        typeface = TypeFaceUtil.getTXJL2Typeface()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        typeface = TypeFaceUtil.getTXJL2Typeface()
    }
}
