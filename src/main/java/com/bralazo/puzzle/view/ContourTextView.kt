/*
 * Draws outlined text by keeping a second text view that strokes the same text in the contour
 * color, and drawing it onto this view's canvas just before the normal fill. Every constructor
 * builds that outline view from the same arguments it receives. The two constructors that take an
 * AttributeSet read the contour attributes, and all three then apply the stroke style. On measure
 * the current text is copied to the outline view, and layout bounds and layout params are passed
 * on to it, so the outline keeps matching the filled text.
 */
package com.bralazo.puzzle.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.bralazo.puzzle.R
import com.bralazo.puzzle.util.AppFonts

class ContourTextView : AppCompatTextView {
    // Stroked copy of the text, drawn underneath this view as its outline
    private var outlineView: AppCompatTextView? = null
    /**
     * An ARGB int of 0 is fully transparent, so the outline stays invisible until contour_color or
     * setContourColor gives it a color.
     */
    private var contourColor = 0
    private var strokeWidth = 4f

    /**
     * The `!!` throws if context is null, before the outline view is created.
     */
    constructor(context: Context?) : super(context!!) {
        outlineView = AppCompatTextView(context)

        // This constructor reads no attributes, so the default stroke width of 4 and the
        // transparent color are applied.
        applyPaintStyle()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        outlineView = AppCompatTextView(context, attrs)

        // Must run before applyPaintStyle so that the color and width from XML are the values put
        // on the stroke paint.
        readAttributes(attrs)

        applyPaintStyle()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!, attrs, defStyleAttr
    ) {
        outlineView = AppCompatTextView(context, attrs, defStyleAttr)

        readAttributes(attrs)

        applyPaintStyle()
    }

    fun setContourColor(color: Int) {
        this.contourColor = color
        outlineView!!.setTextColor(color)
        invalidate()
    }

    private fun applyPaintStyle() {
        outlineView!!.paint.strokeWidth = strokeWidth
        outlineView!!.paint.style = Paint.Style.STROKE
        outlineView!!.setTextColor(contourColor)
        // Gravity is copied only here, in each constructor.
        outlineView!!.gravity = gravity
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.ContourTV
        )
        contourColor = array.getColor(
            R.styleable.ContourTV_contour_color, contourColor
        )
        strokeWidth = array.getFloat(
            R.styleable.ContourTV_contour_width, strokeWidth
        )
        // Any value other than AppFonts.FONT_STYLE_ONE or FONT_STYLE_TWO, including the default 0,
        // resolves to Typeface.DEFAULT.
        val fontType = array.getInt(R.styleable.ContourTV_contour_font, 0)
        this.typeface = getTypefaceForStyle(fontType)
        outlineView!!.setTypeface(getTypefaceForStyle(fontType))
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // The outline goes down first, and the fill painted over it hides the inner half of the
        // centred stroke, leaving a ring around each glyph.
        outlineView!!.draw(canvas)
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The outline view gets the same bounds as this view, so both texts line up.
        outlineView!!.layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Text reaches the outline view only here, so a new text appears outlined once this view
        // is measured again.
        if ((outlineView!!.text == null) || (outlineView!!.text != text)) {
            outlineView!!.text = text
            postInvalidate()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        outlineView!!.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        outlineView!!.layoutParams = params
    }

    companion object {
        /**
         * For example, passing AppFonts.FONT_STYLE_TWO returns font2, while null or an unknown
         * style returns Typeface.DEFAULT.
         */
        fun getTypefaceForStyle(type: Int?): Typeface {
            return if (type != null && type == AppFonts.FONT_STYLE_ONE) {
                AppFonts.INSTANCE.font1
            } else if (type != null && type == AppFonts.FONT_STYLE_TWO) {
                AppFonts.INSTANCE.font2
            } else {
                Typeface.DEFAULT
            }
        }
    }
}
