/*
 * Binds the action_row layout. The static inflate method creates the layout, finds five required
 * children by id, fails fast if any is absent, and wraps them with the ConstraintLayout root in a
 * holder. Callers either let inflate attach the row to a parent or attach getRoot themselves.
 * Fields are final, so binding again means a new instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solrolio.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonPanelBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton btnAction;
    @NonNull
    public final MaterialTextView txtRole;
    @NonNull
    public final View actionUserID;
    @NonNull
    public final MaterialTextView txtDisplayName;
    @NonNull
    public final MaterialButton btnEdit;

    /**
     * Parameter order differs from field declaration order: actionUserID comes first, and the two
     * buttons come before the two text views. inflate passes arguments in this order, so a change
     * here must be mirrored there.
     */
    public ButtonPanelBinding2(@NonNull View actionUserID, @NonNull ConstraintLayout rootView, @NonNull MaterialButton btnAction, @NonNull MaterialButton btnEdit, @NonNull MaterialTextView txtRole, @NonNull MaterialTextView txtDisplayName) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.txtRole = txtRole;
        this.actionUserID = actionUserID;
        this.txtDisplayName = txtDisplayName;
        this.btnEdit = btnEdit;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ButtonPanelBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout's own root rather
        // than the parent, which the ConstraintLayout cast at the end relies on. A parent, when
        // given, still supplies layout params.
        View root = inflater.inflate(R.layout.action_row, parent, false);
        // Attachment is done by hand after inflation, so the returned root stays the row itself in
        // both cases.
        if (attachToParent) parent.addView(root);

        // Each child is looked up and checked before the next one is tried. The first missing id
        // in this order stops inflation with a NullPointerException that carries its full resource
        // name.
        final int id_btnAction = R.id.btnAction;
        final MaterialButton btnAction = (MaterialButton) ViewBindings.findChildViewById(root, id_btnAction);
        if (btnAction == null) {
            String nameResource = root.getResources().getResourceName(id_btnAction);
            throw new NullPointerException("Missing required view with ID: ".concat(nameResource));
        }
        final int id_txtRole = R.id.txtRole;
        final MaterialTextView txtRole = (MaterialTextView) ViewBindings.findChildViewById(root, id_txtRole);
        if (txtRole == null) {
            String nameResource = root.getResources().getResourceName(id_txtRole);
            throw new NullPointerException("Missing required view with ID: ".concat(nameResource));
        }
        final int id_actionUserID = R.id.actionUserID;
        // actionUserID is kept as a plain View with no cast, so any view type under that id is
        // accepted.
        final View actionUserID = ViewBindings.findChildViewById(root, id_actionUserID);
        if (actionUserID == null) {
            String nameResource = root.getResources().getResourceName(id_actionUserID);
            throw new NullPointerException("Missing required view with ID: ".concat(nameResource));
        }
        final int id_txtDisplayName = R.id.txtDisplayName;
        final MaterialTextView txtDisplayName = (MaterialTextView) ViewBindings.findChildViewById(root, id_txtDisplayName);
        if (txtDisplayName == null) {
            String nameResource = root.getResources().getResourceName(id_txtDisplayName);
            throw new NullPointerException("Missing required view with ID: ".concat(nameResource));
        }
        final int id_btnEdit = R.id.btnEdit;
        final MaterialButton btnEdit = (MaterialButton) ViewBindings.findChildViewById(root, id_btnEdit);
        if (btnEdit == null) {
            String nameResource = root.getResources().getResourceName(id_btnEdit);
            throw new NullPointerException("Missing required view with ID: ".concat(nameResource));
        }
        return new ButtonPanelBinding2(actionUserID, (ConstraintLayout) root, btnAction, btnEdit, txtRole, txtDisplayName);
    }

}
