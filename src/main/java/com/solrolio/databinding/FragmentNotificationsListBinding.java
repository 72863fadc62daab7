/*
 * Binds the notifications-list screen: a category tab layout, an empty-list container, a list, a
 * swipe-to-refresh wrapper and a toolbar. Construction goes through inflate, which delegates to
 * bind, or through bind directly with an existing root. bind checks all five children in field
 * order. The first child that is missing ends the checks with an exception naming its resource;
 * when all five are found, a final holder is built.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolio.R;
import com.solrolio.view.customView.notifications.NotificationCategoriesTabLayout;
import com.solrolio.view.customView.toolbar.DefaultToolbar;

/** Binding of fragment_notifications_list.xml. */
public final class FragmentNotificationsListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * App-specific tab layout type; the view with this id must be an instance of it, or the typed
     * lookup in bind fails with a ClassCastException.
     */
    @NonNull
    public final NotificationCategoriesTabLayout categoryOptionsTL;

    @NonNull
    public final LinearLayout emptyListLL;

    @NonNull
    public final RecyclerView notificationsRV;

    /**
     * androidx SwipeRefreshLayout; only its presence and type are checked in bind, and its place
     * in the hierarchy is set by the layout.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final DefaultToolbar toolbar;

    private FragmentNotificationsListBinding(@NonNull ConstraintLayout rootView,
            @NonNull NotificationCategoriesTabLayout categoryOptionsTL,
            @NonNull LinearLayout emptyListLL,
            @NonNull RecyclerView notificationsRV,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull DefaultToolbar toolbar) {
        this.rootView = rootView;
        this.categoryOptionsTL = categoryOptionsTL;
        this.emptyListLL = emptyListLL;
        this.notificationsRV = notificationsRV;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and no attaching, so the root
        // gets no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificationsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate from attaching, so the attach happens at most once via
        // addView below. With attachToParent true and a null parent, addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_notifications_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationsListBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each id is stored before its lookup, so breaking out leaves the id of the
        // first missing child among categoryOptionsTL, emptyListLL, notificationsRV, refreshLayout
        // and toolbar.
        missingId: {
            id = R.id.categoryOptionsTL;
            NotificationCategoriesTabLayout categoryOptionsTL = ViewBindings.findChildViewById(rootView, id);
            if (categoryOptionsTL == null) {
                break missingId;
            }
            id = R.id.emptyListLL;
            // The found view must be a LinearLayout or a subclass; if it is another class, the
            // implicit cast from the generic result throws rather than breaking.
            LinearLayout emptyListLL = ViewBindings.findChildViewById(rootView, id);
            if (emptyListLL == null) {
                break missingId;
            }
            id = R.id.notificationsRV;
            RecyclerView notificationsRV = ViewBindings.findChildViewById(rootView, id);
            if (notificationsRV == null) {
                break missingId;
            }
            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.toolbar;
            DefaultToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Built only after all five children are found. The root cast requires a
            // ConstraintLayout, and the argument order must follow the constructor's parameter
            // order.
            return new FragmentNotificationsListBinding((ConstraintLayout) rootView,
                    categoryOptionsTL,
                    emptyListLL,
                    notificationsRV,
                    refreshLayout,
                    toolbar);
        }
        // Turns the failing id into its resource name for the message of the NullPointerException
        // thrown below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
