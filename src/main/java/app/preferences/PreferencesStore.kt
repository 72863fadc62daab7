package app.preferences

import android.content.Context
import android.content.SharedPreferences
import app.di.AppContext

/**
 * The app's one key-value store, the file that AppPreferences reads and writes and that the
 * locale and logging code read raw keys from ("app.language", "access.token", ...). It is a
 * private SharedPreferences file; every SharedPreferences call goes straight to it.
 */
class PreferencesStore(context: AppContext) :
    SharedPreferences by context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE) {

    companion object {
        const val FILE_NAME = "solrolio_preferences"
    }
}
