/*
 * Builds the binding for the project-list sync screen by hand. The layout is inflated and attached
 * to the parent only when asked. Thirteen child IDs are then looked up one after another, and the
 * search stops at the first one that is missing. Six of the found views, plus the root, go into
 * the binding constructor; the rest are only checked to exist. The object is itself a
 * three-argument function, so it can be handed to a base fragment that expects an inflater of that
 * shape.
 */
package com.solrolio.view.fragment.syncProjects

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.solrolio.R
import com.solrolio.databinding.FragmentSyncSolroLioProjectListBinding
import app.binding.LinearRootBinding
import com.solrolio.view.customView.integrationLogoView.IntegrationLogoView
import com.solrolio.view.customView.toggleButton.ToggleButton
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import android.widget.AutoCompleteTextView

/**
 * Stateless singleton implementing the function type: p1 is the inflater, p2 the optional parent
 * and p3 says whether the root is added to that parent.
 */
internal object BindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentSyncSolroLioProjectListBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentSyncSolroLioProjectListBinding {
        // attachToRoot is false here so that attaching is decided by p3 below, while a non-null
        // parent still supplies layout params for the root.
        val root = p1.inflate(R.layout.fragment_sync_construction_clock_project_list, p2, false)
        if (p3) {
            // When p3 is true the parent must be non-null, otherwise the !! throws
            // NullPointerException before any child lookup happens.
            p2!!.addView(root)
        }

        // Required child views are checked in turn; the first one missing is reported by its ID
        var missingId = 2131362260
        // ViewBindings.findChildViewById returns null when the ID is absent under root, and each
        // nested if runs only after the previous view was found.
        val backBtn = ViewBindings.findChildViewById<MaterialCardView>(root, 2131362260)
        if (backBtn != null) {
            // missingId is reassigned before each lookup, so on fall-through it holds exactly the
            // ID that failed; for example, if backBtn exists but the next card does not, the code
            // leaves the nesting with missingId equal to 2131362544.
            missingId = 2131362544
            if (ViewBindings.findChildViewById<MaterialCardView>(root, 2131362544) != null) {
                missingId = 2131362671
                if (ViewBindings.findChildViewById<MaterialTextView>(root, 2131362671) != null) {
                    missingId = 2131362698
                    val doneBtn = ViewBindings.findChildViewById<MaterialButton>(root, 2131362698)
                    if (doneBtn != null) {
                        missingId = 2131362713
                        val searchInput = ViewBindings.findChildViewById<AutoCompleteTextView>(root, 2131362713)
                        if (searchInput != null) {
                            missingId = 2131362714
                            if (ViewBindings.findChildViewById<TextInputLayout>(root, 2131362714) != null) {
                                missingId = 2131362817
                                val searchBarView = ViewBindings.findChildViewById<View>(root, 2131362817)
                                if (searchBarView != null) {
                                    // The included search bar must be a LinearLayoutCompat, or
                                    // this cast throws ClassCastException; it is wrapped in its
                                    // own binding so its root can be toggled later.
                                    val searchBar = LinearRootBinding(searchBarView as LinearLayoutCompat)
                                    missingId = 2131363119
                                    if (ViewBindings.findChildViewById<IntegrationLogoView>(root, 2131363119) != null) {
                                        missingId = 2131363194
                                        if (ViewBindings.findChildViewById<AppCompatImageView>(root, 2131363194) != null) {
                                            missingId = 2131363645
                                            val projectRV = ViewBindings.findChildViewById<RecyclerView>(root, 2131363645)
                                            if (projectRV != null) {
                                                missingId = 2131363823
                                                val selectBtn = ViewBindings.findChildViewById<ToggleButton>(root, 2131363823)
                                                if (selectBtn != null) {
                                                    missingId = 2131363938
                                                    if (ViewBindings.findChildViewById<MaterialTextView>(root, 2131363938) != null) {
                                                        missingId = 2131364056
                                                        if (ViewBindings.findChildViewById<MaterialTextView>(root, 2131364056) != null) {
                                                            // Reached only when every lookup succeeded; the root
                                                            // must be a ConstraintLayout or the cast throws, and
                                                            // the views that were only checked are not kept in
                                                            // the binding.
                                                            return FragmentSyncSolroLioProjectListBinding(
                                                                root as ConstraintLayout,
                                                                backBtn,
                                                                doneBtn,
                                                                searchInput,
                                                                searchBar,
                                                                projectRV,
                                                                selectBtn
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The numeric ID is turned into its resource name so the exception message names the
        // missing view.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
