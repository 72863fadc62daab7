/*
 * Clears the selection of every photo that falls under one date header. It runs as a function
 * object whose bound receiver supplies the view model. Photos matching the header are dropped from
 * the selected ids, and the header's date is marked unselected in dateSelection.
 */
package com.solrolio.view.fragment.photos

import com.solrolio.entity.photo.solroLio.PhotoAdapterWrapper
import kotlin.jvm.internal.FunctionReferenceImpl
import app.photos3.PhotoListViewModel2
import app.photos3.SameDatePhotoPredicate

class DeselectHeaderPhotos(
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
), Function1<PhotoAdapterWrapper.PhotoHeaderItem, Any?> {

    override fun invoke(
        p: PhotoAdapterWrapper.PhotoHeaderItem
    ) {
        // The receiver is the owner handed to the constructor. Any other type throws
        // ClassCastException here.
        val viewModel = receiver as PhotoListViewModel2
        val areDatesTheSame =
            SameDatePhotoPredicate(p)

        viewModel.photoMultiChoiceHelper.run {
            // Deselect all elements which were selected
            photos.filter { areDatesTheSame(it) }.forEach {
                // Only photos the helper contains lose their id.
                if (containsPhoto(it)) {
                    selectedIds.remove(it._id)
                    resetState()
                }
            }

            // The date key comes from the first matching photo. When no photo matches,
            // dateSelection is left as it was.
            photos.firstOrNull { areDatesTheSame(it) }?.date?.let {
                dateSelection[it] = false
            }

            // This resetState runs even when no id was removed.
            resetState()
        }
    }
}
