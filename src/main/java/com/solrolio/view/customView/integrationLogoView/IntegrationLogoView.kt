/*
 * Shows two logo images side by side from a layout inflated into this frame, with the images taken
 * from the left_logo and right_logo XML attributes. All setup happens in the constructor: it
 * inflates the layout, looks up both image children, wraps them in a binding and then applies the
 * attributes.
 */
package com.solrolio.view.customView.integrationLogoView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import com.solrolio.R
import app.binding.SingleLayoutBinding

class IntegrationLogoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    init {
        // Inflating against this parent without attaching gives the root layout params from this
        // FrameLayout, and addView then keeps them.
        val view = LayoutInflater.from(context).inflate(R.layout.single_layout, this, false)
        addView(view)
        val leftLogoView = view.requireChildView<AppCompatImageView>(R.id.leftLogo)
        val rightLogoView = view.requireChildView<AppCompatImageView>(R.id.rightLogo)
        // The cast throws if the layout root is not a LinearLayoutCompat.
        val binding = SingleLayoutBinding(view as LinearLayoutCompat, leftLogoView, rightLogoView)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.IntegrationLogoView)
            val leftLogo = typedArray.getResourceId(R.styleable.IntegrationLogoView_left_logo, 0)
            val rightLogo = typedArray.getResourceId(R.styleable.IntegrationLogoView_right_logo, 0)
            // Logos are applied only as a pair. If left_logo is set and right_logo is missing
            // (read as 0), neither image changes and the layout's own images stay.
            if (leftLogo != 0 && rightLogo != 0) {
                binding.leftLogo.setImageResource(leftLogo)
                binding.rightLogo.setImageResource(rightLogo)
            }
            // Released once both IDs are read, and never used after this.
            typedArray.recycle()
        }
    }

    // Looks up a required child of the inflated layout and fails the way generated view bindings do
    private fun <T : View> View.requireChildView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + this.resources.getResourceName(id))
}
