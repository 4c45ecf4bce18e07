// Stand-in for the Google Mobile Ads SDK, which no package registry here serves: no ads are fetched or shown.
package com.google.android.gms.ads

abstract class FullScreenContentCallback {
    /**
     * Lacks the SDK's onAdShowedFullScreenContent and onAdImpression.
     */
    open fun onAdDismissedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}
