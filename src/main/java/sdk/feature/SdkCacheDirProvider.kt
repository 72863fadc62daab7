/*
 * Maps an SDK name to a cache subfolder; for example, "logs" gives cacheDir/datadog-logs.
 */
package sdk.feature

import android.content.Context
import java.io.File
import java.util.Locale

internal class SdkCacheDirProvider(val context: Context, val sdkName: String) : () -> File {
    override fun invoke(): File {
        return File(context.cacheDir, String.format(Locale.US, "datadog-%s", sdkName))
    }
}
