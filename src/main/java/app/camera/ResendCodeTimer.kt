package app.camera

import android.os.SystemClock
import android.util.Log
import androidx.core.content.edit
import app.preferences.flow.AppPreferences
import java.util.concurrent.TimeUnit
import kotlin.math.max

class ResendCodeTimer(private val appPreferences:AppPreferences) {
    private val RESEND_CODE_DEADBAND = 31000L

    fun runResendCountdown(now:() -> Unit, after:(Int, Int) -> Unit){
        // With the request 10 000 ms ago this is 31 000 - 10 000 = 21 000 ms, shown as 0 min 21 s.
        val timeNow = SystemClock.elapsedRealtime()
        // A stored time ahead of the clock comes from an earlier boot and has expired
        val requestTime = appPreferences.preferences.getLong("verification.phone.request.time", 0).takeIf { it <= timeNow } ?: 0L
        val timeUntilVerification = RESEND_CODE_DEADBAND - (timeNow - requestTime)
        // Truncates, so 500 ms left gives 0 and calls now() instead of after().
        val secsUntilVerification = TimeUnit.MILLISECONDS.toSeconds(max(timeUntilVerification, 0L))

        if(secsUntilVerification > 0){
            val minSinceRequest = TimeUnit.SECONDS.toMinutes(secsUntilVerification)
            val secAfterRequest = secsUntilVerification - TimeUnit.MINUTES.toSeconds(minSinceRequest)
            Log.d("ResendCodeTimerHelper", "Time: min = $minSinceRequest, sec = $secAfterRequest")
            after(minSinceRequest.toInt(), secAfterRequest.toInt())
        }
        else now()
    }

    /**
     * No stored time means no resend is allowed.
     */
    fun isResendAllowed():Boolean{
        val timeNow = SystemClock.elapsedRealtime()
        // A missing request time counts as a request made just now
        val lastRequestTime = appPreferences.preferences.getLong("verification.phone.request.time", 0).takeIf { it != 0L } ?: timeNow
        // A stored time ahead of the clock comes from an earlier boot and has expired
        val timeDiff = if (lastRequestTime > timeNow) RESEND_CODE_DEADBAND else timeNow - lastRequestTime
        return timeDiff >= RESEND_CODE_DEADBAND
    }

    /**
     * Uses elapsedRealtime, so the stored value is only meaningful against the same clock.
     */
    fun recordRequestTime(){
        val requestTime = SystemClock.elapsedRealtime()
        appPreferences.preferences.edit(commit = false){
            putLong("verification.phone.request.time", requestTime)
        }
    }
}
