package com.d6.blocks

/**
 * Data class equality compares the Array by reference, not by its cell values.
 */
data class Figures(val value: Array<IntArray>)
