package com.solrolio.view.fragment.photos

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.GridLayoutManager

import com.solrolio.R
import com.solrolio.databinding.FragmentPhotoListBinding
import com.solrolio.entity.listeners.OnLoadMoreListener
import com.solrolio.view.fragment.base.BaseFragment

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import photos.adapter.PhotoAdapter
import app.ui.applyBottomMarginInset
import app.ui.applyTopPaddingInsets
import app.ui.getExtraIfExist
import app.ui.hasPermission
import app.ui.setOnSingleClick
import app.ui.setPaddingToViewBottom
import app.ui.setShimmerVisible
import app.ui.setVisibilityWithFade
import app.ui.startActivityOrElse
import media.normalizeUri
import app.photos.paging.OnScrollLoadMoreListener
import paging.PhotoGridPaging
import app.photos.paging.PhotoSpanSizeLookup
import app.photos3.DownloadPhotosTask
import app.photos3.FetchMorePhotos
import com.solrolio.viewModel.photos.PhotoListViewModel
import photolist.SharePhotosTask

@AndroidEntryPoint
class PhotoListFragment : Hilt_PhotoListFragment<FragmentPhotoListBinding>(FragmentPhotoListBinding::inflate) {
    /**
     * Scoped to the photo list nav graph, so every destination in that graph shares this instance
     * and it lives as long as the graph stays on the back stack.
     */
    override val viewModel: PhotoListViewModel by hiltNavGraphViewModels(R.id.photo_list_nav_graph)

    /**
     * Held at fragment level, so the same adapter and its submitted list are reused when the view
     * is recreated.
     */
    private val adapter by lazy {
        PhotoAdapter(
            OpenPhotoAction(this),
            viewModel::toggleSelection,
            viewModel::selectAllInGroup,
            viewModel::clearAllInGroup,
        )
    }

    private val loadMoreListener = object : OnLoadMoreListener {
        override fun onLoadMore() {
            val vm = viewModel
            // Both checks stop repeated scroll callbacks from starting a second fetch while one is
            // running or after the last page.
            if (vm.hasMorePages && !vm.isLoadingMore) {
                // Set before launching, so a callback arriving before the fetch starts is already
                // blocked.
                vm.isLoadingMore = true
                vm.showLoading()
                vm.viewModelScope.launch(block = FetchMorePhotos(vm, null))
            }
        }
    }

    override fun onPostSetup() {
        // The picker result carries only a key: gallery or camera. A bundle with neither does
        // nothing.
        setFragmentResultListener("media_source_key") { _, bundle ->
            val vm = viewModel
            if (bundle.containsKey("gallery_choose")) {
                vm.mediaPicker.openGallery()
            } else if (bundle.containsKey("camera_choose")) {
                vm.viewModelScope.launch(block = PhotoListViewModel.TakePhotoTask(vm, null))
            }
        }
        setFragmentResultListener("photo.camera") { _, bundle ->
            val vm = viewModel
            // From Android 13 the typed getter is used; older releases only have the untyped,
            // deprecated one.
            val parcelables: Array<out Parcelable>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelableArray("photo.camera.result", Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelableArray("photo.camera.result")
            }
            @Suppress("UNCHECKED_CAST")
            val uris = parcelables as Array<Uri>?
            if (uris != null) {
                vm.addCapturedPhotos(uris.map { normalizeUri(it) })
            }
        }
        setFragmentResultListener("confirm.delete.photo") { _, bundle ->
            val vm = viewModel
            // Deletion runs only when the dialog returned the confirm key; dismissing it leaves
            // the selection intact.
            bundle.getExtraIfExist("key.action.confirm.result") { vm.deleteSelectedPhotos() }
        }
        setFragmentResultListener("confirm.delete.company.cam.photo") { _, bundle ->
            val vm = viewModel
            bundle.getExtraIfExist("key.action.confirm.result") { vm.deleteSelectedCompanyCamPhotos() }
        }
    }

    override fun setupViews() = with(binding) {
        toolbar.applyTopPaddingInsets()
        rootLayer.applyBottomMarginInset()
        addPhotoBTN.setPaddingToViewBottom(photosRecyclerView)
    }

    override fun setupClickListeners() {
        super.setupClickListeners()
        binding.toolbar.setOnBackBtnClickListener {
            viewModel.onRetryClicked()
        }
        binding.plusBTN.setOnSingleClick {
            viewModel.runWhenOnline { viewModel.openMediaSourcePicker() }
        }
        binding.addPhotoBTN.setOnSingleClick {
            viewModel.runWhenOnline { viewModel.openMediaSourcePicker() }
        }
        binding.toolbar.setOnOptionClickListener {
            viewModel.toggleActions()
        }
        binding.downloadBTN.setOnClick {
            val vm = viewModel
            if (vm.hasSelection()) {
                val checker = vm.permissionChecker
                // Saving to shared storage needs the write permission before Android 10
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                    !checker.context.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                ) {
                    // If no launcher was registered, the tap does nothing; a grant is handled by
                    // the callbacks registered in onCreate.
                    checker.permissionLauncher?.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                } else {
                    vm.showLoading()
                    vm.viewModelScope.launch(block = DownloadPhotosTask(vm, null))
                }
            }
        }
        binding.shareBTN.setOnClick {
            val vm = viewModel
            if (vm.hasSelection()) {
                vm.showLoading()
                vm.viewModelScope.launch(block = SharePhotosTask(vm, null))
            }
        }
        binding.deleteBTN.setOnClick {
            val vm = viewModel
            if (vm.hasSelection()) {
                // Photos of a project with a remote id go through a separate confirm dialog,
                // answered on "confirm.delete.company.cam.photo".
                if (vm.projectRef.remoteId != null) {
                    vm.navigate(ActionOnlyNavDirections(R.id.action_photoList_to_deleteCompanyCamPhoto))
                } else {
                    vm.navigate(ActionOnlyNavDirections(R.id.action_photoList_to_deletePhoto))
                }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val vm = viewModel
        vm.selectionLiveData.observe(
            viewLifecycleOwner,
            { selected: Boolean ->
                binding.toolbar.setSelectButtonSelected(selected)
                adapter.apply {
                    selectionMode = selected
                    // Every item's selection mode changes, so the whole range is rebound; the
                    // payload lets items update only their selection state.
                    notifyItemRangeChanged(0, itemCount, "PAYLOAD_SELECTION")
                }
            },
        )
        vm.photoCount.observe(
            viewLifecycleOwner,
            { count: Int ->
                binding.photosSelectedTV.text = getString(R.string.photo_count, count)
            },
        )
        vm.shareEnabled.observe(viewLifecycleOwner, { visible ->
            binding.plusBTN.isVisible = !visible
        })
        vm.uploadEnabled.observe(
            viewLifecycleOwner,
            { visible ->
                with(binding.actionsLayout) { setVisibilityWithFade(this, visible) }
            },
        )
        vm.deleteEnabled.observe(
            viewLifecycleOwner,
            { visible ->
                binding.photosSelectedTV.isInvisible = !visible
            },
        )
        vm.photos.observe(
            viewLifecycleOwner,
            { photoList: List<Any> ->
                adapter.submitList(photoList)
            },
        )
        vm.isEmptyLiveData.observe(
            viewLifecycleOwner,
            { isEmpty: Boolean ->
                binding.emptyStateLayer.isVisible = isEmpty
            },
        )
        vm.showEmptyStateLiveData.observe(
            viewLifecycleOwner,
            { hidden: Boolean ->
                binding.toolbar.setSelectButtonVisible(!hidden)
            },
        )
        vm.loadingLiveData.observe(
            viewLifecycleOwner,
            { loading: Boolean ->
                binding.shimmerLayout.setShimmerVisible(loading)
            },
        )
        vm.pickedUris.observe(
            viewLifecycleOwner,
            { uris: List<Uri> ->
                val context = requireContext()
                val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                intent.type = "image/*"
                // Lets the chosen app read the shared content URIs; assigning replaces any flags
                // set before.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
                startActivity(Intent.createChooser(intent, context.getString(R.string.share_photos_title)))
            },
        )
        vm.hasProjectLiveData.observe(
            viewLifecycleOwner,
            { hasProject: Boolean ->
                binding.toolbar.setSyncViewVisible(hasProject)
            },
        )
        vm.intentEvent.observe(
            viewLifecycleOwner,
            { intent ->
                startActivityOrElse(
                    intent = intent,
                    onFailure = OnIntentFailedAction(this),
                )
            },
        )
    }

    override fun setupRecyclerView() {
        val photoAdapter = adapter
        val pagingModifiers = PhotoGridPaging(
            requireContext(),
            photoAdapter,
            if (viewModel.projectRef.remoteId != null) loadMoreListener else null,
        )
        binding.photosRecyclerView.apply {
            adapter = photoAdapter
            // Four columns; the span lookup decides how many columns each item takes.
            val manager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
            manager.spanSizeLookup = PhotoSpanSizeLookup(manager, pagingModifiers)
            layoutManager = manager
            addOnScrollListener(
                OnScrollLoadMoreListener(
                    manager,
                    pagingModifiers,
                ),
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val vm = viewModel
        val fragment: BaseFragment<FragmentPhotoListBinding> = this
        // Attaching and registering happen before super.onCreate, while the fragment is still in
        // its earliest lifecycle state; the download button's permission launcher comes from this
        // registration.
        vm.mediaPicker.attach(fragment)
        vm.permissionChecker.registerWriteStorage(
            fragment,
            PhotoListViewModel.OnPermissionGranted(vm),
            PhotoListViewModel.OnPermissionDenied(vm),
        )
        super.onCreate(savedInstanceState)
    }
}
