package app.ui

import android.graphics.drawable.Drawable

/**
 * Runs the action whether the drawable loads or fails, ignoring result and error.
 */
class UnitDrawableListener(
    private val action: () -> (Unit)
): V3.h_2<Drawable> {

    override fun b(
        resource: Drawable,
        model: Any,
        dataSource: D3.a_2
    ) {
        action.invoke()
    }

    override fun c(
        e: F3.r_2?,
        target: W3.j_2<Drawable>
    ) {
        action.invoke()
    }
}
