/*
 * Shows a clock-in/clock-out status screen whose title, background, project label, time and button
 * visibility all follow LiveData from ClockInOutViewModel. The close button is shown and hands
 * closing to the view model, while the add-note button runs AddNoteAction against the
 * ClockInMainViewModel of the nearest ClockInMainFragment ancestor.
 */
package com.solrolio.view.fragment.clockInOut

import com.solrolio.view.fragment.clockIn.AddNoteAction
import com.solrolio.view.fragment.clockIn.ClockInMainFragment
import app.clockin5.ClockInMainViewModel
import android.text.Html
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.onboarding3.BaseViewModel
import com.solrolio.databinding.FragmentClockInOutBinding
import com.solrolio.viewModel.clockInOut.ClockInOutViewModel
import dagger.hilt.android.AndroidEntryPoint
import extensions.onClick
import extensions.show

@AndroidEntryPoint
class ClockInOutFragment :
    Hilt_ClockInOutFragment<FragmentClockInOutBinding>(FragmentClockInOutBinding::inflate) {

    override val viewModel: ClockInOutViewModel by viewModels()

    // The note goes to the project chosen on the clock screen, whose view model OnMapFragment shares too.
    private val clockInViewModel: ClockInMainViewModel by viewModels(ownerProducer = {
        generateSequence(parentFragment) { it.parentFragment }.first { it is ClockInMainFragment }
    })

    override fun setupCloseButton() {
        binding.closeBtn.show()
    }

    override fun setupClickListeners() {
        super.setupClickListeners()
        binding.addNoteBtn.onClick {
            // The view model delegate is lazy, so the ancestor search runs on the first click and
            // throws if no ClockInMainFragment encloses this fragment.
            viewModel.execute(AddNoteAction(clockInViewModel), BaseViewModel.ErrorHandler(viewModel))
        }
        binding.closeBtn.onClick { viewModel.close() }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.run {
            // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
            // binding is never touched afterwards.
            titleRes.observe(viewLifecycleOwner) { binding.titleTV.setText(it) }
            backgroundRes.observe(viewLifecycleOwner) { binding.root.setBackgroundResource(it) }
            // The string resource is formatted with the project name, then parsed as HTML so
            // markup in the resource renders styled.
            clockLabel.observe(viewLifecycleOwner) { (resId, name) ->
                binding.projectNameTV.text =
                    Html.fromHtml(getString(resId, name), Html.FROM_HTML_MODE_LEGACY)
            }
            currentTime.observe(viewLifecycleOwner) { binding.clockInOutTimeTV.text = it }
            // The button group is visible only while clockedIn is true.
            clockedIn.observe(viewLifecycleOwner) { binding.btnGroup.isVisible = it }
        }
    }
}
