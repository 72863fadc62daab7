/*
 * Gives typed access to the check_box_panel layout: a LinearLayoutCompat root holding five check
 * boxes and three MaterialTextView labels. inflate creates the layout without letting the inflater
 * attach it, adds it to the parent on request, then hands the root to bind. bind looks up each
 * child by resource id and either returns a fully filled binding or throws a NullPointerException
 * naming the first id it could not find. All fields are final, so a binding keeps the views it was
 * built with.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class CheckBoxPanelBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat root;
@NonNull public final CheckBox checkBoxFirst;
@NonNull public final CheckBox checkBoxSecond;
@NonNull public final CheckBox checkBoxThird;
@NonNull public final CheckBox checkBoxFourth;
@NonNull public final CheckBox checkBoxFifth;
@NonNull public final MaterialTextView titleLabel;
@NonNull public final MaterialTextView subtitleLabel;
@NonNull public final MaterialTextView valueLabel;
    /**
     * Stores the arguments as given, with no lookup or null check; only bind guarantees that each
     * one was actually found in the layout.
     */
    public CheckBoxPanelBinding(@NonNull LinearLayoutCompat root,
      @NonNull CheckBox checkBoxFirst,
      @NonNull CheckBox checkBoxSecond,
      @NonNull CheckBox checkBoxThird,
      @NonNull CheckBox checkBoxFourth,
      @NonNull CheckBox checkBoxFifth,
      @NonNull MaterialTextView titleLabel,
      @NonNull MaterialTextView subtitleLabel,
      @NonNull MaterialTextView valueLabel) {
        this.root = root;
this.checkBoxFirst = checkBoxFirst;
this.checkBoxSecond = checkBoxSecond;
this.checkBoxThird = checkBoxThird;
this.checkBoxFourth = checkBoxFourth;
this.checkBoxFifth = checkBoxFifth;
this.titleLabel = titleLabel;
this.subtitleLabel = subtitleLabel;
this.valueLabel = valueLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * false is passed to inflate so the parent only supplies layout params, and addView runs here
     * only when attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static CheckBoxPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.check_box_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckBoxPanelBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so after a break it still holds the id of the view
        // that came back null, and the throw below reports exactly that view.
        int id;
        missingId: {
            // Lookups run in alphabetical order of id name, not field order: checkBoxFifth is
            // tried first, so if both it and checkBoxFirst are missing the message names
            // checkBoxFifth.
            id = R.id.checkBoxFifth;
            CheckBox checkBoxFifth = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxFifth == null) {
                break missingId;
            }
            id = R.id.checkBoxFirst;
            CheckBox checkBoxFirst = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxFirst == null) {
                break missingId;
            }
            id = R.id.checkBoxFourth;
            CheckBox checkBoxFourth = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxFourth == null) {
                break missingId;
            }
            id = R.id.checkBoxSecond;
            CheckBox checkBoxSecond = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxSecond == null) {
                break missingId;
            }
            id = R.id.checkBoxThird;
            CheckBox checkBoxThird = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxThird == null) {
                break missingId;
            }
            id = R.id.subtitleLabel;
            MaterialTextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (subtitleLabel == null) {
                break missingId;
            }
            id = R.id.titleLabel;
            MaterialTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }
            id = R.id.valueLabel;
            MaterialTextView valueLabel = ViewBindings.findChildViewById(rootView, id);
            if (valueLabel == null) {
                break missingId;
            }
            // Reached only when all eight lookups succeed; the root must be a LinearLayoutCompat
            // or this cast throws ClassCastException instead of the missing-view error.
            return new CheckBoxPanelBinding((LinearLayoutCompat) rootView, checkBoxFirst, checkBoxSecond, checkBoxThird, checkBoxFourth, checkBoxFifth, titleLabel, subtitleLabel, valueLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
