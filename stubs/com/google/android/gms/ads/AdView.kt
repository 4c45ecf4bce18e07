// Stand-in for the Google Mobile Ads SDK, which no package registry here serves: no ads are fetched or shown.
package com.google.android.gms.ads

import android.content.Context
import android.view.View

/** An empty view of the banner's height that keeps its ad unit id, size and last request. */
class AdView(context: Context) : View(context) {
    var adUnitId = ""
    private var adSize: AdSize? = null
    var request: AdRequest? = null
        private set

    fun setAdSize(adSize: AdSize) {
        this.adSize = adSize
        requestLayout()
    }

    fun loadAd(request: AdRequest) {
        // Only stores the request, whereas the SDK's loadAd fetches an ad.
        this.request = request
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = ((adSize?.height ?: 0) * resources.displayMetrics.density).toInt()
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }
}
