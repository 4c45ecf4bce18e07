/*
 * Matches dragged figure cells to board cells by testing the on-screen center of each figure cell
 * against the bounds of each board cell. checkAllowed paints that match as a preview, and
 * installBlocks commits a block id into it. Both set every board status back to Empty first, so
 * old highlights never remain. The file also finds full rows and columns and tests whether a shape
 * fits anywhere.
 */
package com.d6.blocks.utils

import android.view.View
import com.d6.blocks.playCounter
import com.d6.blocks.view.CellView

/**
 * Full rows come first, then full columns, so a cell in both appears twice. Column length is read
 * from cells[0], so the grid must be non-empty and rectangular.
 */
fun findFilledLines(cells: List<List<CellView>>): List<List<CellView>> {

    val filledLines = ArrayList<List<CellView>>()

    for (line in cells) {
        if (line.all { !it.isEmpty() }) filledLines.add(line)
    }

    for (c in 0 until cells[0].size) {
        val column = ArrayList<CellView>()
        for (r in cells.indices) column.add(cells[r][c])
        if (column.all { !it.isEmpty() }) filledLines.add(column)
    }

    return filledLines

}

/**
 * Null entries in figures are holes. Each top-left offset is tried in turn. For example, a 2x3
 * shape is tried at rows 0..playCounter-2 and columns 0..playCounter-3, so cells needs at least
 * playCounter rows and columns.
 */
fun findAvailablePosition(cells: List<List<CellView>>, figures: List<List<CellView?>>): Boolean {

    val fRows = figures.size
    val fCols = figures[0].size

    // the board is 10 cells wide and 10 cells high
    for (r in 0 until playCounter - fRows + 1) {
        for (c in 0 until playCounter - fCols + 1) {
            var canPlace = true
            for (fr in 0 until fRows) {
                for (fc in 0 until fCols) {
                    if (figures[fr][fc] != null && !cells[r + fr][c + fc]
                            .isEmpty()
                    ) {
                        canPlace = false
                        // This break leaves only the column loop; the check below also stops the
                        // row loop once a clash is found.
                        break
                    }
                }
                if (!canPlace) {
                    break
                }
            }
            if (canPlace) {
                return true
            }
        }
    }

    return false
}

fun setStatuses(
    list: List<CellView>,
    status: CellView.Status
) {
    list.forEach { cell ->
        cell.setStatus(status)
    }
}

fun clearStatuses(cells: List<List<CellView>>) {
    setStatuses(cells.flatten(), CellView.Status.Empty)
}

/**
 * On false the board keeps its blocks. Otherwise every hit cell gets the block id of the first
 * figure cell.
 */
fun installBlocks(cells: List<List<CellView>>, figure: List<CellView>):Boolean{
    clearStatuses(cells)
    val grid = getGridInCollider(cells, figure)
    if(!isAllowed(figure, getAllowed(grid))) return false
    val block = figure.first().getBlock()
    block?.let { b ->
        grid.forEach { cell ->
            cell.setBlock(b)
        }
    }
    return true
}

fun checkAllowed(cells: List<List<CellView>>, figure: List<CellView>) {
    clearStatuses(cells)
    val grid = getGridInCollider(cells, figure)
    setStatuses(grid, if (isAllowed(figure, getAllowed(grid))) CellView.Status.Allowed else CellView.Status.Prohibited)
}

/**
 * A 4-cell figure with one cell off the board, or one cell over an occupied cell, gives 3 hits and
 * fails.
 */
fun isAllowed(figure: List<CellView>, list: List<CellView>) : Boolean {
    return list.size == figure.size
}

fun getAllowed(list: List<CellView>) : List<CellView> {
    return list.filter { cell ->
        cell.isEmpty()
    }
}

/**
 * Bounds are inclusive. For example, a figure cell at (105, 52) sized 40x40 has center (125, 72),
 * which lies inside a 50x50 board cell at (100, 50). distinct drops repeat hits.
 */
fun getGridInCollider(
    cells: List<List<CellView>>,
    figures: List<CellView>
): List<CellView> {
    val results = ArrayList<CellView>()

    figures.forEach { figure ->
        //calculate the position of figure
        val (flx, fly) = getAbsolutePosition(figure)
        val fcx = flx + figure.width / 2
        val fcy = fly + figure.height / 2

        cells.flatten().forEach { cell ->
            //calculate the position of cell
            val (mcx, mcy) = getAbsolutePosition(cell)

            //check overlaps cell
            if (fcx.toFloat() in mcx..(mcx + cell.width)
                && fcy.toFloat() in mcy..(mcy + cell.height)
            ) {
                results.add(cell)
            }
        }
    }
    return results.distinct()
}

/**
 * Sums x and y, which include translation, up the chain of View parents, so views in different
 * containers share one origin.
 */
fun getAbsolutePosition(view: View): Pair<Float, Float> {
    var currentX = 0f
    var currentY = 0f
    var currentView: View? = view
    while (currentView != null) {
        currentX += currentView.x
        currentY += currentView.y
        currentView = currentView.parent as? View
    }
    return Pair(currentX, currentY)
}
