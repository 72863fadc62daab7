/*
 * Launches the start screen under Robolectric and checks three things: the application is
 * SolroLioApp, the navigation destination is the fragment wrapper, and both the log-in and
 * employee entries show on screen.
 */
package com.solrolio

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun newUserStartsOnTheIntroScreen() {
        val activity = StartScreen.launch()
        assertTrue(activity.application is SolroLioApp)
        assertEquals(R.id.fragmentWrapper, StartScreen.destinationId(activity))
        val texts = StartScreen.texts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Log in", "I'm an employee")))
    }
}
