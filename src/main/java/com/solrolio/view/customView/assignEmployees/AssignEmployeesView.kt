/*
 * Compound view that inflates its own layout, builds its binding by hand from required child
 * views, and forwards taps to callback properties. A tap on the hint text runs onHintClicked. A
 * chip click inside the BrimeVexGroup is passed to onCloseUserClicked with its model. The "+" chip
 * added by addAddBrimeVex runs onAddUserClicked. Each handler reads its property at tap time, so
 * callbacks assigned after construction still take effect.
 */
package com.solrolio.view.customView.assignEmployees

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings

import com.solrolio.R
import com.solrolio.entity.brimeVexModel.BrimeVexModel
import com.solrolio.view.customView.brimeVex.BrimeVexGroup
import com.google.android.material.chip.Chip
import com.google.android.material.textview.MaterialTextView

import databinding.ViewAssignEmployeesBinding

import util.ViewClickUtils

class AssignEmployeesView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val binding: ViewAssignEmployeesBinding

    /**
     * Defaults are no-ops, so taps before a caller assigns a handler do nothing.
     */
    var onHintClicked: () -> Unit = {}
    var onAddUserClicked: () -> Unit = {}
    var onCloseUserClicked: (BrimeVexModel) -> Unit = {}

    init {
        // Inflated with attachToRoot false and then added explicitly, so root is the layout's own
        // top view, which is later cast to ConstraintLayout.
        val root = LayoutInflater.from(context).inflate(R.layout.view_assign_employees, this, false)
        addView(root)

        // Builds the exception thrown when a required child is absent, naming the missing id by
        // its resource name.
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }
        val assignEmployeeHint = ViewBindings.findChildViewById<MaterialTextView>(root, R.id.assignEmployeeHint)
            ?: throw missingView(R.id.assignEmployeeHint)
        val assignEmployeesChipGroup = ViewBindings.findChildViewById<BrimeVexGroup>(root, R.id.assignEmployeesChipGroup)
            ?: throw missingView(R.id.assignEmployeesChipGroup)
        val chipBottomLine = ViewBindings.findChildViewById<View>(root, R.id.chipBottomLine)
            ?: throw missingView(R.id.chipBottomLine)
        val chipLogo = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.chipLogo)
            ?: throw missingView(R.id.chipLogo)
        val overlayView = ViewBindings.findChildViewById<View>(root, R.id.overlay_view)
            ?: throw missingView(R.id.overlay_view)
        binding = ViewAssignEmployeesBinding(
            root as ConstraintLayout,
            assignEmployeeHint,
            assignEmployeesChipGroup,
            chipBottomLine,
            chipLogo,
            overlayView
        )

        // The lambda calls the property rather than capturing its current value, so a later
        // reassignment of onHintClicked is honoured.
        ViewClickUtils.setOnClickAction(assignEmployeeHint) {
            onHintClicked()
        }

        assignEmployeesChipGroup.chipItemClick = { onCloseUserClicked(it) }
    }

    /**
     * Appends a new "+" chip to the end of the group on every call, so calling it twice adds two
     * chips.
     */
    fun addAddBrimeVex() = with(binding.assignEmployeesChipGroup) {
        val chip = Chip(context, null).apply {
            chipCornerRadius = resources.getDimension(R.dimen.corners_medium)
            chipStartPadding = resources.getDimension(R.dimen.margin_micro)
            chipEndPadding = resources.getDimension(R.dimen.margin_micro)
            text = "+"
            isCloseIconVisible = false
            // The size is given in raw pixels because getDimension already returns the dimension
            // converted to pixels.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_micro))
            chipStrokeColor = ContextCompat.getColorStateList(context, R.color.construction_blue)
            setTextColor(ContextCompat.getColorStateList(context, R.color.construction_blue))
        }

        ViewClickUtils.setOnClickAction(chip) { onAddUserClicked() }
        addView(chip)
    }

    fun setHintVisibility(isVisible: Boolean) {
        binding.assignEmployeeHint.isVisible = isVisible
    }

}
