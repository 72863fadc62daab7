/*
 * Sends Timber log calls either to a ReportLogger handler or to Logcat. createStackElementTag
 * packs the caller's file, method and line into the tag. log unpacks that tag into a nested "log"
 * attribute map and picks a route, and report adds the online state and the logger's shared
 * attributes.
 */
package app.logging4

import app.logging.LoggerConfig
import app.media.capture.NetworkStateMonitor
import app.preferences.flow.AppPreferences
import android.util.Log
import timber.log.Timber
import reporting.ReportLogger

class RemoteLogTree constructor(
  val appPreferences: AppPreferences,
  val networkStateProvider: NetworkStateMonitor,
  val logger: ReportLogger
) : Timber.Tree() {
  override fun log(
    priority: Int,
    tag: String?,
    message: String,
    t: Throwable?
  ) {
    // The tag has the form "F:[file], M:[method], L:[line]", see createStackElementTag
    val (fileName: String, methodName: String, lineNo: Int) = if (!tag.isNullOrBlank()) {
      // Keys keep the space after each comma, so "F:[Main.kt], M:[onCreate], L:[42]" gives the
      // keys "F", " M" and " L", which resolve to "Main", "onCreate" and 42.
      val taggers = tag.split(',').associateBy { it.substringBefore(':') }
      Triple(
        taggers["F"]?.substringAfter('[')?.let { file ->
          val index = file.indexOf('.')
          if (index != -1) file.substring(0, index) else file
        } ?: "Unknown",
        taggers[" M"]?.substringAfter('[')?.substringBefore(']') ?: "Unknown",
        taggers[" L"]?.substringAfter('[')?.substringBefore(']')?.trim()?.toIntOrNull() ?: -1
      )
    } else {
      // A null or blank tag skips parsing, so the entry carries "Unknown", "Unknown" and -1.
      Triple("Unknown", "Unknown", -1)
    }
    val attributes = mapOf(
      "log" to mapOf(
        "tag" to fileName,
        "method" to methodName,
        "line" to lineNo
      )
    )
    // Reports when the file is in the excluded list and no user is logged in. Otherwise it reports
    // only when the company's content-block flag is exactly false; a null company or a null flag
    // sends the line to Logcat.
    if (LoggerConfig.excludedLoggers.contains(fileName) && !appPreferences.isUserLogged) {
      report(priority, message, t, attributes)
    } else {
      if (appPreferences.getCompany()?.isContentBlock != null && appPreferences.getCompany()?.isContentBlock != true) {
        report(priority, message, t, attributes)
      } else {
        Log.i("[LOCAL-LOG] $tag", message)
      }
    }
  }

  override fun createStackElementTag(e: StackTraceElement): String {
    val fileName = e.fileName
    val methodName = e.methodName
    val lineNumber = e.lineNumber.toString()
    return buildString {
      append("F:[")
      append(fileName)
      append("], M:[")
      append(methodName)
      append("], L:[")
      append(lineNumber)
      append("]")
    }
  }

  fun report(
    priority: Int,
    message: String,
    t: Throwable?,
    attributes: Map<String, Map<String, Any?>>
  ) {
    // Offline entries get a prefix, so "Saved" becomes "[OFFLINE] Saved".
    val newMessage =
      if (networkStateProvider.isOnline()) {
        message
      } else {
        "[OFFLINE] $message"
      }
    // Logger-wide attributes first, then the ones of this entry
    val combinedAttributes = LinkedHashMap<String, Any?>()
    // The entry's attributes go in last, so its "log" key replaces a logger-wide key of the same
    // name.
    combinedAttributes.putAll(logger.attributes)
    combinedAttributes.putAll(attributes)
    val tags = HashSet(logger.tags)
    logger.handler.handleLog(priority, newMessage, t, combinedAttributes, tags, null)
  }
}
