// Stand-in for the Google Mobile Ads SDK, which no package registry here serves: no ads are fetched or shown.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    private var requestConfiguration = RequestConfiguration.Builder().build()

    fun initialize(context: Context, listener: () -> Unit) {
        listener()
    }

    fun setRequestConfiguration(requestConfiguration: RequestConfiguration) {
        this.requestConfiguration = requestConfiguration
    }
}
