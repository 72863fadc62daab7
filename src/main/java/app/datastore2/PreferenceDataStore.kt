/*
 * Creates a delegate with no migrations and a fresh scope on Dispatchers.IO, where SupervisorJob
 * keeps one failed child from cancelling the scope's other work.
 */
package app.datastore2

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers

public fun preferencesDataStore(
  name: String,
  producer: ReplaceFileCorruptionHandler<Preferences>?
): PreferenceDataStoreDelegate = PreferenceDataStoreDelegate(name, producer,
  EmptyMigrationsProducer, CoroutineScope(SupervisorJob() + Dispatchers.IO))

public const val LEGACY_VERSION: Int = 0

public const val DEFAULT_VERSION: Int = 0
