// Stand-in for the Google Mobile Ads SDK, which no package registry here serves: no ads are fetched or shown.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

/** Showing it closes it at once, on the main thread; an hour after loading it has expired and fails to show. */
class InterstitialAd {
    private val expiresAt = SystemClock.elapsedRealtime() + 3_600_000L
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: Activity) {
        Handler(Looper.getMainLooper()).post {
            if (SystemClock.elapsedRealtime() > expiresAt) {
                fullScreenContentCallback?.onAdFailedToShowFullScreenContent(AdError("The ad has expired"))
            } else {
                fullScreenContentCallback?.onAdDismissedFullScreenContent()
            }
        }
    }

    companion object {
        /** Loads on the main thread; an empty ad unit id fails. */
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            Handler(Looper.getMainLooper()).post {
                if (adUnitId.isEmpty()) callback.onAdFailedToLoad(LoadAdError("No ad unit id")) else callback.onAdLoaded(InterstitialAd())
            }
        }
    }
}
