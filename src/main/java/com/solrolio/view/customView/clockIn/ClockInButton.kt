/*
 * A FrameLayout that inflates linear_layout_text as its child and shows a label taken from
 * styleable index 0, or an empty string when it is absent. Its enabled state is mirrored only as a
 * background tint on that child, primary when enabled and disable_background when disabled.
 */
package com.solrolio.view.customView.clockIn

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.solrolio.R
import app.binding.LinearLayoutTextBinding
import app.di.AttributeIds

class ClockInButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    private val binding: LinearLayoutTextBinding

    /**
     * The binding must be assigned before the attributes are read, because setButtonText writes
     * through it.
     */
    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.linear_layout_text, this, false)
        addView(view)
        binding = LinearLayoutTextBinding.bind(view)

        val typedArray: TypedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.ClockInButton
            )
        try {
            // A missing attribute yields an empty label rather than null.
            val buttonText = typedArray.getString(0) ?: ""
            setButtonText(buttonText)
        } finally {
            typedArray.recycle()
        }
    }

    fun setButtonText(title: String) {
        binding.label.text = title
    }

    /**
     * FrameLayout does not pass the enabled state to its children, so only the tint of the
     * inflated root changes here. That child's own enabled flag is untouched.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        binding.root.apply {
            backgroundTintList = ContextCompat.getColorStateList(
                context,
                if (enabled) R.color.primary else R.color.disable_background
            )
        }
    }
}
