/*
 * Turns the dev-tool layout into one object with typed references to its twelve required views:
 * one image view, nine buttons and two switches. Both inflate paths end in bind, which looks up
 * each child in a fixed order and throws at the first one it cannot find. A binding only exists
 * when all twelve were found, so its fields can be used without null checks.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.solrolio.R;

/** Binding of fragment_dev_tool.xml. */
public final class FragmentDevToolBinding implements ViewBinding {
    /**
     * This field is private and returned by getRoot; its type depends on the cast in bind
     * succeeding.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The view with this ID must be an AppCompatImageView or a subclass of it. bind assigns the
     * lookup result to this type, so a view of any other type fails there.
     */
    @NonNull
    public final AppCompatImageView backIV;

    @NonNull
    public final MaterialButton clearLocalDBBtn;

    @NonNull
    public final MaterialButton clearLocalGeoJson;

    @NonNull
    public final MaterialButton connectBtn;

    @NonNull
    public final MaterialButton deleteAllUsersInDbBtn;

    @NonNull
    public final MaterialButton disconnectBtn;

    @NonNull
    public final MaterialButton isConnectedBtn;

    @NonNull
    public final MaterialButton lateinitCrashBtn;

    @NonNull
    public final MaterialButton logAndShareGeoJsonBtn;

    /**
     * This field and physicalActivitySwitch are the only MaterialSwitch references; every other
     * control except backIV is a MaterialButton.
     */
    @NonNull
    public final MaterialSwitch networkStateSwitch;

    @NonNull
    public final MaterialSwitch physicalActivitySwitch;

    @NonNull
    public final MaterialButton resubscribeBtn;

    /**
     * The constructor is private, so bind is the only way to make an instance, and bind checks
     * each argument for null before passing it.
     */
    private FragmentDevToolBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView backIV,
            @NonNull MaterialButton clearLocalDBBtn,
            @NonNull MaterialButton clearLocalGeoJson,
            @NonNull MaterialButton connectBtn,
            @NonNull MaterialButton deleteAllUsersInDbBtn,
            @NonNull MaterialButton disconnectBtn,
            @NonNull MaterialButton isConnectedBtn,
            @NonNull MaterialButton lateinitCrashBtn,
            @NonNull MaterialButton logAndShareGeoJsonBtn,
            @NonNull MaterialSwitch networkStateSwitch,
            @NonNull MaterialSwitch physicalActivitySwitch,
            @NonNull MaterialButton resubscribeBtn) {
        this.rootView = rootView;
        this.backIV = backIV;
        this.clearLocalDBBtn = clearLocalDBBtn;
        this.clearLocalGeoJson = clearLocalGeoJson;
        this.connectBtn = connectBtn;
        this.deleteAllUsersInDbBtn = deleteAllUsersInDbBtn;
        this.disconnectBtn = disconnectBtn;
        this.isConnectedBtn = isConnectedBtn;
        this.lateinitCrashBtn = lateinitCrashBtn;
        this.logAndShareGeoJsonBtn = logAndShareGeoJsonBtn;
        this.networkStateSwitch = networkStateSwitch;
        this.physicalActivitySwitch = physicalActivitySwitch;
        this.resubscribeBtn = resubscribeBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has nothing to build layout params from, so the root's XML
     * layout attributes are not applied. The root is also left unattached.
     */
    @NonNull
    public static FragmentDevToolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, and the view is added afterwards only when asked. That
     * way the parent still shapes the layout params while the add stays optional. attachToParent
     * true with a null parent throws at addView.
     */
    @NonNull
    public static FragmentDevToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dev_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevToolBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block to the error code after it. id is
        // always set before the lookup it belongs to, so on a break it holds the ID that failed.
        missingId: {
            id = R.id.backIV;
            // findChildViewById searches below rootView and returns null when no view has the ID.
            // Its generic result is cast where it is assigned, so a view of the wrong type with
            // this ID throws ClassCastException instead of reaching the null check.
            AppCompatImageView backIV = ViewBindings.findChildViewById(rootView, id);
            if (backIV == null) {
                break missingId;
            }
            id = R.id.clearLocalDBBtn;
            MaterialButton clearLocalDBBtn = ViewBindings.findChildViewById(rootView, id);
            if (clearLocalDBBtn == null) {
                break missingId;
            }
            id = R.id.clearLocalGeoJson;
            MaterialButton clearLocalGeoJson = ViewBindings.findChildViewById(rootView, id);
            if (clearLocalGeoJson == null) {
                break missingId;
            }
            id = R.id.connectBtn;
            MaterialButton connectBtn = ViewBindings.findChildViewById(rootView, id);
            if (connectBtn == null) {
                break missingId;
            }
            id = R.id.deleteAllUsersInDbBtn;
            MaterialButton deleteAllUsersInDbBtn = ViewBindings.findChildViewById(rootView, id);
            if (deleteAllUsersInDbBtn == null) {
                break missingId;
            }
            id = R.id.disconnectBtn;
            MaterialButton disconnectBtn = ViewBindings.findChildViewById(rootView, id);
            if (disconnectBtn == null) {
                break missingId;
            }
            id = R.id.isConnectedBtn;
            MaterialButton isConnectedBtn = ViewBindings.findChildViewById(rootView, id);
            if (isConnectedBtn == null) {
                break missingId;
            }
            id = R.id.lateinitCrashBtn;
            MaterialButton lateinitCrashBtn = ViewBindings.findChildViewById(rootView, id);
            if (lateinitCrashBtn == null) {
                break missingId;
            }
            id = R.id.logAndShareGeoJsonBtn;
            MaterialButton logAndShareGeoJsonBtn = ViewBindings.findChildViewById(rootView, id);
            if (logAndShareGeoJsonBtn == null) {
                break missingId;
            }
            // The lookup order decides which ID gets reported. If networkStateSwitch and
            // resubscribeBtn are both absent, only networkStateSwitch is named, because the block
            // exits at the first failure.
            id = R.id.networkStateSwitch;
            MaterialSwitch networkStateSwitch = ViewBindings.findChildViewById(rootView, id);
            if (networkStateSwitch == null) {
                break missingId;
            }
            id = R.id.physicalActivitySwitch;
            MaterialSwitch physicalActivitySwitch = ViewBindings.findChildViewById(rootView, id);
            if (physicalActivitySwitch == null) {
                break missingId;
            }
            id = R.id.resubscribeBtn;
            MaterialButton resubscribeBtn = ViewBindings.findChildViewById(rootView, id);
            if (resubscribeBtn == null) {
                break missingId;
            }

            // This is reached only after all twelve checks pass. The cast requires the layout's
            // root element to be a ConstraintLayout.
            return new FragmentDevToolBinding((ConstraintLayout) rootView,
                    backIV,
                    clearLocalDBBtn,
                    clearLocalGeoJson,
                    connectBtn,
                    deleteAllUsersInDbBtn,
                    disconnectBtn,
                    isConnectedBtn,
                    lateinitCrashBtn,
                    logAndShareGeoJsonBtn,
                    networkStateSwitch,
                    physicalActivitySwitch,
                    resubscribeBtn);
        }
        // For example, if lateinitCrashBtn is the first missing view, id still equals
        // R.id.lateinitCrashBtn here. Its full resource name is appended to the message of the
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
