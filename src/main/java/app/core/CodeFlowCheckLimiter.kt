/*
 * Limits a repeated action with a counter and a session start time kept as JSON in AppPreferences.
 * isActionAllowed reads that state through getMeta. Once more than 60 whole minutes have passed,
 * it starts a new session with the counter at zero. Otherwise it grants the action and increments
 * the counter until the stored value reaches 3.
 */
package app.core

import app.preferences.flow.AppPreferences
import com.solrolio.entity.codeFlowCheck.CodeFlowCheckMeta
import java.util.concurrent.TimeUnit
import kotlinx.serialization.builtins.nullable
import timber.log.Timber

class CodeFlowCheckLimiter(
    private val appPreferences: AppPreferences,
    private val dateTimeUtils: DateTimeHelper,
) {
    /**
     * When nothing is stored, or the stored JSON decodes to null, this returns a new meta starting
     * now with count 0 and does not save it, so a first call takes the counting branch.
     */
    fun getMeta(): CodeFlowCheckMeta = appPreferences.preferences.getString("code.flow.check.meta", null)
        ?.let { appPreferences.json.decodeFromString(CodeFlowCheckMeta.serializer().nullable, it) }
        ?: CodeFlowCheckMeta(System.currentTimeMillis(), 0)


    fun isActionAllowed() : Boolean {
        val startTime = getMeta().lastRequestSessionStartTime
        val currentTime = System.currentTimeMillis()
        // toMinutes truncates, so a gap of 60 min 59 s gives 60 and stays in the current session,
        // while 61 minutes starts a new one.
        val betweenDates = TimeUnit.MILLISECONDS.toMinutes(currentTime - startTime)

        return when {
            betweenDates > 60 -> {
                Timber.d("\uD83D\uDCF3 CodeFlowCheck. Between dates is more 60 min. We don't check a counter and we set it to a zero value. Action was granted.")
                val meta = getMeta()
                meta.requestCount = 0
                meta.lastRequestSessionStartTime = currentTime
                appPreferences.setCodeFlowCheckMeta(meta)
                true
            }

            else -> {
                Timber.d(
                    "\uD83D\uDCF3 CodeFlowCheck. Between dates is less 60 min. We should check a counter. " +
                    "As of now we have requested the code ${getMeta().requestCount} times out of a maximum of 3."
                )
                when {
                    getMeta().requestCount >= 3 -> {
                        Timber.d(
                            "\uD83D\uDCF3 CodeFlowCheck. The limit has been reached. Action was denied."
                        )
                        false
                    }

                    else -> {
                        Timber.d(
                            "\uD83D\uDCF3 CodeFlowCheck. The limit hasn't been reached. Increase a counter. Action was granted."
                        )
                        // Each getMeta call rereads preferences, so this copy is changed and then
                        // written back.
                        val meta = getMeta()
                        meta.requestCount += 1
                        appPreferences.setCodeFlowCheckMeta(meta)
                        true
                    }
                }
            }
        }
    }
}
