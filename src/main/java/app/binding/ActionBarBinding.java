/*
 * Holds typed references to the views of one layout whose root is a ConstraintLayout, so callers
 * reach each child through a final field instead of repeated lookups. The constructor sets every
 * reference once, and getRoot hands back the root for attaching to a parent or window.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class ActionBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton checklistButton;
    @NonNull
    public final MaterialTextView totalTasksValue;
    @NonNull
    public final View cardBudget;
    @NonNull
    public final MaterialTextView tvSubtitle;
    @NonNull
    public final MaterialTextView tvSubtitle2;
    @NonNull
    public final MaterialButton buttonExpand;

    public ActionBarBinding(
            @NonNull ConstraintLayout rootView, @NonNull MaterialButton checklistButton, @NonNull MaterialTextView totalTasksValue,
            @NonNull View cardBudget, @NonNull MaterialTextView tvSubtitle, @NonNull MaterialTextView tvSubtitle2, @NonNull MaterialButton buttonExpand
    ) {
        this.rootView = rootView;
        this.checklistButton = checklistButton;
        this.totalTasksValue = totalTasksValue;
        // cardBudget is typed as a plain View, so only View methods are reachable without a cast.
        this.cardBudget = cardBudget;
        this.tvSubtitle = tvSubtitle;
        this.tvSubtitle2 = tvSubtitle2;
        this.buttonExpand = buttonExpand;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }


}
