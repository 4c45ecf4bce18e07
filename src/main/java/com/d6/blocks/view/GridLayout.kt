/*
 * A frame that measures as a square whose side is the smaller of the offered width and height. For
 * example, 1080x1600 gives 1080x1080, and children are measured within that square.
 */
package com.d6.blocks.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.min

class GridLayout constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = MeasureSpec.getSize(heightMeasureSpec)
        val spec = min(w, h)

        super.onMeasure(
            MeasureSpec.makeMeasureSpec(spec, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(spec, MeasureSpec.EXACTLY)
        )

    }

}
