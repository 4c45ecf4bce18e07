// Stand-in for the Google User Messaging Platform SDK, which no package registry here serves: no consent form is shown.
package com.google.android.ump

import android.app.Activity

/** Ads may be requested once the consent information has been updated, which always succeeds. */
class ConsentInformation {
    private var updated = false

    fun canRequestAds() = updated

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: () -> Unit,
        onFailure: (FormError) -> Unit
    ) {
        updated = true
        // The SDK calls back later.
        onSuccess()
    }
}
