/*
 * Builds the message on each call; for example, code 500 gives "Unexpected status code 500 on
 * upload request: Logs Request".
 */
package app.logs.upload

class UploadStatusErrorMessage(
    private val statusCode: Int,
    request: LogUploadRequest
) : () -> String {
    override fun invoke(): String = buildString {
        append("Unexpected status code ")
        append(statusCode)
        append(" on upload request: Logs Request")
    }
}
