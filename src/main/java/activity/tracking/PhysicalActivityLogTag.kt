/*
 * Supplies one logcat tag, the manager's simple class name, to the success callbacks.
 */
package activity.tracking

object PhysicalActivityLogTag{
  val TAG = PhysicalActivityManager::class.java.simpleName
}
