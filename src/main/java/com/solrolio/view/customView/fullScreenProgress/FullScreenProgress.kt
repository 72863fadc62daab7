/*
 * Inflates the frame_container layout and adds it as a child while the frame is being built, and
 * adds no members of its own.
 */
package com.solrolio.view.customView.fullScreenProgress

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solrolio.R
import app.binding.FrameContainerBinding

class FullScreenProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {

    init {
        // Passing false for attachToRoot makes inflate return the layout's own root, which addView
        // then attaches.
        val layout = LayoutInflater.from(context).inflate(R.layout.frame_container, this, false)
        addView(layout)
        FrameContainerBinding.bind(layout)
    }
}
