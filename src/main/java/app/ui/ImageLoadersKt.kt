package app.ui

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * The listener's action is a no-op, so load success and failure have no effect here.
 */
fun AppCompatImageView.loadUrl(url: String) = Glide.with(context)
        .`as`(Q3.c_2::class.java)
        .a(RequestManager.v)
        .H(url)
        .I(O3.k_2().apply {
            d = X3.a_2(300)
        })
        .G(UnitResourceListener(NoOpAction2()))
        .d(F3.l_2.a)
        .into(this)

fun ImageView.loadResource(resId: Int?) = Glide.with(context)
    .`as`(Drawable::class.java)
    .run {
        B(H(resId))
            .d(F3.l_2.a)
            .apply { a(V3.i_2().w(M3.m_2(), true)) }
    }.into(this)

/**
 * As in loadUrl, the listener does nothing on either outcome.
 */
fun ImageView.loadUrlSimple(url: String) = Glide.with(context)
    .load(url)
    .G(UnitDrawableListener(NoOpCallback()))
    .d(F3.l_2.a)
    .into(this)

fun AppCompatImageView.loadUrlWithTransform(
    url: String,
    resId: Int?,
    transformOptions: M3.D_2
) {
    Glide.with(context)
        .load(url)
        .d(F3.l_2.a)
        .apply {
            a(V3.i_2().w(transformOptions, true))
            // The resource id is applied only when one is given; null skips it.
            resId?.let { e(it) }
        }
        .d(F3.l_2.a)
        .into(this)
}

fun ImageView.setTintColor(@ColorRes colorRes: Int) =
    setColorFilter(context.getColor(colorRes))
