/*
 * Builds a fixed dialog model at construction: `title` is made from a resource string through
 * `SpanPropertiesFactory`, and `button` is a `SpanProperties` built directly with a no-op click
 * action. `dismiss` is a SingleLiveEvent exposed as read-only LiveData. Because `mutableDismiss`
 * is internal, code in the same module fires it.
 */
package app.confirm

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.clockin.NoOpCallback
import app.clockin.SpanPropertiesFactory
import app.livedata.SingleLiveEvent
import app.onboarding3.EventViewModel
import com.solrolio.R
import com.solrolio.entity.properties.SpanProperties
import kotlin.Unit

class ConfirmSpanViewModel(
    spanPropertiesBuilder: SpanPropertiesFactory,
    resources: Resources
) : EventViewModel() {

    internal val mutableDismiss = SingleLiveEvent<Unit>()
    val dismiss: LiveData<Unit> = mutableDismiss

    val title = MutableLiveData<SpanProperties?>()
    val button = MutableLiveData<SpanProperties?>()

    /**
     * `setValue` is called in the constructor, so the instance must be created on the main thread.
     */
    init {
        title.setValue(
            SpanPropertiesFactory.createSpanProperties(
                spanPropertiesBuilder, resources.getString(R.string.clock_in_remote_title)
            )
        )

        val buttonText = resources.getString(R.string.clock_in_remote_button)
        // Built directly with fixed resource ids rather than through SpanPropertiesFactory, unlike
        // the title.
        button.setValue(
            SpanProperties(
                2131296262, 2131099777, buttonText, null, false, clickAction = NoOpCallback
            )
        )
    }
}
