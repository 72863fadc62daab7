/*
 * A toolbar with a title and a back icon. It sets its own background and elevation, then reads an
 * optional title from XML. Its layout is inflated lazily by ToolbarBindingFactory the first time
 * binding is read. Subclasses reach the same binding to add views.
 */
package com.solrolio.view.customView.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.solrolio.R
import app.binding.LinearLayoutsBinding
import app.ui.setOnSingleClick
import app.di.AttributeIds

open class DefaultToolbar @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * NONE mode skips locking, so binding should only be read on the main thread. Setting a title
     * during init inflates the layout right away.
     */
    private val bindingLazy: Lazy<LinearLayoutsBinding> = lazy(mode = LazyThreadSafetyMode.NONE,
        ToolbarBindingFactory(context, toolbar = this))
    val binding: LinearLayoutsBinding
        get() = bindingLazy.value

    /**
     * Gives null when the text view has no text.
     */
    val title: String?
        get() = binding.textView.text?.toString()

    init {
        setBackgroundResource(R.color.custom_toolbar_bg)
        val dimension = resources.getDimensionPixelSize(R.dimen.toolbar_elevation).toFloat()
        elevation = dimension

        // defStyleAttr is passed both as the default style attribute and as the default style
        // resource.
        val typedArray = context.obtainStyledAttributes(attrs,
            AttributeIds.attrIdsC,
            defStyleAttr,
            defStyleAttr)
        val title = typedArray.getString(0)
        if (title != null) {
            setTitle(title)
        }
        typedArray.recycle()
    }

    fun setOnBackBtnClickListener(listener: (View) -> Unit) {
        binding.iconView.setOnSingleClick(listener)
    }

    fun setTitleRes(@StringRes resourceId: Int) {
        binding.textView.setText(resourceId)
    }

    fun setTitle(text: String) {
        binding.textView.text = text
    }

    /**
     * Inflates the layout and attaches it to the toolbar, so it becomes a child of that
     * FrameLayout.
     */
    private class ToolbarBindingFactory(private val context: Context,
                                        private val toolbar: DefaultToolbar) : () -> LinearLayoutsBinding {
        override fun invoke() = LinearLayoutsBinding.inflate(LayoutInflater.from(context),
            toolbar,
            true)
    }
}
