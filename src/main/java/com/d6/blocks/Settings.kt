/*
 * Persists the best score and the mute flag in one private preferences file, behind properties
 * that read and write it directly, plus a few shared numeric constants.
 */
package com.d6.blocks

import android.content.Context
import android.content.SharedPreferences

object Settings {
    private lateinit var preferences: SharedPreferences
    private lateinit var preferencesEdit: SharedPreferences.Editor

    /**
     * Must run before either property is touched, because both lateinit fields are otherwise unset
     * and access throws.
     */
    fun init(context: Context) {
        preferences = context.getSharedPreferences("com.d6.blocks", Context.MODE_PRIVATE)
        preferencesEdit = preferences.edit()
    }

    var bestScore: Int
        get() = preferences.getInt("best score", 0)
        set(value) {
            // One editor is reused for every write; apply() commits asynchronously, yet the getter
            // sees the new value at once from the in-memory preferences.
            preferencesEdit.apply {
                putInt("best score", value)
                apply()
            }
        }

    var mute: Boolean
        get() = preferences.getBoolean("mute", false)
        set(value) {
            preferencesEdit.apply {
                putBoolean("mute", value)
                apply()
            }
        }
}

const val adInterval = 2
const val playCounter = 10

const val figuresCounter = 3
const val rewardCounter = 6
