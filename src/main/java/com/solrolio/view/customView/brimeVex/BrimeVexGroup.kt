/*
 * Shows a list of BrimeVexModel entries as chips inside a Material ChipGroup. addUserChips builds
 * one BrimeVexView per model, gives it a fixed look from resource IDs, then fills in its icon,
 * text and tag from the model and appends it to the group. A tap on any chip's close icon goes
 * through the shared chipItemClick callback, which is read at tap time.
 */
package com.solrolio.view.customView.brimeVex

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.solrolio.entity.brimeVexModel.BrimeVexModel
import com.google.android.material.chip.ChipGroup
import app.brimevex.BrimeVexView

class BrimeVexGroup(context: Context, attrs: AttributeSet?) : ChipGroup(context, attrs) {

    fun addUserChips(userChips: List<BrimeVexModel>) {
        userChips.forEachIndexed { _, chip ->
            val brimeVexView = BrimeVexView(context, null)
            // Chip appearance
            brimeVexView.setChipCornerRadius(brimeVexView.context.resources.getDimension(2131165331))
            brimeVexView.setChipStrokeColor(ContextCompat.getColorStateList(brimeVexView.context, 2131101066))
            brimeVexView.setTextAppearance(2132083535)
            brimeVexView.setCloseIconResource(2131231422)
            brimeVexView.setCloseIconTint(ContextCompat.getColorStateList(brimeVexView.context, 2131101001))
            // The close icon shown here is overridden a few lines below by the model's
            // deleteButtonVisibility flag.
            brimeVexView.setCloseIconVisible(true)
            brimeVexView.setIconStartPadding(0f)
            brimeVexView.setCloseIconSize(brimeVexView.context.resources.getDimension(2131165293))
            brimeVexView.setChipMinHeight(brimeVexView.context.resources.getDimension(2131165295))
            brimeVexView.setChipIconSize(brimeVexView.context.resources.getDimension(2131165296))
            brimeVexView.setCloseIconEndPadding(brimeVexView.context.resources.getDimension(2131166226))

            // User data
            brimeVexView.setCloseIconVisible(chip.deleteButtonVisibility)
            brimeVexView.chipIcon = chip.userAvatarDrawable
            brimeVexView.text = chip.userName
            brimeVexView.tag = chip.userId

            // The listener captures this chip's model, so the callback gets the entry that was
            // tapped. It does nothing while chipItemClick is null.
            brimeVexView.setOnCloseIconClickListener {
                chipItemClick?.invoke(chip)
            }
            // Earlier chips are never removed, so each call adds to the chips already in the
            // group.
            addView(brimeVexView)
        }
    }

    /**
     * It can be set before or after addUserChips, because the listeners only read it when a tap
     * happens.
     */
    var chipItemClick: ((BrimeVexModel) -> Unit)? = null
    var onManageClick: (() -> Unit)? = null
}
