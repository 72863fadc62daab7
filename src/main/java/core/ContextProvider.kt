package core

import app.di.AppContext

/**
 * Hands the application context to view models that must not hold an Activity, e.g. to build
 * android.resource URIs from the app's package name.
 */
class ContextProvider(val appContext: AppContext)
