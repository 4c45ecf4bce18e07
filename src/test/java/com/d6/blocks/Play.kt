package com.d6.blocks

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.d6.blocks.utils.getAbsolutePosition
import com.d6.blocks.view.CellView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration
import kotlin.math.roundToInt

/** The sounds played since launch, each named by its asset's offset in the resource apk. */
val sounds = mutableListOf<DataSource>()

/** Starts MainActivity from the launcher intent, as the home screen would. */
fun launch(): MainActivity {
    sounds.clear()
    // Assets open as file descriptors into the apk, so each source is named by its offset.
    DataSource.setFileDescriptorTransform { _, offset -> "$offset" }
    // Records every source and gives it 1000 ms of media info, so the shadow player accepts it.
    ShadowMediaPlayer.setMediaInfoProvider { sounds += it; ShadowMediaPlayer.MediaInfo(1000, 0) }
    val app = RuntimeEnvironment.getApplication()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
}

/**
 * Builds the same offset name the transform in launch gives this asset, so it equals the recorded
 * entry.
 */
fun sound(name: String): DataSource =
    RuntimeEnvironment.getApplication().assets.openFd("audio/$name.mp3").use { DataSource.toDataSource("${it.startOffset}") }

/** Runs posted work and animations for the given time. */
fun idle(millis: Long = 2000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!
fun <T : View> View.view(id: Int): T = findViewById<T>(id)!!
fun Activity.screen(id: Int): View = view(id)

/** Clicks a button of one of the four screens. */
fun Activity.click(screen: Int, button: Int) {
    screen(screen).view<View>(button).performClick()
    idle()
}

fun MainActivity.startGame() = apply { click(R.id.game_start, R.id.start_button) }

fun Activity.text(id: Int) = view<android.widget.TextView>(id).text.toString()

/** The grid as MainActivity fills the playfield: grid[i][k], i along x and k along y. */
val Activity.grid: List<List<CellView>>
    get() = view<ViewGroup>(R.id.playfield).let { p -> List(10) { i -> List(10) { k -> p.getChildAt(i * 10 + k) as CellView } } }

/** The figures in the tray, each a frame of cells. */
val Activity.tray: List<ViewGroup>
    get() = view<ViewGroup>(R.id.screen).children.map { it as ViewGroup }.toList()

fun centre(view: View) = getAbsolutePosition(view).let { (x, y) -> Pair(x + view.width / 2, y + view.height / 2) }

/** The grid cells that the figure covers when its first cell lies on grid[i][k]; null when off the grid. */
fun Activity.under(figure: ViewGroup, i: Int, k: Int): List<CellView>? {
    val size = view<View>(R.id.playfield).width / 10f
    val first = figure.getChildAt(0)
    return figure.children.toList().map {
        // Offsets from the first cell are counted in cell sizes and rounded. A cell 2 sizes to the
        // right of the first lands on grid[i + 2][k].
        grid.getOrNull(i + ((it.x - first.x) / size).roundToInt())?.getOrNull(k + ((it.y - first.y) / size).roundToInt())
            ?: return null
    }
}

/** The first place where every cell that the figure covers passes the test. */
fun Activity.placeFor(figure: ViewGroup, free: (CellView) -> Boolean = { it.isEmpty() }): Pair<Int, Int> =
    (0..99).map { Pair(it / 10, it % 10) }.first { (i, k) -> under(figure, i, k)?.all(free) == true }

fun Activity.touch(action: Int, x: Float, y: Float) =
    window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))

/** Drags the figure until its first cell lies over grid[i][k], then lets it go unless told not to. */
fun Activity.drag(figure: ViewGroup, at: Pair<Int, Int>, release: Boolean = true) {
    val (x, y) = centre(figure)
    touch(MotionEvent.ACTION_DOWN, x, y)
    idle(300)
    // Measured after the pause, so any change the pickup makes to the figure is counted.
    val (fx, fy) = centre(figure.getChildAt(0))
    val (tx, ty) = centre(grid[at.first][at.second])
    repeat(2) {
        // Moves the touch by the offset that brings the first cell's centre onto the target cell's
        // centre.
        touch(MotionEvent.ACTION_MOVE, x + tx - fx, y + ty - fy)
        idle(100)
    }
    if (release) touch(MotionEvent.ACTION_UP, x + tx - fx, y + ty - fy)
}

/** Fills a line and a column but for the cells under the first figure, then drops it there. */
fun Activity.clearLineAndColumn(): List<CellView> {
    val figure = tray[0]
    val (i, k) = placeFor(figure)
    val covered = under(figure, i, k)!!
    val lines = grid[i] + grid.map { it[k] }
    // Dropping the figure completes both the line and the column at once.
    lines.filter { it !in covered }.forEach { it.setBlock(R.drawable.block_1) }
    drag(figure, Pair(i, k))
    idle()
    return lines
}

/**
 * Places figures until the tray holds two or more and none of a single cell, then fills the grid
 * but for one diagonal of lone holes and drops a figure beside them, so that nothing else fits.
 */
fun Activity.playUntilStuck() {
    while (true) {
        // The grid is emptied each turn, so placeFor always finds a place.
        grid.flatten().forEach { it.clear() }
        val single = tray.firstOrNull { it.childCount == 1 }
        // Two or more, so that a figure is still in the tray after the last drop.
        if (single == null && tray.size >= 2) break
        val figure = single ?: tray[0]
        drag(figure, placeFor(figure))
        idle()
    }
    val diagonal = List(10) { grid[it][it] }
    val figure = tray[0]
    // Every row and column keeps its diagonal hole, so this drop clears no line.
    val at = placeFor(figure) { it !in diagonal }
    val covered = under(figure, at.first, at.second)!!
    grid.flatten().filter { it !in diagonal && it !in covered }.forEach { it.setBlock(R.drawable.block_1) }
    drag(figure, at)
}
