/*
 * Runs a block-placement puzzle in one activity. The grid is a square of CellView cells, with a
 * tray of draggable figures below it and start, pause and game-over overlays that are switched by
 * visibility and alpha animations. onGameStart waits for layout to measure the playfield, then
 * builds the grid and deals figures. Each figure's touch listener drags it, and on release
 * finishStep clears filled lines, scores them and checks whether any remaining figure still fits.
 * When none fits, onGameFinal may show an interstitial ad before the game-over screen, whose
 * continue button clears lines through a rewarded ad. The current and best scores live in fields,
 * and the best is also written to Settings.
 */
package com.d6.blocks

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.d6.blocks.databinding.ActivityMainBinding
import com.d6.blocks.managers.AdManager
import com.d6.blocks.managers.SoundManager
import com.d6.blocks.utils.animateScoreChange
import com.d6.blocks.utils.checkAllowed
import com.d6.blocks.utils.findAvailablePosition
import com.d6.blocks.utils.findFilledLines
import com.d6.blocks.utils.installBlocks
import com.d6.blocks.utils.onClick
import com.d6.blocks.utils.scale
import com.d6.blocks.utils.setFormatTextScore
import com.d6.blocks.utils.setScale
import com.d6.blocks.view.CellView
import kotlin.random.Random

class MainActivity : AppCompatActivity() {

    /**
     * Pixel side of one grid cell. It stays zero until onGameStart's post callback measures the
     * playfield, and both createGrid and createFigures read it.
     */
    private var cellSize = 0
    /**
     * Resting scale of a figure in the tray. A touch grows the figure to scale 1 so its cells
     * match grid cells while dragging, and a rejected drop animates it back to this scale.
     */
    private val scale = 1 / 3f
    /**
     * One slot per tray figure, holding its cell matrix with nulls for gaps. A slot is set to null
     * once its figure is installed, and when every slot is null removeFigure deals a new set.
     */
    private val figures = MutableList<List<List<CellView?>>?>(figuresCounter) { null }

    private var currentScore = 0
    private var bestScore = 0

    /**
     * Counts game-over events to space interstitial ads; it is only ever incremented, in
     * onGameFinal.
     */
    private var currentAdInterval = 0

    private lateinit var binding: ActivityMainBinding
    /**
     * A playCounter by playCounter matrix built once in onCreate and reused across games: cells
     * are emptied with destroy, not recreated. The first index is the x column, because createGrid
     * derives x from it.
     */
    private lateinit var cells: List<List<CellView>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Back handling follows whichever overlay is showing: the start screen quits, game over
        // resets to the start screen, pause resumes, and the bare field pauses. The checks are
        // ordered because overlays sit above the still-visible field.
        onBackPressedDispatcher.addCallback(this) {
            if (binding.gameStart.root.visibility == View.VISIBLE) {
                finish()
            } else if (binding.gameOver.root.visibility == View.VISIBLE) {
                putScore(0)
                with(binding.gameField.root) {
                    animate().alpha(0f).setDuration(200L).withEndAction {
                        // The grid is emptied only after the field has faded out, so the clearing
                        // is not seen.
                        cells.flatten().onEach { if (!it.isEmpty()) it.destroy() }
                    }.start()
                }

                with(binding.gameOver.root) {
                    animate().alpha(0f).setDuration(200L).withEndAction {
                        onGameCreate()
                    }.start()
                }
            } else if (binding.gamePause.root.visibility == View.VISIBLE) {
                onGamePauseContinue()
            } else {
                onGamePause()
            }
        }

        AdManager.initialize(this) { }

        // Created before onGameCreate so the back handler and later game passes always have a grid
        // to work on.
        cells = List(playCounter) { List(playCounter) { CellView(this) } }

        with(binding.gameStart) {
            root onClick {}
            startButton onClick { onGameStart() }
            songButton onClick { changeMute() }
        }
        with(binding.gameField) {
            pause onClick { onGamePause() }
        }
        with(binding.gamePause) {
            root onClick {}
            exitButton onClick { onGamePauseExit() }
            continueButton onClick { onGamePauseContinue() }
            songButton onClick { changeMute() }
        }
        with(binding.gameOver) {
            root onClick {}
            continueButton onClick { onGameOverContinue() }
            restartButton onClick { onGameOverRestart() }
        }

        // Only the start screen is shown here. The grid is built in onGameStart, because the
        // playfield width is not known yet.
        onGameCreate()

        binding.gameField.footer.removeAllViews()
        val adView = AdManager.createAdBannerView(this)
        binding.gameField.footer.addView(
            adView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }

    private fun updateMuteView() {
        // The label shows ON when sound is not muted, and both screens that carry a song button
        // are kept in step.
        val text = "Song: ${if (Settings.mute) "OFF" else "ON"}"
        binding.gamePause.songButton.text = text
        binding.gameStart.songButton.text = text

        SoundManager.playUnlock()
    }

    private fun changeMute() {
        Settings.mute = !Settings.mute
        updateMuteView()
    }

    /**
     * Hides the other screens and fades in the start screen. The logo appears at 300 ms, then the
     * two buttons at 800 and 1000 ms (i * 200 + 800).
     */
    private fun onGameCreate() {
        binding.gameField.root.visibility = View.GONE
        binding.gamePause.root.visibility = View.GONE
        binding.gameOver.root.visibility = View.GONE
        binding.gameStart.root.visibility = View.VISIBLE

        with(binding.gameStart.root) {
            alpha = 0f
            animate().alpha(1f).setDuration(200L).start()
        }

        with(binding.gameStart.logo) {
            alpha = 0f
            setScale(0f)
            animate().alpha(1f).scale(1f).setStartDelay(300L).setDuration(400L).start()
        }

        listOf(binding.gameStart.startButton, binding.gameStart.songButton)
            .onEachIndexed { i, v ->
                with(v) {
                    alpha = 0f
                    setScale(0f)
                    animate().alpha(1f).scale(1f).setStartDelay(i * 200L + 800L).setDuration(200L).start()
                }
            }
    }

    private fun onGameStart() {
        SoundManager.playStart()

        binding.gameStart.root.visibility = View.GONE
        binding.gameField.root.visibility = View.VISIBLE
        binding.gamePause.root.visibility = View.GONE
        binding.gameOver.root.visibility = View.GONE

        binding.gameField.root.animate().alpha(1f).setDuration(200L).start()

        binding.gameField.currentScore.setFormatTextScore(currentScore)

        bestScore = Settings.bestScore
        binding.gameField.bestScore.setFormatTextScore(bestScore)

        // The post defers this until the playfield is laid out, so its width is nonzero. The
        // division is integer: a 1000 px field with 8 cells per side gives 125 px. The nested post
        // waits for baseFigures, whose position and size createFigures reads.
        binding.gameField.playfield.post {
            cellSize = binding.gameField.playfield.width / playCounter
            createGrid()

            binding.gameField.baseFigures.post {
                createFigures()
            }
        }
    }

    private fun onGamePause() {
        SoundManager.playUnlock()

        binding.gamePause.root.visibility = View.VISIBLE

        with(binding.gamePause.root) {
            alpha = 0f
            animate().alpha(1f).setDuration(200L).start()
        }
        with(binding.gamePause.logo) {
            alpha = 0f
            setScale(0f)
            animate().alpha(1f).scale(1f).setStartDelay(300L).setDuration(400L).start()
        }

        // Staggered the same way as the start screen, so the three buttons appear at 800, 1000 and
        // 1200 ms.
        listOf(binding.gamePause.exitButton, binding.gamePause.continueButton, binding.gamePause.songButton).onEachIndexed { i, v ->
            with(v) {
                alpha = 0f
                setScale(0f)
                animate().alpha(1f).scale(1f).setStartDelay(i * 200L + 800L).setDuration(200L).start()
            }
        }
    }

    /**
     * Resets the score, empties the grid and removes the tray frames. The figures list keeps its
     * old entries, but the next onGameStart calls createFigures, which overwrites every slot.
     */
    private fun onGamePauseExit() {
        putScore(0)
        cells.flatten().onEach { if (!it.isEmpty()) it.destroy() }
        binding.gameField.screen.removeAllViews()

        with(binding.gamePause.root) {
            animate().alpha(0f).setDuration(200L).withEndAction {
                binding.gamePause.root.visibility = View.GONE
                onGameCreate()
            }.start()
        }
    }

    /**
     * Only hides the overlay; the field and the figures were left untouched while paused.
     */
    private fun onGamePauseContinue() {
        with(binding.gamePause.root) {
            animate().alpha(0f).setDuration(200L).withEndAction {
                binding.gamePause.root.visibility = View.GONE
                SoundManager.playReward()
            }.start()
        }
    }

    private fun onGameOver() {
        SoundManager.playGameOver()

        binding.gameOver.root.visibility = View.VISIBLE

        with(binding.gameOver.root) {
            alpha = 0f
            animate().alpha(1f).setDuration(200L).start()
        }
        with(binding.gameOver.logo) {
            alpha = 0f
            setScale(0f)
            animate().alpha(1f).scale(1f).setStartDelay(300L).setDuration(400L).start()
        }
        with(binding.gameOver.restartButton) {
            alpha = 0f
            setScale(0f)
            animate().alpha(1f).scale(1f).setStartDelay(800L).setDuration(200L).start()
        }

        // The continue button and the ad icon are offered only if a rewarded ad is loaded when the
        // screen opens.
        binding.gameOver.continueButton.visibility = if (AdManager.isLoadedRewardedAd()) View.VISIBLE else View.GONE
        binding.gameOver.adIcon.visibility = if (AdManager.isLoadedRewardedAd()) View.VISIBLE else View.GONE

        // These animations follow the restart button at 800 ms, appearing at 1000 and 1200 ms.
        if (AdManager.isLoadedRewardedAd()) {
            with(binding.gameOver.continueButton) {
                alpha = 0f
                setScale(0f)
                animate().alpha(1f).scale(1f).setStartDelay(1000L).setDuration(200L).start()
            }

            with(binding.gameOver.adIcon) {
                alpha = 0f
                setScale(0f)
                animate().alpha(1f).scale(1f).setStartDelay(1200L).setDuration(200L).start()
            }
        }
    }

    private fun onGameOverContinue() {
        AdManager.showRewardedAd(this) {
            // Clears six random rows or columns as the reward
            val top = Random.nextInt(0, 4)
            // True clears columns (cells[i][k] with i fixed), false clears rows. The start index
            // top is 0 to 3, and lines top through top + rewardCounter - 1 are cleared, so
            // playCounter must be at least top + rewardCounter or the indexing throws.
            val v = Random.nextBoolean()

            binding.gameOver.root.animate().alpha(0f).setDuration(200L).withEndAction {
                binding.gameOver.root.visibility = View.GONE
                (top..<(top + rewardCounter)).forEach { i ->
                    (0..<playCounter).forEach { k ->
                        val cellView = if (v) cells[i][k] else cells[k][i]
                        if (!cellView.isEmpty()) cellView.destroy()
                    }
                }
                // Re-checks the tray after clearing. This unlocks figures that fit again, but it
                // can end the game at once if none fits.
                checkAllFiguresPlaced(cells)

                SoundManager.playBoom()
            }.start()
        }
    }

    /**
     * Resets the score, clears the grid and deals fresh figures while the overlay fades, so play
     * resumes without going back to the start screen.
     */
    private fun onGameOverRestart() {
        putScore(0)
        cells.flatten().onEach { if (!it.isEmpty()) it.destroy() }
        createFigures()

        binding.gameOver.root.animate().alpha(0f).setDuration(200L).withEndAction {
            binding.gameOver.root.visibility = View.GONE
        }.start()

        SoundManager.playBoom()
    }

    /**
     * Animates the score from the old value to the new one. The best score changes and is
     * persisted only when it is exceeded, so a reset to 0 never lowers it.
     */
    private fun putScore(score: Int) {
        binding.gameField.currentScore.animateScoreChange(currentScore, score)
        currentScore = score
        if (score > bestScore) {
            val last = bestScore
            bestScore = score
            Settings.bestScore = bestScore
            binding.gameField.bestScore.animateScoreChange(last, bestScore)
        }
    }

    private fun addScore(score: Int) {
        putScore(currentScore + score)
    }

    /**
     * Multiplies the cleared cell count by the number of whole lines it covers. With 8 cells per
     * line, one line scores 8 * 1 = 8 and two lines score 16 * 2 = 32, so clearing several lines
     * at once pays more.
     */
    private fun setScore(numBlock: Int) {
        addScore(numBlock * (numBlock / playCounter))
    }

    private fun createGrid() {
        binding.gameField.playfield.removeAllViews()

        // Grid cells use no padding and fill their slot exactly, unlike figure cells, which are
        // inset by 2.5% of cellSize.
        val padding = 0f
        val size = (cellSize - padding * 2).toInt()
        cells.onEachIndexed { i, col ->
            col.onEachIndexed { k, cell ->
                if (!cell.isEmpty()) cell.destroy()
                val params = FrameLayout.LayoutParams(size, size)
                cell.x = i * cellSize + padding
                cell.y = k * cellSize + padding
                cell.layoutParams = params
                binding.gameField.playfield.addView(cell)
            }
        }
    }

    private fun createFigures() {
        binding.gameField.screen.removeAllViews()

        // One shuffled block style per figure. CellView.blocks must have at least figuresCounter
        // entries, or take returns fewer and db[n] throws.
        val db = CellView.blocks.shuffled().take(figuresCounter)

        for (n in figures.indices) {

            // Origin of the tray in the parent's coordinates, including its left and top padding.
            val dx = binding.gameField.baseFigures.left + binding.gameField.baseFigures.paddingLeft
            val dy = binding.gameField.baseFigures.top + binding.gameField.baseFigures.paddingTop
            // Slot n is centred at (2n + 1) / 6 of the tray width, so slots 0, 1 and 2 sit at one,
            // three and five sixths.
            val x = (1 + (n * 2)) * (binding.gameField.baseFigures.width / 6)
            val y = (binding.gameField.baseFigures.height / 2)

            val fieldWidth = binding.gameField.playfield.width
            val fieldHeight = binding.gameField.playfield.height

            // Each frame is as large as the playfield, so at scale 1 its cells are exactly grid
            // size. It is centred on the slot point and grows from 0 to the tray scale.
            val frameLayout = FrameLayout(this).apply {
                val params = FrameLayout.LayoutParams(fieldWidth, fieldHeight)
                this.x = dx + x.toFloat() - fieldWidth / 2
                this.y = dy + y.toFloat() - fieldHeight / 2
                layoutParams = params
                setScale(0f)
            }

            binding.gameField.screen.addView(frameLayout)

            frameLayout.animate().scale(scale).start()

            val randomFigure = customCells.random()
            val block = db[n]

            val padding = cellSize * 0.025f
            val size = (cellSize - padding * 2).toInt()
            val cellList = randomFigure.value.mapIndexed { i, rows ->
                rows.mapIndexed { k, value ->
                    if (value == 1) {
                        CellView(this).apply {
                            this.setBlock(block)

                            // Centres the shape in the frame. The matrix's first index maps to x,
                            // so dx uses the row count and dy uses the length of row i.
                            val dx = (fieldWidth - cellSize * randomFigure.value.size) / 2
                            val dy = (fieldHeight - cellSize * randomFigure.value[i].size) / 2
                            val x = cellSize * i + dx
                            val y = cellSize * k + dy

                            val params = FrameLayout.LayoutParams(size, size)
                            this.x = x.toFloat() + padding
                            this.y = y.toFloat() + padding
                            layoutParams = params
                        }
                    } else {
                        null
                    }
                }
            }

            figures[n] = cellList
            val cells = cellList.flatten().filterNotNull()

            cells.onEach {
                frameLayout.addView(it)
            }

            // The frame's home position, captured once so that a rejected drop can return the
            // figure there.
            val lastX = frameLayout.x
            val lastY = frameLayout.y

            // On down, the figure is lifted to full size and placed a third of its height above
            // the finger so it stays visible. On move, it follows the finger with no delay. On up,
            // installBlocks decides whether it lands.
            frameLayout.setOnTouchListener { view, motionEvent ->
                when (motionEvent.action) {
                    MotionEvent.ACTION_MOVE -> {
                        val worldX = motionEvent.rawX - view.width / 2
                        val worldY = motionEvent.rawY - view.height / 2
                        val offset = view.height / 3

                        view.animate()
                            .x(worldX).y(worldY - offset).setDuration(0L)
                            .start()

                        // this.cells is the activity's grid, not the local cells list above, which
                        // holds only this figure's views.
                        checkAllowed(this.cells, this.figures[n]!!.flatten().filterNotNull())
                    }

                    MotionEvent.ACTION_UP -> {
                        if (installBlocks(this.cells, this.figures[n]!!.flatten().filterNotNull())) {
                            // The slot is cleared before finishStep so that removeFigure can see
                            // whether the whole set has been used.
                            this.figures[n] = null
                            finishStep(frameLayout)
                        } else {
                            view.animate()
                                .x(lastX).y(lastY).scaleX(scale).scaleY(scale).setDuration(200L)
                                .start()
                        }
                    }

                    MotionEvent.ACTION_DOWN -> {
                        val worldX = motionEvent.rawX - view.width / 2
                        val worldY = motionEvent.rawY - view.height / 2
                        val offset = view.height / 3

                        view.animate()
                            .x(worldX).y(worldY - offset).scaleX(1f).scaleY(1f).setDuration(100L)
                            .start()
                    }

                    else -> {
                        // Any other action is reported as unhandled, so the figure is left where
                        // it is.
                        return@setOnTouchListener false
                    }
                }

                return@setOnTouchListener true
            }
        }
    }

    /**
     * The figure is removed first, and if it was the last one a new set is dealt before the line
     * check. That way the game-over check sees the new figures.
     */
    private fun finishStep(view: View) {
        removeFigure(view)

        val fl = findFilledLines(cells)

        if (fl.isNotEmpty()) {
            val filledLines = fl.flatten()
            setScore(filledLines.size)

            // Each line holds playCounter cells, so dividing the count gives the number of lines,
            // and three or more plays the bigger sound.
            val numLine = filledLines.size / playCounter
            if (numLine >= 3) {
                SoundManager.playGreat()
            } else {
                SoundManager.playReward()
            }

            // Cells are destroyed only after scoring, which needs their count.
            for (cell in filledLines) cell.destroy()
        } else {
            SoundManager.playTap()
        }

        checkAllFiguresPlaced(cells)
    }

    private fun removeFigure(view: View) {
        binding.gameField.screen.removeView(view)

        if (figures.all { it == null }) {
            createFigures()
        }
    }

    /**
     * Locks each remaining figure that has no valid position. The game ends only if every one is
     * locked. all() is true on an empty list, which finishStep avoids by refilling the tray before
     * calling this.
     */
    private fun checkAllFiguresPlaced(cells: List<List<CellView>>) {
        val res = figures.filterNotNull().map {
            val isLocked = !findAvailablePosition(cells, it)
            it.flatten().filterNotNull().onEach { cell -> cell.setLock(isLocked) }
            isLocked
        }.all { it }
        if (res) {
            onGameFinal()
        }
    }

    /**
     * With an adInterval of 3, the third, sixth and later game overs show an interstitial if one
     * is loaded, and the game-over screen appears after it closes; otherwise it appears straight
     * away.
     */
    private fun onGameFinal() {
        currentAdInterval++

        if (currentAdInterval % adInterval == 0 && AdManager.isLoadedInterstitialAd()) {
            AdManager.showInterstitialAd(this) {
                onGameOver()
            }
        } else {
            onGameOver()
        }
    }

}
