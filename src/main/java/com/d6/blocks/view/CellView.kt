/*
 * One board or figure square, drawn as an image view. Three fields fully decide its look: block
 * id, lock flag and highlight status. Every setter stores its field and calls change, which
 * redraws the image and background from all three.
 */
package com.d6.blocks.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.d6.blocks.R

class CellView constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    companion object {
        /**
         * Drawable ids for block images; getRandomBlock picks one of them uniformly.
         */
        val blocks = listOf(
            R.drawable.block_1,
            R.drawable.block_2,
            R.drawable.block_3,
            R.drawable.block_4,
            R.drawable.block_5,
            R.drawable.block_6,
            R.drawable.block_7
        )

        fun getRandomBlock(): Int = blocks.random()
    }

    private var block: Int? = null
    private var lock = false
    /**
     * Controls only the background highlight. Empty means the neutral background, not the
     * contents; isEmpty reads the contents from block.
     */
    private var status: Status

    init {
        scaleType = ImageView.ScaleType.CENTER_CROP
        setBackgroundResource(R.drawable.block_bg)
        status = Status.Empty
    }

    fun isEmpty(): Boolean = block == null

    fun clear() {
        block = null
        change()
    }

    fun setBlock(block: Int) {
        this.block = block
        change()
    }

    fun getBlock(): Int? = block

    fun setStatus(status: Status) {
        this.status = status
        change()
    }

    fun setLock(lock: Boolean) {
        this.lock = lock
        change()
    }

    /**
     * block becomes null at once, so isEmpty is true while the two-step animation still plays (50
     * ms grow and turn, then 100 ms shrink). The end action restores rotation and scale and calls
     * change, which then shows whatever the fields hold.
     */
    fun destroy() {
        block = null
        setImageResource(R.drawable.block_destroy)
        animate()
            .rotation(90f)
            .scaleX(1.2f)
            .scaleY(1.2f)
            .setDuration(50)
            .withEndAction {
                animate()
                    .rotation(-90f)
                    .scaleX(0f)
                    .scaleY(0f)
                    .setDuration(100)
                    .withEndAction {
                        rotation = 0f
                        scaleX = 1f
                        scaleY = 1f
                        change()
                    }
                    .start()
            }
            .start()
    }

    /**
     * A locked cell shows the lock image over any block; id 0 clears the image when block is null.
     */
    private fun change() {
        if (lock) {
            setImageResource(R.drawable.block_lock)
        } else {
            setImageResource(block ?: 0)
        }
        if (status == Status.Prohibited) {
            setBackgroundResource(R.drawable.block_prohibited)
        } else if (status == Status.Allowed) {
            setBackgroundResource(R.drawable.block_allowed)
        } else {
            setBackgroundResource(R.drawable.block_bg)
        }
        invalidate()
    }

    enum class Status {
        Prohibited,
        Allowed,
        Empty
    }
}
