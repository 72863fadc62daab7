package com.solrolio.view.activity.main

/**
 * What runs when the splash screen's exit animation ends.
 */
typealias SplashExitAction = () -> Unit
