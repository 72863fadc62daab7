package app.datastore2

import android.content.Context
import R0.d_2
import R0.i_2
import S0.b_2
import U0.c_2
import U0.e_2
import U0.f_2
import ej.I_2
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public class PreferenceDataStoreDelegate(
  public val name: String,
  private val producer: b_2<f_2>?,
  private val produceMigrations: (Context) -> List<d_2<f_2>>,
  private val scope: I_2
) : ReadOnlyProperty<Context, i_2<f_2>> {

  @Volatile
  private var INSTANCE: c_2? = null

  private val lock = Any()

  /**
   * The volatile read skips the lock once the store exists; the re-check under the lock stops
   * concurrent first reads from building two stores.
   */
  public override fun getValue(thisRef: Context, property: KProperty<*>): i_2<f_2> = INSTANCE ?:
      synchronized(lock) {
        if(INSTANCE == null) {
          // The application context keeps the store from holding on to a shorter-lived context.
          val context = thisRef.applicationContext
          INSTANCE = e_2.a(producer, produceMigrations(context), scope,
              DataStoreFileProducer(context, this))
        }
        INSTANCE!!
      }
}
