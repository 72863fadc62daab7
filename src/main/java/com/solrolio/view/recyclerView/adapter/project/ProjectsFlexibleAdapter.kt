/*
 * Extends FlexibleAdapter so that ListItem view types are shown as ProjectSwipeCardView cards
 * carrying six project click callbacks, while other view types use the library's own holder
 * creation. The library keeps its view-type lookup and its auto-map flag private, so both are
 * reached through reflection on FlexibleAdapter's declared members. onCreateViewHolder reads both
 * before choosing a branch. Cards created here are given this adapter as their holder's
 * FlexibleAdapter.
 */
package com.solrolio.view.recyclerView.adapter.project

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrolio.entity.location.Location
import com.solrolio.entity.project.Project
import com.solrolio.entity.project.ProjectAdapterWrapper
import com.solrolio.view.customView.projectSwipeCardView.ProjectSwipeCardView
import eu.davidea.flexibleadapter.FlexibleAdapter
import items.DefaultViewTypeItem
import items.FlexibleProjectItem
import items.ListItem
import logging.Logger
import app.project.ui.ProjectSwipeViewHolder

class ProjectsFlexibleAdapter<T : FlexibleProjectItem<*>>(
    private val pinClick: (item: ProjectAdapterWrapper) -> Unit,
    private val editClick: (item: Project) -> Unit,
    private val completeOrMoveClick: (item: Project) -> Unit,
    private val deleteClick: (item: Project) -> Unit,
    private val mapClick: (item: Location?) -> Unit,
    private val itemClick: (data: Pair<String, Boolean>) -> Unit,
) : FlexibleAdapter<T>(null) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Resolves the item registered for this viewType through the reflective call below, and
        // the type checks further down decide which branch creates the holder.
        val viewTypeInstance: T = getViewType(viewType)
        // The flag only decides whether a debug message is logged; holder creation continues the
        // same way whichever value it has.
        if (!isAutoMap) {
            Logger.instance.d(
                "ViewType instance not found for viewType %s. You should implement the AutoMap properly.".format(viewType)
            )
        }
        // DefaultViewTypeItem is tested before ListItem, so an instance that is both gets the
        // library's holder, and only the remaining ListItem instances become swipe cards.
        return if (viewTypeInstance is DefaultViewTypeItem<*>) {
            super.onCreateViewHolder(parent, viewType)
        } else if (viewTypeInstance is ListItem<*>) {
            createProjectViewHolder(parent.context)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }


    // Reads FlexibleAdapter's private autoMap flag via reflection
    private val isAutoMap: Boolean
        get() {
            // getDeclaredField searches only FlexibleAdapter itself and throws
            // NoSuchFieldException if no field of that name exists. Setting isAccessible allows
            // this private field to be read from the subclass.
            val field = FlexibleAdapter::class.java.getDeclaredField("autoMap")
            field.isAccessible = true
            return field.get(this@ProjectsFlexibleAdapter) as Boolean
        }

    // Calls FlexibleAdapter's private getViewTypeInstance via reflection
    private fun getViewType(viewType: Int): T {
        // Matches by name only, so the first declared method named getViewTypeInstance is used
        // whatever its parameters are. If none is found, method stays null and the safe calls skip
        // both the access change and the invoke.
        val method = FlexibleAdapter::class.java.declaredMethods.find {
            it.name == "getViewTypeInstance"
        }
        method?.isAccessible = true
        return method?.invoke(this@ProjectsFlexibleAdapter, viewType) as T
    }


    private fun createProjectViewHolder(context: Context): ProjectSwipeViewHolder {
        return ProjectSwipeCardView(context).apply {
            pinClick = this@ProjectsFlexibleAdapter.pinClick
            editClick = this@ProjectsFlexibleAdapter.editClick
            completeOrMoveClick = this@ProjectsFlexibleAdapter.completeOrMoveClick
            deleteClick = this@ProjectsFlexibleAdapter.deleteClick
            mapClick = this@ProjectsFlexibleAdapter.mapClick
            itemClick = this@ProjectsFlexibleAdapter.itemClick
        }.let {
            // Unlike ProjectsAdapter, the holder here receives this adapter itself as its
            // FlexibleAdapter.
            ProjectSwipeViewHolder(it, this)
        }
    }


}
