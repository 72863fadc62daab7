package extensions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.applyBottomMarginInset
import app.ui.setOnSingleClick
import app.ui.setupVerticalList

/** A vertical list showing [adapter]. */
fun RecyclerView.customize(adapter: RecyclerView.Adapter<*>) = setupVerticalList(adapter)

/** Keeps the view clear of the system bar at the bottom. */
fun View.respectBottomInsets() = applyBottomMarginInset()

/** A tap on the view runs [action] (taps in quick succession count once). */
fun View.setSafeOnClickListener(action: (View) -> Unit) = setOnSingleClick(action)
