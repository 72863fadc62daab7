/*
 * Wraps a subclass's view binding inside a progress-overlay layout and shows or hides the
 * overlay's progress view from the view model's loading state. onCreateView creates both bindings.
 * observeViewModel needs loadingBinding, so it works only between onCreateView and onDestroyView,
 * which clears it.
 */
package com.solrolio.view.dialog.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.setVisibleOrGone
import com.solrolio.R
import app.binding.ProgressOverlayBinding2

abstract class BaseLoadingDialogFragment<VB : ViewBinding>
    (bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> VB) : BaseCustomDialogFragment<VB>(bindingFactory) {

    private var loadingBinding: ProgressOverlayBinding2? = null

    override fun observeViewModel() {
        super.observeViewModel()
        baseViewModel.loadingState.observe(viewLifecycleOwner, loadingBinding!!.progress::setVisibleOrGone)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.wrapper_progress_overlay, container, false)
        loadingBinding = ProgressOverlayBinding2.bind(root)

        // Passing leftFrame as the parent gives the view the right layout params, and false keeps
        // it unattached. The addView call below then attaches it exactly once.
        binding = bindingFactory(inflater, loadingBinding!!.leftFrame, false)

        loadingBinding!!.leftFrame.addView(binding!!.root)

        return loadingBinding!!.root
    }

    final override fun onDestroyView() {
        loadingBinding = null
        super.onDestroyView()
    }

}
