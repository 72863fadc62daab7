/*
 * Builds the file DataStore persists to: a store named settings maps to
 * filesDir/datastore/settings.preferences_pb under the application context.
 */
package app.datastore2

import android.content.Context
import java.io.File

class DataStoreFileProducer(
  private val context: Context,
  private val store: PreferenceDataStoreDelegate
) : Function0<File> {
  override fun invoke() = File(context.applicationContext.filesDir,
      "datastore/${store.name}.preferences_pb")
}
