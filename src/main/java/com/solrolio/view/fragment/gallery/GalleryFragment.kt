/*
 * Shows a swipeable pager of photos driven by PhotoViewerViewModel. Page swipes go to the view
 * model, and its position, counter and current-photo state flow back into the pager and footer.
 * Actions chosen on other screens arrive as fragment results under string keys and become share,
 * download, delete or external-app calls on the view model. Launchers are registered in onCreate
 * before super.onCreate, and the page callback added in setupWindowInsets is removed in
 * onDestroyView.
 */
package com.solrolio.view.fragment.gallery

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.navGraphViewModels
import androidx.viewpager2.widget.ViewPager2
import app.pager.PhotoAdapter
import app.photo.PhotoDiffCallback
import app.photo.upload.PhotoViewerViewModel
import app.photo.upload.RefreshGalleryLambda
import app.photo.upload.ShowErrorMessageLambda
import app.photos3.PhotoListViewModel2
import app.photo.upload.savePhoto
import app.ui.getExtraIfExist
import app.ui.hasPermission
import app.ui.setOnSingleClick
import app.ui.startActivityOrElse
import com.solrolio.R
import com.solrolio.databinding.FragmentGalleryBinding
import kotlinx.coroutines.launch

class GalleryFragment : Hilt_GalleryFragment<FragmentGalleryBinding>(FragmentGalleryBinding::inflate) {

    override val viewModel: PhotoViewerViewModel by viewModels()
    /**
     * Scoped to a navigation graph, so this list view model is shared with the other destinations
     * of that graph rather than owned by this fragment.
     */
    private val photoListViewModel: PhotoListViewModel2 by navGraphViewModels(2131363526) { defaultViewModelProviderFactory }
    private val pagerAdapter = PhotoAdapter(PhotoDiffCallback())
    /**
     * Each settled page index is reported to the view model. positionLiveData later moves the
     * pager back with setCurrentItem without animation.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModel.selectPosition(position)
        }
    }

    override fun setupWindowInsets() {
        super.setupWindowInsets()
        // Paired with the unregister call in onDestroyView, so the callback never outlives this
        // view's binding.
        binding.imagePager.registerOnPageChangeCallback(pageChangeListener)
        binding.closeBTN.setOnSingleClick { viewModel.onCloseClicked() }
        binding.footerView.setMoreButtonClickListener {
            viewModel.navigateTo(ActionOnlyNavDirections(R.id.navigateToShareMenu))
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            photosLiveData.observe(viewLifecycleOwner, pagerAdapter::submitList)
            positionLiveData.observe(viewLifecycleOwner) {
                binding.imagePager.setCurrentItem(it, false)
            }
            // Each emitted uri opens a system chooser that shares that one image as an
            // EXTRA_STREAM.
            uriLiveData.observe(viewLifecycleOwner) { uri ->
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "image/*"
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                startActivity(Intent.createChooser(intent, requireContext().getString(2132017300)))
            }
            positionPair.observe(viewLifecycleOwner) { binding.footerView.setupCounter(it) }
            currentPhoto.observe(viewLifecycleOwner) { binding.footerView.setupView(it) }
            // Removes the selected photo from the shared list by _id and republishes the rest. For
            // example, ids 1, 2, 3 with 2 selected become 1, 3. Nothing happens while the list
            // value is null.
            selectedPhotoLiveData.observe(viewLifecycleOwner) { photo ->
                photoListViewModel.photoListLiveData.value?.filter { it._id != photo._id }?.let {
                    photoListViewModel.showPhotos(it)
                }
            }
            // The fallback block opens a store link for the external app, but only if it has a
            // package name and storeLinks has a link for it.
            intentLiveData.observe(viewLifecycleOwner) { intent ->
                startActivityOrElse(intent) {
                    viewModel.externalApp.packageName?.let { packageName ->
                        viewModel.storeLinks.getLink(packageName)?.let { viewModel.openLink(it) }
                    }
                }
            }
        }
    }

    override fun onPostSetup() {
        // These keys must match the ones the menu and dialog screens send. The first three
        // handlers ignore the bundle.
        setFragmentResultListener("share.gallery.photo") { _, _ ->
            viewModel.viewModelScope.launch { viewModel.savePhoto() }
        }
        setFragmentResultListener("download.gallery.photo") { _, _ ->
            // Before Android 10 writing to shared storage needs the legacy storage permission
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                !viewModel.permissionChecker.context.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {
                // A null launcher means write-storage registration never happened, and the tap is
                // then silently dropped.
                viewModel.permissionChecker.writeStorageLauncher?.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                viewModel.downloadCurrentPhoto()
            }
        }
        setFragmentResultListener("delete.gallery.photo") { _, _ ->
            viewModel.viewModelScope.launch { viewModel.showDeleteMessage() }
        }
        // Acts only when the bundle carries the boolean result. True deletes the photo and false
        // cancels.
        setFragmentResultListener("confirm.delete.photo") { _, bundle ->
            bundle.getExtraIfExist<Boolean>("key.action.confirm.result") { result ->
                if (result) viewModel.deletePhoto() else viewModel.cancelDelete()
            }
        }
        // Reads the same boolean result key. True opens the external app and false opens the
        // chooser instead.
        setFragmentResultListener("confirm.delete.company.cam.photo") { _, bundle ->
            bundle.getExtraIfExist<Boolean>("key.action.confirm.result") { result ->
                if (result) viewModel.openCompanyCam() else viewModel.openGooglePlayToChooser()
            }
        }
    }

    override fun setupBindings() {
        binding.imagePager.adapter = pagerAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registration runs before super.onCreate so the launchers exist early in the fragment's
        // life. The two lambdas wrap the view model for the after-permission refresh or error
        // message.
        viewModel.apply {
            mediaProvider.registerLaunchers(this@GalleryFragment)
            permissionChecker.registerWriteStorage(
                this@GalleryFragment,
                RefreshGalleryLambda(this),
                ShowErrorMessageLambda(this)
            )
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // Unregisters before super.onDestroyView while the binding is still usable.
        binding.imagePager.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroyView()
    }
}
