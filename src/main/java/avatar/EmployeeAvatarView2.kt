/*
 * Concrete avatar view built in code from a context. It inflates a constraint layout, checks that
 * each expected child exists, wraps them in a binding and returns them through the base class
 * accessors. The role color is drawn as a stroke on the avatar frame's foreground, and URL photo
 * loading is switched off, so a bind changes only initials, badges and border.
 */
package avatar

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.binding.PhotoOverlayBinding
import app.di.AppContext
import app.di.AttributeIds
import com.solrolio.R
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

/**
 * Employee Avatar
 */
class EmployeeAvatarView2 : AvatarBaseView {

    val binding: PhotoOverlayBinding

    val employeeInitialText: TextView
    val roleBadgeImage: AppCompatImageView
    val avatarFrame: AppCompatImageView
    val leftTopBadgeImage: AppCompatImageView

    constructor(context: AppContext) : super(context) {
        // Read with no AttributeSet, so values come from the theme and defaults. The base class
        // reads the text size and the badge flag from this array.
        attributes = getContext().obtainStyledAttributes(null, AttributeIds.avatarViewAttrs)
        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent))

        // Inflated without attaching so the root can be cast to ConstraintLayout for the binding,
        // then added to this view.
        val v = LayoutInflater.from(getContext()).inflate(R.layout.protocol, this, false)
        addView(v)

        val avatarFrameView: AppCompatImageView = v.findRequired(2131362254)
        val initialView: TextView = v.findRequired(2131362801)
        // The guidelines are looked up only to fail early if the layout lacks them, and the
        // results are discarded.
        v.findRequired<Guideline>(2131363038)
        v.findRequired<Guideline>(2131363039)
        v.findRequired<Guideline>(2131363040)
        v.findRequired<Guideline>(2131363041)
        val leftTopView: AppCompatImageView = v.findRequired(2131363161)
        val roleBadgeView: AppCompatImageView = v.findRequired(2131363745)
        binding = PhotoOverlayBinding(
            v as ConstraintLayout,
            avatarFrameView,
            initialView,
            leftTopView,
            roleBadgeView
        )

        employeeInitialText = initialView
        roleBadgeImage = roleBadgeView
        avatarFrame = avatarFrameView
        leftTopBadgeImage = leftTopView
    }

    /**
     * Throws NullPointerException naming the resource when the id is absent below this view. The
     * cast is unchecked, so a wrong view type fails where the result is assigned.
     */
    private fun <T : View> View.findRequired(resId: Int): T {
        @Suppress("UNCHECKED_CAST")
        return ViewBindings.findChildViewById(this, resId) as T? ?: throw NullPointerException(
            "Missing required view with ID: ${resources.getResourceName(resId)}"
        )
    }

    override fun setUserAvatarImage(imageUrl: String?) {
        //NO OP
    }

    override fun setRoleBorderColor(roleBorderColor: Int) {
        val color = ContextCompat.getColor(context, roleBorderColor)
        val foreground = binding.avatarFrame.foreground

        // Foregrounds that are not a GradientDrawable are left as they are, so the border color is
        // not applied.
        if (foreground is GradientDrawable) {
            foreground.setStroke(
                context.resources.getDimensionPixelOffset(R.dimen.workerIconStrokeWidth),
                color
            )
        }
    }

    override fun getRightBottomImageView(): ImageView {
        return roleBadgeImage
    }

    override fun getAvatarImageView(): ImageView {
        return avatarFrame
    }

    override fun getInitialsTextView(): TextView {
        return employeeInitialText
    }

    override fun getLeftTopImageView(): ImageView {
        return leftTopBadgeImage
    }

    companion object {
        const val defaultStyle = 0
    }

}
