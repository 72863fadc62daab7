/*
 * Holds the resolved views of one row whose root is a LinearLayoutCompat: a button, four text
 * views and an image view, all fixed at construction and exposed as public final fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class ButtonRowBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;
    @NonNull
    public final MaterialButton checklistButton;
    @NonNull
    public final MaterialTextView taskName;
    @NonNull
    public final MaterialTextView txtTimeRange;
    @NonNull
    public final MaterialTextView tvHint;
    @NonNull
    public final AppCompatImageView ivHint;
    @NonNull
    public final MaterialTextView txtHoursWorked;

    public ButtonRowBinding2(
            @NonNull LinearLayoutCompat rootView, @NonNull MaterialButton checklistButton, @NonNull MaterialTextView taskName,
            @NonNull MaterialTextView txtTimeRange, @NonNull MaterialTextView tvHint, @NonNull AppCompatImageView ivHint,
            @NonNull MaterialTextView txtHoursWorked
    ) {
        this.rootView = rootView;
        this.checklistButton = checklistButton;
        this.taskName = taskName;
        this.txtTimeRange = txtTimeRange;
        this.tvHint = tvHint;
        this.ivHint = ivHint;
        this.txtHoursWorked = txtHoursWorked;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same LinearLayoutCompat given to the constructor, typed as View to meet the
        // ViewBinding contract.
        return this.rootView;
    }


}
