/*
 * Holds a notifications screen: a category tab layout, a pull-to-refresh layout, a RecyclerView
 * and a toolbar, plus two linear layouts, one of which is the root. Built only through its
 * constructor from views the caller has found.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solrolio.view.customView.notifications.NotificationCategoriesTabLayout;
import com.solrolio.view.customView.toolbar.DefaultToolbar;
import androidx.viewbinding.ViewBinding;

public final class NotificationsScreenBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat tabsRoot;

    @NonNull
    public final NotificationCategoriesTabLayout categoryTabs;

    /**
     * Also a LinearLayoutCompat, like tabsRoot, so the two can be swapped in the constructor
     * without a compile error; only tabsRoot is returned by getRoot.
     */
    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final DefaultToolbar toolbar;

    public NotificationsScreenBinding(
            @NonNull LinearLayoutCompat tabsRoot,
            @NonNull NotificationCategoriesTabLayout categoryTabs,
            @NonNull LinearLayoutCompat contentLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull DefaultToolbar toolbar
    ) {
        this.tabsRoot = tabsRoot;
        this.categoryTabs = categoryTabs;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    /**
     * tabsRoot is the root this binding reports, so that is the view a host attaches, not
     * contentLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return tabsRoot;
    }
}
