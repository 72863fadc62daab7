/*
 * Base for pager child fragments that share a SlidePagerViewModel built by the subclass's factory
 * and call onScreenReady when that view model's fragmentClass emits a class this fragment belongs
 * to.
 */
package com.solrolio.view.fragment.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.onboarding3.SlidePagerViewModel

abstract class BasePagerChildFragment<PVM : SlidePagerViewModel, VB : ViewBinding>(inflateFactory: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    BaseFragment<VB>(inflateFactory) {
    abstract val viewModelFactory: (Fragment) -> PVM
    /**
     * Built on first access by passing this fragment to the factory, then reused.
     */
    val sharedViewModel by lazy { viewModelFactory(this) }

    override fun observeViewModel() {
        super.observeViewModel()
        observeViewModel2()
    }

    open fun observeViewModel2() {
        // isInstance also matches subclasses of the emitted class.
        sharedViewModel.fragmentClass.observe(viewLifecycleOwner) { kClass ->
            if (kClass.isInstance(this)) {
                onScreenReady()
            }
        }
    }
}
