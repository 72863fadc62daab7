/*
 * Adds hooks to the bottom navigation bar around its profile entry: finding that item's view,
 * replacing its icon with a bitmap, and toggling an error image that is assigned from outside.
 * disableClipping turns off clipping along the whole parent chain.
 */
package com.solrolio.view.customView.navigationBar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarItemView
import com.solrolio.R

class ConstructionNavigationBar(context: Context, attrs: AttributeSet?)
    : BottomNavigationView(context, attrs) {

    var errorView: ImageView? = null
    /**
     * Looked up once while the view is being constructed, so it holds null if the profile item
     * view does not exist yet, unless it is reassigned later.
     */
    var highlightedMenuItemView: View? = findMenuContainer()
    var profileIcon: Bitmap? = null
    var onNavDestinationChanged: (navDestinationId: Int) -> Unit = {}
    var menuIcon: Bitmap? = null

    init {
        // Clearing the listener removes any insets listener set earlier, so window insets go
        // through this view's own onApplyWindowInsets.
        setOnApplyWindowInsetsListener(null)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        // Turns off child and padding clipping on the view and all of its ancestors.
        fun disableClipping(view: ViewGroup?) {
            view?.clipChildren = false
            view?.clipToPadding = false
            val parent = view?.parent
            if (parent is ViewGroup) {
                disableClipping(parent)
            }
        }
    }

    /**
     * Checks only the direct children of the first child and returns the first item view whose id
     * is profileFragment, or null.
     */
    fun findMenuContainer(): ViewGroup? {
        val bottomNav = this.getChildAt(0) as? ViewGroup
        bottomNav?.let { navBarContainer ->
            for (i in 0 until navBarContainer.childCount) {
                val currentView = navBarContainer.getChildAt(i)
                if (currentView is NavigationBarItemView &&
                    currentView.id == R.id.profileFragment) {
                    return currentView
                }
            }
        }
        return null
    }

    fun setErrorVisibility(visible: Boolean) {
        errorView?.visibility = if (visible) View.GONE else View.VISIBLE
    }

    fun setProfileImage(icons: Pair<Bitmap, Bitmap?>) {
        profileIcon = icons.first
        menuIcon = icons.second
        // With no second bitmap, the menu item keeps its current icon even though menuIcon becomes
        // null.
        menuIcon?.let {
            menu.findItem(R.id.profileFragment).apply {
                icon = BitmapDrawable(resources, it)
            }
        }
    }
}
