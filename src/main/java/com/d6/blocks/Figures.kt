/*
 * Defines the catalogue of block shapes as small 0/1 grids. Each grid is a list of rows where 1
 * marks a filled cell and 0 an empty one, so shapes that are not rectangles keep their bounding
 * box.
 */
package com.d6.blocks

/**
 * As a data class wrapping an array, equality and hashing compare the array reference, not its
 * cells, so two Figures built from identical grids are not equal.
 */
data class Figures(val value: Array<IntArray>)

/**
 * Holds 31 shapes grouped by kind, each with its rotations or mirrors listed beside it; for
 * example rows [1,0] and [1,1] form a three-cell corner with the gap at top right. All rows within
 * a shape have the same length.
 */
val customCells = listOf(
    Figures(arrayOf(intArrayOf(1))),

    Figures(arrayOf(intArrayOf(1, 1))),
    Figures(arrayOf(intArrayOf(1), intArrayOf(1))),

    Figures(arrayOf(intArrayOf(1, 0), intArrayOf(1, 1))),
    Figures(arrayOf(intArrayOf(1, 1), intArrayOf(1, 0))),
    Figures(arrayOf(intArrayOf(0, 1), intArrayOf(1, 1))),
    Figures(arrayOf(intArrayOf(1, 1), intArrayOf(0, 1))),

    Figures(arrayOf(intArrayOf(1, 1), intArrayOf(1, 1))),

    Figures(arrayOf(intArrayOf(1, 0, 0), intArrayOf(1, 1, 1))),
    Figures(arrayOf(intArrayOf(0, 0, 1), intArrayOf(1, 1, 1))),
    Figures(arrayOf(intArrayOf(1, 1, 1), intArrayOf(1, 0, 0))),
    Figures(arrayOf(intArrayOf(1, 1, 1), intArrayOf(0, 0, 1))),
    Figures(arrayOf(intArrayOf(1, 1), intArrayOf(1, 0), intArrayOf(1, 0))),
    Figures(arrayOf(intArrayOf(1, 1), intArrayOf(0, 1), intArrayOf(0, 1))),
    Figures(arrayOf(intArrayOf(1, 0), intArrayOf(1, 0), intArrayOf(1, 1))),
    Figures(arrayOf(intArrayOf(0, 1), intArrayOf(0, 1), intArrayOf(1, 1))),

    Figures(arrayOf(intArrayOf(0, 1, 0), intArrayOf(1, 1, 1))),
    Figures(arrayOf(intArrayOf(1, 1, 1), intArrayOf(0, 1, 0))),
    Figures(arrayOf(intArrayOf(1, 0), intArrayOf(1, 1), intArrayOf(1, 0))),
    Figures(arrayOf(intArrayOf(0, 1), intArrayOf(1, 1), intArrayOf(0, 1))),

    Figures(arrayOf(intArrayOf(1, 1, 1), intArrayOf(1, 0, 0), intArrayOf(1, 0, 0))),
    Figures(arrayOf(intArrayOf(1, 1, 1), intArrayOf(0, 0, 1), intArrayOf(0, 0, 1))),
    Figures(arrayOf(intArrayOf(1, 0, 0), intArrayOf(1, 0, 0), intArrayOf(1, 1, 1))),
    Figures(arrayOf(intArrayOf(0, 0, 1), intArrayOf(0, 0, 1), intArrayOf(1, 1, 1))),

    Figures(arrayOf(intArrayOf(1, 1, 1))),
    Figures(arrayOf(intArrayOf(1), intArrayOf(1), intArrayOf(1))),

    Figures(arrayOf(intArrayOf(1, 1, 1), intArrayOf(1, 1, 1), intArrayOf(1, 1, 1))),

    Figures(arrayOf(intArrayOf(1, 1, 1, 1))),
    Figures(arrayOf(intArrayOf(1), intArrayOf(1), intArrayOf(1), intArrayOf(1))),

    Figures(arrayOf(intArrayOf(1, 1, 1, 1, 1))),
    Figures(arrayOf(intArrayOf(1), intArrayOf(1), intArrayOf(1), intArrayOf(1), intArrayOf(1))),
)
