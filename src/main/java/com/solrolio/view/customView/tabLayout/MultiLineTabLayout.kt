package com.solrolio.view.customView.tabLayout

import android.content.Context
import android.util.AttributeSet
import com.solrolio.enums.ProjectFilterType
import com.google.android.material.tabs.TabLayout
import tabs.TabLineHelper

class MultiLineTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs, 0) {
    private var lineHelper: TabLineHelper? = TabLineHelper(this)
    var onTabSelected: ((ProjectFilterType) -> Unit) = {}

    /**
     * Releases the line helper before the detach reaches TabLayout, so the helper does not outlive
     * this view.
     */
    override fun onDetachedFromWindow() {
        U.clear()
        lineHelper = null
        super.onDetachedFromWindow()
    }
}
