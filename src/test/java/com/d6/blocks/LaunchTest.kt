/*
 * Launches MainActivity from the launcher intent and checks that only the start screen shows, with
 * an opaque start button, a banner in the footer and consent given. It then draws the window into
 * a PNG file.
 */
package com.d6.blocks

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import com.d6.blocks.managers.AdManager
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Starts the game as its host does and saves a picture of the start screen under target/. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchTest {
    @Test
    fun opensOnTheStartScreen() {
        val activity = launch()
        idle()

        assertEquals(View.VISIBLE, activity.screen(R.id.game_start).visibility)
        for (id in listOf(R.id.game_field, R.id.game_pause, R.id.game_over)) {
            assertEquals(View.GONE, activity.screen(id).visibility)
        }
        // Alpha 1 means the start button is fully shown once idle() has run.
        assertEquals(1f, activity.screen(R.id.game_start).view<View>(R.id.start_button).alpha)
        assertTrue(activity.view<ViewGroup>(R.id.footer).getChildAt(0) is AdView)
        assertTrue(AdManager.consentInformation.canRequestAds())

        val root = activity.window.decorView
        // The bitmap takes the decor view's laid-out size.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory; if target/ is missing, opening the stream
        // throws.
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
