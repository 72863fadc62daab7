package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Icon, message layout and message text are kept as separate fields beside the root.
 */
public final class EmptyStateBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout messageLayout;

    @NonNull
    public final TextView messageText;

    /**
     * All four parameter types differ, so a misordered call does not compile.
     */
    public EmptyStateBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView iconImage,
            @NonNull LinearLayout messageLayout,
            @NonNull TextView messageText
    ) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.messageLayout = messageLayout;
        this.messageText = messageText;
    }

    /**
     * Returns the root layout.
     */
    @Override
    @NonNull
    public final View c() {
        return rootLayout;
    }
}
