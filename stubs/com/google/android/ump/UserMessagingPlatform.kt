// Stand-in for the Google User Messaging Platform SDK, which no package registry here serves: no consent form is shown.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import java.util.WeakHashMap

object UserMessagingPlatform {
    private val consentInformation = WeakHashMap<Context, ConsentInformation>()

    /** One ConsentInformation for each application. */
    fun getConsentInformation(context: Context): ConsentInformation =
        consentInformation.getOrPut(context.applicationContext) { ConsentInformation() }

    /** No consent form is required, so the listener is called at once with no error. */
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: (FormError?) -> Unit) {
        listener(null)
    }
}
