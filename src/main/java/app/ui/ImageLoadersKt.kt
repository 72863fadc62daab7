/*
 * Glide helpers that load a URL or a drawable resource into an image view, each caching with
 * DiskCacheStrategy.ALL, plus a plain color-filter tint. The GIF loader forces GIF decoding
 * through a locked option set and adds a 300 ms cross-fade. The listener-based loaders attach
 * no-op callbacks that return false, so Glide still puts the result or the error drawable into the
 * view.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

/**
 * lock() makes the decode options immutable, so the GIF decode type set here cannot be changed by
 * later option merges.
 */
fun AppCompatImageView.loadUrl(url: String) = Glide.with(context)
        .`as`(GifDrawable::class.java)
        .apply(RequestOptions.decodeTypeOf(GifDrawable::class.java).lock())
        .load(url)
        .transition(DrawableTransitionOptions().apply {
            crossFade(DrawableCrossFadeFactory.Builder(300).build())
        })
        .listener(UnitResourceListener(NoOpAction2()))
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)

/**
 * Always applies a CenterCrop transform to the resource.
 */
fun ImageView.loadResource(resId: Int?) = Glide.with(context)
    .`as`(Drawable::class.java)
    .run {
        load(resId)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply { apply(RequestOptions().transform(CenterCrop())) }
    }.into(this)

fun ImageView.loadUrlSimple(url: String) = Glide.with(context)
    .load(url)
    .listener(UnitDrawableListener(NoOpCallback()))
    .diskCacheStrategy(DiskCacheStrategy.ALL)
    .into(this)

fun AppCompatImageView.loadUrlWithTransform(
    url: String,
    resId: Int?,
    transformOptions: BitmapTransformation
) {
    Glide.with(context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .apply {
            apply(RequestOptions().transform(transformOptions))
            // With a resId, Glide shows that drawable when the load fails; with null, no error
            // drawable is set.
            resId?.let { error(it) }
        }
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)
}

fun ImageView.setTintColor(@ColorRes colorRes: Int) =
    setColorFilter(context.getColor(colorRes))
