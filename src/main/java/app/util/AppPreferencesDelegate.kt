package app.util

import android.content.Context
import app.di.AppComponent
import app.preferences.flow.AppPreferences
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Gives a view (holder) the app's [AppPreferences], read from the app component the first time
 * the property is used.
 */
class AppPreferencesDelegate(private val context: Context) : ReadOnlyProperty<Any?, AppPreferences> {
    private val value by lazy {
        ((context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent)
            .appPreferences.get()
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): AppPreferences = value
}
