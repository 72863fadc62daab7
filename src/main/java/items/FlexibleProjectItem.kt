package items

import androidx.recyclerview.widget.RecyclerView
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

/**
 * Base of the rows the flexible-adapter lists show. A row names its layout with getLayoutId (or
 * getLayoutRes directly) and builds and binds its own holder.
 */
abstract class FlexibleProjectItem<VH : RecyclerView.ViewHolder> : AbstractFlexibleItem<VH>() {

    open fun getLayoutId(): Int = 0

    override fun getLayoutRes(): Int = getLayoutId()
}

/**
 * A row of a notes or projects list; unless it is a DefaultViewTypeItem the list's adapter draws it
 * with its own swipe card view.
 */
abstract class ListItem<VH : RecyclerView.ViewHolder> : FlexibleProjectItem<VH>()

/**
 * A row the adapter leaves to FlexibleAdapter's own holder creation (titles, headers).
 */
abstract class DefaultViewTypeItem<VH : RecyclerView.ViewHolder> : ListItem<VH>()
