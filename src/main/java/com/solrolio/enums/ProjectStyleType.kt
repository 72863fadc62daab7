/*
 * Tabs for viewing projects as a list or a map, each pairing a tab label string resource with a
 * lambda that builds that tab's fragment.
 */
package com.solrolio.enums

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.solrolio.R
import com.solrolio.view.fragment.project.ProjectsListFragment
import com.solrolio.view.fragment.project.ProjectsMapFragment

enum class ProjectStyleType(
    private val fragment: () -> Fragment,
    @StringRes val tabNameResId: Int
) {
    PROJECTS_LIST(
        fragment = { ProjectsListFragment() },
        tabNameResId = R.string.tab_view_list
    ),
    PROJECTS_MAP(
        fragment = { ProjectsMapFragment() },
        tabNameResId = R.string.tab_view_map
    );

    /**
     * Invokes the stored lambda, so each call returns a new fragment instance rather than reusing
     * an earlier one.
     */
    fun createFragment(): Fragment = fragment()
}
