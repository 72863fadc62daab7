package app.datastore2

import S0.b_2
import U0.f_2
import ej.J_2
import ej.P0_2

/**
 * Migrations are always empty here; only the name and producer vary.
 */
public fun preferencesDataStore(
  name: String,
  producer: b_2<f_2>?
): PreferenceDataStoreDelegate = PreferenceDataStoreDelegate(name, producer,
  EmptyMigrationsProducer, J_2.a(P0_2.a() + lj.b_2.i))

public const val LEGACY_VERSION: Int = 0

public const val DEFAULT_VERSION: Int = 0
