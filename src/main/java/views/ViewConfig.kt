package views

import android.view.View

/** A look kept apart from a screen's layout (`extensions.logoConfig`, `styles.buttonConfig`), set on a view by [applyConfig]. */
class ViewConfig<in V : View>(val apply: (V) -> Unit)

fun <V : View> V.applyConfig(config: ViewConfig<V>) = config.apply(this)
