/*
 * Plays one short sound at a time from bundled assets, each named helper delegating to playSound
 * with its file path. A single MediaPlayer is kept and replaced on every call, and the mute
 * setting is read from Settings each time.
 */
package com.d6.blocks.managers

import android.content.Context
import android.media.MediaPlayer

import com.d6.blocks.Settings

import java.io.IOException

object SoundManager {
    private var mediaPlayer: MediaPlayer? = null
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context
    }

    fun playSound(assetFileName: String) {
        // Releasing before the mute check means any sound still playing is stopped even when
        // muted.
        mediaPlayer?.release()
        if (Settings.mute) {
            return
        }

        mediaPlayer = MediaPlayer().apply {
            // If the asset fails to open, the error is only printed and the unprepared player is
            // still stored, to be released by the next call.
            try {
                context.assets.openFd(assetFileName).use { afd ->
                    setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                    prepare()
                    start()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun playBoom() {
        playSound("audio/audio_bomb.mp3")
    }

    fun playTap() {
        playSound("audio/audio_tap.mp3")
    }

    fun playReward() {
        playSound("audio/audio_reward.mp3")
    }

    fun playUnlock() {
        playSound("audio/audio_unlock.mp3")
    }

    fun playGreat() {
        playSound("audio/audio_great.mp3")
    }

    fun playGameOver() {
        playSound("audio/audio_game_over.mp3")
    }

    fun playStart() {
        playSound("audio/audio_start.mp3")
    }
}
