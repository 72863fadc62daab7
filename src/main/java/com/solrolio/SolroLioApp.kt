package com.solrolio

import app.di.AppComponent
import app.di.AppContext
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The application: it owns the app component, from which every activity, fragment, view model and
 * worker of the program gets what it needs.
 */
class SolroLioApp : AppContext(), GeneratedComponentManager<Any> {

    private val componentManager = ApplicationComponentManager { AppComponent(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}
