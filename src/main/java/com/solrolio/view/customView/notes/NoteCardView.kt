/*
 * Shows one note as a clickable card. Init sets rounded corners, a minimum height and the theme's
 * selectable background as a touch-feedback foreground. setData fills the inflated row with the
 * author's name, the note text and an avatar.
 */
package com.solrolio.view.customView.notes

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import app.binding.EmployeeRowBinding
import androidx.core.content.ContextCompat
import com.solrolio.R
import com.solrolio.entity.note.Note
import com.google.android.material.card.MaterialCardView

class NoteCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : MaterialCardView(context, attrs) {
    private val binding: EmployeeRowBinding =
        EmployeeRowBinding.inflate(LayoutInflater.from(context), this, true)


    init {
        val resource = this.resources
        radius = resource.getDimensionPixelSize(R.dimen.margin_medium).toFloat()
        minimumHeight = resource.getDimensionPixelSize(R.dimen.view_height_105)

        // With resolveRefs set to true, the drawable's resource id ends up in outValue.resourceId,
        // and the next call loads it.
        val outValue = TypedValue()
        this.context.theme.resolveAttribute(
            android.R.attr.selectableItemBackground, outValue, true
        )
        foreground = ContextCompat.getDrawable(this.context, outValue.resourceId)

    }

    fun setData(note: Note) {
        binding.apply {
            roleText.text =note.user.userName
            // Only an empty string falls back to the default note text; a note of only whitespace
            // is shown as it is.
            nameText.text =  note.note.ifEmpty {
                resources.getString(R.string.default_note) }
            avatarView.bindEmployee(
                employeeRoleType = note.user.role,
                name = note.user.userName,
                imageUrl = note.user.photoUrl,
                rightBottomIconRes = note.user.role.roleBadgeRes,
                showLeftTopIcon = false,
            )
        }
    }
}
