/*
 * Shows a list of app languages and reacts when one is picked. The adapter's callback writes the
 * chosen code to shared preferences, then fires the view model's refresh signal. The refresh
 * observer turns that signal into an activity recreation. Language items reach the adapter through
 * an observed list. Both observers are bound to the view lifecycle.
 */
package com.solrolio.view.fragment.profile

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import app.onboarding3.BaseViewModel
import com.solrolio.R
import com.solrolio.databinding.FragmentProfileLanguagesBinding
import dagger.hilt.android.AndroidEntryPoint
import androidx.appcompat.content.res.AppCompatResources
import app.profile3.LanguageProfileViewModel
import app.ui.applyBottomPaddingInsets
import app.ui.applyTopPaddingInsets
import app.ui.setupVerticalList
import app.ui.signal
import profile.adapter.ProfileAdapter

/**
 * Profile languages selection screen.
 *
 * Selecting a language stores its code and recreates the activity.
 */
@AndroidEntryPoint
class ProfileLanguagesFragment :
    Hilt_ProfileLanguagesFragment<FragmentProfileLanguagesBinding>(FragmentProfileLanguagesBinding::inflate) {

    override val viewModel: LanguageProfileViewModel by viewModels()

    /**
     * Built when the fragment is constructed; the view model is read only when the user taps, and
     * apply() queues the write before the signal fires.
     */
    private val adapter = ProfileAdapter(
        onLanguageSelected = { languageType ->
            val languageCode = languageType.languageCode
            val editor = viewModel.preferences.sharedPreferences.edit()
            editor.putString("app.language", languageCode)
            editor.apply()
            viewModel.refreshSignal.signal()
        }
    )

    override fun setupViews() = with(binding) {
        toolbar.applyTopPaddingInsets()
        recyclerView.applyBottomPaddingInsets()
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()

        // Back clicks go to the view model rather than being handled here.
        binding.toolbar.setOnBackBtnClickListener {
            viewModel.onBackClicked()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        with(viewModel) {
            languageItemsPublic.observe(viewLifecycleOwner) { list ->
                adapter.submitList(list)
            }

            // If the fragment is detached, activity is null and nothing is recreated.
            refreshSignalPublic.observe(viewLifecycleOwner) {
                activity?.recreate()
            }
        }
    }

    override fun setupBindings() {
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // If the drawable lookup returns null, the divider keeps its default look.
        val dividerDrawable = AppCompatResources.getDrawable(requireContext(), R.drawable.bg_divider_line)
        dividerDrawable?.let { divider.setDrawable(it) }
        binding.recyclerView.setupVerticalList(adapter, divider)
        // With no item animator, submitted lists redraw without change animations.
        binding.recyclerView.itemAnimator = null
    }
}
