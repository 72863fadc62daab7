/*
 * Base for avatar views that draw a person's initials, photo, role badge, top-left icon and role
 * border onto child views that subclasses supply. bindEmployee drives each update, and setData
 * turns a User into that call. The styled attributes read at construction are shared state, used
 * for the initials text size and for whether the badge may show.
 */
package avatar

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import app.di.AttributeIds
import app.ui.initials
import app.ui.isNonEmpty
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.solrolio.entity.user.User
import com.solrolio.enums.UserRole
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

abstract class AvatarBaseView : FrameLayout {

    /**
     * Must be assigned before bindEmployee runs, and the context-only constructor does not assign
     * it. Index 0 gives the initials text size and index 1 gates the role badge.
     */
    lateinit var attributes: TypedArray

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        attributes = getContext().obtainStyledAttributes(attrs, com.solrolio.R.styleable.AvatarView)
        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent))
    }

    constructor(context: Context) : super(context)

    abstract fun getRightBottomImageView(): ImageView
    abstract fun getInitialsTextView(): TextView
    abstract fun getAvatarImageView(): ImageView
    abstract fun getLeftTopImageView(): ImageView

    fun bindEmployee(
        employeeRoleType: UserRole,
        name: String,
        imageUrl: String?,
        rightBottomIconRes: Int?,
        showLeftTopIcon: Boolean
    ) {
        getInitialsTextView().apply {
            // Falls back to 14dp converted to pixels
            val textSize = attributes.getDimensionPixelSize(
                0,
                (context.resources.displayMetrics.densityDpi.toFloat() / 160 * 14).toInt()
            )
            // The size is applied in raw pixels because both the attribute and the fallback are
            // pixel values. For example, at 480 dpi the fallback is 480 / 160 * 14 = 42 px.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }

        getLeftTopImageView().visibility = if (showLeftTopIcon) View.VISIBLE else View.GONE

        getRightBottomImageView().setRoleImage(rightBottomIconRes)

        getInitialsTextView().apply {
            // Initials show only when there is no URL. Their text is still set each time, so it is
            // ready if a later bind clears the photo.
            visibility = if (imageUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
            text = name.initials()
        }

        setUserAvatarImage(imageUrl)

        // Called last, after all shared views are set, so the subclass applies the border to an
        // already bound avatar.
        setRoleBorderColor(employeeRoleType.roleBorderColorRes)
    }

    fun setData(user: User) {
        bindEmployee(
            employeeRoleType = user.roleBasedOnStatus,
            name = user.name,
            imageUrl = user.photoURL,
            rightBottomIconRes = user.roleBasedOnStatus.roleBadgeRes,
            showLeftTopIcon = user.showMissingPermissionErrorIcon()
        )
    }

    private fun ImageView.setRoleImage(rightBottomIconRes: Int?) {
        // The badge shows only when a resource is given and attribute index 1 is true, which is
        // its default when unset. The image is still set when the attribute hides it.
        val showRoleImage = rightBottomIconRes != null && attributes.getBoolean(1, true)
        visibility = if (showRoleImage) View.VISIBLE else View.GONE
        if (rightBottomIconRes != null) {
            setImageResource(rightBottomIconRes)
        }
    }

    abstract fun setRoleBorderColor(@ColorRes roleBorderColor: Int)

    open fun setUserAvatarImage(imageUrl: String?) {
        getAvatarImageView().apply {
            if (imageUrl.isNonEmpty()) {
                val url = imageUrl ?: ""
                val requestManager = Glide.with(this)
                val crossFade = DrawableTransitionOptions()
                crossFade.crossFade(DrawableCrossFadeFactory.Builder(350).build())
                // Loads the URL circle-cropped with a 350 ms cross-fade, caching both the source
                // and the transformed image on disk.
                val target = requestManager
                    .load(url)
                    .apply(
                        RequestOptions()
                            .transform(CircleCrop())
                    )
                    .transition(crossFade)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(this)
                // Clears the request when the view detaches (the target keeps a single attach
                // listener, set up once)
                target.clearOnDetach()
            } else {
                // With no URL, any earlier request on this view is cancelled and its image
                // released, so a reused view shows no stale photo.
                Glide.with(this)
                    .clear(this)
            }
        }
    }

    companion object {
        const val defaultFlags = 0
    }
}
