/*
 * Drives MainActivity through everything around play: game over, restart, continuing after a
 * rewarded ad, pause, the sound toggle, the back key and ad loading. Each test launches the
 * activity, builds a board with playUntilStuck() or clearLineAndColumn(), clicks buttons on the
 * four screens and checks visibility, texts, grid and tray. Ad loads and closes run as posted
 * main-looper work, so many checks hold only after idle().
 */
package com.d6.blocks

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.d6.blocks.managers.AdManager
import com.d6.blocks.managers.SoundManager
import com.d6.blocks.view.CellView
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Jobs 5 to 11: game over, restart, continue, pause, sound, back and ads. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AroundGameTest {
    /**
     * Maps each cell of each tray figure to whether its drawable came from block_lock and
     * collapses that to a set: setOf(true) means all are locked, setOf(false) none.
     */
    private fun MainActivity.locked() =
        tray.flatMap { it.children.toList() }.map { shadowOf((it as CellView).drawable).createdFromResId == R.drawable.block_lock }.toSet()

    private fun MainActivity.visible(id: Int) = screen(id).visibility == View.VISIBLE

    @Test
    fun gameOverOffersContinueAndEverySecondShowsAnInterstitial() {
        val activity = launch().startGame()
        activity.playUntilStuck()
        assertTrue(activity.visible(R.id.game_over))
        assertEquals(setOf(true), activity.locked())
        // Lets posted work such as ad loading run before the continue button and ad icon are
        // checked.
        idle()
        assertEquals(View.VISIBLE, activity.screen(R.id.game_over).view<View>(R.id.continue_button).visibility)
        assertEquals(View.VISIBLE, activity.view<View>(R.id.ad_icon).visibility)

        activity.click(R.id.game_over, R.id.restart_button)
        activity.playUntilStuck()
        // The second game over waits for the interstitial, which closes only when the main looper
        // runs, so the screen is still hidden here.
        assertFalse(activity.visible(R.id.game_over))
        idle()
        assertTrue(activity.visible(R.id.game_over))
    }

    @Test
    fun withoutLoadedAdsThereIsNoContinueAndNoInterstitial() {
        val activity = launch()
        // With empty ad unit ids both loads fail, so after initializing again neither ad is
        // loaded.
        AdManager.setRewardedAdUnitId("")
        AdManager.setInterstitialAdUnitId("")
        AdManager.initializeRewarded(activity)
        AdManager.initializeInterstitial(activity)
        activity.startGame()

        // Two rounds reach the second game over too, which here shows at once since no
        // interstitial is loaded.
        repeat(2) {
            activity.playUntilStuck()
            assertTrue(activity.visible(R.id.game_over))
            idle()
            assertEquals(View.GONE, activity.screen(R.id.game_over).view<View>(R.id.continue_button).visibility)
            assertEquals(View.GONE, activity.view<View>(R.id.ad_icon).visibility)
            activity.click(R.id.game_over, R.id.restart_button)
        }
    }

    @Test
    fun restartClearsScoreGridAndTray() {
        val activity = launch().startGame()
        // Scores 40, the best score that restart must keep.
        activity.clearLineAndColumn()
        val old = activity.tray
        activity.playUntilStuck()
        idle()
        activity.click(R.id.game_over, R.id.restart_button)

        assertFalse(activity.visible(R.id.game_over))
        assertEquals("000", activity.text(R.id.current_score))
        assertEquals("040", activity.text(R.id.best_score))
        assertEquals(40, Settings.bestScore)
        assertTrue(activity.grid.flatten().all { it.isEmpty() })
        assertEquals(3, activity.tray.size)
        assertTrue(activity.tray.none { it in old })
    }

    @Test
    fun continueAfterTheRewardClearsSixNeighbouringLines() {
        val activity = launch().startGame()
        activity.playUntilStuck()
        idle()
        activity.click(R.id.game_over, R.id.continue_button)

        assertFalse(activity.visible(R.id.game_over))
        val grid = activity.grid
        // Indices 0 to 9 are the grid[i] lines of fixed i, and 10 to 19 the lines of fixed k.
        val lines = grid + List(10) { k -> grid.map { it[k] } }
        val cleared = lines.map { line -> line.all { it.isEmpty() } }
        assertEquals(6, cleared.count { it })
        // playUntilStuck leaves one empty diagonal cell in each line, so only continue empties
        // lines; the six must be adjacent and of one kind, e.g. for top = 4 indices 4 to 9 or 14
        // to 19.
        assertTrue((0..4).any { top -> (top..top + 5).all { cleared[it] } || (top + 10..top + 15).all { cleared[it] } })
        assertEquals(setOf(false), activity.locked())
    }

    @Test
    fun pauseContinuesOrExitsToTheStartScreen() {
        val activity = launch().startGame()
        activity.clearLineAndColumn()
        // A score and a block give exit something to reset.
        activity.grid[0][0].setBlock(R.drawable.block_2)

        activity.view<View>(R.id.pause).performClick()
        idle()
        assertTrue(activity.visible(R.id.game_pause))
        activity.click(R.id.game_pause, R.id.continue_button)
        assertFalse(activity.visible(R.id.game_pause))

        activity.view<View>(R.id.pause).performClick()
        idle()
        activity.click(R.id.game_pause, R.id.exit_button)
        assertTrue(activity.visible(R.id.game_start))
        assertFalse(activity.visible(R.id.game_pause))
        assertEquals("000", activity.text(R.id.current_score))
        assertTrue(activity.grid.flatten().all { it.isEmpty() })
        assertTrue(activity.tray.isEmpty())
    }

    @Test
    fun songFlipsMuteAndSilencesTheSounds() {
        val activity = launch()
        val songs = listOf(R.id.game_start, R.id.game_pause).map { activity.screen(it).view<android.widget.TextView>(R.id.song_button) }

        activity.click(R.id.game_start, R.id.song_button)
        assertTrue(Settings.mute)
        songs.forEach { assertEquals("Song: OFF", it.text.toString()) }
        // Reading Settings again shows the mute flag was stored.
        Settings.init(RuntimeEnvironment.getApplication())
        assertTrue(Settings.mute)
        activity.startGame()
        // sounds, recorded by the media player hook in launch(), stays empty while muted.
        assertTrue(sounds.isEmpty())

        activity.view<View>(R.id.pause).performClick()
        idle()
        activity.click(R.id.game_pause, R.id.song_button)
        assertFalse(Settings.mute)
        songs.forEach { assertEquals("Song: ON", it.text.toString()) }
        assertEquals(listOf(sound("audio_unlock")), sounds)

        // A missing asset adds nothing to sounds.
        SoundManager.playSound("audio/missing.mp3")
        assertEquals(1, sounds.size)
    }

    @Test
    fun backDependsOnTheScreen() {
        val activity = launch().startGame()
        // Each back press is followed by idle() so its screen change is done before the next
        // check.
        val back = { activity.onBackPressedDispatcher.onBackPressed(); idle() }

        back()
        assertTrue(activity.visible(R.id.game_pause))
        back()
        assertFalse(activity.visible(R.id.game_pause))

        // The score of 40 lets the later "000" check show that the new game starts afresh.
        activity.clearLineAndColumn()
        activity.playUntilStuck()
        idle()
        back()
        assertTrue(activity.visible(R.id.game_start))
        assertTrue(activity.grid.flatten().all { it.isEmpty() })
        activity.startGame()
        assertEquals("000", activity.text(R.id.current_score))
        back()
        activity.click(R.id.game_pause, R.id.exit_button)

        // Only back on the start screen finishes the activity.
        assertFalse(activity.isFinishing)
        back()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun adsLoadAfterConsentAndReloadAfterClosing() {
        val activity = launch().startGame()
        assertTrue(AdManager.consentInformation.canRequestAds())
        assertTrue(AdManager.isLoadedRewardedAd())
        assertTrue(AdManager.isLoadedInterstitialAd())
        val banner = activity.view<ViewGroup>(R.id.footer).getChildAt(0) as AdView
        assertEquals(activity.getString(R.string.ad_banner), banner.adUnitId)
        // BANNER is 50 dp high and the default test density is 1, so the view measures 50 px.
        assertEquals(50, banner.height)

        val loadedAtClose = mutableListOf<Boolean>()
        // Each close callback records whether a replacement ad has loaded yet; the reload is
        // posted, so at close it has not.
        AdManager.showInterstitialAd(activity) { loadedAtClose += AdManager.isLoadedInterstitialAd() }
        AdManager.showRewardedAd(activity) { loadedAtClose += AdManager.isLoadedRewardedAd() }
        idle()
        assertEquals(listOf(false, false), loadedAtClose)
        assertTrue(AdManager.isLoadedRewardedAd())
        assertTrue(AdManager.isLoadedInterstitialAd())

        // An hour after loading the ads have expired: showing fails, the interstitial still closes,
        // and fresh ads load.
        idle(3_600_000)
        AdManager.showInterstitialAd(activity) { loadedAtClose += AdManager.isLoadedInterstitialAd() }
        // An expired rewarded ad must not call the close callback.
        AdManager.showRewardedAd(activity) { fail() }
        // Lets the replacement rewarded ad load, so the next show succeeds.
        idle()
        AdManager.showRewardedAd(activity) { loadedAtClose += AdManager.isLoadedRewardedAd() }
        idle()
        // The expired interstitial's close and the last rewarded close also came before any
        // replacement loaded.
        assertEquals(listOf(false, false, false, false), loadedAtClose)
    }
}
