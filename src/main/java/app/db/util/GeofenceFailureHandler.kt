/*
 * Logs failed geofence additions with the exception's localized message, and offers a static
 * helper that binds null to four statement indexes.
 */
package app.db.util

import androidx.sqlite.db.SupportSQLiteStatement
import com.google.android.gms.tasks.OnFailureListener
import logging.Logger

class GeofenceFailureHandler : OnFailureListener {

    companion object {

        @JvmStatic
        fun writeFourInts(dest: SupportSQLiteStatement, one: Int, two: Int, three: Int, four: Int) {
            // Each argument is a bind index, not a value; all four get SQL NULL.
            dest.bindNull(one)
            dest.bindNull(two)
            dest.bindNull(three)
            dest.bindNull(four)
        }
    }

    override fun onFailure(exception: Exception) {
        Logger.instance.error("\uD83D\uDCFBGeofenceManager Failed to add geofence. Error derails: " + exception.localizedMessage)
    }


}
