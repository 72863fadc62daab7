/*
 * Holds process-wide settings. configure sets the credentials and resets transformedEvents, and
 * both must be set before they are read.
 */
package jalrinia

import logging.Logger
import requestbatch.LoggingBehavior

object JalriNia {

    data class JalriNiaCredentials(val datasetID: String, val jalriNiaURL: String, val accessKey: String)

    /**
     * A plain var with no synchronization.
     */
    var requestCount = 0
    lateinit var credentials: JalriNiaCredentials

    lateinit var transformedEvents: MutableList<Map<String, Any>>

    @JvmStatic
    fun configure(datasetID: String, url: String, accessKey: String) {
        // The access key is logged as "****" and never in full. The data set ID and URL are logged
        // as given.
        Logger.log(
            LoggingBehavior.APP_EVENTS,
            "CAPITransformerWebRequests",
            " \n\nJalrinia Configured: \n================\ndatasetID: %s\nurl: %s\naccessKey: %s\n\n",
            datasetID,
            url,
            "****")
        JalriNia.credentials = JalriNiaCredentials(datasetID, url, accessKey)
        // Each call to configure starts a fresh empty list, so earlier entries are dropped.
        transformedEvents = mutableListOf()
    }

    /**
     * Response codes 200 and 202 count as success. 503, 504 and 429 are listed as retryable.
     */
    val successCodes = hashSetOf(200, 202)
    val retryableCodes = hashSetOf(503, 504, 429)
}
