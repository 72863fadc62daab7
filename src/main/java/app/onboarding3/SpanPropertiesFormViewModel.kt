package app.onboarding3

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.bundle.BundleFactory
import app.clockin.SpanPropertiesFactory
import com.solrolio.entity.properties.SpanProperties

/**
 * Represents an abstract view model class for span-related properties, extending
 * `EventViewModel`.
 *
 * @constructor Initializes the SpanPropertiesFormViewModel with a spanPropertiesBuilder
 * responsible for constructing `SpanProperties` objects based on specified span keys.
 *
 * @param spanPropertiesBuilder Factory used to build `SpanProperties` objects.
 */
abstract class SpanPropertiesFormViewModel(val spanPropertiesBuilder: SpanPropertiesFactory) : EventViewModel() {

	/**
	 * Holds the current `SpanProperties`; exposed as [spanProperties].
	 */
	val mutableSpanProperties = MutableLiveData<SpanProperties>()
	/**
	 * Same object as mutableSpanProperties. This class never sets a value itself, so it stays
	 * empty until a subclass posts one.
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
}
