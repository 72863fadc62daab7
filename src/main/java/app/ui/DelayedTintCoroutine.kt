/*
 * Waits 100 ms in the coroutine, then tints the image with the color resource.
 */
package app.ui

import android.widget.ImageView
import androidx.annotation.ColorRes
import kotlinx.coroutines.delay

suspend fun ImageView.delayedTint(@ColorRes colorRes: Int) {
    delay(100)
    setColorFilter(context.getColor(colorRes))
}
