package app.ui

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Runs the same action on both callbacks, so success and failure are treated alike.
 */
class UnitResourceListener(
    private val action: () -> (Unit)
): RequestListener<GifDrawable> {

    override fun b(
        resource: GifDrawable,
        model: Any,
        dataSource: DataSource
    ) {
        action.invoke()
    }

    override fun c(
        e: GlideException?,
        target: Target<GifDrawable>
    ) {
        action.invoke()
    }
}
