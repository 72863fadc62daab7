package com.solrolio

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.backend.Backend
import java.io.File

/**
 * The program's start under Robolectric (the README's start command): launches MainActivity,
 * with the backend stand-in running on this machine, prints the destination and the texts it
 * shows, and saves a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    @Test
    fun start() {
        // The backend stand-in runs on this machine; the program's base URLs point at it.
        val backend = Backend.start(0)
        System.setProperty("solrolio.backend.url", backend.baseUrl())
        System.setProperty("solrolio.socket.url", backend.socketUrl())
        val activity = StartScreen.launch()
        val destination = StartScreen.destinationId(activity)
        println("Destination: " + (destination?.let { activity.resources.getResourceEntryName(it) } ?: "none"))
        StartScreen.texts(activity.window.decorView).forEach { println("Text: $it") }
        val file = File("target/start-screen.png")
        StartScreen.screenshot(activity, file)
        println("Screenshot: " + file.absolutePath)
        backend.stop()
    }
}
