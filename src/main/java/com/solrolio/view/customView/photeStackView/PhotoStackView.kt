/*
 * Shows up to four photo cards plus a count label inside a ConstraintLayout whose layout is
 * inflated in the constructor. A single text size from the styled attributes is applied to all
 * four count labels. setPhotos drives everything: it keeps the newest four entries, shows or hides
 * each card, loads every card's image through Glide and writes the total into one count label.
 */
package com.solrolio.view.customView.photeStackView

import com.bumptech.glide.load.engine.DiskCacheStrategy

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import app.binding.PhotoStackBinding
import com.solrolio.R

import com.bumptech.glide.Glide

class PhotoStackView : ConstraintLayout {
    val binding: PhotoStackBinding
    lateinit var attributes : TypedArray

    @SuppressLint("Recycle")
    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        binding = PhotoStackBinding.inflate(LayoutInflater.from(context), this, true)
        // The array is recycled a few lines below, so the lateinit field must not be read after
        // construction.
        attributes = context.obtainStyledAttributes(set, R.styleable.PhotoStackView)

        // All four counts read style index 0, with 14sp as the fallback.
        val countSize = attributes.getDimension(0,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics))
        attributes.recycle()
        // getDimension already returns pixels, so the size is set in PX units to avoid scaling it
        // a second time.
        binding.countOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, countSize)
        binding.countTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, countSize)
        binding.countThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, countSize)
        binding.countMore.setTextSize(TypedValue.COMPLEX_UNIT_PX, countSize)
    }

    /**
     * Every card slot passes through here, including those with a null uri when the list is
     * shorter than four.
     */
    fun loadPhoto(imageView: ImageView, uri: Uri?) {
        Glide.with(this)
            .load(uri)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
    }

    // Shows at most the last four photos; the count text reflects the whole list.
    fun setPhotos(photoList: List<Uri>) {
        // For example, six photos give takeLast(4) = entries 2 to 5, while setCountText still
        // receives all six.
        val lastPhotos = if (photoList.size <= 4) photoList
            else photoList.takeLast(4)

        setVisibility(lastPhotos)
        setPhotoData(lastPhotos)
        setCountText(photoList)
    }

    /**
     * Card n is visible only when at least n photos remain; two photos show cards 1 and 2 and hide
     * cards 3 and 4.
     */
    private fun setVisibility(lastPhotos: List<Uri>){
        binding.photo1Card.visibility = if (lastPhotos.isNotEmpty()) View.VISIBLE else View.GONE
        binding.photo2Card.visibility = if (lastPhotos.size >= 2) View.VISIBLE else View.GONE
        binding.photo3Card.visibility = if (lastPhotos.size >= 3) View.VISIBLE else View.GONE
        binding.photo4Card.visibility = if (lastPhotos.size >= 4) View.VISIBLE else View.GONE
    }

    private fun setPhotoData(lastPhotos: List<Uri>){
        // getOrNull yields null past the end of the list instead of throwing.
        loadPhoto(binding.photo1IV, lastPhotos.getOrNull(0))
        loadPhoto(binding.photo2IV, lastPhotos.getOrNull(1))
        loadPhoto(binding.photo3IV, lastPhotos.getOrNull(2))
        loadPhoto(binding.photo4IV, lastPhotos.getOrNull(3))
    }

    /**
     * Only one label is written per call, and the other three keep their earlier text; sizes 0 and
     * 4 or more both fall to countMore.
     */
    private fun setCountText(photoList: List<Uri>){
        when {
            photoList.size == 1 -> {
                binding.countOne.text = photoList.size.toString()
            }
            photoList.size == 2 -> {
                binding.countTwo.text = photoList.size.toString()
            }
            photoList.size == 3 -> {
                binding.countThree.text = photoList.size.toString()
            }
            else -> {
                binding.countMore.text = photoList.size.toString()
            }
        }
    }
}
