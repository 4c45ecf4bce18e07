/*
 * Small View and TextView extensions: a click shorthand, zero-padded score text, and a counting
 * score animation that reuses that formatting.
 */
package com.d6.blocks.utils

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.TextView

infix fun View.onClick(callback: (v: View) -> Unit) =
    setOnClickListener { callback(it) }

/**
 * Pads to at least three digits: 7 shows as 007, and 1234 shows as 1234.
 */
fun TextView.setFormatTextScore(value: Int) {
    text = String.format("%03d", value)
}

fun TextView.animateScoreChange(startValue: Int, endValue: Int) {
    val animator = ValueAnimator.ofInt(startValue, endValue).apply {
        // 10 ms per point, so 20 to 50 runs for 300 ms; equal values give 0 ms.
        duration = Math.abs(startValue - endValue) * 10L // Длительность анимации
        addUpdateListener { animation ->
            setFormatTextScore(animation.animatedValue as Int)
        }
    }
    animator.start()
}

fun View.setScale(value: Float) {
    scaleX = value
    scaleY = value
}

fun ViewPropertyAnimator.scale(value: Float): ViewPropertyAnimator = scaleX(value).scaleY(value)
