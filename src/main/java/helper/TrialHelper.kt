package helper

import app.preferences.flow.AppPreferences
import java.time.Duration
import java.time.Instant

/** Trial facts of the stored company's subscription. */
class TrialHelper(private val appPreferences: AppPreferences) {

    /**
     * True for a trial of at most 14 days (the short trial); a long trial runs 30 days. Without
     * readable trial dates the trial counts as long.
     */
    fun isShortTrial(): Boolean {
        val subscription = appPreferences.company?.subscription ?: return false
        val start = subscription.trialStart ?: return false
        val end = subscription.trialEnd ?: return false
        return try {
            Duration.between(Instant.parse(start), Instant.parse(end)).toDays() <= 14
        } catch (e: Exception) {
            false
        }
    }
}
