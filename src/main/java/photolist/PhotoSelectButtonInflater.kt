/*
 * Inflates the photo select button layout and binds it, acting as a no-argument function that
 * returns PhotoSelectBinding. It checks that four child views exist but hands only the app bar and
 * the icon group to the binding; the image view and text view are checked for presence only.
 */
package photolist

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.binding.PhotoSelectBinding
import androidx.viewbinding.ViewBindings
import com.solrolio.R
import com.solrolio.view.customView.photo.PhotoListToolbar
import com.solrolio.view.customView.photoSelectButton.PhotoSelectButton

class PhotoSelectButtonInflater(
    private val context: Context,
    private val toolbar: PhotoListToolbar) : () -> PhotoSelectBinding {

    override fun invoke(): PhotoSelectBinding {
        // The layout is inflated against the toolbar with attachToRoot false, so the toolbar
        // supplies layout params but the view is not added to it.
        val rootView = LayoutInflater.from(context).inflate(
            R.layout.layout_photo_select_button, toolbar, false)

        // id of the view being looked up, reported if it is missing
        var id = R.id.appBar
        val appBar: PhotoSelectButton? = ViewBindings.findChildViewById(rootView, id)
        if (appBar != null) {
            id = R.id.select_icon_group
            val selectIconGroup: Group? = ViewBindings.findChildViewById(rootView, id)
            if (selectIconGroup != null) {
                id = R.id.list_item_iv_select_icon
                if (ViewBindings.findChildViewById<AppCompatImageView>(rootView, id) != null) {
                    id = R.id.tv_select_icon
                    if (ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) != null) {
                        // The root must be a ConstraintLayout; otherwise the cast throws
                        // ClassCastException.
                        return PhotoSelectBinding(
                            rootView as ConstraintLayout,
                            appBar,
                            selectIconGroup)
                    }
                }
            }
        }
        // id still holds the first lookup that failed. For example, if the icon group is missing,
        // the message names R.id.select_icon_group.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
