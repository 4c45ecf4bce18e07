// Stand-in for the Google Mobile Ads SDK, which no package registry here serves: no ads are fetched or shown.
package com.google.android.gms.ads

class RequestConfiguration(val testDeviceIds: List<String>) {
    class Builder {
        private var testDeviceIds = emptyList<String>()

        fun setTestDeviceIds(testDeviceIds: List<String>) = apply { this.testDeviceIds = testDeviceIds }

        fun build() = RequestConfiguration(testDeviceIds)
    }
}
