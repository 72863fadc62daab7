/*
 * Loads the current photo's bitmap, saves it under a file name built from the current time, and
 * posts its URI; with no photo or no file, nothing is posted.
 */
package app.photo.upload

import app.geo.formatTime

suspend fun PhotoViewerViewModel.savePhoto() {
    val photo = currentPhoto.value ?: return
    val fileTitle = formatTime(System.currentTimeMillis(), dateTimeUtils.fileNameDateFormat)
    val bitmap = bitmapUtils.loadBitmapAsync(photo.url, null)
    val file = fileUtils.saveBitmapToFile(fileTitle, bitmap)
    file?.let {
        val uri = fileUtils.getFileUri(it)
        uriLiveData.postValue(uri)
    }
}
