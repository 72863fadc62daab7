/*
 * Builds a new BatchFileReader on each call, sharing the holder's internal logger.
 */
package sdk.feature

import sdk.persistence.BatchFileReader

internal class InternalLogReaderProvider(
    val featureScope: DependencyHolder
) : () -> BatchFileReader {

    override fun invoke() = BatchFileReader(
        internalLogger = featureScope.internalLogger
    )
}
