package app.db.util

import com.google.android.gms.tasks.OnFailureListener
import diagnostics.DebugLogger
import functions.Receiver
import logging.Logger2
import database.PreparedStatement
import text.LogText

class GeofenceFailureHandler : Receiver<Throwable>, OnFailureListener {

    /**
     * Only the message is logged. A null message appears as "null".
     */
    override fun accept(throwable: Throwable) {
        DebugLogger.error("Cache write error: " + throwable.message)
    }

    companion object {

        /**
         * Despite the name, this binds null at the four given parameter indexes.
         */
        @JvmStatic
        fun writeFourInts(dest: PreparedStatement, one: Int, two: Int, three: Int, four: Int) {
            dest.bindNull(one)
            dest.bindNull(two)
            dest.bindNull(three)
            dest.bindNull(four)
        }
    }

    /**
     * Only the localized message is logged, not the stack trace.
     */
    override fun onFailure(exception: Exception) {
        Logger2.instance.error(LogText.logMessage("\uD83D\uDCFBGeofenceManager Failed to add geofence. Error derails: ", exception.localizedMessage))
    }


}
