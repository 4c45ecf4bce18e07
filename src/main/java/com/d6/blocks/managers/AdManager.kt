/*
 * Wraps Google Mobile Ads and the consent platform for the app's banner, interstitial and rewarded
 * ads. initialize() checks consent first: if ads may already be requested it loads both
 * full-screen ads, otherwise it requests a consent update and loads them only after the form
 * allows it. The loaded ads live in LiveData holders that the show methods read and that the load
 * and dismissal callbacks refill. Unit ids must be set through the setters before initialize() or
 * createAdBannerView() is called, or those loads are skipped.
 */
package com.d6.blocks.managers

import android.app.Activity
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds at most one loaded interstitial and one loaded rewarded ad; each is reloaded after it is
 * dismissed or fails to show. Ad unit ids must be set before loading, otherwise loads are
 * silently skipped.
 */
object AdManager {
    /**
     * Assigned only in initialize(), so consentInformation() must not run before initialize().
     */
    lateinit var consentInformation: ConsentInformation

    private var bannerAdUnitId: String? = null
    private var rewardedAdUnitId: String? = null
    private var interstitialAdUnitId: String? = null

    private var isMobileAdsInitializeCalled = AtomicBoolean(false)
    private var interstitialAd = MutableLiveData<InterstitialAd?>()
    private var rewardedAd = MutableLiveData<RewardedAd?>()

    @Suppress("DEPRECATION")
    fun initialize(activity: Activity, onLoad: () -> Unit) {
        // Passing false builds a configuration with no test device ids, overwriting any earlier
        // test setup.
        consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        setTesting(false)

        // When consent is already sufficient the ads load immediately; otherwise loading is
        // deferred to the consent form callback.
        if (consentInformation.canRequestAds()) {
            initializeRewarded(activity)
            initializeInterstitial(activity)
        } else {
            consentInformation(activity)
        }

        // Runs in both branches; onLoad fires when the SDK reports initialisation complete,
        // independent of whether either ad has loaded.
        MobileAds.initialize(activity) {
            onLoad()
        }
    }

    fun setTesting(testingMode: Boolean) {
        val builder = RequestConfiguration.Builder()

        if (testingMode) {
            builder.setTestDeviceIds(listOf("your device id should go here"))
        }

        MobileAds.setRequestConfiguration(builder.build())
    }

    fun setBannerAdUnitId(adUnitId: String) {
        bannerAdUnitId = adUnitId
    }

    fun setInterstitialAdUnitId(adUnitId: String) {
        interstitialAdUnitId = adUnitId
    }

    fun setRewardedAdUnitId(adUnitId: String) {
        rewardedAdUnitId = adUnitId
    }

    fun initializeInterstitial(context: Context) {
        // Returns early when no id was set, so the later !! cannot fail.
        interstitialAdUnitId ?: return

        // Clearing first makes isLoadedInterstitialAd() report false while a new load is in
        // flight, so an already shown ad is not shown again. LiveData setValue must be called on
        // the main thread.
        interstitialAd.value = null
        InterstitialAd.load(
            context,
            interstitialAdUnitId!!,
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd.value = ad
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd.value = null
                }
            })
    }

    fun initializeRewarded(context: Context) {
        rewardedAdUnitId ?: return

        rewardedAd.value = null
        RewardedAd.load(
            context,
            rewardedAdUnitId!!,
            AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    super.onAdLoaded(ad)

                    rewardedAd.value = ad
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)

                    rewardedAd.value = null
                }
            })
    }

    fun showInterstitialAd(activity: Activity, onClose: () -> Unit) {
        // If no ad is loaded both the callback and show are skipped, and onClose is never called;
        // callers can check isLoadedInterstitialAd() first.
        interstitialAd.value?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()

                // Reloading before onClose means a fresh ad starts loading for the next show.
                initializeInterstitial(activity)
                onClose()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                initializeInterstitial(activity)
                onClose()
            }
        }
        interstitialAd.value?.show(activity)
    }

    fun showRewardedAd(activity: Activity, onUserEarnedReward: () -> Unit) {
        // Set by the reward listener during display and read on dismissal, so the reward is
        // granted only once the ad closes, and never if the user left before earning it.
        var rewarded = false
        rewardedAd.value?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()

                initializeRewarded(activity)
                if (rewarded) {
                    onUserEarnedReward()
                }
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // A failed show reloads but never calls onUserEarnedReward.
                initializeRewarded(activity)
            }
        }
        rewardedAd.value?.show(activity) {
            rewarded = true
        }
    }

    fun isLoadedRewardedAd() = rewardedAd.value != null
    fun isLoadedInterstitialAd() = interstitialAd.value != null

    /**
     * Requests a consent status update, shows the form only if required, and loads both
     * full-screen ads only when the result allows requesting ads; the empty failure callback
     * leaves ads unloaded.
     */
    fun consentInformation(activity: Activity) {
        val params = ConsentRequestParameters.Builder().build()
        consentInformation.requestConsentInfoUpdate(activity, params, {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
                if (consentInformation.canRequestAds()) {
                    initializeRewarded(activity)
                    initializeInterstitial(activity)
                }
            }
        }, {})
    }

    /**
     * Returns null when no banner id was set; otherwise the fixed-size banner starts loading at
     * once and the caller must add the view to a layout.
     */
    fun createAdBannerView(activity: Activity): AdView? {
        bannerAdUnitId ?: return null

        val adView = AdView(activity)

        val adRequest = AdRequest.Builder().build()
        val adSize = AdSize.BANNER
        adView.setAdSize(adSize)
        adView.adUnitId = bannerAdUnitId!!
        adView.loadAd(adRequest)

        return adView
    }
}
