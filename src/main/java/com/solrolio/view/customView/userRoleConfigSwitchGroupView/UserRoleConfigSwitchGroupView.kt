/*
 * Shows role configuration rows and can lock the ones whose role is unavailable. Each row built by
 * createRowLayout is a FrameLayout holding a divider and a hidden overlay tagged "blocking.view".
 * Assigning availability copies the map and runs applyAvailability. That method finds each row by
 * a tag equal to the role type's name, then shows or hides its overlay and changes the alpha of
 * its "switcher.view" MaterialSwitch. Rows must already be in the hierarchy with these tags before
 * availability is set, because missing views are skipped without error.
 */
package com.solrolio.view.customView.userRoleConfigSwitchGroupView

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.descendants
import com.solrolio.R
import com.solrolio.enums.UserRoleConfigType
import com.google.android.material.materialswitch.MaterialSwitch
import app.core.FontUtils
import app.userrole.config.InjectableUserRoleConfigSwitchGroupView

class UserRoleConfigSwitchGroupView(context: Context, attrs: AttributeSet?) :
    InjectableUserRoleConfigSwitchGroupView(context, attrs) {

    /**
     * This converts dp to pixels using the system display density rather than the view's context.
     * For example, 14 at density 2.0 gives 28 px.
     */
    val verticalPaddingPx = (14 * Resources.getSystem().displayMetrics.density).toInt()
    val horizontalPaddingPx = (16 * Resources.getSystem().displayMetrics.density).toInt()

    var availability: Map<UserRoleConfigType, Boolean> = mutableMapOf()
        set(value) {
            // The map is copied, so later changes to the caller's map have no effect here. Each
            // assignment re-applies the state to the rows.
            field = value.toMutableMap()
            applyAvailability()
        }

    lateinit var fontUtils: FontUtils

    /**
     * The default is a no-op lambda, so it can be invoked without a null check.
     */
    var roleConfigChanged: (UserRoleConfigType, Boolean) -> Unit = { _, _ -> }

    // Hidden overlay that blocks touches on an unavailable row
    fun createBlockingView() = View(context).apply {
        layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        // The elevation draws the overlay above row children with lower elevation. Because the
        // overlay is clickable, it takes touches away from the switch below it.
        elevation = 5f
        alpha = 0.15f
        setBackgroundResource(R.color.colorWhite)
        tag = "blocking.view"
        isClickable = true
        // The overlay starts hidden, so each row is usable until availability says otherwise.
        visibility = View.GONE
    }

    fun createRowLayout() = FrameLayout(context).apply {
        layoutParams =
            LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

        View(context).apply {
            setBackgroundResource(R.color.colorLight75)
            layoutParams = LinearLayout.LayoutParams(
                MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.userRoleConfigDividerHeight)
            )
            requestLayout()
        }.apply {
            // Inside this apply, addView resolves to the enclosing FrameLayout, so the divider
            // becomes the row's first child.
            addView(this)
        }

        createBlockingView().apply {
            addView(this)
        }
    }

    // Shows the blocking overlay and dims the switch of every unavailable role
    fun applyAvailability() {
        // For example, {type to false} shows that row's overlay and dims its switch to 0.3 alpha.
        // Role types not in the map keep whatever state they had before.
        availability.entries.forEach { (type, value) ->
            val flContainerSwitcher =
                descendants.firstOrNull() { it.tag == type.name } as? FrameLayout
            flContainerSwitcher?.apply {
                this.descendants.firstOrNull() { it.tag == "blocking.view" }?.visibility =
                    if (value) View.GONE else View.VISIBLE
                (this.descendants
                    .firstOrNull { it.tag == "switcher.view" } as? MaterialSwitch)
                    ?.alpha = if (value) 1.0f else 0.3f
            }
        }
    }
}
