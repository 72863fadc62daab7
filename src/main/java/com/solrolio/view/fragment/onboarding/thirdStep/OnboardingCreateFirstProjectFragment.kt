/*
 * Drives the onboarding screen where the user types an address query, picks a suggestion from a
 * list, adjusts a radius slider over a map and creates a project. Listeners pass text changes, the
 * editor action, button clicks and suggestion taps to OnboardingCreateFirstProjectViewModel.
 * Observers push its LiveData back into the views: address labels, the suggestion list, the slider
 * range and value, the bottom card and the button state. When navigateAway fires, the parent
 * fragment's OwnerOnboardingContainerViewModel records an analytics event and signals finish.
 * animatorSet is built in setupListeners and read later by the isSearching observer.
 */
package com.solrolio.view.fragment.onboarding.thirdStep

import android.view.View
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import places.PlaceAdapter
import analytics.AnalyticsEvent
import app.core.TransitionHelper
import com.solrolio.R
import com.solrolio.databinding.FragmentOnboardingCreateFirstProjectBinding
import app.onboarding3.LocationPermissionViewModel
import com.solrolio.viewModel.onboarding.OwnerOnboardingContainerViewModel
import com.solrolio.viewModel.onboarding.thirdStep.OnboardingCreateFirstProjectViewModel
import dagger.hilt.android.AndroidEntryPoint
import decoration.DividerDecoration
import app.ui.EditorActionListener
import extensions.FocusListener
import app.ui.hideKeyboard
import app.ui.setupVerticalList
import app.ui.setOnTextChanged
import app.ui.showToastMessage
import app.ui.hideAfterTransition
import app.ui.setOnSingleClick
import app.ui.setVisibleOrGone
import javax.inject.Inject
import app.ui.signalAsync
import map.MapTypeSwitchListener
import slider.SliderTouchListener
import androidx.transition.TransitionSet

/**
 * Onboarding step where the owner searches for the address of the first project,
 * sets its radius and creates it.
 */
@AndroidEntryPoint
class OnboardingCreateFirstProjectFragment :
    Hilt_OnboardingCreateFirstProjectFragment<FragmentOnboardingCreateFirstProjectBinding>(FragmentOnboardingCreateFirstProjectBinding::inflate) {

    /**
     * Created with the fragment and filled only by the projects observer; each tapped suggestion
     * is handed directly to the view model.
     */
    private val addressSuggestionsAdapter = PlaceAdapter { suggestion ->
        viewModel.onSuggestionSelected(suggestion)
    }

    // --------- View Models ---------
    override val viewModel: OnboardingCreateFirstProjectViewModel by viewModels()

    /**
     * Returns the screen's own view model, so location permission handling and project creation
     * share one instance.
     */
    override val _locationViewModel: LocationPermissionViewModel
        get() = viewModel

    /**
     * Resolves the view model scoped to the parent fragment, so this step and its parent share one
     * instance; requireParentFragment throws if there is no parent.
     */
    private val ownerContainerViewModelProvider: (Fragment) -> OwnerOnboardingContainerViewModel = { fragment ->
        fragment.viewModels<OwnerOnboardingContainerViewModel>({ fragment.requireParentFragment() }).value
    }

    /**
     * Lazy, so the parent lookup runs only on first use, which is the navigateAway observer.
     */
    private val ownerContainerViewModel: OwnerOnboardingContainerViewModel by lazy {
        ownerContainerViewModelProvider(this)
    }

    @Inject
    lateinit var animUtils: TransitionHelper
    /**
     * Null until setupListeners runs; the isSearching observer passes it to hideAfterTransition.
     */
    private var animatorSet: TransitionSet? = null

    /**
     * Hides the card directly, but the next saveEnabled emission sets its visibility again.
     */
    fun hideBottomCard() {
        binding.bottomCardView.setVisibleOrGone(false)
    }

    override fun setupListeners() {
        super.setupListeners()
        with(binding) {
            mapTypeSwitch.setOnCheckedChangeListener(MapTypeSwitchListener(this@OnboardingCreateFirstProjectFragment, 3))
            searchQueryET.apply {
                onFocusChangeListener = FocusListener(this@OnboardingCreateFirstProjectFragment, 2)
                // Every text change starts a search with the full current query, not only the
                // latest edit.
                setOnTextChanged { query ->
                    viewModel.searchAddress(query)
                }
                setOnEditorActionListener(EditorActionListener(6) {
                    viewModel.onSearchDone()
                })
            }

            // The button is also disabled while the loading observer reports true.
            createProjectBtn.setOnSingleClick {
                viewModel.createProject()
            }

            // After the slider listener, the 80 fade on warningTV is wrapped in a linear
            // transition set and stored in animatorSet.
            radiusSlider.addOnSliderTouchListener(SliderTouchListener(this@OnboardingCreateFirstProjectFragment, 1))
            // Create the animation collection
            animatorSet = animUtils.createTransitionSet(
                arrayOf(animUtils.createDefaultFadeTransition(80, binding.warningTV)),
                interpolator = LinearInterpolator()
            )
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // True shows the address line; false removes it from layout (GONE) rather than leaving
        // blank space.
        viewModel.hasPrimaryAddress.observe(viewLifecycleOwner) { visible ->
            binding.projectAddressTextView.visibility = if (visible) View.VISIBLE else View.GONE
        }
        viewModel.primaryAddress.observe(viewLifecycleOwner) { text ->
            binding.projectAddressTextView.text = text
        }
        viewModel.secondaryAddress.observe(viewLifecycleOwner) { text ->
            binding.projectCityStateTextView.text = text
        }
        viewModel.projects.observe(viewLifecycleOwner) { list ->
            addressSuggestionsAdapter.submitList(list)
        }
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.createProjectBtn.isEnabled = !isLoading
        }
        // Controls the whole bottom card, not only the create button.
        viewModel.saveEnabled.observe(viewLifecycleOwner) { visible ->
            binding.bottomCardView.visibility = if (visible) View.VISIBLE else View.GONE
        }
        // The emitted value is ignored; each refresh hides the keyboard and drops focus from the
        // search field.
        viewModel.addressRefresh.observe(viewLifecycleOwner) {
            binding.run {
                searchQueryET.hideKeyboard()
                searchQueryET.clearFocus()
            }
        }
        viewModel.isSearching.observe(viewLifecycleOwner) { visible ->
            binding.run {
                // Shows or hides warningTV using cardTopContainer and the stored transition set.
                warningTV.hideAfterTransition(visible, cardTopContainer, animatorSet, animUtils)
            }
        }
        viewModel.distanceLabel.observe(viewLifecycleOwner) { text ->
            binding.radiusTV.text = text
        }
        // Throws if a null radius is emitted.
        viewModel.radiusValue.observe(viewLifecycleOwner) { value ->
            binding.radiusSlider.value = value!!.toFloat()
        }
        viewModel.helpText.observe(viewLifecycleOwner) { message ->
            showToastMessage(message)
        }
        // The min and max events reset the slider bounds independently, in emission order.
        viewModel.minRadiusEvent.observe(viewLifecycleOwner) { min ->
            binding.radiusSlider.valueFrom = min.toFloat()
        }
        viewModel.maxRadiusEvent.observe(viewLifecycleOwner) { max ->
            binding.radiusSlider.valueTo = max.toFloat()
        }
        viewModel.navigateAway.observe(viewLifecycleOwner) {
            ownerContainerViewModel.apply {
                analyticsTracker.track(AnalyticsEvent.ONBOARDING_CREATE_PROJECT_TAPPED)
                // The analytics event is recorded before the parent is signalled to finish.
                finishEvent.signalAsync()
            }
        }
    }

    override fun setupBindings() {
        // Passes the map fragment lookup result as is, which is null if no fragment sits in
        // mapContainer.
        viewModel.setupMap(childFragmentManager.findFragmentById(R.id.mapContainer))

        // Set up RecyclerView with adapter and decoration
        val decoration = DividerDecoration(resources, 12, 12, 16, 12)
        binding.addressSuggestionsRV.setupVerticalList(addressSuggestionsAdapter, decoration)
        // Clearing the item animator makes list updates redraw without change animations.
        binding.addressSuggestionsRV.itemAnimator = null
    }

    override fun navigateBack() {
        // Back first removes focus from the search field; only a second back runs the base
        // navigation.
        if (binding.searchQueryET.isFocused) {
            binding.searchQueryET.clearFocus()
        } else {
            super.navigateBack()
        }
    }
}
