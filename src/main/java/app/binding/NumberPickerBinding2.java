/*
 * Inflates the number_picker2 layout, checks that its three NumberPicker views and its divider
 * view exist, and keeps them with the ConstraintLayout root. inflate creates the tree and calls
 * bind. bind looks each child up by id and throws with the id's resource name for the first one
 * missing. getHourPicker, getMinutePicker and getAmPmPicker return pickerA, pickerB and pickerC in
 * that order.
 */
package app.binding;

import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class NumberPickerBinding2 implements ViewBinding{
    @NonNull public final ConstraintLayout root;
    @NonNull public final NumberPicker pickerA;
    @NonNull public final NumberPicker pickerB;
    @NonNull public final NumberPicker pickerC;
    @NonNull public final View divider;
    public NumberPickerBinding2(
            @NonNull final ConstraintLayout root,
            @NonNull final NumberPicker pickerA,
            @NonNull final NumberPicker pickerB,
            @NonNull final NumberPicker pickerC,
            @NonNull final View divider
    ) {
        this.root = root;
        this.pickerA = pickerA;
        this.pickerB = pickerB;
        this.pickerC = pickerC;
        this.divider = divider;
    }


    @Override @NonNull public View getRoot() { return root; }

    /** The pickers by the part of the time TimeSelectorView shows in them. */
    @NonNull public NumberPicker getHourPicker() { return pickerA; }

    @NonNull public NumberPicker getMinutePicker() { return pickerB; }

    @NonNull public NumberPicker getAmPmPicker() { return pickerC; }

    /**
     * When attachToParent is true, the view is added to parent with addView, so parent must be
     * non-null in that case.
     */
    @NonNull
    public static NumberPickerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.number_picker2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches for divider, pickerA, pickerB and pickerC in that order, so if pickerA and pickerC
     * are both missing the message names pickerA. The root is cast to ConstraintLayout, and a root
     * of any other type throws ClassCastException.
     */
    @NonNull
    public static NumberPickerBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.pickerA;
            NumberPicker pickerA = ViewBindings.findChildViewById(rootView, id);
            if (pickerA == null) {
                break missingId;
            }
            id = R.id.pickerB;
            NumberPicker pickerB = ViewBindings.findChildViewById(rootView, id);
            if (pickerB == null) {
                break missingId;
            }
            id = R.id.pickerC;
            NumberPicker pickerC = ViewBindings.findChildViewById(rootView, id);
            if (pickerC == null) {
                break missingId;
            }
            // The constructor takes divider last, after the pickers, though bind finds it first.
            return new NumberPickerBinding2((ConstraintLayout) rootView, pickerA, pickerB, pickerC, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
