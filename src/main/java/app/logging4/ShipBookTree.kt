/*
 * Feeds Timber log calls into a ShipBookLogger or into Logcat. The caller's file, method and line
 * come from the tag that createStackElementTag builds. Routing follows the same rules as
 * RemoteLogTree, with login state and company read from the logger's preferences.
 */
package app.logging4

import app.logging.LoggerConfig
import app.logging3.ShipBookLogger
import android.util.Log
import timber.log.Timber
import shiplog.LogRecord

class ShipBookTree(val shipBookLogger: ShipBookLogger) : Timber.Tree()  {
    init {
        LogRecord.excludedClassNames.add(ShipBookTree::class.java.name)
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Parts are trimmed and then found by their prefix, so their order and spacing don't
        // matter. Removing the markers turns "F:[Main.kt]" into "Main.kt".
        val tagList = tag?.split(",")?.map { it.trim() }
        val fileName: String? = tagList?.find { it.startsWith("F:[") }?.replace("F:[", "")?.replace("]", "")
        val methodName: String? = tagList?.find { it.startsWith("M:[") }?.replace("M:[", "")?.replace("]", "")
        val lineNo: Int? = tagList?.find { it.startsWith("L:[") }?.replace("L:[", "")?.replace("]", "")?.trim()?.toIntOrNull()

        // Dropping the last extension turns "Main.kt" into "Main", which serves as both the tag
        // and the excluded-list key. Missing parts become "", "" and 0, and a null tag checks the
        // list with an empty name.
        val value: String? = fileName?.substringBeforeLast(".")
        val m: String = methodName ?: ""
        val f: String = fileName?.toString() ?: ""
        val l: Int = lineNo ?: 0
        if (LoggerConfig.excludedLoggers.contains(value ?: "") && !shipBookLogger.appPreferences.isUserLogged) {
            shipBookLogger.log(
                priority = priority,
                tag = value,
                msg = message,
                throwable = t,
                methodName = m,
                fileName = f,
                lineNo = l
            )
        } else {
            if (shipBookLogger.appPreferences.getCompany()?.isContentBlock != null && shipBookLogger.appPreferences.getCompany()?.isContentBlock != true) {
                shipBookLogger.log(
                    priority = priority,
                    tag = value,
                    msg = message,
                    throwable = t,
                    methodName = m,
                    fileName = f,
                    lineNo = l
                )
            } else {
                // value can be null here, in which case the tag prints "null".
                Log.i("[LOCAL-LOG] $value", message)
            }
        }
    }

    override fun createStackElementTag(element: StackTraceElement): String {
        val fileName = element.fileName
        val methodName = element.methodName
        val lineNumber = element.lineNumber.toString()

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
}
