/*
 * Shows a bottom-sheet info dialog confirming a project sync, with the subtitle text supplied by
 * SyncProjectViewModel. The view model lives in this dialog's own store and is created on first
 * use. bindText sets the fixed texts, and observeViewModel copies the view model's message and
 * span styling into the subtitle.
 */
package com.solrolio.view.dialog.info

import android.view.View
import androidx.annotation.StyleRes
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.solrolio.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.applySpanProperties
import app.viewmodel2.SyncProjectViewModel

@AndroidEntryPoint
class SyncProjectsInfoDialog : Hilt_SyncProjectsInfoDialog() {
    /**
     * Resolved on first access; NONE skips locking, which holds while the first read happens on
     * one thread.
     */
    private val ownerLazy = lazy(LazyThreadSafetyMode.NONE) { this as ViewModelStoreOwner }

    // View model scoped to this dialog, falling back to the dialog's own factory and empty extras
    private val viewModelLazy = ViewModelLazy(
        SyncProjectViewModel::class,
        storeProducer = { ownerLazy.value.viewModelStore },
        factoryProducer = {
            (ownerLazy.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        },
        extrasProducer = {
            (ownerLazy.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
    )
    @StyleRes
    val styleRes: Int = R.style.CustomShapeAppearanceBottomSheetDialog
    @StyleRes
    val themeRes: Int = R.style.CustomShapeAppearanceBottomSheetDialog

    // The texts bindText starts from; the view model's message then takes the subtitle's place.
    override fun getTitleResId(): Int = R.string.sync_successful

    override fun getMessageResId(): Int = R.string.sync_successful

    override fun bindText() {
        // The base binding runs first, so the title and OK label changes below are not overwritten
        // by it.
        super.bindText()
        // Title and message share sync_successful, so hiding the title shows that text only once.
        binding!!.titleText.visibility = View.GONE
        binding!!.okBtn.text = getString(R.string.text_ok)
    }

    /**
     * Reads the same lazy instance that observeViewModel uses, so the base class and this dialog
     * share one view model.
     */
    override val baseViewModel: SyncProjectViewModel get() = viewModelLazy.value

    override fun observeViewModel() {
        super.observeViewModel()
        viewModelLazy.value.let {
            it.message.observe(this@SyncProjectsInfoDialog) { message ->
                binding!!.subtitleText.text = message
            }
            // Both observers write subtitleText, so the later emission wins; a null styled value
            // throws at properties!!.
            it.styledMessage.observe(this@SyncProjectsInfoDialog) { properties ->
                binding!!.subtitleText.applySpanProperties(properties!! as com.solrolio.entity.properties.SpanProperties)
            }
        }
    }
}
