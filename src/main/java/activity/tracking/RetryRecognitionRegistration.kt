package activity.tracking

import logging.Logger

/**
 * On success, registers the activity updates again.
 * */
class RetryRecognitionRegistration(val manager: PhysicalActivityManager):
  Function1<Void?, Unit> {

  /**
   * Runs after deregistration succeeds. Re-registers with UNKNOWN source and logs success to
   * Logger.
   */
  override fun invoke(p1: Void?) {
    Logger.instance.log("\uD83E\uDD38\u200D\u2642\uFE0FACTIVITY RECOGNITION. Successfully deregistered activity updates. Now registering again.")
    manager.registerActivityUpdatesDefault(true)
  }
}
