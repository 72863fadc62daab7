package extensions

import android.graphics.drawable.GradientDrawable
import android.view.View
import app.ui.setOnSingleClick
import com.google.android.material.color.MaterialColors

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
