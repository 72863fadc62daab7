/*
 * Keeps typed references to a title text view, a RadioGroup, four MaterialRadioButtons, a submit
 * button and a ConstraintLayout Group, all under one root layout. The constructor assigns each
 * view once, and getRoot returns root.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class RadioFilterBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final Group group;
    @NonNull public final MaterialRadioButton optionA;
    @NonNull public final MaterialRadioButton optionB;
    /**
     * A RadioGroup keeps at most one of its child radio buttons checked. Whether optionA to
     * optionD are its children is set by the layout, not by this class.
     */
    @NonNull public final RadioGroup radioGroup;
    @NonNull public final MaterialTextView titleText;
    @NonNull public final MaterialRadioButton optionC;
    @NonNull public final MaterialRadioButton optionD;

    @NonNull
    public final MaterialButton submitButton;
    /**
     * The argument order interleaves the options: optionA and optionB, then radioGroup and
     * titleText, then optionC and optionD. The four options share a type, so swapped arguments
     * still compile.
     */
    public RadioFilterBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final Group group,
            @NonNull final MaterialRadioButton optionA,
            @NonNull final MaterialRadioButton optionB,
            @NonNull final RadioGroup radioGroup,
            @NonNull final MaterialTextView titleText,
            @NonNull final MaterialRadioButton optionC,
            @NonNull final MaterialRadioButton optionD,
            @NonNull final MaterialButton submitButton
    ) {
        this.root = root;
        this.group = group;
        this.optionA = optionA;
        this.optionB = optionB;
        this.radioGroup = radioGroup;
        this.titleText = titleText;
        this.optionC = optionC;
        this.optionD = optionD;
        this.submitButton = submitButton;
    }

    @Override @NonNull public View getRoot() { return root; }


}
