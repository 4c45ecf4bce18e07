/*
 * A single-line text view that shrinks its font one pixel at a time until the text fits the view
 * width. The resize runs again whenever the size changes.
 */
package com.d6.blocks.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

class AutoResizeTextView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * The size from attributes. Each pass starts from it, so text can grow back when the view
     * widens.
     */
    private var initialTextSize: Float = 0f

    init {
        setSingleLine()
        ellipsize = null
        maxLines = 1
        initialTextSize = textSize
        resizeText()
    }

    private fun resizeText() {
        // Measures with a copy so the view's own paint is not altered during the search; the loop
        // stops at 0 px.
        val paint = Paint()
        paint.set(this.paint)
        var currentTextSize = initialTextSize

        while (getTextWidth(paint) > width && currentTextSize > 0) {
            currentTextSize -= 1
            paint.textSize = currentTextSize
        }

        setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize)
    }

    private fun getTextWidth(paint: Paint): Float {
        return paint.measureText(text.toString())
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        resizeText()
    }
}
