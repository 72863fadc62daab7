package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A FrameLayout root plus two nested bindings of different types, for header and footer.
 */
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

    /**
     * Returns the FrameLayout root.
     */
    @Override
    @NonNull
    public final View c() {
        return rootFrame;
    }
}
