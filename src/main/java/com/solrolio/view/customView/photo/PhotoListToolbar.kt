/*
 * Extends DefaultToolbar with a photo-selection bar placed in its second row. The bar is inflated
 * once and attached during init. The public setters forward click, selected and visibility changes
 * to the bar's button and group.
 */
package com.solrolio.view.customView.photo

import app.ui.setOnSingleClick
import app.ui.setVisibleOrGone

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import app.binding.PhotoSelectBinding
import com.solrolio.view.customView.toolbar.DefaultToolbar

class PhotoListToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : DefaultToolbar(context, attrs, 0) {

    /**
     * The bar is inflated without attaching to a parent, because init adds it to secondRow itself.
     */
    private val subBinding by lazy(LazyThreadSafetyMode.NONE) {
        PhotoSelectBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * This runs after DefaultToolbar's constructor has set up binding, and it makes secondRow
     * visible for the added bar.
     */
    init {
        binding.secondRow.visibility = View.VISIBLE
        binding.secondRow.addView(subBinding.root)
    }

    /**
     * The listener runs with the clicked button as its receiver.
     */
    fun setOnOptionClickListener(listener : View.() -> Unit) {
        subBinding.photoButton.setOnSingleClick(listener)
    }

    fun setSelectButtonSelected(selected : Boolean) {
        subBinding.photoButton.selectedMode = selected
    }

    fun setSelectButtonVisible(visible : Boolean) {
        subBinding.photoButton.setVisibleOrGone(visible)
    }

    fun setSyncViewVisible(visible : Boolean) {
        subBinding.group.setVisibleOrGone(visible)
    }
}
