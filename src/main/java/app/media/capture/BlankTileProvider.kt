/*
 * Serves map tiles that are one solid square filled with the lightGreyBackground color, so a map
 * shows a plain background wherever this provider supplies tiles. The square is drawn and
 * PNG-encoded once in the constructor, and every tile reuses those bytes. getTile wraps the bytes
 * in a Tile and caches it under its x-y-z coordinates.
 */
package app.media.capture

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.LruCache
import com.solrolio.R
import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.TileProvider
import java.io.ByteArrayOutputStream

class BlankTileProvider(resources: Resources) : TileProvider {
    private val tileSize = 256 // You can adjust the tile size as needed
    /**
     * Holds at most 50 tiles. An evicted key gets a new Tile over the same shared bytes, so
     * eviction never changes what is drawn.
     */
    private val tileCache = LruCache<String, Tile>(50)
    private val blankTileBytes: ByteArray

    init {
        val paint = Paint().apply {
            // The null theme resolves the color without any theme attributes.
            color = resources.getColor(R.color.lightGreyBackground, null)
        }
        val bitmap = Bitmap.createBitmap(tileSize, tileSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawRect(0f, 0f, tileSize.toFloat(), tileSize.toFloat(), paint)

        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        ByteArrayOutputStream().use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            blankTileBytes = outputStream.toByteArray()
        }
    }

    override fun getTile(x: Int, y: Int, z: Int): Tile {
        // For example, x=3, y=5, z=10 gives the key "3-5-10".
        val key = "$x-$y-$z"
        var tile = tileCache.get(key)
        if (tile == null) {
            tile = Tile(tileSize, tileSize, blankTileBytes)
            tileCache.put(key, tile)
        }

        return tile
    }




}
