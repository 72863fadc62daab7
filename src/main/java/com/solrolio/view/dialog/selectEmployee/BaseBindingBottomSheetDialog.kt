package com.solrolio.view.dialog.selectEmployee

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.solrolio.view.dialog.base.BaseBottomSheetDialogFragment

/**
 * A bottom sheet whose views are set up in two steps: its background, then its list.
 */
abstract class BaseBindingBottomSheetDialog<VB : ViewBinding>(bindingFactory: (LayoutInflater) -> VB) :
    BaseBottomSheetDialogFragment<VB>(bindingFactory) {

    open fun setupBackground() {
    }

    open fun setupRecyclerView() {
    }

    override fun initViews() {
        super.initViews()
        setupBackground()
        setupRecyclerView()
    }
}
