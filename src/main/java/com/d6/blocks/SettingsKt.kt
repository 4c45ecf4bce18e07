@file:JvmName("SettingsKt")

package com.d6.blocks

/**
 * Compile-time constants are inlined into callers, so changing one needs those callers recompiled.
 */
const val adInterval = 2
const val playCounter = 10

const val figuresCounter = 3
const val rewardCounter = 6
