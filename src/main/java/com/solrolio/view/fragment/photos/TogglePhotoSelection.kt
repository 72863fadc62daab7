/*
 * Flips the selection of one tapped photo, using the view model taken from the bound receiver. Its
 * id is removed if currently selected and added otherwise, followed by resetState.
 */
package com.solrolio.view.fragment.photos

import com.solrolio.entity.photo.solroLio.PhotoAdapterWrapper
import kotlin.jvm.internal.FunctionReferenceImpl
import app.photos3.PhotoListViewModel2

class TogglePhotoSelection(
    arity: Int,
    owner: Any?,
    ownerClass: Class<*>,
    arityName: String,
    methodSignature: String,
    format: Int
) : FunctionReferenceImpl(
    arity,

    owner,
    ownerClass,

    arityName,
    methodSignature,
    format
), Function1<PhotoAdapterWrapper.PhotoListItem, Any?> {

    override fun invoke(
        p: PhotoAdapterWrapper.PhotoListItem
    ) {
        val viewModel = receiver as PhotoListViewModel2
        val photo = p.originPhoto

        val photoSelector = viewModel.photoMultiChoiceHelper

        // The state is read once, before any change. It decides whether this call removes or adds
        // the id.
        val isPhotoSelected = photoSelector.isIdSelected(photo)

        viewModel.photoMultiChoiceHelper.selectedIds.let {
            // Example: a selected, contained photo has its id removed. An unselected, contained
            // photo has its id added.
            if (isPhotoSelected) {
                // Both branches change nothing unless containsPhoto is true. For a photo the
                // helper does not hold, a tap has no effect and resetState is not called.
                if (photoSelector.containsPhoto(photo)) {
                    it.remove(photo._id)
                    photoSelector.resetState()
                }
            } else {
                if (photoSelector.containsPhoto(photo)) {
                    it.add(photo._id)
                    photoSelector.resetState()
                }
            }
        }
    }
}
