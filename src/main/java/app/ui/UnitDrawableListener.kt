package app.ui

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Runs the action whether the drawable loads or fails, ignoring result and error.
 */
class UnitDrawableListener(
    private val action: () -> (Unit)
): RequestListener<Drawable> {

    override fun b(
        resource: Drawable,
        model: Any,
        dataSource: DataSource
    ) {
        action.invoke()
    }

    override fun c(
        e: GlideException?,
        target: Target<Drawable>
    ) {
        action.invoke()
    }
}
