package app.photo.upload

import app.geo.GeoJsonHelpers

suspend fun PhotoViewerViewModel.savePhoto() {
    val photo = currentPhoto.value ?: return
    // File name comes from the current time in the file-name date format.
    val fileTitle = GeoJsonHelpers.formatTime(System.currentTimeMillis(), dateTimeUtils.fileNameDateFormat, "format(...)")
    val bitmap = bitmapUtils.loadBitmap(photo.url, null)
    val file = fileUtils.saveBitmapToFile(fileTitle, bitmap)
    // No URI is posted when saving yields no file.
    file?.let {
        val uri = fileUtils.fileUri(it)
        uriLiveData.postValue(uri)
    }
}
