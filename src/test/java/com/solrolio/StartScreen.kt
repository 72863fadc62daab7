package com.solrolio

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import com.solrolio.view.activity.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Starts MainActivity as Android would, through the application class the manifest names, and
 * reads what it shows: the navigation destination and the texts on screen.
 */
object StartScreen {

    /** The controller of the last MainActivity launched, to pause and resume it as the user leaves the app and comes back. */
    lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>

    fun launch(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    /**
     * Runs the main looper (unless not [idle]), its clock moving [stepMillis] a turn, until [probe]
     * gives a value. The backend's answers, Room and the workers come on other threads, as slowly as
     * the machine runs them: it waits on them for up to two minutes of wall-clock time, then fails
     * with [state].
     */
    fun <T : Any> waitFor(stepMillis: Long = 0, idle: Boolean = true, state: () -> Any? = { null }, probe: () -> T?): T {
        val deadline = System.nanoTime() + TimeUnit.MINUTES.toNanos(2)
        while (true) {
            if (idle) ShadowLooper.idleMainLooper(stepMillis, TimeUnit.MILLISECONDS)
            probe()?.let { return it }
            if (System.nanoTime() > deadline) throw AssertionError("the app did not reach the expected state ${state() ?: ""}")
            Thread.sleep(25)
        }
    }

    fun destinationId(activity: MainActivity): Int? =
        Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun screenshot(activity: MainActivity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
