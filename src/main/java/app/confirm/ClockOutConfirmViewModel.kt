/*
 * Supplies the clock-out confirmation text to `SpanPropertiesViewModel`, using a localized
 * resource string as the span key and a fixed identifier as the span title.
 */
package app.confirm

import android.content.res.Resources
import app.clockin.SpanPropertiesFactory
import app.onboarding3.SpanPropertiesViewModel
import com.solrolio.R

class ClockOutConfirmViewModel(
    spanPropertiesBuilder: SpanPropertiesFactory,
    private val resources: Resources
) : SpanPropertiesViewModel(spanPropertiesBuilder) {

    /**
     * The resource lookup waits until `getSpanKey` is first called, and later calls reuse the
     * cached string.
     */
    private val title by lazy { resources.getString(R.string.clock_out_confirmation_title) }

    override fun getSpanKey(): String = title

    override fun getSpanTitle(): String = "confirm.clock.out"
}
