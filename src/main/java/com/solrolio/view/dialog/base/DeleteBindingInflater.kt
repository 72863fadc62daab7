/*
 * Acts as the binding factory that BaseDeleteDialogFragment hands to its base class, building a
 * DialogDeleteBinding from R.layout.dialog_delete. It inflates the layout and attaches it only
 * when asked. It then looks up five views in a fixed order, either returning the binding or
 * throwing with the name of the first view not found.
 */
package com.solrolio.view.dialog.base

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.solrolio.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.solrolio.databinding.DialogDeleteBinding

// Inflates the delete dialog layout and binds its required views.
object DeleteBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, DialogDeleteBinding> {
    override operator fun invoke(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Boolean,
    ): DialogDeleteBinding {
        // The layout is always inflated unattached. It is attached below only when p2 is true, and
        // then p1 must be non-null or the !! throws.
        val root: View = p0.inflate(R.layout.dialog_delete, p1, false)
        if (p2) {
            p1!!.addView(root)
        }
        // id always holds the ID of the lookup in progress, so after a failed lookup it names the
        // missing view. For example, if both buttons are found but dialogTitle is not, the message
        // names dialogTitle.
        var id: Int = R.id.cancelBtn
        val cancelBtn: MaterialButton? = ViewBindings.findChildViewById(root, id) as MaterialButton?
        if (cancelBtn != null) {
            id = R.id.deleteBtn
            val deleteBtn: MaterialButton? = ViewBindings.findChildViewById(root, id) as MaterialButton?
            if (deleteBtn != null) {
                id = R.id.dialogTitle
                val dialogTitle: MaterialTextView? = ViewBindings.findChildViewById(root, id) as MaterialTextView?
                if (dialogTitle != null) {
                    id = R.id.divider
                    val divider: View? = ViewBindings.findChildViewById(root, id)
                    if (divider != null) {
                        id = R.id.messageTV
                        val messageTV: MaterialTextView? =
                            ViewBindings.findChildViewById(root, id) as MaterialTextView?
                        if (messageTV != null) {
                            // The cast requires the layout's root view to be a ConstraintLayout.
                            return DialogDeleteBinding(
                                root as ConstraintLayout,
                                cancelBtn,
                                deleteBtn,
                                dialogTitle,
                                divider,
                                messageTV,
                            )
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored ID into its
        // resource name for the exception message.
        val resourceName: String = root.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
