/*
 * Tests the grid rules of GameUtils on a free-standing 10 by 10 board of CellViews, with no
 * activity: full lines, whether a figure fits anywhere, and checking and installing a figure's
 * blocks. Cell (i, k) is 10 px square at x = i * 10, y = k * 10, so a position divided by 10 gives
 * its index.
 */
package com.d6.blocks

import com.d6.blocks.utils.checkAllowed
import com.d6.blocks.utils.findAvailablePosition
import com.d6.blocks.utils.findFilledLines
import com.d6.blocks.utils.installBlocks
import com.d6.blocks.view.CellView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The rules that play rests on, in utils/GameUtils.kt. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GameUtilsTest {
    private fun cell(i: Int, k: Int, block: Int? = null) = CellView(RuntimeEnvironment.getApplication()).apply {
        layout(0, 0, 10, 10)
        x = i * 10f
        y = k * 10f
        block?.let { setBlock(it) }
    }

    private val board = List(10) { i -> List(10) { k -> cell(i, k) } }

    private fun fill(vararg except: CellView) = board.flatten().filter { it !in except }.forEach { it.setBlock(R.drawable.block_1) }

    @Test
    fun filledLinesAreRowsThenColumnsWithSharedCellsInBoth() {
        board[2].forEach { it.setBlock(R.drawable.block_1) }
        board.forEach { it[5].setBlock(R.drawable.block_2) }
        // board[3] lacks one cell and is no line.
        board[3].take(9).forEach { it.setBlock(R.drawable.block_3) }

        val lines = findFilledLines(board)
        assertEquals(listOf(board[2], board.map { it[5] }), lines)
        // board[2][5] lies on both lines and appears in each.
        assertEquals(2, lines.flatten().count { it == board[2][5] })
    }

    @Test
    fun figuresFitOnlyWhereEachOfTheirCellsIsFree() {
        // Cells at (0,0), (1,0) and (1,1); the null at [0][1] needs no free cell.
        val corner = listOf(listOf(cell(0, 0), null), listOf(cell(1, 0), cell(1, 1)))
        // The free cells are the figure shifted by (4, 6), while (4, 7) under the null stays
        // taken.
        fill(board[4][6], board[5][6], board[5][7])
        assertTrue(findAvailablePosition(board, corner))

        board[5][7].setBlock(R.drawable.block_1)
        assertFalse(findAvailablePosition(board, corner))
    }

    @Test
    fun blocksAreInstalledOnlyOnDistinctFreeCellsOfTheBoard() {
        val block = R.drawable.block_4
        val offBoard = listOf(cell(9, 0, block), cell(10, 0, block))
        val onTaken = listOf(cell(0, 0, block), cell(1, 0, block))
        // The second cell at x = 100 maps to index 10, off the board; (1, 0) is taken below; both
        // stacked cells land on (3, 3).
        val stacked = listOf(cell(3, 3, block), cell(3, 3, block))
        board[1][0].setBlock(R.drawable.block_1)

        for (figure in listOf(offBoard, onTaken, stacked)) {
            checkAllowed(board, figure)
            assertEquals(R.drawable.block_prohibited, shadowOf(board[figure[0].x.toInt() / 10][figure[0].y.toInt() / 10].background).createdFromResId)
            assertFalse(installBlocks(board, figure))
        }
        // Failed installs left only the block at (1, 0).
        assertEquals(1, board.flatten().count { !it.isEmpty() })

        val fits = listOf(cell(4, 4, block), cell(4, 5, block))
        checkAllowed(board, fits)
        assertEquals(R.drawable.block_allowed, shadowOf(board[4][5].background).createdFromResId)
        assertTrue(installBlocks(board, fits))
        assertEquals(listOf(block, block), listOf(board[4][4].getBlock(), board[4][5].getBlock()))
    }
}
