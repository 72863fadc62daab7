/*
 * Exports the serialized day info GeoJSON as a shareable file. It shows loading, reloads projects
 * so their locations are recorded first, then logs the data, writes it to a cache file and passes
 * the file's URI on before hiding loading.
 */
package app.project2

import java.io.File
import kotlinx.coroutines.CoroutineScope
import fileio.FileWriter
import logging.Logger

class GeoJsonExportLambda(private val owner: ProjectViewModel) {
    suspend operator fun CoroutineScope.invoke() {
        owner.showLoading()
        owner.loadProjects()
        val geoJsonData = owner.geoJsonManager.serializeDayInfo()
        Logger.instance.debug(message = "\uD83E\uDD77GEO JSON: $geoJsonData")

        val tmpFileName = "geoJson_${
            owner.dateTimeUtils.parseFormat.value.format(System.currentTimeMillis())
        }"
        // createTempFile adds random characters after the timestamped prefix, so two exports
        // within the same formatted time still get distinct files.
        val file = File.createTempFile(tmpFileName, ".json", owner.fileUtils.context.cacheDir)
        FileWriter.write(file, geoJsonData)
        owner.exportUri.k(owner.fileUtils.getFileUri(file))
        owner.hideLoading()
    }
}
