/*
 * Supplies an empty migration list; List<Nothing> fits any List<DataMigration> parameter through
 * covariance.
 */
package app.datastore2

import android.content.Context

object EmptyMigrationsProducer : Function1<Context, List<Nothing>> {
    override fun invoke(context: Context) = emptyList<Nothing>()
}
