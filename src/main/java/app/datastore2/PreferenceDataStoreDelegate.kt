/*
 * Lazily builds one DataStore per delegate on the first property read, from the corruption
 * handler, the migrations, the scope and DataStoreFileProducer. Every later read returns that same
 * instance whatever Context it comes from, so the first caller's application context fixes the
 * file.
 */
package app.datastore2

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public class PreferenceDataStoreDelegate(
  public val name: String,
  private val producer: ReplaceFileCorruptionHandler<Preferences>?,
  private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
  private val scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStore<Preferences>> {

  @Volatile
  private var INSTANCE: DataStore<Preferences>? = null

  private val lock = Any()

  public override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> = INSTANCE ?:
      synchronized(lock) {
        // Rechecked under the lock so that two threads racing past the volatile fast path create
        // only one store.
        if(INSTANCE == null) {
          val context = thisRef.applicationContext
          INSTANCE = PreferenceDataStoreFactory.create(producer, produceMigrations(context), scope,
              DataStoreFileProducer(context, this))
        }
        INSTANCE!!
      }
}
