/*
 * Rebuilds the category tabs from a list and selects the tab whose category equals
 * selectedCategory.
 */
package com.solrolio.view.customView.notifications

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import com.solrolio.enums.notifications.UINotificationsCategory

/**
 * The notification feed's category tabs: one tab per category, its tag holding the category.
 */
class NotificationCategoriesTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : TabLayout(context, attrs) {

    /**
     * Only read by setCategories. Changing it on its own selects no tab until the tabs are
     * rebuilt.
     */
    var selectedCategory: UINotificationsCategory? = null

    fun setCategories(categories: List<UINotificationsCategory>) {
        // Old tabs are cleared first, so calling this again replaces the tabs rather than
        // appending to them.
        removeAllTabs()
        categories.forEach { category ->
            addTab(newTab().setText(category.textRes).setTag(category), category == selectedCategory)
        }
    }
}
