package app.settings.adapter

import com.google.android.material.chip.Chip

/**
 * Runnable that adds a Chip to the ChipGroup inside a ProfileSectionViewHolder.
 */
class ChipAddRunnable(
    val owner: ProfileSectionViewHolder,
    val chip: Chip
) : Runnable {
    /**
     * The chip must not already have a parent, or addView throws.
     */
    override fun run() {
        // Accesses the public `binding` from the ProfileSectionViewHolder and adds the chip
        owner.binding.chipGroup.addView(chip)
    }
}
