package app.util

import android.content.Context
import app.core.DateTimeHelper
import app.di.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Gives a view (holder) the app's [DateTimeHelper], read from the app component the first time
 * the property is used.
 */
class DateTimeUtilsDelegate(private val context: Context) : ReadOnlyProperty<Any?, DateTimeHelper> {
    private val value by lazy {
        ((context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent)
            .dateTimeUtils.get()
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): DateTimeHelper = value
}
