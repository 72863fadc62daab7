/*
 * Wraps bs_dialog_export_dates_and_file_type: a cancel text, an export button, a constraint Layer,
 * a FileTypeSelector, and start and end date labels. The inflate overloads build the tree and pass
 * its root to bind, which looks up the six ids one by one. It builds the binding once every one is
 * found. The first id with no view stops the lookups and is named in the thrown
 * NullPointerException.
 */
package com.solrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solrolio.R;
import com.solrolio.view.customView.fileTypeSelector.FileTypeSelector;

/** Binding of bs_dialog_export_dates_and_file_type.xml. */
public final class BsDialogExportDatesAndFileTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView cancelTV;

    @NonNull
    public final MaterialButton exportBtn;

    /**
     * Layer is a ConstraintLayout helper that applies transforms such as rotation, scale and
     * translation to the views it references, rather than showing content of its own.
     */
    @NonNull
    public final Layer exportFileTypeLayer;

    @NonNull
    public final FileTypeSelector fileTypeSelector;

    @NonNull
    public final MaterialTextView selectedEndDateTV;

    @NonNull
    public final MaterialTextView selectedStartDateTV;

    private BsDialogExportDatesAndFileTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView cancelTV,
            @NonNull MaterialButton exportBtn,
            @NonNull Layer exportFileTypeLayer,
            @NonNull FileTypeSelector fileTypeSelector,
            @NonNull MaterialTextView selectedEndDateTV,
            @NonNull MaterialTextView selectedStartDateTV) {
        this.rootView = rootView;
        this.cancelTV = cancelTV;
        this.exportBtn = exportBtn;
        this.exportFileTypeLayer = exportFileTypeLayer;
        this.fileTypeSelector = fileTypeSelector;
        this.selectedEndDateTV = selectedEndDateTV;
        this.selectedStartDateTV = selectedStartDateTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BsDialogExportDatesAndFileTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root without a parent or container layout params, so the caller must add it
        // to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BsDialogExportDatesAndFileTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater create layout params of
        // the parent's type for the root. Attaching inside the inflater would make it return the
        // parent, which bind would then search instead of the layout root.
        View root = inflater.inflate(R.layout.bs_dialog_export_dates_and_file_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BsDialogExportDatesAndFileTypeBinding bind(@NonNull View rootView) {
        int id;
        // The checks follow field order: cancelTV, exportBtn, exportFileTypeLayer,
        // fileTypeSelector, selectedEndDateTV, selectedStartDateTV. If the layer and the selector
        // are both absent, the message names only exportFileTypeLayer.
        missingId: {
            id = R.id.cancelTV;
            MaterialTextView cancelTV = ViewBindings.findChildViewById(rootView, id);
            if (cancelTV == null) {
                break missingId;
            }
            id = R.id.exportBtn;
            MaterialButton exportBtn = ViewBindings.findChildViewById(rootView, id);
            if (exportBtn == null) {
                break missingId;
            }
            id = R.id.exportFileTypeLayer;
            // A Layer is a View subclass, so it is found by id like any other child.
            Layer exportFileTypeLayer = ViewBindings.findChildViewById(rootView, id);
            if (exportFileTypeLayer == null) {
                break missingId;
            }
            id = R.id.fileTypeSelector;
            FileTypeSelector fileTypeSelector = ViewBindings.findChildViewById(rootView, id);
            if (fileTypeSelector == null) {
                break missingId;
            }
            id = R.id.selectedEndDateTV;
            MaterialTextView selectedEndDateTV = ViewBindings.findChildViewById(rootView, id);
            if (selectedEndDateTV == null) {
                break missingId;
            }
            id = R.id.selectedStartDateTV;
            MaterialTextView selectedStartDateTV = ViewBindings.findChildViewById(rootView, id);
            if (selectedStartDateTV == null) {
                break missingId;
            }

            return new BsDialogExportDatesAndFileTypeBinding((ConstraintLayout) rootView,
                    cancelTV,
                    exportBtn,
                    exportFileTypeLayer,
                    fileTypeSelector,
                    selectedEndDateTV,
                    selectedStartDateTV);
        }
        // Reached only by a break. The integer id becomes a readable package:id/name string for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
