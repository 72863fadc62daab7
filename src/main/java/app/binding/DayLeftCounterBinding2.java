package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.dayLeftCounterView.DayLeftCounterView;

/**
 * Fields use the framework TextView, ImageView and ProgressBar rather than Material widgets, so
 * callers get only the platform methods on them.
 */
public final class DayLeftCounterBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final DayLeftCounterView dayLeftCounter;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView statusText;

    /**
     * Five TextView arguments are spread among the others in an order unlike the fields. A swap
     * among them compiles and binds the wrong text.
     */
    public DayLeftCounterBinding2(@NonNull ConstraintLayout root, @NonNull TextView amountText,
            @NonNull ImageView avatarImage, @NonNull ProgressBar progressBar,
            @NonNull TextView dateText, @NonNull TextView footerText, @NonNull TextView nameText,
            @NonNull DayLeftCounterView dayLeftCounter, @NonNull TextView statusText) {
        this.root = root;
        this.amountText = amountText;
        this.avatarImage = avatarImage;
        this.dayLeftCounter = dayLeftCounter;
        this.dateText = dateText;
        this.footerText = footerText;
        this.nameText = nameText;
        this.progressBar = progressBar;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
