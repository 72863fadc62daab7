/*
 * Bundles references to three buttons and two ConstraintLayout Group helpers under one root
 * layout, so code can reach each view by field instead of by id. Every field is final and set once
 * by the constructor, and getRoot returns root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

public final class ButtonGroupBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull
    public final MaterialButton buttonA;
    @NonNull
    public final MaterialButton buttonB;
    @NonNull
    public final MaterialButton buttonC;
    /**
     * A Group applies visibility changes to all the views it references, so hiding groupA or
     * groupB affects a whole set of views at once.
     */
    @NonNull
    public final Group groupB;
    @NonNull
    public final Group groupA;

    /**
     * Takes groupA before groupB, which is the reverse of the field order above.
     */
    public ButtonGroupBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final MaterialButton buttonA,
            @NonNull final MaterialButton buttonB,
            @NonNull final MaterialButton buttonC,
            @NonNull final Group groupA,
            @NonNull final Group groupB
    ) {
        this.root = root;
        this.buttonA = buttonA;
        this.buttonB = buttonB;
        this.buttonC = buttonC;
        this.groupA = groupA;
        this.groupB = groupB;
    }

    @Override @NonNull public View getRoot() { return root; }

}
