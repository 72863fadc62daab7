package app.onboarding3

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.bundle.BundleFactory
import app.clockin.SpanPropertiesFactory
import com.solrolio.entity.properties.SpanProperties

/**
 * `SpanPropertiesViewModel` is an abstract base ViewModel for loading and exposing
 * `SpanProperties`. It extends `EventViewModel`.
 *
 * @constructor Initializes `SpanPropertiesViewModel` with a `SpanPropertiesFactory` instance that
 * helps in creating `SpanProperties` based on span keys.
 * @param spanPropertiesBuilder The factory for building `SpanProperties` objects based on
 * span keys.
 */
abstract class SpanPropertiesViewModel(val spanPropertiesBuilder: SpanPropertiesFactory) : EventViewModel() {

	/**
	 * Holds the current `SpanProperties`; filled by `loadSpanProperties` and exposed as [spanProperties].
	 */
	val mutableSpanProperties = MutableLiveData<SpanProperties>()
	/**
	 * Same object as mutableSpanProperties, so holders of spanProperties can also set it.
	 */
	val spanProperties: MutableLiveData<SpanProperties> = mutableSpanProperties

	/**
	 * Retrieves the key associated with a specific span.
	 *
	 * @return A string representing the key of the span.
	 */
	abstract fun getSpanKey(): String

	/**
	 * Retrieves the title of the current span.
	 *
	 * @return The title of the span as a string.
	 */
	abstract fun getSpanTitle(): String

	/**
	 * Creates and returns a set of arguments as a `Bundle`.
	 *
	 * @return A `Bundle` containing the required arguments.
	 */
	open fun createArguments(): Bundle {
		return BundleFactory.create()
	}

	/**
	 * Loads the span properties associated with the current span key
	 * by utilizing the span properties factory.
	 *
	 * The method retrieves the span key, constructs the corresponding
	 * `SpanProperties` object from the factory, and updates the mutable span
	 * properties state.
	 */
	open fun loadSpanProperties() {
		val spanKey = getSpanKey()
		// Uses whatever getSpanKey returns at the moment of the call, so a subclass must have its
		// key ready before loading.
		val spanProperties = SpanPropertiesFactory.createSpanProperties(
			factory = spanPropertiesBuilder,
			text = spanKey)
		// Each call rebuilds the properties and replaces the held value; nothing from an earlier
		// load is reused.
		mutableSpanProperties.setValue(spanProperties)
	}
}
