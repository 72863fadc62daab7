/*
 * A FrameLayout row that inflates frame_row into itself and forwards taps on its rootLayer to the
 * onAssignRoleClicked callback. Setting userRole to a non-null role fills the caption and badge
 * and switches the row into its chosen-role state. A null role is only stored and leaves the views
 * unchanged.
 */
package com.solrolio.view.customView.assignRole

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.solrolio.R
import com.solrolio.enums.UserRole
import app.binding.FrameRowBinding
import app.ui.setOnSingleClick

class AssignRoleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * This is initialised before the init block runs, because Kotlin runs property initialisers
     * and init blocks in declaration order. The click wiring in init depends on this.
     */
    val binding: FrameRowBinding = inflateCustomView()

    var onAssignRoleClicked: () -> Unit = {}

    init {
        binding.rootLayer.setOnSingleClick {
            onAssignRoleClicked()
        }
    }

    /**
     * The view is inflated with attachToRoot false and then added explicitly, so the view passed
     * to bind is the row itself rather than this FrameLayout.
     */
    private fun inflateCustomView(): FrameRowBinding {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.frame_row, this, false)
        addView(view)
        return FrameRowBinding.bind(view)
    }

    /**
     * Показати або приховати обрану роль.
     */
    fun showChosenRole(isRoleChosen: Boolean) {
        // The two views are kept mutually exclusive. For example, true shows chosenRoleLayer and
        // hides allRolesIV.
        binding.apply {
            chosenRoleLayer.visibility = if (isRoleChosen) View.VISIBLE else View.GONE
            allRolesIV.visibility = if (isRoleChosen) View.GONE else View.VISIBLE
        }
    }

    /**
     * Встановити роль. Відображається ім'я ролі та іконка.
     */
    var userRole: UserRole? = null
        set(userRole) {
        field = userRole
        // Null returns before showChosenRole, so the caption, icon and visibility from the
        // previous role stay on screen.
        if (userRole == null) return
        binding.apply {
            captionText.setText(captionText.context.getString(userRole.roleName))
            // The badge is set only when roleBadgeRes is non-null. Otherwise the previously shown
            // image remains.
            userRole.roleBadgeRes?.let(secondaryIcon::setImageResource)
        }

        showChosenRole(true)
    }
}
