/*
 * Backs a dialog confirming a settings reset. It needs no dialog arguments, only Resources to
 * resolve its title, which it also returns as the span key.
 */
package app.confirm

import android.content.res.Resources
import app.clockin.SpanPropertiesFactory
import app.onboarding3.SpanPropertiesViewModel
import com.solrolio.R

class ConfirmResetSettingsViewModel(
    spanPropertiesBuilder: SpanPropertiesFactory,
    private val resources: Resources
): SpanPropertiesViewModel(spanPropertiesBuilder) {

    override fun getSpanKey(): String {
        return title
    }

    override fun getSpanTitle(): String {
        return "confirm.reset.settings"
    }

    /**
     * Lazy, so the string is resolved on first use and then reused.
     */
    val title : String by lazy {
        val title = resources.getString(R.string.reset_notification_title)
        title
    }
}
