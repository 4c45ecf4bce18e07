// Stand-in for the Google User Messaging Platform SDK, which no package registry here serves: no consent form is shown.
package com.google.android.ump

class ConsentRequestParameters {
    class Builder {
        fun build() = ConsentRequestParameters()
    }
}
