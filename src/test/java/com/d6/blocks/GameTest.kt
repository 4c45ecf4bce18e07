/*
 * Checks play through MainActivity: a new game lays out the grid and deals three figures, a
 * dragged figure highlights the cells it would cover and is placed or slides back, and full lines
 * are cleared and scored. Figures move with drag() and placeFor(), and the board is read through
 * grid and tray.
 */
package com.d6.blocks

import android.view.View
import com.d6.blocks.view.CellView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Jobs 2 to 4: start a game, drag figures, clear lines and score. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GameTest {
    /**
     * The resource a cell's background came from tells the allowed and prohibited highlights
     * apart.
     */
    private fun CellView.backgroundId() = shadowOf(background).createdFromResId

    @Test
    fun startShowsTheGameField() {
        val activity = launch()
        Settings.bestScore = 7
        activity.startGame()

        assertEquals(View.VISIBLE, activity.screen(R.id.game_field).visibility)
        assertEquals(View.GONE, activity.screen(R.id.game_start).visibility)
        assertEquals("000", activity.text(R.id.current_score))
        // Scores show three digits, so 7 reads "007".
        assertEquals("007", activity.text(R.id.best_score))
        val width = activity.view<View>(R.id.playfield).width
        assertTrue(width > 0)
        // Integer division: a 405 px playfield gives 40 px cells.
        activity.grid.flatten().forEach { assertEquals(width / 10, it.width) }
        assertEquals(100, activity.grid.flatten().toSet().size)
        val tray = activity.tray
        assertEquals(3, tray.size)
        val blocks = tray.map { figure -> (0 until figure.childCount).map { (figure.getChildAt(it) as CellView).getBlock() }.toSet() }
        blocks.forEach { assertEquals(1, it.size) }
        // Each figure uses one block kind, and the three figures use three different kinds.
        assertEquals(3, blocks.flatten().toSet().size)
    }

    @Test
    fun draggedFiguresArePlacedOrSlideBack() {
        val activity = launch().startGame()
        val figure = activity.tray[0]
        val slot = Pair(figure.x, figure.y)
        val at = activity.placeFor(figure)
        val covered = activity.under(figure, at.first, at.second)!!

        activity.drag(figure, at, release = false)
        // Held but not released, the figure grows to full scale over cells marked allowed.
        assertEquals(1f, figure.scaleX)
        covered.forEach { assertEquals(R.drawable.block_allowed, it.backgroundId()) }

        // One taken cell marks every covered cell prohibited, and letting go there sends the
        // figure back to its slot.
        covered.last().setBlock(R.drawable.block_7)
        activity.drag(figure, at, release = false)
        covered.forEach { assertEquals(R.drawable.block_prohibited, it.backgroundId()) }
        activity.drag(figure, at)
        idle()
        assertEquals(slot.first, figure.x, 0.5f)
        assertEquals(slot.second, figure.y, 0.5f)
        assertEquals(1, activity.grid.flatten().count { !it.isEmpty() })

        covered.last().clear()
        val block = (figure.getChildAt(0) as CellView).getBlock()
        activity.drag(figure, at)
        idle()
        assertEquals(covered.toSet(), activity.grid.flatten().filter { it.getBlock() == block }.toSet())
        // The count matches the covered cells, so placing this figure cleared no line.
        assertEquals(covered.size, activity.grid.flatten().count { !it.isEmpty() })
        assertEquals(2, activity.tray.size)

        activity.grid.flatten().forEach { it.clear() }
        // Placing the last two figures on an empty grid refills the tray.
        activity.tray.forEach { activity.drag(it, activity.placeFor(it)); idle() }
        assertEquals(3, activity.tray.size)
    }

    @Test
    fun fullLinesAreClearedAndScored() {
        val activity = launch().startGame()

        val lines = activity.clearLineAndColumn()
        assertTrue(lines.all { it.isEmpty() })
        assertEquals("040", activity.text(R.id.current_score))
        assertEquals("040", activity.text(R.id.best_score))

        // Reloading Settings and launching again shows the best score was stored.
        Settings.init(RuntimeEnvironment.getApplication())
        val again = launch()
        again.startGame()
        assertEquals("040", again.text(R.id.best_score))
    }
}
