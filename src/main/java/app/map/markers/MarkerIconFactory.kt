/*
 * Builds one marker bitmap: the marker type's drawable is drawn centered in the lower part, with a
 * row of overlapping additional icons above it. If the drawable cannot be loaded, a 1x1 bitmap is
 * returned instead.
 */
package app.map.markers

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.graphics.createBitmap
import app.core.BitmapLoader
import app.map.MapMarker
import androidx.core.content.ContextCompat

class MarkerIconFactory(val bitmapUtils: BitmapLoader) {
    fun createMarkerBitmap(mapMarker: MapMarker): Bitmap {
        val markerTypeResourceId = mapMarker.markerType.iconRes
        val avatarBitmaps = mapMarker.additionalIcons

        val colorIcon = ContextCompat.getDrawable(bitmapUtils.context, markerTypeResourceId)

        colorIcon?.let { drawable ->
            val avatarSize = avatarBitmaps.firstOrNull()?.height ?: 0
            val colorDrawableWidth = drawable.intrinsicWidth
            val colorDrawableHeight = drawable.intrinsicHeight

            // Calculate the total height for the final bitmap
            val totalHeight = avatarSize + colorDrawableHeight
            // With avatarSize 40, the width is (40/2)*4 = 80 and icons sit 20 apart, so three
            // 40-px icons span 0 to 80.
            val totalWidth = (avatarSize / 2) * 4

            // Create bitmap with the correct dimensions
            val combinedBitmap = createBitmap(totalWidth, totalHeight)

            val canvas = Canvas(combinedBitmap)

            // Centers the drawable horizontally: with width 80 and a 30-wide drawable, it spans 25
            // to 55.
            val startX = (totalWidth / 2) - (colorDrawableWidth / 2)
            val startY = avatarSize
            drawable.setBounds(startX, startY, (totalWidth / 2) + (colorDrawableWidth / 2), startY + colorDrawableHeight)
            drawable.draw(canvas)

            // Draw avatar bitmaps at the top
            for ((i, avatarBitmap) in avatarBitmaps.reversed().withIndex()) {
                canvas.drawBitmap(avatarBitmap, i * (avatarSize / 2).toFloat(), 0f, null)
            }

            return combinedBitmap
        }

        return createBitmap(1, 1)
    }

}
