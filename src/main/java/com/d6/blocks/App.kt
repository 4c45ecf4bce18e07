/*
 * Runs once per process before any activity, initialising preferences and sound, then handing the
 * three ad unit ids from string resources to AdManager.
 */
package com.d6.blocks

import android.app.Application

import com.d6.blocks.managers.AdManager
import com.d6.blocks.managers.SoundManager

class App : Application() {
    override fun onCreate() {
        super.onCreate()

        Settings.init(this)
        SoundManager.init(this)

        AdManager.setBannerAdUnitId(getString(R.string.ad_banner))
        AdManager.setRewardedAdUnitId(getString(R.string.ad_rewarded))
        AdManager.setInterstitialAdUnitId(getString(R.string.ad_interstitial))

    }
}
