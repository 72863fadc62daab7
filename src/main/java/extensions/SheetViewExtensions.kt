package extensions

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.applyBottomMarginInset
import app.ui.setOnSingleClick
import app.ui.setupVerticalList
import com.google.android.material.color.MaterialColors

/** A vertical list showing [adapter]. */
fun RecyclerView.customize(adapter: RecyclerView.Adapter<*>) = setupVerticalList(adapter)

/** Keeps the view clear of the system bar at the bottom. */
fun View.respectBottomInsets() = applyBottomMarginInset()

/** A tap on the view runs [action] (taps in quick succession count once). */
fun View.setSafeOnClickListener(action: (View) -> Unit) = setOnSingleClick(action)

/** Gives the view a filled background with rounded top corners, as a bottom sheet has. */
fun View.applyRoundedBackground() {
    val radius = 16f * resources.displayMetrics.density
    background = GradientDrawable().apply {
        cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        setColor(MaterialColors.getColor(this@applyRoundedBackground, com.google.android.material.R.attr.colorSurface, android.graphics.Color.WHITE))
    }
}

/** A tap on the view runs [onClick]; taps in quick succession count once. */
fun View.setSafeClickListener(onClick: (View) -> Unit) = setOnSingleClick(onClick)
