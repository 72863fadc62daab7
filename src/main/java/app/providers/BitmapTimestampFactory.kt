/*
 * Builds an ImageDownloader from a Context, a BitmapLoader and a DateTimeHelper, exposed as a
 * static method for Java callers.
 */
package app.providers

import android.content.Context
import app.camera.ImageDownloader
import app.core.BitmapLoader
import app.core.DateTimeHelper

object BitmapTimestampFactory {

    @JvmStatic
    fun create(context: Context,
               bitmapUtils : BitmapLoader,
               dateTimeUtils: DateTimeHelper)= ImageDownloader(context,bitmapUtils,dateTimeUtils)
}
