/*
 * Returns a fixed message saying a supplied User-Agent header is ignored.
 */
package app.logs.upload

object UserAgentHeaderWarning : () -> String {
    override fun invoke(): String = "Ignoring provided User-Agent header, because it is reserved."
}
