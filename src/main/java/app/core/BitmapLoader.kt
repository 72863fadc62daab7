/*
 * Turns drawable resources and remote image URLs into Bitmap objects using the injected app
 * context. loadResourceBitmap runs synchronously on the caller's thread. Bitmap drawables are
 * returned as they are, or rescaled to their intrinsic size. Any other drawable is rendered onto a
 * new canvas. loadBitmapAsync builds a Glide bitmap request, optionally adds a transformation, and
 * waits for it on the IO dispatcher, so the calling coroutine suspends instead of blocking its
 * thread.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.di.AppContext
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.RequestOptions
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BitmapLoader @Inject constructor(
    val context: AppContext
) {

    fun loadResourceBitmap(@DrawableRes resourceId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context, resourceId)
        // Callers always get a non-null Bitmap, even for an unknown resource.
        if (drawable == null) {
            // cannot get drawable for resource, return dummy 1x1 bitmap
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }
        val intrinsicWidth = drawable.intrinsicWidth
        val intrinsicHeight = drawable.intrinsicHeight
        return if (drawable is BitmapDrawable) {
            val bitmapDrawable = drawable as BitmapDrawable?
            if (bitmapDrawable!!.bitmap == null) {
                throw IllegalArgumentException("bitmap is null")
            } else {
                // When the sizes already match, the drawable's own bitmap instance is returned,
                // not a copy. If they differ, for example a 48x48 bitmap whose drawable reports
                // 96x96, a filtered copy scaled to 96x96 is created.
                if (intrinsicWidth == bitmapDrawable.bitmap.width && intrinsicHeight == bitmapDrawable.bitmap.height) {
                    bitmapDrawable.bitmap
                } else {
                    Bitmap.createScaledBitmap(
                        bitmapDrawable.bitmap,
                        intrinsicWidth,
                        intrinsicHeight,
                        true
                    )
                }
            }
        } else {
            // The drawable's current bounds are saved first and restored after drawing. setBounds
            // changes the drawable itself, and drawing at 0,0 with the intrinsic size must not
            // leave it with altered bounds.
            val bounds = drawable.bounds
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom
            val bitmap =
                Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            drawable.draw(Canvas(bitmap))
            drawable.setBounds(left, top, right, bottom)
            bitmap
        }
    }

    /**
     * Load bitmap from url in background thread.
     * Method use Glide library under the hood for loading bitmap from url.
     */
    suspend fun loadBitmapAsync(url: String, transformation: BitmapTransformation?): Bitmap {
        var requestManager = Glide.with(context)
            .asBitmap()
            .load(url)

        transformation?.let {
            val options = RequestOptions().transform(transformation)
            requestManager = requestManager.apply(options)
        }

        // submit().get() blocks until Glide finishes, and a failed load surfaces as an exception
        // from get(). Running it on Dispatchers.IO keeps that wait off the caller's thread.
        return withContext(Dispatchers.IO) {
            requestManager.submit().get()
        }
    }
}
