/*
 * Only stores its three constructor dependencies as public properties and declares no methods.
 */
package app.media.capture

import app.core.DateTimeHelper
import app.preferences.flow.AppPreferences

class SubscriptionTextFormatter(
    val textBuilder: SpannableStringProvider,
    val appPreferences: AppPreferences,
    val dateTimeUtils: DateTimeHelper,
) {
}
