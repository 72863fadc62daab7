/*
 * Shows the personal-info profile screen: a vertical list of profile rows fed by ProfileViewModel,
 * under a toolbar with avatar and back controls. The base class drives the setup hooks, and this
 * fragment uses them to wire the list, insets, toolbar clicks and LiveData observers. The
 * company-blocked callbacks on profile rows become online-gated actions on the view model. Photo
 * picking goes through the view model's mediaProvider: its launchers are registered in onCreate,
 * and a fragment result under "media_source_key" later chooses gallery or camera.
 */
package com.solrolio.view.fragment.profile

import android.Manifest
import android.os.Bundle
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.di.AppLogger
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import androidx.navigation.ActionOnlyNavDirections
import app.profile3.CompanyBlockedAlternateAction
import app.profile3.CompanyBlockedMessageAction
import app.profile3.CompanyBlockedNotifyAction
import app.profile3.FirstFileUploadCallback
import app.profile3.ProfileViewModel
import app.profile3.ShowStringResourceCallback
import app.ui.applyBottomPaddingInsets
import app.ui.applyTopPaddingInsets
import app.ui.setupVerticalList
import app.ui.validate
import com.bumptech.glide.Glide
import com.solrolio.R
import com.solrolio.databinding.FragmentProfilePersonalInfoBinding
import profile.adapter.ProfileAdapter
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DividerItemDecoration
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class ProfilePersonalInfoFragment :
    Hilt_ProfilePersonalInfoFragment<FragmentProfilePersonalInfoBinding>(FragmentProfilePersonalInfoBinding::inflate) {

    /**
     * Shared by the adapter callbacks, toolbar listeners and media flow; it is resolved lazily, so
     * its first use inside onCreate creates it.
     */
    override val viewModel: ProfileViewModel by viewModels()

    // RecyclerView adapter; its callbacks run the company-blocked actions when online
    private val adapter = ProfileAdapter(
        onCompanyAlternateToggled = { viewModel.runWhenOnline(CompanyBlockedAlternateAction(viewModel)) },
        onCompanyNotify = { viewModel.runWhenOnline(CompanyBlockedNotifyAction(viewModel)) },
        onCompanyBlockedMessage = { viewModel.runWhenOnline(CompanyBlockedMessageAction(viewModel)) }
    )

    override fun setupBindings() = with(binding) {
        // RecyclerView setup
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // If the drawable cannot be resolved, the decoration keeps its default divider.
        AppCompatResources.getDrawable(requireContext(), R.drawable.divider_line)
            ?.let { divider.setDrawable(it) }

        recyclerView.setupVerticalList(adapter, divider)
        // With no animator, the list updates from submitList apply without item change animations.
        recyclerView.itemAnimator = null
    }

    override fun setupViews() = with(binding) {

        // Apply top inset padding to toolbar
        toolbar.applyTopPaddingInsets()

        // Apply bottom inset padding to the recycler view
        recyclerView.applyBottomPaddingInsets()
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        with(binding) {
            toolbar.setOnBackBtnClickListener { viewModel.onRetryClicked() }
            toolbar.setOnAvatarClickListener { viewModel.navigateTo(ActionOnlyNavDirections(R.id.action_profileFragment_to_profilePhotoBottomSheet)) }
            toolbar.setOnAvatarLongClickListener {
                AppLogger().validate()
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            items.observe(viewLifecycleOwner) { adapter.submitList(it) }
            // Each emission pairs an image URL with one drawable, which is shown both while
            // loading and when loading fails.
            avatar.observe(viewLifecycleOwner) { (url, placeHolder) ->
                with(binding) {
                    // Load the avatar into the toolbar image with a circular transformation
                    val avatarView = toolbar.avatar
                    val request = Glide.with(avatarView.context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                    request.apply(RequestOptions().transform(CircleCrop()))
                    request.placeholder(placeHolder)
                    request.error(placeHolder)
                    request.into(avatarView)
                }
            }
        }
    }

    override fun onPostSetup() {
        // If the bundle holds both keys, gallery wins; with neither key, the callbacks are only
        // reassigned and nothing is launched.
        setFragmentResultListener("media_source_key") { _, bundle ->
            with(viewModel) {
                mediaProvider.apply {
                    // Callbacks for picked images and denied permissions
                    this.onImagesReady = FirstFileUploadCallback(viewModel)
                    onStoragePermissionDenied = ShowStringResourceCallback(viewModel)
                    onCameraPermissionDenied = ShowStringResourceCallback(viewModel)

                    // Check for gallery choice
                    if (bundle.containsKey("gallery_choose")) {
                        requestStoragePermissions()
                    }
                    // Check for camera choice
                    else if (bundle.containsKey("camera_choose")) {
                        // The safe call means that when the launcher is null, the camera choice
                        // does nothing.
                        cameraPermissionLauncher?.launch(Manifest.permission.CAMERA)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        with(viewModel) {
            // Registration happens in onCreate, ahead of any result handling in onPostSetup, so
            // launchers such as cameraPermissionLauncher exist before a source is picked.
            mediaProvider.registerLaunchers(this@ProfilePersonalInfoFragment)
        }
        super.onCreate(savedInstanceState)
    }
}
