/*
 * Base for fragments that host a slide pager: it creates a SlidePagerAdapter when the view is
 * created, then subscribes to the subclass's SlidePagerViewModel and turns each stream into a call
 * to an abstract hook. A new slide list refills the adapter, while progress, the can-advance flag,
 * back, close and page-navigation events go to onSlideOffsetChanged, onLoadingStateChanged,
 * onSlideCompleted, onLastPageReached and onSlidePageChanged respectively.
 */
package com.solrolio.view.fragment.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.onboarding3.SlidePagerViewModel
import app.pager.SlidePagerAdapter
import app.ui.replaceAll
import androidx.viewbinding.ViewBinding

abstract class BasePagerParentFragment<VB : ViewBinding>(
    inflateFactory: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BaseFragment<VB>(inflateFactory) {

    /**
     * Because this is lateinit, reading it before onViewCreated assigns it throws.
     */
    lateinit var slidePageAdapter: SlidePagerAdapter
    protected abstract fun getPagerViewModel(): SlidePagerViewModel

    override fun observeViewModel(){
        super.observeViewModel()
        val vm = getPagerViewModel()
        vm.slidesLiveData.observe(viewLifecycleOwner) {
            // The whole list is swapped at once, so the adapter is told to refresh everything
            // rather than single items.
            slidePageAdapter.slides.replaceAll(it)
            slidePageAdapter.notifyDataSetChanged()
        }

        vm.progressLiveData.observe(viewLifecycleOwner) { offset ->
            onSlideOffsetChanged(offset)
        }

        vm.canAdvanceLiveData.observe(viewLifecycleOwner) { isVisible ->
            onLoadingStateChanged(isVisible)
        }

        vm.backEventFlow.observe(viewLifecycleOwner) {
            onSlideCompleted()
        }

        vm.closeEventFlow.observe(viewLifecycleOwner) {
            onLastPageReached()
        }

        vm.navigateToPageFlow.observe(viewLifecycleOwner) { (pageIndex, smoothScroll) ->
            onSlidePageChanged(pageIndex, smoothScroll)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        slidePageAdapter = SlidePagerAdapter(this)
        super.onViewCreated(view, savedInstanceState)
    }

    abstract fun onSlidePageChanged(pageIndex: Int, smoothScroll: Boolean)
    abstract fun onSlideOffsetChanged(offset: Float)
    abstract fun onLoadingStateChanged(isLoading: Boolean)
    abstract fun onSlideCompleted()
    abstract fun onLastPageReached()
}
