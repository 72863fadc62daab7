/*
 * Binds a frame layout that contains two included sub-layouts, each wrapped in its own binding
 * class. bind finds the footer include before the header include and binds each one as soon as it
 * is found. The footer's binding is therefore created even when the header later turns out to be
 * missing.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class FrameBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final DayLeftCounterBinding headerInclude;

    @NonNull
    public final DayLeftCounterBinding2 footerInclude;

    public FrameBinding(
            @NonNull FrameLayout rootFrame,
            @NonNull DayLeftCounterBinding headerInclude,
            @NonNull DayLeftCounterBinding2 footerInclude
    ) {
        this.rootFrame = rootFrame;
        this.headerInclude = headerInclude;
        this.footerInclude = footerInclude;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootFrame;
    }

    @NonNull
    public static FrameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // footerInclude is checked first because ids are looked up in alphabetical order; if
            // both includes are missing, the message names footerInclude.
            id = R.id.footerInclude;
            View footerIncludeView = ViewBindings.findChildViewById(rootView, id);
            if (footerIncludeView == null) {
                break missingId;
            }
            DayLeftCounterBinding2 footerInclude = DayLeftCounterBinding2.bind(footerIncludeView);
            id = R.id.headerInclude;
            View headerIncludeView = ViewBindings.findChildViewById(rootView, id);
            if (headerIncludeView == null) {
                break missingId;
            }
            DayLeftCounterBinding headerInclude = DayLeftCounterBinding.bind(headerIncludeView);
            // The cast requires a FrameLayout root; the constructor takes the header before the
            // footer, the reverse of the lookup order.
            return new FrameBinding((FrameLayout) rootView, headerInclude, footerInclude);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
