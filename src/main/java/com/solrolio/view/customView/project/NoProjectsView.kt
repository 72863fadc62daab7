package com.solrolio.view.customView.project

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.ButtonBinding

/**
 * View shown when there are no projects.
 */
class NoProjectsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(
    context,
    attrs,
    0
) {

    /** Binding of the inflated layout. */
    val binding = ButtonBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
}
