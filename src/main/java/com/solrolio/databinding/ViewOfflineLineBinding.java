/*
 * Binds view_offline_line, a LinearLayout root holding a title, a refresh button that is itself a
 * LinearLayout, and an ImageView, to typed fields. Only the three-argument inflate exists, so
 * callers always state the parent and whether to attach. bind finds the three children and throws,
 * naming the missing id, if any lookup returns null.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrolio.R;

/** Binding of view_offline_line.xml. */
public final class ViewOfflineLineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView offlineTitle;

    @NonNull
    public final LinearLayout offlineRefreshButton;

    /**
     * The view under this id must be an ImageView or a subclass. Otherwise the unchecked lookup
     * fails with ClassCastException at the assignment in bind.
     */
    @NonNull
    public final ImageView offlineProgressBar;

    private ViewOfflineLineBinding(@NonNull LinearLayout rootView, @NonNull TextView offlineTitle,
            @NonNull LinearLayout offlineRefreshButton, @NonNull ImageView offlineProgressBar) {
        this.rootView = rootView;
        this.offlineTitle = offlineTitle;
        this.offlineRefreshButton = offlineRefreshButton;
        this.offlineProgressBar = offlineProgressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOfflineLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_offline_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOfflineLineBinding bind(@NonNull View rootView) {
        // Nested ifs do the work of the labeled block used in the other bindings. id is updated
        // before each lookup, so when one fails, control falls past the return to the throw with
        // id still naming that view.
        int id = R.id.offlineTitle;
        TextView offlineTitle = ViewBindings.findChildViewById(rootView, id);
        if (offlineTitle != null) {
            id = R.id.offlineRefreshButton;
            LinearLayout offlineRefreshButton = ViewBindings.findChildViewById(rootView, id);
            if (offlineRefreshButton != null) {
                id = R.id.offlineProgressBar;
                ImageView offlineProgressBar = ViewBindings.findChildViewById(rootView, id);
                if (offlineProgressBar != null) {
                    // Casting the root to LinearLayout throws ClassCastException for any other
                    // root type.
                    return new ViewOfflineLineBinding((LinearLayout) rootView, offlineTitle, offlineRefreshButton,
                            offlineProgressBar);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
