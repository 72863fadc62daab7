/*
 * Glide RequestListener for GIF loads that invokes the same no-argument action whether the GIF
 * arrives or the load fails.
 */
package app.ui

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class UnitResourceListener(
    private val action: () -> (Unit)
): RequestListener<GifDrawable> {

    override fun onResourceReady(
        resource: GifDrawable,
        model: Any,
        target: Target<GifDrawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // The resource, data source and first-resource flag are ignored; only the action runs, and
        // the same action runs again on failure.
        action.invoke()
        // false: the target still gets the resource
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<GifDrawable>,
        isFirstResource: Boolean
    ): Boolean {
        action.invoke()
        // false: the target still gets the error drawable
        return false
    }
}
