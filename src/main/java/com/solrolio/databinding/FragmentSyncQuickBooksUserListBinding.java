/*
 * Binds the views of the user-list screen layout: two buttons, a RecyclerView, a search field and
 * an included loading layout, which is wrapped in its own LayoutLoadingBinding. inflate creates
 * the tree without attaching it, attaches it only on request, and then calls bind. bind resolves
 * the five ids one after another and throws on the first one absent; otherwise it returns a holder
 * that keeps those references for the life of the view tree.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.solrolio.R;

/** Binding of fragment_sync_quick_books_user_list.xml. */
public final class FragmentSyncQuickBooksUserListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton backBtn;

    @NonNull
    public final MaterialButton doneBtn;

    @NonNull
    public final RecyclerView employeeRV;

    /**
     * A nested binding, not a view; LayoutLoadingBinding.bind builds it from the child that has id
     * loadingView.
     */
    @NonNull
    public final LayoutLoadingBinding loadingView;

    @NonNull
    public final TextInputEditText searchET;

    private FragmentSyncQuickBooksUserListBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton backBtn,
            @NonNull MaterialButton doneBtn,
            @NonNull RecyclerView employeeRV,
            @NonNull LayoutLoadingBinding loadingView,
            @NonNull TextInputEditText searchET) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.doneBtn = doneBtn;
        this.employeeRV = employeeRV;
        this.loadingView = loadingView;
        this.searchET = searchET;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSyncQuickBooksUserListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSyncQuickBooksUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated against parent for its layout params but never attached by the
        // inflater; addView handles attachment, so a null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.fragment_sync_quick_books_user_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSyncQuickBooksUserListBinding bind(@NonNull View rootView) {
        int id;
        // The break sends control to the error path with id still naming the view that was not
        // found. With doneBtn present but employeeRV absent, the message reports employeeRV.
        missingId: {
            id = R.id.backBtn;
            MaterialButton backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.doneBtn;
            MaterialButton doneBtn = ViewBindings.findChildViewById(rootView, id);
            if (doneBtn == null) {
                break missingId;
            }
            id = R.id.employeeRV;
            RecyclerView employeeRV = ViewBindings.findChildViewById(rootView, id);
            if (employeeRV == null) {
                break missingId;
            }
            id = R.id.loadingView;
            // The raw child is null-checked first so an absent include leads to this method's
            // message instead of a failure inside LayoutLoadingBinding.bind.
            View loadingViewView = ViewBindings.findChildViewById(rootView, id);
            if (loadingViewView == null) {
                break missingId;
            }
            LayoutLoadingBinding loadingView = LayoutLoadingBinding.bind(loadingViewView);
            id = R.id.searchET;
            TextInputEditText searchET = ViewBindings.findChildViewById(rootView, id);
            if (searchET == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout; any other root type throws
            // ClassCastException on this cast.
            return new FragmentSyncQuickBooksUserListBinding((ConstraintLayout) rootView,
                    backBtn,
                    doneBtn,
                    employeeRV,
                    loadingView,
                    searchET);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
