/*
 * Lets the user pick and confirm a project location on a map. Text typed in the search field is
 * sent as a query to the view model's place search provider, and the suggestions that come back
 * fill a list. Tapping a suggestion resolves it to an address, either through a Google Places
 * fetch or directly from geocoded data. The confirm button then either continues or, when the
 * location is inside a geofence and overlap is not allowed, navigates away and waits for a
 * fragment result. Almost all state lives in AddProjectViewModel, and the fragment copies its
 * LiveData into views in observeViewModel.
 */
package com.solrolio.view.fragment.addEditProject

import places.PlaceAdapter
import app.project.editor.AddProjectViewModel
import app.project.editor.OnAddressResolved
import app.project.editor.OnLoadError
import app.core.TransitionHelper
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import callbacks.TaskFailureListener
import com.solrolio.R
import com.solrolio.databinding.FragmentAddEditProjectBinding
import com.solrolio.entity.project.NearByProject
import com.solrolio.view.fragment.base.BaseFragment
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import decoration.DividerDecoration
import app.ui.applyBottomMarginOffset
import app.ui.applyTopMarginInsets
import app.ui.LocationAddressFormatter.format
import app.ui.hideAfterTransition
import app.ui.hideKeyboard
import app.ui.loadUrlWithTransform
import app.ui.setOnTextChanged
import app.ui.setOnEditorAction
import app.ui.setOnSingleClick
import app.ui.setVisibleOrGone
import app.ui.setupVerticalList
import app.ui.signalAsync
import app.project.editor.applyMapType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.image.ImageLoadOptions
import javax.inject.Inject
import app.ui.projectedit.EditFocusListener
import app.ui.projectedit.GeofenceSliderChangeListener
import app.ui.projectedit.MapTypeCheckedListener
import app.di.AppLogger
import androidx.navigation.ActionOnlyNavDirections
import app.onboarding3.LocationPermissionViewModel
import app.places.PlaceAddressBase
import app.places.PlaceFetchListener
import androidx.transition.TransitionSet

@AndroidEntryPoint
class AddEditProjectFragment :
    Hilt_AddEditProjectFragment<FragmentAddEditProjectBinding>(FragmentAddEditProjectBinding::inflate) {
    /**
     * Scoped to this fragment by viewModels(), and also returned as the location permission view
     * model below.
     */
    override val viewModel: AddProjectViewModel by viewModels()

    @Inject
    lateinit var animUtils: TransitionHelper
    /**
     * Click handler for suggestion rows. A PlaceAddress needs a network fetch by id, while a
     * PlaceGeoAddress already carries geocoded data. Either way the handler then clears the
     * suggestions, signals navigationEvent (which hides the keyboard and clears focus) and
     * triggers a reset.
     */
    private val addressAdapter: PlaceAdapter = PlaceAdapter { item ->
        when (item) {
            is PlaceAddressBase.PlaceAddress -> {
                // A PlaceAddress with a null placeId skips the fetch, but the clearing steps after
                // the when block still run.
                item.placeId?.let { placeId ->
                    val onPlaceFetched = OnAddressResolved(viewModel)
                    val onPlaceError = OnLoadError(viewModel)
                    val placeSearchService = viewModel.placeSearchProvider
                    try {
                        // Only these four fields are requested, so other fields of the returned
                        // Place are not populated by this fetch.
                        val request = FetchPlaceRequest.newInstance(
                            placeId,
                            listOf(
                                Place.Field.ID,
                                Place.Field.LAT_LNG,
                                Place.Field.ADDRESS,
                                Place.Field.ADDRESS_COMPONENTS
                            )
                        )
                        // A Task complete listener runs on success and on failure, so on failure
                        // both PlaceFetchListener and TaskFailureListener receive the outcome.
                        placeSearchService.placesClient.fetchPlace(request)
                            .addOnCompleteListener(
                                PlaceFetchListener(onPlaceError, onPlaceFetched, placeSearchService)
                            )
                            .addOnFailureListener(TaskFailureListener(onPlaceError, 1))
                    } catch (e: Exception) {
                        // Exceptions from building the request or starting the fetch are only
                        // logged, so the suggestion list is still cleared and reset below.
                        AppLogger.log("Avoid crash catch ignored", e)
                    }
                }
            }

            is PlaceAddressBase.PlaceGeoAddress -> {
                viewModel.applyGeocodingResult(item.geoAddress)
            }
        }

        // postValue with an empty list reaches the placeSuggestions observer, which submits it and
        // empties the list.
        viewModel.placeSuggestions.postValue(emptyList())
        viewModel.navigationEvent.signalAsync()
        viewModel.triggerResetNow()
    }
    /**
     * Assigned in setupListeners and read by the isRadiusVisible observer in observeViewModel.
     */
    private var warningAnimator: TransitionSet? = null

    override val _locationViewModel: LocationPermissionViewModel
        get() = viewModel

    override fun onPostSetup() {
        // getBoolean returns false when the flag is absent, so only an explicit true continues,
        // and even then only through runWhenOnline.
        setFragmentResultListener("key.confirm.overlapping") { _, bundle ->
            val confirmed = bundle.getBoolean("key.action.confirm.result")
            if (confirmed) {
                viewModel.runWhenOnline {
                    viewModel.onContinueClicked()
                }
            }
        }
    }

    override fun setupViews() {
        // Shift the search field below the top inset and the bottom spacer by the bottom offset,
        // so content clears the system bars.
        binding.searchTIL.applyTopMarginInsets()
        binding.bottomSpace.applyBottomMarginOffset()
    }

    override fun setupListeners() {
        super.setupListeners()
        binding.backBtn.setOnSingleClick { viewModel.onRetryClicked() }

        binding.mapTypeToggleGroup.setOnCheckedChangeListener(
            MapTypeCheckedListener(
                this
            )
        )

        binding.searchQueryET.onFocusChangeListener =
            EditFocusListener(
                this
            )

        // Every edit pushes the full query into queryState; results come back through
        // placeSuggestions.
        binding.searchQueryET.setOnTextChanged { query ->
            viewModel.placeSearchProvider.queryState.value = query
        }

        // The Done key dismisses search the same way a suggestion tap does, but without resolving
        // any address.
        binding.searchQueryET.setOnEditorAction(EditorInfo.IME_ACTION_DONE) {
            viewModel.run {
                navigationEvent.signalAsync()
                placeSuggestions.postValue(emptyList())
                triggerResetNow()
            }
        }

        // onConfirmLocation runs before the geofence check. Only an explicit true overlap setting
        // continues. A null company, null settings or false all navigate instead, and that
        // navigation's result is handled in onPostSetup.
        binding.confirmProjectLocationButton.setOnSingleClick {
            viewModel.run {
                onConfirmLocation()
                if (isInsideAnyGeofence()) {
                    val featuresSetting =
                        appPreferences.company?.featuresSettings
                    val allowSolroLioProjectOverlap =
                        featuresSetting?.isProjectsOverlapAllowed
                    if (allowSolroLioProjectOverlap == true) {
                        onContinueClicked()
                    } else {
                        navigateTo(
                            ActionOnlyNavDirections(
                                2131361863
                            )
                        )
                    }
                } else {
                    onContinueClicked()
                }
            }
        }

        binding.radiusSlider.addOnChangeListener(GeofenceSliderChangeListener(this))
        // Closing the warning sets isMapLoaded to false, which the observer below turns into
        // hiding warningContainer.
        binding.warningContainer.setOnCloseClickListener { viewModel.isMapLoaded.value = false }
        // A single fade on warningTV with a linear interpolator, later passed to
        // hideAfterTransition.
        warningAnimator = animUtils.createTransitionSet(
            arrayOf(animUtils.createDefaultFadeTransition(80, binding.warningTV)),
            interpolator = LinearInterpolator()
        )
    }

    override fun setupBindings() {
        val vm = viewModel
        // findFragmentById returns null if no fragment has that id, and the result is passed on
        // unchecked to applyMapType inside the view model's coroutine scope.
        val fragment = childFragmentManager.findFragmentById(R.id.map)
        vm.viewModelScope.launch { vm.applyMapType(fragment) }

        val dividerItemDecoration = DividerDecoration(
            resources,
            12,
            12,
            16,
            12
        )
        binding.addressSuggestionsRV.setupVerticalList(
            addressAdapter,
            dividerItemDecoration
        )

        // With no item animator, each submitList replacement appears at once without change
        // animations.
        binding.addressSuggestionsRV.itemAnimator = null
    }

    override fun observeViewModel() {
        super.observeViewModel()

        val vm = viewModel
        vm.hasAddress.observe(viewLifecycleOwner) {
            binding.projectAddressTextView.isVisible = it
        }
        vm.address.observe(viewLifecycleOwner) { binding.projectAddressTextView.text = it }
        vm.isHelpTextVisible.observe(viewLifecycleOwner) {
            binding.projectCityStateTextView.isVisible = it
        }
        vm.city.observe(viewLifecycleOwner) { binding.projectCityStateTextView.text = it }
        vm.placeSuggestions.observe(viewLifecycleOwner) { suggestions ->
            addressAdapter.submitList(suggestions)
        }
        // The button's enabled state follows isLoading directly.
        vm.isLoading.observe(viewLifecycleOwner) {
            binding.confirmProjectLocationButton.isEnabled = it
        }
        vm.isMapBusy.observe(viewLifecycleOwner) { isRefreshing ->
            binding.backBtn.isVisible = isRefreshing
        }
        vm.isSaveEnabled.observe(viewLifecycleOwner) {
            binding.bottomCardView.isVisible = it
        }
        // Each signal, from a suggestion tap or the Done key, hides the keyboard and drops focus
        // from the search field.
        vm.navigationEvent.observe(viewLifecycleOwner) {
            binding.run {
                searchQueryET.hideKeyboard()
                searchQueryET.clearFocus()
            }
        }
        vm.isRadiusVisible.observe(viewLifecycleOwner) {
            binding.warningTV.hideAfterTransition(
                it,
                binding.cardTopContainer,
                warningAnimator,
                animUtils
            )
        }
        vm.errorMessage.observe(viewLifecycleOwner) {
            binding.errorTV.text = it
        }

        vm.radiusValue.observe(viewLifecycleOwner) {
            binding.radiusSlider.value = it.toFloat()
        }

        // Shows the label as a short Snackbar moved to the top. The top margin is one seventh of
        // the content view height, so a 1400 px tall root gives a 200 px margin. Nothing is shown
        // if the content view is not found.
        vm.radiusLabel.observe(viewLifecycleOwner) {
            requireActivity().run {
                val rootView = findViewById<View>(android.R.id.content)
                if (rootView != null) {
                    val snackbar = Snackbar.make(
                        rootView,
                        it,
                        Snackbar.LENGTH_SHORT
                    )

                    val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
                    val params = snackbarLayout.layoutParams as FrameLayout.LayoutParams
                    params.gravity = Gravity.TOP
                    params.topMargin = rootView.height / 7
                    snackbarLayout.layoutParams = params

                    snackbar.animationMode = BaseTransientBottomBar.ANIMATION_MODE_SLIDE
                    snackbar.show()
                }
            }
        }

        // The slider bounds track the view model's min and max events, converted from their
        // numeric type to Float.
        vm.minRadiusEvent.observe(viewLifecycleOwner) { min ->
            binding.radiusSlider.valueFrom = min.toFloat()
        }

        vm.maxRadiusEvent.observe(viewLifecycleOwner) { max ->
            binding.radiusSlider.valueTo = max.toFloat()
        }

        // A null project hides the project card through setProject.
        vm.nearbyProject.observe(viewLifecycleOwner, ::setProject)
        vm.isMapLoaded.observe(viewLifecycleOwner) {
            binding.warningContainer.isVisible = it
        }

        vm.titleResId.observe(viewLifecycleOwner) { titleResId ->
            binding.confirmProjectLocationButton.setText(titleResId)
        }

        vm.isCompanyLocation.observe(viewLifecycleOwner) {
            binding.warningContainer.setCompactMode(it)
        }

        vm.isHeadOfficeLocation.observe(viewLifecycleOwner) { visible ->
            binding.projectRadiusDescriptionTV.setVisibleOrGone(visible)
        }
    }

    /**
     * A null project hides projectView, loads an empty image source and shows a blank name. With
     * both parts missing the address text is ", ", and street "1 Main" with a null city gives "1
     * Main, ".
     */
    private fun setProject(nearbyProject: NearByProject?) {
        binding.projectView.isVisible = nearbyProject != null
        val address: String? = nearbyProject?.location?.let {
            format(it, requireContext())
        }

        // The formatted location string, not a stored image link, is passed as the image source.
        binding.projectMapImageView.loadUrlWithTransform(address.orEmpty(), null, ImageLoadOptions())

        val name = nearbyProject?.name

        binding.nameTextView.text = name ?: ""
        val street = nearbyProject?.location?.address
        val city = nearbyProject?.location?.city

        val addr = "${street ?: ""}, ${city ?: ""}"

        binding.projectMapAddressTextView.text = addr
    }

    /**
     * The first back press only clears focus from a focused search field, and a later press runs
     * the default navigation.
     */
    override fun navigateBack() {
        // if focus - reset focus, else - default behavior
        if (binding.searchQueryET.isFocused) {
            binding.searchQueryET.clearFocus()
        } else {
            super.navigateBack()
        }
    }

} // EOC
