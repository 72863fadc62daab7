/*
 * Supplies the logout confirmation text to `SpanPropertiesViewModel`, with the localized title as
 * the span key and a fixed identifier as the span title.
 */
package app.confirm

import android.content.res.Resources
import app.clockin.SpanPropertiesFactory
import app.onboarding3.SpanPropertiesViewModel
import com.solrolio.R

class LogoutConfirmViewModel(
    spanPropertiesBuilder: SpanPropertiesFactory,
    private val resources: Resources
) : SpanPropertiesViewModel(spanPropertiesBuilder) {

    /**
     * The lookup runs on the first `getSpanKey` call, and the result is cached from then on.
     */
    private val title by lazy { resources.getString(R.string.logout_confirm_title) }

    override fun getSpanKey(): String {
        return title
    }

    override fun getSpanTitle(): String {
        return "confirm.logout"
    }
}
