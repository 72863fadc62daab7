package timeselector

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The frame a time selector inflates its pickers into.
 */
open class BaseTimeSelectorView(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
