/*
 * Shows the selected phone contacts as closable chips in two modes driven by the expanded flag.
 * Collapsed mode shows the first two contacts plus a "more" chip. Expanded mode shows every
 * contact plus a "less" chip. setContactsList copies the incoming list and calls refreshChips,
 * which rebuilds every child view from contacts and expanded. A close icon only invokes
 * removeSelectedContact, so the chip stays until the owner passes a new list.
 */
package com.solrolio.view.customView.selectedContacts

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.solrolio.R
import com.solrolio.entity.contact.PhoneContact
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class SelectedContactsChipGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ChipGroup(context, attrs, 0) {

    /**
     * Assigning this directly does not redraw; refreshChips must follow.
     */
    var contacts: MutableList<PhoneContact> = mutableListOf()
    /**
     * The more/less chips flip this and rebuild; setting it from outside also needs refreshChips.
     */
    var expanded = false
    var removeSelectedContact: (PhoneContact) -> Unit = {}

    fun setContactsList(
        contactsList: List<PhoneContact>,
    ) {
        // Copying keeps later changes to the caller's list from altering what is shown.
        contacts = contactsList.toMutableList()
        refreshChips()
    }

    private fun addChip(contactEntity: PhoneContact) {
        val chip = Chip(context).apply {
            text = contactEntity.name
            isCloseIconVisible = true
            isClickable = true
            chipStrokeWidth = 0f
            closeIconTint = ContextCompat.getColorStateList(context, R.color.white)
            setTextColor(ContextCompat.getColor(context, R.color.white))
            setChipBackgroundColorResource(R.color.dark_footer_navigation)

            setOnCloseIconClickListener { removeSelectedContact(contactEntity) }
        }
        addView(chip)
    }

    fun refreshChips() {
        // Clearing first stops repeated refreshes from stacking duplicate chips.
        removeAllViews()
        if (expanded) {
            contacts.forEach { addChip(it) }
            val contactsLessButton = Chip(context).apply {
                text = context.getString(R.string.contacts_less)
                chipStrokeWidth = 0f
                setTextColor(ContextCompat.getColor(context, R.color.white))
                setChipBackgroundColorResource(R.color.dark_footer_navigation)
                setOnClickListener { expanded = false; refreshChips() }
            }
            addView(contactsLessButton)
        } else {
            contacts.forEachIndexed { index, contactEntity ->
                if (index < 2) addChip(contactEntity)
            }
            // With five contacts, collapsed mode shows two chips and a "more" chip given "3"; with
            // two or fewer, no such chip is added.
            if (contacts.size > 2) {
                val contactsMoreButton = Chip(context).apply {
                    text = context.getString(R.string.contacts_more, (contacts.size - 2).toString())
                    chipStrokeWidth = 0f
                    setTextColor(ContextCompat.getColor(context, R.color.white))
                    setChipBackgroundColorResource(R.color.dark_footer_navigation)
                    setOnClickListener { expanded = true; refreshChips() }
                }
                addView(contactsMoreButton)
            }
        }
    }
}
