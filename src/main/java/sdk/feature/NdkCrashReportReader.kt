/*
 * Recovers the last view event saved for NDK crash reporting as a JSON object.
 * resolveNdkCrashReportFileV2 picks the file, BatchFileReader reads its entries, and only the
 * first entry is parsed. removeLastViewEventFile deletes the file only after parsing succeeds. The
 * resolver and the remover both check the lastViewEventFile location first and then
 * ndk_crash_reports_v2/last_view_event, so the file removed is the one that was read, as long as
 * both files stay valid.
 */
package sdk.feature

import app.analytics2.Logger
import app.profile2.ProfileActionLambda
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import sdk.files.FileUtils
import sdk.persistence.BatchFileReader
import sdk.storage.JsonParseErrorMessage
import java.io.File

internal class NdkCrashReportReader(
    val featureScope: DependencyHolder
) : () -> JsonObject? {

    override fun invoke(): JsonObject? {
        var jsonObject: JsonObject? = null
        val ndkCrashReportFileV2 = resolveNdkCrashReportFileV2()

        ndkCrashReportFileV2?.let { file ->
            val lastRumViewEventData = BatchFileReader(featureScope.internalLogger)
                .read(file)
            // An empty read leaves the result null, so null is returned and no file is deleted.
            if (lastRumViewEventData.isNotEmpty()) {
                val data = String(lastRumViewEventData[0].data)
                try {
                    // asJsonObject throws IllegalStateException when the text parses to something
                    // other than a JSON object, such as an array.
                    jsonObject = JsonParser.parseString(data).asJsonObject
                } catch (e: com.google.gson.o_2) {
                    featureScope.internalLogger.log(
                        Logger.Level.ERROR,
                        listOf(Logger.Target.MAINTAINER, Logger.Target.TELEMETRY),
                        JsonParseErrorMessage(data),
                        e
                    )
                } catch (e: IllegalStateException) {
                    featureScope.internalLogger.log(
                        Logger.Level.ERROR,
                        listOf(Logger.Target.MAINTAINER, Logger.Target.TELEMETRY),
                        ProfileActionLambda(data, 1),
                        e
                    )
                }
            }
        }

        // If the file is missing or parsing fails, the file stays on disk for a later call.
        if (jsonObject == null) {
            return null
        }

        removeLastViewEventFile()

        return jsonObject
    }

    // Deletes the last view event file, falling back to the copy in the NDK crash reports folder.
    private fun removeLastViewEventFile() {
        val lastViewEventFile = reaLastViewEventFile()
        if (FileUtils.isValidFile(lastViewEventFile, featureScope.internalLogger)) {
            FileUtils.deleteFile(lastViewEventFile, featureScope.internalLogger)
        } else {
            val ndkCrashReportsFolderV2 = File(featureScope.storageDir(), "ndk_crash_reports_v2")
            val ndkLastViewEventFile = File(ndkCrashReportsFolderV2, "last_view_event")
            if (FileUtils.isValidFile(ndkLastViewEventFile, featureScope.internalLogger)) {
                FileUtils.deleteFile(ndkLastViewEventFile, featureScope.internalLogger)
            }
        }
    }

    private fun resolveNdkCrashReportFileV2(): File? {
        // The path from the holder's lastViewEventFile is tried first; the copy in the v2 crash
        // folder is only a fallback.
        val lastViewEventNdkFile = reaLastViewEventFile()
        if (FileUtils.isValidFile(lastViewEventNdkFile, featureScope.internalLogger)) {
            return lastViewEventNdkFile
        }
        val ndkCrashReportsFolderV2 = File(featureScope.storageDir(), "ndk_crash_reports_v2")
        val lastViewEventFile = File(ndkCrashReportsFolderV2, "last_view_event")
        // Returns null when neither location holds a valid file.
        return if (FileUtils.isValidFile(lastViewEventFile, featureScope.internalLogger)) {
            lastViewEventFile
        } else {
            null
        }
    }

    private fun reaLastViewEventFile(): File {
        return featureScope.lastViewEventFile.value
    }
}
