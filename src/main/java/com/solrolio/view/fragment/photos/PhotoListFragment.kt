/*
 * Hosts the photo grid of a project and connects its widgets to a view model that is shared across
 * a navigation graph. Actions come in three ways: taps from the toolbar and buttons, fragment
 * results sent back by picker, camera and confirm dialogs, and scroll-driven paging. Each action
 * calls the view model, often inside its viewModelScope. LiveData from the view model flows back
 * to drive visibility, the adapter's contents and selection state, share intents and external
 * activity launches. Activity-result launchers must be registered in onCreate, before the base
 * class creates the fragment.
 */
package com.solrolio.view.fragment.photos

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.core.net.toFile
import androidx.navigation.navGraphViewModels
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
import app.photos.paging.OnScrollLoadMoreListener
import app.photos.paging.PagingConfig
import app.photos.paging.PhotoSpanSizeLookup
import app.photos3.DownloadPhotosTask
import app.photos3.DelayedAction
import app.photos3.PhotoListLoader
import app.photos3.PhotoSyncLambda
import app.photos3.ReloadAction
import app.photos3.ShowErrorAction
import app.photos3.fetchMorePhotos
import app.photos3.PhotoListViewModel2

@AndroidEntryPoint
class PhotoListFragment : Hilt_PhotoListFragment<FragmentPhotoListBinding>(FragmentPhotoListBinding::inflate) {
    /**
     * Scoped to photo_list_nav_graph, so every destination in that graph gets the same instance
     * while the graph stays on the back stack, and the delete dialogs act on the same selection.
     */
    override val viewModel: PhotoListViewModel2 by navGraphViewModels(R.id.photo_list_nav_graph) { defaultViewModelProviderFactory }

    /**
     * Lazy, so the view model is not touched until first use. This one instance is shared by the
     * recycler setup and by the observers that submit lists and flip selection mode.
     */
    private val adapter by lazy {
        PhotoAdapter(
            OpenPhotoAction(this),
            TogglePhotoSelection(1, viewModel, PhotoListViewModel2::class.java, "toggleSelection", "toggleSelection(Lcom/solrolio/entity/photo/solroLio/PhotoAdapterWrapper${'$'}PhotoListItem;)V", 0),
            SelectHeaderPhotos(1, viewModel, PhotoListViewModel2::class.java, "selectAllInGroup", "selectAllInGroup(Lcom/solrolio/entity/photo/solroLio/PhotoAdapterWrapper${'$'}PhotoHeaderItem;)V", 0),
            DeselectHeaderPhotos(1, viewModel, PhotoListViewModel2::class.java, "clearAllInGroup", "clearAllInGroup(Lcom/solrolio/entity/photo/solroLio/PhotoAdapterWrapper${'$'}PhotoHeaderItem;)V", 0),
        )
    }

    /**
     * Only attached to paging when the project has a refId (see setupRecyclerView), so projects
     * without one never request more pages.
     */
    private val loadMoreListener = object : OnLoadMoreListener {
        override fun onLoadMore() {
            val vm = viewModel
            // loadingMore is set before the coroutine starts, so repeated scroll callbacks during
            // a fetch fail this guard and do not launch a second request.
            if (vm.hasMore && !vm.loadingMore) {
                vm.loadingMore = true
                vm.showLoading()
                vm.viewModelScope.launch { vm.fetchMorePhotos() }
            }
        }
    }

    override fun onPostSetup() {
        // A result carries either a gallery or a camera key. Gallery asks the media provider for
        // storage permissions first, and camera runs a delayed action in the view model scope. A
        // bundle with neither key is ignored.
        setFragmentResultListener("media_source_key") { _, bundle ->
            val vm = viewModel
            if (bundle.containsKey("gallery_choose")) {
                vm.mediaProvider.requestStoragePermissions()
            } else if (bundle.containsKey("camera_choose")) {
                vm.viewModelScope.launch { DelayedAction(vm)() }
            }
        }
        setFragmentResultListener("photo.camera") { _, bundle ->
            val vm = viewModel
            // From API 33 the typed getter filters by Uri class. Older releases only have the
            // untyped getter, which is why the unchecked cast follows.
            val parcelables: Array<out Parcelable>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelableArray("photo.camera.result", Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelableArray("photo.camera.result")
            }
            @Suppress("UNCHECKED_CAST")
            val uris = parcelables as Array<Uri>?
            if (uris != null) {
                // Every returned Uri must use the file scheme, because toFile rejects any other
                // scheme.
                vm.uploadFiles(uris.map { it.toFile() })
            }
        }
        setFragmentResultListener("confirm.delete.photo") { _, bundle ->
            val vm = viewModel
            bundle.getExtraIfExist<Any>("key.action.confirm.result") {
                // The selection is read inside the coroutine when the confirmation arrives, not
                // when the dialog opened.
                vm.viewModelScope.launch { PhotoSyncLambda(vm, vm.photoMultiChoiceHelper.getSelectedPhotos())() }
            }
        }
        setFragmentResultListener("confirm.delete.company.cam.photo") { _, bundle ->
            val vm = viewModel
            // CompanyCam photos go through the same delete call; the backend removes them from CompanyCam.
            bundle.getExtraIfExist<Any>("key.action.confirm.result") {
                vm.viewModelScope.launch { PhotoSyncLambda(vm, vm.photoMultiChoiceHelper.getSelectedPhotos())() }
            }
        }
    }

    /**
     * Applies window insets so the toolbar clears the status bar and the content clears the
     * navigation bar. The add button's height is also reserved at the bottom of the grid.
     */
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
            // Both the toolbar plus button and the add-photo button open the same media source
            // picker, and only when the view model reports being online.
            viewModel.runWhenOnline { viewModel.openMediaSourcePicker() }
        }
        binding.addPhotoBTN.setOnSingleClick {
            viewModel.runWhenOnline { viewModel.openMediaSourcePicker() }
        }
        binding.toolbar.setOnOptionClickListener {
            viewModel.toggleActions()
        }
        binding.downloadBTN.setOnSingleClick {
            val vm = viewModel
            if (vm.hasSelection()) {
                val checker = vm.permissionChecker
                // Saving to shared storage needs the write permission before Android 10
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                    !checker.context.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                ) {
                    // If the launcher is null, the safe call means the tap does nothing. The
                    // download only starts on a later tap, once the permission is held.
                    checker.permissionLauncher?.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                } else {
                    vm.showLoading()
                    // Here this is the launched coroutine's scope, so the download task runs
                    // within it.
                    vm.viewModelScope.launch { DownloadPhotosTask(this, vm).run() }
                }
            }
        }
        binding.shareBTN.setOnSingleClick {
            val vm = viewModel
            if (vm.hasSelection()) {
                vm.showLoading()
                vm.viewModelScope.launch { PhotoListLoader(vm).load() }
            }
        }
        binding.deleteBTN.setOnSingleClick {
            val vm = viewModel
            if (vm.hasSelection()) {
                // A project with a refId goes to the external-service delete confirmation, and any
                // other project goes to the plain one. Each leads to its own result listener in
                // onPostSetup, and both listeners run the same delete.
                if (vm.projectRef.refId != null) {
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
        vm.selectionEnabled.observe(
            viewLifecycleOwner,
            { selected: Boolean ->
                binding.toolbar.setSelectButtonSelected(selected)
                adapter.apply {
                    selectionEnabled = selected
                    // Passing a payload lets bound holders update only their selection state
                    // instead of fully rebinding. With no items, the range is empty and nothing is
                    // notified.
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
        // While sharing is enabled the plus button is hidden.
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
            { photoList ->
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
                // Assigning flags replaces any others and grants the receiving app read access to
                // the content URIs in EXTRA_STREAM.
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
                    cantHandleAction = OnIntentFailedAction(this),
                )
            },
        )
    }

    override fun setupRecyclerView() {
        val photoAdapter = adapter
        // The same config object feeds both the span lookup and the scroll listener, so both share
        // one load-more listener or one null.
        val pagingModifiers = PagingConfig(
            requireContext(),
            photoAdapter,
            if (viewModel.projectRef.refId != null) loadMoreListener else null,
        )
        binding.photosRecyclerView.apply {
            adapter = photoAdapter
            // A vertical grid with 4 spans. PhotoSpanSizeLookup decides how many of the 4 each
            // position takes.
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
        // Launchers for the media provider and the write-storage permission are registered before
        // super.onCreate. Activity-result registration must happen before the fragment is created,
        // and doing it later throws.
        vm.mediaProvider.registerLaunchers(fragment)
        vm.permissionChecker.registerWriteStorage(
            fragment,
            ReloadAction(vm),
            ShowErrorAction(vm),
        )
        super.onCreate(savedInstanceState)
    }
}
