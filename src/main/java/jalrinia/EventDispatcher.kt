/*
 * Called as a function with a key and an integer. It ignores the key and hands AvatarUtils, built
 * from 1, the integer and the stored events, to EnvironmentChecks.runAsync.
 */
package jalrinia

import common.EnvironmentChecks
import tasks.AvatarUtils

class EventDispatcher(
    private val events: List<Map<String, Any>>
) : (String?, Int?) -> Unit {
    override operator fun invoke(key: String?, integer: Int?) {
        EnvironmentChecks.runAsync(AvatarUtils(1, integer, events))
    }
}
