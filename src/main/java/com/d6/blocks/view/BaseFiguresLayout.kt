/*
 * A frame whose width is the smaller of the offered width and height, with a height one third of
 * that. For example, 900x1600 offered gives 900x300.
 */
package com.d6.blocks.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.min

class BaseFiguresLayout constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = MeasureSpec.getSize(heightMeasureSpec)
        val spec = min(w, h)

        super.onMeasure(
            MeasureSpec.makeMeasureSpec(spec, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(spec / 3, MeasureSpec.EXACTLY)
        )

    }
}
