/*
 * Gives typed access to a ConstraintLayout holding text views, an avatar image, a progress bar and
 * a DayLeftCounterView. bind looks up eight child views by ID, in alphabetical order of their IDs,
 * and builds the binding only when all are present; otherwise it throws naming the first missing
 * ID. There is no inflate here, so the layout must already be expanded before bind is called.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solrolio.view.customView.dayLeftCounterView.DayLeftCounterView;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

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
     * Parameter order differs from field order: progressBar comes fourth and dayLeftCounter
     * eighth. Five TextView parameters share a type, so passing them in the wrong slots still
     * compiles; bind below relies on this exact order.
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

    @NonNull
    public static DayLeftCounterBinding2 bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path. For example,
        // if amountText, avatarImage and dateText are found but dayLeftCounter is not, id equals
        // R.id.dayLeftCounter at the break and the message names it.
        missingId: {
            id = R.id.amountText;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }
            id = R.id.avatarImage;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.dayLeftCounter;
            DayLeftCounterView dayLeftCounter = ViewBindings.findChildViewById(rootView, id);
            if (dayLeftCounter == null) {
                break missingId;
            }
            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new DayLeftCounterBinding2((ConstraintLayout) rootView, amountText, avatarImage, progressBar, dateText, footerText, nameText, dayLeftCounter, statusText);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
