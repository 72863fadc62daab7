/*
 * Selects every photo under one date header. It runs as a function object whose bound receiver
 * supplies the view model. Matching photos have their ids added to the selected set, and the
 * header's date is marked selected in dateSelection.
 */
package com.solrolio.view.fragment.photos

import com.solrolio.entity.photo.solroLio.PhotoAdapterWrapper
import kotlin.jvm.internal.FunctionReferenceImpl
import app.photos3.HeaderDateMatcher
import app.photos3.PhotoListViewModel2

class SelectHeaderPhotos(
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
            HeaderDateMatcher(p)

        viewModel.photoMultiChoiceHelper.run {
            val photosRelatedToHeader = photos.filter { areDatesTheSame(it) }

            photosRelatedToHeader.forEach {
                // Ids are added only for photos the helper contains, and resetState follows each
                // addition.
                if (containsPhoto(it)) {
                    selectedIds.add(it._id)
                    resetState()
                }
            }

            // The date key comes from the first matching photo. When no photo matches,
            // dateSelection is left as it was.
            photos.firstOrNull { areDatesTheSame(it) }?.date?.let {
                dateSelection[it] = true
            }

            // This resetState runs even when no id was added.
            resetState()
        }
    }
}
