/*
 * Declares a suspend call that resolves an Intent into a result code plus optional returned data.
 */
package activity

import android.content.Intent

public interface ActivityProvider {
    public suspend fun resolveActivity(intent: Intent): Result<ActivityResult>

    public class ActivityResult(
        public val resultCode: Int,
        public val data: Intent?
    )
}
