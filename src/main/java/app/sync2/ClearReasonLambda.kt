package app.sync2

/**
 * Builds the suspend block that clears the stored reason for [key].
 */
fun clearReasonLambda(
    dataSource: PunchReasonDataSource,
    key: String,
): suspend () -> Unit = {
    dataSource.reasonStore.clear(key)
}
