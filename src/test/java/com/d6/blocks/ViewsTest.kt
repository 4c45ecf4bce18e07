/*
 * Measures the custom views with exact specs and lays out the self-sizing text view, checking the
 * size each one settles on.
 */
package com.d6.blocks

import android.view.View.MeasureSpec
import com.d6.blocks.view.AutoResizeTextView
import com.d6.blocks.view.BaseFiguresLayout
import com.d6.blocks.view.GridLayout
import com.d6.blocks.view.RectLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Job 12: the views measure and fit text as their comments say. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViewsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * An EXACTLY spec, so each view is offered a fixed size.
     */
    private fun exactly(size: Int) = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)

    @Test
    @Config(qualifiers = "xhdpi")
    fun textShrinksToFitItsWidth() {
        val view = AutoResizeTextView(context)
        val initial = view.textSize
        view.text = "0000000000"
        // Laying out at 40 px wide must shrink the text until ten digits measure at most 40 px.
        view.layout(0, 0, 40, 20)
        assertTrue(view.textSize < initial)
        assertTrue(view.paint.measureText("0000000000") <= 40f)
    }

    @Test
    fun layoutsMeasureSquareOrAThirdAsHigh() {
        for (layout in listOf(RectLayout(context), GridLayout(context))) {
            layout.measure(exactly(300), exactly(200))
            // Offered 300 by 200, both take the smaller side for a 200 px square.
            assertEquals(Pair(200, 200), Pair(layout.measuredWidth, layout.measuredHeight))
        }
        val tray = BaseFiguresLayout(context)
        tray.measure(exactly(900), exactly(1600))
        // The tray keeps the 900 px width and is a third of it, 300, high, not the 1600 offered.
        assertEquals(Pair(900, 300), Pair(tray.measuredWidth, tray.measuredHeight))
    }
}
