package com.d6.blocks

import android.app.Activity
import android.os.Looper
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts MainActivity from the launcher intent, as the home screen would. */
fun launch(): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
}

/** Runs posted work and animations for the given time. */
fun idle(millis: Long = 2000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!
fun <T : View> View.view(id: Int): T = findViewById<T>(id)!!
fun Activity.screen(id: Int): View = view(id)
