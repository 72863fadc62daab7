package com.solrolio.view.fragment.onboarding.thirdStep

import android.view.View
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import adapter.AddressSuggestionAdapter
import analytics.AnalyticsEvent
import animation.AnimUtils
import com.solrolio.R
import com.solrolio.databinding.FragmentOnboardingCreateFirstProjectBinding
import com.solrolio.view.fragment.base.BaseFragment
import com.solrolio.viewModel.onboarding.OwnerOnboardingContainerViewModel
import com.solrolio.viewModel.onboarding.thirdStep.OnboardingCreateFirstProjectViewModel
import dagger.hilt.android.AndroidEntryPoint
import decoration.ItemSpacingDecoration
import app.ui.EditorActionListener
import extensions.FocusListener
import extensions.KeyboardUtils
import extensions.RecyclerViewUtils
import extensions.TextChangeBinder
import extensions.ToastUtils
import extensions.ViewUtils
import javax.inject.Inject
import ca.LiveDataUtils
import map.MapTypeSwitchListener
import slider.SliderTouchListener
import transition.AnimatorGroup

/**
 * Onboarding step where the owner searches for the address of the first project,
 * sets its radius and creates it.
 */
@AndroidEntryPoint
class OnboardingCreateFirstProjectFragment :
    BaseFragment<FragmentOnboardingCreateFirstProjectBinding>(FragmentOnboardingCreateFirstProjectBinding::inflate) {

    /**
     * The adapter is built with the fragment, but its callback reads viewModel only when a
     * suggestion is tapped.
     */
    private val addressSuggestionsAdapter = AddressSuggestionAdapter { suggestion ->
        viewModel.onSuggestionSelected(suggestion)
    }

    // --------- View Models ---------
    override val viewModel: OnboardingCreateFirstProjectViewModel by viewModels()

    /**
     * The container view model is scoped to the parent fragment, so this step shares one instance
     * with the onboarding container. requireParentFragment() throws if this fragment is not nested
     * in another fragment.
     */
    private val ownerContainerViewModelProvider: (Fragment) -> OwnerOnboardingContainerViewModel = { fragment ->
        fragment.viewModels<OwnerOnboardingContainerViewModel>({ fragment.requireParentFragment() }).value
    }

    /**
     * Lazy, so the parent lookup runs on first use after attachment rather than while the fragment
     * is being constructed.
     */
    private val ownerContainerViewModel: OwnerOnboardingContainerViewModel by lazy {
        ownerContainerViewModelProvider(this)
    }

    @Inject
    lateinit var animUtils: AnimUtils
    /**
     * Stays null until setupListeners builds it. The warningVisible observer passes whatever value
     * it holds at that moment.
     */
    private var animatorSet: AnimatorGroup? = null

    override fun hideBottomCard() {
        ViewUtils.hide(requireBinding().bottomCardView)
    }

    override fun setupListeners() {
        super.setupListeners()
        with(requireBinding()) {
            mapTypeSwitch.setOnCheckedChangeListener(MapTypeSwitchListener(this@OnboardingCreateFirstProjectFragment, 3))
            searchQueryET.apply {
                onFocusChangeListener = FocusListener(this@OnboardingCreateFirstProjectFragment, 2)
                TextChangeBinder.bind(this) { query ->
                    viewModel.searchAddress(query)
                }
                setOnEditorActionListener(EditorActionListener(6) {
                    viewModel.onSearchDone()
                })
            }

            ViewUtils.onClick(createProjectBtn) {
                viewModel.createProject()
            }

            radiusSlider.addOnSliderTouchListener(SliderTouchListener(this@OnboardingCreateFirstProjectFragment, 1))
            // Create the animation collection
            animatorSet = animUtils.combine(
                animUtils.fadeAnimator(80, requireBinding().warningTV),
                interpolator = LinearInterpolator()
            )
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.projectAddressVisible.observe(viewLifecycleOwner) { visible ->
            requireBinding().projectAddressTextView.visibility = if (visible) View.VISIBLE else View.GONE
        }
        viewModel.projectAddressText.observe(viewLifecycleOwner) { text ->
            requireBinding().projectAddressTextView.text = text
        }
        viewModel.cityStateText.observe(viewLifecycleOwner) { text ->
            requireBinding().projectCityStateTextView.text = text
        }
        viewModel.suggestions.observe(viewLifecycleOwner) { list ->
            addressSuggestionsAdapter.submitList(list)
        }
        viewModel.createButtonEnabled.observe(viewLifecycleOwner) { enabled ->
            requireBinding().createProjectBtn.isEnabled = enabled
        }
        viewModel.cardVisible.observe(viewLifecycleOwner) { visible ->
            requireBinding().bottomCardView.visibility = if (visible) View.VISIBLE else View.GONE
        }
        // The keyboard is hidden first and the focus cleared afterwards, so the field is unfocused
        // once the soft keyboard is gone.
        viewModel.dismissKeyboard.observe(viewLifecycleOwner) {
            requireBinding().run {
                KeyboardUtils.hide(searchQueryET)
                searchQueryET.clearFocus()
            }
        }
        viewModel.warningVisible.observe(viewLifecycleOwner) { visible ->
            requireBinding().run {
                ViewUtils.animateWarning(warningTV, visible, cardTopContainer, animatorSet, animUtils)
            }
        }
        viewModel.radiusText.observe(viewLifecycleOwner) { text ->
            requireBinding().radiusTV.text = text
        }
        viewModel.radiusValue.observe(viewLifecycleOwner) { value ->
            requireBinding().radiusSlider.value = value.toFloat()
        }
        viewModel.toastMessage.observe(viewLifecycleOwner) { message ->
            ToastUtils.show(this@OnboardingCreateFirstProjectFragment, message)
        }
        viewModel.radiusValueFrom.observe(viewLifecycleOwner) { min ->
            requireBinding().radiusSlider.valueFrom = min.toFloat()
        }
        viewModel.radiusValueTo.observe(viewLifecycleOwner) { max ->
            requireBinding().radiusSlider.valueTo = max.toFloat()
        }
        // The tap is tracked on the container before its finish event fires, so the event is
        // recorded before the onboarding closes.
        viewModel.navigateAway.observe(viewLifecycleOwner) {
            ownerContainerViewModel.apply {
                analyticsTracker.track(AnalyticsEvent.ONBOARDING_CREATE_PROJECT_TAPPED)
                LiveDataUtils.fire(finishEvent)
            }
        }
    }

    /**
     * The map fragment is looked up in the child fragment manager, so the view model receives null
     * if none is attached at mapContainer.
     */
    override fun setupMapAndSuggestions() {
        viewModel.setupMap(childFragmentManager.findFragmentById(R.id.mapContainer))

        // Set up RecyclerView with adapter and decoration
        val decoration = ItemSpacingDecoration(resources, 12, 12, 16, 12)
        RecyclerViewUtils.setup(requireBinding().addressSuggestionsRV, addressSuggestionsAdapter, decoration)
        // Item animations are switched off, so each submitted suggestion list replaces the
        // previous one without animating.
        requireBinding().addressSuggestionsRV.itemAnimator = null
    }

    override fun handleBackPress() {
        // While the search field has focus, back only clears the focus. A second press goes to the
        // default back handling.
        if (requireBinding().searchQueryET.isFocused) {
            requireBinding().searchQueryET.clearFocus()
        } else {
            super.handleBackPress()
        }
    }
}
