/*
 * Success listener for activity transition registration. It builds a message naming the
 * subscription source and sends it to Logger when logToApp is true, otherwise to logcat under the
 * shared tag.
 */
package activity.tracking

import android.util.Log

import activity.tracking.PhysicalActivityLogTag.TAG

import com.solrolio.enums.PhysicalActivitySubscriptionSource

import logging.Logger

class RegisterTransitionsSuccessCallback(
  val source: PhysicalActivitySubscriptionSource,
  val logToApp: Boolean) :
  Function1<Void?, Unit> {
  override fun invoke(p1: Void?) {
    val message = "\uD83E\uDD38\u200D\u2642\uFE0FACTIVITY RECOGNITION. Source:$source. RegisterActivityTransition OnSuccess"
    // True sends the message to Logger. Otherwise it goes only to logcat.
    if(logToApp) {
      Logger.instance.log(message)
    } else {
      Log.i(TAG, message)
    }
  }
}
