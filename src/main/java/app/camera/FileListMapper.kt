/*
 * Runs each file through the processor's rotation helper in turn, keeping the input order.
 */
package app.camera

import java.io.File

class FileListMapper(
    private val files: List<File>,
    private val processor: GalleryPicker
) {
    suspend fun mapFiles() = buildList {
        for (file in files) {
            add(processor.imageRotationHelper.process(file))
        }
    }
}
