/*
 * Keeps a tab position callback, selectedTabPosition, and a nested listener that passes the
 * position of a selected tab to it, doing nothing on reselection or unselection.
 */
package com.solrolio.view.customView.tabLayout

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

class OptionalCallbackTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : TabLayout(context, attrs) {

    var selectedTabPosition: (Int) -> Unit = {}

    var tabSelectedListener: TabSelectedListener? = TabSelectedListener(this)

    class TabSelectedListener(
        private val layout: OptionalCallbackTabLayout
    ) : OnTabSelectedListener {
        override fun onTabReselected(tab: Tab) = Unit

        override fun onTabUnselected(tab: Tab) = Unit

        // The callback property is read at each selection, so a callback assigned after this
        // listener is created is still the one invoked.
        override fun onTabSelected(tab: Tab) = layout.selectedTabPosition.invoke(tab.position)
    }
}
