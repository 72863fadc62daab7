/*
 * Builds the toolbar's binding on demand: each call inflates the layout, finds the back button and
 * title views, and wraps them with the root in an IconLabelBinding2.
 */
package app.evsaria.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.IconLabelBinding2
import com.solrolio.R
import com.solrolio.view.customView.punch.EvsaRiaToolbar

internal class EvsaRiaToolbarInflater(
    private val context: Context,
    private val toolbar: EvsaRiaToolbar,
) : Function0<IconLabelBinding2> {
    override fun invoke(): IconLabelBinding2 {
        // The toolbar serves only as the parent for layout params. Because attachToRoot is false,
        // the caller must add the root itself.
        val root = LayoutInflater.from(context).inflate(R.layout.toolbar_evsaria, toolbar, false)

        val btnView = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.btnBack)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.btnBack)}")

        val titleView = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.txtTitle)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.txtTitle)}")

        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        return IconLabelBinding2(root as ConstraintLayout,btnView,titleView)
    }
}
