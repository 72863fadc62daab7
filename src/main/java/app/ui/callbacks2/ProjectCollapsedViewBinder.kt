/*
 * Inflates a card layout into the given collapsed view and wraps its root and four of its children
 * in an IconCardBinding. Seven child ids are checked in a fixed, nested order, and all must be
 * present. The first one that is absent raises a NullPointerException naming its resource.
 */
package app.ui.callbacks2

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.solrolio.view.customView.project.ProjectCollapsedView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import app.binding.IconCardBinding

class ProjectCollapsedViewBinder(private val context: Context, val collapsedView: ProjectCollapsedView): () -> IconCardBinding {
    override fun invoke(): IconCardBinding {
        // With attachToRoot false, the parent only supplies layout params; the view is attached
        // explicitly on the next line.
        val view = LayoutInflater.from(context).inflate(2131558903, collapsedView, false)
        // Attaching happens before the checks, so a failed lookup still leaves the new child in
        // collapsedView, and each invoke adds one more child.
        collapsedView.addView(view)
        // Required children are looked up in turn; the first missing one is reported by its resource name
        var missingId = 2131362904
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362904) != null) {
            missingId = 2131363219
            if (ViewBindings.findChildViewById<MaterialCardView>(view, 2131363219) != null) {
                missingId = 2131363223
                val firstImage = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131363223)
                if (firstImage != null) {
                    missingId = 2131363607
                    val firstText = ViewBindings.findChildViewById<MaterialTextView>(view, 2131363607)
                    if (firstText != null) {
                        missingId = 2131363640
                        val secondText = ViewBindings.findChildViewById<MaterialTextView>(view, 2131363640)
                        if (secondText != null) {
                            missingId = 2131363653
                            val secondImage = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131363653)
                            if (secondImage != null) {
                                missingId = 2131363757
                                if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131363757) != null) {
                                    // The inflated root must itself be a MaterialCardView; the
                                    // first card and the final layout are only checked for
                                    // presence and are not stored.
                                    return IconCardBinding(view as MaterialCardView, firstImage, firstText, secondText, secondImage)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
