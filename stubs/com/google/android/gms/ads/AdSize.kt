// Stand-in for the Google Mobile Ads SDK, which no package registry here serves: no ads are fetched or shown.
package com.google.android.gms.ads

/** Width and height in dp. */
class AdSize(val width: Int, val height: Int) {
    companion object {
        val BANNER = AdSize(320, 50)
    }
}
