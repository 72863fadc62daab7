/*
 * Provides the create/edit supplier screen. It hands a shared inflater object to the
 * Hilt-generated base class to build the view binding, and exposes a fragment-scoped edit view
 * model as the screen's view model.
 */
package com.solrolio.view.fragment.supplier

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import app.onboarding3.BaseViewModel
import com.solrolio.R
import com.solrolio.databinding.FragmentCreateEditSupplierBinding
import dagger.hilt.android.AndroidEntryPoint
import app.project.edit.ProjectEditViewModel
import app.project.editor.ProjectScreenViewModel

@AndroidEntryPoint
class CreateEditSupplierFragment :
    Hilt_CreateEditSupplierFragment<FragmentCreateEditSupplierBinding>(BindingInflater.INFLATER) {

    /**
     * Scoped to this fragment, so the edit state lasts as long as the fragment does.
     */
    private val editViewModel by viewModels<ProjectEditViewModel>()

    override val viewModel: ProjectScreenViewModel
        get() = editViewModel


    // Inflates the supplier layout and wraps its root in the view binding.
    private class BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreateEditSupplierBinding {

        /**
         * If attach is true, the container must be non-null or the !! call throws.
         */
        override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): FragmentCreateEditSupplierBinding {
            val root: View? = inflater.inflate(R.layout.fragment_create_edit_supplier, container, false)
            if (attach) {
                container!!.addView(root)
            }

            if (root == null) {
                throw NullPointerException("rootView")
            }
            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return FragmentCreateEditSupplierBinding(root as ConstraintLayout)
        }

        companion object {
            /**
             * The inflater holds no state, so every fragment instance can reuse this one object.
             */
            val INFLATER = BindingInflater()
        }
    }
}
