/*
 * Binds the dialog_permission_missing layout: a ConstraintLayout root with a message text view and
 * two buttons, grantPermissionBtn and switchToNoGpsBtn. inflate creates the layout and passes the
 * root to bind, which looks up the three children in the order grantPermissionBtn, messageTV,
 * switchToNoGpsBtn. The first id not found ends binding with a NullPointerException naming it, so
 * no partly filled binding is returned.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;

/** Binding of dialog_permission_missing.xml. */
public final class DialogPermissionMissingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton grantPermissionBtn;

    @NonNull
    public final MaterialTextView messageTV;

    @NonNull
    public final MaterialButton switchToNoGpsBtn;

    /**
     * Private; bind calls it only once every lookup has succeeded.
     */
    private DialogPermissionMissingBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton grantPermissionBtn,
            @NonNull MaterialTextView messageTV,
            @NonNull MaterialButton switchToNoGpsBtn) {
        this.rootView = rootView;
        this.grantPermissionBtn = grantPermissionBtn;
        this.messageTV = messageTV;
        this.switchToNoGpsBtn = switchToNoGpsBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPermissionMissingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPermissionMissingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the layout root, not parent, is returned; addView runs only
        // when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_permission_missing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPermissionMissingBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks to the shared error path with id set to the id that failed.
        missingId: {
            id = R.id.grantPermissionBtn;
            MaterialButton grantPermissionBtn = ViewBindings.findChildViewById(rootView, id);
            if (grantPermissionBtn == null) {
                break missingId;
            }
            // If grantPermissionBtn was found but messageTV is not, id is R.id.messageTV at the
            // break and switchToNoGpsBtn is never looked up.
            id = R.id.messageTV;
            MaterialTextView messageTV = ViewBindings.findChildViewById(rootView, id);
            if (messageTV == null) {
                break missingId;
            }
            id = R.id.switchToNoGpsBtn;
            MaterialButton switchToNoGpsBtn = ViewBindings.findChildViewById(rootView, id);
            if (switchToNoGpsBtn == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new DialogPermissionMissingBinding((ConstraintLayout) rootView,
                    grantPermissionBtn,
                    messageTV,
                    switchToNoGpsBtn);
        }
        // getResourceName gives a name of the form package:id/messageTV, so the message shows
        // which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
