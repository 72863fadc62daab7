/*
 * Supplies a fixed error text, lazily, for failed NTP time sync.
 */
package sdk.feature

internal object NtpSyncErrorMessage : () -> String {
    override fun invoke(): String {
        return "Unable to launch a synchronize local time with an NTP server."
    }
}
