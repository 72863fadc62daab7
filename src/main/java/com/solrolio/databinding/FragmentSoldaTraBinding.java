/*
 * Holds typed references to the four child views of the fragment_solda_tra layout under its
 * ConstraintLayout root. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks each child up by id and either returns a holder or throws, naming the first id it
 * could not find. Every field is final, so a holder never changes after bind returns it.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.solrolio.R;

/** Binding of fragment_solda_tra.xml. */
public final class FragmentSoldaTraBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView mapView;

    @NonNull
    public final MaterialButton backBtn;

    @NonNull
    public final RecyclerView punchInRV;

    @NonNull
    public final MaterialSwitch toggleButton;

    /**
     * Private, so bind is the only way to get an instance, and bind calls it only after all four
     * lookups have succeeded. The parameters are in a different order from the lookups (mapView
     * comes before backBtn), so match arguments by name, not by position, when editing the call in
     * bind.
     */
    private FragmentSoldaTraBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView mapView,
            @NonNull MaterialButton backBtn,
            @NonNull RecyclerView punchInRV,
            @NonNull MaterialSwitch toggleButton) {
        this.rootView = rootView;
        this.mapView = mapView;
        this.backBtn = backBtn;
        this.punchInRV = punchInRV;
        this.toggleButton = toggleButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSoldaTraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSoldaTraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, while parent is still passed so the root gets
        // layout params suited to it. Attachment, when asked for, is done by addView, so parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_solda_tra, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSoldaTraBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the latest lookup. When a lookup returns null and breaks out
        // of this block, the message below names exactly that view: if backBtn, mapView and
        // punchInRV are found but toggleButton is not, the error reports toggleButton.
        missingId: {
            id = R.id.backBtn;
            MaterialButton backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.mapView;
            FragmentContainerView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }
            id = R.id.punchInRV;
            RecyclerView punchInRV = ViewBindings.findChildViewById(rootView, id);
            if (punchInRV == null) {
                break missingId;
            }
            id = R.id.toggleButton;
            MaterialSwitch toggleButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleButton == null) {
                break missingId;
            }

            return new FragmentSoldaTraBinding((ConstraintLayout) rootView,
                    mapView,
                    backBtn,
                    punchInRV,
                    toggleButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
