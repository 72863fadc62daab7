package app.media.capture

import app.core.DateTimeHelper
import app.preferences.flow.AppPreferences

/**
 * This holds its dependencies only and declares no members.
 */
class SubscriptionTextFormatter(
    private val spannableStringProvider: SpannableStringProvider,
    private val appPreferences: AppPreferences,
    private val dateTimeUtils: DateTimeHelper,
) {
}
