package com.solrolio.view.customView.tabLayout

import android.content.Context
import android.util.AttributeSet
import com.solrolio.enums.ProjectFilterType
import com.google.android.material.tabs.TabLayout
import tabs.TabLineHelper

class MultiLineTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs, 0) {
    var tabSelectedListener: TabLineHelper? = TabLineHelper(this)
    var onTabSelected: ((ProjectFilterType) -> Unit) = {}

    init {
        tabSelectedListener?.let { addOnTabSelectedListener(it) }
    }

    /**
     * Replaces the tabs with one per filter, its text and icon from the filter and the filter as
     * its tag.
     */
    fun clearAndAddTabs(filters: List<ProjectFilterType>) {
        removeAllTabs()
        filters.forEach { addTab(newTab().setText(it.string).setIcon(it.icon).setTag(it), false) }
    }

    /**
     * A view attached again after a detach gets a new line helper, so tab selection still reaches
     * onTabSelected.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (tabSelectedListener == null) {
            tabSelectedListener = TabLineHelper(this).also { addOnTabSelectedListener(it) }
        }
    }

    /**
     * Releases the line helper before the detach reaches TabLayout, so the helper does not outlive
     * this view; onAttachedToWindow adds a new one.
     */
    override fun onDetachedFromWindow() {
        clearOnTabSelectedListeners()
        tabSelectedListener = null
        super.onDetachedFromWindow()
    }
}
