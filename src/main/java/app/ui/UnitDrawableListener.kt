/*
 * Glide RequestListener for drawables that runs one action on both success and failure, so the
 * caller learns that a load finished, whichever way it ended.
 */
package app.ui

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class UnitDrawableListener(
    private val action: () -> (Unit)
): RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        action.invoke()
        // false: the target still gets the resource
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // The action gets neither the exception nor the resource, so it cannot tell success from
        // failure.
        action.invoke()
        // false: the target still gets the error drawable
        return false
    }
}
