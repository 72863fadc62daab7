/*
 * Binds a selectable card: an outer card root, an inner card holding a radio button, an icon, a
 * title and a subtitle. inflate builds the tree from the radio_card layout and passes it to bind.
 * bind finds the five children by id and builds the binding. If any child is missing, it throws a
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class RadioCardBinding implements ViewBinding {

    /**
     * The outer card; innerCard is a separate child card, and both are kept so either can be
     * styled.
     */
    @NonNull
    public final MaterialCardView root;
    @NonNull
    public final MaterialCardView innerCard;
    @NonNull
    public final MaterialRadioButton radioButton;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    public RadioCardBinding(
            @NonNull MaterialCardView root,
            @NonNull MaterialRadioButton radioButton,
            @NonNull MaterialCardView innerCard,
            @NonNull TextView titleText,
            @NonNull ImageView iconImage,
            @NonNull TextView subtitleText
    ) {
        this.root         = root;
        this.radioButton = radioButton;
        this.innerCard = innerCard;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }

    @NonNull @Override public final View getRoot() { return root; }

    /**
     * A true attachToParent needs a non-null parent, since the view is added to it directly.
     */
    @NonNull
    public static RadioCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false keeps parent's layout parameters; adding is done
        // separately when requested.
        View root = inflater.inflate(R.layout.radio_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioCardBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order (icon, inner card, radio button, subtitle, title), with id
        // set before each. A break leaves id naming the first one missing.
        missingId: {
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.innerCard;
            MaterialCardView innerCard = ViewBindings.findChildViewById(rootView, id);
            if (innerCard == null) {
                break missingId;
            }
            id = R.id.radioButton;
            MaterialRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            // The root is cast to MaterialCardView, so any other root type fails with
            // ClassCastException.
            return new RadioCardBinding((MaterialCardView) rootView, radioButton, innerCard, titleText, iconImage, subtitleText);
        }
        // Converts the numeric id to its resource name so the error identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
