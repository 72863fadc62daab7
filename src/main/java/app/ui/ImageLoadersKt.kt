package app.ui

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

/**
 * The listener's action is a no-op, so load success and failure have no effect here.
 */
fun AppCompatImageView.loadUrl(url: String) = Glide.with(context)
        .`as`(GifDrawable::class.java)
        .a(RequestManager.v)
        .H(url)
        .I(DrawableTransitionOptions().apply {
            d = DrawableCrossFadeFactory(300)
        })
        .G(UnitResourceListener(NoOpAction2()))
        .d(DiskCacheStrategy.ALL)
        .into(this)

fun ImageView.loadResource(resId: Int?) = Glide.with(context)
    .`as`(Drawable::class.java)
    .run {
        B(H(resId))
            .d(DiskCacheStrategy.ALL)
            .apply { a(RequestOptions().w(CenterCrop(), true)) }
    }.into(this)

/**
 * As in loadUrl, the listener does nothing on either outcome.
 */
fun ImageView.loadUrlSimple(url: String) = Glide.with(context)
    .load(url)
    .G(UnitDrawableListener(NoOpCallback()))
    .d(DiskCacheStrategy.ALL)
    .into(this)

fun AppCompatImageView.loadUrlWithTransform(
    url: String,
    resId: Int?,
    transformOptions: BitmapTransformation
) {
    Glide.with(context)
        .load(url)
        .d(DiskCacheStrategy.ALL)
        .apply {
            a(RequestOptions().w(transformOptions, true))
            // The resource id is applied only when one is given; null skips it.
            resId?.let { e(it) }
        }
        .d(DiskCacheStrategy.ALL)
        .into(this)
}

fun ImageView.setTintColor(@ColorRes colorRes: Int) =
    setColorFilter(context.getColor(colorRes))
