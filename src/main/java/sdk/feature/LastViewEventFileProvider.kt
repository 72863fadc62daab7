/*
 * Yields the file named last_view_event directly inside the holder's storage directory.
 */
package sdk.feature

import java.io.File

internal class LastViewEventFileProvider(val featureScope: DependencyHolder) : () -> File {
    override fun invoke(): File {
        return File(featureScope.storageDir(), "last_view_event")
    }
}
