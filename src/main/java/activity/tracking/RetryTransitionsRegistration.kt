/*
 * Success listener that logs to Logger, then re-registers transitions through the default path:
 * UNKNOWN source, with success logged only to logcat.
 */
package activity.tracking

import logging.Logger

/**
 * On success, registers the activity transitions again.
 * */
class RetryTransitionsRegistration(val manager: PhysicalActivityManager):
  Function1<Void?, Unit> {

  override fun invoke(p1: Void?) {
    Logger.instance.log("\uD83E\uDD38\u200D\u2642\uFE0FACTIVITY RECOGNITION. Successfully deregistered activity transitions. Now registering again.")
    manager.registerActivityTransitionsDefault()
  }
}
