/*
 * Binds a FrameLayout row holding two icons, a LinearLayoutCompat content row and a caption text.
 * bind requires five children, checked in alphabetical order of id name, and throws a
 * NullPointerException naming the first one missing. The constructor also fills four more fields
 * by calling findViewById on the root, so those depend on the view tree at construction time
 * rather than on bind's lookups.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solrolio.R;

public final class FrameRowBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;
@NonNull public final AppCompatImageView primaryIcon;
@NonNull public final AppCompatImageView secondaryIcon;
@NonNull public final LinearLayoutCompat contentRow;
@NonNull public final AppCompatTextView captionText;
@NonNull public final View rootLayer;
@NonNull public final View chosenRoleLayer;
@NonNull public final AppCompatImageView allRolesIV;
@NonNull public final AppCompatTextView roleTV;
    public FrameRowBinding(@NonNull FrameLayout root,
      @NonNull AppCompatImageView primaryIcon,
      @NonNull AppCompatImageView secondaryIcon,
      @NonNull LinearLayoutCompat contentRow,
      @NonNull AppCompatTextView captionText,
      @NonNull FrameLayout abstractLabel) {
        this.root = root;
this.primaryIcon = primaryIcon;
this.secondaryIcon = secondaryIcon;
this.contentRow = contentRow;
this.captionText = captionText;
// These four lookups search the root's tree at construction time and run whether the constructor
// is reached through bind or called directly.
this.rootLayer = root.findViewById(R.id.rootLayer);
this.chosenRoleLayer = root.findViewById(R.id.chosenRoleLayer);
this.allRolesIV = root.findViewById(R.id.allRolesIV);
this.roleTV = root.findViewById(R.id.roleTV);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FrameRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // abstractLabel is tried first, so when it is missing the message names it even if
            // later views are also absent.
            id = R.id.abstractLabel;
            FrameLayout abstractLabel = ViewBindings.findChildViewById(rootView, id);
            if (abstractLabel == null) {
                break missingId;
            }
            id = R.id.captionText;
            AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }
            id = R.id.contentRow;
            LinearLayoutCompat contentRow = ViewBindings.findChildViewById(rootView, id);
            if (contentRow == null) {
                break missingId;
            }
            id = R.id.primaryIcon;
            AppCompatImageView primaryIcon = ViewBindings.findChildViewById(rootView, id);
            if (primaryIcon == null) {
                break missingId;
            }
            id = R.id.secondaryIcon;
            AppCompatImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondaryIcon == null) {
                break missingId;
            }
            // The root must be a FrameLayout or the cast throws ClassCastException; the
            // abstractLabel found first is passed as the last argument.
            return new FrameRowBinding((FrameLayout) rootView, primaryIcon, secondaryIcon, contentRow, captionText, abstractLabel);
        }
        // id still holds the failed lookup's id, which getResourceName turns into the name shown
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
