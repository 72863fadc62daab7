/*
 * Holds the five views of dialog_synced_successfully and its root. inflate builds the layout,
 * attaches it to parent if asked, and finds every view by id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.textview.MaterialTextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.solrolio.R

/** Views of dialog_synced_successfully: title, description, footer and the two buttons. */
class DialogSyncedSuccessfullyBinding(
    private val rootView: View,
    val titleTV: MaterialTextView,
    val descriptionTV: MaterialTextView,
    val footerDescriptionTV: MaterialTextView,
    val cancelBtn: MaterialButton,
    val yesBtn: MaterialButton,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogSyncedSuccessfullyBinding {
            // Inflated unattached, so the root is added at most once, by the next line.
            val root = inflater.inflate(R.layout.dialog_synced_successfully, parent, false)
            // When parent is null, the root stays unattached even if attachToParent is true.
            if (attachToParent) parent?.addView(root)
            // Each lookup uses !!, so a layout without one of these ids throws
            // NullPointerException before the binding exists.
            return DialogSyncedSuccessfullyBinding(
                root, root.findViewById<MaterialTextView>(R.id.titleTV)!!, root.findViewById<MaterialTextView>(R.id.descriptionTV)!!,
                root.findViewById<MaterialTextView>(R.id.footerDescriptionTV)!!, root.findViewById<MaterialButton>(R.id.cancelBtn)!!,
                root.findViewById<MaterialButton>(R.id.yesBtn)!!
            )
        }
    }
}
